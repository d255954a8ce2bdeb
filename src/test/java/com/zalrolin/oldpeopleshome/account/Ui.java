package com.zalrolin.oldpeopleshome.account;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.hyphenate.chat.EMClient;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import standin.Store;

/** What the A1/A11 tests do as a user: open screens, tap, type, read; and what the app stores. */
final class Ui extends com.zalrolin.oldpeopleshome.UserActions {
    private Ui() {
    }

    /** A fresh start: nobody signed in to the app or the chat server. */
    static void loggedOut() {
        EMClient.getInstance().logout(true);
        SPUtils.INSTANCE.clear(RuntimeEnvironment.getApplication());
    }

    /** The state the login screen leaves for a seed user (every key of the user the server sends). */
    static void login(long userId) {
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "avatar", "sex", "is_bind", "hx_username", "hx_pwd"}) {
            SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), k, Store.text(u.get(k)));
        }
    }

    static String sp(String key) {
        return String.valueOf(SPUtils.INSTANCE.get(RuntimeEnvironment.getApplication(), key, ""));
    }

    static Map<String, Object> user(String mobile) {
        return StandIn.store().find("users", "mobile", mobile);
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        ActivityController<T> ctl = Robolectric.buildActivity(c, intent).setup();
        OPEN.add(ctl);
        T a = ctl.get();
        settle();
        started.put(a, intent);
        return a;
    }

    private static final Map<Activity, Intent> started = new WeakHashMap<>();
    private static final List<ActivityController<?>> OPEN = new ArrayList<>();

    /** Closes the screens opened so far, so that none keeps listening (chat, EventBus) into the next test. */
    static void closeAll() {
        for (ActivityController<?> c : OPEN) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished
            }
        }
        OPEN.clear();
    }

    /** The screen the activity started last, opened as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertTrue("started " + i.getComponent(), i.getComponent().getClassName().equals(c.getName()));
        return open(c, i);
    }

    /** Hands the result of the finished screen back to the screen that started it for a result. */
    static void back(Activity from, Activity finished) {
        assertTrue("still open", finished.isFinishing());
        shadowOf(from).receiveResult(started.get(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** Runs the app until the stand-in has been quiet for 300 ms and nothing is due (at least 800 ms when no request went out). */
    static void settle() {
        StandIn s = StandIn.start();
        int before = s.log.size();
        long start = System.currentTimeMillis();
        StandInRunner.waitFor(() -> s.quietFor(300) && shadowOf(Looper.getMainLooper()).isIdle()
                && (s.log.size() > before || System.currentTimeMillis() - start >= 800));
        shadowOf(Looper.getMainLooper()).idle();
        StandInRunner.frames();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    public static void tap(View v) {
        com.zalrolin.oldpeopleshome.UserActions.tap(v);
        settle();
    }

    /** A row of a list as the user sees it: laid out when it is on screen, else bound by its adapter. */
    @SuppressWarnings("unchecked")
    public static View row(android.support.v7.widget.RecyclerView rv, int position) {
        android.support.v7.widget.RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        if (h != null) return h.itemView;
        android.support.v7.widget.RecyclerView.Adapter a = rv.getAdapter();
        h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /** The SMS code the stand-in issued last, as the user reads it on the phone. */
    static String lastCode() {
        List<Map<String, Object>> codes = StandIn.store().table("sms_codes");
        assertTrue("no SMS sent", !codes.isEmpty());
        return Store.text(codes.get(codes.size() - 1).get("code"));
    }
}
