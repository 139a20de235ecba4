/*
 * A Kotlin function type that reports how many parameters it takes through getArity.
 */
package arrays;

public interface ArityFunction<R> extends kotlin.Function<R> {
    int getArity();
}
