/*
 * Opens the daily health record for one watch and follows each tile to its detail screen. Every
 * screen must show the same steps, heart rate, blood pressure and sleep figures. A second test
 * changes the sleep period, then reads the stored watch row to see that sleep_enable stays true.
 */
package com.zalrolin.oldpeopleshome.health;
import static org.junit.Assert.*;
import android.support.v7.widget.*;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.ScatterChart;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.StandInRunner;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import java.util.*;
import standin.*;

/** The daily health record and the heart rate, steps, blood pressure and sleep screens show the watch's readings. */
@RunWith(StandInRunner.class)
public class ChartsTest {
    @Test
    public void dailyRecordAndCharts() {
        Ui.login(1);
        Ui.readingsTaken();
        HealthRecordActivity rec = Ui.open(HealthRecordActivity.class, "imei", Ui.IMEI);
        assertEquals("5600", Ui.text(rec, R.id.step_tv));
        assertEquals("72", Ui.text(rec, R.id.heart_tv));
        assertEquals("135/86", Ui.text(rec, R.id.blood_pressure_tv));
        assertEquals("浅睡1.5小时", Ui.text(rec, R.id.shallow_hour_tv));

        Ui.tap(rec, R.id.HeartRate_rl);
        HeartRateActivity heart = Ui.next(rec, HeartRateActivity.class);
        assertEquals("72次/分", Ui.text(heart, R.id.heart_tv));
        assertEquals(4, ((RecyclerView) heart.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());
        // The previous-day button must change the figure from 72 to 71, so the shown rate follows
        // the chosen day.
        Ui.tap(heart, R.id.before_day_tv);
        assertEquals("71次/分", Ui.text(heart, R.id.heart_tv));

        // The record screen stays open, so each tile is tapped on rec and each detail screen is
        // taken from rec's started intents.
        Ui.tap(rec, R.id.running_rl);
        RunningActivity run = Ui.next(rec, RunningActivity.class);
        LineChart steps = run.findViewById(R.id.chart);
        assertEquals(4, steps.getData().getEntryCount());
        // Index 3 is the last of the four entries, and it must equal the step count the record
        // screen shows.
        assertEquals(5600f, steps.getData().getDataSets().get(0).getEntryForIndex(3).getY(), 0.1f);

        Ui.tap(rec, R.id.blood_pressure_rl);
        BloodPressureActivity bp = Ui.next(rec, BloodPressureActivity.class);
        assertEquals("135/86", Ui.text(bp, R.id.blood_pressure_tv));
        // The scatter chart is checked only for its two data sets, not for their values.
        assertEquals(2, ((ScatterChart) bp.findViewById(R.id.scatterchart)).getData().getDataSets().size());

        Ui.tap(rec, R.id.Sleepping_rl);
        SleeppingActivity sleep = Ui.next(rec, SleeppingActivity.class);
        assertEquals("深睡时间  2小时30分钟", Ui.text(sleep, R.id.depth_hour_tv));
    }

    /** Changing only the sleep period leaves the watch's sleep monitoring on. */
    @Test
    public void sleepPeriodKeepsMonitoringOn() {
        Ui.login(1);
        SleeppingActivity sleep = Ui.open(SleeppingActivity.class, "imei", Ui.IMEI);
        Ui.tap(sleep, R.id.sleep_period_time_tv);
        Ui.spin(0, 23);
        Ui.tapDialog(R.id.cimmit_tv);
        Map<String, Object> watch = StandIn.store().find("watches", "imei", Ui.IMEI);
        // The begin time is compared as the exact stored string.
        assertEquals("000000002300", watch.get("sleep_period_begin"));
        assertEquals(true, watch.get("sleep_enable"));
    }
}
