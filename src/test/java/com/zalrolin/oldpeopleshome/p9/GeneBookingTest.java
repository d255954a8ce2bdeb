package com.zalrolin.oldpeopleshome.p9;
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

/** Job 87: book a gene test for a person at a time to come, and pay it from the card (with the promotion). */
@RunWith(StandInRunner.class)
public class GeneBookingTest {
    @Test
    public void bookAndPay() {
        H.login(1);
        Activity tabs = H.open(H.cls("HealthManagementActivity"), "type", 2);
        ListView packages = H.page(tabs, "HealthDANFragment").findViewById(R.id.mMyListView);
        assertEquals(3, packages.getAdapter().getCount());
        com.zalrolin.oldpeopleshome.UserActions.pick(packages, 0);
        H.settle();
        Activity detail = H.next(tabs, H.cls("DNAPhysicalDetailActivity"));
        assertEquals("老年慢病基因检测套餐", H.text(detail, R.id.name_tv));

        H.tap(detail, R.id.commit_tv);
        Activity book = H.next(detail, H.cls("SubscribeDNAPhysicalActivity"));
        H.type(book, R.id.old_pepole_name_edt, "王建国");
        H.type(book, R.id.old_pepole_IDCard_edt, "110101195501011235");
        H.type(book, R.id.old_pepole_year_edt, "69");
        H.tap(book, R.id.commit_tv);
        H.toast("请选择服务地址");
        H.tap(book, R.id.select_address_tv);
        H.tap(book, R.id.tv_finish);
        H.type(book, R.id.detail_address_edt, "东四北大街107号");
        H.tap(book, R.id.select_time_tv);
        H.spin(book, 0, Calendar.getInstance().get(Calendar.YEAR) + 1);
        H.tap(book, R.id.tv_finish);
        H.tap(book, R.id.commit_tv);
        Map<String, Object> order = StandIn.store().find("gene_orders", "order_id", 4);
        assertEquals("王建国", order.get("order_people"));
        assertTrue(Store.text(order.get("address")).endsWith("东四北大街107号"));

        Activity pay = H.next(book, H.cls("PayDNAPhysialExaminationActivity"));
        H.press(pay.findViewById(R.id.balancepay_rbt));
        H.tap(pay, R.id.commit_tv);
        H.payPassword("111111");
        H.toast("支付密码错误");
        H.dialog().dismiss();
        H.tap(pay, R.id.commit_tv);
        H.payPassword("123456");
        H.next(pay, H.cls("PayDNAPhysialExaminationSucceeActivity"));
        assertEquals(1L, Store.num(order.get("status")));
        assertEquals("1216.00", order.get("pay_price"));
        assertEquals("64.00", StandIn.store().find("users", "user_id", 1).get("balance"));
    }
}
