/*
 * Books a free visit from a home's page. The test checks the form's prefilled fields and the
 * people-count wheel dialog. It checks that a number which is not a mobile number is rejected
 * before anything is stored, and then checks the stored visit row once the number is valid. The
 * visits table of the StandIn store is read directly, so it shows whether the form's request was
 * made.
 */
package com.zalrolin.oldpeopleshome.nursinghome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.view.WheelView;
import com.zalrolin.oldpeopleshome.ui.org.BookVisitConfirmActivity;
import com.zalrolin.oldpeopleshome.ui.org.BookVisitSuccessActivity;
import com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.Map;

import standin.StandIn;

/** Book a free visit of a nursing home from its page. */
@RunWith(StandInRunner.class)
public class VisitTest {
    @Test
    public void bookAFreeVisit() {
        Ui.login(1);
        OrgDetailActivity d = HomeDetailTest.openFirstHome();
        Ui.tap(d, R.id.org_free_visit_iv);
        BookVisitConfirmActivity b = Ui.next(d, BookVisitConfirmActivity.class);
        assertEquals("康乐颐养院", Ui.text(b, R.id.org_name_tv));
        assertEquals("政府评级：四星级", Ui.text(b, R.id.government_rate_tv));
        assertEquals("1人", Ui.text(b, R.id.tv_people_count));

        Ui.tap(b, R.id.cl_people_count);
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.wheel_view);
        // The wheel's listener is called directly with index 2 and label 2人, as a swipe would
        // report them. sure_txt then confirms the choice.
        wheel.getOnWheelViewListener().onSelected(2, "2人");
        Ui.tapDialog(R.id.sure_txt);
        assertEquals("2人", Ui.text(b, R.id.tv_people_count));

        Ui.type(b, R.id.et_people_name, "王建国");
        Ui.type(b, R.id.et_people_phone, "2380000000"); // not a mobile number
        Ui.tap(b, R.id.btn_sure);
        assertEquals("请输入正确的手机号", Ui.toast());
        // Checked on the store rather than the screen: the empty visits table shows that the bad
        // number is caught before the visit is stored.
        assertTrue(StandIn.store().table("visits").isEmpty());

        Ui.type(b, R.id.et_people_phone, "13800000001");
        Ui.tap(b, R.id.btn_sure);
        List<Map<String, Object>> visits = StandIn.store().table("visits");
        assertEquals(1, visits.size());
        // The fields are joined with | so that one assertion shows every mismatch. They are user
        // 1, home 1, the two people chosen on the wheel, and the typed phone and name.
        assertEquals("1|1|2|13800000001|王建国", visits.get(0).get("user_id") + "|" + visits.get(0).get("hospice_id") + "|"
                + visits.get(0).get("visit_number") + "|" + visits.get(0).get("phone") + "|" + visits.get(0).get("username"));
        // After a successful booking the confirm screen finishes itself and starts the success
        // screen, which is opened next.
        assertTrue(b.isFinishing());
        BookVisitSuccessActivity ok = Ui.next(b, BookVisitSuccessActivity.class);
        Ui.tap(ok, R.id.iv_go_back_home);
        assertEquals(NewHomeActivity.class.getName(), shadowOf(ok).getNextStartedActivity().getComponent().getClassName());
    }
}
