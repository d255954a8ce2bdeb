/*
 * Walks user 1's nursing-home orders from the home screen's "mine" tab into the order manager, and
 * checks how each order's detail screen changes the store. The unpaid order (id 2) stays unpaid
 * after a failed payment and a wrong password, then is cancelled. The paid order (id 1) is rated
 * and then refunded. A second test cuts the network before opening the paid order and checks that
 * tapping refund leaves its label unchanged. order reads a row straight from the store, and
 * openOrder taps a list row and returns the detail screen it starts.
 */
package com.zalrolin.oldpeopleshome.nursinghome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity.OrderManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.OldOrganizationFragment;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.CommentActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeOrderDetialActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.view.StarBar;

import org.junit.Test;
import org.junit.runner.RunWith;


import java.util.Map;

import standin.StandIn;
import standin.Store;

/** My nursing-home orders: the list; the unpaid one is not paid by Alipay nor a wrong password, then cancelled; rate the paid one and refund it. */
@RunWith(StandInRunner.class)
public class MyOrdersTest {
    /**
     * Each call reads the current row again, so assertions made after an action see its effect.
     */
    private static Map<String, Object> order(long id) {
        return StandIn.store().find("room_orders", "room_order_id", id);
    }

    /**
     * Rows are adapter positions; in the list below, position 1 is order 2 and position 2 is order
     * 1.
     */
    private static OldHomeOrderDetialActivity openOrder(FragmentActivity host, RecyclerView rv, int row) {
        Ui.tap(Ui.row(rv, row));
        return Ui.next(host, OldHomeOrderDetialActivity.class);
    }

    @Test
    public void listCancelPayRefundAndRate() {
        Ui.login(1);
        NewHomeActivity home = Ui.open(NewHomeActivity.class, Ui.intent(NewHomeActivity.class));
        Ui.tap(home, R.id.mineImg);
        Ui.tap(home, R.id.organization_order_txt); // 机构订单
        OrderManagerActivity host = Ui.next(home, OrderManagerActivity.class);
        // The order list sits in an OldOrganizationFragment nested inside the host's first
        // fragment, so it is found among that fragment's child fragments.
        RecyclerView rv = host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OldOrganizationFragment).findFirst().get().getView().findViewById(R.id.mRecyclerView);
        // Three orders, with the completed one at position 0.
        assertEquals(3, rv.getAdapter().getItemCount()); // newest first
        View unpaid = Ui.row(rv, 1);
        assertEquals("松鹤园养老中心|房间类型: 标准间|预订: 2人|待支付", Ui.text(unpaid, R.id.hos_name_tv) + "|"
                + Ui.text(unpaid, R.id.room_type_tv) + "|" + Ui.text(unpaid, R.id.person_count_tv) + "|" + Ui.text(unpaid, R.id.status_tv));
        assertEquals("已完成", Ui.text(Ui.row(rv, 0), R.id.status_tv));
        assertEquals("待入住", Ui.text(Ui.row(rv, 2), R.id.status_tv));

        OldHomeOrderDetialActivity o = openOrder(host, rv, 1);
        assertEquals("¥400.00", Ui.text(o, R.id.actual_money_tv));
        Ui.tap(o, R.id.pay_money_tv);
        NewPayOrderActivity pay = Ui.next(o, NewPayOrderActivity.class);
        // The payment screen receives the order's number in the "order_sn" extra.
        assertEquals(order(2).get("order_number"), pay.getIntent().getStringExtra("order_sn"));
        Ui.tap(pay, R.id.alypay_rbtn);
        Ui.tap(pay, R.id.tv_pay);
        // The Alipay result arrives asynchronously, so the test waits for the cancel toast instead
        // of asserting at once.
        Ui.until(() -> "支付失败：用户取消支付".equals(Ui.toast())); // the Alipay stand-in never pays
        Ui.tap(pay, R.id.balancepay_rbt);
        Ui.tap(pay, R.id.tv_pay);
        // A wrong password is entered on the keypad; the correct one, used in ReserveTest, pays.
        Ui.keypad("654321");
        assertEquals("支付密码错误", Ui.toast());
        // After both failures the order is still status 0 and the balance keeps its starting
        // 1280.00.
        assertEquals(0L, Store.num(order(2).get("order_status")));
        assertEquals("1280.00", StandIn.store().find("users", "user_id", 1).get("balance"));
        Ui.tap(o, R.id.cancle_room_order_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        // Cancelling sets the order status to -1 and relabels the right-hand button.
        assertEquals(-1L, Store.num(order(2).get("order_status")));
        assertEquals("已取消", Ui.text(o, R.id.right_tv));

        OldHomeOrderDetialActivity paid = openOrder(host, rv, 2);
        // The paid order opens in its not-yet-checked-in state.
        assertEquals("未入住", Ui.text(paid, R.id.orderType_tv));

        Ui.tap(paid, R.id.comment_tv);
        CommentActivity c = Ui.next(paid, CommentActivity.class);
        ((StarBar) c.findViewById(R.id.starBar)).setStarMark(4);
        Ui.tap(c, R.id.commit_tv);
        // A star rating alone is refused; the comment text is required.
        assertEquals("留下你的建议吧", Ui.toast());
        Ui.type(c, R.id.comment_content_edt, "护理很周到，环境安静。");
        Ui.tap(c, R.id.commit_tv);
        assertEquals("评价成功", Ui.toast());
        assertTrue((Boolean) order(1).get("is_evaluate"));
        Map<String, Object> review = StandIn.store().where("hospice_comments", "order_id", 1).get(0);
        // The four stars set on the bar are stored as grade 8.
        assertEquals(8L, Store.num(review.get("s_grade")));
        assertEquals("护理很周到，环境安静。", review.get("s_message"));
        Ui.back(paid, c);
        // Coming back from the comment screen relabels the comment button as rated.
        assertEquals("已评价", Ui.text(paid, R.id.comment_tv));
        Ui.tap(paid, R.id.right_tv); // 退订
        Ui.tapDialog(R.id.dialog_commit_tv);
        // The refund confirmation sets refund to 1, stores the refund amount and shows the
        // refunding state.
        assertEquals(1L, Store.num(order(1).get("refund")));
        assertEquals("365.00", order(1).get("refund_money"));
        assertEquals("退款中", Ui.text(paid, R.id.orderType_tv));
    }

    @Test
    public void refundTappedOfflineBeforeTheOrderLoads() {
        Ui.login(1);
        NewHomeActivity home = Ui.open(NewHomeActivity.class, Ui.intent(NewHomeActivity.class));
        Ui.tap(home, R.id.mineImg);
        Ui.tap(home, R.id.organization_order_txt); // 机构订单
        OrderManagerActivity host = Ui.next(home, OrderManagerActivity.class);
        RecyclerView rv = host.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof OldOrganizationFragment).findFirst().get().getView().findViewById(R.id.mRecyclerView);
        // With no active network, loading the detail fails with the connectivity toast.
        shadowOf((ConnectivityManager) host.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        OldHomeOrderDetialActivity paid = openOrder(host, rv, 2);
        assertEquals("请检查网络连接", Ui.toast());
        Ui.tap(paid, R.id.right_tv); // 退订
        // The refund tap made before the order loaded leaves the button label as it was.
        assertEquals("退订", Ui.text(paid, R.id.right_tv));
    }
}
