/*
 * Runs the phone-and-password login page: the login button checks that the phone matches a regex
 * pattern and the password is not blank, and only then hands the click to ActionClickListener.
 * LoginTask does the request in a coroutine and moves every result back to the main thread, where
 * it updates AccountManager, shows a tip or dismisses the dialog held in the shared reference. The
 * view fields are assigned in initViews and read by the click handlers, so initViews must run
 * before any of them fire. The phone watcher is attached in initViews and detached in
 * onDestroyView.
 */
package com.norvonor.start.bar.ui.fragment.login

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.start.bar.ui.fragment.base.BaseFragment
import com.norvonor.test.subject.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.xuexiang.xpage.annotation.Page
import com.xuexiang.xpage.enums.CoreAnim
import com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog
import com.xuexiang.xui.widget.edittext.materialedittext.validation.RegexpValidator
import app.click.ActionClickListener
import app.task.ResponseRunnable
import com.norvonor.start.bar.ui.fragment.forgot.ForgotFragment
import dispatch.MainDispatcher
import http.HttpClientHolder
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import listener.RegisterClickListener
import util.AppLog
import utils.ToastUtils

@Page(name = "LoginPage",anim = CoreAnim.none)
class LoginFragment : BaseFragment() {

    /**
     * Assigned in initViews; reading this or the other lateinit fields earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var etPhone: TextInputEditText

    lateinit var etPhoneLayout: TextInputLayout

    lateinit var etPassword: TextInputEditText

    /**
     * Built from two string resources in initViews: the error text and the phone pattern that the
     * login click checks against.
     */
    lateinit var mValidator : RegexpValidator

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        attachToRoot: Boolean
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, attachToRoot)
    }


    /**
     * Runs the login off the main thread (ActionClickListener kind 1 launches it). Every outcome
     * dismisses the loading dialog on the main thread, because dialog and page calls must happen
     * there; success keeps the user and opens /app/main (ResponseRunnable kind 0), and a request
     * that fails (network error, timeout) shows its error in a toast.
     */
    class LoginTask(
        private val phone: String,
        private val password: String,
        private val dialogRef: Ref.ObjectRef<MaterialDialog?>,
        private val fragment: LoginFragment,
        continuation: Continuation<Unit>?
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            try {
                // A thrown network error or timeout skips everything below and goes straight to
                // the catch block.
                val model = HttpClientHolder.SUBJECT_API.login(phone, password)

                // The result handling is posted to the main thread because it touches dialogs and
                // the fragment.
                MainDispatcher.post {
                    // An errNo of 0 counts as success; any other value shows the server's errMsg
                    // instead.
                    if (model.errNo == 0) {
                        // Set before the page closes, so the flag is already true then.
                        AccountManager.setLogin(true)
                    }else{
                        fragment.showTipDialog(model.errMsg)
                    }
                    // Runs on both branches, so the shared dialog reference and model are always
                    // passed on after a response.
                    ResponseRunnable(dialogRef, model, fragment, 0).run()
                }
            }catch (e: Throwable) {
                AppLog.error(e)
                MainDispatcher.post {
                    // The dismiss is skipped when no dialog was stored in the reference.
                    dialogRef.element?.dismiss()
                    ToastUtils.error(e)
                }
            }
        }
    }

    /** A tip with one button. */
    fun showTipDialog(message: String?) {
        // The tip has one positive button, labelled from lab_yes, and shows the message as its
        // content.
        MaterialDialog(MaterialDialog.Builder(requireContext()).apply {
            icon = context.getDrawable(R.drawable.icon_tip)
            content = message
            positiveText = context.getText(R.string.lab_yes)
        }).show()
    }

    private val phoneWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Any edit clears the error set by the login click, so it vanishes as soon as the user
        // corrects the number.
        override fun afterTextChanged(s: Editable) {
            etPhoneLayout.error = null
        }

    }


    override fun initViews() {
        etPhone = findViewById(R.id.et_phone)
        etPhoneLayout = findViewById(R.id.til_phone)
        etPassword = findViewById(R.id.et_password)

        mValidator = RegexpValidator(
            getString(R.string.tip_phone_number_error),
            getString(R.string.regex_phone_number)
        )
        // Paired with the removal in onDestroyView, so a recreated view never carries an extra
        // copy of the watcher.
        etPhone.addTextChangedListener(phoneWatcher)
    }

    override fun onDestroyView() {
        etPhone.removeTextChangedListener(phoneWatcher)
        super.onDestroyView()
    }

    override fun initListeners() {
        findViewById<View>(R.id.forgot_pwd).setOnClickListener {
            openPage(ForgotFragment::class.java)
        }
        findViewById<View>(R.id.btn_login).setOnClickListener {
            // Trims before validating, so " 138 " becomes "138"; null text becomes an empty
            // string.
            val phone = etPhone.text?.trim()?.toString()?:""
            val password = etPassword.text?.trim()?.toString()?:""
            val isPhoneValid = mValidator.isValid(phone, phone.isEmpty())

            // An invalid phone marks the input layout and returns early, so no dialog or request
            // is started.
            if (!isPhoneValid) {
                etPhoneLayout.error = getString(R.string.tip_phone_number_error)
                return@setOnClickListener
            }
            // A blank password shows a tip dialog instead of an inline error.
            if (password.isBlank()){
                showTipDialog(getString(R.string.tip_password_network))
                return@setOnClickListener
            }
            // The loading dialog and the request (LoginTask)
            ActionClickListener(this, 1).onClick(it)
        }
        // Registration is handled entirely by RegisterClickListener.
        findViewById<View>(R.id.btn_register).setOnClickListener(RegisterClickListener(
            this
        ))
    }

}
