package com.norvonor.start.bar.ui.fragment.testmock

import com.xuexiang.xui.widget.progress.CircleProgressView
import java.lang.ref.WeakReference

/**
 * Hands the submit page's progress circle to the fragment, whose page scrolls then move it.
 */
class ProgressAnimation(private val fragment: MockTestFragment) : (CircleProgressView) -> Unit {
    override fun invoke(view: CircleProgressView) {
        fragment.progressViewRef = WeakReference(view)
    }
}
