/*
 * Walks from the Services tab to a caregiver's profile, a path both tests share through
 * openCaregiver. One test then reads her reviews; the other books and pays for her 半护理 service.
 * The booking goes through day and time slots and an address that is rejected. A new address is
 * picked on another screen and handed back with Ui.back. The test then checks the stored order and
 * pays from the balance with the keypad. Checks mix screen text, toasts and rows of the
 * house_orders table.
 */
package com.zalrolin.oldpeopleshome.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AllServisePersonActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseOrderCommitActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.PayAtHomeServiseOrderSuccessActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.ServisePersonActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.ServisePersonCommentListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.AddressManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.ServiceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Caregivers of the Services tab, a profile and its reviews; an at-home booking paid. */
@RunWith(StandInRunner.class)
public class AtHomeTest {
    /** The Services tab's 优质护工: the caregivers of its city (上海), then the first one's profile. */
    static ServisePersonActivity openCaregiver() {
        // openCaregiver logs in itself, so each test can start from it alone.
        Ui.login(1);
        FragmentActivity a = Ui.host(new ServiceFragment());
        Ui.tap(a, R.id.good_nursing_img);
        AllServisePersonActivity all = Ui.next(a, AllServisePersonActivity.class);
        RecyclerView rv = all.findViewById(R.id.mRecyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Row 1 is checked before row 0 is tapped. This fixes the list's order, so the profile
        // opened is that of the first caregiver.
        assertEquals("周建军|已服务:88次", Ui.text(Ui.row(rv, 1), R.id.name_tv) + "|" + Ui.text(Ui.row(rv, 1), R.id.servise_times_tv));
        Ui.tap(Ui.row(rv, 0));
        return Ui.next(all, ServisePersonActivity.class);
    }

    @Test
    public void browseCaregiversAndReviews() {
        ServisePersonActivity p = openCaregiver();
        assertEquals("孙丽华 50岁 女 3101**********8826", Ui.text(p, R.id.name_tv) + " " + Ui.text(p, R.id.age_tv) + " " + Ui.text(p, R.id.sex_tv) + " " + Ui.text(p, R.id.IDCard_tv));
        assertEquals("全部评价(2)", Ui.text(p, R.id.count_comment_tv));
        Ui.tap(p, R.id.count_comment_tv);
        ServisePersonCommentListActivity c = Ui.next(p, ServisePersonCommentListActivity.class);
        RecyclerView rv = c.findViewById(R.id.mRecyclerView);
        assertEquals(3, rv.getAdapter().getItemCount()); // the header, then her two reviews, newest first
        assertEquals("很有耐心，陪老人聊天散步。", Ui.text(Ui.row(rv, 1), R.id.message_tv));
        assertEquals("孙阿姨做的本帮菜老人很爱吃，家里也收拾得井井有条。", Ui.text(Ui.row(rv, 2), R.id.message_tv));
    }

    @Test
    public void bookAnAtHomeServiceAndPay() {
        ServisePersonActivity p = openCaregiver();
        Ui.tap(p, R.id.serviseType2_iv); // 半护理
        AtHomeServiseDetailActivity d = Ui.next(p, AtHomeServiseDetailActivity.class);
        Ui.tap(d, R.id.subscribe_servise_tv);
        AtHomeServiseOrderCommitActivity o = Ui.next(d, AtHomeServiseOrderCommitActivity.class);
        assertEquals("半护理服务 ¥124.00/2小时", Ui.text(o, R.id.servise_type_tv) + " " + Ui.text(o, R.id.price_tv)); // 2 h at her rate
        Ui.tap(o, R.id.commit_tv);
        assertEquals("请选择服务时间", Ui.toast());
        // Example: if tomorrow is a Sunday, day is 2; otherwise it is 1. The tapped day is
        // therefore never her rest day.
        int day = LocalDate.now().plusDays(1).getDayOfWeek() == DayOfWeek.SUNDAY ? 2 : 1; // she rests on Sundays
        Ui.tap(Ui.row((RecyclerView) o.findViewById(R.id.day_rv), day));
        RecyclerView times = o.findViewById(R.id.time_rv);
        assertEquals(6, times.getAdapter().getItemCount()); // 08:00-20:00 in 2 h visits
        Ui.tap(Ui.row(times, 0));
        Ui.tap(Ui.row(times, 1));
        // Two 2-hour slots at ¥124.00 each give 2 × 124.00 = ¥248.00.
        assertEquals("¥248.00", Ui.text(o, R.id.count_money_tv));
        Ui.tap(o, R.id.commit_tv); // the default address is in Beijing
        assertEquals("该服务人员不在您的服务区域", Ui.toast());
        // The table still holds three orders, so the rejected submit stored nothing.
        assertEquals(3, StandIn.store().table("house_orders").size());
        Ui.tap(o, R.id.update_address_rl);
        AddressManagerActivity am = Ui.next(o, AddressManagerActivity.class);
        Ui.tap(Ui.row((RecyclerView) am.findViewById(R.id.address_rv_list), 1));
        // The picked address reaches the order screen only through the result that Ui.back
        // delivers.
        Ui.back(o, am);
        assertEquals("上海市上海市徐汇区漕溪北路88号", Ui.text(o, R.id.address_tv));
        Ui.tap(o, R.id.commit_tv);
        // Index 3 is the fourth row, the one this submit created. Later assertions read this same
        // map after payment, which relies on the store changing the row in place.
        Map<String, Object> order = StandIn.store().table("house_orders").get(3);
        // The expected values are caregiver 6, two visits, 248.00, status 0 before payment, and
        // county 310104 from the Xuhui address.
        assertEquals("6 2 248.00 0 310104", order.get("house_user_id") + " " + order.get("sever_number") + " " + order.get("total_price") + " "
                + order.get("status") + " " + order.get("county_id"));
        NewPayOrderActivity pay = Ui.next(o, NewPayOrderActivity.class);
        // The pay screen must receive payOrderType 6. The 0 is only the default returned if the
        // extra is missing.
        assertEquals(6, pay.getIntent().getIntExtra("payOrderType", 0));
        Ui.tap(pay, R.id.balancepay_rbt);
        Ui.tap(pay, R.id.tv_pay);
        // Ui.keypad maps each digit to a grid cell: digits 1 to 9 go to cells 0 to 8, and 0 goes
        // to cell 10.
        Ui.keypad("123456");
        assertEquals(1L, Store.num(order.get("status")));
        // After payment the order carries two codes, one for each of its two visits.
        assertEquals(2, ((List<?>) order.get("code")).size());
        PayAtHomeServiseOrderSuccessActivity ok = Ui.next(pay, PayAtHomeServiseOrderSuccessActivity.class);
        Ui.tap(ok, R.id.back_home_tv); // no home style saved (0): the young-style home
        assertEquals(NewHomeActivity.class.getName(), shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
    }
}
