package com.zalrolin.oldpeopleshome.service;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import standin.StandIn;
import standin.Store;

/** What the A4 tests do as a user: hold the login the app stores, open screens, tap, type, read what they show. */
final class Ui extends com.zalrolin.oldpeopleshome.UserActions {
    private Ui() {
    }

    /** The state the login screen leaves behind: the user's fields in SPUtils. */
    static void login(long userId) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.READ_PHONE_STATE);
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "avatar", "sex", "is_bind", "hx_username"}) {
            SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), k, Store.text(u.get(k)));
        }
    }

    private static boolean warm;

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        int before = StandIn.start().log.size();
        T a = Robolectric.buildActivity(c, intent).setup().get();
        settle(before);
        return a;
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

    public static void tap(View v) {
        com.zalrolin.oldpeopleshome.UserActions.tap(v);
        StandInRunner.settle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void tapDialog(int id) {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        tap(d.findViewById(id));
    }

    /** A fragment shown in a bare activity, made visible as its tab would. */
    static android.support.v4.app.FragmentActivity host(android.support.v4.app.Fragment f) {
        android.support.v4.app.FragmentActivity a = Robolectric.buildActivity(android.support.v4.app.FragmentActivity.class).setup().get();
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        f.setUserVisibleHint(true);
        settle(0);
        return a;
    }

    /** Types the digits on the pay-password keypad shown last. */
    static void keypad(String digits) {
        android.widget.GridView grid = ShadowDialog.getLatestDialog().findViewById(R.id.gridView);
        for (char c : digits.toCharArray()) {
            pick(grid, c == '0' ? 10 : c - '1');
        }
    }

    /** A row of a list view as it shows on the screen (scrolled to when it is not). */
    static View row(android.widget.AbsListView list, int position) {
        if (list.getChildAt(position - list.getFirstVisiblePosition()) == null) {
            list.setSelection(position);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        View v = list.getChildAt(position - list.getFirstVisiblePosition());
        assertNotNull("row " + position + " is not laid out", v);
        return v;
    }
}
