/*
 * Drives the college application flow through real activities under StandInRunner and checks both
 * the screens and the stored data. Each test moves from screen to screen by opening the Intent the
 * previous screen launched, so the steps follow the app's order: detail page, form, reserve-person
 * lists, payment, and the paid page. Money is checked on screen, in the college_orders row and in
 * user 1's balance. Failed form checks show up as toast text, with college_orders left empty.
 */
package com.zalrolin.oldpeopleshome.university;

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

/** Applying to a college: its detail and help page, the applicant form, the order and its payment. */
@RunWith(StandInRunner.class)
public class CollegeApplyTest {

    /**
     * Full path: the detail page shows 880.00 a year, and its help link loads a page in a WebView.
     * The form makes an 880.00 order, and paying by balance charges 836.00, which is 44.00 less
     * than the order money.
     */
    @Test
    public void applyToACollegeAndPay() {
        Ui.login();
        ShooolDetailsActivity school = Ui.start(ShooolDetailsActivity.class, null);
        assertEquals("颐康老年大学", Ui.text(school, R.id.title_tv2));
        assertEquals("办理入学 ¥880.00/年", Ui.text(school, R.id.entrance_tv));

        Ui.click(school, R.id.tv_help1);
        WebActivity help = Ui.open(Ui.next(school), WebActivity.class);
        // The WebView is reached as the first child of the content view's first child, so this
        // cast depends on WebActivity's layout nesting.
        assertEquals("https://admin.service.example/college/help1.html", Shadows.shadowOf((WebView) ((ViewGroup) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).getLastLoadedUrl());

        Ui.click(school, R.id.entrance_tv);
        SubmitUniversityOrderActivity form = Ui.open(Ui.next(school), SubmitUniversityOrderActivity.class);
        ((EditText) form.findViewById(R.id.et_people_name)).setText("王秀兰");
        ((EditText) form.findViewById(R.id.et_identify_card)).setText("110101195001011220");
        ((EditText) form.findViewById(R.id.et_book_people_name)).setText("王建国");
        ((EditText) form.findViewById(R.id.et_people_phone)).setText("13800000001");
        Ui.click(form, R.id.submit_tv);
        // Row 0 is read on the assumption that this submit made the only college order. The later
        // status and pay_money asserts read this same map instead of fetching the row again.
        Map<String, Object> order = Ui.rows("college_orders").get(0);
        assertEquals("880.00", order.get("money"));
        assertEquals("王秀兰", ((Map<?, ?>) ((List<?>) order.get("old_user")).get(0)).get("name"));

        UniversityPaymentActivity pay = Ui.open(Ui.next(form), UniversityPaymentActivity.class);
        assertEquals("880.00", Ui.text(pay, R.id.pay_money_tv));
        Ui.click(pay, R.id.balancepay_rbt);
        // Picking balance payment makes pay_tv show 836.00, while pay_money_tv keeps the order's
        // 880.00.
        assertEquals("836.00", Ui.text(pay, R.id.pay_tv));
        Ui.click(pay, R.id.commit_tv);
        Ui.payPassword("123456");
        assertEquals(1L, Store.num(order.get("status")));
        assertEquals("836.00", order.get("pay_money"));
        // Worked number: a starting balance of 1280.00 minus the 836.00 charge leaves 444.00, and
        // the 0.001 delta covers double rounding.
        assertEquals(1280.00 - 836, Ui.dec(Ui.user(1).get("balance")), 0.001);
        UniversityPaymentOKActivity ok = Ui.open(Ui.next(pay), UniversityPaymentOKActivity.class);
        assertEquals("¥836.00", Ui.text(ok, R.id.actual_money_tv));
    }

    /** Paid by the default one-card way without picking it: the promotion's price is shown and paid. */
    @Test
    public void payByTheDefaultOneCardWay() {
        Ui.login();
        SubmitUniversityOrderActivity form = Ui.start(SubmitUniversityOrderActivity.class, Ui.extras().putExtra("college_id", "1"));
        fill(form);
        Ui.click(form, R.id.submit_tv);
        UniversityPaymentActivity pay = Ui.open(Ui.next(form), UniversityPaymentActivity.class);
        // No payment way is tapped here, yet pay_tv already reads 836.00, the figure the full path
        // reached by picking balance.
        assertEquals("836.00", Ui.text(pay, R.id.pay_tv));
        Ui.click(pay, R.id.commit_tv);
        Ui.payPassword("123456");
        assertEquals(1280.00 - 836, Ui.dec(Ui.user(1).get("balance")), 0.001);
        assertEquals("¥836.00", Ui.text(Ui.open(Ui.next(pay), UniversityPaymentOKActivity.class), R.id.actual_money_tv));
    }

    /** A second applicant added and then everyone removed: the order typed in again is for one, at one price. */
    @Test
    public void removeEveryApplicantAndApplyForOne() {
        Ui.login();
        SubmitUniversityOrderActivity form = Ui.start(SubmitUniversityOrderActivity.class, Ui.extras().putExtra("college_id", "1"));
        fill(form);
        // Adding a second applicant takes two screens: the reserve-person list opened from
        // tv_add_more, then the add form opened from the list's right_iv. Both Intents are kept so
        // each result goes back to the screen that asked.
        Ui.click(form, R.id.tv_add_more);
        Intent toList = Ui.next(form);
        UniversityReservePersonActivity people = Ui.open(toList, UniversityReservePersonActivity.class);
        Ui.click(people, R.id.right_iv);
        Intent toAdd = Ui.next(people);
        UniversityAddReservePersonActivity add = Ui.open(toAdd, UniversityAddReservePersonActivity.class);
        Ui.type(add, R.id.old_name_tv, "王建华");
        Ui.type(add, R.id.IDCard_edt, "110101194805051233");
        Ui.type(add, R.id.age_edt, "76");
        Ui.click(add, R.id.right_tv);
        // Under Robolectric a finished activity's result is not delivered by itself. The add
        // form's result is handed to the list against toAdd, and the list's result is later handed
        // to the form the same way.
        Shadows.shadowOf(people).receiveResult(toAdd, Shadows.shadowOf(add).getResultCode(), Shadows.shadowOf(add).getResultIntent());
        StandInRunner.settle();
        Ui.click(people, R.id.finish_tv);
        Shadows.shadowOf(form).receiveResult(toList, Shadows.shadowOf(people).getResultCode(), Shadows.shadowOf(people).getResultIntent());
        StandInRunner.settle();
        // Two applicants at 880 each give the ¥1760 total.
        assertEquals("¥1760", Ui.text(form, R.id.tv_price));

        Ui.click(form, R.id.person_count_ll);
        toList = Ui.next(form);
        people = Ui.open(toList, UniversityReservePersonActivity.class);
        // Each pass deletes whatever row is now first and confirms the dialog, so two passes
        // remove both applicants.
        for (int i = 0; i < 2; i++) {
            Ui.tap(((ViewGroup) people.findViewById(R.id.mlistview)).getChildAt(0).findViewById(R.id.item_delete_tv));
            Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_commit_tv));
            StandInRunner.settle();
        }
        Ui.click(people, R.id.finish_tv);
        Shadows.shadowOf(form).receiveResult(toList, Shadows.shadowOf(people).getResultCode(), Shadows.shadowOf(people).getResultIntent());
        StandInRunner.settle();
        fill(form);
        Ui.click(form, R.id.submit_tv);
        // 880.00 rather than 1760.00 shows the removed second applicant is no longer counted in
        // the order money.
        assertEquals("880.00", Ui.rows("college_orders").get(0).get("money"));
        assertEquals("880.00", Ui.text(Ui.open(Ui.next(form), UniversityPaymentActivity.class), R.id.pay_money_tv));
    }

    /**
     * Types the four checked fields, with an eleven-digit phone, for the tests that start the form
     * directly.
     */
    private static void fill(SubmitUniversityOrderActivity form) {
        Ui.type(form, R.id.et_people_name, "王秀兰");
        Ui.type(form, R.id.et_identify_card, "110101195001011220");
        Ui.type(form, R.id.et_book_people_name, "王建国");
        Ui.type(form, R.id.et_people_phone, "13800000001");
    }

    /**
     * Each submit is expected to stop at the first failing check, so the fields are filled a step
     * at a time and each step's toast is read.
     */
    @Test
    public void theApplicantFormIsChecked() {
        Ui.login();
        SubmitUniversityOrderActivity form = Ui.start(SubmitUniversityOrderActivity.class, Ui.extras().putExtra("college_id", "1"));
        Ui.click(form, R.id.submit_tv);
        assertEquals("请输入老人姓名", Ui.toast());
        ((EditText) form.findViewById(R.id.et_people_name)).setText("王秀兰");
        ((EditText) form.findViewById(R.id.et_identify_card)).setText("110101195001011221");
        // This ID number differs from fill()'s only in its last digit, and the expected toast is
        // the age one. The ID is replaced with fill()'s value before the next submit.
        Ui.click(form, R.id.submit_tv);
        assertEquals("请输入老人年龄", Ui.toast());
        ((EditText) form.findViewById(R.id.et_identify_card)).setText("110101195001011220");
        ((EditText) form.findViewById(R.id.et_book_people_name)).setText("王建国");
        ((EditText) form.findViewById(R.id.et_people_phone)).setText("1380000");
        // The phone has seven digits, short of fill()'s eleven, so the phone check is the one
        // expected to fail.
        Ui.click(form, R.id.submit_tv);
        assertEquals("请输入正确的手机号码", Ui.toast());
        assertEquals(0, Ui.rows("college_orders").size());
    }

    @Test
    public void collegeList() {
        Ui.login();
        TransactionSchoolActivity list = Ui.start(TransactionSchoolActivity.class, null);
        assertEquals(2, ((android.support.v7.widget.RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Applying from a college's detail page (its CollegeType): tapping the class location does not crash the form. */
    @Test
    public void pickALocationFromTheCollegeDetail() {
        Ui.login();
        com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CollegeType type = new com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CollegeType();
        type.setName("颐康老年大学");
        type.setMin_price("880.00");
        SubmitUniversityOrderActivity form = Ui.start(SubmitUniversityOrderActivity.class, Ui.extras().putExtra("CollegeType", type));
        Ui.click(form, R.id.tv_select_address);
        assertEquals("颐康老年大学", Ui.text(form, R.id.title_tv2));
    }
}
