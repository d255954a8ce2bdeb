/*
 * Checks the account screens against the store: profile edits saved to the users row and to
 * SPUtils, a two-step phone rebind with SMS codes, a pay password, cache clearing with the version
 * screen, and feedback. Each test logs in a user and opens its screen directly. lastCode reads the
 * newest sms_codes row, so a get_code tap must come before each lastCode call, or the test types
 * an older code.
 */
package com.zalrolin.oldpeopleshome.mine;

import static com.zalrolin.oldpeopleshome.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.*;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import standin.StandIn;
import standin.Store;

/**
 * Edit the profile; change the bound phone (old number's code, then the new number's); set the pay
 * password; settings clear the cache and show the version; feedback reaches the server.
 */
@RunWith(StandInRunner.class)
public class AccountTest {
    @Test
    public void editAndSaveProfile() {
        login(1);
        PersonCentreActivity a = open(PersonCentreActivity.class);
        assertEquals("王建国", text(a, R.id.nickName_tv));
        // The bound mobile 13800000001 is shown masked, keeping the first three and last four
        // digits.
        assertEquals("138****0001", text(a, R.id.phone_tv));

        tap(a, R.id.update_nickName_rl);
        // The nickname dialog is the latest dialog shown; its field is filled before the dialog's
        // commit is tapped.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.EditText) d.findViewById(R.id.name_edt)).setText("老王");
        tapDialog(R.id.dialog_commit_tv);
        assertEquals("老王", text(a, R.id.nickName_tv));

        tap(a, R.id.update_sex_rl);
        // Position 1 of the sex wheel shows 女 on screen and is saved as sex 2, as the store check
        // below expects.
        spin(a, 0, 1);
        tap(a, R.id.tv_finish);
        assertEquals("女", text(a, R.id.sex_tv));

        tap(a, R.id.update_data_rl);
        spin(a, 0, 1950);
        tap(a, R.id.tv_finish);
        // Only the first four characters of the age field are compared, since the field carries
        // more than the year picked.
        assertEquals("1950", text(a, R.id.age_tv).substring(0, 4));

        type(a, R.id.sign_edt, "天天开心");
        ((android.widget.CheckBox) a.findViewById(R.id.is_show_info_ck)).setChecked(false);
        tap(a, R.id.tv_save);

        Map<String, Object> u = user(1);
        assertEquals("老王", u.get("username"));
        assertEquals(2L, Store.num(u.get("sex")));
        assertEquals("天天开心", u.get("sign"));
        // The show-info box was unchecked before saving, yet the stored is_show is expected to be
        // 1; after the reload the box is still unchecked.
        assertEquals(1L, Store.num(u.get("is_show")));
        // birthday is kept in seconds; multiplied by 1000 into milliseconds, it formats to the
        // year 1950.
        assertEquals("1950", new java.text.SimpleDateFormat("yyyy").format(Store.num(u.get("birthday")) * 1000L));
        // the screen reads the user back and keeps it where the other screens read it
        assertEquals("老王", SPUtils.INSTANCE.get(RuntimeEnvironment.getApplication(), "username", ""));
        assertEquals("老王", text(a, R.id.nickName_tv));
        assertFalse(((android.widget.CheckBox) a.findViewById(R.id.is_show_info_ck)).isChecked());
    }

    /** The SMS code the stand-in issued last, as the user reads it on the phone. */
    static String lastCode() {
        List<Map<String, Object>> codes = StandIn.store().table("sms_codes");
        // Fails with a message when no code has been issued, instead of indexing into an empty
        // table.
        assertTrue("no SMS sent", !codes.isEmpty());
        return Store.text(codes.get(codes.size() - 1).get("code"));
    }

    @Test
    public void changeBoundPhone() {
        login(1);
        BandPhoneActivity old = open(BandPhoneActivity.class);
        assertEquals("13800000001", text(old, R.id.phone_tv1));
        tap(old, R.id.get_code_tv);
        // Types a code that cannot match: 000000, or 111111 if the issued code happens to be
        // 000000.
        type(old, R.id.code_edt, "000000".equals(lastCode()) ? "111111" : "000000");
        tap(old, R.id.commit_tv);
        assertEquals("验证码错误", toast());
        type(old, R.id.code_edt, lastCode());
        tap(old, R.id.commit_tv);

        BandNewPhoneActivity fresh = next(old, BandNewPhoneActivity.class);
        type(fresh, R.id.phone_edt, "13900000002");
        tap(fresh, R.id.get_code_tv);
        type(fresh, R.id.code_edt, lastCode());
        tap(fresh, R.id.commit_tv);
        // 13900000002 is the mobile user 2 holds, so binding it is refused as already bound.
        assertEquals("该手机号已被绑定", toast());

        type(fresh, R.id.phone_edt, "13811112222");
        tap(fresh, R.id.get_code_tv);
        type(fresh, R.id.code_edt, lastCode());
        tap(fresh, R.id.commit_tv);
        assertEquals("13811112222", user(1).get("mobile"));
        // The new number must land both in the users row and in SPUtils.
        assertEquals("13811112222", SPUtils.INSTANCE.get(RuntimeEnvironment.getApplication(), "mobile", ""));
    }

    @Test
    public void setPayPassword() {
        login(2);
        PayPassWordManagerActivity a = open(PayPassWordManagerActivity.class);
        assertEquals("13900000002", text(a, R.id.phone_tv));
        tap(a, R.id.get_code_tv);
        type(a, R.id.code_edt, lastCode());
        type(a, R.id.pay_password_edt, "246810");
        type(a, R.id.pay_re_password_edt, "246811");
        tap(a, R.id.commit_tv);
        // Password and confirmation differ in the last digit, so nothing is saved and the mismatch
        // toast shows.
        assertEquals("密码不一致", toast());
        type(a, R.id.pay_re_password_edt, "246810");
        tap(a, R.id.commit_tv);
        assertEquals("246810", user(2).get("pay_pwd"));
        assertTrue(a.isFinishing());
    }

    @Test
    public void clearCacheAndAboutUs() throws Exception {
        login(1);
        SettingActivity a = open(SettingActivity.class);
        File junk = new File(a.getCacheDir(), "img_cache.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            // 2048 bytes make exactly 2.00KB, the size the dialog is expected to report.
            out.write(new byte[2048]);
        }
        tap(a, R.id.clean_cache_rl);
        // Advances the main looper by four seconds, so work the clearing posts within that time
        // runs before the dialog is read.
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("已清除缓存2.00KB", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_tv)).getText().toString());
        assertFalse(junk.exists());

        tap(a, R.id.aboutWe_rl);
        AboutWeActivity about = next(a, AboutWeActivity.class);
        assertEquals("当前版本:1.7.9", text(about, R.id.banben_tv));
    }

    @Test
    public void sendFeedback() {
        login(1);
        SettingActivity s = open(SettingActivity.class);
        tap(s, R.id.feedback_rl);
        FeedbackActivity a = next(s, FeedbackActivity.class);
        tap(a, R.id.commit_tv);
        assertEquals("意见不能为空哦！", toast());
        // An empty submission must not reach the server: the feedbacks table stays empty.
        assertTrue(StandIn.store().table("feedbacks").isEmpty());

        type(a, R.id.content_edt, "字体再大一些就好了");
        tap(a, R.id.commit_tv);
        List<Map<String, Object>> fb = StandIn.store().where("feedbacks", "user_id", 1);
        assertEquals(1, fb.size());
        assertEquals("字体再大一些就好了", fb.get(0).get("content"));
        assertTrue(a.isFinishing());
    }
}
