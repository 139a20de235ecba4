/*
 * Password-recovery screen that checks the phone number against a regex from resources, requests
 * an SMS code and submits the reset. The get-code button starts a 60-step countdown and launches
 * sendSmsCode on the IO dispatcher, which stores the returned code data in UserCache.smsCode.
 * resetPassword later sends that entry's key, or null if nothing was stored. A successful reset
 * that returns a token stores the user and navigates to /app/main on the main thread, while server
 * errors and exceptions surface as toasts.
 */
package com.norvonor.start.bar.ui.fragment.forgot

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.cache.UserCache
import com.alibaba.android.arouter.launcher.ARouter
import com.norvonor.start.bar.ui.fragment.base.BaseFragment
import com.norvonor.test.subject.R
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.xuexiang.xpage.annotation.Page
import com.xuexiang.xpage.enums.CoreAnim
import com.xuexiang.xui.utils.CountDownButtonHelper
import com.xuexiang.xui.widget.edittext.materialedittext.validation.RegexpValidator
import com.xuexiang.xui.widget.textview.supertextview.SuperButton
import dispatch.MainDispatcher
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import http.HttpClientHolder
import utils.ToastUtils

/**
 * 找回密码页面
 */
@Page(name = "忘记密码", anim = CoreAnim.none)
class ForgotFragment: BaseFragment() {
    lateinit var etPhone: TextInputEditText
    lateinit var etPhoneLayout: TextInputLayout
    lateinit var etCode: TextInputEditText
    lateinit var etCodeLayout: TextInputLayout
    lateinit var etPassword: TextInputEditText
    lateinit var etConfirmPassword: TextInputEditText
    lateinit var etConfirmPasswordLayout: TextInputLayout

    lateinit var phoneValidator: RegexpValidator
    lateinit var countDownHelper: CountDownButtonHelper
    lateinit var mTextWatcher: TextWatcher

    companion object
    {
        const val defaultFlag = 0

        /**
         * 发送短信验证码
         */
        private suspend fun sendSmsCode(phone: String)
        {
            // runCatching swallows any network or parsing failure, so a failed send shows nothing
            // to the user and leaves UserCache.smsCode as it was.
            runCatching {
                HttpClientHolder.SUBJECT_API.run {
                    // 获取结果
                    val response = this.getSmsCode(phone)
                    // 可能是结果类中的 data 属性是空指针
                    response.data?.run {
                        // 保存到内存
                        UserCache.smsCode = this
                    }
                    // This is logged whenever the request returns, whether or not data was
                    // present.
                    Log.d("test_send_code", "result is => errNo=${response.errNo}, errMsg=${response.errMsg}")
                }
            }
        }
    }

    /** The get-code request (ActionClickListener kind 0) as a coroutine body. */
    class SendCodeTask(private val phone: String, continuation: Continuation<Unit>?) : suspend (CoroutineScope) -> Unit {
        /**
         * The scope argument is unused; invoking the task just runs sendSmsCode for the stored
         * phone.
         */
        override suspend fun invoke(scope: CoroutineScope) = sendSmsCode(phone)
    }

    override fun onCreateContentView(inflater: LayoutInflater, container: ViewGroup?, attachToRoot: Boolean): View
    {
        return inflater.inflate(R.layout.fragment_forgot, container, attachToRoot)
    }

    override fun initViews()
    {
        etPhone = findViewById(R.id.et_phone)
        etPhoneLayout = findViewById(R.id.til_phone)
        etCode = findViewById(R.id.et_code)
        etCodeLayout = findViewById(R.id.til_code)
        etPassword = findViewById(R.id.et_password)
        etConfirmPassword = findViewById(R.id.et_confirm_password)
        etConfirmPasswordLayout = findViewById(R.id.til_confirm_password)
        // The helper counts down from 60 on the get-code button and is recycled in onDestroyView.
        countDownHelper = CountDownButtonHelper(findViewById<SuperButton>(R.id.btn_get_code), 60)

        // The validator's message is what appears on the phone layout when either button rejects
        // the number.
        phoneValidator = RegexpValidator(
                getString(R.string.tip_phone_number_error),
                getString(R.string.regex_phone_number))

        mTextWatcher = object : TextWatcher
        {
            override fun afterTextChanged(s: Editable)
            {
                // Any edit to the phone field clears the old validation error, so it does not
                // linger while the user corrects the number.
                etPhoneLayout.error = null
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) { }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) { }
        }
        // This is paired with the removal in onDestroyView, so the watcher does not outlive the
        // view.
        etPhone.addTextChangedListener(mTextWatcher)
    }

    override fun onDestroyView()
    {
        etPhone.removeTextChangedListener(mTextWatcher)
        countDownHelper.recycle()
        super.onDestroyView()
    }

    override fun initListeners()
    {
        // 注册按钮
        findViewById<View>(R.id.btn_register).setOnClickListener {
            val phone = etPhone.text.toString()
            // An invalid number sets the layout error and stops here. Password, confirmation and
            // code are not checked and are sent as typed.
            if (!phoneValidator.isValid(phone, phone.isEmpty()))
            {
                etPhoneLayout.error = phoneValidator.errorMessage
                return@setOnClickListener
            }
            val password = etPassword.text.toString()
            val confirmPassword = etConfirmPassword.text.toString()
            val code = etCode.text.toString()
            // The request runs on IO, and resetPassword posts its navigation back to the main
            // thread itself.
            lifecycleScope.launch(Dispatchers.IO) { resetPassword(phone, password, confirmPassword, code) }
        }
        // 发送验证码
        findViewById<View>(R.id.btn_get_code).setOnClickListener {
            val phone = etPhone.text.toString()
            if (phoneValidator.isValid(phone, phone.isEmpty()))
            {
                // The countdown starts before the request completes and runs regardless of its
                // outcome.
                countDownHelper.start()
                lifecycleScope.launch(Dispatchers.IO) { sendSmsCode(phone) }
            }
            else
            {
                etPhoneLayout.error = phoneValidator.errorMessage
            }
        }
        // 重设密码
        findViewById<View>(R.id.btn_register).setOnClickListener {
            val phone = etPhone.text.toString()
            if (!phoneValidator.isValid(phone, phone.isEmpty()))
            {
                etPhoneLayout.error = phoneValidator.errorMessage
                return@setOnClickListener
            }
            val password = etPassword.text.toString()
            val confirmPassword = etConfirmPassword.text.toString()
            val code = etCode.text.toString()
            // The field values are read on the main thread before launching, so the IO coroutine
            // never touches the views.
            lifecycleScope.launch(Dispatchers.IO) { resetPassword(phone, password, confirmPassword, code) }
        }
    }

    /**
     * 重设密码
     */
    private suspend fun resetPassword(phone: String, password: String, confirmPassword: String, code: String)
    {
        runCatching {
            HttpClientHolder.SUBJECT_API.run {
                // A fixed user name is sent along with the form fields, and the key is null when
                // no SMS code has been stored.
                val response = this.findPassword(
                        "随机用户",
                        phone,
                        password,
                        confirmPassword,
                        code,
                        UserCache.smsCode?.key)

                // Only errNo 0 counts as success; any other value shows errMsg in a toast.
                if (response.errNo == 0)
                {
                    response.data?.run {
                        // A success response without data or without a token does nothing: no
                        // navigation and no message.
                        if (this.token != null)
                        {
                            UserCache.setUser(this)

                            // Navigation is posted to the main thread because this code runs on
                            // the IO dispatcher.
                            MainDispatcher.post {
                                ARouter.getInstance().build("/app/main").navigation()
                            }
                        }
                    }
                }
                else
                {
                    ToastUtils.toast("找回密码失败，原因是:${response.errMsg}")
                }
            }
        }.exceptionOrNull()?.let {
            ToastUtils.error(it)
        }
    }
}
