package com.zalrolin.oldpeopleshome.p10;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alipay.sdk.app.PayTask;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.ConsumptionRecordActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.ConsumptionRecordPayActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.ConsumptionRecordPayDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.ConsumptionRecordTransferActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Job 105: transfer card balance to a friend, pay the fee (the pay SDK leaves it unpaid), see and cancel the transfer. */
@RunWith(StandInRunner.class)
public class TransferTest {
    @Test
    public void transferPayFeeSeeAndCancel() {
        Ui.login(1);
        ConsumptionRecordActivity card = Ui.open(ConsumptionRecordActivity.class);
        Ui.tap(card, R.id.one_card_transfer_cl);
        ConsumptionRecordTransferActivity t = Ui.next(card, ConsumptionRecordTransferActivity.class);
        Ui.type(t, R.id.edit_phone, "13700000003");
        Ui.type(t, R.id.edit_card, "8801000009");
        Ui.type(t, R.id.edit_transfer_amount, "200");
        assertEquals("1.20元(转账费率0.6%)", Ui.text(t, R.id.transfer_rate_tv));
        Ui.tap(t, R.id.transfer_now);
        assertEquals("收款人手机号与卡号不匹配", Ui.toast());

        Ui.type(t, R.id.edit_card, "8801000003");
        Ui.type(t, R.id.edit_content, "给妈妈的生活费");
        Ui.tap(t, R.id.transfer_now);
        Ui.payPassword("123456");
        Map<String, Object> sent = StandIn.store().where("card_transfers", "from_user_id", 1).get(0);
        assertEquals("200.00", sent.get("amount"));
        assertEquals("1.20", sent.get("service_charge"));
        assertEquals(0L, Store.num(sent.get("status")));
        assertEquals("1080.00", StandIn.store().find("users", "user_id", 1).get("balance"));

        ConsumptionRecordPayActivity pay = Ui.next(t, ConsumptionRecordPayActivity.class);
        assertEquals("本次转账需支付1.20元手续费", Ui.text(pay, R.id.tv_zhifu));
        int before = PayTask.ORDERS.size();
        Ui.tap(pay, R.id.cl_zfb);
        Ui.tap(pay, R.id.pay_immediately);
        StandInRunner.waitFor(() -> PayTask.ORDERS.size() > before);
        Ui.settle();
        Map<String, Object> fee = StandIn.store().where("fee_orders", "order_sn", sent.get("order_sn")).get(0);
        assertEquals("1.20", fee.get("money"));
        assertEquals(0L, Store.num(sent.get("status")));

        Ui.tap(card, R.id.transfer_record_rl);
        RecyclerView rv = card.findViewById(R.id.mRecyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        View row = Ui.row(rv, 0);
        assertEquals("转账给13700000003", Ui.text(row, R.id.title_tv));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_paid).getVisibility());
        row.performClick();
        ConsumptionRecordPayDetailsActivity detail = Ui.next(card, ConsumptionRecordPayDetailsActivity.class);
        assertEquals("手续费待支付", Ui.text(detail, R.id.tv_pay_title));
        assertEquals("给妈妈的生活费", Ui.text(detail, R.id.tv_remark));
        Ui.tap(detail, R.id.cancel_transfer);
        assertEquals(2L, Store.num(sent.get("status")));
        assertEquals("1280.00", StandIn.store().find("users", "user_id", 1).get("balance"));
    }
}
