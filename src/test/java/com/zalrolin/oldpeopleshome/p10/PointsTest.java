package com.zalrolin.oldpeopleshome.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alipay.sdk.app.PayTask;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.PayAccountManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.PayAccountSucceseActitity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.RechargeCarActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Job 106: turn points into card balance; with too few points, buying points is offered (and stays unpaid). */
@RunWith(StandInRunner.class)
public class PointsTest {
    /** The card as the card page hands it on (user/get_my_card). */
    static Balance card(long userId) {
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        Balance b = new Balance();
        b.setBalance(Store.text(u.get("balance")));
        b.setVirtual(Store.text(u.get("card_no")));
        b.setScore(Store.text(u.get("score")));
        b.setCardStatus((int) Store.num(u.get("card_status")));
        return b;
    }

    static RechargeCarActivity open(long userId) {
        return Ui.open(RechargeCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), RechargeCarActivity.class)
                .putExtra("Balance", card(userId)));
    }

    @Test
    public void pointsBecomeBalance() {
        Ui.login(1);
        RechargeCarActivity a = open(1);
        assertEquals("可用积分  350", Ui.text(a, R.id.canUse_score_tv));
        Ui.type(a, R.id.recharge_money_edt, "100");
        Ui.tap(a, R.id.pay_nextTep_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        Map<String, Object> u = StandIn.store().find("users", "user_id", 1);
        assertEquals("1380.00", u.get("balance"));
        assertEquals("250", u.get("score"));
        List<Map<String, Object>> records = StandIn.store().where("card_records", "user_id", 1);
        assertEquals("积分充值", records.get(records.size() - 1).get("payment_type_name"));
        assertEquals("100.00", records.get(records.size() - 1).get("actual_amount"));
        PayAccountSucceseActitity done = Ui.next(a, PayAccountSucceseActitity.class);
        assertEquals("¥100", Ui.text(done, R.id.carmoney_tv));
    }

    @Test
    public void tooFewPointsOffersBuyingPoints() {
        Ui.login(3);
        RechargeCarActivity a = open(3);
        Ui.type(a, R.id.recharge_money_edt, "100");
        Ui.tap(a, R.id.pay_nextTep_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("80", StandIn.store().find("users", "user_id", 3).get("score"));
        PayAccountManagerActivity buy = Ui.next(a, PayAccountManagerActivity.class);
        assertEquals("可用积分  80", Ui.text(buy, R.id.score_tv));
        int before = PayTask.ORDERS.size();
        Ui.type(buy, R.id.money_edt, "50");
        Ui.tap(buy, R.id.pay_immediately);
        StandInRunner.waitFor(() -> "支付失败".equals(Ui.toast()));
        assertEquals("支付失败", Ui.toast());
        assertEquals(before + 1, PayTask.ORDERS.size());
        Map<String, Object> order = StandIn.store().where("score_orders", "user_id", 3).get(0);
        assertEquals("50.00", order.get("money"));
        assertEquals(0L, Store.num(order.get("status")));
        assertTrue(PayTask.ORDERS.get(before).contains(Store.text(order.get("out_trade_no"))));
        assertEquals("80", StandIn.store().find("users", "user_id", 3).get("score"));
    }
}
