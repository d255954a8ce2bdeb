package com.zalrolin.oldpeopleshome.university;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import standin.StandIn;
import standin.Store;

/** What the university tests share: the state the login screen stores, starting screens, reading the store. */
final class Ui extends com.zalrolin.oldpeopleshome.UserActions {
    private Ui() {
    }

    /** Signs in seed user 1 (王建国) as the login screen does: every key of its data into SPUtils. */
    static void login() {
        // The player of an earlier test's screen (never paused, so never released) is forgotten.
        cn.jzvd.JZVideoPlayerManager.setFirstFloor(null);
        cn.jzvd.JZVideoPlayerManager.setSecondFloor(null);
        Context c = RuntimeEnvironment.getApplication();
        SPUtils.put(c, "user_id", "1");
        SPUtils.put(c, "access_token", "token-13800000001");
        SPUtils.put(c, "mobile", "13800000001");
        SPUtils.put(c, "is_bind", "1");
        SPUtils.put(c, "pay_pwd", "e10adc3949ba59abbe56e057f20f883e");
    }

    static <T extends Activity> T start(Class<T> screen, Intent extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        if (extras != null) i.putExtras(extras);
        T a = Robolectric.buildActivity(screen, i).setup().get();
        StandInRunner.settle();
        return a;
    }

    static Intent extras() {
        return new Intent();
    }

    static void click(Activity a, int id) {
        tap(a.findViewById(id));
        StandInRunner.settle();
    }

    /** The activity the screen started last (and forgets it). */
    static Intent next(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    static <T extends Activity> T open(Intent started, Class<T> screen) {
        assertTrue("started " + screen.getSimpleName() + ": " + started, started != null && started.getComponent().getClassName().equals(screen.getName()));
        T a = Robolectric.buildActivity(screen, started).setup().get();
        StandInRunner.settle();
        return a;
    }

    /** Taps the tab that shows the title; its page slides onto the screen. */
    static void tab(Activity a, String title) {
        for (TextView t : all(a.getWindow().getDecorView(), TextView.class)) {
            if (title.contentEquals(t.getText()) && t.isShown()) {
                tap((View) t.getParent());
                break;
            }
        }
        StandInRunner.settle();
    }

    static void tapRow(Activity a, int listId, int position) {
        tap(row((RecyclerView) a.findViewById(listId), position));
        StandInRunner.settle();
    }

    /** Types the six digits on the pay-password keypad of the bottom dialog the screen shows. */
    static void payPassword(String digits) {
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        android.widget.GridView keys = d.findViewById(com.zalrolin.oldpeopleshome.R.id.payView)
                .findViewById(com.zalrolin.oldpeopleshome.R.id.gridView);
        for (char c : digits.toCharArray()) {
            pick(keys, c == '0' ? 10 : c - '1');
        }
        StandInRunner.settle();
    }

    static List<Map<String, Object>> rows(String table) {
        return StandIn.store().table(table);
    }

    static List<Map<String, Object>> rows(String table, String key, Object value) {
        return StandIn.store().where(table, key, value);
    }

    static Map<String, Object> user(int id) {
        return StandIn.store().find("users", "user_id", id);
    }

    static double dec(Object v) {
        return Store.dec(v);
    }

    /** The requests made so far to paths ending in the suffix. */
    static long requests(String suffix) {
        return StandIn.start().log.stream().filter(l -> l.split(" ")[1].endsWith(suffix)).count();
    }
}
