package com.zalrolin.oldpeopleshome.p9;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.StandIn;
import standin.Store;

/** What the A9 tests do as a user: hold the login the app stores, open screens, tap, type, read. */
final class H {
    static final String IMEI = "865123040000011";

    private H() {
    }

    /** The state the login screen leaves (PhoneLoginActivity's SPUtils fields). */
    static void login(long userId) {
        // Android's own clock (android.icu Calendar, which the chart screens use) starts at 1970 on the host: set it to now
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "avatar", "is_bind", "hx_username"}) {
            SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), k, Store.text(u.get(k)));
        }
        if (!Store.text(u.get("pay_pwd")).isEmpty()) SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), "pay_pwd", "set");
    }

    static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k + 1 < extras.length; k += 2) {
            Object v = extras[k + 1];
            if (v instanceof java.io.Serializable && !(v instanceof String)) i.putExtra((String) extras[k], (java.io.Serializable) v);
            else i.putExtra((String) extras[k], String.valueOf(v));
        }
        return start(c, i);
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        T a = Robolectric.buildActivity(c, i).setup().get();
        settle();
        return a;
    }

    /** Opens the screen the activity started last, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        T to = start(c, i);
        started.put(to, i);
        return to;
    }

    private static final Map<Activity, Intent> started = new java.util.WeakHashMap<>();

    /** Hands the finished screen's result back to the screen that started it for a result. */
    static void back(Activity from, Activity finished) {
        assertTrue("still open", finished.isFinishing());
        shadowOf(from).receiveResult(started.get(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /** Quiet twice over: an answer's callback may reach the main thread a moment after the stand-in is done. */
    static void settle() {
        StandInRunner.settle();
        StandInRunner.settle();
    }

    static void tap(View v) {
        assertNotNull(v);
        assertTrue(v.performClick());
        settle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
    }

    static void type(Activity a, int id, String s) {
        ((TextView) a.findViewById(id)).setText(s);
    }

    static String text(Activity a, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50)); // lets a frame lay lists out
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Waits (a little) for the toast the screen shows, then checks its text. */
    static void toast(String expected) {
        StandInRunner.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** A row of a list, bound by its adapter. */
    static View row(android.support.v7.widget.RecyclerView rv, int position) {
        android.support.v7.widget.RecyclerView.Adapter a = rv.getAdapter();
        android.support.v7.widget.RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    /** The dialog shown last. */
    static android.app.Dialog dialog() {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    static void tapDialog(int id) {
        tap(dialog().findViewById(id));
    }

    /** Turns the n-th wheel of the dialog shown last to value, as a finger would. */
    static void spin(int n, int value) {
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        collect(dialog().getWindow().getDecorView(), wheels);
        android.widget.NumberPicker w = wheels.get(n);
        int old = w.getValue();
        w.setValue(value);
        shadowOf(w).getOnValueChangeListener().onValueChange(w, old, value);
    }

    private static void collect(View v, java.util.List<android.widget.NumberPicker> out) {
        if (v instanceof android.widget.NumberPicker) out.add((android.widget.NumberPicker) v);
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
