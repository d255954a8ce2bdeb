/*
 * Feeds notification payloads to the app's Mi and vivo receivers and checks which screens they
 * start. A receiver is called directly, with the SDK message under its EXTRA_MESSAGE key. When no
 * screen runs, the start is read from the application and replayed into a real splash; when the
 * home screen runs, it is read from that activity. Started intents are popped newest first, so the
 * screen that must show on top is checked before the home screen under it. isFirst is cleared
 * before each test so no consent dialog blocks the splash.
 */
package com.zalrolin.oldpeopleshome.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.main.SplashActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHospiceItem;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.receiver.CustomMiMsgReceiver;
import com.zalrolin.oldpeopleshome.receiver.CustomVivoMsgReceiver;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;
import com.zalrolin.oldpeopleshome.utils.ShareUtils;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.Store;

/** A tapped Mi or vivo notification opens what it carries, over the home screen. */
@RunWith(StandInRunner.class)
public class PushTest {
    @After
    public void close() {
        Screens.closeAll();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void agreed() {
        // With isFirst false the splash skips the consent dialog and goes on after its timer.
        ShareUtils.putBoolean(app, "isFirst", false);
    }

    @Test
    public void miTapWhileClosedStartsTheAppThenTheLink() {
        MiPushMessage m = new MiPushMessage();
        // The payload is JSON text in the message content; banner_type 1 with a URL and title must
        // end on the link page.
        m.setContent("{\"banner_type\":1,\"title\":\"重阳节活动报名\",\"url_path\":\"https://admin.eldercare.example/h5/chongyang\",\"msg_id\":7}");
        new CustomMiMsgReceiver().onReceive(app, new Intent().putExtra(PushMessageReceiver.EXTRA_MESSAGE, m));

        // nothing runs: Android starts the launcher with the payload
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        Activity splash = Screens.start(SplashActivity.class, launch);
        // Passes the splash's three-second timer before settling, as the launch tests do.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        StandInRunner.settle();
        assertTrue(splash.isFinishing());
        // what the splash started, oldest first: the home screen, then the pushed link above it, and nothing more
        List<Intent> started = new ArrayList<>();
        // Each pop returns the newest remaining start, so inserting at index 0 rebuilds start
        // order, e.g. pops of link then home give [home, link].
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) started.add(0, i);
        // Exactly two: a duplicate home or link start fails here.
        assertEquals(2, started.size());
        assertEquals(NewHomeActivity.class.getName(), started.get(0).getComponent().getClassName());
        Intent link = started.get(1);
        assertEquals(BannerUrlActivity.class.getName(), link.getComponent().getClassName());
        IndexBannerItem item = (IndexBannerItem) link.getSerializableExtra("IndexBannerItem");
        assertEquals("https://admin.eldercare.example/h5/chongyang", item.getUrl_path());
        assertEquals("重阳节活动报名", item.getTitle());
    }

    @Test
    public void vivoTapWhileRunningOpensTheGoods() {
        // A running home screen makes the receiver route from it instead of relaunching the
        // splash.
        Activity home = Screens.start(NewHomeActivity.class, null);
        StandInRunner.settle();
        UPSNotificationMessage m = new UPSNotificationMessage();
        // msg_type 3 with relation_id 1 must open the detail page of goods 1.
        m.setContent("{\"msg_type\":3,\"relation_id\":\"1\",\"title\":\"奶粉特惠\"}");
        new CustomVivoMsgReceiver().onReceive(app, new Intent().putExtra(OpenClientPushMessageReceiver.EXTRA_MESSAGE, m));

        // routed from the running home screen: the goods (started last), above a home screen
        Intent goods = shadowOf(home).getNextStartedActivity();
        assertEquals(NewGoodsDetailActivity.class.getName(), goods.getComponent().getClassName());
        // A fresh home start is queued under the goods page even though home is already running.
        assertEquals(NewHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        Activity detail = Screens.start(NewGoodsDetailActivity.class, goods);
        StandInRunner.settle();
        assertEquals(Store.text(StandIn.store().find("goods", "goods_id", 1).get("goods_name")),
                ((TextView) detail.findViewById(R.id.tv_good_name)).getText().toString());
    }

    @Test
    public void vivoTapOnAHomeOpensItAboveTheHomeScreen() {
        Activity home = Screens.start(NewHomeActivity.class, null);
        StandInRunner.settle();
        UPSNotificationMessage m = new UPSNotificationMessage();
        // msg_type 30 routes to the nursing-home page, with relation_id passed on as the hospice
        // id.
        m.setContent("{\"msg_type\":30,\"relation_id\":\"1\",\"title\":\"康乐颐养院\"}");
        new CustomVivoMsgReceiver().onReceive(app, new Intent().putExtra(OpenClientPushMessageReceiver.EXTRA_MESSAGE, m));

        // the nursing home is started last, so it shows above the home screen
        Intent org = shadowOf(home).getNextStartedActivity();
        assertEquals(OrgDetailActivity.class.getName(), org.getComponent().getClassName());
        // The receiver wraps the id in an OldHospiceItem extra, and the id stays a string.
        assertEquals("1", ((OldHospiceItem) org.getSerializableExtra("OldHospiceItem")).getHospice_id());
        assertEquals(NewHomeActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }
}
