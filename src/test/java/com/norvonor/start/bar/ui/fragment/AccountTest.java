/*
 * Drives LoginActivity's login, register and forgot-password pages by typing into their fields and
 * clicking their buttons, against a QuizServer started for each test. page() always reads
 * whichever fragment is in the page container at that moment, so type, click and error follow the
 * page after each navigation. Users needed as a precondition are registered by direct HTTP posts,
 * and direct logins check afterwards what the server holds. UserCache.user and UserCache.smsCode
 * are static, so setUp resets both. Outcomes that arrive asynchronously are awaited through
 * dialogs, toasts, the AppLog log tag or the next started activity.
 */
package com.norvonor.start.bar.ui.fragment;

import static com.norvonor.start.bar.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.norvonor.start.bar.TestSupport;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvonor.start.bar.ui.activity.LoginActivity;
import com.norvonor.start.bar.ui.fragment.forgot.ForgotFragment;
import com.norvonor.start.bar.ui.fragment.login.LoginFragment;
import com.norvonor.start.bar.ui.fragment.register.RegisterFragment;
import com.norvonor.test.subject.R;
import com.xuexiang.xpage.base.XPageActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import app.cache.UserCache;
import quizserver.QuizServer;

/** Log in, register, reset the password: through the pages, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The counter starts at nanoTime mod 9000 and is incremented once per phone, so each call in a
     * run gives a different number; e.g. a start of 1234 makes the first phone 13800001235.
     */
    private static final AtomicInteger PHONES = new AtomicInteger((int) (System.nanoTime() % 9000));
    private QuizServer server;
    private LoginActivity activity;

    @Before
    public void setUp() throws Exception {
        TestSupport.followApplication();
        server = QuizServer.start();
        UserCache.setUser(null);
        UserCache.smsCode = null;
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Draining the main looper lets the first page finish attaching before any test reads it.
        ShadowLooper.idleMainLooper();
    }

    private static String newPhone() {
        // The mod keeps the suffix below 10000 and %04d pads it to four digits, so 7 becomes
        // 13800000007; the number always has 11 digits.
        return "1380000" + String.format("%04d", PHONES.incrementAndGet() % 10000);
    }

    private Fragment page() {
        // XPageActivity shows its current page in PAGE_CONTAINER_ID.
        return activity.getSupportFragmentManager().findFragmentById(XPageActivity.PAGE_CONTAINER_ID);
    }

    private void type(int id, String text) {
        ((EditText) page().getView().findViewById(id)).setText(text);
    }

    private void click(int id) {
        page().getView().findViewById(id).performClick();
        // A click can post work to the main looper; idling runs it before the next check.
        ShadowLooper.idleMainLooper();
    }

    private CharSequence error(int id) {
        return ((TextInputLayout) page().getView().findViewById(id)).getError();
    }

    private String nextActivity() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Returns null when nothing was started; reading the intent also removes it from the
        // shadow's queue.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    private JsonObject post(String path, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // setDoOutput makes HttpURLConnection send a body, which turns the request into a POST.
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // The whole body is read as UTF-8 and parsed as one JSON object; a non-2xx answer makes
        // getInputStream throw instead.
        return JsonParser.parseString(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** A user made on the server directly, as the setup of the login and reset jobs. */
    private String registeredUser(String password) throws Exception {
        String phone = newPhone();
        // The SMS request answers with a key in data; the code itself is read from the server,
        // since no message is sent.
        String key = post("api/sms_code", "phone=" + phone).getAsJsonObject("data").get("key").getAsString();
        // Only the name is URL-encoded, because it is the only field that is not plain ASCII.
        JsonObject res = post("api/register", "name=" + URLEncoder.encode("测试", "UTF-8") + "&phone=" + phone
                + "&password=" + password + "&code=" + server.lastSmsCode(phone) + "&key=" + key);
        // errNo 0 means the server accepted the registration.
        assertEquals(0, res.get("errNo").getAsInt());
        return phone;
    }

    /** A six-digit code other than the one sent to phone. */
    private String wrongCode(String phone) {
        // Any code other than the real one would do; this picks 111111 only when the real code is
        // 000000.
        return server.lastSmsCode(phone).equals("000000") ? "111111" : "000000";
    }

    private String latestDialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns the text of the first TextView in the latest dialog, or null when there is no
        // dialog or it has been dismissed.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(((TextView) TestSupport.find(dialog.getWindow().getDecorView(), view -> view instanceof TextView)).getText());
    }

    @Test
    public void loginKeepsTheUserAndOpensMain() throws Exception {
        String phone = registeredUser("secret1");
        assertTrue(page() instanceof LoginFragment);
        type(R.id.et_phone, phone);
        type(R.id.et_password, "secret1");
        click(R.id.btn_login);
        // ARouter runs its interceptors on its own threads before it starts the page.
        await(() -> UserCache.user != null && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.norvonor.start.bar.ui.activity.MainActivity", nextActivity());
        // A successful login also finishes the login activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loginChecksPhoneAndPasswordBeforeAsking() throws Exception {
        type(R.id.et_phone, "12345");
        type(R.id.et_password, "x");
        click(R.id.btn_login);
        // A five-digit phone is rejected on the form before any request is made.
        assertEquals(activity.getString(R.string.tip_phone_number_error), String.valueOf(error(R.id.til_phone)));

        type(R.id.et_phone, newPhone());
        type(R.id.et_password, "   ");
        click(R.id.btn_login);
        // A valid phone clears the phone error, and a blank password is reported in a dialog
        // instead.
        assertNull(error(R.id.til_phone));
        assertEquals(activity.getString(R.string.tip_password_network), latestDialogText());
        assertNull(UserCache.user);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        String phone = registeredUser("right1");
        type(R.id.et_phone, phone);
        type(R.id.et_password, "wrong1");
        click(R.id.btn_login);
        // The server answers asynchronously, so the test polls until the dialog shows its message.
        await(() -> "手机号或密码错误".equals(latestDialogText()));
        assertNull(UserCache.user);
        assertNull(nextActivity());
    }

    @Test
    public void registerWithTheSmsCodeKeepsTheUser() throws Exception {
        click(R.id.btn_register);
        assertTrue(page() instanceof RegisterFragment);
        String phone = newPhone();
        type(R.id.et_phone, phone);
        click(R.id.btn_get_code);
        // smsCode is set only when the code request returns, and only then does the server hold a
        // code for this phone.
        await(() -> UserCache.smsCode != null);
        type(R.id.et_code, server.lastSmsCode(phone));
        type(R.id.et_password, "pass12");
        type(R.id.et_confirm_password, "pass12");
        click(R.id.btn_register);
        // After a successful registration the user is kept and the page goes back to the login
        // page.
        await(() -> UserCache.user != null && page() instanceof LoginFragment);
        // The direct login proves the server holds the new account with this password.
        assertEquals(0, post("api/login", "phone=" + phone + "&password=pass12").get("errNo").getAsInt());
    }

    @Test
    public void registerWithAWrongSmsCodeIsRefusedAndKeepsNothing() throws Exception {
        click(R.id.btn_register);
        String phone = newPhone();
        type(R.id.et_phone, phone);
        click(R.id.btn_get_code);
        await(() -> UserCache.smsCode != null);
        type(R.id.et_code, wrongCode(phone));
        type(R.id.et_password, "pass12");
        type(R.id.et_confirm_password, "pass12");
        click(R.id.btn_register);
        // This failure shows only as an AppLog message, so the test waits on the log.
        await(() -> ShadowLog.getLogsForTag("AppLog").stream().anyMatch(log -> log.msg.equals("注册失败，原因是:验证码错误")));
        assertNull(UserCache.user);
        assertTrue(page() instanceof RegisterFragment);
        // The direct login answers errNo 4, so no account was made for this phone.
        assertEquals(4, post("api/login", "phone=" + phone + "&password=pass12").get("errNo").getAsInt());
    }

    @Test
    public void registerChecksPhoneAndConfirmation() throws Exception {
        click(R.id.btn_register);
        type(R.id.et_phone, "123");
        type(R.id.et_code, "000000");
        type(R.id.et_password, "a1");
        type(R.id.et_confirm_password, "a1");
        click(R.id.btn_register);
        // The three-digit phone is flagged before the matching passwords are checked.
        assertNotNull(error(R.id.til_phone));

        type(R.id.et_phone, newPhone());
        // Only the confirmation changes, so the passwords no longer match.
        type(R.id.et_confirm_password, "b2");
        click(R.id.btn_register);
        assertEquals("两次密码不一致", String.valueOf(error(R.id.til_confirm_password)));
        assertNull(UserCache.user);
        assertTrue(page() instanceof RegisterFragment);
    }

    @Test
    public void resetPasswordKeepsTheUserAndOpensMain() throws Exception {
        String phone = registeredUser("old111");
        click(R.id.forgot_pwd);
        assertTrue(page() instanceof ForgotFragment);
        type(R.id.et_phone, phone);
        click(R.id.btn_get_code);
        await(() -> UserCache.smsCode != null);

        // First round: only the code is wrong, and the failure comes back as a toast.
        type(R.id.et_code, wrongCode(phone));
        type(R.id.et_password, "new222");
        type(R.id.et_confirm_password, "new222");
        click(R.id.btn_register);
        await(() -> "找回密码失败，原因是:验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Second round: the code is now right but the confirmation differs, so the mismatch
        // message is the one that shows.
        type(R.id.et_code, server.lastSmsCode(phone));
        type(R.id.et_confirm_password, "new333");
        click(R.id.btn_register);
        await(() -> "找回密码失败，原因是:两次密码不一致".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // Third round: everything matches, so the reset goes through, keeps the user and opens
        // MainActivity.
        type(R.id.et_confirm_password, "new222");
        click(R.id.btn_register);
        // ARouter runs its interceptors on its own threads before it starts the page.
        await(() -> UserCache.user != null && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("com.norvonor.start.bar.ui.activity.MainActivity", nextActivity());
        // The new password now logs in on the server.
        assertEquals(0, post("api/login", "phone=" + phone + "&password=new222").get("errNo").getAsInt());
    }
}
