/*
 * Drives one at-home service from the Services tab as a user would. openFirstService signs user 1
 * in, hosts the Services tab fragment and taps the first listed service, and both tests start from
 * the detail screen it returns. The first test checks the detail's fields, the footprint row that
 * viewing leaves, collecting then uncollecting, and the share dialog. The second goes from
 * provider choice through the order form to balance payment, and reads the order row from the
 * StandIn store between screens. Every Ui tap settles before returning, so each store check sees
 * what the tap left.
 */
package com.zalrolin.oldpeopleshome.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderSuccessActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.service.OrderServiceDetailActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.ServiceFragment;
import com.zalrolin.oldpeopleshome.ui.service.ChooseServiceProviderActivity;
import com.zalrolin.oldpeopleshome.ui.service.PensionServiseDetailNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** A service of the Services tab's at-home list, its detail (collect, share), then an order paid. */
@RunWith(StandInRunner.class)
public class ServiceDetailTest {
    /** The Services tab's first at-home category lists its services; the first one opens. */
    static PensionServiseDetailNewActivity openFirstService() {
        // Login comes first: it grants the location, storage and phone permissions and copies user
        // 1's fields, token included, into SPUtils.
        Ui.login(1);
        FragmentActivity a = Ui.host(new ServiceFragment());
        RecyclerView list = a.findViewById(R.id.service_recyclerView);
        // The first row's name is checked before tapping, so a different list order fails here
        // rather than later on the detail screen.
        assertEquals("上门打针换药", Ui.text(Ui.row(list, 0), R.id.server_name));
        Ui.tap(Ui.row(list, 0));
        // Ui.next asserts that the last started intent targets the detail class, then builds that
        // activity from the same intent.
        return Ui.next(a, PensionServiseDetailNewActivity.class);
    }

    @Test
    public void openCollectAndShareAService() {
        PensionServiseDetailNewActivity d = openFirstService();
        assertEquals("上门打针换药", Ui.text(d, R.id.serve_name_tv));
        assertEquals("60", Ui.text(d, R.id.price_tv));
        assertEquals(View.VISIBLE, d.findViewById(R.id.video_sv).getVisibility()); // the service has a video
        // Viewing the detail records a footprint, and type 3 with relation_id 5 ties it to this
        // service; the collect checks below test the same pair.
        assertTrue(StandIn.store().where("footprints", "user_id", 1).stream().anyMatch(f -> Store.num(f.get("type")) == 3 && Store.same(f.get("relation_id"), 5)));
        Ui.tap(d, R.id.collection_iv);
        assertEquals("收藏成功", Ui.toast());
        assertTrue(StandIn.store().where("collects", "user_id", 1).stream().anyMatch(c -> Store.num(c.get("type")) == 3 && Store.same(c.get("relation_id"), 5)));
        // A second tap on the same icon toggles the collect back, so the check changes to
        // noneMatch.
        Ui.tap(d, R.id.collection_iv);
        assertEquals("取消收藏", Ui.toast());
        assertTrue(StandIn.store().where("collects", "user_id", 1).stream().noneMatch(c -> Store.num(c.get("type")) == 3 && Store.same(c.get("relation_id"), 5)));
        Ui.tap(d, R.id.share_iv);
        // The share tap shows a dialog, and finding its friend-share view tells it apart from any
        // other dialog.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.weixin_friend_tv));
    }

    @Test
    public void orderAServiceAtAProviderAndPay() {
        PensionServiseDetailNewActivity d = openFirstService();
        Ui.tap(d, R.id.org_reserve_check_in_iv);
        ChooseServiceProviderActivity c = Ui.next(d, ChooseServiceProviderActivity.class);
        RecyclerView orgs = c.findViewById(R.id.rv_mechanism);
        // The chooser lists every home offering the service, not only the one the detail was
        // reached from.
        assertEquals(3, orgs.getAdapter().getItemCount()); // the homes offering it, nearest first
        assertEquals("徐汇乐龄公寓 ¥65.00", Ui.text(Ui.row(orgs, 1), R.id.name_jigou) + " " + Ui.text(Ui.row(orgs, 1), R.id.price_jigou));
        // With no home ticked, booking stops at a toast asking for an organisation to be ticked.
        Ui.tap(c, R.id.Book_Now);
        assertEquals("请先勾选机构", Ui.toast());
        // Ticking row 1 picks the home priced at 65.00. From here the order carries that price,
        // not the detail's 60.
        Ui.tap(Ui.row(orgs, 1).findViewById(R.id.img_selected));
        Ui.tap(c, R.id.Book_Now);
        OrderServiceDetailActivity o = Ui.next(c, OrderServiceDetailActivity.class);
        assertEquals("徐汇乐龄公寓 ¥ 65.00", Ui.text(o, R.id.tv_org_name) + " " + Ui.text(o, R.id.tv_price)); // the price there
        // iv_add raises the visit count from 1 to 2, so the total is 2 × 65.00 = 130.0.
        Ui.tap(o, R.id.iv_add);
        assertEquals("130.0", Ui.text(o, R.id.tv_total_price));
        // Committing with the name empty is refused with a toast asking how to address the user,
        // so the name and phone are typed next.
        Ui.tap(o, R.id.tv_commit);
        assertEquals("怎么称呼您", Ui.toast());
        Ui.type(o, R.id.et_people_name, "王建国");
        Ui.type(o, R.id.et_people_phone, "13800000001");
        Ui.tap(o, R.id.tv_commit);
        // hospice_id 6, sever_amount 2 and total_money 130.00 are the chosen home, the visit count
        // and their product. order_status is 0 before payment and 1 after it.
        Map<String, Object> order = StandIn.store().where("sever_orders", "sever_id", 5).get(0);
        assertEquals("6 2 130.00 0", order.get("hospice_id") + " " + order.get("sever_amount") + " " + order.get("total_money") + " " + order.get("order_status"));
        NewPayOrderActivity pay = Ui.next(o, NewPayOrderActivity.class);
        assertEquals(order.get("order_sn"), pay.getIntent().getStringExtra("order_sn"));
        Ui.tap(pay, R.id.balancepay_rbt);
        Ui.tap(pay, R.id.tv_pay);
        // Each digit d maps to keypad cell d−1 and '0' maps to cell 10, so 123456 taps cells 0 to
        // 5.
        Ui.keypad("123456");
        assertEquals(1L, Store.num(order.get("order_status")));
        // Two codes, one for each of the two visits ordered above.
        assertEquals(2, ((List<?>) order.get("verify_code")).size()); // a code per visit
        Ui.next(pay, NewPayOrderSuccessActivity.class);
    }
}
