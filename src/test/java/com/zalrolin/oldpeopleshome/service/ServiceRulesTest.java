/*
 * Checks the rules that service jobs depend on, one per test, each starting from user 1 signed in.
 * A missing user_id turns collecting into a redirect to phone login without writing a collect, and
 * a replaced token makes the hosted order list finish and start the other-login screen. Reserving
 * a service at a home succeeds once and is refused the second time, with the booking count held at
 * 1. At a caregiver, a service he does not offer starts nothing, and an hour another user's order
 * holds cannot be picked, while a free one is priced.
 */
package com.zalrolin.oldpeopleshome.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.AtHomeServiseOrderCommitActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.ServisePersonActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.PensionServiseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.AtHomeServiseFragment;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.ServiceFragment;
import com.zalrolin.oldpeopleshome.ui.service.ChooseNursingHomeActivity;
import com.zalrolin.oldpeopleshome.ui.service.PensionServiseDetailNewActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import standin.StandIn;
import standin.Store;

/** The rules the service jobs rest on: sign-in, one reservation per home, services a caregiver does not offer, taken hours. */
@RunWith(StandInRunner.class)
public class ServiceRulesTest {
    @Test
    public void collectingNeedsASignInAndALostSignInLeavesTheOrders() {
        Ui.login(1);
        // Clearing only user_id leaves the rest of the login in SPUtils, which is the signed-out
        // case the collect tap must catch.
        SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), "user_id", "");
        // Opened straight from an intent whose mSever_id is 5, the same service the Services tab
        // lists first.
        PensionServiseDetailNewActivity d = Ui.open(PensionServiseDetailNewActivity.class,
                Ui.intent(PensionServiseDetailNewActivity.class).putExtra("mSever_id", "5"));
        assertEquals("上门打针换药", Ui.text(d, R.id.serve_name_tv));
        // The collect count is taken before the tap, so the check does not depend on how many
        // collects the store is seeded with.
        int collected = StandIn.store().table("collects").size();
        Ui.tap(d, R.id.collection_iv);
        // Without a user, the collect tap starts phone login, and the count below proves no
        // collect was written.
        assertEquals(PhoneLoginActivity.class.getName(), shadowOf(d).getNextStartedActivity().getComponent().getClassName());
        assertEquals(collected, StandIn.store().table("collects").size());

        Ui.login(1);
        // The token is replaced while the user stays set. Hosting the order list then finishes its
        // activity and starts the other-login screen.
        SPUtils.INSTANCE.put(RuntimeEnvironment.getApplication(), "access_token", "token-expired");
        FragmentActivity host = Ui.host(new AtHomeServiseFragment());
        assertTrue(host.isFinishing());
        assertEquals(OtherLoginActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aServiceIsReservedAtAHomeOnce() {
        Ui.login(1);
        FragmentActivity a = Ui.host(new ServiceFragment());
        // Category row 0, then home row 0, then service row 0 reaches the detail through a chosen
        // home, so the detail shows that home's name.
        Ui.tap(Ui.row((RecyclerView) a.findViewById(R.id.rv_classification), 0)); // 康复护理
        ChooseNursingHomeActivity c = Ui.next(a, ChooseNursingHomeActivity.class);
        Ui.tap(Ui.row((RecyclerView) c.findViewById(R.id.rv_mechanism), 0)); // 朝阳福寿养老院
        PensionServiseActivity list = Ui.next(c, PensionServiseActivity.class);
        Ui.tap(Ui.row((RecyclerView) list.findViewById(R.id.mRecyclerView), 0)); // 压疮护理
        PensionServiseDetailNewActivity d = Ui.next(list, PensionServiseDetailNewActivity.class);
        assertEquals("朝阳福寿养老院", Ui.text(d, R.id.nuring_name));
        Ui.tap(d, R.id.yuyue);
        assertEquals("预约成功", Ui.toast());
        // One booking, and its hospice_id 5 is the home picked on the way in.
        assertEquals(1, StandIn.store().where("sever_bookings", "user_id", 1).size());
        assertEquals(5L, Store.num(StandIn.store().where("sever_bookings", "user_id", 1).get(0).get("hospice_id")));
        // A second tap on the same service at the same home is refused with a toast, and the
        // booking count stays at 1.
        Ui.tap(d, R.id.yuyue);
        assertEquals("您已预约过该服务", Ui.toast());
        assertEquals(1, StandIn.store().where("sever_bookings", "user_id", 1).size());
    }

    @Test
    public void unofferedServicesAndTakenHoursCannotBeBooked() {
        Ui.login(1);
        ServisePersonActivity p = Ui.open(ServisePersonActivity.class, Ui.intent(ServisePersonActivity.class).putExtra("house_user_id", "7"));
        assertEquals("周建军", Ui.text(p, R.id.name_tv));
        // A service priced 0.00 for this caregiver is refused with a toast, and no screen is
        // started.
        Ui.tap(p, R.id.serviseType1_iv); // his 一般家庭服务 price is 0.00
        assertEquals("该服务暂未开通", Ui.toast());
        assertEquals(null, shadowOf(p).getNextStartedActivity());

        // LocalDate.toString gives the ISO form, such as yyyy-MM-dd, which is the form the visit's
        // date field is written in here.
        String tomorrow = LocalDate.now().plusDays(1).toString();
        List<Object> visit = new ArrayList<>();
        visit.add(Store.row("date", tomorrow, "start", "08:00", "end", "10:00"));
        // An order by another user (2) for caregiver 7 with status 1 holds 08:00–10:00 tomorrow,
        // which takes that hour away from user 1.
        StandIn.store().insert("house_orders", "order_id", Store.row("user_id", 2, "house_user_id", 7, "status", 1, "sever_time", visit));
        Ui.tap(p, R.id.serviseType2_iv);
        AtHomeServiseDetailActivity d = Ui.next(p, AtHomeServiseDetailActivity.class);
        Ui.tap(d, R.id.subscribe_servise_tv);
        AtHomeServiseOrderCommitActivity o = Ui.next(d, AtHomeServiseOrderCommitActivity.class);
        // Day row 1 has to be tomorrow for the inserted visit to block the first time slot below.
        Ui.tap(Ui.row((RecyclerView) o.findViewById(R.id.day_rv), 1));
        RecyclerView times = o.findViewById(R.id.time_rv);
        Ui.tap(Ui.row(times, 0)); // 08:00-10:00, taken
        assertEquals("该时间段不可预约", Ui.toast());
        // The refused slot is not selected, so the total stays at zero.
        assertEquals("¥0.00", Ui.text(o, R.id.count_money_tv));
        Ui.tap(Ui.row(times, 1));
        // A free slot is selected and priced at 136.00.
        assertEquals("¥136.00", Ui.text(o, R.id.count_money_tv));
    }
}
