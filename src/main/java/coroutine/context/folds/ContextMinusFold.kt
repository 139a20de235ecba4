/*
 * Fold step that builds a new coroutine context while consuming matching keys from a shared
 * leftover context held in ref. A copyable thread-local element whose key is also in the leftover
 * is merged with that entry, which is then removed from the leftover; without a match it is copied
 * for the child. Other elements are added unchanged.
 */
package coroutine.context.folds

import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CopyableThreadContextElement as ThreadLocalContextElement

internal class ContextMinusFold(val ref: Ref.ObjectRef<CoroutineContext>) :
    Function2<CoroutineContext, CoroutineContext.Element, CoroutineContext> {
    /**
     * Always true, so an unmatched thread-local element is always copied rather than shared.
     */
    val copy: Boolean = true

    override fun invoke(context: CoroutineContext, element: CoroutineContext.Element): CoroutineContext {
        var result: CoroutineContext = element
        if (result is ThreadLocalContextElement<*>) {
            if (ref.element[element.key] == null) {
                result = if (copy) result.copyForChild() else result
            } else {
                // The key is also present in the leftover context: consume it there
                result = (result as ThreadLocalContextElement<Any?>).mergeForChild(ref.element[element.key]!!)
                ref.element = ref.element.minusKey(element.key)
            }
        }
        return context + result
    }
}
