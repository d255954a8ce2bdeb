/*
 * Binds the views of the health detection settings screen to fields of
 * HealthDetectionSettingActivity and routes their taps to it. inject must run after the activity's
 * layout is set, because every view is looked up by id in the source; reset clears the same fields
 * afterwards. Each click listener forwards to the activity's single onClick(View), which tells the
 * views apart by id. The listeners are bracketed by NBSActionInstrumentation enter and exit calls,
 * which record each tap.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class HealthDetectionSettingActivity$$ViewInjector {
    /**
     * Looks up each view through the finder, casts it to the field's type and stores it on the
     * target. Views that also take a click are given a listener at the same time. findRequiredView
     * fails with the given description string when the id is absent from the inflated layout, so a
     * renamed or removed id breaks here rather than later with a null field.
     */
    public static void inject(ButterKnife.Finder finder, final HealthDetectionSettingActivity target, Object source) {
        // Reused for each clickable view, so that the same reference can be both assigned to the
        // field and given a listener.
        View view;
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.pedometer_enable_ck = (CheckBox) finder.findRequiredView(source, R.id.pedometer_enable_ck, "field 'pedometer_enable_ck'");
        // The description string names both the field and the method, so a missing view reports
        // everything that depends on it.
        view = finder.findRequiredView(source, R.id.step_objective_tv, "field 'step_objective_tv' and method 'onClick'");
        target.step_objective_tv = (TextView) view;
        // Every listener here calls the same target.onClick. The activity's onClick also brackets
        // itself with enter and exit calls, so each tap passes through two nested pairs.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.sleep_enable_ck = (CheckBox) finder.findRequiredView(source, R.id.sleep_enable_ck, "field 'sleep_enable_ck'");
        view = finder.findRequiredView(source, R.id.sleep_period_time_tv, "field 'sleep_period_time_tv' and method 'onClick'");
        target.sleep_period_time_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.heartrate_enable_ck = (CheckBox) finder.findRequiredView(source, R.id.heartrate_enable_ck, "field 'heartrate_enable_ck'");
        view = finder.findRequiredView(source, R.id.frequency_heartrate_tv, "field 'frequency_heartrate_tv' and method 'onClick'");
        target.frequency_heartrate_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.select_HeartRate_tv, "field 'select_HeartRate_tv' and method 'onClick'");
        target.select_HeartRate_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.diastolic_pressure_l_tv, "field 'diastolic_pressure_l_tv' and method 'onClick'");
        target.diastolic_pressure_l_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.systolic_pressure_h_tv, "field 'systolic_pressure_h_tv' and method 'onClick'");
        target.systolic_pressure_h_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.diastolic_pressure_tv, "field 'diastolic_pressure_tv' and method 'onClick'");
        target.diastolic_pressure_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.systolic_pressure_tv, "field 'systolic_pressure_tv' and method 'onClick'");
        target.systolic_pressure_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // cross_ll gets only a listener and no field, which is why reset below does not clear it.
        finder.findRequiredView(source, R.id.cross_ll, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Nulls every field that inject assigned, so the activity keeps no references to views of a
     * discarded layout. The listeners set on the views are not removed here.
     */
    public static void reset(HealthDetectionSettingActivity target) {
        target.title_tv = null;
        target.pedometer_enable_ck = null;
        target.step_objective_tv = null;
        target.sleep_enable_ck = null;
        target.sleep_period_time_tv = null;
        target.heartrate_enable_ck = null;
        target.frequency_heartrate_tv = null;
        target.select_HeartRate_tv = null;
        target.diastolic_pressure_l_tv = null;
        target.systolic_pressure_h_tv = null;
        target.diastolic_pressure_tv = null;
        target.systolic_pressure_tv = null;
    }
}
