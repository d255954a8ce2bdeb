/*
 * Follows one event through its order states in StandIn's store. Signing up creates an
 * activity_joins row with order_status 0. Paying with points moves it to 1 and lowers the user's
 * score. Asking to cancel moves it to 2. Each step is checked both by the button label and by the
 * stored row. A second test opens an event detail as a home banner, reaches its category list and
 * then the user's own sign-ups.
 */
package com.zalrolin.oldpeopleshome.community;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.UserActions;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityPayMoneyActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityTypeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.JoinActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.PayTwoOkActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.Map;

import standin.StandIn;
import standin.Store;

/** From the home feed, sign up for an event, pay its fee, cancel, navigate to it; events of a category and my sign-ups. */
@RunWith(StandInRunner.class)
public class EventTest {

    @Test
    public void signUpPayCancelNavigate() {
        Ui.login(1);
        NewHomeActivity home = Ui.open(NewHomeActivity.class);
        Ui.tab(home, "社区活动");
        // The fourth category tab's feed; its first row is event 7.
        RecyclerView events = Ui.feed(home, "4");
        Ui.tap(UserActions.row(events, 0));
        ActivityDetailsActivity detail = Ui.next(home, ActivityDetailsActivity.class);
        assertEquals("春季郊外踏青游", Ui.text(detail, R.id.title_name_tv));
        // The price is shown with a yuan sign and two decimals.
        assertEquals("¥58.00", Ui.text(detail, R.id.price_tv));
        assertEquals("我要报名", Ui.text(detail, R.id.apply_tv));
        Ui.tap(detail, R.id.apply_tv);
        Map<String, Object> order = StandIn.store().find("activity_joins", "activity_id", 7);
        // Tapping sign-up alone writes the order with status 0, before any payment.
        assertEquals(0L, Store.num(order.get("order_status")));

        ActivityPayMoneyActivity pay = Ui.next(detail, ActivityPayMoneyActivity.class);
        // Points are chosen as the payment method; the commit then asks for confirmation in a
        // dialog.
        Ui.tap(pay, R.id.integral_rbtn);
        Ui.tap(pay, R.id.commit_tv);
        Dialog sure = Ui.dialog();
        Ui.tap(sure.findViewById(R.id.dialog_commit_tv));
        Ui.next(pay, PayTwoOkActivity.class);
        assertEquals(1L, Store.num(order.get("order_status")));
        // Paying with points leaves user 1 with a score of 292.
        assertEquals("292", Store.text(StandIn.store().find("users", "user_id", 1).get("score")));

        // Reopening the detail by id shows the paid order, so the button now offers to cancel.
        detail = Ui.open(ActivityDetailsActivity.class, "activity_id", "7");
        assertEquals("取消报名", Ui.text(detail, R.id.apply_tv));
        Ui.tap(detail, R.id.apply_tv);
        // Cancelling needs confirmation in a dialog. The order then goes to status 2, and the
        // button reads that the cancel request is under review.
        Ui.tap(Ui.dialog().findViewById(R.id.ok_bar));
        assertEquals(2L, Store.num(order.get("order_status")));
        assertEquals("取消申请审核中", Ui.text(detail, R.id.apply_tv));

        Ui.tap(detail, R.id.navigation_img);
        Intent go = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, go.getAction());
        // Navigation starts a VIEW intent whose data carries the event's coordinate pair.
        assertTrue(go.getDataString().contains("116.420,39.960"));
    }

    @Test
    public void eventsOfACategoryAndMySignUps() {
        Ui.login(1);
        // The detail is opened with a string activity_id, an int type of 22 and the banner flag.
        // Its to-list button leads to a category screen holding two activities.
        ActivityDetailsActivity detail = Ui.open(ActivityDetailsActivity.class, "activity_id", "2", "type", 22, "isHomeBanner", true);
        Ui.tap(detail, R.id.to_list_tv);
        ActivityTypeActivity type = Ui.next(detail, ActivityTypeActivity.class);
        RecyclerView list = type.findViewById(R.id.recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("太极拳晨练的好处", Ui.text(UserActions.row(list, 0), R.id.name_tv));
        assertEquals("夏季老年人防暑小常识", Ui.text(UserActions.row(list, 1), R.id.name_tv));

        // The right button of the category screen opens the user's sign-ups, which hold two
        // events.
        Ui.tap(type, R.id.right_tv);
        JoinActivity mine = Ui.next(type, JoinActivity.class);
        RecyclerView joined = mine.findViewById(R.id.recyclerView);
        assertEquals(2, joined.getAdapter().getItemCount());
        assertEquals("社区书法兴趣班", Ui.text(UserActions.row(joined, 0), R.id.name_tv));
        assertEquals("中秋联欢晚会", Ui.text(UserActions.row(joined, 1), R.id.name_tv));
    }
}
