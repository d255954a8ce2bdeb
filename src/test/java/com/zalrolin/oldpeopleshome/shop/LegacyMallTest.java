/*
 * Opens the older mall screens from intents by class-path name, with user 1 signed in. It checks
 * the mall home's tabs and merchant type, then a goods detail and its review count. Adding the
 * goods to the cart writes a carts row, and the review list holds as many entries as the count.
 * The older cart screen shows that one unit, and a banner page takes its title from banner_id.
 */
package com.zalrolin.oldpeopleshome.shop;

import android.app.Activity;
import android.content.Intent;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.StandIn;
import standin.Store;

/** The legacy mall screens Android starts: goods detail, its reviews, cart, banner goods. */
@RunWith(StandInRunner.class)
public class LegacyMallTest {

    @Test
    public void legacyDetailReviewsCartAndBannerGoods() {
        Ui.login(1);
        Activity home = Ui.open("mvp.ui.home.activity.shopping.ShoppingHomeActivity", new Intent());
        // The mall home has nine category tabs.
        assertEquals(9, ((android.support.design.widget.TabLayout) home.findViewById(R.id.toolbar_tab)).getTabCount());
        assertEquals("药店", Ui.text(home, R.id.merchantType_tv1));
        Activity d = Ui.open("mvp.ui.home.activity.shopping.GoodsDetailActivity", new Intent().putExtra("Goods_id", "7"));
        assertEquals("上臂式电子血压计", Ui.text(d, R.id.goods_name_tv));
        assertEquals("评论(2)", Ui.text(d, R.id.count_comment_tv));
        // Adding to the cart needs only the dialog's commit, with no spec step, and it stores
        // goods_id 7.
        Ui.tap(d, R.id.add_shoppingcar_tv);
        Ui.tapDialog(R.id.dialog_commit_tv);
        assertEquals(1, StandIn.store().where("carts", "user_id", 1).size());
        assertEquals("7", Store.text(StandIn.store().where("carts", "user_id", 1).get(0).get("goods_id")));

        Ui.tap(d, R.id.see_all_comment_tv);
        Activity reviews = Ui.next(d, "mvp.ui.home.activity.shopping.GoodsCommentListActivity");
        RecyclerView rv = reviews.findViewById(R.id.mRecyclerView);
        // The review list holds two entries, matching the two that the detail's count showed.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getData().size());

        Activity car = Ui.open("mvp.ui.home.activity.shopping.ShoppingCarActivity", new Intent());
        // The cart shows the one unit added on the detail screen.
        assertEquals("购物车(1)", Ui.text(car, R.id.title_tv));

        // The banner page takes its title from the banner whose id is passed in the banner_id
        // extra.
        Activity banner = Ui.open("mvp.ui.home.activity.community.MoneGoodActivity", new Intent().putExtra("banner_id", "104"));
        assertEquals("粮油特惠", Ui.text(banner, R.id.title_tv));
    }
}
