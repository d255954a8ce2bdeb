package com.zalrolin.oldpeopleshome.p6;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;

import cn.jzvd.JZVideoPlayerStandard;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.BuyCourseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.BuyCourseSuccessActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.MyClassListActivity;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;

/** Job 55: buying a paid course from its detail page with the all-in-one card; the course then plays and is listed. */
@RunWith(StandInRunner.class)
public class BuyCourseTest {

    @Test
    public void buyACourse() {
        P6.login();
        CourseDetailActivity detail = P6.start(CourseDetailActivity.class, P6.extras().putExtra("course_id", "2").putExtra("name", "太极拳入门"));
        P6.click(detail, R.id.buy_course_ll);
        BuyCourseActivity buy = P6.open(P6.next(detail), BuyCourseActivity.class);
        assertEquals("39.00", P6.text(buy, R.id.pay_money_tv));
        P6.click(buy, R.id.balancepay_rbt);
        assertEquals("37.05", P6.text(buy, R.id.pay_actual_money_tv));
        P6.click(buy, R.id.commit_tv);
        P6.payPassword("123456");

        Map<String, Object> order = P6.rows("university_course_orders", "user_id", 1).get(0);
        assertEquals(1L, standin.Store.num(order.get("status")));
        assertEquals(1280.00 - 37.05, P6.dec(P6.user(1).get("balance")), 0.001);
        BuyCourseSuccessActivity ok = P6.open(P6.next(buy), BuyCourseSuccessActivity.class);
        assertEquals("太极拳入门", P6.text(ok, R.id.name_tv));
        assertEquals("一卡通", P6.text(ok, R.id.pay_type_tv));

        P6.click(ok, R.id.look_number_tv);
        MyClassListActivity mine = P6.open(P6.next(ok), MyClassListActivity.class);
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        Shadows.shadowOf(detail).receiveResult(P6.extras().setClass(detail, BuyCourseActivity.class), 500, null);
        StandInRunner.settle();
        P6.tapRow(detail, R.id.course_Directory_RecyclerView, 2);
        assertEquals("https://admin.example/uploads/video/c2_h2.mp4", ((JZVideoPlayerStandard) detail.findViewById(R.id.videoplayer)).getCurrentUrl());
    }
}
