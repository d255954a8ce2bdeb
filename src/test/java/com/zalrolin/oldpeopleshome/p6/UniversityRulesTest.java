package com.zalrolin.oldpeopleshome.p6;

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

    static CourseDetailActivity course2() {
        return P6.start(CourseDetailActivity.class, P6.extras().putExtra("course_id", "2").putExtra("name", "太极拳入门"));
    }

    @Test
    public void aVipWatchesPaidLessons() {
        StandIn.store().insert("university_vips", null, Store.row("user_id", 1, "end_time", Store.now() + 3600));
        P6.login();
        CourseDetailActivity a = course2();
        P6.tapRow(a, R.id.course_Directory_RecyclerView, 3);
        assertEquals("https://admin.example/uploads/video/c2_h3.mp4", ((JZVideoPlayerStandard) a.findViewById(R.id.videoplayer)).getCurrentUrl());
    }

    @Test
    public void aWrongPayPasswordPaysNothing() {
        P6.login();
        BuyVIPActivity a = P6.start(BuyVIPActivity.class, null);
        P6.click(a, R.id.balancepay_rbt);
        P6.click(a, R.id.commit_tv);
        P6.payPassword("111111");
        assertEquals("支付密码错误", P6.toast());
        assertEquals(0L, Store.num(P6.rows("vip_orders", "user_id", 1).get(0).get("status")));
        assertEquals(0, P6.rows("university_vips").size());
        assertEquals(1280.00, P6.dec(P6.user(1).get("balance")), 0.001);
    }

    @Test
    public void anEmptyCommentIsNotSent() {
        P6.login();
        CommentCourseActivity a = P6.start(CommentCourseActivity.class, P6.extras().putExtra("course_id", "2"));
        P6.click(a, R.id.commit_tv);
        assertEquals("请输入评论内容", P6.toast());
        assertEquals(0, P6.requests("/university_v2/course_comment"));
    }

    @Test
    public void collectingWithALostSignInIsRefused() {
        P6.login();
        Context c = RuntimeEnvironment.getApplication();
        SPUtils.put(c, "access_token", "token-expired");
        CourseDetailActivity a = course2();
        P6.click(a, R.id.collect_ll);
        assertEquals("登录已失效，请重新登录", P6.toast());
        assertEquals(0, P6.rows("university_course_collects").size());
    }
}
