package com.zalrolin.oldpeopleshome.p10;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.BindingCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.CodePayFailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.CodePaySuccessActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.ComplaintActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.ConsumptionRecordActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.EntityCardActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MerchantPayInfo;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Job 104: the all-in-one card: balance and records, pay code paid at a merchant, unbind and bind again. */
@RunWith(StandInRunner.class)
public class CardTest {
    /** A merchant scans the user's pay code: its order (as the merchant's system stores it) and the message the app gets. */
    static MerchantPayInfo merchantScans(String sn, String money) {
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
        org.simple.eventbus.EventBus.getDefault().post(info, "MerchantPayInfo");
        Ui.settle();
        return info;
    }

    @Test
    public void recordsPayCodeAndMerchantPayment() {
        Ui.login(1);
        ConsumptionRecordActivity card = Ui.open(ConsumptionRecordActivity.class);
        assertEquals("1280.00", Ui.text(card, R.id.mBalance_tv));
        assertEquals("NO:8801000001", Ui.text(card, R.id.car_No_id_tv));
        RecyclerView rv = card.findViewById(R.id.mRecyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("【退单】乐康药房", Ui.text(Ui.row(rv, 0), R.id.title_tv));
        assertEquals("+120.00", Ui.text(Ui.row(rv, 0), R.id.item_money_tv));
        Ui.tap(card, R.id.recharge_record_rl);
        assertEquals(2, rv.getAdapter().getItemCount());
        Ui.tap(card, R.id.transfer_record_rl);
        assertEquals("收到13700000003的转账", Ui.text(Ui.row(rv, 0), R.id.title_tv));

        Ui.tap(card, R.id.show_code_tv);
        assertEquals(1, StandIn.store().where("pay_codes", "user_id", 1).size());
        assertNotNull(((ImageView) ShadowDialog.getLatestDialog().findViewById(R.id.code_img_iv)).getDrawable());

        merchantScans("MP1001", "58.50");
        Ui.tapDialog(R.id.dialog_commit_tv);
        Ui.payPassword("111111");
        assertEquals("支付密码错误", Ui.toast());
        Ui.payPassword("123456");
        assertEquals("1221.50", StandIn.store().find("users", "user_id", 1).get("balance"));
        assertEquals(1L, Store.num(StandIn.store().find("merchant_orders", "order_sn", "MP1001").get("status")));
        CodePaySuccessActivity ok = Ui.next(card, CodePaySuccessActivity.class);
        assertEquals("¥58.50", Ui.text(ok, R.id.money_tv));
        Ui.tap(card, R.id.consumption_record_rl);
        assertEquals("-58.50", Ui.text(Ui.row(rv, 0), R.id.item_money_tv));

        StandIn.store().find("users", "user_id", 1).put("balance", "10.00");
        merchantScans("MP1002", "58.50");
        Ui.tapDialog(R.id.dialog_commit_tv);
        Ui.payPassword("123456");
        CodePayFailActivity fail = Ui.next(card, CodePayFailActivity.class);
        assertEquals("余额不足，支付失败!", Ui.text(fail, R.id.fail_tv));
        Ui.tap(fail, R.id.complaint_tv);
        ComplaintActivity complain = Ui.next(fail, ComplaintActivity.class);
        Ui.type(complain, R.id.content_edt, "余额不足时商家仍反复扫码");
        Ui.tap(complain, R.id.commit_tv);
        List<Map<String, Object>> c = StandIn.store().where("complaints", "user_id", 1);
        assertEquals("MP1002", c.get(0).get("order_sn"));
        assertEquals("7", Store.text(c.get(0).get("merchant_id")));
    }

    @Test
    public void unbindAndBindAgain() {
        Ui.login(1);
        ConsumptionRecordActivity card = Ui.open(ConsumptionRecordActivity.class);
        Ui.tap(card, R.id.right_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        Map<String, Object> u = StandIn.store().find("users", "user_id", 1);
        assertEquals("0", u.get("is_bind"));
        assertEquals("1280.00", StandIn.store().find("cards", "card_no", "8801000001").get("balance"));
        assertEquals("0", SPUtils.INSTANCE.get(RuntimeEnvironment.getApplication(), "is_bind", ""));
        EntityCardActivity entity = Ui.next(card, EntityCardActivity.class);

        Ui.tap(entity, R.id.binding_tv);
        BindingCodeActivity bind = Ui.next(entity, BindingCodeActivity.class);
        Ui.type(bind, R.id.code_id_edt, "8801000001");
        Ui.type(bind, R.id.Identity_card_edt, "110101195203150099");
        Ui.tap(bind, R.id.commit_tv);
        assertEquals("0", u.get("is_bind"));
        ShadowDialog.getLatestDialog().dismiss();
        Ui.type(bind, R.id.Identity_card_edt, "110101195203150011");
        Ui.tap(bind, R.id.commit_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("1", u.get("is_bind"));
        assertEquals("1280.00", u.get("balance"));
        Ui.back(entity, bind);
        assertEquals("1", SPUtils.INSTANCE.get(RuntimeEnvironment.getApplication(), "is_bind", ""));
        assertTrue(entity.isFinishing());
        Ui.next(entity, ConsumptionRecordActivity.class);
    }
}
