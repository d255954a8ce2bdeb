/*
 * Books a gene-test package for user 1, starting from the gene tab of the health management
 * screen, and pays for it from the balance. The booking screen refuses to submit until an address
 * is picked. A time next year is then chosen, and submitting stores gene order 4. The balance
 * payment first gets a wrong password, checked by toast, and then the right one, which opens the
 * success screen. The order and the user's balance are then checked as the promotion leaves them.
 */
package com.zalrolin.oldpeopleshome.health;
import static org.junit.Assert.*;
import android.app.Activity;
import android.support.v7.widget.*;
import android.widget.*;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.*;
import standin.*;

/** Book a gene test for a person at a time to come, and pay it from the card (with the promotion). */
@RunWith(StandInRunner.class)
public class GeneBookingTest {
    @Test
    public void bookAndPay() {
        Ui.login(1);
        Activity tabs = Ui.open(Ui.cls("HealthManagementActivity"), "type", 2);
        // The tab is found by its fragment's simple class name, HealthDANFragment, and holds three
        // packages.
        ListView packages = Ui.page(tabs, "HealthDANFragment").findViewById(R.id.mMyListView);
        assertEquals(3, packages.getAdapter().getCount());
        // pick does not wait for the app, so the test settles before asking for the screen that
        // the pick started.
        com.zalrolin.oldpeopleshome.UserActions.pick(packages, 0);
        Ui.settle();
        Activity detail = Ui.next(tabs, Ui.cls("DNAPhysicalDetailActivity"));
        assertEquals("老年慢病基因检测套餐", Ui.text(detail, R.id.name_tv));

        Ui.tap(detail, R.id.commit_tv);
        Activity book = Ui.next(detail, Ui.cls("SubscribeDNAPhysicalActivity"));
        Ui.type(book, R.id.old_pepole_name_edt, "王建国");
        Ui.type(book, R.id.old_pepole_IDCard_edt, "110101195501011235");
        Ui.type(book, R.id.old_pepole_year_edt, "69");
        Ui.tap(book, R.id.commit_tv);
        // Without an address the submit only gives a toast.
        Ui.toast("请选择服务地址");
        Ui.tap(book, R.id.select_address_tv);
        // Opening the address picker and pressing finish accepts whatever the wheels show by
        // default.
        Ui.tap(book, R.id.tv_finish);
        Ui.type(book, R.id.detail_address_edt, "东四北大街107号");
        Ui.tap(book, R.id.select_time_tv);
        // Wheel 0 of the time picker is set to next year, so the booked time is always in the
        // future.
        Ui.spin(book, 0, Calendar.getInstance().get(Calendar.YEAR) + 1);
        Ui.tap(book, R.id.tv_finish);
        Ui.tap(book, R.id.commit_tv);
        // The new booking is stored as order_id 4.
        Map<String, Object> order = StandIn.store().find("gene_orders", "order_id", 4);
        assertEquals("王建国", order.get("order_people"));
        // The stored address ends with the typed street part, after the region picked on the
        // wheels.
        assertTrue(Store.text(order.get("address")).endsWith("东四北大街107号"));

        Activity pay = Ui.next(book, Ui.cls("PayDNAPhysialExaminationActivity"));
        Ui.press(pay.findViewById(R.id.balancepay_rbt));
        Ui.tap(pay, R.id.commit_tv);
        Ui.payPassword("111111");
        Ui.toast("支付密码错误");
        // The password dialog is dismissed by hand so the commit can open a fresh one.
        Ui.dialog().dismiss();
        Ui.tap(pay, R.id.commit_tv);
        Ui.payPassword("123456");
        Ui.next(pay, Ui.cls("PayDNAPhysialExaminationSucceeActivity"));
        // After a correct password the order is paid, with status 1 and a pay price of "1216.00",
        // and user 1's balance is "64.00".
        assertEquals(1L, Store.num(order.get("status")));
        assertEquals("1216.00", order.get("pay_price"));
        assertEquals("64.00", StandIn.store().find("users", "user_id", 1).get("balance"));
    }
}
