/*
 * Covers the newer course screens: type tabs, hot and typed search, paging of lessons and search
 * results, and a course page with its player, collect, share and comment actions. Lists are
 * compared through the BaseQuickAdapter's data via names(), not through on-screen rows. Two tests
 * copy store rows before starting an activity so that a second page exists. They then check that
 * loading more appends, while the player, or a new search, still starts from its own first item.
 */
package com.zalrolin.oldpeopleshome.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;

import cn.jzvd.JZVideoPlayerStandard;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.donkingliang.labels.LabelsView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.ClassListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CommentCourseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.SearchCourseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseItem;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.StandIn;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

/** Courses by type, search, and watching a course (free lessons), collecting and commenting on it. */
@RunWith(StandInRunner.class)
public class CourseTest {

    /**
     * Reads course_name from every item in the adapter's data, in order. The casts to
     * BaseQuickAdapter and CourseItem mean it works only on course lists and throws
     * ClassCastException on others.
     */
    static List<String> names(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) out.add(((CourseItem) o).getCourse_name());
        return out;
    }

    @Test
    public void browseCoursesByType() {
        Ui.login();
        ClassListActivity a = Ui.start(ClassListActivity.class, null);
        EnhanceTabLayout tabs = a.findViewById(R.id.tab_layout);
        // Five tabs are expected, with 书法绘画 at index 1, the tab selected next.
        assertEquals(5, tabs.getTabLayout().getTabCount());
        assertEquals("书法绘画", tabs.getTabLayout().getTabAt(1).getText().toString());

        tabs.getTabLayout().getTabAt(1).select();
        StandInRunner.settle();
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals(List.of("中国画花鸟技法", "零基础学书法"), names(list));

        Ui.tapRow(a, R.id.mRecyclerView, 0);
        // The first row, 中国画花鸟技法, is expected to open its detail with course_id 4 as a String
        // extra.
        assertEquals("4", Ui.next(a).getStringExtra("course_id"));
    }

    @Test
    public void searchCourses() {
        Ui.login();
        SearchCourseActivity a = Ui.start(SearchCourseActivity.class, null);
        LabelsView hot = a.findViewById(R.id.hot_search_labels);
        // Labels are compared in order. Index 1 is 书法, whose tap should list only 零基础学书法.
        assertEquals(List.of("太极", "书法", "智能手机"), hot.getLabels());
        Ui.tap(hot.getChildAt(1));
        StandInRunner.settle();
        assertEquals(List.of("零基础学书法"), names(a.findViewById(R.id.recyclerView)));

        EditText box = a.findViewById(R.id.serach_content_tv);
        box.setText("太极");
        // Only an ACTION_UP Enter event is sent, and the expected result shows that event alone
        // runs the search for the typed text.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StandInRunner.settle();
        assertEquals(List.of("太极拳入门"), names(a.findViewById(R.id.recyclerView)));
    }

    /** Loading a second page of lessons adds them to the list; the player keeps the first lesson. */
    @Test
    public void moreLessonsKeepThePlayersLesson() {
        Ui.login();
        // Ten copies of course hour 6 become lessons 4 to 13, each with its own title, video path
        // and sort. Each copy drops course_hour_id so hour 6's key is not carried into the new
        // row.
        for (int i = 4; i <= 13; i++) {
            Map<String, Object> h = new HashMap<>(StandIn.store().find("university_course_hours", "course_hour_id", 6));
            h.remove("course_hour_id");
            h.put("hour_title", "第" + i + "课");
            h.put("video_path", "https://admin.example/uploads/video/c2_h" + i + ".mp4");
            h.put("sort", i);
            StandIn.store().insert("university_course_hours", "course_hour_id", h);
        }
        CourseDetailActivity a = Ui.start(CourseDetailActivity.class, Ui.extras().putExtra("course_id", "2").putExtra("name", "太极拳入门"));
        JZVideoPlayerStandard player = a.findViewById(R.id.videoplayer);
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoLoadmore();
        StandInRunner.settle();
        RecyclerView lessons = a.findViewById(R.id.course_Directory_RecyclerView);
        // 13 is three lessons plus the ten copies, which fits the copies being numbered from 4.
        assertEquals(13, ((BaseQuickAdapter<?, ?>) lessons.getAdapter()).getData().size());
        // The player URL still names c2_h1 after the extra page is appended.
        assertEquals("https://admin.example/uploads/video/c2_h1.mp4", player.getCurrentUrl());
    }

    /** A new search after loading more of a long one shows its own first page, not the old results. */
    @Test
    public void newSearchAfterLoadingMoreStartsOver() {
        Ui.login();
        // Ten renamed copies of course 1, 书法练习1 to 书法练习10, give the 书法 search enough results to
        // need a second page.
        for (int i = 1; i <= 10; i++) {
            Map<String, Object> c = new HashMap<>(StandIn.store().find("university_courses", "course_id", 1));
            c.remove("course_id");
            c.put("course_name", "书法练习" + i);
            StandIn.store().insert("university_courses", "course_id", c);
        }
        SearchCourseActivity a = Ui.start(SearchCourseActivity.class, null);
        Ui.tap(((LabelsView) a.findViewById(R.id.hot_search_labels)).getChildAt(1));
        StandInRunner.settle();
        ((SmartRefreshLayout) a.findViewById(R.id.smartRefreshLayout)).autoLoadmore();
        StandInRunner.settle();
        // 11 names: 零基础学书法 plus the ten copies, spread over the first and the loaded page.
        assertEquals(11, names(a.findViewById(R.id.recyclerView)).size());

        EditText box = a.findViewById(R.id.serach_content_tv);
        box.setText("太极");
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StandInRunner.settle();
        // None of the eleven earlier results may remain in the adapter.
        assertEquals(List.of("太极拳入门"), names(a.findViewById(R.id.recyclerView)));
    }

    @Test
    public void watchCollectShareAndCommentOnACourse() {
        Ui.login();
        CourseDetailActivity a = Ui.start(CourseDetailActivity.class, Ui.extras().putExtra("course_id", "2").putExtra("name", "太极拳入门"));
        assertEquals("¥39.00", Ui.text(a, R.id.price_tv));
        JZVideoPlayerStandard player = a.findViewById(R.id.videoplayer);
        assertEquals("https://admin.example/uploads/video/c2_h1.mp4", player.getCurrentUrl());

        // Row 2 is expected to be a lesson this user cannot watch: the toast appears and the
        // player keeps the first lesson's URL.
        Ui.tapRow(a, R.id.course_Directory_RecyclerView, 2);
        assertEquals("您还没购买此视频或者成为Vip,不能观看视频", Ui.toast());
        assertEquals("https://admin.example/uploads/video/c2_h1.mp4", player.getCurrentUrl());

        Ui.click(a, R.id.collect_ll);
        assertEquals("取消收藏", Ui.text(a, R.id.collect_tv));
        // Collecting is checked both in the label and as exactly one collect row for user_id 1.
        assertEquals(1, Ui.rows("university_course_collects", "user_id", 1).size());

        // The storage permission and an installed package under the platform's app package name
        // are both set up before share is tapped.
        Shadows.shadowOf(a.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        android.content.pm.PackageInfo qq = new android.content.pm.PackageInfo();
        qq.packageName = SHARE_MEDIA.QQ.getAppPackage();
        Shadows.shadowOf(a.getPackageManager()).installPackage(qq);
        Ui.click(a, R.id.share_course_ll);
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.qq_friend_tv));
        // The last entry in ShareAction.SHARED is the share just made.
        ShareAction shared = ShareAction.SHARED.get(ShareAction.SHARED.size() - 1);
        assertEquals(SHARE_MEDIA.QQ, shared.getPlatform());
        assertEquals("太极拳入门", shared.getWeb().getTitle());
        // Only the URL's end is checked: it must carry course_id=2.
        assertTrue(shared.getWeb().toUrl().endsWith("course_id=2"));

        Ui.click(a, R.id.comment_tv);
        RecyclerView comments = a.findViewById(R.id.comment_RecyclerView);
        Ui.tap(Ui.row(comments, 0).findViewById(R.id.comment_course_tv));
        CommentCourseActivity c = Ui.open(Ui.next(a), CommentCourseActivity.class);
        ((EditText) c.findViewById(R.id.content_edt)).setText("动作讲解很清楚");
        Ui.click(c, R.id.commit_tv);
        // 400 is the result code the comment screen is expected to set after commit.
        assertEquals(400, Shadows.shadowOf(c).getResultCode());
        List<Map<String, Object>> mine = Ui.rows("university_course_comments", "user_id", 1);
        // Entry 0 of user 1's comments must hold the typed text, which assumes user 1 had no
        // comments before.
        assertEquals("动作讲解很清楚", mine.get(0).get("content"));
    }
}
