/*
 * One click listener class serves four screens, picking its behaviour from an integer kind and
 * casting the shared target object to the type that kind expects. Kind 0 validates the phone
 * number on the forgot-password screen, and kind 1 opens that screen from the login fragment. Kind
 * 2 validates a registration phone number, starts a countdown and sends a code in the background.
 * Any other kind switches a trailing load-state adapter to loading. The target and kind must
 * match, or the cast throws ClassCastException.
 */
package app.click;

import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.styleables.MaterialStyleables;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

import com.norvonor.start.bar.ui.fragment.forgot.ForgotFragment;
import com.norvonor.start.bar.ui.fragment.login.LoginFragment;
import com.norvonor.start.bar.ui.fragment.register.RegisterFragment;
import com.chad.library.adapter4.loadState.LoadState;
import com.chad.library.adapter4.loadState.LoadStateAdapter;
import com.chad.library.adapter4.loadState.trailing.DefaultTrailingLoadStateAdapter;
import com.google.android.material.textfield.TextInputLayout;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.utils.CountDownButtonHelper;
import com.xuexiang.xui.widget.edittext.materialedittext.validation.METValidator;
import com.xuexiang.xui.widget.edittext.materialedittext.validation.RegexpValidator;

import kotlin.text.Regex;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 are handled explicitly, and every other value
     * falls to the adapter branch.
     */
    public final int kind;
    /**
     * Holds the fragment or adapter the listener acts on; its runtime type must match what the
     * kind's branch casts to.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch(kind) {
            case 0:
                final ForgotFragment forgotFragment = (ForgotFragment)target;
                // Each Kotlin throwUninitializedPropertyAccessException call below throws, so the
                // following "throw null" lines are never reached.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(forgotFragment, "this$0");
                AppCompatEditText appCompatEditText = forgotFragment.etPhone;
                if (appCompatEditText == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etPhone");

                    throw null;
                }
                String forgotPhone = String.valueOf(appCompatEditText.getText());
                RegexpValidator validator = forgotFragment.phoneValidator;
                if (validator == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mValidator");

                    throw null;
                }
                // The validator takes an emptiness flag alongside the text, so an empty field is
                // reported separately from a non-empty one.
                boolean isEmpty = false;
                if (forgotPhone.length() == 0) {
                    isEmpty = true;
                }
                // A valid number clears any earlier error on the layout; an invalid one shows the
                // validator's own error message instead.
                if (validator.isValid(forgotPhone, isEmpty)) {
                    final TextInputLayout etPhoneLayout = forgotFragment.etPhoneLayout;
                    if (etPhoneLayout != null) {
                        etPhoneLayout.setError(null);
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etPhoneLayout");
                    throw null;
                }
                final TextInputLayout etPhoneLayout2 = forgotFragment.etPhoneLayout;
                if (etPhoneLayout2 == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etPhoneLayout");

                    throw null;
                }
                final METValidator validator2 = forgotFragment.phoneValidator;
                if (validator2 != null) {
                    etPhoneLayout2.setError(validator2.getErrorMessage());
                    return;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mValidator");

                throw null;
            case 1:
                final XPageFragment loginFragment = (LoginFragment)target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginFragment, "this$0");
                // Opens the forgot-password page on top of the login fragment through XPage.
                loginFragment.openPage(ForgotFragment.class);
                break;
            case 2:
                final RegisterFragment registerFragment = (RegisterFragment)target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(registerFragment, "this$0");
                Log.d("test_send_code", "111111111111");
                appCompatEditText = registerFragment.etPhone;
                if (appCompatEditText == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etPhone");

                    throw null;
                }
                String registerPhone = String.valueOf(appCompatEditText.getText());
                isEmpty = false;
                if (registerPhone.length() == 0) {
                    isEmpty = true;
                }
                // An empty field is rejected with its own message before the format check runs.
                if (isEmpty) {
                    final TextInputLayout phoneLayout = registerFragment.etPhoneLayout;
                    if (phoneLayout != null) {
                        phoneLayout.setError("请输入手机号");
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etPhoneLayout");

                    throw null;
                }
                // Requires exactly 11 digits, starting with 1 and then a digit from 3 to 9:
                // "13812345678" passes, while "12812345678" or a 10-digit number fails.
                if (!new Regex("^1[3-9]\\d{9}$").matches(registerPhone)) {
                    final TextInputLayout phoneLayout2 = registerFragment.etPhoneLayout;
                    if (phoneLayout2 != null) {
                        phoneLayout2.setError("请输入正确手机号");
                        return;
                    }
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("etPhoneLayout");

                    throw null;
                }
                final CountDownButtonHelper countDownHelper = registerFragment.countDownHelper;
                if (countDownHelper == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("countDownHelper");
                    throw null;
                }
                // The countdown starts before the send task is launched, so it runs whatever the
                // task's outcome.
                countDownHelper.start();
                // The code request runs on GlobalScope with the IO dispatcher, so the click
                // returns immediately and the task is not tied to the fragment's lifecycle.
                MaterialStyleables.launch(GlobalScope.INSTANCE, Dispatchers.getIO(), 0, new RegisterFragment.SendCodeTask(registerPhone, null), 2);
                break;

            default:
                // Any kind other than 0 to 2 treats the target as a trailing load-state adapter
                // and marks it as loading.
                final LoadStateAdapter defaultTrailingLoadStateAdapter = (DefaultTrailingLoadStateAdapter)target;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defaultTrailingLoadStateAdapter, "this$0");
                defaultTrailingLoadStateAdapter.setLoadState(LoadState.Loading.INSTANCE);
                break;
        }

    }

    /**
     * The target comes first and the kind second, the reverse of the field order.
     */
    public ViewClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
