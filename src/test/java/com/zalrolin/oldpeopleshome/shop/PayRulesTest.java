/*
 * Checks the rules the order and pay screens enforce, each time by editing rows in the StandIn
 * store before or between actions. The cases are a purchase limit, an Alipay attempt that leaves
 * the order unpaid, points measured against the points total, and the balance refused when is_bind
 * is "0". Room and service orders are also priced with a card and with the balance rate.
 * payUnpaidOrder() opens the pay screen for the unpaid order through its detail screen. The
 * balances asserted are 1280.00 less the amount paid.
 */
package com.zalrolin.oldpeopleshome.shop;

import android.app.Activity;
import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alipay.sdk.app.PayTask;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OrderInfoDetail;

import android.widget.ListView;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.StandIn;
import standin.Store;

/** The rules the order and pay jobs rest on: purchase limits, channels that leave an order unpaid, points, no card. */
@RunWith(StandInRunner.class)
public class PayRulesTest {

    private static Activity payUnpaidOrder() {
        Activity o = Ui.open("mvp.ui.home.activity.shopping.ShoppingOrderActivity", new Intent().putExtra("order_sn", "G202406030001"));
        // The unpaid order's bottom button is the pay button, so tapping it opens the pay screen.
        Ui.tap(o, R.id.bottom_right_tv);
        return Ui.next(o, "mvp.ui.pay.activity.NewPayOrderActivity");
    }

    @Test
    @SuppressWarnings("unchecked")
    public void purchaseLimitCountsWhatTheUserBought() {
        Ui.login(1);
        // The first line of order 4 is rewritten as two units of goods 3, so the user has already
        // bought up to that goods' limit of 2.
        Map<String, Object> line = ((List<Map<String, Object>>) StandIn.store().find("goods_orders", "order_id", 4).get("goods")).get(0);
        line.put("goods_id", 3);
        line.put("goods_num", 2);
        Activity d = Ui.open("mvp.ui.home.activity.shopping.NewGoodsDetailActivity", new Intent().putExtra("Goods_id", "3"));
        Ui.tap(d, R.id.immediately_buy_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("总共限购2件", Ui.text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_msg));
        // The limit dialog stops the flow, so no confirm screen is started.
        assertEquals(null, org.robolectric.Shadows.shadowOf(d).getNextStartedActivity());
    }

    @Test
    public void alipayLeavesTheOrderUnpaid() {
        Ui.login(1);
        Activity pay = payUnpaidOrder();
        Ui.tap(pay, R.id.alypay_rbtn);
        Ui.tap(pay, R.id.tv_pay);
        // The Alipay task reports a user cancel, and waitFor polls until that toast shows.
        StandInRunner.waitFor(() -> "支付失败：用户取消支付".equals(Ui.toast()));
        assertEquals("支付失败：用户取消支付", Ui.toast());
        // PayTask.ORDERS records the order strings handed to Alipay, and the last one must carry
        // this order's number.
        assertTrue(PayTask.ORDERS.get(PayTask.ORDERS.size() - 1).contains("G202406030001"));
        assertEquals(0L, Store.num(StandIn.store().find("goods_orders", "order_sn", "G202406030001").get("status")));
    }

    @Test
    public void pointsPayWhenEnoughAndNoCardRefusesBalance() {
        Ui.login(1);
        // 100 points fall short of the 209.00 order, so paying by points is refused.
        StandIn.store().find("users", "user_id", 1).put("score", "100");
        Activity pay = payUnpaidOrder();
        Ui.tap(pay, R.id.jifen_rbtn);
        Ui.tap(pay, R.id.tv_pay);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("积分不足", Ui.toast());
        StandIn.store().find("users", "user_id", 1).put("score", "350");
        Ui.tap(pay, R.id.tv_pay);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals(1L, Store.num(StandIn.store().find("goods_orders", "order_sn", "G202406030001").get("status")));
        // With 350 points the order is paid, and 350 - 209 = 141 points remain.
        assertEquals("141", StandIn.store().find("users", "user_id", 1).get("score"));

        // is_bind "0" makes the balance method refuse, and the order is set back to status 0 so
        // its pay screen opens again.
        StandIn.store().find("users", "user_id", 1).put("is_bind", "0");
        StandIn.store().find("goods_orders", "order_sn", "G202406030001").put("status", 0);
        Activity again = payUnpaidOrder();
        Ui.tap(again, R.id.balancepay_rbt);
        Ui.tap(again, R.id.tv_pay);
        assertEquals("暂未开通一卡通，请用其他方式支付", Ui.toast());
    }

    @Test
    public void roomOrderPaidWithACardAndTheBalance() {
        Ui.login(1);
        Activity room = Ui.open("mvp.ui.shenquan.activity.OldHomeOrderDetialActivity", new Intent().putExtra("order_sn", "R21945000002"));
        Ui.tap(room, R.id.pay_money_tv);
        Activity pay = Ui.next(room, "mvp.ui.pay.activity.NewPayOrderActivity");
        assertEquals("¥ 400.00", Ui.screenText(pay, R.id.tv_total_price));
        // Picking a card on PIABJKActivity and coming back gives the pay screen a discount of
        // 360.0.
        Ui.tap(pay, R.id.to_select_count_car_tv);
        Activity pick = Ui.next(pay, "mvp.ui.shenquan.activity.PIABJKActivity");
        ListView cards = pick.findViewById(R.id.oldhome_car_listview);
        Ui.pick(cards, 0);
        Ui.tap(pick, R.id.title_back_imag);
        Ui.tapDialog(R.id.dialog_commit_tv);
        // Ui.back(pay, pick) hands the card screen's result back to the pay screen.
        Ui.back(pay, pick);
        assertEquals("会员卡优惠:¥360.0", Ui.text(pay, R.id.car_money_tv));
        Ui.tap(pay, R.id.balancepay_rbt);
        // 400 - 360 leaves 40, and 38.50 equals (40 - 10) × 0.95 + 10.
        assertEquals("¥ 38.50", Ui.screenText(pay, R.id.tv_total_price));
        Ui.tap(pay, R.id.tv_pay);
        Ui.keypad("123456");
        Map<String, Object> o = StandIn.store().find("room_orders", "order_number", "R21945000002");
        assertEquals(1L, Store.num(o.get("order_status")));
        // The balance falls 1280.00 - 38.50 = 1241.50, and the card's remaining days drop from 12
        // to 8.
        assertEquals("1241.50", StandIn.store().find("users", "user_id", 1).get("balance"));
        assertEquals(8L, Store.num(StandIn.store().find("card_orders", "card_order_id", 1).get("surplus_days")));
    }

    @Test
    public void roomOrderByBalanceThenACardWithNoDiscount() {
        Ui.login(1);
        StandIn.store().table("promotions").get(0).put("discount", 0); // no discount running
        Activity room = Ui.open("mvp.ui.shenquan.activity.OldHomeOrderDetialActivity", new Intent().putExtra("order_sn", "R21945000002"));
        Ui.tap(room, R.id.pay_money_tv);
        Activity pay = Ui.next(room, "mvp.ui.pay.activity.NewPayOrderActivity");
        // Here the balance is chosen before the card, the reverse of the previous test.
        Ui.tap(pay, R.id.balancepay_rbt);
        Ui.tap(pay, R.id.to_select_count_car_tv);
        Activity pick = Ui.next(pay, "mvp.ui.shenquan.activity.PIABJKActivity");
        Ui.pick((ListView) pick.findViewById(R.id.oldhome_car_listview), 0);
        Ui.tap(pick, R.id.title_back_imag);
        Ui.tapDialog(R.id.dialog_commit_tv);
        Ui.back(pay, pick);
        assertEquals("¥ 40.0", Ui.screenText(pay, R.id.tv_total_price)); // 400 - 360 card, the 10 insurance included
    }

    @Test
    public void serviceOrderPaidWithTheBalanceAtThePromotion() {
        Ui.login(1);
        Activity order = Ui.open("mvp.ui.home.activity.servise.ServiseOrderDetailActivity", new Intent().putExtra("order_sn", "S19800000002"));
        Ui.tap(order, R.id.pay_money_tv);
        Activity pay = Ui.next(order, "mvp.ui.pay.activity.NewPayOrderActivity");
        Ui.tap(pay, R.id.balancepay_rbt);
        // 57.00 is the price with the balance rate applied, and the balance afterwards is 1280.00
        // - 57.00 = 1223.00.
        assertEquals("¥ 57.00", Ui.screenText(pay, R.id.tv_total_price));
        Ui.tap(pay, R.id.tv_pay);
        Ui.keypad("123456");
        assertEquals(1L, Store.num(StandIn.store().find("sever_orders", "order_sn", "S19800000002").get("order_status")));
        assertEquals("1223.00", StandIn.store().find("users", "user_id", 1).get("balance"));
    }

    /** The older success page for a room order of 2 persons for 7 days that came with its order detail. */
    @Test
    public void roomOrderSuccessShowsTheDaysAndWhatWasPaid() {
        Ui.login(1);
        OrderInfoDetail d = new OrderInfoDetail();
        d.setPeople_number(2);
        d.setDays(7);
        d.setTotal_money("1400.00");
        Activity ok = Ui.open("mvp.ui.pay.activity.PayOrderSuccessActivity", new Intent().putExtra("isOrderInfoDetail", true)
                .putExtra("OrderInfoDetail", d).putExtra("money", "1400.00").putExtra("finish_actual_money", 1260.0));
        assertEquals("x2人", Ui.text(ok, R.id.room_person_tv));
        assertEquals("x7天", Ui.text(ok, R.id.room_day_tv));
        assertEquals("¥1260.0", Ui.text(ok, R.id.actual_money_tv));
    }
}
