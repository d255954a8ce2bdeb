/*
 * Walks a consultation from the doctor list, through the inquiry form and the record picker, to
 * payment. The inquiry row is checked after submit and again after paying, along with the user's
 * balance. A second test makes one doctor list request fail, then checks that the next refresh
 * rebuilds the recommendation pages from the changed rows.
 */
package com.zalrolin.oldpeopleshome.health;
import static org.junit.Assert.*;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.*;
import android.view.View;
import android.widget.TextView;
import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.*;
import standin.*;

/** Pick a doctor, describe the trouble with a medical record attached, pay the inquiry from the card. */
@RunWith(StandInRunner.class)
public class ConsultTest {
    @Test
    public void consultADoctor() {
        Ui.login(1);
        Activity tabs = Ui.open(Ui.cls("HealthManagementActivity"), "type", 0);
        RecyclerView doctors = Ui.page(tabs, "HealthChatFragment").findViewById(R.id.recyclerView);
        assertEquals(5, doctors.getAdapter().getItemCount());
        Ui.tap(Ui.row(doctors, 0));
        Activity doctor = Ui.next(tabs, Ui.cls("DoctorDetailsActivity"));
        assertEquals("赵文华", Ui.text(doctor, R.id.name_tv));
        assertEquals("¥50.00", Ui.text(doctor, R.id.price_tv));

        Ui.tap(doctor, R.id.inquiry_tv);
        Activity form = Ui.next(doctor, Ui.cls("InquiryDoctorActivity"));
        Ui.tap(form, R.id.up_date_tv);
        // Submitting before a sex is chosen stops at the prompt; the taps on sexuality_tv and then
        // tv_finish set it.
        Ui.toast("请选择性别");
        Ui.tap(form, R.id.sexuality_tv);
        Ui.tap(form, R.id.tv_finish);
        Ui.type(form, R.id.age_edt, "69");
        Ui.type(form, R.id.issue_edt, "头晕");
        Ui.type(form, R.id.context_edt, "早上起床头晕，血压150/95");
        Ui.tap(form, R.id.case_ll);
        ElectronicCaseActivity records = Ui.next(form, ElectronicCaseActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        // The record ticked here comes back to the form as its title and is saved as the
        // comma-ended id list "1,".
        Ui.tap(Ui.row(list, 1).findViewById(R.id.chick_img));
        Ui.tap(records, R.id.ok_tv);
        Ui.back(form, records);
        assertEquals("高血压复诊病历", Ui.text(form, R.id.case_tv));
        Ui.tap(form, R.id.up_date_tv);
        // find returns the store's live row, so reading this same map after payment shows what
        // paying changed.
        Map<String, Object> inquiry = StandIn.store().find("inquiries", "inquiry_id", 3);
        assertEquals("头晕", inquiry.get("ques_title"));
        assertEquals("1,", inquiry.get("medical_record"));

        Activity pay = Ui.next(form, Ui.cls("InquiryPayActivity"));
        assertEquals("47.50", Ui.text(pay, R.id.pay_tv));
        Ui.tap(pay, R.id.commit_tv);
        Ui.payPassword("123456");
        Activity ok = Ui.next(pay, Ui.cls("InquiryPayOkActivity"));
        assertEquals("早上起床头晕，血压150/95", Ui.text(ok, R.id.context_tv));
        assertEquals(1L, Store.num(inquiry.get("inquiry_status")));
        assertEquals("47.50", inquiry.get("actual_money"));
        // Both money fields are compared as text with two decimals.
        assertEquals("1232.50", StandIn.store().find("users", "user_id", 1).get("balance"));
    }

    @Test
    public void recommendationsRecoverAfterAFailedRefresh() {
        Ui.login(1);
        Activity tabs = Ui.open(Ui.cls("HealthManagementActivity"), "type", 0);
        View chat = Ui.page(tabs, "HealthChatFragment");
        BGARefreshLayout refresh = chat.findViewById(R.id.rl_modulename_refresh);
        Map<String, Object> pediatric = StandIn.store().find("doctors", "doctor_id", 4);
        // The removed value is kept so it can be put back before the second refresh.
        Object labels = pediatric.remove("labels"); // the server fails on this row: the pediatric list answers 500 once
        refresh.beginRefreshing();
        Ui.settle();
        // The failed request must show the server-error toast.
        Ui.toast("服务器错误");
        pediatric.put("labels", labels);
        // Doctors 1 and 4 both lose is_recommend, so the pages built by the next refresh must come
        // from the other recommended rows.
        pediatric.put("is_recommend", 0);
        StandIn.store().find("doctors", "doctor_id", 1).put("is_recommend", 0);
        refresh.beginRefreshing();
        Ui.settle();
        ViewPager pages = chat.findViewById(R.id.shop_vp);
        Set<String> shown = new HashSet<>();
        // Every page the ViewPager has created is read as its label plus name into a set, so page
        // order does not matter.
        for (int k = 0; k < pages.getChildCount(); k++) {
            View page = pages.getChildAt(k);
            shown.add(((TextView) page.findViewById(R.id.tuijain_tv)).getText() + " " + ((TextView) page.findViewById(R.id.name_tv1)).getText());
        }
        assertEquals(new HashSet<>(List.of("儿科专家推荐 周国强", "老年科专家推荐 钱丽萍")), shown);
    }
}
