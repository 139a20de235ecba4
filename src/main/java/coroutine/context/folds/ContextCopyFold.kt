/*
 * Fold step that rebuilds a coroutine context, adding each copyable thread-local element as its
 * child copy and every other element unchanged.
 */
package coroutine.context.folds

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CopyableThreadContextElement as ThreadLocalContextElement

internal object ContextCopyFold : Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    override fun invoke(context: CoroutineContext, element: CoroutineContext.Element) =
        context + if (element is ThreadLocalContextElement<*>) element.copyForChild() else element
}
