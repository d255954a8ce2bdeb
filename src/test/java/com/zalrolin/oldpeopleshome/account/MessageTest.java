/*
 * Checks the two message-list screens against user 1's seeded messages, and how chat messages and
 * push clicks become notifications or started screens. The list tests read every row through row,
 * which binds rows that are off screen, and compare titles in order. Deletions go through the
 * confirm dialog and are checked in the store with stored. Notification checks read the
 * notification posted with id 0 through shown, and resolve its tap target with target. close
 * destroys every opened screen after each test, so a screen left open by one test cannot receive
 * the next test's chat messages.
 */
package com.zalrolin.oldpeopleshome.account;

import static com.zalrolin.oldpeopleshome.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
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

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.vivo.push.model.UPSNotificationMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.zalrolin.oldpeopleshome.mvp.main.SplashActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.receiver.CustomMiMsgReceiver;
import com.zalrolin.oldpeopleshome.receiver.CustomVivoMsgReceiver;

import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;
import standin.Store;

/** The user's notification messages (open their targets, delete), live pushes and chat events. */
@RunWith(StandInRunner.class)
public class MessageTest {
    @After
    public void close() {
        closeAll();
    }

    static List<String> titles(RecyclerView rv, int id) {
        List<String> out = new ArrayList<>();
        // Walks every adapter position, not just the laid-out ones, so the full list order is
        // compared.
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) out.add(text(row(rv, i), id));
        return out;
    }

    static boolean stored(long id) {
        // find returns null once the row is deleted, so this is true only while a user_messages
        // row with that id remains.
        return StandIn.store().find("user_messages", "id", id) != null;
    }

    /** The message centre lists the user's messages, opens a notice and an order, deletes all. */
    @Test
    public void messageCentre() {
        login(1);
        NewMessageCenterActivity a = open(NewMessageCenterActivity.class);
        RecyclerView list = a.findViewById(R.id.recyclerView);
        // Only user 1's messages are listed, in this order.
        assertEquals(List.of("系统升级通知", "订单已发货", "在线客服"), titles(list, R.id.tv_title));

        tap(row(list, 0));
        BannerHtmlCodeActivity notice = next(a, BannerHtmlCodeActivity.class);
        assertEquals("系统升级通知", text(notice, R.id.title_name_tv));
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("系统升级"));
        // Opening the notice marks it read: its is_read becomes 1 in the store.
        assertEquals(1L, Store.num(StandIn.store().find("user_messages", "id", 1).get("is_read")));

        tap(row(list, 1));
        Intent order = shadowOf(a).getNextStartedActivity();
        assertEquals(ShoppingOrderActivity.class.getName(), order.getComponent().getClassName());
        // The order message starts ShoppingOrderActivity with the order number as the order_sn
        // extra.
        assertEquals("G202406010001", order.getStringExtra("order_sn"));

        tap(a, R.id.tv_delete);
        // Nothing is deleted until the latest dialog's confirm button is tapped.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit_tv));
        assertEquals("删除成功", toast());
        assertTrue(StandIn.store().where("user_messages", "user_id", 1).isEmpty());
        // Delete-all removes only rows with user_id 1; message 4 stays, so it belongs to another
        // user.
        assertTrue(stored(4));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** The old message list deletes one message by its row's delete button. */
    @Test
    public void legacyListDeletesOne() {
        login(1);
        NotificationMessageActivity a = open(NotificationMessageActivity.class);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals(List.of("系统升级通知", "订单已发货", "在线客服"), titles(list, R.id.title_tv));
        tap(row(list, 1).findViewById(R.id.btnDelete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit_tv));
        assertEquals("删除成功", toast());
        // Only the tapped second row, id 2, is removed; ids 1 and 3 remain and the list shows
        // their titles in order.
        assertTrue(!stored(2) && stored(1) && stored(3));
        assertEquals(List.of("系统升级通知", "在线客服"), titles(list, R.id.title_tv));
    }

    /** A picture from the doctor becomes a notification. */
    @Test
    public void pictureNotifies() {
        login(1);
        // The home screen is opened before the message arrives, as in liveNotifications.
        open(NewHomeActivity.class);
        EMMessage picture = EMMessage.createReceiveMessage(EMMessage.Type.IMAGE);
        picture.setFrom("u_doctor_1");
        picture.setTo("u13800000001");
        picture.setChatType(EMMessage.ChatType.Chat);
        picture.setAttribute("type", "2");
        EMClient.getInstance().chatManager().receiveMessages(List.of(picture));
        settle();
        // An image message with type attribute 2 is notified with the picture wording, not a body
        // text.
        assertEquals("收到了一张图片", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }

    /**
     * Builds an incoming one-to-one text message addressed to user 1's chat id u13800000001.
     */
    static EMMessage received(String from, String text) {
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom(from);
        m.setTo("u13800000001");
        m.setChatType(EMMessage.ChatType.Chat);
        m.addBody(new EMTextMessageBody(text));
        return m;
    }

    static Notification shown() {
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Reads the notification the app posted with id 0 from the shadow NotificationManager.
        return shadowOf(nm).getNotification(0);
    }

    static String target(Notification n) {
        // Class name of the activity the notification's PendingIntent would start.
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    /** Pushes tapped (vivo with the app closed, Mi with it open) and chat-server events become notifications. */
    @Test
    public void liveNotifications() {
        // One payload feeds all three paths: the vivo click, the Mi click and the chat message's
        // em_apns_ext attribute.
        String push = "{\"msg_id\":2,\"msg_type\":2,\"title\":\"敬老月活动开始\",\"sketch_desc\":\"敬老月期间入住享九折\","
                + "\"msg_content\":\"<p>敬老月期间入住享九折。</p>\",\"relation_id\":\"\",\"url_path\":\"\",\"created_time\":1730100000}";
        Application app = RuntimeEnvironment.getApplication();
        UPSNotificationMessage vivo = new UPSNotificationMessage();
        vivo.setContent(push);
        new CustomVivoMsgReceiver().onNotificationMessageClicked(app, vivo);
        Intent launch = shadowOf(app).getNextStartedActivity();
        // With nobody signed in and no screen open, a vivo click starts SplashActivity and passes
        // the raw payload unchanged as Offline_push.
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(push, launch.getStringExtra("Offline_push"));

        login(1);
        open(NewHomeActivity.class);
        // Drops intents left by opening the home, so the next read sees only the Mi click's.
        shadowOf(app).clearNextStartedActivities();
        MiPushMessage mi = new MiPushMessage();
        mi.setContent(push);
        new CustomMiMsgReceiver().onNotificationMessageClicked(app, mi);
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeBannerHtmlCodeActivity.class.getName(), page.getComponent().getClassName());
        // With the app open, a Mi click opens the banner page directly with an IndexBannerItem
        // whose title comes from the payload.
        assertEquals("敬老月活动开始", ((IndexBannerItem) page.getSerializableExtra("IndexBannerItem")).getTitle());

        EMMessage doctor = received("u_doctor_1", "您的复查报告已出，请查看");
        doctor.setAttribute("type", "1");
        EMClient.getInstance().chatManager().receiveMessages(List.of(doctor));
        settle();
        assertEquals("您的复查报告已出，请查看", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A doctor's text with type attribute 1 is notified with its own body and opens the
        // message centre.
        assertEquals(NewMessageCenterActivity.class.getName(), target(shown()));

        EMMessage outside = received("outside", "敬老月活动开始");
        outside.setAttribute("em_apns_ext", push);
        EMClient.getInstance().chatManager().receiveMessages(List.of(outside));
        settle();
        assertEquals("敬老月活动开始", shown().extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("敬老月期间入住享九折", shown().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A message carrying the payload in em_apns_ext is shown with the payload's title and
        // sketch_desc, and opens the banner page.
        assertEquals(HomeBannerHtmlCodeActivity.class.getName(), target(shown()));
    }
}
