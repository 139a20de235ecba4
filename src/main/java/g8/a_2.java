package g8;

/**
 * The collector may accept any supertype of T, so one b_2 can serve many element types.
 */
public interface a_2<T> {

    Object a(b_2<? super T> collector, kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
