/*
 * Checks four course rules, each starting from signed-in user 1. With a VIP row ending an hour
 * from now, a paid lesson of course 2 plays. A wrong pay password leaves the VIP order at status
 * 0, adds no VIP and leaves the balance untouched. An empty comment only shows a toast and makes
 * no request to the comment path. With a changed access token, collecting is refused and no
 * collect row is written.
 */
package com.zalrolin.oldpeopleshome.university;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import cn.jzvd.JZVideoPlayerStandard;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.BuyVIPActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CommentCourseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;
import standin.Store;

/** The rules the course jobs rest on: VIP access, the pay password, an empty comment, a lost sign-in. */
@RunWith(StandInRunner.class)
public class UniversityRulesTest {

    /**
     * Opens the course detail for course 2, with its name as an extra; two of the tests share it.
     */
    static CourseDetailActivity course2() {
        return Ui.start(CourseDetailActivity.class, Ui.extras().putExtra("course_id", "2").putExtra("name", "太极拳入门"));
    }

    @Test
    public void aVipWatchesPaidLessons() {
        // The end time is Store.now() plus 3600 seconds, so the VIP row covers the moment the
        // lesson is tapped.
        StandIn.store().insert("university_vips", null, Store.row("user_id", 1, "end_time", Store.now() + 3600));
        Ui.login();
        CourseDetailActivity a = course2();
        // Position 3 is the fourth lesson; its video loading into the player is what shows the VIP
        // granted access.
        Ui.tapRow(a, R.id.course_Directory_RecyclerView, 3);
        assertEquals("https://admin.example/uploads/video/c2_h3.mp4", ((JZVideoPlayerStandard) a.findViewById(R.id.videoplayer)).getCurrentUrl());
    }

    @Test
    public void aWrongPayPasswordPaysNothing() {
        Ui.login();
        BuyVIPActivity a = Ui.start(BuyVIPActivity.class, null);
        Ui.click(a, R.id.balancepay_rbt);
        Ui.click(a, R.id.commit_tv);
        Ui.payPassword("111111");
        assertEquals("支付密码错误", Ui.toast());
        // An order row is still expected after the failed payment, with its status left at 0.
        assertEquals(0L, Store.num(Ui.rows("vip_orders", "user_id", 1).get(0).get("status")));
        assertEquals(0, Ui.rows("university_vips").size());
        assertEquals(1280.00, Ui.dec(Ui.user(1).get("balance")), 0.001);
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        Ui.login();
        CommentCourseActivity a = Ui.start(CommentCourseActivity.class, Ui.extras().putExtra("course_id", "2"));
        Ui.click(a, R.id.commit_tv);
        assertEquals("请输入评论内容", Ui.toast());
        assertEquals(0, Ui.requests("/university_v2/course_comment"));
    }

    @Test
    public void collectingWithALostSignInIsRefused() {
        Ui.login();
        Context c = RuntimeEnvironment.getApplication();
        // Replaces the token that login stored, so the collect request goes out with a different
        // one.
        SPUtils.put(c, "access_token", "token-expired");
        CourseDetailActivity a = course2();
        Ui.click(a, R.id.collect_ll);
        assertEquals("登录已失效，请重新登录", Ui.toast());
        assertEquals(0, Ui.rows("university_course_collects").size());
    }
}
