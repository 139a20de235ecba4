/*
 * Receives the values a Flow's collect hands on, one suspending emit each.
 */
package flow;

public interface FlowCollector<T> {

    Object emit(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
