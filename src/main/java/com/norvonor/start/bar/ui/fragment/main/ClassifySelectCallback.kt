package com.norvonor.start.bar.ui.fragment.main

import com.norvonor.start.bar.ui.fragment.main.pop.ClassifyPopData
import com.lxj.xpopup.core.BasePopupView
import config.ClassifyConfig
import kotlin.jvm.internal.Ref

class ClassifySelectCallback(
    private val popupRef: Ref.ObjectRef<BasePopupView>,
    private val fragment: MainFragment,
) : Function1<ClassifyPopData?, Unit> {
    /**
     * A null selection or id changes nothing, and the popup is dismissed either way.
     */
    override fun invoke(p1: ClassifyPopData?) {
        p1?.classify?.id?.let {
            val classifyId = it.toInt()
            ClassifyConfig.currentClassifyId = classifyId
            // Kept in memory and persisted under this key before the page reloads.
            ClassifyConfig.putInt("current_classify_Id", ClassifyConfig.currentClassifyId)
            fragment.updateData(true)
        }
        popupRef.element?.dismiss()

    }
}
