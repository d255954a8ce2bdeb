package com.zalrolin.oldpeopleshome.university;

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

/** Buying a paid course from its detail page with the all-in-one card; the course then plays and is listed. */
@RunWith(StandInRunner.class)
public class BuyCourseTest {

    @Test
    public void buyACourse() {
        Ui.login();
        CourseDetailActivity detail = Ui.start(CourseDetailActivity.class, Ui.extras().putExtra("course_id", "2").putExtra("name", "太极拳入门"));
        Ui.click(detail, R.id.buy_course_ll);
        BuyCourseActivity buy = Ui.open(Ui.next(detail), BuyCourseActivity.class);
        assertEquals("39.00", Ui.text(buy, R.id.pay_money_tv));
        Ui.click(buy, R.id.balancepay_rbt);
        // Choosing balance pay shows 95% of the price: 39.00 × 0.95 = 37.05.
        assertEquals("37.05", Ui.text(buy, R.id.pay_actual_money_tv));
        Ui.click(buy, R.id.commit_tv);
        Ui.payPassword("123456");

        Map<String, Object> order = Ui.rows("university_course_orders", "user_id", 1).get(0);
        assertEquals(1L, standin.Store.num(order.get("status")));
        // User 1's balance drops by the paid amount, 1280.00 − 37.05 = 1242.95; the delta allows
        // for double rounding.
        assertEquals(1280.00 - 37.05, Ui.dec(Ui.user(1).get("balance")), 0.001);
        BuyCourseSuccessActivity ok = Ui.open(Ui.next(buy), BuyCourseSuccessActivity.class);
        assertEquals("太极拳入门", Ui.text(ok, R.id.name_tv));
        assertEquals("一卡通", Ui.text(ok, R.id.pay_type_tv));

        Ui.click(ok, R.id.look_number_tv);
        MyClassListActivity mine = Ui.open(Ui.next(ok), MyClassListActivity.class);
        RecyclerView list = mine.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());

        // Delivers a result to the detail page as if the buy screen had returned; settle lets the
        // page reload before a row is tapped.
        Shadows.shadowOf(detail).receiveResult(Ui.extras().setClass(detail, BuyCourseActivity.class), 500, null);
        StandInRunner.settle();
        Ui.tapRow(detail, R.id.course_Directory_RecyclerView, 2);
        assertEquals("https://admin.example/uploads/video/c2_h2.mp4", ((JZVideoPlayerStandard) detail.findViewById(R.id.videoplayer)).getCurrentUrl());
    }
}
