package com.zalrolin.oldpeopleshome.nursinghome;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import standin.StandIn;
import standin.Store;

/** What the A3 tests do as a user: hold the login the app stores, open screens, tap, type, read what they show. */
final class Ui extends com.zalrolin.oldpeopleshome.UserActions {
    private Ui() {
    }

    /** The state the login screen leaves behind: the user's fields in SPUtils. */
    static void login(long userId) {
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "avatar", "sex", "is_bind", "hx_username"}) {
            SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), k, Store.text(u.get(k)));
        }
    }

    private static boolean warm;

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        int before = StandIn.start().log.size();
        org.robolectric.android.controller.ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
        controllers.put(ac.get(), ac);
        settle(before);
        return ac.get();
    }

    private static final Map<Activity, org.robolectric.android.controller.ActivityController<?>> controllers = new WeakHashMap<>();

    /** The user leaves the screen with back: it is finished and destroyed. */
    static void leave(Activity a) {
        a.finish();
        controllers.get(a).pause().stop().destroy();
        StandInRunner.settle();
    }

    /** Settles; the first screen of a run also waits for its first request, which takes a while (TLS set-up). */
    static void settle(int before) {
        if (!warm) {
            long end = System.currentTimeMillis() + 3000;
            StandInRunner.waitFor(() -> StandIn.start().log.size() > before || System.currentTimeMillis() > end);
            warm = true;
        }
        StandInRunner.settle();
    }

    private static final Map<Activity, Intent> started = new WeakHashMap<>();

    /** The screen the activity started last, opened as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertTrue("started " + i.getComponent(), i.getComponent().getClassName().equals(c.getName()));
        T to = open(c, i);
        started.put(to, i);
        return to;
    }

    /** Hands the result of the finished screen back to the one that started it. */
    static void back(Activity from, Activity finished) {
        assertTrue("still open", finished.isFinishing());
        shadowOf(from).receiveResult(started.get(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        StandInRunner.settle();
    }

    /** Runs the app until the condition holds (the screen shows what a request brought), failing after 10 s. */
    static void until(java.util.function.BooleanSupplier condition) {
        assertTrue("the screen never got there", StandInRunner.waitFor(condition));
        StandInRunner.settle();
    }

    public static void tap(View v) {
        com.zalrolin.oldpeopleshome.UserActions.tap(v);
        StandInRunner.settle();
    }

    /** A row of a list or grid as it shows on the screen: scrolled in, then laid out. */
    static View row(android.widget.AbsListView l, int position) {
        l.setSelection(position);
        StandInRunner.settle();
        View v = l.getChildAt(position - l.getFirstVisiblePosition());
        assertNotNull("row " + position + " is not laid out", v);
        return v;
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    /** The text of the view with that id nearest the top of the screen (rows of a list may reuse the id). */
    public static String text(Activity a, int id) {
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v.getId() == id) return ((TextView) v).getText().toString();
            if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) q.add(((ViewGroup) v).getChildAt(i));
        }
        throw new AssertionError("no view " + a.getResources().getResourceEntryName(id));
    }

    static void tapDialog(int id) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        tap(d.findViewById(id));
    }

    /** Types a pay password on the keypad of the dialog shown last. */
    static void keypad(String digits) {
        android.widget.GridView grid = ShadowDialog.getLatestDialog().findViewById(com.zalrolin.oldpeopleshome.R.id.gridView);
        for (char c : digits.toCharArray()) pick(grid, c == '0' ? 10 : c - '1');
    }

    /** The home as its detail screen received it from the stand-in (what the screens pass on to the next ones). */
    static OldHomeRoomDetail home(String id) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("https://admin.eldercare.example/public/index.php/api/Hospice/getOneHospice").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.getOutputStream().write(("hospice_id=" + id).getBytes(StandardCharsets.UTF_8));
        String body = new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return JSON.parseObject(JSON.parseObject(body).getString("data"), OldHomeRoomDetail.class);
    }
}
