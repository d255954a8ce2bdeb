/*
 * Binds the RunningActivity layout to the activity's fields and click handling. Each required view
 * is looked up by id in source, cast and stored on target. The four selector views and back_rl get
 * listeners that forward the click to target.onClick between instrumentation enter and exit calls.
 * reset clears the stored view fields; back_rl has no field, so it has nothing to clear.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class RunningActivity$$ViewInjector {
    public static void inject(final ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.RunningActivity target, Object source) {
    View view;
    // The description string goes into the error that findRequiredView raises when the id is
    // absent, so a layout missing this view fails here instead of leaving the field null.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.select_day_tv, "field 'select_day_tv' and method 'onClick'");
    target.select_day_tv = (android.widget.TextView) view;
    // Every listener forwards to the same target.onClick, which tells the views apart by id, so
    // each listener only has to pass the view on.
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0) {
        // Enter is called before and exit after the forwarded call, so the two stay paired for
        // each click.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
          }
        });
    view = finder.findRequiredView(source, R.id.select_week_tv, "field 'select_week_tv' and method 'onClick'");
    target.select_week_tv = (android.widget.TextView) view;
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
          }
        });
    view = finder.findRequiredView(source, R.id.before_day_tv, "field 'before_day_tv' and method 'onClick'");
    target.before_day_tv = (android.widget.TextView) view;
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
          }
        });
    view = finder.findRequiredView(source, R.id.after_day_tv, "field 'after_day_tv' and method 'onClick'");
    target.after_day_tv = (android.widget.TextView) view;
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
          }
        });
    view = finder.findRequiredView(source, R.id.chart, "field 'mLineChart'");
    target.mLineChart = (com.github.mikephil.charting.charts.LineChart) view;
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.pedometer_enable_ck, "field 'pedometer_enable_ck'");
    target.pedometer_enable_ck = (android.widget.CheckBox) view;
    // back_rl is bound only for its click and is not stored in any field.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    view.setOnClickListener(
        new android.view.View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
          }
        });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.RunningActivity target) {
    // Only the fields are cleared; the click listeners set in inject stay attached to the views
    // themselves.
    target.title_tv = null;
    target.select_day_tv = null;
    target.select_week_tv = null;
    target.before_day_tv = null;
    target.after_day_tv = null;
    target.mLineChart = null;
    target.time_tv = null;
    target.pedometer_enable_ck = null;
  }
}
