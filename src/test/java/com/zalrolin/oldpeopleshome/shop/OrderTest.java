/*
 * Takes goods from the goods detail screen to the order confirm screen and on to payment, and
 * checks the prices on screen and the orders written to the StandIn store. buyNow() drives 立即购买
 * with the default quantity, and newOrders() returns only the orders created during the test. The
 * pay flows enter the code through Ui.keypad, then check the order's status and amount and the
 * user's balance. The nursing-home card test reads the result that PIABJKActivity sets when it
 * closes.
 */
package com.zalrolin.oldpeopleshome.shop;

import android.app.Activity;
import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;

import com.alibaba.fastjson.JSON;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.SelectShoppingCar;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.MyVIPCarItem;
import android.widget.ListView;
import android.view.View;
import org.robolectric.Shadows;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Confirm an order (address, freight) and submit it; pay it. */
@RunWith(StandInRunner.class)
public class OrderTest {

    /** From a goods detail: 立即购买 with one of the goods, as far as the order screen. */
    static Activity buyNow(String goodsId) {
        Activity d = Ui.open("mvp.ui.home.activity.shopping.NewGoodsDetailActivity", new Intent().putExtra("Goods_id", goodsId));
        Ui.tap(d, R.id.immediately_buy_tv);
        // Confirming the quantity dialog without changing it buys one unit.
        Ui.tapDialog(R.id.dialog_commit_tv);
        return Ui.next(d, "mvp.ui.home.activity.shopping.ShoppingOrderConfirmActivity");
    }

    private static List<Map<String, Object>> newOrders() {
        List<Map<String, Object>> l = StandIn.store().where("goods_orders", "user_id", 1);
        // Removing rows with order_id up to 4 leaves only the orders placed by this test.
        l.removeIf(o -> Store.num(o.get("order_id")) <= 4);
        return l;
    }

    @Test
    public void confirmWithDefaultAddressAndFreightThenSubmit() {
        Ui.login(1);
        Activity c = buyNow("4");
        assertEquals("北京市北京市朝阳区朝阳路100号3单元201", Ui.text(c, R.id.tv_address));
        assertEquals("¥39.9", Ui.screenText(c, R.id.tv_good_price));
        assertEquals("¥6.00", Ui.text(c, R.id.tv_freight));
        // The total is the goods price plus freight: 39.90 + 6.00 = 45.90.
        assertEquals("¥45.90", Ui.text(c, R.id.tv_total_price));
        // Each goods row has its own delivery-method cell, and choosing self pickup there drops
        // the 6.00 freight, leaving 39.90.
        Ui.tap(Ui.child(c.findViewById(R.id.rv_goods), 0).findViewById(R.id.cl_delivery_method));
        Ui.tapDialog(R.id.rtv_self_pickup_goods);
        Ui.tapDialog(R.id.img_submit);
        assertEquals("¥39.90", Ui.text(c, R.id.tv_total_price));
        Ui.tap(c, R.id.tv_commit);
        List<Map<String, Object>> o = newOrders();
        assertEquals(1, o.size());
        assertEquals("39.90", o.get(0).get("total_amount"));
        // Self pickup stores the pickup points joined by a comma.
        assertEquals("广州市越秀区东风中路30号服务台,广州市越秀区东风中路32号自提点", o.get(0).get("pick_up_address"));
        // A submitted order starts unpaid at status 0 and opens the pay screen.
        assertEquals(0L, Store.num(o.get(0).get("status")));
        assertEquals("王建国", o.get(0).get("consignee"));
        Activity pay = Ui.next(c, "mvp.ui.pay.activity.NewPayOrderActivity");
        assertEquals("¥ 39.90", Ui.screenText(pay, R.id.tv_total_price));
    }

    /** Two of the goods, then collected at the counter: the total counts both. */
    @Test
    public void pickUpTwoOfTheGoods() {
        Ui.login(1);
        Activity d = Ui.open("mvp.ui.home.activity.shopping.NewGoodsDetailActivity", new Intent().putExtra("Goods_id", "4"));
        Ui.tap(d, R.id.immediately_buy_tv);
        // One tap on the add button raises the quantity from 1 to 2, so with pickup the total is 2
        // × 39.90 = 79.80.
        Ui.tapDialog(R.id.dialog_add_times_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        Activity c = Ui.next(d, "mvp.ui.home.activity.shopping.ShoppingOrderConfirmActivity");
        Ui.tap(Ui.child(c.findViewById(R.id.rv_goods), 0).findViewById(R.id.cl_delivery_method));
        Ui.tapDialog(R.id.rtv_self_pickup_goods);
        Ui.tapDialog(R.id.img_submit);
        assertEquals("¥79.80", Ui.text(c, R.id.tv_total_price));
        Ui.tap(c, R.id.tv_commit);
        Activity pay = Ui.next(c, "mvp.ui.pay.activity.NewPayOrderActivity");
        assertEquals("¥ 79.80", Ui.screenText(pay, R.id.tv_total_price));
    }

    @Test
    public void payWithBalancePasswordAndPromotion() {
        Ui.login(1);
        Activity c = buyNow("1");
        Ui.tap(c, R.id.tv_commit);
        Activity pay = Ui.next(c, "mvp.ui.pay.activity.NewPayOrderActivity");
        assertEquals("¥ 128.00", Ui.screenText(pay, R.id.tv_total_price));
        Ui.tap(pay, R.id.tv_pay);
        // Paying without choosing a method is refused with a toast.
        assertEquals("请选择支付方式", Ui.toast());
        Ui.tap(pay, R.id.balancepay_rbt);
        // Choosing the balance applies the 95% rate: 128.00 × 0.95 = 121.60.
        assertEquals("¥ 121.60", Ui.screenText(pay, R.id.tv_total_price));
        Ui.tap(pay, R.id.tv_pay);
        // A wrong code leaves the order at status 0, and the next attempt with the right code pays
        // it.
        Ui.keypad("123455");
        assertEquals("支付密码错误", Ui.toast());
        assertEquals(0L, Store.num(newOrders().get(0).get("status")));
        Ui.tap(pay, R.id.tv_pay);
        Ui.keypad("123456");
        Map<String, Object> o = newOrders().get(0);
        // A paid order moves to status 1 and stores the amount paid, and the balance falls from
        // 1280.00 by 121.60 to 1158.40.
        assertEquals(1L, Store.num(o.get("status")));
        assertEquals("121.60", o.get("amount"));
        assertEquals("1158.40", StandIn.store().find("users", "user_id", 1).get("balance"));
        Activity ok = Ui.next(pay, "mvp.ui.pay.activity.NewPayOrderSuccessActivity");
        assertEquals(o.get("order_sn"), ok.getIntent().getStringExtra("order_sn"));
        // On success the pay screen passes the order_sn to the success screen and finishes with
        // result code 3.
        assertEquals(3, Shadows.shadowOf(pay).getResultCode());
    }

    @Test
    public void pickANursingHomeCardForTheRoomOrder() {
        Ui.login(1);
        Activity pick = Ui.open("mvp.ui.shenquan.activity.PIABJKActivity", new Intent()
                        .putExtra("oldHome_order", true).putExtra("hospice_id", "1").putExtra("room_type_id", "2"));
        // The three extras open the card list for a room order, and it lists one card.
        ListView cards = pick.findViewById(R.id.oldhome_car_listview);
        assertEquals(1, cards.getAdapter().getCount());
        View row = cards.getChildAt(0);
        assertEquals("剩余天数:12天", Ui.text(row, R.id.Surplus_days_tv));
        // Picking the row, going back and confirming the dialog returns result code 4 with the
        // chosen card as the OldHomeCarItem extra.
        Ui.pick(cards, 0);
        Ui.tap(pick, R.id.title_back_imag);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals(4, Shadows.shadowOf(pick).getResultCode());
        MyVIPCarItem card = (MyVIPCarItem)
                Shadows.shadowOf(pick).getResultIntent().getSerializableExtra("OldHomeCarItem");
        assertEquals("1", card.getCard_order_id());
    }

    /** The older order screen, buying one of goods 10 at once and adding a second there, then paying by balance. */
    @Test
    public void olderOrderScreenPaysTheChangedQuantity() {
        Ui.login(1);
        SelectShoppingCar one = JSON.parseObject("{\"shoppingCarItemList\":[{\"data\":[{\"goods_id\":10,\"goods_num\":1}]}]}", SelectShoppingCar.class);
        Activity c = Ui.open("mvp.ui.home.activity.shopping.ShoppingCommitOrderActivity", new Intent().putExtra("countGoods", 1).putExtra("SelectShoppingCar", one));
        // Row 1 of the outer list holds the goods, and the add button of its first goods row
        // raises the quantity from 1 to 2 before the commit.
        Ui.tap(Ui.child(Ui.child(c.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.item_mRecyclerView), 0).findViewById(R.id.item_add_times_tv));
        Ui.tap(c, R.id.commit_tv);
        Activity pay = Ui.next(c, "mvp.ui.pay.activity.NewPayOrderActivity");
        Ui.tap(pay, R.id.balancepay_rbt);
        assertEquals("¥ 129.20", Ui.screenText(pay, R.id.tv_total_price)); // 2 × 68 at 95%, no freight from 99 up
    }
}
