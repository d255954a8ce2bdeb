package com.zalrolin.oldpeopleshome.p1;

import static com.zalrolin.oldpeopleshome.p1.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NewMessageCenterActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NotificationMessageActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.ShoppingOrderActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.Store;

/** Jobs 111, 113: the user's notification messages, opening their targets, deleting them. */
@RunWith(StandInRunner.class)
public class MessageTest {
    static List<String> titles(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i), id));
        return out;
    }

    static boolean stored(long id) {
        return StandIn.store().find("user_messages", "id", id) != null;
    }

    /** Job 111: the message centre lists the user's messages, opens a notice and an order, deletes all. */
    @Test
    public void messageCentre() {
        login(1);
        NewMessageCenterActivity a = open(NewMessageCenterActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        assertEquals(List.of("系统升级通知", "订单已发货", "在线客服"), titles(list, R.id.tv_title));

        tap(row(list, 0));
        BannerHtmlCodeActivity notice = next(a, BannerHtmlCodeActivity.class);
        assertEquals("系统升级通知", text(notice, R.id.title_name_tv));
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("系统升级"));
        assertEquals(1L, Store.num(StandIn.store().find("user_messages", "id", 1).get("is_read")));

        tap(row(list, 1));
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(ShoppingOrderActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("G202406010001", order.getStringExtra("order_sn"));

        tap(a, R.id.tv_delete);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit_tv));
        assertEquals("删除成功", toast());
        assertTrue(StandIn.store().where("user_messages", "user_id", 1).isEmpty());
        assertTrue(stored(4));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Job 113: the old message list deletes one message by its row's delete button. */
    @Test
    public void legacyListDeletesOne() {
        login(1);
        NotificationMessageActivity a = open(NotificationMessageActivity.class);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals(List.of("系统升级通知", "订单已发货", "在线客服"), titles(list, R.id.title_tv));
        tap(row(list, 1).findViewById(R.id.btnDelete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit_tv));
        assertEquals("删除成功", toast());
        assertTrue(!stored(2) && stored(1) && stored(3));
        assertEquals(List.of("系统升级通知", "在线客服"), titles(list, R.id.title_tv));
    }

    /** Without a session the message centre asks to log in again. */
    @Test
    public void messagesNeedASession() {
        loggedOut();
        NewMessageCenterActivity a = open(NewMessageCenterActivity.class);
        assertEquals("登录已失效，请重新登录", toast());
        assertTrue(a.isFinishing());
    }
}
