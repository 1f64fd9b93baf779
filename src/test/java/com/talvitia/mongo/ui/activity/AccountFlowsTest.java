/*
 * Robolectric tests that walk the account screens end to end against BackendRule's server: login
 * by password and by SMS code, registration, forgotten and changed passwords, token renewal, and
 * refusals. Each test seeds accounts on the server, drives screens by typing and clicking, and
 * follows each screen change by taking the next started Intent and building that activity from it.
 * Replies arrive on worker threads, so every check that depends on one waits through waitFor,
 * while checks of local validation need no wait.
 */
package com.talvitia.mongo.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.EncryptUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.talvitia.mongo.BackendRule;
import com.talvitia.mongo.R;
import com.talvitia.mongo.event.LoginOkEvent;
import com.talvitia.mongo.util.UserPrefs;

import org.greenrobot.eventbus.EventBus;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static com.talvitia.mongo.BackendRule.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AccountFlowsTest {
    /**
     * Two numbers for accounts; each test that needs an account adds it itself.
     */
    private static final String PHONE = "13800000001", OTHER = "13800000002";

    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void phoneLoginByPasswordAndBySmsCode() {
        // PHONE has a password and OTHER has none, which decides the screen the login button opens
        // below.
        backend.server.addAccount(PHONE, md5("password1"));
        backend.server.addAccount(OTHER, null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A number this short is refused locally with a toast, and no screen is started.
        type(login, R.id.et_phone_num, "1380000");
        click(login, R.id.btn_login);
        assertEquals("手机号格式不正确", toast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        type(login, R.id.et_phone_num, PHONE);
        click(login, R.id.btn_login);
        LoginWithPasswordActivity pwd = next(LoginWithPasswordActivity.class);
        type(pwd, R.id.et_pwd, "password2");
        click(pwd, R.id.btn_login_with_pwd);
        // The refusal comes from the server, hence the wait.
        waitFor(() -> "密码错误".equals(toast()));
        type(pwd, R.id.et_pwd, "password1");
        click(pwd, R.id.btn_login_with_pwd);
        // Success closes the login screen and the password screen together.
        waitFor(login::isFinishing);
        assertTrue(pwd.isFinishing());
        assertNotNull(UserPrefs.getToken());

        // Clears the stored session so the second login starts logged out.
        UserPrefs.prefs().edit().clear().commit();
        LoginActivity login2 = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login2, R.id.et_phone_num, OTHER);
        click(login2, R.id.btn_login);
        SmsVerifCodeActivity sms = next(SmsVerifCodeActivity.class);
        assertEquals("验证码已发送至 " + OTHER, ((TextView) sms.findViewById(R.id.tv_sms_phone_num)).getText().toString());
        // Six digits in the code view complete it and submit it, with no button.
        type(sms, R.id.vcv_sms_code, code(OTHER));
        waitFor(login2::isFinishing);
        assertTrue(sms.isFinishing());
        assertNotNull(UserPrefs.getRefreshToken());
        // The sticky LoginOkEvent carries the same token that was stored.
        assertEquals(UserPrefs.getToken(), EventBus.getDefault().getStickyEvent(LoginOkEvent.class).data.getToken());
    }

    @Test
    public void forgottenPasswordFromChangePassword() throws Exception {
        backend.server.addAccount(PHONE, md5("oldpass12"));
        // Logs in over HTTP rather than through the screens, to start from a stored session.
        login(PHONE, "oldpass12");
        // Built so the test can later check that the start screen survives the flow.
        FirstActivity first = first();
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        click(change, R.id.ll_forget_password);
        SmsVerifCodeActivity sms = next(SmsVerifCodeActivity.class);
        type(sms, R.id.vcv_sms_code, code(PHONE));
        ForgetSetPwdActivity set = next(ForgetSetPwdActivity.class);
        type(set, R.id.et_input_pwd, "newpass12");
        type(set, R.id.et_confirm_pwd, "newpass13");
        click(set, R.id.btn_save);
        // Checked without waiting, because the mismatch is caught before any request.
        assertEquals("前后密码不一致", toast());
        type(set, R.id.et_confirm_pwd, "newpass12");
        click(set, R.id.btn_save);
        waitFor(change::isFinishing);
        // Saving closes the change, SMS and set screens but not the start screen, and logs the
        // user out.
        assertTrue(sms.isFinishing() && set.isFinishing());
        assertFalse(first.isFinishing());
        assertNull(UserPrefs.getToken());
        assertEquals(md5("newpass12"), backend.server.account(PHONE).password);
    }

    @Test
    public void registerThroughTheOldScreensThenSetPassword() {
        FirstActivity first = first();
        Activity reg = Robolectric.buildActivity(RegisterActivity.class,
                new Intent().putExtra("mobile", PHONE)).setup().get();
        // Tapping the countdown asks the server to send a code, which code() then reads.
        click(reg, R.id.tv_register_60_seconds_countdown);
        type(reg, R.id.vcv_register_vercode, code(PHONE));
        SignUpSetPasswordActivity set = next(SignUpSetPasswordActivity.class);
        type(set, R.id.et_sign_up_pwd, "abc123");
        type(set, R.id.et_sign_up_confirm_pwd, "abc123");
        click(set, R.id.btn_sign_up_done);
        // abc123 is refused locally; abcd1234 below is accepted.
        assertEquals("密码格式不正确", toast());
        type(set, R.id.et_sign_up_pwd, "abcd1234");
        type(set, R.id.et_sign_up_confirm_pwd, "abcd1234");
        click(set, R.id.btn_sign_up_done);
        waitFor(reg::isFinishing);
        assertTrue(set.isFinishing());
        assertFalse(first.isFinishing());
        assertEquals(md5("abcd1234"), backend.server.account(PHONE).password);
        // Registering also posts the sticky login event.
        assertNotNull(EventBus.getDefault().getStickyEvent(LoginOkEvent.class));
    }

    @Test
    public void oldCodeCheckRenewsAnExpiredToken() throws Exception {
        backend.server.addAccount(PHONE, md5("oldpass12"));
        login(PHONE, "oldpass12");
        String expired = UserPrefs.getToken();
        Activity check = Robolectric.buildActivity(InputVerCodeActivity.class,
                new Intent().putExtra("mobile", PHONE)).setup().get();
        click(check, R.id.tv_60_seconds_countdown);
        // Runs the posted countdown tick, so the label and its clickability are updated before the
        // checks.
        shadowOf(Looper.getMainLooper()).idle();
        TextView resend = check.findViewById(R.id.tv_60_seconds_countdown);
        assertFalse(resend.isClickable());
        assertTrue(resend.getText().toString().endsWith("秒后可重新发送"));
        // The code is taken before the tokens expire, so only the code check itself meets the
        // expired token.
        String code = code(PHONE);
        backend.server.expireTokens();
        type(check, R.id.vcv_input_vercode, code);
        Intent intent = nextIntent();
        assertEquals(ForgetSetPwdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(PHONE, intent.getStringExtra("phone_num"));
        // The check renewed the token: a token is stored, and it differs from the expired one.
        assertNotNull(UserPrefs.getToken());
        assertFalse(expired.equals(UserPrefs.getToken()));
    }

    @Test
    public void changePasswordThenLoggedOut() throws Exception {
        backend.server.addAccount(PHONE, md5("oldpass12"));
        login(PHONE, "oldpass12");
        FirstActivity first = first();
        ((TabLayout) first.findViewById(R.id.tab_layout)).getTabAt(1).select();
        // The tab shows the logged-in layout before the change, so the switch to noLoginLayout
        // below can be seen.
        MineFlowsTest.until(() -> MineFlowsTest.shows(first, R.id.loginLayout));
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.et_old_password, "oldpass12");
        type(change, R.id.et_new_password, "new12");
        click(change, R.id.btn_ok);
        // new12 fails the password format check locally.
        assertEquals("密码格式不正确", toast());
        type(change, R.id.et_new_password, "newpass12");
        click(change, R.id.btn_ok);
        waitFor(change::isFinishing);
        assertEquals("密码修改成功", toast());
        assertFalse(first.isFinishing());
        // A successful change logs the user out: the token is gone, and the tab then shows the
        // logged-out layout.
        assertNull(UserPrefs.getToken());
        MineFlowsTest.until(() -> MineFlowsTest.shows(first, R.id.noLoginLayout));
        assertEquals(md5("newpass12"), backend.server.account(PHONE).password);
    }

    @Test
    public void verifyCodeScreenToastsTheCode() {
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        type(main, R.id.verify_code_view, "12345");
        // Five digits give no toast yet; the sixth completes the code, which the screen toasts.
        assertNull(toast());
        type(main, R.id.verify_code_view, "123456");
        assertEquals("123456", toast());
    }

    @Test
    public void smsCodeScreenRefusals() {
        backend.server.addAccount(PHONE, null);
        // The server refuses mode 2 for a number that is already registered.
        SmsVerifCodeActivity reg = open(PHONE, 2);
        waitFor(() -> "该手机号已注册".equals(toast()));

        SmsVerifCodeActivity sms = open(PHONE, 0);
        String code = code(PHONE);
        // the code's reply first, so that it can't come after the refusal and hide its toast
        waitFor(() -> "短信已发送".equals(toast()));
        // Picks a code that is certain to differ from the real one.
        type(sms, R.id.vcv_sms_code, code.equals("000000") ? "111111" : "000000");
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code empties the code view so it can be typed again.
        assertEquals("", ((TextView) sms.findViewById(R.id.vcv_sms_code)).getText().toString());
        assertNull(UserPrefs.getToken());

        // With the server stopped, the right code fails with a connection error, and no screen
        // closes.
        backend.server.stop();
        type(sms, R.id.vcv_sms_code, code);
        waitFor(() -> "网络连接失败".equals(toast()));
        assertFalse(sms.isFinishing() || reg.isFinishing());
        assertNull(UserPrefs.getToken());
    }

    @Test
    public void changePasswordRefusals() throws Exception {
        backend.server.addAccount(PHONE, md5("oldpass12"));
        login(PHONE, "oldpass12");
        ChangePasswordActivity change = Robolectric.buildActivity(ChangePasswordActivity.class).setup().get();
        type(change, R.id.et_old_password, "wrongpass");
        type(change, R.id.et_new_password, "newpass12");
        click(change, R.id.btn_ok);
        waitFor(() -> "原密码错误".equals(toast()));

        // showLoading and hideLoading toggle the progress dialog directly.
        change.showLoading();
        assertTrue(change.progressDialog.isShowing());
        change.hideLoading();
        assertFalse(change.progressDialog.isShowing());

        // With tokens expired, the screen sends the user to LoginActivity, hides the dialog, stays
        // open, and leaves the password unchanged.
        backend.server.expireTokens();
        type(change, R.id.et_old_password, "oldpass12");
        click(change, R.id.btn_ok);
        assertEquals(LoginActivity.class.getName(), nextIntent().getComponent().getClassName());
        assertEquals("token过期", toast());
        assertFalse(change.progressDialog.isShowing() || change.isFinishing());
        assertEquals(md5("oldpass12"), backend.server.account(PHONE).password);
    }

    private SmsVerifCodeActivity open(String phone, int mode) {
        // The screen reads the number as phone_num, and its behaviour from mode.
        Intent intent = new Intent().putExtra("phone_num", phone).putExtra("mode", mode);
        return Robolectric.buildActivity(SmsVerifCodeActivity.class, intent).setup().get();
    }

    // the start screen; its permission request is no screen of ours
    private static FirstActivity first() {
        // Drains every Intent the start screen launched, so later nextIntent calls see only the
        // screens of the flow under test.
        FirstActivity first = Robolectric.buildActivity(FirstActivity.class).setup().get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ;
        return first;
    }

    private String code(String phone) {
        // Waits until the server has recorded a code for phone, then returns the latest one.
        waitFor(() -> backend.server.lastSmsCode(phone) != null);
        return backend.server.lastSmsCode(phone);
    }

    /**
     * Posts mobile and the md5 of the password to the login endpoint; setDoOutput makes the
     * request a POST, and the reply's data holds token and refreshToken.
     */
    private void login(String mobile, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.server.baseUrl() + "/api/user/login/pwd").openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(("{\"mobile\":\"" + mobile + "\",\"password\":\"" + md5(password) + "\"}")
                .getBytes(StandardCharsets.UTF_8));
        JsonObject data = new JsonParser().parse(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonObject("data");
        // Stored as a logged-in session: the token, the refresh token and the mobile number.
        UserPrefs.saveToken(data.get("token").getAsString());
        UserPrefs.saveRefreshToken(data.get("refreshToken").getAsString());
        UserPrefs.saveMobile(mobile);
    }

    private static Intent nextIntent() {
        // peek waits without taking the Intent, then get takes it, so each call consumes exactly
        // one Intent.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Building the activity from the Intent passes the Intent's extras on to the new screen.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static String md5(String text) {
        // Lowercase hex, the form the tests compare against the server's stored password.
        return EncryptUtils.encryptMD5ToString(text).toLowerCase();
    }

    /**
     * setText fires the field's text watchers, so typing six digits into a code view completes it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        // performClick runs the click listener at once, but anything the listener sends still
        // needs waitFor.
        activity.findViewById(id).performClick();
    }

    private static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        String text = ShadowToast.getTextOfLatestToast();
        // A plain toast gives its text directly; a toast with a custom view has no text, so its
        // R.id.tv label is read instead. Returns null when no toast was shown.
        return text != null || toast == null ? text : ((TextView) toast.getView().findViewById(R.id.tv)).getText().toString();
    }
}
