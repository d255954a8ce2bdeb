/*
 * Opens shop 1's page and follows what it offers: the goods list, the reviews, the favourite
 * button, paying at the counter and rating the shop afterwards. A further test picks a spec of a
 * goods in the add-to-cart dialog. Each check reads either the screen or the StandIn store table
 * the action writes (collects, merchant_pays, merchant_evaluates, carts). shop() opens the page by
 * its Merchant_id extra.
 */
package com.zalrolin.oldpeopleshome.shop;

import android.app.Activity;
import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.StoreCheckActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** A shop's page, goods, reviews and favourite; paying at its counter, then rating it. */
@RunWith(StandInRunner.class)
public class ShopTest {

    private static Activity shop() {
        return Ui.open("mvp.ui.home.activity.shopping.GoodsStoreDetailActivity", new Intent().putExtra("Merchant_id", "1"));
    }

    @Test
    public void visitAShopItsGoodsAndReviews() {
        Ui.login(1);
        Activity s = shop();
        assertEquals("龙口药房", Ui.text(s, R.id.merchant_name_tv));
        assertEquals("9.0", Ui.text(s, R.id.oldhome_grade_tv));
        assertEquals("评论(2)", Ui.text(s, R.id.count_comment_tv));
        assertEquals("中老年高钙奶粉", Ui.text(s, R.id.googs_name_tv1));
        Ui.tap(s, R.id.collection_iv);
        assertEquals("收藏成功", Ui.toast());
        // The favourite is stored as a collects row of type 5 whose relation_id is the shop's id,
        // 1.
        assertTrue(StandIn.store().table("collects").stream().anyMatch(c -> Store.same(c.get("type"), 5) && Store.same(c.get("relation_id"), 1)));

        Ui.tap(s, R.id.more_goods_tv);
        Activity all = Ui.next(s, "mvp.ui.home.activity.shopping.StoreAllGoodsActivity");
        assertEquals(4, ((RecyclerView) all.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        Ui.tap(s, R.id.see_all_comment_tv);
        Activity reviews = Ui.next(s, "mvp.ui.home.activity.shopping.MerchantCommentListActivity");
        // getData() counts only the reviews, while the adapter's item count can also include
        // header, footer or load-more rows.
        assertEquals(2, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) reviews.findViewById(R.id.mRecyclerView)).getAdapter()).getData().size());
    }

    @Test
    public void payAtTheCounterThenRateTheShop() {
        Ui.login(1);
        Activity s = shop();
        Ui.tap(s, R.id.pay_money_tv);
        StoreCheckActivity check = Ui.next(s, StoreCheckActivity.class);
        Ui.tap(check, R.id.commit_tv);
        // An empty amount is refused before any pay screen opens.
        assertEquals("请输入消费金额", Ui.toast());
        ((EditText) check.findViewById(R.id.money_edt)).setText("100");
        Ui.tap(check, R.id.commit_tv);
        Activity pay = Ui.next(check, "mvp.ui.pay.activity.NewPayOrderActivity");
        Ui.tap(pay, R.id.balancepay_rbt);
        // 100 at the 95% balance rate is 95.00, and the balance falls from 1280.00 to 1185.00.
        assertEquals("¥ 95.00", Ui.screenText(pay, R.id.tv_total_price));
        Ui.tap(pay, R.id.tv_pay);
        Ui.keypad("123456");
        List<Map<String, Object>> paid = StandIn.store().table("merchant_pays");
        assertEquals(1, paid.size());
        assertEquals("95.00", paid.get(0).get("amount"));
        assertEquals("1185.00", StandIn.store().find("users", "user_id", 1).get("balance"));
        Activity done = Ui.next(pay, "mvp.ui.home.activity.shopping.StoreCheckPaySuccseActivity");
        // Going back from the pay screen finishes the counter screen as well.
        Ui.back(check, pay);
        assertTrue(check.isFinishing());

        // The shop rating screen starts at a full 10-point grade, and an empty comment is refused.
        assertEquals("10分", Ui.text(done, R.id.graed_tv));
        Ui.tap(done, R.id.commit_tv);
        assertEquals("留下你的建议吧", Ui.toast());
        ((EditText) done.findViewById(R.id.comment_content_edt)).setText("买单很方便");
        Ui.tap(done, R.id.commit_tv);
        assertEquals("评论成功", Ui.toast());
        // The two reviews counted on the shop page plus this one make 3.
        assertEquals(3, StandIn.store().where("merchant_evaluates", "merchant_id", 1).size());
    }

    @Test
    public void pickASpecOfAShopGoodsAndAddItToTheCart() {
        Ui.login(1);
        Activity g = Ui.open("mvp.ui.home.activity.shopping.GoodsDetailActivity", new Intent().putExtra("Goods_id", "1"));
        Ui.tap(g, R.id.add_shoppingcar_tv);
        // The spec dialog is the latest dialog, and its list must hold exactly one spec group.
        RecyclerView specs = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_RecyclerView);
        assertTrue("no spec rows listed", specs.getAdapter() != null && specs.getAdapter().getItemCount() == 1);
        View row = Ui.child(specs, 0);
        assertEquals("规格", Ui.text(row, R.id.item_name_tv));
        // Option index 1 of the 规格 group is the one the cart row stores as child_id 2.
        Ui.tap(Ui.child(row.findViewById(R.id.item_mRecyclerView), 1));
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("添加购物车成功", Ui.toast());
        List<Map<String, Object>> cart = StandIn.store().where("carts", "user_id", 1);
        assertEquals(1, cart.size());
        assertEquals("2", Store.text(cart.get(0).get("child_id")));
    }
}
