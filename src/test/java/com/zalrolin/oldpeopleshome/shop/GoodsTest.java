/*
 * Exercises the goods pages and the cart through screens opened by class-path name and the StandIn
 * store. The detail shows name, prices, tabs and body. Its collect icon toggles a type-2 collect
 * row, and sharing through the QQ-friend option adds one entry to ShareAction.SHARED. A visitor
 * with no login can browse the page without being sent to login. Adding a spec to the cart writes
 * a cart row. The cart screen raises the quantity, totals the selection and deletes it, and each
 * change is checked both in the title and in the store.
 */
package com.zalrolin.oldpeopleshome.shop;

import android.app.Activity;
import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageInfo;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import com.umeng.socialize.ShareAction;

import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Goods detail, favourite; add to cart and manage the cart. */
@RunWith(StandInRunner.class)
public class GoodsTest {

    /**
     * Opens the goods detail screen with the given id as the Goods_id extra.
     */
    private static Activity detail(String id) {
        return Ui.open("mvp.ui.home.activity.shopping.NewGoodsDetailActivity", new Intent().putExtra("Goods_id", id));
    }

    @Test
    public void detailShowsTheGoodsAndFavourites() {
        Ui.login(1);
        Activity d = detail("7");
        assertEquals("上臂式电子血压计", Ui.text(d, R.id.tv_good_name));
        assertEquals("¥ 239.00", Ui.text(d, R.id.tv_good_price));
        assertEquals("¥ 299.00", Ui.text(d, R.id.tv_discount_price));
        // The top tab bar is visible once the goods have loaded.
        assertEquals(View.VISIBLE, d.findViewById(R.id.ll_top_tab).getVisibility());
        RecyclerView body = d.findViewById(R.id.recyclerView);
        // The detail body's list holds two items.
        assertEquals(2, body.getAdapter().getItemCount());
        Ui.tap(d, R.id.collection_iv);
        assertEquals("收藏成功", Ui.toast());
        // Goods collects use type 2, while services use 3, and relation_id holds the goods id.
        assertTrue(StandIn.store().table("collects").stream().anyMatch(c -> Store.same(c.get("user_id"), 1)
                && Store.same(c.get("type"), 2) && Store.same(c.get("relation_id"), 7)));
        Ui.tap(d, R.id.collection_iv);
        assertEquals("取消收藏", Ui.toast());
        // Grants storage permission and installs the package named in qq, so the dialog's
        // QQ-friend option can complete the share.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        // The share count is taken before the tap so the check is a count of exactly one more.
        int shared = ShareAction.SHARED.size();
        Ui.tap(d, R.id.share_iv);
        Ui.tapDialog(R.id.qq_friend_tv);
        assertEquals("分享成功", Ui.toast());
        assertEquals(shared + 1, ShareAction.SHARED.size());
    }

    /** A visitor (no token) browses a goods page: saving the footprint is no stale login, the page stays. */
    @Test
    public void aVisitorStaysOnTheGoodsPage() {
        // No Ui.login, so this is a visitor with no token.
        Activity d = detail("7");
        assertEquals("上臂式电子血压计", Ui.text(d, R.id.tv_good_name));
        assertFalse(d.isFinishing());
        Intent next = shadowOf(d).getNextStartedActivity();
        // The page may start nothing at all; the check only rules out the other-login screen.
        assertTrue(next == null || !next.getComponent().getClassName().endsWith("OtherLoginActivity"));
    }

    @Test
    public void addSpecToCartThenChangeSelectAndDelete() {
        Ui.login(1);
        Activity d = detail("8");
        // The spec dialog's add button raises the count once before committing, which gives the 2
        // that goods_num shows.
        Ui.tap(d, R.id.add_shoppingcar_tv);
        Ui.tapDialog(R.id.dialog_add_times_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals("添加购物车成功", Ui.toast());
        List<Map<String, Object>> cart = StandIn.store().where("carts", "user_id", 1);
        assertEquals(1, cart.size());
        // child_id 5 is the spec chosen in the dialog.
        assertEquals("5", Store.text(cart.get(0).get("child_id")));
        assertEquals(2L, Store.num(cart.get(0).get("goods_num")));
        assertEquals("2", Ui.text(d, R.id.carNum_tv));

        Ui.tap(d, R.id.shopping_car_tv);
        // The cart title counts units, not lines: one line of 2.
        Activity car = Ui.next(d, "mvp.ui.home.activity.shopping.NewShoppingCarActivity");
        assertEquals("购物车(2)", Ui.text(car, R.id.title_tv));
        RecyclerView shops = car.findViewById(R.id.mRecyclerView);
        // Cart rows are shops, and each shop holds its own list of goods lines.
        View shop = Ui.child(shops, 0);
        assertEquals("龙口药房", Ui.text(shop, R.id.item_merchant_name_tv));
        View line = Ui.child(shop.findViewById(R.id.item_mRecyclerView), 0);
        // One more unit makes 3, and the title follows the stored count.
        Ui.tap(line.findViewById(R.id.item_add_times_tv));
        assertEquals(3L, Store.num(cart.get(0).get("goods_num")));
        assertEquals("购物车(3)", Ui.text(car, R.id.title_tv));
        Ui.tap(car, R.id.celect_all_ck);
        // Select-all totals the single line: 174.00 for 3 units, which is 58.00 each.
        assertEquals("174.00", Ui.text(car, R.id.count_money_tv));
        // right_tv and then delete_tv remove the selected lines, which empties user 1's cart.
        Ui.tap(car, R.id.right_tv);
        Ui.tap(car, R.id.delete_tv);
        assertTrue(StandIn.store().where("carts", "user_id", 1).isEmpty());
        assertEquals("购物车(0)", Ui.text(car, R.id.title_tv));
    }
}
