package g8;

public interface b_2<T> {

    /**
     * Returns Object rather than void, so each call hands a value back to its caller.
     */
    Object d(T value, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
