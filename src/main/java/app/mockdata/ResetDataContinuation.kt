/*
 * Holds the state a suspended call of MockTestFragment.buildTestQuestions keeps between
 * suspensions: saved locals, the last result and the label. When the coroutine resumes,
 * invokeSuspend stores the result and marks the label. It then calls buildTestQuestions again with
 * a null classify, passing itself as the continuation, so the call can pick up from the saved
 * fields.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")

package app.mockdata

import com.norvonor.start.bar.request.model.Classify
import com.norvonor.start.bar.ui.fragment.testmock.MockTestFragment
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * 重置配置逻辑
 */

internal class ResetDataContinuation(
    private val fragment: MockTestFragment, completion: Continuation<Any?>?
) : ContinuationImpl(completion) {

    // resetData 挂起时保存的状态
    @JvmField
    var classify: Classify? = null

    @JvmField
    var list: List<*>? = null

    @JvmField
    var iterator: Iterator<*>? = null

    @JvmField
    var index: Int? = null

    @JvmField
    var ref: Ref.ObjectRef<*>? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Sets the sign bit of label and leaves its lower bits as they were, so the re-entered
        // function can tell that it was resumed through this object.
        label = label or Int.MIN_VALUE
        // 以本 Continuation 恢复 resetData
        return (MockTestFragment::buildTestQuestions as (MockTestFragment, Classify?, Continuation<Any?>) -> Any?)(
            fragment, null, this
        )
    }

}
