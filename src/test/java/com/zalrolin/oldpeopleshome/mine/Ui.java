package com.zalrolin.oldpeopleshome.mine;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.StandIn;

/** What the A10 tests do as a user: hold the login the app stores, open, tap, type, read the screen. */
final class Ui extends com.zalrolin.oldpeopleshome.UserActions {
    private Ui() {
    }

    /** The state the login screen leaves: the user's fields in SPUtils (as PhoneLoginActivity stores them). */
    static void login(long userId) {
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "avatar", "sex", "is_bind", "hx_username"}) {
            SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), k, standin.Store.text(u.get(k)));
        }
        if (!standin.Store.text(u.get("pay_pwd")).isEmpty()) SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), "pay_pwd", "set");
    }

    /** The stored user row. */
    static Map<String, Object> user(long id) {
        return StandIn.store().find("users", "user_id", id);
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        ActivityController<T> ac = Robolectric.buildActivity(c, intent).setup();
        settle();
        return ac.get();
    }

    /** The screen the activity started last, opened as Android would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertTrue("started " + i.getComponent(), i.getComponent().getClassName().equals(c.getName()));
        T to = open(c, i);
        started.put(to, i);
        return to;
    }

    private static final Map<Activity, Intent> started = new java.util.WeakHashMap<>();

    /** Hands the result the finished screen set back to the screen that started it for a result. */
    static void back(Activity from, Activity finished) {
        assertTrue("still open", finished.isFinishing());
        shadowOf(from).receiveResult(started.get(finished), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        settle();
    }

    /**
     * Runs the app until it is quiet: the stand-in has had no request for 300 ms, nothing is due on the main looper,
     * and, when the step sent no request yet, 800 ms have passed (the first HTTPS request of a run takes a while).
     */
    static void settle() {
        StandIn s = StandIn.start();
        int before = s.log.size();
        long start = System.currentTimeMillis();
        StandInRunner.waitFor(() -> s.quietFor(300) && shadowOf(android.os.Looper.getMainLooper()).isIdle()
                && (s.log.size() > before || System.currentTimeMillis() - start >= 800));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
        settle();
    }

    /** Taps a view of the dialog shown last. */
    static void tapDialog(int id) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        tap(d.findViewById(id));
        settle();
    }

    /** Turns the n-th wheel of the picker shown on the screen to the value, as a finger would. */
    static void spin(Activity a, int n, int value) {
        java.util.List<android.widget.NumberPicker> wheels = new java.util.ArrayList<>();
        collect(a.getWindow().getDecorView(), android.widget.NumberPicker.class, wheels);
        android.widget.NumberPicker w = wheels.get(n);
        int old = w.getValue();
        w.setValue(value);
        shadowOf(w).getOnValueChangeListener().onValueChange(w, old, value);
    }

    static <V extends View> void collect(View v, Class<V> c, java.util.List<V> out) {
        if (c.isInstance(v)) out.add(c.cast(v));
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), c, out);
        }
    }

    /** Types the pay password on the number pad of the pay dialog shown last. */
    static void payPassword(String digits) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        java.util.List<android.widget.GridView> grids = new java.util.ArrayList<>();
        collect(d.getWindow().getDecorView(), android.widget.GridView.class, grids);
        android.widget.GridView pad = grids.get(0);
        for (char c : digits.toCharArray()) pick(pad, c == '0' ? 10 : c - '1');
        settle();
    }

    /** Taps a row of a list as a finger would (the row as it shows on the screen). */
    static void clickRow(RecyclerView rv, int position) {
        tap(row(rv, position));
        settle();
    }

    /** The lists under a view (a page, a fragment's view) that have an adapter, in order. */
    static java.util.List<RecyclerView> lists(View root) {
        java.util.List<RecyclerView> all = new java.util.ArrayList<>();
        collect(root, RecyclerView.class, all);
        all.removeIf(rv -> rv.getAdapter() == null);
        return all;
    }

    /** The view of the fragment of that class the screen holds (child fragments included). */
    static View page(android.support.v4.app.FragmentActivity a, Class<?> c) {
        java.util.ArrayDeque<android.support.v4.app.Fragment> todo = new java.util.ArrayDeque<>(a.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            android.support.v4.app.Fragment f = todo.poll();
            if (f == null) continue;
            if (c.isInstance(f)) return f.getView();
            todo.addAll(f.getChildFragmentManager().getFragments());
        }
        throw new AssertionError("no " + c.getSimpleName());
    }
}
