package app.util

import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.start.bar.ui.fragment.main.holder.ChooseViewHolder
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * The buttons of the dialog that finds an unfinished mock exam.
 */
object AnswerDefaults {
    /** Yes: the saved paper opens again with its answers. */
    @JvmField
    val positiveCallback = MaterialDialog.SingleButtonCallback { _, _ ->
        ARouter.getInstance().build("/app/test").navigation()
    }

    /** No: the saved paper and its answers are cleared, then a new paper opens. */
    @JvmStatic
    fun negativeCallback(holder: ChooseViewHolder) = MaterialDialog.SingleButtonCallback { _, _ ->
        GlobalScope.launch(Dispatchers.IO) { holder.clearMockData() }
    }
}
