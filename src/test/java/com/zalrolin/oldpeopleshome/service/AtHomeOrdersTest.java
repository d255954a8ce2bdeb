/*
 * Lists user 1's at-home orders in a host activity. The test then cancels the unpaid order and
 * refunds the paid one from their detail screens. Each action is checked three ways: by the toast,
 * by the order's status in the house_orders table, and by the text on the detail screen, which
 * stays open.
 */
package com.zalrolin.oldpeopleshome.service;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.AtHomeServiseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import standin.StandIn;
import standin.Store;

/** My at-home orders (Mine, orders, 居家养老): the list, a detail, cancelling the unpaid one, 退订 of the paid one. */
@RunWith(StandInRunner.class)
public class AtHomeOrdersTest {
    /**
     * Looks up one row of house_orders by order_id. The test reads the row's status after each
     * action.
     */
    private static Map<String, Object> order(long id) {
        return StandIn.store().find("house_orders", "order_id", id);
    }

    @Test
    public void listDetailCancelAndRefund() {
        Ui.login(1);
        FragmentActivity host = Ui.host(new AtHomeServiseFragment());
        RecyclerView rv = host.findViewById(R.id.mRecyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        View paid = Ui.row(rv, 1); // newest first
        assertEquals("半护理服务|服务中|210.00", Ui.text(paid, R.id.item_name_tv) + "|" + Ui.text(paid, R.id.status_tv) + "|" + Ui.text(paid, R.id.item_money_tv));
        assertEquals("待支付", Ui.text(Ui.row(rv, 0), R.id.status_tv));
        assertEquals("已完成", Ui.text(Ui.row(rv, 2), R.id.status_tv));
        // Row 0 is the unpaid order, which is order 3 in the store. Row 1 is the paid order, which
        // is order 2.
        Ui.tap(Ui.row(rv, 0));
        AtHomeServiseOrderDetailActivity o = Ui.next(host, AtHomeServiseOrderDetailActivity.class);
        assertEquals("待支付|服务人员:李桂芳|¥120.00", Ui.text(o, R.id.status_tv) + "|" + Ui.text(o, R.id.house_user_name_tv) + "|" + Ui.text(o, R.id.order_total_money_tv));
        Ui.tap(o, R.id.cancle_order_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("取消成功", Ui.toast());
        // Cancelling sets the stored status to -1.
        assertEquals(-1L, Store.num(order(3).get("status")));
        assertEquals("已取消", Ui.text(o, R.id.status_tv));
        // The list row is tapped again without refreshing the host. Only the detail screens are
        // checked after each action.
        Ui.tap(Ui.row(rv, 1));
        AtHomeServiseOrderDetailActivity p = Ui.next(host, AtHomeServiseOrderDetailActivity.class);
        assertEquals("服务中|服务人员:赵明|1/2|一卡通", Ui.text(p, R.id.status_tv) + "|" + Ui.text(p, R.id.house_user_name_tv) + "|"
                + Ui.text(p, R.id.code_content_tv) + "|" + Ui.text(p, R.id.pay_type_tv)); // one of two visits left
        Ui.tap(p, R.id.right_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("退订成功", Ui.toast());
        // The refund sets the stored status to 3 and shows 210.00 as the refund amount. The user's
        // balance afterwards reads 1490.00.
        assertEquals(3L, Store.num(order(2).get("status")));
        assertEquals("已退款|退款金额: ¥210.00", Ui.text(p, R.id.status_tv) + "|" + Ui.text(p, R.id.retuen_money_tv)); // the unused visit's share
        assertEquals("1490.00", StandIn.store().find("users", "user_id", 1).get("balance"));
    }
}
