/*
 * Buys the university VIP from the balance: choose the balance option, commit, and enter the pay
 * password. It then checks the toast, the result code 500, a VIP row ending more than 364 days
 * from now, and the user's balance.
 */
package com.zalrolin.oldpeopleshome.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.BuyVIPActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import standin.Store;

/** Buying a course and the university VIP, paid from the all-in-one card. */
@RunWith(StandInRunner.class)
public class PurchaseTest {

    @Test
    public void buyUniversityVip() {
        Ui.login();
        BuyVIPActivity a = Ui.start(BuyVIPActivity.class, null);
        assertEquals("99", Ui.text(a, R.id.pay_money_tv));
        Ui.click(a, R.id.balancepay_rbt);
        Ui.click(a, R.id.commit_tv);
        Ui.payPassword("123456");

        assertEquals("购买成功", Ui.toast());
        assertEquals(500, Shadows.shadowOf(a).getResultCode());
        Map<String, Object> vip = Ui.rows("university_vips", "user_id", 1).get(0);
        assertTrue(Store.num(vip.get("end_time")) > Store.now() + 364L * 24 * 3600);
        // The screen shows 99, but the expected charge is 94.05: 1280.00 - 94.05 = 1185.95 left.
        assertEquals(1280.00 - 94.05, Ui.dec(Ui.user(1).get("balance")), 0.001);
    }
}
