/*
 * Applies one of two results to the UI, picked by kind. Kind 0 closes the login progress dialog.
 * On a successful response carrying a token, it then caches the user, routes to the main screen
 * and finishes the login activity. Any other kind writes the sizes of two lists into a
 * KanbanView's counters.
 */
package app.task

import app.cache.UserCache
import com.alibaba.android.arouter.launcher.ARouter
import util.AppLog
import com.norvonor.start.bar.request.model.User
import com.norvonor.start.bar.request.model.base.ResModel
import com.norvonor.start.bar.ui.fragment.login.LoginFragment
import com.norvonor.start.bar.ui.fragment.test.other.KanbanView
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import kotlin.jvm.internal.Ref

class ResponseRunnable(
    private val arg1: Any?,
    private val arg2: Any?,
    private val arg3: Any?,
    private val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val dialogRef = arg1 as Ref.ObjectRef<MaterialDialog?>
                val response = arg2 as ResModel<*>
                val fragment = arg3 as LoginFragment
                // The dialog is dismissed before the result is checked, so it closes on success
                // and failure alike.
                dialogRef.element?.dismiss()
                if (response.errNo == 0) {
                    val user = response.data as User?
                    if (user?.token != null) {
                        UserCache.setUser(user)
                        ARouter.getInstance().build("/app/main").navigation()
                        fragment.activity?.finish()
                    }
                } else {
                    AppLog.log(response.errMsg ?: "")
                }
            }
            else -> {
                val kanbanView = arg1 as KanbanView
                val errorList = arg2 as List<*>?
                val rightList = arg3 as List<*>?
                kanbanView.errorCount.text = errorList?.size.toString()
                kanbanView.rightCount.text = rightList?.size.toString()
            }
        }
    }
}
