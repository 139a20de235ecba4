/*
 * Applies a new current classify on the home page from two sources: a pick in the selection popup
 * or a local broadcast. Both write currentClassifyId, store it with putInt under KEY and call
 * updateData(true) to reload the list.
 */
package com.norvonor.start.bar.ui.fragment.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.norvonor.start.bar.ui.fragment.main.pop.ClassifyPopData
import com.lxj.xpopup.core.BasePopupView
import config.ClassifyConfig
import kotlin.jvm.internal.Ref

class ClassifySelectCallback(
    private val popupRef: Ref.ObjectRef<BasePopupView>,
    private val fragment: MainFragment,
) : Function1<ClassifyPopData?, Unit> {
    override fun invoke(selection: ClassifyPopData?) {
        // A null selection, or one with no classify or id, changes nothing.
        selection?.classify?.id?.let {
            val classifyId = it.toInt()
            ClassifyConfig.currentClassifyId = classifyId
            ClassifyConfig.putInt(ClassifyConfig.KEY, ClassifyConfig.currentClassifyId)
            fragment.updateData(true)
        }
        // The popup is dismissed whether or not a classify was chosen.
        popupRef.element?.dismiss()

    }
}

/**
 * MainActivity's broadcast com.update_test_subject (a searched or chosen classify_id) makes that
 * classify current on the home page, as a pick in the popup does; -1 (no such classify) changes
 * nothing.
 */
class ClassifyUpdateReceiver(private val fragment: MainFragment) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val classifyId = intent.getIntExtra("classify_id", -1)
        if (classifyId != -1) {
            ClassifyConfig.currentClassifyId = classifyId
            ClassifyConfig.putInt(ClassifyConfig.KEY, classifyId)
            fragment.updateData(true)
        }
    }

    companion object {
        const val ACTION = "com.update_test_subject"
    }
}
