package com.zalrolin.oldpeopleshome.home;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import standin.StandIn;
import standin.Store;

/** What the A2 tests do as a user: hold the login the app stores, open, tap, type, read the screen. */
final class Ui extends com.zalrolin.oldpeopleshome.UserActions {
    private Ui() {
    }

    /** The state the login screen leaves: the user's fields in SPUtils. */
    static void login(long userId) {
        Map<String, Object> u = StandIn.store().find("users", "user_id", userId);
        for (String k : new String[]{"user_id", "access_token", "username", "mobile", "avatar", "is_bind", "hx_username"}) {
            SPUtils.put(RuntimeEnvironment.getApplication(), k, Store.text(u.get(k)));
        }
    }

    static <T extends Activity> T open(Class<T> c) {
        return open(c, new Intent(RuntimeEnvironment.getApplication(), c));
    }

    static <T extends Activity> T open(Class<T> c, Intent intent) {
        T a = Robolectric.buildActivity(c, intent).setup().get();
        StandInRunner.settle();
        return a;
    }

    /** The intent of the screen the activity started last. */
    static Intent started(Activity from, Class<?> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("no screen started", i);
        assertTrue("started " + i.getComponent(), c == null || i.getComponent().getClassName().equals(c.getName()));
        return i;
    }

    /** The screen the activity started last, opened as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        return open(c, started(from, c));
    }

    static void tap(Activity a, int id) {
        tap(a.findViewById(id));
        StandInRunner.settle();
    }

    /** The program's home screen (as the launcher leaves it) and its 首页 tab. */
    static NewHomeActivity home() {
        return open(NewHomeActivity.class);
    }

    static <F extends Fragment> F fragment(FragmentManager fm, Class<F> c, int index) {
        for (Fragment f : fm.getFragments()) {
            if (c.isInstance(f) && index-- == 0) return c.cast(f);
        }
        throw new AssertionError("no " + c.getSimpleName());
    }

    /** Picks a tab of a tab strip; its page slides onto the screen. */
    static void tab(EnhanceTabLayout tabs, int index) {
        tabs.getTabLayout().getTabAt(index).select();
        StandInRunner.settle();
    }

    /** The view of the last dialog shown. */
    static View dialog(int id) {
        View v = ShadowDialog.getLatestDialog().findViewById(id);
        assertNotNull("no dialog view " + id, v);
        return v;
    }

    static void tapDialog(int id) {
        tap(dialog(id));
        StandInRunner.settle();
    }

    /** Types the digits on the pay-password pad of the last dialog. */
    static void payPassword(String digits) {
        GridView pad = (GridView) dialog(R.id.gridView);
        for (char c : digits.toCharArray()) {
            int pos = c == '0' ? 10 : c - '1';
            pick(pad, pos);
        }
        StandInRunner.settle();
    }
}
