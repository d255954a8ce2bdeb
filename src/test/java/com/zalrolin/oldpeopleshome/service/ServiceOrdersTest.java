/*
 * Works through user 1's service-order list, using each action an order offers. The newest, unpaid
 * order is sent to payment and then cancelled. The in-service order shows its remaining visits,
 * code and venue, opens a map, is rated and is refunded. Both detail screens come from taps on
 * rows of the one hosted list, so row 0 is order 3 and row 2 is order 1. The order helper finds
 * the row again on every call, so each check sees what the last action wrote.
 */
package com.zalrolin.oldpeopleshome.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.ServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.OldServiseFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.CommentActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeBaiDuMapActivity;
import com.zalrolin.oldpeopleshome.view.StarBar;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import standin.StandIn;
import standin.Store;

/** My service orders (Mine, 服务订单): pay or cancel the unpaid one; the paid one's venue map, rating and refund. */
@RunWith(StandInRunner.class)
public class ServiceOrdersTest {
    /**
     * Looks up a sever_orders row by sever_order_id on each call rather than holding one fetched
     * earlier.
     */
    private static Map<String, Object> order(long id) {
        return StandIn.store().find("sever_orders", "sever_order_id", id);
    }

    @Test
    public void payCancelMapRateAndRefund() {
        Ui.login(1);
        FragmentActivity host = Ui.host(new OldServiseFragment());
        RecyclerView rv = host.findViewById(R.id.mRecyclerView);
        // Three orders, newest first, which puts unpaid order 3 in row 0 and the in-service order
        // in row 2.
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("日间托老|待支付|80.00", Ui.text(Ui.row(rv, 0), R.id.item_name_tv) + "|" + Ui.text(Ui.row(rv, 0), R.id.status_tv) + "|"
                + Ui.text(Ui.row(rv, 0), R.id.item_money_tv)); // newest first
        assertEquals("服务中", Ui.text(Ui.row(rv, 2), R.id.status_tv));
        Ui.tap(Ui.row(rv, 0));
        ServiseOrderDetailActivity o = Ui.next(host, ServiseOrderDetailActivity.class);
        Ui.tap(o, R.id.pay_money_tv);
        // The pay intent is read directly instead of through Ui.next, so no pay screen is built
        // and the detail stays in use for the cancel that follows.
        Intent pay = shadowOf(o).getNextStartedActivity();
        assertEquals(NewPayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("S19800000003 80.0", pay.getStringExtra("order_sn") + " " + pay.getDoubleExtra("countMoney", 0));
        Ui.tap(o, R.id.cancle_order_tv);
        // Cancelling needs the confirm dialog's commit. After it, the row's status is -1 and the
        // detail's right-hand label reads as cancelled.
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals(-1L, Store.num(order(3).get("order_status")));
        assertEquals("已取消", Ui.text(o, R.id.right_tv));

        Ui.tap(Ui.row(rv, 2));
        ServiseOrderDetailActivity p = Ui.next(host, ServiseOrderDetailActivity.class);
        // Three fields at once: the visits left (2), the verification code and the venue address.
        assertEquals("剩余2次|81736402|地址:上海市徐汇区漕溪北路200号", Ui.text(p, R.id.orderType_tv) + "|" + Ui.text(p, R.id.code_content_tv) + "|" + Ui.text(p, R.id.host_adress_tv));
        Ui.tap(p, R.id.address_iv);
        OldHomeBaiDuMapActivity map = Ui.next(p, OldHomeBaiDuMapActivity.class);
        Ui.tap(map, R.id.house_address_tv);
        assertEquals("服务地图", Ui.text(map, R.id.title_tv));
        // The navigation link carries the venue's latitude, longitude and address, in that order.
        assertTrue(shadowOf(map).getNextStartedActivity().getData().toString().startsWith("http://uri.amap.com/navigation?to=31.19,121.44,上海市徐汇区漕溪北路200号"));
        Ui.tap(p, R.id.comment_tv);
        CommentActivity c = Ui.next(p, CommentActivity.class);
        ((StarBar) c.findViewById(R.id.starBar)).setStarMark(5);
        Ui.type(c, R.id.comment_content_edt, "护士很专业，量得很仔细。");
        Ui.tap(c, R.id.commit_tv);
        assertEquals("评价成功", Ui.toast());
        Map<String, Object> review = StandIn.store().where("sever_comments", "order_id", 1).get(0);
        assertEquals("10 护士很专业，量得很仔细。", review.get("s_grade") + " " + review.get("s_message"));
        // Saving a review also marks the order as evaluated.
        assertTrue((Boolean) order(1).get("is_evaluate"));
        // Ui.back asserts that the comment screen is finishing and hands its result code and
        // intent to the detail that started it.
        Ui.back(p, c);
        Ui.tap(p, R.id.right_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        // After the confirm dialog, status 2 and a refund label mark the refund requested.
        assertEquals(2L, Store.num(order(1).get("order_status")));
        assertEquals("60.00", order(1).get("refund_money")); // both visits unused
        assertEquals("退款中", Ui.text(p, R.id.right_tv));
    }
}
