package arrays;

public interface ArityFunction<R> extends j7.b_2<R> {
    /**
     * Number of parameters the function takes, fixed for each implementation.
     */
    int getArity();
}
