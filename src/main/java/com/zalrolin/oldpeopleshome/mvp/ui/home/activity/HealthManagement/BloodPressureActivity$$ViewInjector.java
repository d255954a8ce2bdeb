/*
 * Binds the blood pressure activity's views through ButterKnife's Finder and wires their clicks.
 * `inject` looks up eleven views and stores them in the target's fields. It also gives the day,
 * week, previous, next and return views a listener that forwards the click to `target.onClick`,
 * wrapped in NBS click enter and exit calls. `reset` sets the same eleven fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.ScatterChart;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class BloodPressureActivity$$ViewInjector {
  /**
   * Each `findRequiredView` call passes a description naming the field or method that needs the
   * view; if the view is absent from `source`, the lookup fails and that description goes into the
   * error message.
   */
  public static void inject(ButterKnife.Finder finder, final BloodPressureActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    // `view` is reused for every view that needs both a field and a click listener, so it is
    // reassigned before each listener is attached.
    View view;
    view = finder.findRequiredView(source, R.id.select_day_tv, "field 'select_day_tv' and method 'onClick'");
    target.select_day_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The enter and exit calls bracket the forwarded click, so the instrumentation measures
          // exactly the time spent in `target.onClick`.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.select_week_tv, "field 'select_week_tv' and method 'onClick'");
    target.select_week_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.before_day_tv, "field 'before_day_tv' and method 'onClick'");
    target.before_day_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.after_day_tv, "field 'after_day_tv' and method 'onClick'");
    target.after_day_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.blood_pressure_tv = (TextView) finder.findRequiredView(source, R.id.blood_pressure_tv, "field 'blood_pressure_tv'");
    target.blood_pressure_time_tv = (TextView) finder.findRequiredView(source, R.id.blood_pressure_time_tv, "field 'blood_pressure_time_tv'");
    target.value_tv = (TextView) finder.findRequiredView(source, R.id.value_tv, "field 'value_tv'");
    target.scatterChart = (ScatterChart) finder.findRequiredView(source, R.id.scatterchart, "field 'scatterChart'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    // `return_pic` only gets a click listener and is not stored in any field, which is why `reset`
    // does not mention it.
    view = finder.findRequiredView(source, R.id.return_pic, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * `reset` only drops the stored view references; the click listeners attached in `inject` stay
   * on their views.
   */
  public static void reset(BloodPressureActivity target) {
    target.title_tv = null;
    target.select_day_tv = null;
    target.select_week_tv = null;
    target.before_day_tv = null;
    target.after_day_tv = null;
    target.time_tv = null;
    target.blood_pressure_tv = null;
    target.blood_pressure_time_tv = null;
    target.value_tv = null;
    target.scatterChart = null;
    target.mRecyclerView = null;
  }
}
