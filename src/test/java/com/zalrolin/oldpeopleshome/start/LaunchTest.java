/*
 * Starts the splash activity the way the launcher would and checks what it does next in each
 * state. A first run shows the consent dialog and waits; agreeing opens home and fetches banners;
 * refusing twice exits the process. A saved login signs in to the chat client before home opens,
 * and push extras on the launch intent start a link above home. Every test passes through launch,
 * which idles the main looper past the splash delay and settles. The started screens are then read
 * back with getNextStartedActivity, which pops them newest first, and tests that skip consent set
 * isFirst to false before launching.
 */
package com.zalrolin.oldpeopleshome.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.UserActions;
import com.zalrolin.oldpeopleshome.mvp.main.SplashActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.utils.ShareUtils;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.SaveHomeBannerImgSingleton;

import java.security.Permission;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import standin.Store;

/** The launcher's splash, the first-run consent, the saved user's chat login and a pushed item. */
@RunWith(StandInRunner.class)
public class LaunchTest {
    @After
    public void close() {
        Screens.closeAll();
    }

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void loggedOutOfChat() {
        // EMClient is a process-wide singleton, so a chat session left by an earlier test is ended
        // before each test; the chat assertions below rely on starting logged out.
        EMClient.getInstance().logout(true);
    }

    @Test
    public void firstRunAgreeOpensHome() {
        // An intent without extras stands for a plain launch with no push payload.
        Activity splash = launch(new Intent());
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        assertEquals("用户协议和隐私政策", text(d, R.id.tv_title));
        assertEquals("不同意", text(d, R.id.tv_left));
        assertEquals("同意", text(d, R.id.tv_right));
        // Checked before any tap: the splash must start nothing while consent is pending, even
        // after its timer has run.
        assertNull("nothing opens while the terms show", shadowOf(splash).getNextStartedActivity());

        UserActions.tap(d.findViewById(R.id.tv_right));
        StandInRunner.settle();
        // isFirst reads the stored flag, which agreeing clears.
        assertFalse("the consent is kept", ShareUtils.isFirst(app));
        assertStarted(splash, "mvvm.home.ui.NewHomeActivity");
        assertTrue(splash.isFinishing());
        // the home banners were fetched from the server on the way
        List<Object> titles = StandIn.store().where("banners", "type", 1).stream().map(b -> b.get("title")).collect(Collectors.toList());
        assertFalse(titles.isEmpty());
        assertEquals(titles, SaveHomeBannerImgSingleton.getInstance().getIndexBannerItems().stream()
                .map(IndexBannerItem::getTitle).collect(Collectors.toList()));
    }

    @Test
    public void disagreeTwiceEndsTheProgram() {
        Activity splash = launch(new Intent());
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        // The first refusal keeps the dialog up and rewrites its message and left button instead
        // of leaving.
        UserActions.tap(d.findViewById(R.id.tv_left));
        assertTrue("the terms stay up", d.isShowing());
        assertTrue(text(d, R.id.tv_msg).startsWith("如果不同意"));
        assertEquals("退出程序", text(d, R.id.tv_left));
        assertNull(shadowOf(splash).getNextStartedActivity());
        // Refusing stores nothing, so a later launch would ask again.
        assertTrue(ShareUtils.isFirst(app));

        // the second press ends the process: catch System.exit instead of letting it end the test JVM
        SecurityManager before = System.getSecurityManager();
        try {
            // checkPermission allows everything, so installing this manager and putting the old
            // one back are not themselves refused; only checkExit throws, turning System.exit into
            // an exception that carries its status.
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException noSecurityManager) {
            return; // a JVM that allows none: the states up to the exit press are checked above
        }
        try {
            // The second refusal calls System.exit; reaching the fail line means it did not.
            UserActions.tap(d.findViewById(R.id.tv_left));
            fail("the program did not end");
        } catch (SecurityException exit) {
            // Status 0 is the one the splash passes to System.exit.
            assertEquals("exit 0", exit.getMessage());
        } finally {
            // Restored in finally so a failed assertion never leaves the exit trap installed for
            // later tests.
            System.setSecurityManager(before);
        }
        // Exiting must not start a screen first.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void savedUserLogsInToChatThenHome() {
        ShareUtils.putBoolean(app, "isFirst", false);
        // Stores user 1's login and chat credentials before launch reads them; the returned row
        // supplies the expected chat user.
        Map<String, Object> u = saveLogin(1);
        Activity splash = launch(new Intent());
        assertNull("no terms once agreed", ShadowDialog.getLatestDialog());
        // The splash starts home only after the chat login answers, so the test waits until a
        // start is queued; peek leaves it queued for assertStarted.
        assertTrue(StandInRunner.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        assertEquals(u.get("hx_username"), EMClient.getInstance().getCurrentUser());
        assertStarted(splash, "mvvm.home.ui.NewHomeActivity");
    }

    @Test
    public void savedUserWhoseChatLoginFailsStillOpensHome() {
        ShareUtils.putBoolean(app, "isFirst", false);
        saveLogin(1);
        // Written after saveLogin, which stores the row's own hx_pwd, so this value replaces it
        // and the chat login fails.
        com.zalrolin.oldpeopleshome.utils.SPUtils.INSTANCE.put(app, "hx_pwd", "wrong");
        Activity splash = launch(new Intent());
        assertTrue(StandInRunner.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null));
        // No chat session was opened, yet the splash still moves on to home.
        assertFalse(EMClient.getInstance().isLoggedInBefore());
        assertStarted(splash, "mvvm.home.ui.NewHomeActivity");
    }

    @Test
    public void savedUserWithoutChatAccountStays() {
        ShareUtils.putBoolean(app, "isFirst", false);
        saveLogin(1);
        // An empty chat user name makes the splash show a toast and stay instead of logging in.
        com.zalrolin.oldpeopleshome.utils.SPUtils.INSTANCE.put(app, "hx_username", "");
        Activity splash = launch(new Intent());
        assertEquals("登录环信信息不完整", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(EMClient.getInstance().isLoggedInBefore());
    }

    @Test
    public void pushedLinkOpensOverHome() {
        ShareUtils.putBoolean(app, "isFirst", false);
        // Every payload value travels as a string extra; msg_id 7 comes back as the item's int
        // banner_id.
        Intent push = new Intent().putExtra("banner_type", "1").putExtra("title", "重阳节活动报名")
                .putExtra("url_path", "https://admin.eldercare.example/h5/chongyang").putExtra("msg_id", "7");
        Activity splash = launch(push);
        // started last (Robolectric hands back the newest first), so it shows above the home screen
        Intent link = shadowOf(splash).getNextStartedActivity();
        assertEquals(BannerUrlActivity.class.getName(), link.getComponent().getClassName());
        // The link was popped first, so this pop finds the home screen started before it.
        assertStarted(splash, "mvvm.home.ui.NewHomeActivity");
        IndexBannerItem item = (IndexBannerItem) link.getSerializableExtra("IndexBannerItem");
        assertEquals("https://admin.eldercare.example/h5/chongyang", item.getUrl_path());
        assertEquals("重阳节活动报名", item.getTitle());
        assertEquals(7, item.getBanner_id());
    }

    /** The launcher intent as Android sends it, then the splash's three-second timer. */
    private Activity launch(Intent extras) {
        // The component is set explicitly, so the intent resolves to the splash; putExtras copies
        // only the extras of the given intent, not its action or component.
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity.class);
        i.putExtras(extras);
        Activity s = Screens.start(SplashActivity.class, i);
        // Four seconds of main-looper time pass, one more than the splash's timer, so its delayed
        // step runs before settle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        StandInRunner.settle();
        return s;
    }

    /** What the login screen leaves behind: the fields of the server's user row in SPUtils. */
    private Map<String, Object> saveLogin(long userId) {
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        // Beyond what the home tests store, this also writes sex and the chat credentials
        // hx_username and hx_pwd, which the splash's chat login reads.
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "avatar", "sex", "is_bind", "hx_username", "hx_pwd"}) {
            com.zalrolin.oldpeopleshome.utils.SPUtils.INSTANCE.put(app, k, Store.text(u.get(k)));
        }
        return u;
    }

    private static void assertStarted(Activity from, String c) {
        // Pops one started intent, so consecutive calls walk from the newest start to older ones.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started", next != null);
        assertEquals("com.zalrolin.oldpeopleshome." + c, next.getComponent().getClassName());
    }

    private static String text(android.app.Dialog d, int id) {
        // Throws ClassCastException if the dialog's view is not a TextView.
        return ((TextView) d.findViewById(id)).getText().toString();
    }
}
