/*
 * Drives the home-style chooser and the elder home screen through Robolectric, using the Ui
 * helpers to sign in, open screens, tap and wait for the StandIn store to go quiet. Each test
 * first copies seed user 1 into the preferences with login(1), then opens a screen directly. A
 * screen started by a tap is checked through the shadow's next started intent, or opened as
 * Android would with next. The chosen style is read back from shared preferences by savedStyle.
 * close destroys every opened screen after each test so no listener carries over.
 */
package com.zalrolin.oldpeopleshome.account;

import static com.zalrolin.oldpeopleshome.account.Ui.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.main.ChoiseMainTypeActivity;
import com.zalrolin.oldpeopleshome.mvp.main.MainTowActivity;
import com.zalrolin.oldpeopleshome.mvp.main.homeActity.CommunityHomeActivity;
import com.zalrolin.oldpeopleshome.mvp.main.homeActity.MineActivity;
import com.zalrolin.oldpeopleshome.mvp.main.homeActity.OldFriendActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NewMessageCenterActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.radio.RadioH5Activity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.StoreCheckPaySuccseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.SettingCentreActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.community.CommunityFragment;
import com.zalrolin.oldpeopleshome.utils.Lauar;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.time.LocalDate;
import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

import standin.StandIn;

/** Choosing the elder-style home, and using it. */
@RunWith(StandInRunner.class)
public class ElderHomeTest {
    @After
    public void close() {
        // Runs after each test; closeAll pauses, stops and destroys every controller opened so far
        // and ignores those whose activity already finished.
        closeAll();
    }

    /**
     * Reads the saved home style through SPUtils, with file and key both named saveChoiseType, and
     * falls back to 0 when nothing was chosen; both choosing tests expect 2 once the elder page is
     * confirmed.
     */
    static int savedStyle() {
        return (int) SPUtils.INSTANCE.get(RuntimeEnvironment.getApplication(), "saveChoiseType", "saveChoiseType", 0);
    }

    /** 长者版 chosen and confirmed opens the elder home and is kept for the next "back home". */
    @Test
    public void chooseElderStyle() {
        login(1);
        ChoiseMainTypeActivity a = open(ChoiseMainTypeActivity.class);
        tap(a, R.id.old_type_tv);
        // Tapping the elder option must move the chooser's pager to index 1; the swipe test sets
        // the same index directly.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.mViewPager)).getCurrentItem());
        tap(a, R.id.commit_tv);
        assertTrue(a.isFinishing());
        assertEquals(MainTowActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // The pager was on index 1 but the stored style is 2, so the saved value is not the page
        // index.
        assertEquals(2, savedStyle());

        StoreCheckPaySuccseActivity paid = open(StoreCheckPaySuccseActivity.class);
        // A later screen's back-home button must follow the saved style and start MainTowActivity.
        tap(paid, R.id.back_home_tv);
        assertEquals(MainTowActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void swipeToElderStyle() {
        login(1);
        ChoiseMainTypeActivity a = open(ChoiseMainTypeActivity.class);
        ((ViewPager) a.findViewById(R.id.mViewPager)).setCurrentItem(1);
        // Setting the page in code rather than by tap needs settle so the pager's change callbacks
        // have run before commit is tapped.
        settle();
        tap(a, R.id.commit_tv);
        assertEquals(MainTowActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertEquals(2, savedStyle());
    }

    /** The elder home shows today, the lunar date and the located city's weather, checks in, and its big icons open their pages. */
    @Test
    public void useElderHome() {
        // Location, phone-state and storage permissions are granted before the home opens, because
        // the city and weather checks below depend on the located city.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        login(1);
        MainTowActivity home = open(MainTowActivity.class);
        // Weather arrives asynchronously; waiting for a degree sign in weather_tv means the
        // requests have answered before any field is read.
        StandInRunner.waitFor(() -> text(home, R.id.weather_tv).contains("°"));
        Calendar c = Calendar.getInstance();
        // Calendar months start at 0, so 1 is added, and month and day are padded to two digits;
        // only the prefix is compared, so the weekday after 星期 goes unchecked.
        assertTrue(text(home, R.id.date_tv).startsWith(String.format("%d年%02d月%02d日 星期", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH))));
        // The lunar text is compared with the app's own Lauar conversion, fed the same year, month
        // and day as strings.
        assertEquals(Lauar.getLunarMD("" + c.get(Calendar.YEAR), "" + (c.get(Calendar.MONTH) + 1), "" + c.get(Calendar.DAY_OF_MONTH)), text(home, R.id.lunar_tv));
        assertEquals("北京市", text(home, R.id.city_tv));
        assertEquals("晴 6°", text(home, R.id.weather_tv));
        // Opening the home also checks in: a signs row whose date is today's ISO text from
        // LocalDate must exist in the store.
        assertNotNull(StandIn.store().find("signs", "date", LocalDate.now().toString()));

        tap(home, R.id.arrow_right_iv);
        assertEquals(1, ((ViewPager) home.findViewById(R.id.home_ViewPager)).getCurrentItem());
        // pages and ids are parallel arrays: tapping ids[i] must start pages[i], so both must keep
        // the same length and order.
        Class<?>[] pages = {NewMessageCenterActivity.class, RadioH5Activity.class, SettingCentreActivity.class, MineActivity.class, OldFriendActivity.class};
        int[] ids = {R.id.notice_iv, R.id.radio_iv, R.id.setting_iv, R.id.to_mine_iv, R.id.friend_iv};
        for (int i = 0; i < ids.length; i++) {
            tap(home, ids[i]);
            assertEquals(pages[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        tap(home, R.id.information_home_iv);
        // The community icon's screen is opened from its intent and must host CommunityFragment in
        // fl_content.
        assertTrue(page(next(home, CommunityHomeActivity.class)) instanceof CommunityFragment);
    }

    /**
     * Returns whatever fragment occupies fl_content, or null if none; the cast assumes an
     * AppCompatActivity.
     */
    static Object page(Activity a) {
        return ((AppCompatActivity) a).getSupportFragmentManager().findFragmentById(R.id.fl_content);
    }
}
