/*
 * Handles clicks for several screens with one listener, choosing the behaviour by the integer kind
 * and casting the held target to the type that kind expects. Kinds 0 to 2 read form fields, show
 * field errors on bad input and otherwise start background work on the IO dispatcher with the
 * entered values. Kinds 3 and 4 build and show a bottom sheet that lists questions under three
 * summary texts. Any other kind asks a trailing load-state adapter to retry. A kind paired with a
 * target of another type fails at the cast with ClassCastException.
 */
package app.click

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norvonor.start.bar.ui.fragment.testmock.other.MockKanbanAnswerAdapter
import com.norvonor.start.bar.ui.fragment.forgot.ForgotFragment
import com.norvonor.start.bar.ui.fragment.login.LoginFragment
import com.norvonor.start.bar.ui.fragment.register.RegisterFragment
import com.norvonor.start.bar.ui.fragment.test.other.KanbanView
import com.norvonor.start.bar.ui.fragment.testmock.other.MockKanbanView
import com.norvonor.test.subject.R
import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import util.adjustBottomSheet
import util.dp
import util.verticalSpace
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import misc.MiscUtils2
import com.norvonor.start.bar.ui.fragment.test.other.KanbanAnswerAdapter

/**
 * The target's type must match the branch chosen by kind, because each branch casts it without
 * checking.
 */
class ActionClickListener(
    private val target: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> (target as ForgotFragment).apply {
                // An empty phone gets a prompt. Any other phone must be exactly 11 digits that
                // start with 1 and then a digit from 3 to 9, so "13812345678" passes and
                // "12812345678" fails.
                when (etPhone.text.toString()) {
                    "" -> etPhoneLayout.error = "请输入手机号"
                    else -> when (etPhone.text.toString().matches(Regex("^1[3-9]\\d{9}$"))) {
                        true -> {
                            // start the resend countdown
                            countDownHelper.start()
                            // The task gets the phone text as read on this click, and the
                            // countdown is already running when the work is queued.
                            GlobalScope.launch(
                                Dispatchers.IO,
                                block = ForgotFragment.SendCodeTask(etPhone.text.toString(), null)
                            )
                        }
                        else -> etPhoneLayout.error = "请输入正确手机号"
                    }
                }
            }
            1 -> (target as LoginFragment).apply {
                val phone: String = etPhone.text.toString()
                val isPhoneEmpty = phone.isEmpty()
                // The validator receives the emptiness flag as well as the text, and its
                // errorMessage is shown only when isValid returns false.
                val isPhoneValid = this.mValidator.isValid(phone, isPhoneEmpty)
                // Null clears a message left by an earlier click; an invalid phone stops here.
                etPhoneLayout.error = if (isPhoneValid) null else mValidator.errorMessage
                if (!isPhoneValid) return
                val passwordText: String = etPassword.text.toString()
                // The holder lets the dialog built inside the let block reach LoginTask. When the
                // fragment has no context, the task still receives the holder, but its element
                // stays null.
                val loadingDialog = Ref.ObjectRef<MaterialDialog?>()
                context?.let {
                    // non-cancelable waiting dialog
                    loadingDialog.element = MaterialDialog(MaterialDialog.Builder(it).apply {
                        icon = context.getDrawable(R.drawable.icon_tip)
                        limitIconToDefaultSize = true
                        content = context.getText(R.string.request_wait_for_receive_data)
                        indeterminateProgress = true
                        progress = -2
                        indeterminateIsHorizontalProgress = false
                        cancelable = false
                        canceledOnTouchOutside = false
                    }).apply { show() }
                }
                GlobalScope.launch(
                    Dispatchers.IO,
                    block = LoginFragment.LoginTask(phone, passwordText, loadingDialog, this, null)
                )
            }
            2 -> (target as RegisterFragment).apply {
                val phoneText = etPhone.text.toString()
                val codeText = codeInput.text.toString()
                val pwd = passwordInput.text.toString()
                val confirmPwd = confirmPasswordInput.text.toString()

                // The checks run in order and only the first failure sets an error and returns.
                // For example, an empty code together with mismatched passwords shows only the
                // code error.
                when {
                    codeText.isEmpty() -> { codeLayout.error = "请输入验证码"; return }
                    confirmPwd.isEmpty() -> { confirmPasswordLayout.error = "请输入确认密码"; return }
                    // This is reached only when confirmPwd is non-empty, so an empty password with
                    // a filled confirmation fails here.
                    pwd != confirmPwd -> { confirmPasswordLayout.error = "两次密码不一致"; return }
                    else -> {}
                }

                GlobalScope.launch(
                    Dispatchers.IO,
                    block = RegisterFragment.RegisterTask(phoneText, pwd, codeText, this, null)
                )
            }
            3 -> (target as KanbanView).apply {
                val bottomSheetDialog = BottomSheetDialog(allButton.context)
                val bottomSheetView = LayoutInflater.from(allButton.context)
                    .inflate(R.layout.dialog_bottom_sheet, null)
                // The !! throws if the inflated layout has no view with this id, and the same
                // holds for the three text views below.
                val recyclerView = bottomSheetView.findViewById<RecyclerView>(R.id.recyclerView)!!
                recyclerView.verticalSpace(allButton.context.dp(2f))
                val adapter = KanbanAnswerAdapter(this, bottomSheetDialog)
                recyclerView.adapter = adapter
                bottomSheetDialog.setContentView(bottomSheetView)
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.show()
                // Only completed questions count. When questions is null the lists are null, so
                // each sum falls back to 0.0. Two completed radio questions scoring 2.0 and 3.0
                // give a single-choice total of 5.0.
                val singleChoiceList = questions?.filter { it.completed && MiscUtils2.isRadioQuestion(it) }
                val multipleChoiceList = questions?.filter { it.completed && MiscUtils2.isCheckQuestion(it) }
                val singleScore = "单选得分:${singleChoiceList?.sumOf { it.score } ?: 0.0}"
                val multipleScore = "多选得分:${multipleChoiceList?.sumOf { it.score } ?: 0.0}"
                // This counts the questions not yet completed.
                val unansweredScore = "未答题${questions?.filter { !it.completed }?.size}个"
                bottomSheetView.findViewById<TextView>(R.id.dialog_bottom_left_txt)!!.text = singleScore
                bottomSheetView.findViewById<TextView>(R.id.dialog_bottom_center_txt)!!.text = multipleScore
                bottomSheetView.findViewById<TextView>(R.id.dialog_bottom_right_txt)!!.text = unansweredScore
                // The list is submitted after show(), and adjustBottomSheet runs last, once the
                // sheet has its content.
                adapter.submitList(questions)
                bottomSheetDialog.adjustBottomSheet()
            }
            4 -> (target as MockKanbanView).apply {
                val bottomSheetDialog = BottomSheetDialog(allView.context)
                val bottomSheetView = LayoutInflater.from(allView.context)
                    .inflate(R.layout.dialog_bottom_sheet, null)
                val recyclerView = bottomSheetView.findViewById<RecyclerView>(R.id.recyclerView)!!
                recyclerView.verticalSpace(allView.context.dp(2f))
                val adapter = MockKanbanAnswerAdapter(this, bottomSheetDialog)
                recyclerView.adapter = adapter
                bottomSheetDialog.setContentView(bottomSheetView)
                bottomSheetDialog.setCancelable(true)
                bottomSheetDialog.setCanceledOnTouchOutside(true)
                bottomSheetDialog.show()
                // The mock view supplies its wrong and correct texts already built, so only the
                // unanswered text is formed here from unfinishedCount.
                val unansweredScore = "未答题${unfinishedCount}个"
                bottomSheetView.findViewById<TextView>(R.id.dialog_bottom_left_txt)!!.text = wrongScore
                bottomSheetView.findViewById<TextView>(R.id.dialog_bottom_center_txt)!!.text = correctScore
                bottomSheetView.findViewById<TextView>(R.id.dialog_bottom_right_txt)!!.text = unansweredScore
                adapter.submitList(questions)
                bottomSheetDialog.adjustBottomSheet()
            }
            else -> (target as TrailingLoadStateAdapter<*>).apply {
                invokeFailRetry()
            }
        }
    }
}
