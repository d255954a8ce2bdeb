/*
 * Opens legacy service screens straight from intents and follows each screen's path. The at-home
 * screen leads to its caregivers, to all reviews, and to a booking that needs a Shanghai address.
 * A second test swipes the same screen's banner, removes banners from the store and pulls to
 * refresh, then checks that the page dots shrink. The remaining tests open a category's article in
 * a WebView and fill in the old order form, including its ID-number check and the age derived from
 * that number. Orders are read back from the store tables to confirm what the screens sent.
 */
package com.zalrolin.oldpeopleshome.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.AtHomeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AllCommentListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseOrderCommitActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.SubscribeServiseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.OldServiseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.OldServiseCategoryActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.PensionServiseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.ServiseOrderCommitActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.AddressManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** The legacy service screens Android starts: at-home home, its booking path and all reviews, category articles, old detail and order form. */
@RunWith(StandInRunner.class)
public class LegacyServicesTest {
    @Test
    public void atHomeHomeItsReviewsAndBooking() {
        Ui.login(1);
        AtHomeActivity a = Ui.open(AtHomeActivity.class, Ui.intent(AtHomeActivity.class));
        RecyclerView carers = a.findViewById(R.id.headView_RecyclerView);
        assertEquals(2, carers.getAdapter().getItemCount()); // the caregivers of the city (上海)
        assertEquals("孙丽华", Ui.text(Ui.row(carers, 0), R.id.name_tv));
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        assertEquals(4, rv.getAdapter().getItemCount()); // the header, then the latest reviews
        Ui.tap(a, R.id.more_commemt_tv);
        AllCommentListActivity all = Ui.next(a, AllCommentListActivity.class);
        RecyclerView c = all.findViewById(R.id.mRecyclerView);
        // The full list is compared with the whole house_evaluates table, so it must hold every
        // stored review.
        assertEquals(StandIn.store().table("house_evaluates").size(), c.getAdapter().getItemCount());
        assertEquals("很有耐心，陪老人聊天散步。", Ui.text(Ui.row(c, 0), R.id.message_tv)); // newest first
        // The at-home screen is still open behind the reviews list, so its 半护理 icon can be tapped
        // next.
        Ui.tap(a, R.id.serviseType2_iv);
        AtHomeServiseDetailActivity d = Ui.next(a, AtHomeServiseDetailActivity.class);
        Ui.tap(d, R.id.subscribe_servise_tv);
        SubscribeServiseActivity s = Ui.next(d, SubscribeServiseActivity.class);
        ListView people = s.findViewById(R.id.mlistview);
        assertEquals(0, people.getAdapter().getCount()); // nobody of 上海 serves the default (Beijing) address
        Ui.tap(s, R.id.update_address_rl);
        AddressManagerActivity am = Ui.next(s, AddressManagerActivity.class);
        Ui.tap(Ui.row((RecyclerView) am.findViewById(R.id.address_rv_list), 1));
        // The subscribe screen's list fills only after Ui.back hands it the picked address; it
        // then holds both Shanghai caregivers.
        Ui.back(s, am);
        assertEquals(2, people.getAdapter().getCount());
        View row = Ui.row(people, 0);
        assertEquals("孙丽华 124.00", Ui.text(row, R.id.name_tv) + " " + Ui.text(row, R.id.price_tv)); // 2 h of 半护理
        Ui.tap(row.findViewById(R.id.choose_tv));
        AtHomeServiseOrderCommitActivity o = Ui.next(s, AtHomeServiseOrderCommitActivity.class);
        assertEquals("上海市上海市徐汇区漕溪北路88号", Ui.text(o, R.id.address_tv));
        // Tomorrow is tapped, or the day after if tomorrow is a Sunday, the same rule AtHomeTest
        // uses for her rest day.
        Ui.tap(Ui.row((RecyclerView) o.findViewById(R.id.day_rv), LocalDate.now().plusDays(1).getDayOfWeek() == DayOfWeek.SUNDAY ? 2 : 1));
        // A single slot, time row 2, is chosen, so the order is for one visit.
        Ui.tap(Ui.row((RecyclerView) o.findViewById(R.id.time_rv), 2));
        Ui.tap(o, R.id.commit_tv);
        List<Map<String, Object>> orders = StandIn.store().table("house_orders");
        // The newest order is the table's last row, whatever the table held before.
        Map<String, Object> order = orders.get(orders.size() - 1);
        // The expected values are caregiver 6, one visit at 124.00, and county 310104 from the
        // address chosen earlier.
        assertEquals("6 1 124.00 310104", order.get("house_user_id") + " " + order.get("sever_number") + " " + order.get("total_price") + " " + order.get("county_id"));
        assertEquals(6, Ui.next(o, NewPayOrderActivity.class).getIntent().getIntExtra("payOrderType", 0));
    }

    /** The banner swiped to its last page, then a pull-down after three of the five banners were taken down. */
    @Test
    public void atHomeRefreshWithFewerBanners() {
        Ui.login(1);
        AtHomeActivity a = Ui.open(AtHomeActivity.class, Ui.intent(AtHomeActivity.class));
        // The ViewPager inside the banner is moved to page 4, the last of the five banners.
        Ui.all(a.findViewById(R.id.mBanner), ViewPager.class).get(0).setCurrentItem(4);
        StandInRunner.settle();
        // Removes from the store every banner of type 3 whose banner_id is above 32. Of the five
        // shown, three match, so two remain.
        StandIn.store().table("banners").removeIf(b -> Store.num(b.get("type")) == 3 && Store.num(b.get("banner_id")) > 32);
        // autoRefresh starts the pull-down refresh without a drag, and the screen loads its
        // banners again.
        Ui.all(a.getWindow().getDecorView(), SmartRefreshLayout.class).get(0).autoRefresh();
        StandInRunner.settle();
        LinearLayout dots = a.findViewById(R.id.pointsLinearLayout);
        assertEquals(2, dots.getChildCount());
        // After the shrink the test expects two dots with the first one enabled, even though page
        // 4 was showing before.
        assertTrue(dots.getChildAt(0).isEnabled());
    }

    @Test
    public void categoryArticles() {
        Ui.login(1);
        OldServiseActivity a = Ui.open(OldServiseActivity.class, Ui.intent(OldServiseActivity.class));
        RecyclerView rv = a.findViewById(R.id.mRecyclerView);
        assertEquals(5, rv.getAdapter().getItemCount()); // the header, then the four categories
        // Row 0 is the header, so row 2 is the second category, 医疗护理.
        Ui.tap(Ui.row(rv, 2));
        OldServiseCategoryActivity c = Ui.next(a, OldServiseCategoryActivity.class);
        assertEquals("医疗护理", Ui.text(c, R.id.title_tv));
        // The article is checked in the HTML passed to loadDataWithBaseURL, which the WebView's
        // Robolectric shadow records.
        assertTrue(shadowOf((WebView) c.findViewById(R.id.mWebView)).getLastLoadDataWithBaseURL().data.contains("由持证护士上门提供打针换药"));
    }

    @Test
    public void oldDetailAndOrderForm() {
        Ui.login(1);
        // mSever_id "4" selects service 4. The same id is used below to find the orders for that
        // service.
        PensionServiseDetailActivity d = Ui.open(PensionServiseDetailActivity.class, Ui.intent(PensionServiseDetailActivity.class).putExtra("mSever_id", "4"));
        assertEquals("日间托老 80.00", Ui.text(d, R.id.sever_name_tv) + " " + Ui.text(d, R.id.sever_money_tv));
        Ui.tap(d, R.id.reservation_servise_tv);
        // The next intent is not opened with Ui.next. Only its ServiseDetail extra is copied into
        // a new intent for the order form.
        Intent next = shadowOf(d).getNextStartedActivity();
        ServiseOrderCommitActivity o = Ui.open(ServiseOrderCommitActivity.class, Ui.intent(ServiseOrderCommitActivity.class)
                .putExtra("ServiseDetail", next.getSerializableExtra("ServiseDetail")));
        Ui.tap(o, R.id.commit_tv);
        // An empty form fails on the first check, which is the elder's name.
        assertEquals("请输入老人姓名", Ui.toast());
        Ui.type(o, R.id.old_pepole_name_edt, "王奶奶");
        // "123" is too short for an ID number, so the next submit fails on the ID check, not on
        // the age typed here.
        Ui.type(o, R.id.old_pepole_IDCard_edt, "123");
        Ui.type(o, R.id.old_pepole_year_edt, "78");
        Ui.tap(o, R.id.commit_tv);
        assertEquals("请输入正确的身份证", Ui.toast());
        Ui.type(o, R.id.old_pepole_IDCard_edt, "110105194803152843");
        // The expected age is computed at run time from the birth date in the ID number, so the
        // assertion holds whenever the test runs.
        assertEquals(String.valueOf(java.time.Period.between(java.time.LocalDate.of(1948, 3, 15), java.time.LocalDate.now()).getYears()),
                Ui.text(o, R.id.old_pepole_year_edt)); // the age from the ID number
        // One tap on add_times raises the amount from 1 to 2, so the order comes to 2 × 80.00 =
        // 160.00.
        Ui.tap(o, R.id.add_times_tv);
        Ui.tap(o, R.id.commit_tv);
        // where returns every sever_orders row for service 4; the last of them is the one this
        // submit created.
        List<Map<String, Object>> orders = StandIn.store().where("sever_orders", "sever_id", 4);
        Map<String, Object> order = orders.get(orders.size() - 1);
        assertEquals("2 160.00 王奶奶", order.get("sever_amount") + " " + order.get("total_money") + " " + ((Map<?, ?>) ((List<?>) order.get("order_user")).get(0)).get("name"));
        NewPayOrderActivity pay = Ui.next(o, NewPayOrderActivity.class);
        // The pay screen receives the order through its order_sn, which is matched against the
        // stored row.
        assertEquals(order.get("order_sn"), pay.getIntent().getStringExtra("order_sn"));
    }
}
