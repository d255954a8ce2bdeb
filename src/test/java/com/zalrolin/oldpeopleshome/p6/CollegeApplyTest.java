package com.zalrolin.oldpeopleshome.p6;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.ShooolDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.SubmitUniversityOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityAddReservePersonActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityPaymentActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityPaymentOKActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityReservePersonActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.TransactionSchoolActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.web.WebActivity;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

/** Job 59: applying to a college: its detail and help page, the applicant form, the order and its payment. */
@RunWith(StandInRunner.class)
public class CollegeApplyTest {

    @Test
    public void applyToACollegeAndPay() {
        P6.login();
        ShooolDetailsActivity school = P6.start(ShooolDetailsActivity.class, null);
        assertEquals("颐康老年大学", P6.text(school, R.id.title_tv2));
        assertEquals("办理入学 ¥880.00/年", P6.text(school, R.id.entrance_tv));

        P6.click(school, R.id.tv_help1);
        WebActivity help = P6.open(P6.next(school), WebActivity.class);
        assertEquals("https://admin.service.example/college/help1.html", Shadows.shadowOf((WebView) ((ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getLastLoadedUrl());

        P6.click(school, R.id.entrance_tv);
        SubmitUniversityOrderActivity form = P6.open(P6.next(school), SubmitUniversityOrderActivity.class);
        ((EditText) form.findViewById(R.id.et_people_name)).setText("王秀兰");
        ((EditText) form.findViewById(R.id.et_identify_card)).setText("110101195001011220");
        ((EditText) form.findViewById(R.id.et_book_people_name)).setText("王建国");
        ((EditText) form.findViewById(R.id.et_people_phone)).setText("13800000001");
        P6.click(form, R.id.submit_tv);
        Map<String, Object> order = P6.rows("college_orders").get(0);
        assertEquals("880.00", order.get("money"));
        assertEquals("王秀兰", ((Map<?, ?>) ((List<?>) order.get("old_user")).get(0)).get("name"));

        UniversityPaymentActivity pay = P6.open(P6.next(form), UniversityPaymentActivity.class);
        assertEquals("880.00", P6.text(pay, R.id.pay_money_tv));
        P6.click(pay, R.id.balancepay_rbt);
        assertEquals("836.00", P6.text(pay, R.id.pay_tv));
        P6.click(pay, R.id.commit_tv);
        P6.payPassword("123456");
        assertEquals(1L, Store.num(order.get("status")));
        assertEquals("836.00", order.get("pay_money"));
        assertEquals(1280.00 - 836, P6.dec(P6.user(1).get("balance")), 0.001);
        UniversityPaymentOKActivity ok = P6.open(P6.next(pay), UniversityPaymentOKActivity.class);
        assertEquals("¥836.00", P6.text(ok, R.id.actual_money_tv));
    }

    /** Paid by the default one-card way without picking it: the promotion's price is shown and paid. */
    @Test
    public void payByTheDefaultOneCardWay() {
        P6.login();
        SubmitUniversityOrderActivity form = P6.start(SubmitUniversityOrderActivity.class, P6.extras().putExtra("college_id", "1"));
        fill(form);
        P6.click(form, R.id.submit_tv);
        UniversityPaymentActivity pay = P6.open(P6.next(form), UniversityPaymentActivity.class);
        assertEquals("836.00", P6.text(pay, R.id.pay_tv));
        P6.click(pay, R.id.commit_tv);
        P6.payPassword("123456");
        assertEquals(1280.00 - 836, P6.dec(P6.user(1).get("balance")), 0.001);
        assertEquals("¥836.00", P6.text(P6.open(P6.next(pay), UniversityPaymentOKActivity.class), R.id.actual_money_tv));
    }

    /** A second applicant added and then everyone removed: the order typed in again is for one, at one price. */
    @Test
    public void removeEveryApplicantAndApplyForOne() {
        P6.login();
        SubmitUniversityOrderActivity form = P6.start(SubmitUniversityOrderActivity.class, P6.extras().putExtra("college_id", "1"));
        fill(form);
        P6.click(form, R.id.tv_add_more);
        Intent toList = P6.next(form);
        UniversityReservePersonActivity people = P6.open(toList, UniversityReservePersonActivity.class);
        P6.click(people, R.id.right_iv);
        Intent toAdd = P6.next(people);
        UniversityAddReservePersonActivity add = P6.open(toAdd, UniversityAddReservePersonActivity.class);
        P6.type(add, R.id.old_name_tv, "王建华");
        P6.type(add, R.id.IDCard_edt, "110101194805051233");
        P6.type(add, R.id.age_edt, "76");
        P6.click(add, R.id.right_tv);
        Shadows.shadowOf(people).receiveResult(toAdd, Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
        StandInRunner.settle();
        P6.click(people, R.id.finish_tv);
        Shadows.shadowOf(form).receiveResult(toList, Shadows.shadowOf(people).getResultCode(), Shadows.shadowOf(people).getResultIntent());
        StandInRunner.settle();
        assertEquals("¥1760", P6.text(form, R.id.tv_price));

        P6.click(form, R.id.person_count_ll);
        toList = P6.next(form);
        people = P6.open(toList, UniversityReservePersonActivity.class);
        for (int i = 0; i < 2; i++) {
            P6.tap(((ViewGroup) people.findViewById(R.id.mlistview)).getChildAt(0).findViewById(R.id.item_delete_tv));
            P6.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit_tv));
            StandInRunner.settle();
        }
        P6.click(people, R.id.finish_tv);
        Shadows.shadowOf(form).receiveResult(toList, Shadows.shadowOf(people).getResultCode(), Shadows.shadowOf(people).getResultIntent());
        StandInRunner.settle();
        fill(form);
        P6.click(form, R.id.submit_tv);
        assertEquals("880.00", P6.rows("college_orders").get(0).get("money"));
        assertEquals("880.00", P6.text(P6.open(P6.next(form), UniversityPaymentActivity.class), R.id.pay_money_tv));
    }

    private static void fill(SubmitUniversityOrderActivity form) {
        P6.type(form, R.id.et_people_name, "王秀兰");
        P6.type(form, R.id.et_identify_card, "110101195001011220");
        P6.type(form, R.id.et_book_people_name, "王建国");
        P6.type(form, R.id.et_people_phone, "13800000001");
    }

    @Test
    public void theApplicantFormIsChecked() {
        P6.login();
        SubmitUniversityOrderActivity form = P6.start(SubmitUniversityOrderActivity.class, P6.extras().putExtra("college_id", "1"));
        P6.click(form, R.id.submit_tv);
        assertEquals("请输入老人姓名", P6.toast());
        ((EditText) form.findViewById(R.id.et_people_name)).setText("王秀兰");
        ((EditText) form.findViewById(R.id.et_identify_card)).setText("110101195001011221");
        P6.click(form, R.id.submit_tv);
        assertEquals("请输入老人年龄", P6.toast());
        ((EditText) form.findViewById(R.id.et_identify_card)).setText("110101195001011220");
        ((EditText) form.findViewById(R.id.et_book_people_name)).setText("王建国");
        ((EditText) form.findViewById(R.id.et_people_phone)).setText("1380000");
        P6.click(form, R.id.submit_tv);
        assertEquals("请输入正确的手机号码", P6.toast());
        assertEquals(0, P6.rows("college_orders").size());
    }

    @Test
    public void collegeList() {
        P6.login();
        TransactionSchoolActivity list = P6.start(TransactionSchoolActivity.class, null);
        assertEquals(2, ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
