/*
 * Seeds two college orders straight into the store, then checks the order list and one order's
 * detail screen against them. The list is expected to show only the user_id 1 order. Its detail
 * page should echo the stored code, first applicant, money, pay money and payment way.
 */
package com.zalrolin.oldpeopleshome.university;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.UniversityOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityOrderDetailActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;

import standin.StandIn;
import standin.Store;

/** My university (college) orders and one order's detail. */
@RunWith(StandInRunner.class)
public class CollegeOrderTest {

    @Test
    public void seeMyCollegeOrders() {
        Store s = StandIn.store();
        // This order has two applicants and money 1760.00 with pay_money 1672.00, which is 88.00
        // less. Its pay_type 1 is what the detail screen is expected to show as 一卡通.
        s.insert("college_orders", "college_order_id", Store.row("order_number", "XY1", "user_id", 1, "college_id", 1,
                "old_user", List.of(Store.row("id", "1", "name", "王秀兰", "id_number", "110101195001011221", "age", "74"),
                        Store.row("id", "2", "name", "王建华", "id_number", "110101194805051233", "age", "76")),
                "reserve_user", "王建国", "reserve_mobile", "13800000001", "reserve_ralation", "子女", "money", "1760.00",
                "pay_money", "1672.00", "pay_type", 1, "status", 1, "code", "482913", "use_code", List.of(), "created_time", 1715000000));
        // Owned by user_id 2, so the single-item list below must leave it out.
        s.insert("college_orders", "college_order_id", Store.row("order_number", "XY2", "user_id", 2, "college_id", 2,
                "old_user", List.of(), "money", "360.00", "status", 1, "use_code", List.of(), "created_time", 1715000000));
        Ui.login();
        UniversityOrderActivity a = Ui.start(UniversityOrderActivity.class, null);
        RecyclerView list = a.findViewById(R.id.mRecyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("颐康老年大学", ((TextView) Ui.row(list, 0).findViewById(R.id.name_tv)).getText().toString());
        // x2 matches the two entries in the seeded old_user list.
        assertEquals("x2", ((TextView) Ui.row(list, 0).findViewById(R.id.num_tv)).getText().toString());

        Ui.tapRow(a, R.id.mRecyclerView, 0);
        UniversityOrderDetailActivity d = Ui.open(Ui.next(a), UniversityOrderDetailActivity.class);
        assertEquals("482913", Ui.text(d, R.id.code_tv));
        assertEquals("王秀兰", Ui.text(d, R.id.name_tv));
        assertEquals("¥1760.00", Ui.text(d, R.id.all_money_tv));
        assertEquals("¥1672.00", Ui.text(d, R.id.payment_money_tv));
        assertEquals("一卡通", Ui.text(d, R.id.payment_way_tv));
        // The seeded use_code list is empty where 未开始 is expected.
        assertEquals("未开始", Ui.text(d, R.id.surplus_times_tv));
    }
}
