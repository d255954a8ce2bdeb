/*
 * Drives the mall home screen, one category screen and the search screen by opening activities by
 * name and tapping through the Ui helpers, then checks what the lists show against the data in the
 * StandIn store. Each test opens the home screen afresh, and only the first one logs in.
 * StandInRunner.settle() follows the actions that load in the background, a pull-to-refresh and an
 * Enter-key search, so the adapters hold the reply before the asserts read them.
 */
package com.zalrolin.oldpeopleshome.shop;

import android.app.Activity;
import android.content.Intent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import android.view.KeyEvent;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.StandIn;

/** The mall home, one category, search. */
@RunWith(StandInRunner.class)
public class MallTest {

    @Test
    public void mallHomeShowsBannersTypesAndGoods() {
        Ui.login(1);
        Activity home = Ui.open("ui.shopping.ShoppingHomeNewActivity", new Intent());
        assertEquals("全国", Ui.text(home, R.id.city_tv));
        RecyclerView types = home.findViewById(R.id.type_rv);
        assertEquals(8, types.getAdapter().getItemCount());
        assertEquals("营养保健", Ui.text(Ui.row(types, 0), R.id.category_tv));
        // Index 7 is the last of the eight cells, and its expected text keeps the padding spaces
        // around 更多.
        assertEquals(" 更多 ", Ui.text(Ui.row(types, 7), R.id.category_tv));
        RecyclerView goods = home.findViewById(R.id.mRecyclerView);
        assertEquals(10, goods.getAdapter().getItemCount());
        assertEquals("中老年高钙奶粉", Ui.text(Ui.row(goods, 0), R.id.goods_name_tv));
        // carNum_tv is GONE on this freshly logged-in home screen.
        assertEquals(View.GONE, home.findViewById(R.id.carNum_tv).getVisibility());
    }

    @Test
    public void pullingTheMallHomeDownShowsTheFirstPageAgain() {
        Activity home = Ui.open("ui.shopping.ShoppingHomeNewActivity", new Intent());
        ((SmartRefreshLayout) home.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        StandInRunner.settle();
        RecyclerView goods = home.findViewById(R.id.mRecyclerView);
        // The count is still 10, not 20, because a refresh replaces the first page instead of
        // appending a second one.
        assertEquals(10, goods.getAdapter().getItemCount());
        assertEquals("中老年高钙奶粉", Ui.text(Ui.row(goods, 0), R.id.goods_name_tv));
    }

    @Test
    public void oneCategoryListsItsGoods() {
        Activity home = Ui.open("ui.shopping.ShoppingHomeNewActivity", new Intent());
        RecyclerView types = home.findViewById(R.id.type_rv);
        // Row 1 is the second category, whose title is checked on the screen this tap opens.
        Ui.tap(Ui.row(types, 1));
        Activity type = Ui.next(home, "ui.shopping.ShoppingTypeActivity");
        assertEquals("康复器械", Ui.text(type, R.id.titleTv));
        RecyclerView goods = type.findViewById(R.id.mRecyclerView);
        assertEquals(2, goods.getAdapter().getItemCount());
        assertEquals("电动轮椅", Ui.text(Ui.row(goods, 1), R.id.goods_name_tv));
        RecyclerView typeList = type.findViewById(R.id.recyclerView);
        // Index 0 of the side list is the 全部 (all) entry, which retitles the screen and reloads
        // the goods list from 2 items to the full 10.
        Ui.tap(Ui.row(typeList, 0));
        assertEquals("全部", Ui.text(type, R.id.titleTv));
        // goods is the RecyclerView fetched before the tap, so re-reading its adapter shows the
        // reloaded data without looking the view up again.
        assertEquals(10, goods.getAdapter().getItemCount());
    }

    @Test
    public void searchGoodsByHotWordThenShopsByName() {
        Activity home = Ui.open("ui.shopping.ShoppingHomeNewActivity", new Intent());
        Ui.tap(home, R.id.search_tv);
        Activity search = Ui.next(home, "mvp.ui.home.activity.shopping.SerachShoppingActivity");
        LabelsView hot = search.findViewById(R.id.hot_search_labels);
        assertEquals("血压计", hot.getLabels().get(0));
        // Tapping the first label's view searches for that word, which matches a single goods row.
        Ui.tap(hot.getChildAt(0));
        RecyclerView list = search.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("上臂式电子血压计", Ui.text(Ui.row(list, 0), R.id.goods_name_tv));

        EditText edt = search.findViewById(R.id.serach_content_tv);
        // The hot word is cleared before select_store_rl switches the search from goods to shops.
        edt.setText("");
        Ui.tap(search, R.id.select_store_rl);
        edt.setText("康复");
        // An ACTION_UP Enter key event runs the shop search, and settle waits for its reply.
        edt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StandInRunner.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        // Ui.request("getMerchantList") returns the request that was sent, which must carry the
        // typed text as merchant_name.
        assertTrue(Ui.request("getMerchantList").contains("merchant_name=康复"));
        edt.setText("");
        // Enter on an empty box produces a prompt toast instead of a request.
        edt.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        assertEquals("请输入商铺名称", Ui.toast());
    }
}
