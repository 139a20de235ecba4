/*
 * Fold step reporting whether any context element is a copyable thread-local element; once true,
 * it stays true.
 */
package coroutine.context.folds

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement as ThreadLocalContextElement

internal object HasThreadLocalFold : Function2<Boolean, CoroutineContext.Element, Boolean> {
    override fun invoke(hasThreadLocal: Boolean, element: CoroutineContext.Element) =
        hasThreadLocal || element is ThreadLocalContextElement<*>
}
