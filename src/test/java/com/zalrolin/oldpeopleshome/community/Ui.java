/*
 * Test helpers that act on screens as a user would, then let pending work finish. login copies a
 * user's row from StandIn.store() into SPUtils, and open and next build activities through
 * Robolectric. tap, text and toast each wait before returning or reading, so tests can assert
 * straight after each call. row, feed, tab and page reach into lists and fragments so tests can
 * check what they show.
 */
package com.zalrolin.oldpeopleshome.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.Serializable;
import java.time.Duration;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** What the A7/A8 tests do as a user: hold the login the app stores, open screens, tap, type, read. */
final class Ui {
    /** The state the login screen leaves (PhoneLoginActivity's SPUtils fields). */
    static void login(long userId) {
        // If find returns null for an unknown user, the loop below fails at u.get, stopping the
        // test early.
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "avatar", "is_bind", "hx_username"}) {
            SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), k, Store.text(u.get(k)));
        }
        // Only a marker is stored for pay_pwd, never the value itself, and only when the user has
        // a non-empty one; otherwise the key is not written.
        if (!Store.text(u.get("pay_pwd")).isEmpty()) SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), "pay_pwd", "set");
    }

    static <T extends Activity> T open(Class<T> c, Object... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        // Extras are read as key/value pairs, so a trailing key with no value is dropped, and each
        // value must be Serializable or the cast throws.
        for (int k = 0; k + 1 < extras.length; k += 2) i.putExtra((String) extras[k], (Serializable) extras[k + 1]);
        // setup() runs create, start, resume and makes the activity visible, so the screen has
        // issued its first requests before settle runs.
        T a = Robolectric.buildActivity(c, i).setup().get();
        settle();
        return a;
    }

    /** Opens the screen the activity started last, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        // The intent is taken off the shadow's queue, so each started screen can be opened from it
        // only once.
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        T a = Robolectric.buildActivity(c, i).setup().get();
        settle();
        return a;
    }

    static void settle() {
        // Called twice, so work that the first round starts gets a round of its own.
        StandInRunner.settle();
        StandInRunner.settle();
    }

    public static void tap(View v) {
        com.zalrolin.oldpeopleshome.UserActions.tap(v);
        settle();
    }

    static void tap(Activity a, int id) { tap(a.findViewById(id)); }

    static void type(View root, int id, String s) { ((TextView) root.findViewById(id)).setText(s); }

    static String text(View root, int id) {
        // Idles the main looper for 50 ms first, so posted and short-delayed UI updates have
        // landed before the text is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) { return text(a.getWindow().getDecorView(), id); }

    static void toast(String expected) {
        // The assert after the wait makes a wait that ends without a match fail with both the
        // expected and the actual toast text.
        StandInRunner.waitFor(() -> expected.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(expected, ShadowToast.getTextOfLatestToast());
    }

    /** A row of a list, bound by its adapter (position counts a header). */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView rv, int position) {
        // Creates and binds a fresh holder instead of reading laid-out children, so rows off
        // screen can be checked too; the returned view is not attached to the list.
        RecyclerView.Adapter a = rv.getAdapter();
        RecyclerView.ViewHolder h = a.createViewHolder(rv, a.getItemViewType(position));
        a.bindViewHolder(h, position);
        return h.itemView;
    }

    static Dialog dialog() {
        // Only the latest dialog is looked at; earlier ones are ignored.
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", d);
        return d;
    }

    static long count(String table, String key, Object value) {
        return StandIn.store().where(table, key, value).size();
    }

    /** The home feed's list of one activity type (NewHomeActivity's home tab). */
    static RecyclerView feed(android.support.v4.app.FragmentActivity home, String type) {
        android.support.v4.app.Fragment f = page(home.getSupportFragmentManager(), type);
        assertNotNull("no feed of type " + type, f);
        return f.getView().findViewById(com.zalrolin.oldpeopleshome.R.id.recyclerView);
    }

    /** Taps the tab that shows the title; its page slides onto the screen. */
    static void tab(Activity a, String title) {
        for (TextView t : com.zalrolin.oldpeopleshome.UserActions.all(a.getWindow().getDecorView(), TextView.class)) {
            // isShown skips labels with the same text on pages that are not visible; the label's
            // parent is the view that gets tapped.
            if (title.contentEquals(t.getText()) && t.isShown()) {
                tap((View) t.getParent());
                break;
            }
        }
        settle();
    }

    private static android.support.v4.app.Fragment page(android.support.v4.app.FragmentManager fm, String type) {
        for (android.support.v4.app.Fragment f : fm.getFragments()) {
            // The search is depth-first: each fragment's own arguments are checked before its
            // children's, and the first match is returned.
            if (f.getArguments() != null && type.equals(f.getArguments().getString("activity_type_id"))) return f;
            android.support.v4.app.Fragment in = page(f.getChildFragmentManager(), type);
            if (in != null) return in;
        }
        return null;
    }
}
