package com.zalrolin.oldpeopleshome.health;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;

import java.io.*;
import java.time.Duration;
import java.util.*;

import standin.StandIn;
import standin.Store;

/** What the A9 tests do as a user: hold the login the app stores, open screens, tap, type, read. */
final class Ui {
    static final String IMEI = "865123040000011";
    private static final Map<Activity, Intent> started = new WeakHashMap<>();
    private static final List<org.robolectric.android.controller.ActivityController<?>> open = new ArrayList<>();

    /** The state the login screen leaves (PhoneLoginActivity's SPUtils fields). */
    static void login(long userId) {
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "avatar", "is_bind", "hx_username"}) {
            SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), k, Store.text(u.get(k)));
        }
        if (!Store.text(u.get("pay_pwd")).isEmpty()) SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), "pay_pwd", "set");
    }

    static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k + 1 < extras.length; k += 2) i.putExtra((String) extras[k], (Serializable) extras[k + 1]);
        return start(c, i);
    }

    static <T extends Activity> T start(Class<T> c, Intent i) {
        org.robolectric.android.controller.ActivityController<T> ctl = Robolectric.buildActivity(c, i).setup();
        open.add(ctl);
        settle();
        return ctl.get();
    }

    /** Leaves every screen the test opened, as the user would, so that none stays subscribed into the next test. */
    static void closeAll() {
        for (int k = open.size() - 1; k >= 0; k--) open.get(k).pause().stop().destroy();
        open.clear();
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

    public static void tap(View v) {
        com.zalrolin.oldpeopleshome.UserActions.tap(v);
        settle();
    }

    static void tap(Activity a, int id) { tap(a.findViewById(id)); }

    /** A finger down and up at that point of the view (fractions of its size). */
    static void touch(View v, float fx, float fy) {
        com.zalrolin.oldpeopleshome.UserActions.reach(v);
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, v.getWidth() * fx, v.getHeight() * fy, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, v.getWidth() * fx, v.getHeight() * fy, 0));
        settle();
    }

    /** Today's seeded watch readings as taken by now (the stand-in leaves out one dated later than now). */
    static void readingsTaken() {
        String now = new java.text.SimpleDateFormat("HH:mm:ss").format(new Date());
        for (Map<String, Object> x : StandIn.store().table("watch_readings")) if (Store.num(x.get("day")) == 0 && Store.text(x.get("time")).compareTo(now) > 0) x.put("time", now);
    }

    /** Clicks a view that may have no click listener of its own (a radio button of a group). */
    static void press(View v) {
        tap(v);
    }

    static void type(Activity a, int id, String s) { ((TextView) a.findViewById(id)).setText(s); }

    static String text(Activity a, int id) {
        frame();
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Lets a frame lay lists out. */
    private static void frame() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Waits (a little) for the toast the screen shows, then checks its text. */
    static void toast(String expected) {
        StandInRunner.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** A row of a list as laid out on the screen (a row that knows its place, for nested lists). */
    static View shown(RecyclerView rv, int position) {
        frame();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position + " not laid out", h);
        return h.itemView;
    }

    /** A row of a list as the user sees it (scrolled onto the screen). */
    static View row(RecyclerView rv, int position) {
        frame();
        return com.zalrolin.oldpeopleshome.UserActions.row(rv, position);
    }

    static Dialog dialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    static void tapDialog(int id) { tap(dialog().findViewById(id)); }

    /** Turns the n-th wheel of the dialog shown last to value, as a finger would. */
    static void spin(int n, int value) {
        spin(dialog().getWindow().getDecorView(), n, value);
    }

    /** Turns the n-th wheel of a picker laid over the activity. */
    static void spin(Activity a, int n, int value) {
        spin(a.getWindow().getDecorView(), n, value);
    }

    private static void spin(View root, int n, int value) {
        List<NumberPicker> wheels = new ArrayList<>();
        collect(root, wheels);
        NumberPicker w = wheels.get(n);
        int old = w.getValue();
        w.setValue(value);
        shadowOf(w).getOnValueChangeListener().onValueChange(w, old, value);
    }

    private static void collect(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /** Types the six digits on the pay-password keypad of the dialog shown last. */
    static void payPassword(String digits) {
        GridView keys = dialog().findViewById(R.id.payView).findViewById(R.id.gridView);
        for (char c : digits.toCharArray()) {
            int pos = c == '0' ? 10 : c - '1';
            com.zalrolin.oldpeopleshome.UserActions.pick(keys, pos);
        }
        settle();
    }

    /** A screen of this build (null, and the test skipped, while its file still waits on the pending list). */
    @SuppressWarnings("unchecked")
    static <T extends Activity> Class<T> cls(String name) {
        try {
            return (Class<T>) Class.forName("com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement." + name);
        } catch (ClassNotFoundException e) {
            org.junit.Assume.assumeNoException(name + " is not built yet", e);
            return null;
        }
    }

    /** The view of the tab (fragment) of that class name. */
    static View page(Activity a, String fragment) {
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (f != null && f.getClass().getSimpleName().equals(fragment)) return f.getView();
        }
        throw new AssertionError("no " + fragment);
    }
}
