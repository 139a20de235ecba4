/*
 * Handles clicks for two screens, chosen by kind. Kind 0 sends a user without a token to the login
 * route. Otherwise it builds a SelectQuestionPop, posts it onto the activity's content view and
 * then fills the shared Ref that its ClassifySelectCallback reads. Any other kind marks a
 * mock-test option as chosen and shows the right-answer flag, unless the question is already
 * completed.
 */
package app.util

import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.start.bar.ui.fragment.main.ClassifySelectCallback
import com.norvonor.start.bar.ui.fragment.main.MainFragment
import com.norvonor.start.bar.ui.fragment.main.pop.SelectQuestionPop
import com.norvonor.start.bar.ui.fragment.test.model.TestModel
import com.norvonor.start.bar.ui.fragment.testmock.holder.MockOptionsVH
import com.norvonor.test.subject.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.AttachTask
import com.lxj.xpopup.core.BasePopupView
import com.xuexiang.xpage.utils.TitleBar
import app.cache.UserCache
import kotlin.jvm.internal.Ref

class ViewClickListener(
    private val target: Any?,
    private val data: Any?,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val fragment = target as MainFragment
                val titleBar = data as TitleBar

                val userToken = UserCache.user?.token
                // An empty token counts the same as a missing user or token.
                if (userToken.isNullOrEmpty()) {
                    ARouter.getInstance().build("/app/login").navigation()
                    return
                }

                val popupRef = Ref.ObjectRef<BasePopupView>()
                val builder = XPopup.Builder(fragment.context)
                val popupInfo = builder.popupInfo
                // The popup can't be closed by tapping outside, has no dimmed background, is shown
                // as a view rather than a dialog, and is destroyed when dismissed.
                popupInfo.isDismissOnTouchOutside = false
                popupInfo.hasShadowBg = false
                popupInfo.isViewMode = true
                popupInfo.isDestroyOnDismiss = true
                val selectQuestionPop = SelectQuestionPop(titleBar.context, ClassifySelectCallback(popupRef, fragment))
                selectQuestionPop.popupInfo = builder.popupInfo
                // attach the popup to the activity's content view
                val activity = selectQuestionPop.activity
                // No show is posted for a missing or finishing activity, but popupRef is still
                // filled below.
                if (activity != null && !activity.isFinishing) {
                    val info = selectQuestionPop.popupInfo
                        ?: throw IllegalArgumentException("popupInfo is null, if your popup object is reused, do not set isDestroyOnDismiss(true) !")
                    val status = selectQuestionPop.popupStatus
                    if (status != BasePopupView.STATUS_SHOWING && status != BasePopupView.STATUS_DISMISSING) {
                        // Status is set to STATUS_SHOWING before the show is posted, so a repeated
                        // click finds it and posts nothing more.
                        selectQuestionPop.popupStatus = BasePopupView.STATUS_SHOWING
                        val dialog = selectQuestionPop.dialog
                        // Since isViewMode was set to true on the popupInfo given to the popup,
                        // this test passes without consulting the dialog.
                        if (info.isViewMode || dialog == null || !dialog.isShowing) {
                            activity.window.decorView.findViewById<View>(android.R.id.content)!!
                                .post(AttachTask(selectQuestionPop))
                        }
                    }
                }
                // The callback got popupRef while it was still empty. It is filled here, after the
                // show was only posted, so later reads of popupRef.element see this popup.
                popupRef.element = selectQuestionPop
            }
            else -> {
                val testModel = target as TestModel
                val holder = data as MockOptionsVH

                // After completion the click changes nothing. A null option skips the clicked
                // flag, yet the flag text and drawable still change.
                if (!testModel.questionInfo.completed) {
                    testModel.option?.clicked = true
                    holder.setText(R.id.options_ic_flag, "")
                    holder.setFlagDrawable(R.drawable.ic_option_right)
                }
            }
        }
    }
}
