/*
 * Implements the registration screen. initViews binds the input fields, puts a 60-second countdown
 * on the get-code button, builds the phone regex validator and adds a watcher that clears the
 * phone error on every edit. initListeners makes the register button run the phone check
 * (ClickHandler kind 2) first and send the request only while no phone error is set. RegisterTask
 * and SendCodeTask wrap the companion's register and sendCode as coroutine bodies. sendCode stores
 * the returned code in UserCache.smsCode, and register later sends its key, so a code must be
 * fetched first or the key goes out as null.
 */
package com.norvonor.start.bar.ui.fragment.register

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.norvonor.start.bar.ui.fragment.base.BaseFragment
import com.norvonor.test.subject.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.xuexiang.xpage.annotation.Page
import com.xuexiang.xui.utils.CountDownButtonHelper
import com.xuexiang.xui.widget.edittext.materialedittext.validation.RegexpValidator
import com.xuexiang.xui.widget.textview.supertextview.SuperButton
import com.xuexiang.xpage.enums.CoreAnim
import app.cache.UserCache
import click.ClickHandler
import app.click.ActionClickListener
import app.click.ViewClickListener
import util.AppLog
import http.HttpClientHolder
import dispatch.MainDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

@Page(name = "用户注册", anim = CoreAnim.none)
class RegisterFragment : BaseFragment() {

    lateinit var etPhone: TextInputEditText
    lateinit var etPhoneLayout: TextInputLayout
    lateinit var codeInput: TextInputEditText
    lateinit var codeLayout: TextInputLayout
    lateinit var passwordInput: TextInputEditText
    lateinit var confirmPasswordInput: TextInputEditText
    lateinit var confirmPasswordLayout: TextInputLayout
    lateinit var countDownHelper: CountDownButtonHelper
    lateinit var mTextWatcher: TextWatcher
    lateinit var phoneValidator: RegexpValidator

    /**
     * The listener and helper are lateinit, so this relies on initViews having run.
     */
    override fun onDestroyView() {
        etPhone.removeTextChangedListener(mTextWatcher)
        countDownHelper.recycle()
        super.onDestroyView()
    }

    override fun initViews() {
        etPhone = findViewById(R.id.et_phone)
        etPhoneLayout = findViewById(R.id.til_phone)
        codeInput = findViewById(R.id.et_code)
        codeLayout = findViewById(R.id.til_code)
        passwordInput = findViewById(R.id.et_password)
        confirmPasswordInput = findViewById(R.id.et_confirm_password)
        confirmPasswordLayout = findViewById(R.id.til_confirm_password)
        val btnGetCode: SuperButton = findViewById(R.id.btn_get_code)
        // The button is disabled and counts down for 60 seconds after a code request.
        countDownHelper = CountDownButtonHelper(btnGetCode, 60)
        // 手机号格式验证
        phoneValidator = RegexpValidator(getString(R.string.tip_phone_number_error), getString(R.string.regex_phone_number))
        // Only afterTextChanged acts; the other two callbacks are required by the interface.
        mTextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Editing the phone drops the old error, which the register button tests before
                // sending.
                etPhoneLayout.error = null
            }
        }
        etPhone.addTextChangedListener(mTextWatcher)
    }

    override fun initListeners() {
        // The phone check (ClickHandler kind 2) runs first; the register request only with a valid
        // phone.
        findViewById<View>(R.id.btn_register).setOnClickListener { view ->
            ClickHandler(this, 2).onClick(view)
            // A phone error still set after the check stops the request from being sent.
            if (etPhoneLayout.error == null) {
                ActionClickListener(this, 2).onClick(view)
            }
        }
        findViewById<View>(R.id.btn_get_code).setOnClickListener(ViewClickListener(this, 2))

    }

    /**
     * Inflates the layout whose ids initViews looks up.
     */
    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View {
        return inflater.inflate(R.layout.fragment_register, container, attachToRoot)
    }

    /** The register request (ActionClickListener kind 2) as a coroutine body. */
    class RegisterTask(
        private val phone: String,
        private val password: String,
        private val code: String,
        private val fragment: RegisterFragment,
        continuation: Continuation<Unit>?
    ) : suspend (CoroutineScope) -> Unit {
        /**
         * Passes the stored values to the companion's register; the scope argument is not read.
         */
        override suspend fun invoke(scope: CoroutineScope) = register(phone, password, code, fragment)
    }

    /** The get-code request (ViewClickListener kind 2) as a coroutine body. */
    class SendCodeTask(private val phone: String, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
        /**
         * Passes the stored phone to the companion's sendCode.
         */
        override suspend fun invoke(scope: CoroutineScope) = sendCode(phone)
    }

    companion object {

        suspend fun sendCode(phone: String) {
            val result = HttpClientHolder.SUBJECT_API.getSmsCode(phone)
            // A response with no data leaves any earlier cached code in place.
            result.data?.let {
                UserCache.smsCode = it
            }
            // The whole response is logged as JSON.
            Log.d("test_send_code", "result is => ${Gson().toJson(result)}")
        }

        suspend fun register(phone: String, password: String, code: String, fragment: RegisterFragment) {
            try {
                // The nickname is fixed, and the code key comes from the last sendCode, or null if
                // none was fetched.
                val response = HttpClientHolder.SUBJECT_API.register("随机用户", phone, password, code, UserCache.smsCode?.key)
                // An errNo of 0 counts as success; any other value is only logged.
                if (response.errNo == 0) {
                    val user = response.data
                    user?.let {
                        // A user without a token is neither cached nor leaves the screen.
                        if (it.token != null) {
                            UserCache.setUser(it)
                            // The pop back is posted through MainDispatcher, so it runs after the
                            // user is cached.
                            MainDispatcher.post {
                                fragment.popToBack()
                            }
                        }
                    }
                } else {
                    AppLog.info("注册失败，原因是:${response.errMsg}")
                }
            } catch (throwable: Throwable) {
                // Any throwable, including network failures, is logged and swallowed, so the
                // screen stays open with no message to the user.
                AppLog.error(throwable)
            }
        }
    }
}
