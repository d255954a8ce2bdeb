/*
 * Checks the ginkgo-leaf gift exchange against the store. The first test covers the leaf balance
 * on the list and an exchange through a confirm dialog and an order screen. It then checks the
 * leaves, stock and sign_orders the exchange changes, the one-gift-per-period rule, and what My
 * Exchanges and the leaf log show. The second test covers refusals: too few leaves, a gift out of
 * stock, and an exchange window that has ended, which empties the list.
 */
package com.zalrolin.oldpeopleshome.mine;

import static com.zalrolin.oldpeopleshome.mine.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Exchange ginkgo leaves for a gift, see my exchanges and the leaf log. */
@RunWith(StandInRunner.class)
public class GinkgoTest {
    @Test
    public void exchangeAGiftAndSeeIt() {
        login(1);
        GoodsExchangeActivity list = open(GoodsExchangeActivity.class);
        // The count text carries a leading space.
        assertEquals(" 20", text(list, R.id.ginkgo_count_tv2));
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("老花镜", text(row(rv, 1), R.id.name_tv));

        tap(row(rv, 0).findViewById(R.id.exchange_tv));
        tapDialog(R.id.dialog_commit_tv);
        CommitExchangeGoodsActivity commit = next(list, CommitExchangeGoodsActivity.class);
        assertEquals("保温杯", text(commit, R.id.name_tv));
        assertEquals("收货地址:北京市北京市朝阳区朝阳路100号3单元201", text(commit, R.id.headview_address_tv));
        tap(commit, R.id.commit_tv);
        assertEquals("购买成功", toast());
        Map<String, Object> u = user(1);
        // User 1 starts with 20 leaves and the cup costs 15 (the -15 in the log below), so 20 − 15
        // = 5 remain; the gift's stock is expected at 19.
        assertEquals(5L, Store.num(u.get("ginkgo")));
        assertEquals(19L, Store.num(StandIn.store().find("sign_goods", "goods_id", 1).get("num")));
        assertEquals(1, StandIn.store().where("sign_orders", "user_id", 1).size());

        back(list, commit);
        // Back on the list the count shows the 5 left; a second gift in the same period is refused
        // with a dialog instead of opening the order screen.
        assertEquals(" 5", text(list, R.id.ginkgo_count_tv2));
        tap(row(rv, 1).findViewById(R.id.exchange_tv));
        assertEquals("您本期已兑换过礼品", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content_tv)).getText().toString());

        MyExchangeActivity mine = open(MyExchangeActivity.class);
        RecyclerView mrv = mine.findViewById(R.id.mRecyclerView);
        assertEquals(1, mrv.getAdapter().getItemCount());
        assertEquals("保温杯", text(row(mrv, 0), R.id.name_tv));
        assertEquals("15银杏叶", text(row(mrv, 0), R.id.ginkgo_tv));

        GinkgoLeafActivity log = open(GinkgoLeafActivity.class);
        assertEquals(" 5", text(log, R.id.ginkgo_count_tv));
        RecyclerView lrv = log.findViewById(R.id.mRecyclerView);
        assertEquals(1, lrv.getAdapter().getItemCount());
        // The log first holds only the spending, -15; after tapping get_record_tv it holds four
        // entries, the first a +5.
        assertEquals("-15", text(row(lrv, 0), R.id.ginkgo_tv));
        tap(log, R.id.get_record_tv);
        assertEquals(4, lrv.getAdapter().getItemCount());
        assertEquals("+5", text(row(lrv, 0), R.id.ginkgo_tv));
    }

    @Test
    public void tooFewLeavesOrOutsideThePeriod() {
        login(1);
        // Puts 10 leaves on user 1 before the list opens, fewer than the 15 the first gift costs.
        user(1).put("ginkgo", 10);
        GoodsExchangeActivity list = open(GoodsExchangeActivity.class);
        RecyclerView rv = list.findViewById(R.id.mRecyclerView);
        tap(row(rv, 0).findViewById(R.id.exchange_tv));
        tapDialog(R.id.dialog_commit_tv);
        CommitExchangeGoodsActivity commit = next(list, CommitExchangeGoodsActivity.class);
        tap(commit, R.id.commit_tv);
        assertEquals("银杏叶不足", toast());
        // A refused exchange writes no order.
        assertTrue(StandIn.store().table("sign_orders").isEmpty());

        tap(row(rv, 2).findViewById(R.id.exchange_tv));
        tapDialog(R.id.dialog_commit_tv);
        // The third gift is refused at the confirm step for lack of stock, before any order screen
        // opens.
        assertEquals("奖品数量不足", toast());

        // Moves the ginkgo_time window to one that has already ended; a list opened afterwards
        // shows no gifts.
        StandIn.store().find("configs", "name", "ginkgo_time").put("value", "{\"start_time\":\"2020-01-01\",\"end_time\":\"2020-12-31\"}");
        GoodsExchangeActivity closed = open(GoodsExchangeActivity.class);
        assertEquals(0, ((RecyclerView) closed.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
