/*
 * Exercises the sign-in, registration and password-reset screens end to end against the StandIn
 * store. Each test starts signed out, types into fields and taps, then checks the toast text, the
 * preferences the app wrote, the chat client's current user and the user rows in the store.
 * Screens started from the phone-login screen are followed with next, which asserts the started
 * class and opens it with that intent. Results go back with back, or with callOnActivityResult for
 * a screen opened directly. SMS codes are read from the store with lastCode, so the typed code is
 * the one last issued.
 */
package com.zalrolin.oldpeopleshome.account;

import static com.zalrolin.oldpeopleshome.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.hyphenate.chat.EMClient;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.login.ForgetPasswordActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PasswordLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.RegisterActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.WeChatBandPhoneActivity;

import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.Store;

/** One-click and WeChat sign-in fall back, password login, registration by SMS code, password reset. */
@RunWith(StandInRunner.class)
public class LoginTest {
    @Before
    public void start() {
        // Each test begins logged out of the chat server with all preferences cleared, and with
        // phone-state permission granted.
        loggedOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    private static void agree(android.app.Activity a) {
        // Ticks the user-agreement box; the one-click test shows taps before this tick are refused
        // with a toast.
        tap(a, R.id.agreement_isChecked_ck);
    }

    /** The login screen's 密码登录, phone and password, then the chat login; the screen closes. */
    @Test
    public void passwordLogin() {
        PhoneLoginActivity home = open(PhoneLoginActivity.class);
        tap(home, R.id.password_login_ll);
        // next checks that the tap started PasswordLoginActivity and opens it with that intent,
        // recorded so back can later return its result to home.
        PasswordLoginActivity a = next(home, PasswordLoginActivity.class);
        type(a, R.id.phone_edt, "13800000001");
        type(a, R.id.password_edt, "123456");
        agree(a);
        tap(a, R.id.login_tv);
        // Login finishes only after a server request and the chat login, so the test waits until
        // the screen is finishing before reading state.
        StandInRunner.waitFor(a::isFinishing);

        assertEquals("登录成功", toast());
        Map<String, Object> u = user("13800000001");
        assertEquals("1", sp("user_id"));
        assertEquals(u.get("access_token"), sp("access_token"));
        // The saved token must equal the user's row in the store and differ from the plain token-
        // plus phone string.
        assertNotEquals("token-13800000001", sp("access_token"));
        assertEquals("王建国", sp("username"));
        // The chat user id is the phone with a u prefix: 13800000001 becomes u13800000001.
        assertEquals("u13800000001", EMClient.getInstance().getCurrentUser());
        back(home, a);
        // Returning the login screen's result must make the phone-login screen finish as well.
        assertTrue(home.isFinishing());
    }

    /** A wrong password is refused with the server's word; a short one never leaves the phone. */
    @Test
    public void wrongPasswordIsRefused() {
        PasswordLoginActivity a = open(PasswordLoginActivity.class);
        type(a, R.id.phone_edt, "13800000001");
        type(a, R.id.password_edt, "12345");
        agree(a);
        tap(a, R.id.login_tv);
        // A five-character password is rejected by the 6-20 length check before any request, so
        // the next toast comes from the server.
        assertEquals("请输入6-20位密码", toast());
        type(a, R.id.password_edt, "654321");
        tap(a, R.id.login_tv);
        assertEquals("账号或密码错误", toast());
        // After a refused login no user id has been written to the preferences.
        assertEquals("", sp("user_id"));
        assertFalse(a.isFinishing());
        type(a, R.id.phone_edt, "13812345678");
        tap(a, R.id.login_tv);
        // An unregistered number gets its own message, distinct from the wrong-password one.
        assertEquals("该手机号未注册", toast());
    }

    /** 注册 with an SMS code and a referrer; the password login opens with the new phone. */
    @Test
    public void registerWithSmsCode() {
        PhoneLoginActivity home = open(PhoneLoginActivity.class);
        tap(home, R.id.register_login_ll);
        RegisterActivity a = next(home, RegisterActivity.class);
        type(a, R.id.phone_edt, "13600000006");
        tap(a, R.id.get_code_tv);
        assertEquals("发送成功", toast());
        // the phone went out encrypted, not as typed
        assertNotEquals("13600000006", Store.text(StandIn.store().table("sms_codes").get(0).get("mobile")));
        // Types a code certain to differ from the issued one: if the issued code is 000000 it
        // types 111111, otherwise 000000.
        type(a, R.id.code_edt, "000000".equals(lastCode()) ? "111111" : "000000");
        type(a, R.id.password_edt, "newpass1");
        type(a, R.id.injoin_phone_edt, "13900000002");
        agree(a);
        tap(a, R.id.commit_tv);
        assertEquals("验证码错误", toast());
        // A wrong code must not create the user row.
        assertNull(user("13600000006"));

        type(a, R.id.code_edt, lastCode());
        tap(a, R.id.commit_tv);
        Map<String, Object> u = user("13600000006");
        assertNotNull(u);
        assertEquals("newpass1", u.get("password"));
        // The referrer phone 13900000002 ends up as invite_user 2, the referrer's user id rather
        // than the phone; Store.text compares it as text.
        assertEquals("2", Store.text(u.get("invite_user")));
        // After registering, PasswordLoginActivity opens with the new phone already in the phone
        // field.
        assertEquals("13600000006", text(next(a, PasswordLoginActivity.class), R.id.phone_edt));
    }

    /** 忘记密码 by SMS code; the server keeps the new password. */
    @Test
    public void resetPasswordByCode() {
        PhoneLoginActivity home = open(PhoneLoginActivity.class);
        tap(home, R.id.forget_password_tv);
        ForgetPasswordActivity a = next(home, ForgetPasswordActivity.class);
        assertEquals("忘记密码", text(a, R.id.title_tv));
        type(a, R.id.phone_edt, "13900000002");
        tap(a, R.id.get_code_tv);
        type(a, R.id.code_edt, lastCode());
        type(a, R.id.password_edt, "reset888");
        type(a, R.id.re_password_edt, "reset889");
        tap(a, R.id.commit_tv);
        // Mismatched passwords are refused before the reset is sent; the screen stays open for the
        // retry.
        assertEquals("密码不一致", toast());
        type(a, R.id.re_password_edt, "reset888");
        tap(a, R.id.commit_tv);
        assertTrue(a.isFinishing());
        // The store keeps the new password exactly as typed.
        assertEquals("reset888", user("13900000002").get("password"));
    }

    /** No carrier here, so one-click login falls back to the screen's own buttons and says why. */
    @Test
    public void oneClickLoginFallsBack() {
        PhoneLoginActivity a = open(PhoneLoginActivity.class);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_login).getVisibility());
        // Here the login screen shows its own button panel and hides the video panel.
        assertEquals(View.GONE, a.findViewById(R.id.cl_video).getVisibility());
        tap(a, R.id.one_login_ll);
        assertEquals("请先勾选用户协议", toast());
        agree(a);
        tap(a, R.id.one_login_ll);
        // The agreement check comes before the mobile-data check: before ticking, the toast asks
        // for the agreement; after ticking, it asks for mobile data, and no user id is saved.
        assertEquals("请开启移动数据流量", toast());
        assertEquals("", sp("user_id"));
    }

    /** WeChat sign-in says what is missing; the bind-phone screen registers and logs in the WeChat user. */
    @Test
    public void weChatLoginAndBindPhone() {
        PhoneLoginActivity home = open(PhoneLoginActivity.class);
        agree(home);
        tap(home, R.id.WeChat_login_ll);
        // With package com.tencent.mm missing, the tap stops at the not-installed toast;
        // installing a bare package entry passes that check, and authorisation then fails.
        assertEquals("未安装微信客户端", toast());
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        tap(home, R.id.WeChat_login_ll);
        assertEquals("授权失败", toast());

        // the screen the login opens when the server does not know the WeChat id (errcode 450)
        Intent bind = new Intent(home, WeChatBandPhoneActivity.class).putExtra("wx_id", "wx-union-1")
                .putExtra("screen_name", "微信老张").putExtra("gender", "男").putExtra("profile_image_url", "");
        // Opens the bind screen directly with the extras the login screen would pass;
        // profile_image_url is left empty.
        WeChatBandPhoneActivity a = open(WeChatBandPhoneActivity.class, bind);
        type(a, R.id.phone_edt, "13500000004");
        tap(a, R.id.get_code_tv);
        type(a, R.id.code_edt, lastCode());
        tap(a, R.id.commit_tv);
        assertTrue(a.isFinishing());
        // The bind screen finishes with result code 4, the value replayed into the home screen
        // below.
        assertEquals(4, shadowOf(a).getResultCode());
        Map<String, Object> u = user("13500000004");
        assertEquals("wx-union-1", u.get("wx_id"));
        assertEquals("微信老张", u.get("username"));
        // The user id saved locally is the one the store gave the new row.
        assertEquals(Store.text(u.get("user_id")), sp("user_id"));
        // Replaying request and result code 4 makes the phone-login screen log the new user into
        // chat and close.
        shadowOf(home).callOnActivityResult(4, 4, new Intent());
        StandInRunner.waitFor(home::isFinishing);
        assertEquals("u13500000004", EMClient.getInstance().getCurrentUser());
    }
}
