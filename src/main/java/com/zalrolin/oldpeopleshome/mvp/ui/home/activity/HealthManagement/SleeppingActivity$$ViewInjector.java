/*
 * Binds the sleep screen's views into the target activity's fields and attaches its click
 * handlers, and reset clears those fields again. inject looks up each view by resource id through
 * the finder, casts it to the field's type and stores it on target; the quoted text describes the
 * lookup if a required view cannot be found. Six views get a listener that forwards the clicked
 * view to target.onClick(View), bracketed by instrumentation enter and exit calls: select_day_tv,
 * select_week_tv, before_day_tv, after_day_tv, sleep_period_time_tv and title_red_back. reset
 * nulls the seventeen view fields but does not touch the listeners on the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class SleeppingActivity$$ViewInjector {
    /**
     * target is final so the anonymous listeners below can refer to it; source is handed to every
     * finder call as the object to search for views.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.SleeppingActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.lineChart = (LineChart) finder.findRequiredView(source, R.id.lineChart, "field 'lineChart'");
        // The view with id pieChart is stored in the field mChart, so the field name and the
        // layout id differ here.
        target.mChart = (PieChart) finder.findRequiredView(source, R.id.pieChart, "field 'mChart'");
        target.mBarChart_ll = (LinearLayout) finder.findRequiredView(source, R.id.mBarChart_ll, "field 'mBarChart_ll'");
        target.mBarChart = (BarChart) finder.findRequiredView(source, R.id.mBarChart, "field 'mBarChart'");
        // This view is both stored in a field and given a listener, so it is fetched once into
        // view and used for both steps; the description names both uses.
        View view = finder.findRequiredView(source, R.id.select_day_tv, "field 'select_day_tv' and method 'onClick'");
        target.select_day_tv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        // The listener reports the click to the instrumentation, then passes the
                        // view to target.onClick, which tells the buttons apart by view id.
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
        // view is reassigned for each later lookup; the earlier listeners hold only target, so
        // reassigning view does not affect them.
        view = finder.findRequiredView(source, R.id.select_week_tv, "field 'select_week_tv' and method 'onClick'");
        target.select_week_tv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.before_day_tv, "field 'before_day_tv' and method 'onClick'");
        target.before_day_tv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.after_day_tv, "field 'after_day_tv' and method 'onClick'");
        target.after_day_tv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
        target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
        target.is_show_day_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_show_day_ll, "field 'is_show_day_ll'");
        target.depth_hour_tv = (TextView) finder.findRequiredView(source, R.id.depth_hour_tv, "field 'depth_hour_tv'");
        target.middle_hour_tv = (TextView) finder.findRequiredView(source, R.id.middle_hour_tv, "field 'middle_hour_tv'");
        target.shallow_hour_tv = (TextView) finder.findRequiredView(source, R.id.shallow_hour_tv, "field 'shallow_hour_tv'");
        target.Depth_hour_percent_tv = (TextView) finder.findRequiredView(source, R.id.Depth_hour_percent_tv, "field 'Depth_hour_percent_tv'");
        // A click on the sleep period text goes to target.onClick, which opens the sleep time
        // picker dialog.
        view = finder.findRequiredView(source, R.id.sleep_period_time_tv, "field 'sleep_period_time_tv' and method 'onClick'");
        target.sleep_period_time_tv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
        // The checkbox is only bound here; the activity attaches its click listener itself in
        // setListener.
        target.sleep_enable_ck = (CheckBox) finder.findRequiredView(source, R.id.sleep_enable_ck, "field 'sleep_enable_ck'");
        // The back button is looked up only to attach a listener; no field holds it, so reset has
        // nothing to clear for it.
        view = finder.findRequiredView(source, R.id.title_red_back, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
    }

    /**
     * Nulls every field that inject assigned, in the same order, dropping the activity's
     * references to its views.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.SleeppingActivity target) {
        target.title_tv = null;
        target.lineChart = null;
        target.mChart = null;
        target.mBarChart_ll = null;
        target.mBarChart = null;
        target.select_day_tv = null;
        target.select_week_tv = null;
        target.before_day_tv = null;
        target.after_day_tv = null;
        target.time_tv = null;
        target.is_show_day_ll = null;
        target.depth_hour_tv = null;
        target.middle_hour_tv = null;
        target.shallow_hour_tv = null;
        target.Depth_hour_percent_tv = null;
        target.sleep_period_time_tv = null;
        target.sleep_enable_ck = null;
    }
}
