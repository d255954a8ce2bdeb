/*
 * Checks the my-classes screen for user 1. The store is seeded with two course orders (status 1
 * and status 0), one collect and one watch record, then MyClassActivity is opened and each tab's
 * list is read. A tab's list is found through the ClassListFragment whose "type" argument matches.
 * The test then taps the first watched row and checks that the detail intent carries the course
 * id, watch time and lesson id from the watch record.
 */
package com.zalrolin.oldpeopleshome.university;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.MyClassActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.MyCourseItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.fragment.ClassListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.StandIn;
import standin.Store;

/** My classes: bought, watched (continue where I stopped) and collected courses. */
@RunWith(StandInRunner.class)
public class MyClassTest {

    /**
     * Picks the tab's page by the int stored under "type" in each fragment's arguments. It fails
     * the test with that number when no page matches, so a missing tab shows as a clear assertion
     * rather than a later null.
     */
    static RecyclerView list(MyClassActivity a, int type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassListFragment && f.getArguments().getInt("type") == type) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no tab " + type);
    }

    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        // Assumes the adapter is a BaseQuickAdapter whose rows are MyCourseItem; names come back
        // in adapter order.
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((MyCourseItem) o).getCourse_name());
        return out;
    }

    @Test
    public void myBoughtWatchedAndCollectedCourses() {
        Store s = StandIn.store();
        s.insert("university_course_orders", "course_order_id", Store.row("order_no", "KC1", "user_id", 1, "course_id", 2, "money", "39.00", "status", 1));
        // A second order, with status 0; the bought tab below is still expected to hold a single
        // course.
        s.insert("university_course_orders", "course_order_id", Store.row("order_no", "KC2", "user_id", 1, "course_id", 3, "money", "19.90", "status", 0));
        s.insert("university_course_collects", "collect_id", Store.row("user_id", 1, "course_id", 4));
        // These fields are read back from the detail intent: watch_time 60000 as the "times" long
        // extra, course_hour_id 2 as an int extra.
        s.insert("university_course_watches", "course_watch_id", Store.row("user_id", 1, "course_id", 1, "course_hour_id", 2, "watch_time", 60000, "created_time", 1715000000));
        Ui.login();
        MyClassActivity a = Ui.start(MyClassActivity.class, null);

        assertEquals(List.of("太极拳入门"), names(list(a, ClassListFragment.BUY_CLASS)));
        assertEquals(List.of("中国画花鸟技法"), names(list(a, ClassListFragment.COLLECTED_CLASS)));
        RecyclerView watched = list(a, ClassListFragment.WATCHED_CLASS);
        assertEquals(List.of("零基础学书法"), names(watched));

        // Switches to the watched tab so its page is on screen before a row inside it is tapped.
        Ui.tab(a, "已观看");
        Ui.tap(Ui.row(watched, 0).findViewById(R.id.root_view_ll));
        Intent detail = Ui.next(a);
        // course_id travels as a String extra, so the seeded int 1 is compared as "1".
        assertEquals("1", detail.getStringExtra("course_id"));
        assertEquals(60000L, detail.getLongExtra("times", 0));
        assertEquals(2, detail.getIntExtra("course_hour_id", 0));
    }
}
