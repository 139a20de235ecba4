package flow;

/**
 * The collector may accept any supertype of T, so one FlowCollector can serve many element types.
 */
public interface Flow<T> {

    Object collect(FlowCollector<? super T> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
