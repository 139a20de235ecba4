package coroutine.context.folds

import kotlin.coroutines.CoroutineContext

/**
 * Fold step: once any thread-local element is seen, the result stays true.
 */
internal object HasThreadLocalFold : Function2<Boolean, CoroutineContext.Element, Boolean> {
    override fun invoke(hasThreadLocal: Boolean, element: CoroutineContext.Element) =
        hasThreadLocal || element is ThreadLocalContextElement<*>
}
