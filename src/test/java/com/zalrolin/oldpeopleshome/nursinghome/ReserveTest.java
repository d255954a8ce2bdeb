/*
 * Books a room from the new nursing-home detail screen, reusing HomeDetailTest.openFirstHome and
 * rooms to reach the standard room's booking form. The main test follows the form's validation
 * order, adds a second resident through the residents list, adds a service, checks the price,
 * submits, then pays from the balance with the member discount. The other tests check that opening
 * and closing the price breakdown does not count the service twice, and that a resident with a
 * passport keeps that ID type in the stored order. They also check that closing the resident
 * picker without a result keeps the form open, and that a check-in date after the chosen leave
 * date blocks confirming.
 */
package com.zalrolin.oldpeopleshome.nursinghome;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.widget.AbsListView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.org.OrderHouseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.activity.NewPayOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.AddReservePersonActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.NewSelectHouseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.ReservePersonActivity;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;
import java.util.Map;

import standin.StandIn;
import standin.Store;

/** Reserve a room of a nursing home for two residents with a care service, paid from the balance. */
@RunWith(StandInRunner.class)
public class ReserveTest {
    @Test
    public void reserveARoomForTwoWithAServiceThenPay() {
        Ui.login(1);
        OrgDetailActivity d = HomeDetailTest.openFirstHome();
        RecyclerView rooms = HomeDetailTest.rooms(d);
        // Taps the buy button inside row 1 rather than the row, which opens the booking form for
        // that room type.
        Ui.tap(Ui.row(rooms, 1).findViewById(R.id.org_buy)); // 标准间, 120 a day
        OrderHouseDetailActivity o = Ui.next(d, OrderHouseDetailActivity.class);
        assertEquals("标准间", Ui.text(o, R.id.tv_house_type));
        // The form starts with a one-day stay.
        assertEquals("1 天", Ui.text(o, R.id.tv_checkin_duration));

        Ui.tap(o, R.id.tv_commit);
        assertEquals("请输入老人姓名", Ui.toast());
        Ui.type(o, R.id.et_people_name, "王秀兰");
        Ui.tap(o, R.id.tv_commit);
        assertEquals("请输入证件号码", Ui.toast());
        Ui.type(o, R.id.et_identify_card, "110101194601011234");
        Ui.type(o, R.id.et_book_people_name, "王建国");
        Ui.type(o, R.id.et_people_phone, "13800000001");
        Ui.tap(o, R.id.tv_commit);
        // All required fields are filled, but the ID number fails validation.
        assertEquals("请输入正确的身份证", Ui.toast());
        Ui.type(o, R.id.et_identify_card, "110101194601011238");
        // Still three orders: none of the refused submits created a row.
        assertEquals(3, StandIn.store().table("room_orders").size());

        // a second resident, added through the residents list
        Ui.tap(o, R.id.tv_add_more);
        ReservePersonActivity people = Ui.next(o, ReservePersonActivity.class);
        Ui.tap(people, R.id.right_iv);
        AddReservePersonActivity add = Ui.next(people, AddReservePersonActivity.class);
        Ui.type(add, R.id.old_name_tv, "王德福");
        Ui.type(add, R.id.IDCard_edt, "110101194402023455");
        Ui.type(add, R.id.age_edt, "82");
        Ui.tap(add, R.id.right_tv);
        Ui.back(people, add);
        Ui.tap(people, R.id.finish_tv);
        Ui.back(o, people);
        // The count label shows two residents and offers to expand the one not shown.
        assertEquals("已选择【2】人，展开剩余1人信息", Ui.text(o, R.id.person_count_tv));

        RecyclerView services = o.findViewById(R.id.rv_recommend);
        assertEquals(5, services.getAdapter().getItemCount()); // the home's services
        Ui.tap(Ui.row(services, 0)); // 术后康复训练 180
        // Tapping a service row adds it to the price.
        assertEquals("¥430", Ui.text(o, R.id.tv_price)); // 2 × 120 + 180 + 2 × 5 insurance

        Ui.tap(o, R.id.tv_commit);
        List<Map<String, Object>> orders = StandIn.store().where("room_orders", "user_id", 1);
        assertEquals(4, orders.size());
        // The new order is the fourth of user 1's rows, at index 3, and stays unpaid (status 0)
        // until payment.
        Map<String, Object> order = orders.get(3);
        assertEquals("430.00", order.get("total_money"));
        assertEquals(2L, Store.num(order.get("people_number")));
        assertEquals(0L, Store.num(order.get("order_status")));
        NewPayOrderActivity pay = Ui.next(o, NewPayOrderActivity.class);
        assertEquals(order.get("order_number"), pay.getIntent().getStringExtra("order_sn"));
        Ui.tap(pay, R.id.balancepay_rbt);
        // The payable amount applies the discount to room and service only: (2 × 120 + 180) × 0.95
        // = 399, plus 2 × 5 insurance = 409.
        assertEquals("¥ 409.00", Ui.text(pay, R.id.tv_total_price)); // the member's 95% on room and service, not insurance
        Ui.tap(pay, R.id.tv_pay);
        // The correct password completes the payment, setting the order status to 1.
        Ui.keypad("123456");
        assertEquals(1L, Store.num(StandIn.store().find("room_orders", "order_number", order.get("order_number")).get("order_status")));
        assertEquals("871.00", StandIn.store().find("users", "user_id", 1).get("balance")); // 1280 - 409
    }

    @Test
    public void theServiceIsOrderedOnceAfterThePriceBreakdown() {
        Ui.login(1);
        OrgDetailActivity d = HomeDetailTest.openFirstHome();
        Ui.tap(Ui.row(HomeDetailTest.rooms(d), 1).findViewById(R.id.org_buy)); // 标准间, 120 a day
        OrderHouseDetailActivity o = Ui.next(d, OrderHouseDetailActivity.class);
        Ui.type(o, R.id.et_people_name, "王秀兰");
        Ui.type(o, R.id.et_identify_card, "110101194601011238");
        Ui.type(o, R.id.et_book_people_name, "王建国");
        Ui.type(o, R.id.et_people_phone, "13800000001");
        Ui.tap(Ui.row((RecyclerView) o.findViewById(R.id.rv_recommend), 0)); // 术后康复训练 180
        assertEquals("¥305", Ui.text(o, R.id.tv_price)); // 120 + 180 + 5 insurance
        Ui.tap(o, R.id.tv_price_detail);
        // Closing the breakdown dialog with its close icon leaves the form, so the submit below is
        // still the form's own.
        Ui.tapDialog(R.id.iv_close);
        Ui.tap(o, R.id.tv_commit);
        List<Map<String, Object>> orders = StandIn.store().where("room_orders", "user_id", 1);
        // 305.00 equals the shown price, so the service was charged once after the breakdown was
        // opened.
        assertEquals("305.00", orders.get(orders.size() - 1).get("total_money"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aServiceFirstThenAResidentWithAPassport() {
        Ui.login(1);
        OrgDetailActivity d = HomeDetailTest.openFirstHome();
        Ui.tap(Ui.row(HomeDetailTest.rooms(d), 1).findViewById(R.id.org_buy)); // 标准间, 120 a day
        OrderHouseDetailActivity o = Ui.next(d, OrderHouseDetailActivity.class);
        // Here the service is chosen before any resident exists, the reverse of the order used
        // above.
        Ui.tap(Ui.row((RecyclerView) o.findViewById(R.id.rv_recommend), 0)); // 术后康复训练 180
        Ui.tap(o, R.id.tv_add_more);
        ReservePersonActivity people = Ui.next(o, ReservePersonActivity.class);
        Ui.tap(people, R.id.right_iv);
        AddReservePersonActivity add = Ui.next(people, AddReservePersonActivity.class);
        Ui.tap(add, R.id.select_IDCard_type_ll);
        // Position 1 in the ID-type popup list selects the passport type, which lets a
        // passport-format number pass.
        Ui.pick((AbsListView) Ui.popup(add).findViewById(R.id.item_pop_pici_lv), 1); // 护照
        Ui.type(add, R.id.old_name_tv, "李梅");
        Ui.type(add, R.id.IDCard_edt, "E12345678");
        Ui.type(add, R.id.age_edt, "78");
        Ui.tap(add, R.id.right_tv);
        Ui.back(people, add);
        Ui.tap(people, R.id.finish_tv);
        Ui.back(o, people);
        Ui.type(o, R.id.et_book_people_name, "王建国");
        Ui.type(o, R.id.et_people_phone, "13800000001");
        assertEquals("¥305", Ui.text(o, R.id.tv_price)); // 120 + 180 + 5 insurance
        Ui.tap(o, R.id.tv_commit);
        List<Map<String, Object>> orders = StandIn.store().where("room_orders", "user_id", 1);
        assertEquals(4, orders.size());
        // The chosen ID type is stored with the resident in the order's room_user list.
        assertEquals("护照", ((List<Map<String, Object>>) orders.get(3).get("room_user")).get(0).get("type"));
    }

    @Test
    public void theResidentPickerClosedWithoutAResultLeavesTheBookingOpen() {
        Ui.login(1);
        OrgDetailActivity d = HomeDetailTest.openFirstHome();
        Ui.tap(Ui.row(HomeDetailTest.rooms(d), 1).findViewById(R.id.org_buy)); // 标准间, 120 a day
        OrderHouseDetailActivity o = Ui.next(d, OrderHouseDetailActivity.class);
        Ui.tap(o, R.id.tv_add_more);
        ReservePersonActivity people = Ui.next(o, ReservePersonActivity.class);
        // finish() without setResult returns RESULT_CANCELED and no data to the booking form.
        people.finish(); // closed without a result: RESULT_CANCELED, no data
        Ui.back(o, people);
        // The form must survive a result with no data and keep showing the room.
        assertEquals(false, o.isFinishing());
        assertEquals("标准间", Ui.text(o, R.id.tv_house_type));
    }

    @Test
    public void aLaterCheckInClearsAnEarlierLeaveDate() {
        Ui.login(1);
        OrgDetailActivity d = HomeDetailTest.openFirstHome();
        Ui.tap(d, R.id.org_reserve_check_in_iv);
        NewSelectHouseActivity pick = Ui.next(d, NewSelectHouseActivity.class);
        Ui.tap(pick, R.id.tv_left_time);
        // Row 1 of the popup's month list is the next month; counting back from its last date cell
        // picks a day late in that month.
        RecyclerView next = Ui.row((RecyclerView) Ui.popup(pick).findViewById(R.id.rv), 1).findViewById(R.id.rv_date);
        Ui.tap(Ui.row(next, next.getAdapter().getItemCount() - 4)); // leave late next month
        Ui.tap(pick, R.id.tv_checkin_time);
        RecyclerView after = Ui.row((RecyclerView) Ui.popup(pick).findViewById(R.id.rv), 2).findViewById(R.id.rv_date);
        // Row 2 is the month after, so this check-in falls after the chosen leave date.
        Ui.tap(Ui.row(after, 6)); // check in early the month after
        Ui.tap(pick, R.id.tv_confirm);
        // The later check-in clears the leave date, so confirming asks for a time again.
        assertEquals("请选择时间", Ui.toast());
    }
}
