package com.zalrolin.oldpeopleshome.p9;
import static org.junit.Assert.*;
import android.app.Activity;
import android.support.v7.widget.*;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.*;
import standin.*;

/** Job 89: pick a doctor, describe the trouble with a medical record attached, pay the inquiry from the card. */
@RunWith(StandInRunner.class)
public class ConsultTest {
    @Test
    public void consultADoctor() {
        H.login(1);
        Activity tabs = H.open(H.cls("HealthManagementActivity"), "type", 0);
        RecyclerView doctors = H.page(tabs, "HealthChatFragment").findViewById(R.id.recyclerView);
        assertEquals(5, doctors.getAdapter().getItemCount());
        H.tap(H.row(doctors, 0));
        Activity doctor = H.next(tabs, H.cls("DoctorDetailsActivity"));
        assertEquals("赵文华", H.text(doctor, R.id.name_tv));
        assertEquals("¥50.00", H.text(doctor, R.id.price_tv));

        H.tap(doctor, R.id.inquiry_tv);
        Activity form = H.next(doctor, H.cls("InquiryDoctorActivity"));
        H.tap(form, R.id.up_date_tv);
        H.toast("请选择性别");
        H.tap(form, R.id.sexuality_tv);
        H.tap(form, R.id.tv_finish);
        H.type(form, R.id.age_edt, "69");
        H.type(form, R.id.issue_edt, "头晕");
        H.type(form, R.id.context_edt, "早上起床头晕，血压150/95");
        H.tap(form, R.id.case_ll);
        ElectronicCaseActivity records = H.next(form, ElectronicCaseActivity.class);
        RecyclerView list = records.findViewById(R.id.recyclerView);
        H.tap(H.row(list, 1).findViewById(R.id.chick_img));
        H.tap(records, R.id.ok_tv);
        H.back(form, records);
        assertEquals("高血压复诊病历", H.text(form, R.id.case_tv));
        H.tap(form, R.id.up_date_tv);
        Map<String, Object> inquiry = StandIn.store().find("inquiries", "inquiry_id", 3);
        assertEquals("头晕", inquiry.get("ques_title"));
        assertEquals("1,", inquiry.get("medical_record"));

        Activity pay = H.next(form, H.cls("InquiryPayActivity"));
        assertEquals("47.50", H.text(pay, R.id.pay_tv));
        H.tap(pay, R.id.commit_tv);
        H.payPassword("123456");
        Activity ok = H.next(pay, H.cls("InquiryPayOkActivity"));
        assertEquals("早上起床头晕，血压150/95", H.text(ok, R.id.context_tv));
        assertEquals(1L, Store.num(inquiry.get("inquiry_status")));
        assertEquals("47.50", inquiry.get("actual_money"));
        assertEquals("1232.50", StandIn.store().find("users", "user_id", 1).get("balance"));
    }
}
