/*
 * Drives the nursing course detail for course 6. It checks the title and that the player starts on
 * the first lesson's video, then taps the second directory row and expects the player to switch
 * videos. It then collects the course, rates it through UniversityCommentActivity, and checks the
 * stored comment row.
 */
package com.zalrolin.oldpeopleshome.university;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.RatingBar;

import cn.jzvd.JZVideoPlayerStandard;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseCourseDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityCommentActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;

/** The old-style nursing course detail (banner type 6): play a lesson, collect, rate. */
@RunWith(StandInRunner.class)
public class NursingCourseTest {

    @Test
    public void playCollectAndRateANursingCourse() {
        Ui.login();
        NurseCourseDetailsActivity a = Ui.start(NurseCourseDetailsActivity.class, Ui.extras().putExtra("course_id", "6"));
        assertEquals("卧床老人居家护理", Ui.text(a, R.id.title_tvs));
        JZVideoPlayerStandard player = a.findViewById(R.id.videoplayer);
        assertEquals("https://admin.example/uploads/video/c6_h1.mp4", player.getCurrentUrl());

        // Position 1 is the second lesson, so the player's URL moves from c6_h1 to c6_h2.
        Ui.tapRow(a, R.id.recyclerView, 1);
        assertEquals("https://admin.example/uploads/video/c6_h2.mp4", player.getCurrentUrl());

        Ui.click(a, R.id.collect_tv);
        // One collect row for user 1 is expected, and the button label changes with it.
        assertEquals(1, Ui.rows("university_course_collects", "user_id", 1).size());
        assertEquals("取消收藏", Ui.text(a, R.id.collect_tv));

        Ui.click(a, R.id.evaluate_radBtn);
        // The grade view starts the rating screen; Ui.next takes that intent and Ui.open builds
        // the activity from it, failing if another screen was started.
        Ui.click(a, R.id.grade_view);
        UniversityCommentActivity rate = Ui.open(Ui.next(a), UniversityCommentActivity.class);
        ((RatingBar) rate.findViewById(R.id.rating_bar_tv)).setRating(4);
        ((EditText) rate.findViewById(R.id.content_et)).setText("讲得实用");
        Ui.click(rate, R.id.issue_tv);
        List<Map<String, Object>> mine = Ui.rows("university_course_comments", "user_id", 1);
        assertEquals(1, mine.size());
        assertEquals("讲得实用", mine.get(0).get("content"));
        // A rating of 4 on the bar is expected to be stored as a score of 8.0, twice the star
        // count.
        assertEquals(8.0, Ui.dec(mine.get(0).get("score")), 0.001);
    }
}
