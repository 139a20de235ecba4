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
import dispatch.MainDispatcher
import http.HttpClientHolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import listener.RegisterClickListener
import logging.AppLog

@Page(name = "LoginPage",anim = CoreAnim.none)
class LoginFragment : BaseFragment() {

    private lateinit var phoneEditText: TextInputEditText

    private lateinit var phoneLayout: TextInputLayout

    private lateinit var passwordEditText: TextInputEditText

    private lateinit var phoneValidator : RegexpValidator

    override fun onCreateContentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Boolean
    ): View? {
        return inflater.inflate(R.layout.fragment_login, container, savedInstanceState)
    }


    /**
     * Runs the login off the main thread. Every outcome dismisses the loading dialog on the main
     * thread, because dialog and page calls must happen there.
     */
    private fun loginRequest(
        phone: String,
        password: String,
        dialogRef: Ref.ObjectRef<MaterialDialog>
    ) {
        GlobalScope.launch(Dispatchers.IO){
            try {
                val model = HttpClientHolder.SUBJECT_API.login(phone, password)

                MainDispatcher.post {
                    dialogRef.element.dismiss()
                    if (model.success) {
                        // Set before finishPage(), so the flag is already true when the page
                        // closes.
                        AccountManager.setLogin(true)
                        finishPage()
                    }else{
                        showTipDialog(model.message)
                    }
                }
            }catch (e: Throwable) {
                AppLog.e(e)
                MainDispatcher.post {
                    dialogRef.element.dismiss()
                }
            }
        }
    }

    private val phoneWatcher = object : TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }

        // Any edit clears the phone error left by a failed login tap.
        override fun afterTextChanged(s: Editable) {
            phoneLayout.error = null
        }

    }


    override fun initViews() {
        phoneEditText = findViewById(R.id.et_phone)
        phoneLayout = findViewById(R.id.til_phone)
        passwordEditText = findViewById(R.id.et_password)

        phoneValidator = RegexpValidator(
            getString(R.string.tip_phone_number_error),
            getString(R.string.regex_phone_number)
        )
        phoneEditText.addTextChangedListener(phoneWatcher)
    }

    override fun onDestroyView() {
        // The watcher is a fragment field, so it is detached here or it stays on the old EditText.
        phoneEditText.removeTextChangedListener(phoneWatcher)
        super.onDestroyView()
    }

    override fun initListeners() {
        findViewById<View>(R.id.forgot_pwd).setOnClickListener {
            openPage(ForgotPWDPage::class.java)
        }
        findViewById<View>(R.id.btn_login).setOnClickListener {
            // Null text becomes an empty string, and surrounding spaces are dropped before
            // validating and sending.
            val phone = phoneEditText.text?.trim()?.toString()?:""
            val password = passwordEditText.text?.trim()?.toString()?:""
            val phoneFlag = phoneValidator.isValid(phone, phone.isEmpty())

            // An invalid phone is shown on the field itself and no request is made. The password
            // is checked only after the phone passes.
            if (!phoneFlag) {
                phoneLayout.error = getString(R.string.tip_phone_number_error)
                return@setOnClickListener
            }
            if (password.isBlank()){
                showTipDialog(getString(R.string.tip_password_network))
                return@setOnClickListener
            }
            // Filled in here, dismissed once the login request finishes
            val dialogRef = Ref.ObjectRef<MaterialDialog>()
            dialogRef.element = dialog {
                btnNum(1)
                contentView(R.layout.dialog_loading)
                // Not cancelable, so the negative button is the only way out. It closes the whole
                // login page, not just the dialog.
                cancelable(false)
                title(R.string.tip_login_new)
                btnText(getString(R.string.lab_cancel), getString(R.string.lab_login))
                onNegative { dialog, which ->
                    finishPage()
                }
            }
            loginRequest(phone,password,dialogRef)
        }
        findViewById<View>(R.id.btn_register).setOnClickListener(RegisterClickListener(
            this
        ))
    }

}
