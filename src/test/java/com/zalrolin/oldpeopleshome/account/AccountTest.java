package com.zalrolin.oldpeopleshome.account;

import static com.zalrolin.oldpeopleshome.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.webkit.WebView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.login.AgreementActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;

import com.hyphenate.chat.EMClient;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PasswordLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.AddressManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.SettingCentreActivity;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

/** Agreement pages, forced re-login, log out, the update reminder. */
@RunWith(StandInRunner.class)
public class AccountTest {
    static String page(AgreementActivity a) {
        // Reads the HTML passed to the last loadDataWithBaseURL call on the window's first
        // WebView; if no such call was made, the shadow has no record and reading .data fails.
        return shadowOf(all(a.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadDataWithBaseURL().data;
    }

    /** Logs in through the app's password login, as the user does. */
    static void signIn(String mobile, String password) {
        loggedOut();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        PasswordLoginActivity a = open(PasswordLoginActivity.class);
        type(a, R.id.phone_edt, mobile);
        type(a, R.id.password_edt, password);
        tap(a, R.id.agreement_isChecked_ck);
        tap(a, R.id.login_tv);
        // Success means the login screen finishes within the ten seconds waitFor allows; a refused
        // login keeps it open and fails here.
        assertTrue(StandInRunner.waitFor(a::isFinishing));
    }

    /** The same account logs in on another phone (a request of its own to the server). */
    static void loginElsewhere(String mobile, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://admin.app-backend.example/public/index.php/api/Login/pwdLogin").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // device=other marks this as the second phone; the check looks for errcode 200 in the raw
        // JSON text, not in a parsed value.
        c.getOutputStream().write(("mobile=" + mobile + "&password=" + password + "&device=other").getBytes(StandardCharsets.UTF_8));
        assertTrue(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8).contains("\"errcode\":200"));
    }

    /** The account logged in elsewhere; the next request of this phone is refused (303) and the app asks to log in again. */
    @Test
    public void forcedReloginAfterLoginElsewhere() throws Exception {
        signIn("13800000001", "123456");
        // The token stored on this phone before the second login; the server's user row must then
        // hold a different one, so this phone's token is stale.
        String mine = sp("access_token");
        loginElsewhere("13800000001", "123456");
        assertNotEquals(mine, user("13800000001").get("access_token"));

        SettingCentreActivity s = open(SettingCentreActivity.class);
        // Opening the address list makes the first request with the stale token; the refusal takes
        // the app through AddressManagerActivity, which finishes, on to OtherLoginActivity.
        tap(s, R.id.address_rl);
        AddressManagerActivity list = next(s, AddressManagerActivity.class);
        assertTrue(list.isFinishing());
        OtherLoginActivity other = next(list, OtherLoginActivity.class);
        // The session is already cleared once the relogin screen shows: empty user id and token,
        // and no chat user.
        assertEquals("", sp("user_id"));
        assertEquals("", sp("access_token"));
        assertNull(EMClient.getInstance().getCurrentUser());
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        tap(d.findViewById(R.id.commit_tv));
        assertTrue(other.isFinishing());
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(other).getNextStartedActivity().getComponent().getClassName());
    }

    /** 退出登录 in the settings centre ends the session here and on the chat server. */
    @Test
    public void logOut() {
        signIn("13900000002", "abc123456");
        SettingCentreActivity s = open(SettingCentreActivity.class);
        assertEquals("李秀英", text(s, R.id.name_tv));
        tap(s, R.id.out_login);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // Cancelling the first confirmation keeps the session, so user id 2 is still stored.
        tap(d.findViewById(R.id.dialog_cancle_tv));
        assertEquals("2", sp("user_id"));
        tap(s, R.id.out_login);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit_tv));
        assertEquals("退出成功", toast());
        assertTrue(s.isFinishing());
        assertEquals("", sp("user_id"));
        assertEquals("", sp("hx_username"));
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    /** The login screen's 用户协议 and 隐私政策, and a home's government grade, as the server keeps them. */
    @Test
    public void readAgreementPages() {
        loggedOut();
        PhoneLoginActivity login = open(PhoneLoginActivity.class);
        tap(login, R.id.agreement_tv);
        AgreementActivity a = next(login, AgreementActivity.class);
        assertEquals("用户协议", text(a, R.id.title_tv));
        assertTrue(page(a).contains("颐年用户协议"));
        tap(login, R.id.privacy_policy_tv);
        a = next(login, AgreementActivity.class);
        assertEquals("隐私政策", text(a, R.id.title_tv));
        assertTrue(page(a).contains("颐年隐私政策"));

        // The grade page is opened with a session in place; isGov_grade switches AgreementActivity
        // from agreement text to the grade of the home with gov_id 4.
        login(1);
        a = open(AgreementActivity.class, new Intent(RuntimeEnvironment.getApplication(), AgreementActivity.class)
                .putExtra("isGov_grade", true).putExtra("gov_id", "4"));
        assertEquals("政府评级简介", text(a, R.id.title_tv));
        assertTrue(page(a).contains("四星级"));
    }

    /** The server announces a newer version; the home screen offers it and opens the store page. */
    @Test
    public void updateReminder() {
        java.util.Map<String, Object> c = StandIn.store().find("configs", "name", "android_update_reminder");
        c.put("describe", "1.8.0：新增长者模式语音播报");
        // The stored reminder row is edited in place before the home screen loads, so the home
        // screen's request returns this text and version map.
        c.put("version_number", java.util.Map.of("1", "180"));
        login(1);
        Activity home = open(NewHomeActivity.class);
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("1.8.0：新增长者模式语音播报", ((TextView) d.findViewById(R.id.tv_msg)).getText().toString());
        // The right button starts an ACTION_VIEW intent whose data ends with the app's package
        // name, and the home screen finishes.
        tap(d.findViewById(R.id.tv_right));
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("pkgname=com.zalrolin.oldpeopleshome"));
        assertTrue(home.isFinishing());
    }
}
