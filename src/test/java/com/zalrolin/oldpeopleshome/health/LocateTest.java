/*
 * Drives the watch location screen for the IMEI: refreshing the location, ringing the watch,
 * redrawing its safety fence and opening today's track. The first fence is disabled beforehand so
 * that saving the drawn area proves it was enabled. Today's seeded readings are first pulled back
 * to the current time, so that the track shows all three points. A WatchLocationInfo object is
 * handed to the screen as a Serializable extra.
 */
package com.zalrolin.oldpeopleshome.health;
import static org.junit.Assert.*;
import android.support.v7.widget.*;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.WatchLocationInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.*;
import standin.*;

/** Locate the wearer, make the watch ring, keep its safety fence, see today's track. */
@RunWith(StandInRunner.class)
public class LocateTest {
    @Test
    @SuppressWarnings("unchecked")
    public void locateRingFenceAndTrack() {
        Ui.login(1);
        // Readings seeded later than now are moved to now so that none is dropped from today's
        // track.
        Ui.readingsTaken();
        Map<String, Object> watch = StandIn.store().find("watches", "imei", Ui.IMEI);
        Map<String, Object> fence = (Map<String, Object>) ((List<Object>) watch.get("fences")).get(0);
        // The fence starts disabled, so the enabled flag after saving can only come from the new
        // area.
        fence.put("enable", false);
        WatchLocationInfo where = new WatchLocationInfo();
        where.setAddress("北京市东城区东四北大街107号");
        where.setCreated_time(String.valueOf(System.currentTimeMillis() / 1000));
        SafetyRailActivity rail = Ui.open(SafetyRailActivity.class, "imei", Ui.IMEI, "WatchLocationInfo", where, "avatar", "a.png");

        // A refresh replaces the address given in the extra with the one the location query
        // returns.
        Ui.tap(rail, R.id.Refresh_location_tv);
        assertEquals("北京市东城区隆福寺街", Ui.text(rail, R.id.address_city_tv));

        Ui.tap(rail, R.id.ring_tv);
        Ui.toast("设置成功");
        // One ring tap raises the watch's rings counter to 1.
        assertEquals(1L, Store.num(watch.get("rings")));

        Ui.tap(rail, R.id.set_SetSafetyRail_tv);
        SetSafetyRailActivity set = Ui.next(rail, SetSafetyRailActivity.class);
        Ui.tap(set, R.id.edit_area_tv);
        // Editing the area starts with a confirm dialog.
        Ui.tapDialog(R.id.dialog_commit_tv);
        com.baidu.mapapi.map.MapView map = set.findViewById(R.id.mMapView);
        // Four taps at the corners of a square spanning 30% to 70% of the map's width and height
        // draw the area.
        for (float[] p : new float[][]{{.3f, .3f}, {.7f, .3f}, {.7f, .7f}, {.3f, .7f}}) Ui.touch(map, p[0], p[1]);
        Ui.tap(set, R.id.right_tv);
        assertTrue(set.isFinishing());
        assertEquals(true, fence.get("enable"));
        // The saved area's first coordinate ring holds one point for each tap.
        List<List<Double>> area = (List<List<Double>>) ((List<Object>) ((Map<String, Object>) fence.get("safe_area")).get("coordinates")).get(0);
        assertEquals(4, area.size());
        // the first tap, up and left of the map's centre
        assertTrue(area.get(0).get(0) > map.getMap().getMapStatus().target.latitude && area.get(0).get(1) < map.getMap().getMapStatus().target.longitude);

        // The key "lontitude" is spelled as the screen reads it.
        ActivityTrackActivity track = Ui.open(ActivityTrackActivity.class, "imei", Ui.IMEI, "avatar", "a.png", "latitude", 39.9, "lontitude", 116.4);
        assertEquals(3, ((RecyclerView) track.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
    }
}
