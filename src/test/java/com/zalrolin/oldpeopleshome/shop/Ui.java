package com.zalrolin.oldpeopleshome.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;
import java.util.WeakHashMap;

import standin.StandIn;
import standin.Store;

/** What the A5 tests do as a user: hold the login the app stores, open screens, tap, type, read. */
final class Ui extends com.zalrolin.oldpeopleshome.UserActions {
    private Ui() {
    }

    /** The state the login screen leaves in SPUtils. */
    static void login(long userId) {
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "is_bind"}) {
            SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), k, Store.text(u.get(k)));
        }
    }

    /** A screen of the app by name: the test is skipped while its class still waits on the pending list. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> Class<T> cls(String name) {
        try {
            return (Class<T>) Class.forName("com.zalrolin.oldpeopleshome." + name);
        } catch (ClassNotFoundException e) {
            org.junit.Assume.assumeNoException(name + " is not built yet", e);
            return null;
        }
    }

    static <T extends Activity> T open(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        StandInRunner.settle();
        return a;
    }

    /** Opens a screen of the app by name with the extras of the intent. */
    static Activity open(String name, Intent extras) {
        Class<Activity> c = cls(name);
        return open(c, extras.setClass(RuntimeEnvironment.getApplication(), c));
    }

    static Activity next(Activity from, String name) {
        return next(from, Ui.<Activity>cls(name));
    }

    private static final Map<Activity, Intent> started = new WeakHashMap<>();

    /** The screen the activity started last, opened as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        T to = open(c, i);
        started.put(to, i);
        return to;
    }

    /** Hands the result of a finished screen back to the one that started it. */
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

    /** Taps a view of the newest dialog on screen that holds one of that id. */
    static void tapDialog(int id) {
        java.util.List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(id) != null) {
                tap(shown.get(i).findViewById(id));
                return;
            }
        }
        throw new AssertionError("no dialog with view " + id);
    }

    /** The text of the shallowest view with the id (rows and item views above may hold views of the same id). */
    static String screenText(Activity a, int id) {
        java.util.ArrayDeque<View> q = new java.util.ArrayDeque<>();
        q.add(a.getWindow().getDecorView());
        while (!q.isEmpty()) {
            View v = q.poll();
            if (v.getId() == id) return ((TextView) v).getText().toString();
            if (v instanceof android.view.ViewGroup) {
                for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) q.add(((android.view.ViewGroup) v).getChildAt(i));
            }
        }
        return null;
    }

    /** The last request the stand-in got whose line holds the text (path and fields). */
    static String request(String part) {
        String hit = "";
        synchronized (StandIn.start().log) {
            for (String l : StandIn.start().log) if (l.contains(part)) hit = l;
        }
        return hit;
    }

    /** Row n of a list as it shows on the screen (scrolled in by its list and the screen's scroll parent). */
    static View child(RecyclerView rv, int n) {
        return row(rv, n);
    }

    /** Types a pay password on the keypad of the dialog shown last. */
    static void keypad(String digits) {
        Dialog d = ShadowDialog.getLatestDialog();
        android.widget.GridView grid = d.findViewById(R.id.gridView);
        for (char c : digits.toCharArray()) {
            int pos = c == '0' ? 10 : c - '1';
            pick(grid, pos);
        }
    }
}
