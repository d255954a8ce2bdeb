/*
 * Starts the older university activities one at a time and checks how many items each list holds,
 * including after a filter popup or a search. count() gives the numbers, so for a BaseQuickAdapter
 * they cover data items only. The second test seeds a watch record before opening my university,
 * which is then expected to list one course.
 */
package com.zalrolin.oldpeopleshome.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.donkingliang.labels.LabelsView;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.LecturerMienActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.MoreClassTypeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.AgreementUniversityActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.CourseClassifyActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.CourseClassifyTwoActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.MyUniversityActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversitySeekActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import standin.StandIn;
import standin.Store;

/** The legacy university screens Android starts from the manifest. */
@RunWith(StandInRunner.class)
public class LegacyUniversityTest {

    /**
     * For a BaseQuickAdapter, the data size counts only data items, whereas its getItemCount also
     * counts header, footer and empty views. Other adapters fall back to getItemCount. A null
     * adapter throws NullPointerException on either branch.
     */
    static int count(android.app.Activity a, int id) {
        RecyclerView.Adapter<?> list = ((RecyclerView) a.findViewById(id)).getAdapter();
        return list instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) list).getData().size() : list.getItemCount();
    }

    @Test
    public void legacyCoursesTeachersAndSearch() {
        Ui.login();
        CourseClassifyActivity types = Ui.start(CourseClassifyActivity.class, null);
        assertEquals(1, count(types, R.id.goods_class_recyclerView));
        assertEquals(4, count(types, R.id.goods_content_recyclerView));
        // The second classify screen gets type 1 and its title as String extras, and two courses
        // are expected under it.
        CourseClassifyTwoActivity courses = Ui.start(CourseClassifyTwoActivity.class, Ui.extras().putExtra("course_type_two", "1").putExtra("title_text", "书法绘画"));
        assertEquals(2, count(courses, R.id.recyclerView));

        MoreClassTypeActivity more = Ui.start(MoreClassTypeActivity.class, null);
        assertEquals(4, count(more, R.id.mRecyclerView));
        Ui.click(more, R.id.right_tv);
        // The filter opens as a PopupWindow, taken as the application's latest one. Picking the
        // second label and committing is expected to cut the list from 4 to 2.
        android.view.View filter = org.robolectric.Shadows.shadowOf(more.getApplication()).getLatestPopupWindow().getContentView();
        Ui.tap(((LabelsView) filter.findViewById(R.id.search_labels)).getChildAt(1));
        Ui.tap(filter.findViewById(R.id.pop_commit_tv));
        StandInRunner.settle();
        assertEquals(2, count(more, R.id.mRecyclerView));

        UniversitySeekActivity seek = Ui.start(UniversitySeekActivity.class, null);
        EditText box = seek.findViewById(R.id.serach_content_tv);
        box.setText("太极");
        // Same Enter ACTION_UP search as the newer search screen, with 太极 expected to match one
        // course.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StandInRunner.settle();
        assertEquals(1, count(seek, R.id.recyclerView));

        LecturerMienActivity mien = Ui.start(LecturerMienActivity.class, null);
        assertEquals("讲师风采", ((android.support.design.widget.TabLayout) mien.findViewById(R.id.tabLayout)).getTabAt(0).getText().toString());
        // The first fragment in the manager is taken as the teacher tab, where four teachers are
        // expected.
        Fragment teachers = mien.getSupportFragmentManager().getFragments().get(0);
        assertEquals(4, ((RecyclerView) teachers.getView().findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void legacyTrainingsMyUniversityAndAgreement() {
        // One watch of course 1 by user 1 is seeded so that my university below has exactly one
        // course to list.
        StandIn.store().insert("university_course_watches", "course_watch_id", Store.row("user_id", 1, "course_id", 1,
                "course_hour_id", 2, "watch_time", 60000, "created_time", 1715000000));
        Ui.login();
        NurseActivity nurse = Ui.start(NurseActivity.class, null);
        assertEquals(3, count(nurse, R.id.recyclerView));
        Ui.click(nurse, R.id.right_tv);
        android.view.View filter = Shadows.shadowOf(nurse.getApplication()).getLatestPopupWindow().getContentView();
        // Taps row 1 of the nested course list in the popup's first group. Committing it is
        // expected to narrow the three trainings to one.
        Ui.tap(Ui.row(Ui.row(filter.findViewById(R.id.recyclerView_view), 0).findViewById(R.id.course_recyclerView), 1)); // 康复护理
        Ui.tap(filter.findViewById(R.id.pop_commit_tv));
        StandInRunner.settle();
        assertEquals(1, count(nurse, R.id.recyclerView));
        MyUniversityActivity mine = Ui.start(MyUniversityActivity.class, null);
        assertEquals(1, count(mine, R.id.recyclerView));

        AgreementUniversityActivity agreement = Ui.start(AgreementUniversityActivity.class, null);
        assertEquals("报名协议", Ui.text(agreement, R.id.title_tv));
        // The agreement is loaded as HTML data with a base URL, so its text is read from the last
        // such load. The html string doubles as the failure message.
        String html = Shadows.shadowOf((WebView) agreement.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("报名学员须年满五十周岁"));
    }
}
