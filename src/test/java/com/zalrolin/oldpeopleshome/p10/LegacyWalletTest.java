package com.zalrolin.oldpeopleshome.p10;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.RadioButton;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.MyVipCarListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.PayVipCarActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.VIPCarDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.VIPCardActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.BillListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.MoneyWithdrawalsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.MyIntegrationActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.WithdrawInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Job 110 (legacy screens Android starts): buy a service VIP card with points; points log, withdrawal and bill. */
@RunWith(StandInRunner.class)
public class LegacyWalletTest {
    @Test
    public void buyAVipCardWithPoints() {
        Ui.login(1);
        VIPCardActivity list = Ui.open(VIPCardActivity.class);
        assertEquals("当前可使用0张", Ui.text(list, R.id.count_tv));
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        Ui.row(rv, 2).performClick();
        VIPCarDetailActivity detail = Ui.next(list, VIPCarDetailActivity.class);
        assertEquals("助餐季卡", Ui.text(detail, R.id.name_tv));
        assertEquals("320元", Ui.text(detail, R.id.total_result_tv));
        Ui.tap(detail, R.id.commit_tv);
        PayVipCarActivity pay = Ui.next(detail, PayVipCarActivity.class);
        ((RadioButton) pay.findViewById(R.id.integral_rbtn)).setChecked(true);
        Ui.tap(pay, R.id.commit_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("50", StandIn.store().find("users", "user_id", 1).get("score"));
        Map<String, Object> order = StandIn.store().where("card_orders", "user_id", 1).get(0);
        assertEquals(1L, Store.num(order.get("status")));

        MyVipCarListActivity mine = Ui.open(MyVipCarListActivity.class);
        RecyclerView mrv = mine.findViewById(R.id.mRecyclerView);
        assertEquals(1, mrv.getAdapter().getItemCount());
        assertEquals("当前可使用1张", Ui.text(Ui.open(VIPCardActivity.class), R.id.count_tv));
    }

    @Test
    public void withdrawPointsAndSeeTheBill() {
        Ui.login(1);
        MyIntegrationActivity points = Ui.open(MyIntegrationActivity.class);
        RecyclerView rv = points.findViewById(R.id.mRecyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        Ui.tap(points, R.id.money_withdrawals_tv);
        MoneyWithdrawalsActivity w = Ui.next(points, MoneyWithdrawalsActivity.class);
        Ui.type(w, R.id.pay_Integration_edt, "400");
        Ui.tap(w, R.id.commit_tv);
        assertEquals("积分不足", Ui.toast());
        Ui.type(w, R.id.pay_Integration_edt, "100");
        Ui.tap(w, R.id.commit_tv);
        Ui.tapDialog(R.id.Alipay_rl);
        WithdrawInfoActivity info = Ui.next(w, WithdrawInfoActivity.class);
        Ui.type(info, R.id.number_edt, "wjg@example.com");
        Ui.type(info, R.id.username_edt, "王建国");
        Ui.tap(info, R.id.commit_tv);
        assertEquals("提现申请成功，请等待审核", Ui.toast());
        List<Map<String, Object>> out = StandIn.store().where("withdrawals", "user_id", 1);
        assertEquals("100", out.get(0).get("score"));
        assertEquals("2", Store.text(out.get(0).get("pay_type")));
        assertEquals("250", StandIn.store().find("users", "user_id", 1).get("score"));

        BillListActivity bill = Ui.open(BillListActivity.class);
        RecyclerView brv = bill.findViewById(R.id.mRecyclerView);
        assertEquals(9, brv.getAdapter().getItemCount());
        assertEquals("积分提现", Ui.text(Ui.row(brv, 0), R.id.title_tv));
        assertEquals("-100", Ui.text(Ui.row(brv, 0), R.id.item_money_tv));
    }
}
