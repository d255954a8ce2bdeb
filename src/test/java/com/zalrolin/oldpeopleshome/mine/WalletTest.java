/*
 * Walks the all-in-one card screens with user 1, and with user 3 for the short-points case,
 * against the StandIn store. Each test logs in, opens a screen, taps and types as a user, then
 * checks both the screen and the rows the store holds afterwards. merchantScans plays the merchant
 * side by inserting an unpaid merchant order and posting the matching MerchantPayInfo event. card
 * and recharge build, from the stored user row, the Balance extra the recharge screen expects.
 * Money comes back as strings such as 1280.00, while statuses go through Store.num and are
 * compared as long values.
 */
package com.zalrolin.oldpeopleshome.mine;

import static com.zalrolin.oldpeopleshome.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import com.alipay.sdk.app.PayTask;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.*;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MerchantPayInfo;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import java.util.List;
import java.util.Map;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import standin.StandIn;
import standin.Store;

/**
 * The all-in-one card (records, pay code paid at a merchant, unbind and bind again); a transfer to a
 * friend whose fee the pay SDK leaves unpaid, seen and cancelled; points turned into balance, or bought (unpaid).
 */
@RunWith(StandInRunner.class)
public class WalletTest {
    /** A merchant scans the user's pay code: its order (as the merchant's system stores it) and the message the app gets. */
    static MerchantPayInfo merchantScans(String sn, String money) {
        // The order row is inserted before the event is posted so the later pay step finds it by
        // order_sn; status 0 is the unpaid state that the payment test sees turn to 1.
        StandIn.store().insert("merchant_orders", "merchant_order_id", Store.row("order_sn", sn, "user_id", 1, "merchant_id", 7,
                "merchant_name", "乐康药房", "money", money, "is_need", 1, "status", 0));
        MerchantPayInfo info = new MerchantPayInfo();
        info.setOrder_sn(sn);
        info.setMoney(money);
        info.setWithout_money(money);
        info.setMerchant_id("7");
        info.setIs_need(1);
        info.setType(2);
        info.setTitle("乐康药房");
        // The tag string has to match the one the app subscribes with; the settle that follows
        // lets the confirm dialog appear before the caller taps it.
        org.simple.eventbus.EventBus.getDefault().post(info, "MerchantPayInfo");
        settle();
        return info;
    }

    @Test
    public void recordsPayCodeAndMerchantPayment() {
        login(1);
        ConsumptionRecordActivity card = open(ConsumptionRecordActivity.class);
        // User 1's stored card has balance 1280.00 and card number 8801000001, shown with a NO:
        // prefix.
        assertEquals("1280.00", text(card, R.id.mBalance_tv));
        assertEquals("NO:8801000001", text(card, R.id.car_No_id_tv));
        RecyclerView rv = card.findViewById(R.id.mRecyclerView);
        // Three rows show under the default tab, and the first is a refund credited with a plus
        // sign; the recharge tab has two rows.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("【退单】乐康药房", text(row(rv, 0), R.id.title_tv));
        assertEquals("+120.00", text(row(rv, 0), R.id.item_money_tv));
        // Tapping a record tab reloads the same RecyclerView, so rv stays usable across tabs.
        tap(card, R.id.recharge_record_rl);
        assertEquals(2, rv.getAdapter().getItemCount());
        tap(card, R.id.transfer_record_rl);
        assertEquals("收到13700000003的转账", text(row(rv, 0), R.id.title_tv));

        tap(card, R.id.show_code_tv);
        // Showing the pay code stores exactly one pay_codes row for the user and draws the code
        // into the dialog's ImageView.
        assertEquals(1, StandIn.store().where("pay_codes", "user_id", 1).size());
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.code_img_iv)).getDrawable());

        merchantScans("MP1001", "58.50");
        tapDialog(R.id.dialog_commit_tv);
        payPassword("111111");
        // A wrong password is refused with a toast; the next payPassword call types into the
        // latest pay dialog again.
        assertEquals("支付密码错误", toast());
        payPassword("123456");
        // 1280.00 minus 58.50 gives 1221.50, and the merchant order moves from status 0 to 1.
        assertEquals("1221.50", user(1).get("balance"));
        assertEquals(1L, Store.num(StandIn.store().find("merchant_orders", "order_sn", "MP1001").get("status")));
        // The success screen is started from the card screen, so next reads the card activity's
        // started intents.
        CodePaySuccessActivity ok = next(card, CodePaySuccessActivity.class);
        assertEquals("¥58.50", text(ok, R.id.money_tv));
        tap(card, R.id.consumption_record_rl);
        // After switching tabs, the new debit is the first consumption row, signed negative.
        assertEquals("-58.50", text(row(rv, 0), R.id.item_money_tv));

        // user(1) returns the live store row, so writing 10.00 here puts the balance below 58.50
        // and the next payment must fail.
        user(1).put("balance", "10.00");
        merchantScans("MP1002", "58.50");
        tapDialog(R.id.dialog_commit_tv);
        payPassword("123456");
        CodePayFailActivity fail = next(card, CodePayFailActivity.class);
        assertEquals("余额不足，支付失败!", text(fail, R.id.fail_tv));
        tap(fail, R.id.complaint_tv);
        // The complaint screen is opened from the failure screen; its stored row carries the
        // failed order's sn and merchant 7 from merchantScans.
        ComplaintActivity complain = next(fail, ComplaintActivity.class);
        type(complain, R.id.content_edt, "余额不足时商家仍反复扫码");
        tap(complain, R.id.commit_tv);
        List<Map<String, Object>> c = StandIn.store().where("complaints", "user_id", 1);
        assertEquals("MP1002", c.get(0).get("order_sn"));
        assertEquals("7", Store.text(c.get(0).get("merchant_id")));
    }

    @Test
    public void unbindAndBindAgain() {
        login(1);
        ConsumptionRecordActivity card = open(ConsumptionRecordActivity.class);
        // right_tv unbinds after the confirm dialog: is_bind goes to 0 in the store and in
        // SPUtils, while the card row keeps its 1280.00.
        tap(card, R.id.right_tv);
        tapDialog(R.id.dialog_commit_tv);
        Map<String, Object> u = user(1);
        assertEquals("0", u.get("is_bind"));
        assertEquals("1280.00", StandIn.store().find("cards", "card_no", "8801000001").get("balance"));
        assertEquals("0", SPUtils.INSTANCE.get(RuntimeEnvironment.getApplication(), "is_bind", ""));
        EntityCardActivity entity = next(card, EntityCardActivity.class);

        tap(entity, R.id.binding_tv);
        BindingCodeActivity bind = next(entity, BindingCodeActivity.class);
        type(bind, R.id.code_id_edt, "8801000001");
        type(bind, R.id.Identity_card_edt, "110101195203150099");
        tap(bind, R.id.commit_tv);
        // The first ID number does not match card 8801000001, so is_bind stays 0; the dialog it
        // leaves is dismissed before the second try.
        assertEquals("0", u.get("is_bind"));
        ShadowDialog.getLatestDialog().dismiss();
        type(bind, R.id.Identity_card_edt, "110101195203150011");
        tap(bind, R.id.commit_tv);
        tapDialog(R.id.dialog_commit_tv);
        // With the matching ID the card is bound again, and the user's balance is back to the
        // card's 1280.00.
        assertEquals("1", u.get("is_bind"));
        assertEquals("1280.00", u.get("balance"));
        // back hands BindingCodeActivity's result to the entity screen, which then stores is_bind
        // 1, finishes, and opens the card screen again.
        back(entity, bind);
        assertEquals("1", SPUtils.INSTANCE.get(RuntimeEnvironment.getApplication(), "is_bind", ""));
        assertTrue(entity.isFinishing());
        next(entity, ConsumptionRecordActivity.class);
    }

    @Test
    public void transferPayFeeSeeAndCancel() {
        login(1);
        ConsumptionRecordActivity card = open(ConsumptionRecordActivity.class);
        tap(card, R.id.one_card_transfer_cl);
        ConsumptionRecordTransferActivity t = next(card, ConsumptionRecordTransferActivity.class);
        type(t, R.id.edit_phone, "13700000003");
        type(t, R.id.edit_card, "8801000009");
        type(t, R.id.edit_transfer_amount, "200");
        // The fee is shown before sending: 200 × 0.6% = 1.20 yuan.
        assertEquals("1.20元(转账费率0.6%)", text(t, R.id.transfer_rate_tv));
        tap(t, R.id.transfer_now);
        // A phone number paired with another user's card is refused before any payment.
        assertEquals("收款人手机号与卡号不匹配", toast());

        type(t, R.id.edit_card, "8801000003");
        type(t, R.id.edit_content, "给妈妈的生活费");
        tap(t, R.id.transfer_now);
        payPassword("123456");
        // The first card_transfers row from user 1 has amount 200.00, fee 1.20 and status 0 (fee
        // unpaid). The 200.00 is already taken from the balance, which goes from 1280.00 to
        // 1080.00.
        Map<String, Object> sent = StandIn.store().where("card_transfers", "from_user_id", 1).get(0);
        assertEquals("200.00", sent.get("amount"));
        assertEquals("1.20", sent.get("service_charge"));
        assertEquals(0L, Store.num(sent.get("status")));
        assertEquals("1080.00", user(1).get("balance"));

        ConsumptionRecordPayActivity pay = next(t, ConsumptionRecordPayActivity.class);
        assertEquals("本次转账需支付1.20元手续费", text(pay, R.id.tv_zhifu));
        // PayTask.ORDERS records each order string handed to the pay SDK, so waiting for it to
        // grow shows the Alipay call was made.
        int before = PayTask.ORDERS.size();
        tap(pay, R.id.cl_zfb);
        tap(pay, R.id.pay_immediately);
        StandInRunner.waitFor(() -> PayTask.ORDERS.size() > before);
        settle();
        Map<String, Object> fee = StandIn.store().where("fee_orders", "order_sn", sent.get("order_sn")).get(0);
        assertEquals("1.20", fee.get("money"));
        // sent is the live store row, so a status still at 0 shows the fee order was only created,
        // not paid.
        assertEquals(0L, Store.num(sent.get("status")));

        tap(card, R.id.transfer_record_rl);
        RecyclerView rv = card.findViewById(R.id.mRecyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = row(rv, 0);
        assertEquals("转账给13700000003", text(row, R.id.title_tv));
        // The unpaid-fee marker is visible on the transfer row.
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_paid).getVisibility());
        tap(row);
        ConsumptionRecordPayDetailsActivity detail = next(card, ConsumptionRecordPayDetailsActivity.class);
        assertEquals("手续费待支付", text(detail, R.id.tv_pay_title));
        assertEquals("给妈妈的生活费", text(detail, R.id.tv_remark));
        tap(detail, R.id.cancel_transfer);
        // Cancelling sets status 2 and returns the 200.00, so the balance is back to 1280.00.
        assertEquals(2L, Store.num(sent.get("status")));
        assertEquals("1280.00", user(1).get("balance"));
    }

    /** The card as the card page hands it on (user/get_my_card). */
    static Balance card(long userId) {
        // Builds the Balance from the stored user row; card_status goes through Store.num and is
        // cut to int.
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        Balance b = new Balance();
        b.setBalance(Store.text(u.get("balance")));
        b.setVirtual(Store.text(u.get("card_no")));
        b.setScore(Store.text(u.get("score")));
        b.setCardStatus((int) Store.num(u.get("card_status")));
        return b;
    }

    static RechargeCarActivity recharge(long userId) {
        // The Balance travels to the recharge screen under the extra key "Balance".
        return open(RechargeCarActivity.class, new Intent(RuntimeEnvironment.getApplication(), RechargeCarActivity.class)
                .putExtra("Balance", card(userId)));
    }

    @Test
    public void pointsBecomeBalance() {
        login(1);
        RechargeCarActivity a = recharge(1);
        assertEquals("可用积分  350", text(a, R.id.canUse_score_tv));
        type(a, R.id.recharge_money_edt, "100");
        tap(a, R.id.pay_nextTep_tv);
        tapDialog(R.id.dialog_commit_tv);
        Map<String, Object> u = user(1);
        // 100 points become 100.00 balance: 1280.00 + 100 = 1380.00, and 350 − 100 = 250 points,
        // with a matching record at the end of card_records.
        assertEquals("1380.00", u.get("balance"));
        assertEquals("250", u.get("score"));
        List<Map<String, Object>> records = StandIn.store().where("card_records", "user_id", 1);
        assertEquals("积分充值", records.get(records.size() - 1).get("payment_type_name"));
        assertEquals("100.00", records.get(records.size() - 1).get("actual_amount"));
        PayAccountSucceseActitity done = next(a, PayAccountSucceseActitity.class);
        assertEquals("¥100", text(done, R.id.carmoney_tv));
    }

    @Test
    public void tooFewPointsOffersBuyingPoints() {
        login(3);
        RechargeCarActivity a = recharge(3);
        type(a, R.id.recharge_money_edt, "100");
        tap(a, R.id.pay_nextTep_tv);
        tapDialog(R.id.dialog_commit_tv);
        // User 3 has 80 points, fewer than the 100 asked for, so the score stays 80 and the screen
        // for buying points opens.
        assertEquals("80", user(3).get("score"));
        PayAccountManagerActivity buy = next(a, PayAccountManagerActivity.class);
        assertEquals("可用积分  80", text(buy, R.id.score_tv));
        int before = PayTask.ORDERS.size();
        type(buy, R.id.money_edt, "50");
        tap(buy, R.id.pay_immediately);
        // The pay SDK's reply arrives asynchronously, so the test waits for the failure toast; the
        // score order is left at status 0.
        StandInRunner.waitFor(() -> "支付失败".equals(toast()));
        assertEquals("支付失败", toast());
        assertEquals(before + 1, PayTask.ORDERS.size());
        Map<String, Object> order = StandIn.store().where("score_orders", "user_id", 3).get(0);
        assertEquals("50.00", order.get("money"));
        assertEquals(0L, Store.num(order.get("status")));
        // The order string sent to the SDK contains the score order's out_trade_no, which ties the
        // SDK call to the stored row.
        assertTrue(PayTask.ORDERS.get(before).contains(Store.text(order.get("out_trade_no"))));
        assertEquals("80", user(3).get("score"));
    }
}
