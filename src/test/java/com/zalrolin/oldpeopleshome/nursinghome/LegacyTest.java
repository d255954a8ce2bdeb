/*
 * Exercises the older nursing-home screens by starting each one directly from an Intent, with
 * extras built from Ui.home("1") where the screen needs a home. The search flow submits with
 * Enter, waits for the asynchronous result and checks that a tap opens the new detail screen. The
 * room picker checks the date round trip, the no-room toast and moving on to the order form. The
 * order form checks its validation order, the stored total and the hand-off to payment, either
 * from the submit button or from the price breakdown dialog. The remaining tests check that a
 * pull-to-refresh reuses the submitted search term, and that booking still opens the room picker
 * when the customer-service table is empty.
 */
package com.zalrolin.oldpeopleshome.nursinghome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.ListView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.org.OrderHouseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.AddOldHomeOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.NewSelectHouseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldPeopleHomeDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.SearchOldHomeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.SelectCheckInTimeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.SelectHouseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.SelectActivity;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;

import standin.StandIn;

/** The legacy nursing-home screens that Android starts from the manifest: search, room picker, room order. */
@RunWith(StandInRunner.class)
public class LegacyTest {
    @Test
    public void searchPickARoomAndDatesAndOrder() throws Exception {
        Ui.login(1);
        SearchOldHomeActivity search = Ui.open(SearchOldHomeActivity.class, Ui.intent(SearchOldHomeActivity.class));
        Ui.type(search, R.id.content_edt, "松鹤");
        // The search runs on an Enter key-up event, not on each change to the text.
        search.findViewById(R.id.content_edt).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(R.id.mRecyclerView);
        // Results arrive asynchronously, so the test waits until the adapter holds exactly the one
        // matching home.
        Ui.until(() -> found.getAdapter().getItemCount() == 1);
        Ui.tap(Ui.row(found, 0));
        Intent open = shadowOf(search).getNextStartedActivity();
        assertEquals(OrgDetailActivity.class.getName(), open.getComponent().getClassName());

        // Ui.home("1") yields the home with its room list; the same object feeds both the room
        // picker and the order form.
        OldHomeRoomDetail home = Ui.home("1");
        SelectHouseActivity pick = Ui.open(SelectHouseActivity.class, Ui.intent(SelectHouseActivity.class).putExtra("OldHomeRoomDetail", home));
        ListView rooms = pick.findViewById(R.id.mlistview);
        assertEquals(2, rooms.getAdapter().getCount());
        Ui.tap(pick, R.id.select_check_in_ll);
        SelectCheckInTimeActivity dates = Ui.next(pick, SelectCheckInTimeActivity.class);
        // Accepting the proposed range gives a one-night stay, which the day count below checks.
        Ui.tap(dates, R.id.tv_ok); // today to tomorrow, as the calendar proposes
        Ui.back(pick, dates);
        // Non-digits are stripped so only the number of nights is compared, whatever the label
        // around it.
        assertEquals("1", Ui.text(pick, R.id.count_day_tv).replaceAll("\\D", ""));
        List<String> log = StandIn.start().log;
        // The most recent logged request must be the room query, showing that the new dates
        // reloaded the rooms.
        assertTrue(log.get(log.size() - 1).contains("Hospice/chooseRoom"));
        Ui.tap(pick, R.id.to_orderDetail_tv);
        assertEquals("请选择房间", Ui.toast());
        // The checkbox inside row 1 must be tapped, not the row itself, to select that room.
        Ui.tap(Ui.row(rooms, 1).findViewById(R.id.isChecked_iv)); // 标准间
        Ui.tap(pick, R.id.to_orderDetail_tv);
        assertEquals(OrderHouseDetailActivity.class.getName(), shadowOf(pick).getNextStartedActivity().getComponent().getClassName());

        // start is rounded down to a whole multiple of a day in epoch milliseconds (midnight UTC),
        // then moved 30 days ahead; the end is 3 days later, matching daysOffset 3.
        long day = 86400000L, start = System.currentTimeMillis() / day * day + 30 * day;
        AddOldHomeOrderDetailActivity order = Ui.open(AddOldHomeOrderDetailActivity.class, Ui.intent(AddOldHomeOrderDetailActivity.class)
                .putExtra("OldHomeRoomDetail", home).putExtra("selectRoom", home.getRoom_info().get(0))
                .putExtra("startDateInfo", start).putExtra("endDateInfo", start + 3 * day).putExtra("daysOffset", 3)
                .putExtra("SelectServiseList", new com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectServiseList())
                .putExtra("sever_info", "[{\"sever_id\":9,\"amount\":3}]"));
        ((CheckBox) order.findViewById(R.id.agreement_isChecked_ck)).setChecked(true);
        Ui.type(order, R.id.old_pepole_name_edt, "王德福");
        Ui.tap(order, R.id.pay_order_tv);
        // With only the name filled in, the form stops at the age, so the age is checked next
        // after the name.
        assertEquals("请输入老人年龄", Ui.toast());
        Ui.type(order, R.id.old_pepole_year_edt, "82");
        Ui.type(order, R.id.old_pepole_IDCard_edt, "110101194402023455");
        Ui.type(order, R.id.order_name_edt, "王建国");
        Ui.type(order, R.id.order_phone_edt, "13800000001");
        Ui.tap(order, R.id.pay_order_tv);
        // The submitted order becomes room_order_id 4, the row after the three already in the
        // store.
        Map<String, Object> o = StandIn.store().find("room_orders", "room_order_id", 4);
        assertEquals("530.00", o.get("total_money")); // 3 days × 150 + 3 meals × 25 + 5 insurance
        assertEquals(NewPayOrderActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());

        SelectActivity labels = Ui.open(SelectActivity.class, Ui.intent(SelectActivity.class));
        // The label picker is opened on its own and shows four options.
        assertEquals(4, ((android.widget.GridView) labels.findViewById(R.id.my_gridview)).getAdapter().getCount());
    }

    @Test
    public void orderFromThePriceBreakdown() throws Exception {
        Ui.login(1);
        OldHomeRoomDetail home = Ui.home("1");
        long day = 86400000L, start = System.currentTimeMillis() / day * day + 30 * day;
        AddOldHomeOrderDetailActivity order = Ui.open(AddOldHomeOrderDetailActivity.class, Ui.intent(AddOldHomeOrderDetailActivity.class)
                .putExtra("OldHomeRoomDetail", home).putExtra("selectRoom", home.getRoom_info().get(0))
                .putExtra("startDateInfo", start).putExtra("endDateInfo", start + 3 * day).putExtra("daysOffset", 3)
                .putExtra("SelectServiseList", new com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectServiseList()));
        ((CheckBox) order.findViewById(R.id.agreement_isChecked_ck)).setChecked(true);
        Ui.type(order, R.id.old_pepole_name_edt, "王德福");
        Ui.type(order, R.id.old_pepole_year_edt, "82");
        Ui.type(order, R.id.old_pepole_IDCard_edt, "110101194402023455");
        Ui.type(order, R.id.order_name_edt, "王建国");
        Ui.type(order, R.id.order_phone_edt, "13800000001");
        Ui.tap(order, R.id.count_price_ll);
        // Confirming inside the price breakdown dialog submits the order, as the submit button
        // does.
        Ui.tapDialog(R.id.commit_tv);
        // A fourth row after the three in the store shows that exactly one order was created.
        assertEquals(4, StandIn.store().table("room_orders").size());
        assertEquals(NewPayOrderActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPullRefreshesTheSubmittedSearchNotTheEditedBox() {
        SearchOldHomeActivity search = Ui.open(SearchOldHomeActivity.class, Ui.intent(SearchOldHomeActivity.class));
        Ui.type(search, R.id.content_edt, "松鹤");
        search.findViewById(R.id.content_edt).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView found = search.findViewById(R.id.mRecyclerView);
        Ui.until(() -> found.getAdapter().getItemCount() == 1);
        // The box now holds a new term, but the search is only submitted by Enter.
        Ui.type(search, R.id.content_edt, "西湖"); // edited, Enter not pressed
        SmartRefreshLayout refresh = search.findViewById(R.id.smartRefreshLayout);
        refresh.autoRefresh();
        // The refresh runs asynchronously; waiting until it stops makes the row check read the
        // refreshed list.
        Ui.until(() -> !refresh.isRefreshing());
        assertEquals("松鹤园养老中心", Ui.text(Ui.row(found, 0), R.id.item_oldhos_name_tv));
    }

    @Test
    public void bookARoomWhileNoCustomerServiceIsOnline() {
        // Empties the customer-service table, so the detail screen has no online agent to show.
        StandIn.store().table("customs").clear();
        OldPeopleHomeDetailActivity home = Ui.open(OldPeopleHomeDetailActivity.class, Ui.intent(OldPeopleHomeDetailActivity.class).putExtra("hospice_id", "1"));
        Ui.tap(home, R.id.reservation_house_ll);
        // Ui.next fails unless the booking tap started the new room picker, so no assertion is
        // needed.
        Ui.next(home, NewSelectHouseActivity.class);
    }
}
