/*
 * Checks the health management tabs and the watch dashboard on its fragment pages. It enters from
 * the start screen and switches tabs, then shows one watch's figures and another member's picked
 * from the family list. It also checks the bind prompt when no watch is left, and a track tap on a
 * watch that has reported no location.
 */
package com.zalrolin.oldpeopleshome.health;
import static org.junit.Assert.*;
import android.app.Activity;
import static org.robolectric.Shadows.shadowOf;
import android.support.v7.widget.*;
import android.view.*;
import android.widget.*;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import standin.*;

/** Health management's tabs, and the watch dashboard of a family member. */
@RunWith(StandInRunner.class)
public class DashboardTest {
    /**
     * Reads a TextView's text straight away, without first idling the main looper.
     */
    private static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /** From the entry screen to the tabs: dashboard, gene tests, health file. */
    @Test
    public void enterHealthManagement() {
        Ui.login(1);
        Ui.readingsTaken();
        Activity entry = Ui.open(Ui.cls("HealthManagerLoadingActivity2"));
        Ui.tap(entry.findViewById(R.id.img_iv1));
        Activity tabs = Ui.next(entry, Ui.cls("HealthManagementActivity"));
        assertEquals("5600", text(Ui.page(tabs, "HealthManagerFragment"), R.id.step_tv));
        Ui.press(tabs.findViewById(R.id.rb_health_DNA));
        assertTrue(Ui.page(tabs, "HealthDANFragment").isShown());
        assertEquals("2", text(Ui.page(tabs, "HealthDANFragment"), R.id.recordCount_tv));
        Ui.press(tabs.findViewById(R.id.rb_health_file));
        View file = Ui.page(tabs, "HealthFileFragment");
        assertTrue(file.isShown());
        assertEquals(2, ((RecyclerView) file.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    /** Today's figures of the first watch (none later than now), then another member's watch; no watch: the way to bind one. */
    @Test
    public void watchDashboard() {
        Ui.login(1);
        Ui.readingsTaken();
        // This location reading is timed at 23:59:59, later than the test clock in almost every
        // run, so the board must skip it and keep the earlier address.
        StandIn.store().insert("watch_readings", "id", Store.row("imei", Ui.IMEI, "kind", "location", "day", 0, "time", "23:59:59", "lat", 39.93, "lon", 116.42, "address", "稍后"));
        Activity tabs = Ui.open(Ui.cls("HealthManagementActivity"), "type", 1);
        View board = Ui.page(tabs, "HealthManagerFragment");
        assertEquals("北京市东城区隆福寺街", text(board, R.id.address_tv));
        assertFalse(text(board, R.id.time_tv).contains("-"));
        assertEquals("72", text(board, R.id.heart_tv));
        assertEquals("135/86", text(board, R.id.blood_pressure_tv));
        assertEquals("65%", text(board, R.id.remaining_power_tv));

        Ui.tap(board.findViewById(R.id.is_show_familyCircle_ll));
        FamilyEquipmentActivity pick = Ui.next(tabs, FamilyEquipmentActivity.class);
        // The nested item_mRecyclerView inside the family list's entry at index 1 lists that
        // member's watches; its row 0 is tapped.
        RecyclerView second = Ui.shown(pick.findViewById(R.id.mRecyclerView), 1).findViewById(R.id.item_mRecyclerView);
        Ui.tap(Ui.row(second, 0).findViewById(R.id.content_rl));
        Ui.back(tabs, pick);
        assertEquals("张大爷", text(board, R.id.nickName_tv));
        assertEquals("6000", text(board, R.id.step_tv));
        assertEquals("30%", text(board, R.id.remaining_power_tv));

        // Clearing watch_devices leaves the user with no watch, so a freshly opened tab screen
        // must show the bind entry.
        StandIn.store().table("watch_devices").clear();
        Activity none = Ui.open(Ui.cls("HealthManagementActivity"), "type", 1);
        assertEquals(View.VISIBLE, Ui.page(none, "HealthManagerFragment").findViewById(R.id.is_bandEquipment_ll).getVisibility());
    }

    /** A watch that has reported no place yet: the activity track entry does not bring the dashboard down. */
    @Test
    public void trackOfAWatchWithNoPlaceYet() {
        Ui.login(1);
        // Removes every location reading, so the watch has never reported a place.
        StandIn.store().table("watch_readings").removeIf(x -> "location".equals(x.get("kind")));
        Activity tabs = Ui.open(Ui.cls("HealthManagementActivity"), "type", 1);
        View board = Ui.page(tabs, "HealthManagerFragment");
        Ui.tap(board.findViewById(R.id.ActivityTrack_tv));
        // No screen is started, and reaching this line means the tap threw nothing.
        assertNull(shadowOf(tabs).getNextStartedActivity());
    }
}
