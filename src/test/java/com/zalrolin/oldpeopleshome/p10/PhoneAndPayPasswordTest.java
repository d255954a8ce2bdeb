package com.zalrolin.oldpeopleshome.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.BandNewPhoneActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.BandPhoneActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PayPassWordManagerActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Jobs 95 and 96: change the bound phone (old number's code, then the new number's), set the pay password. */
@RunWith(StandInRunner.class)
public class PhoneAndPayPasswordTest {
    /** The SMS code the stand-in issued last, as the user reads it on the phone. */
    static String lastCode() {
        List<Map<String, Object>> codes = StandIn.store().table("sms_codes");
        assertTrue("no SMS sent", !codes.isEmpty());
        return Store.text(codes.get(codes.size() - 1).get("code"));
    }

    @Test
    public void changeBoundPhone() {
        Ui.login(1);
        BandPhoneActivity old = Ui.open(BandPhoneActivity.class);
        assertEquals("13800000001", Ui.text(old, R.id.phone_tv1));
        Ui.tap(old, R.id.get_code_tv);
        Ui.type(old, R.id.code_edt, "000000".equals(lastCode()) ? "111111" : "000000");
        Ui.tap(old, R.id.commit_tv);
        assertEquals("验证码错误", Ui.toast());
        Ui.type(old, R.id.code_edt, lastCode());
        Ui.tap(old, R.id.commit_tv);

        BandNewPhoneActivity fresh = Ui.next(old, BandNewPhoneActivity.class);
        Ui.type(fresh, R.id.phone_edt, "13900000002");
        Ui.tap(fresh, R.id.get_code_tv);
        Ui.type(fresh, R.id.code_edt, lastCode());
        Ui.tap(fresh, R.id.commit_tv);
        assertEquals("该手机号已被绑定", Ui.toast());

        Ui.type(fresh, R.id.phone_edt, "13811112222");
        Ui.tap(fresh, R.id.get_code_tv);
        Ui.type(fresh, R.id.code_edt, lastCode());
        Ui.tap(fresh, R.id.commit_tv);
        assertEquals("13811112222", StandIn.store().find("users", "user_id", 1).get("mobile"));
        assertEquals("13811112222", SPUtils.INSTANCE.get(RuntimeEnvironment.getApplication(), "mobile", ""));
    }

    @Test
    public void setPayPassword() {
        Ui.login(2);
        PayPassWordManagerActivity a = Ui.open(PayPassWordManagerActivity.class);
        assertEquals("13900000002", Ui.text(a, R.id.phone_tv));
        Ui.tap(a, R.id.get_code_tv);
        Ui.type(a, R.id.code_edt, lastCode());
        Ui.type(a, R.id.pay_password_edt, "246810");
        Ui.type(a, R.id.pay_re_password_edt, "246811");
        Ui.tap(a, R.id.commit_tv);
        assertEquals("密码不一致", Ui.toast());
        Ui.type(a, R.id.pay_re_password_edt, "246810");
        Ui.tap(a, R.id.commit_tv);
        assertEquals("246810", StandIn.store().find("users", "user_id", 2).get("pay_pwd"));
        assertTrue(a.isFinishing());
    }
}
