/*
 * Checks the university hub built from seed data: banner dots, two news lines, activity tabs with
 * their pager fragments, and the cultural-tourism list. It also checks where banner pages, the
 * class entry and an event row lead. Fragments are reached through the FragmentPagerAdapter's
 * getItem and their views, and banner pages through the Banner's first child, a ViewPager. One
 * test pages the 推荐 tab by reaching its last row. Another advances the main looper's clock so the
 * banner turns, then taps the page on screen, found by shown().
 */
package com.zalrolin.oldpeopleshome.university;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.youth.banner.Banner;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.ClassListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseCourseDetailsActivity;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.ui.university.ShenQuanUniversityNewActivity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

import standin.StandIn;
import standin.Store;

/** The university hub: banner, news, activity tabs, cultural-tourism goods, and where its entries lead. */
@RunWith(StandInRunner.class)
public class HubTest {

    @Test
    public void openTheUniversityHub() {
        Ui.login();
        ShenQuanUniversityNewActivity a = Ui.start(ShenQuanUniversityNewActivity.class, null);
        assertEquals(5, ((LinearLayout) a.findViewById(R.id.points)).getChildCount());
        assertEquals("智能手机公益课堂走进社区", Ui.text(a, R.id.dynamic_news_one_sv));
        assertEquals("书法班学员作品展开幕", Ui.text(a, R.id.dynamic_news_two_sv));
        EnhanceTabLayout tabs = a.findViewById(R.id.toolbar_tab);
        assertEquals("推荐", tabs.getTabLayout().getTabAt(0).getText().toString());
        assertTrue(tabs.getTabLayout().getTabCount() > 1);
        assertEquals(1, ((RecyclerView) a.findViewById(R.id.rv_cultural_tourism_activities)).getAdapter().getItemCount());

        ViewPager news = a.findViewById(R.id.activityViewPager);
        android.view.View recommend = ((android.support.v4.app.FragmentPagerAdapter) news.getAdapter()).getItem(0).getView();
        // The 推荐 fragment's list is read from that fragment's own view, obtained through the pager
        // adapter's getItem(0).
        assertEquals(3, ((RecyclerView) recommend.findViewById(R.id.recyclerView)).getAdapter().getItemCount());

        ViewPager pages = (ViewPager) ((Banner) a.findViewById(R.id.mBanner)).getChildAt(0);
        // The first page child is tapped before any banner turn and should open course 2's detail.
        Ui.tap(pages.getChildAt(0));
        Intent course = Ui.next(a);
        assertEquals(CourseDetailActivity.class.getName(), course.getComponent().getClassName());
        assertEquals("2", course.getStringExtra("course_id"));

        Ui.click(a, R.id.kongzhongketang_tv);
        assertEquals(ClassListActivity.class.getName(), Ui.next(a).getComponent().getClassName());

        Ui.tab(a, "社区活动"); // an event (type 4) opens its page, without the home banner's 更多活动
        // getCurrentItem is read after the tab switch, so the events fragment is used rather than
        // index 0.
        View events = ((android.support.v4.app.FragmentPagerAdapter) news.getAdapter()).getItem(news.getCurrentItem()).getView();
        Ui.tap(Ui.row((RecyclerView) events.findViewById(R.id.recyclerView), 0));
        ActivityDetailsActivity event = Ui.open(Ui.next(a), ActivityDetailsActivity.class);
        assertEquals("春季郊外踏青游", Ui.text(event, R.id.title_name_tv));
        assertEquals(View.GONE, event.findViewById(R.id.to_list_tv).getVisibility());
    }

    /** Ten stories fill the 推荐 tab's first page; scrolled to its end, the tab adds the next page. */
    @Test
    public void theRecommendTabLoadsItsNextPage() {
        // Nine more type-1 stories, each a second older than the last, join the three the hub test
        // expects on 推荐. That makes twelve in all: ten for the first page and two for the next.
        for (int i = 1; i <= 9; i++) {
            StandIn.store().insert("university_students", "college_student_id", Store.row("type", 1, "title", "学员故事" + i,
                    "content", "<p>学员故事</p>", "img", "https://admin.example/uploads/student/1.png", "created_time", 1711000000 - i));
        }
        Ui.login();
        ShenQuanUniversityNewActivity a = Ui.start(ShenQuanUniversityNewActivity.class, null);
        ViewPager news = a.findViewById(R.id.activityViewPager);
        RecyclerView recommend = ((android.support.v4.app.FragmentPagerAdapter) news.getAdapter()).getItem(0).getView().findViewById(R.id.recyclerView);
        // Row 9 is the tenth and last row of the first page.
        Ui.row(recommend, 9);
        StandInRunner.settle();
        // 12 = 10 on the first page + 2 on the second.
        assertEquals(12, ((BaseQuickAdapter<?, ?>) recommend.getAdapter()).getData().size());
    }

    /** The old-style nursing course and the nursing training start from the banner's third and fourth pictures, which show as the banner turns. */
    @Test
    public void theBannerTurnsToTheNursingCourseAndTraining() {
        Ui.login();
        ShenQuanUniversityNewActivity a = Ui.start(ShenQuanUniversityNewActivity.class, null);
        ViewPager pages = (ViewPager) ((Banner) a.findViewById(R.id.mBanner)).getChildAt(0);
        // Advancing the main looper's clock 4.5 seconds is expected to turn the banner to its
        // third picture. The further 2 seconds below should turn it to the fourth.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        Ui.tap(shown(pages));
        Intent course = Ui.next(a);
        assertEquals(NurseCourseDetailsActivity.class.getName(), course.getComponent().getClassName());
        // The nursing course opens with course_id 6.
        assertEquals("6", course.getStringExtra("course_id"));

        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        Ui.tap(shown(pages));
        assertEquals("1", Ui.next(a).getStringExtra("Train_id"));
    }

    /**
     * Returns the child whose left edge equals the pager's scroll offset, which is the page fully
     * on screen. A ViewPager also keeps neighbouring pages as children, so a fixed index would not
     * do. Throws AssertionError if no child lines up, for instance mid-scroll.
     */
    static View shown(ViewPager pages) {
        for (int i = 0; i < pages.getChildCount(); i++) {
            if (pages.getChildAt(i).getLeft() == pages.getScrollX()) return pages.getChildAt(i);
        }
        throw new AssertionError("no page on the screen");
    }
}
