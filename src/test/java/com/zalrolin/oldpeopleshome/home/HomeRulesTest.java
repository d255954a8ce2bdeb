/*
 * Checks four guards around the home screen. Logged-out taps on a feed row and on codeLl lead to
 * PhoneLoginActivity. A user with no bound card is sent to EntityCardActivity. An empty search
 * sends no indexSearch request. Destroying NewHomeActivity in the middle of the icon flip leaves
 * the icons in a fixed state. The results are read from started intents, view visibility, the
 * pay_codes table and the log under StandIn.start().
 */
package com.zalrolin.oldpeopleshome.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeSearchResultActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.EntityCardActivity;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.HomeFragment;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import standin.StandIn;

/** Rules the home-tab jobs rest on: who may see a pay code or an article, what a search ignores, and
 * that the flipping service icon stops with the home screen. */
@RunWith(StandInRunner.class)
public class HomeRulesTest {

    @Test
    public void withoutLoginItemsAndPayCodeAskForLogin() {
        NewHomeActivity a = Ui.home();
        // Clears the intents started while the home screen was built, so the checks below match
        // only activities started by the taps.
        Shadows.shadowOf(a).clearNextStartedActivities();
        HomeFragment home = Ui.fragment(a.getSupportFragmentManager(), HomeFragment.class, 0);
        RecyclerView feed = HomeFeedTest.page(home.getChildFragmentManager(), "-1");
        Ui.tap(Ui.row(feed, 0));
        Ui.started(a, PhoneLoginActivity.class);
        Ui.tap(a, R.id.codeLl);
        Ui.started(a, PhoneLoginActivity.class);
        // A logged-out tap must not create any pay code.
        assertTrue(StandIn.store().table("pay_codes").isEmpty());
    }

    @Test
    public void closingTheHomeMidFlipStopsTheFlipping() {
        ActivityController<NewHomeActivity> c = Robolectric.buildActivity(NewHomeActivity.class).setup();
        // Main-looper tasks run one at a time until phoneImg's X rotation leaves 0, meaning a flip
        // has started. If the flip never starts, the loop below never ends.
        View phone = c.get().findViewById(R.id.phoneImg), gourd = c.get().findViewById(R.id.gourdImg);
        while (phone.getRotationX() == 0) Shadows.shadowOf(Looper.getMainLooper()).runOneTask();
        c.pause().stop().destroy();
        // The activity is torn down mid-flip, and then 10 seconds of looper time pass so any
        // delayed flip steps still queued get to run. Afterwards gourdImg must be visible and
        // phoneImg gone.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.VISIBLE, gourd.getVisibility());
        assertEquals(View.GONE, phone.getVisibility());
    }

    @Test
    public void noCardBoundOpensTheCardScreenNotACode() {
        // User 2 has no bound card here. The tap must open the card screen and create no pay code
        // for that user.
        Ui.login(2);
        NewHomeActivity a = Ui.home();
        Ui.tap(a, R.id.codeLl);
        Ui.started(a, EntityCardActivity.class);
        assertTrue(StandIn.store().where("pay_codes", "user_id", 2).isEmpty());
    }

    @Test
    public void emptySearchIsIgnored() {
        Ui.login(1);
        HomeSearchResultActivity s = Ui.open(HomeSearchResultActivity.class);
        EditText box = s.findViewById(R.id.serach_content_tv);
        // Enter is dispatched while the box is still empty.
        box.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        StandInRunner.settle();
        assertEquals(View.VISIBLE, s.findViewById(R.id.ll_search_history).getVisibility());
        assertEquals(View.GONE, s.findViewById(R.id.serach_history_ll).getVisibility());
        // No log entry may mention indexSearch, so an empty query must never reach the search
        // request. The history panel stays visible, and its list of past words stays hidden.
        assertTrue(StandIn.start().log.stream().noneMatch(r -> r.contains("indexSearch")));
    }
}
