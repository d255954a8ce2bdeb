/*
 * Checks two routes into banner content. Tapping the home screen's backgroud_two banner must open
 * the university banner page with its title and date. A chat message carrying banner data must
 * become a system notification whose intent opens the goods list. The push test feeds the message
 * through the Hyphenate chat manager, calls StandInRunner.settle, and reads the notification back
 * through Robolectric's shadow of NotificationManager.
 */
package com.zalrolin.oldpeopleshome.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

import com.zalrolin.oldpeopleshome.StandInRunner;

/** The home ad banner opens its page; a pushed item (several goods) opens the goods it names. */
@RunWith(StandInRunner.class)
public class BannerTest {

    @Test
    public void homeBannerAndPushedGoods() {
        EMClient.getInstance().logout(true);
        Ui.login(1);
        NewHomeActivity a = Ui.home();
        Ui.tap(a, R.id.backgroud_two);
        UniversityBannerHtmlCodeActivity page = Ui.next(a, UniversityBannerHtmlCodeActivity.class);
        assertEquals("重阳敬老月", Ui.text(page, R.id.title_name_tv));

        // The push arrives over the chat connection from "outside": a notification that opens the goods.
        EMMessage m = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        m.setFrom("outside");
        m.setTo("u13800000001");
        m.setChatType(EMMessage.ChatType.Chat);
        m.addBody(new EMTextMessageBody("冬季保暖好物"));
        // banner_type 3 is set both as a plain message attribute and inside the em_apns_ext JSON,
        // which also carries the title that the notification and the goods screen must show.
        m.setAttribute("banner_type", "3");
        m.setAttribute("em_apns_ext", "{\"msg_id\":\"1\",\"banner_type\":\"3\",\"relation_id\":\"1,2\",\"title\":\"冬季保暖好物\","
                + "\"sketch_desc\":\"为长辈挑选的冬季保暖好物\",\"msg_content\":\"<p>为长辈挑选的冬季保暖好物。</p>\",\"created_time\":1730000000}");
        EMClient.getInstance().chatManager().receiveMessages(Collections.singletonList(m));
        // settle runs before notifications are read, so that work queued by the receive call has
        // finished.
        StandInRunner.settle();
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Only the first posted notification is read, so nothing else may post a notification
        // earlier in this test.
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        assertEquals("冬季保暖好物", shadowOf(n).getContentTitle().toString());
        // The content intent is unwrapped through Robolectric's PendingIntent shadow. Its saved
        // Intent then starts the goods screen directly, without clicking the notification.
        Intent opens = shadowOf(n.contentIntent).getSavedIntent();
        BannerMoreGoodsActivity goods = Ui.open(BannerMoreGoodsActivity.class, opens);
        assertEquals("冬季保暖好物", Ui.text(goods, R.id.title_tv));
        RecyclerView grid = goods.findViewById(R.id.mRecyclerView);
        // The grid must hold 3 items, with 折叠助行器 in row 2.
        assertEquals(3, grid.getAdapter().getItemCount());
        assertEquals("折叠助行器", Ui.text(Ui.row(grid, 2), R.id.goods_name_tv));
    }

    @Test
    public void bannerPageShowsTheBannerDate() {
        Ui.login(1);
        NewHomeActivity a = Ui.home();
        Ui.tap(a, R.id.backgroud_two);
        UniversityBannerHtmlCodeActivity page = Ui.next(a, UniversityBannerHtmlCodeActivity.class);
        assertEquals("2023-10-01", Ui.text(page, R.id.time_tv).substring(0, 10)); // created_time 1696118400
    }
}
