/*
 * Binds the health record screen's views and click handling onto a HealthRecordActivity. inject
 * looks up twelve TextViews by resource id and stores them in the activity's package-visible
 * fields. It then gives five clickable views listeners that forward the clicked view to the
 * activity's onClick(View), bracketed by the instrumentation agent's enter and exit hooks. reset
 * nulls those twelve fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class HealthRecordActivity$$ViewInjector {
  /**
   * Must run after the layout is set, because every lookup searches source. If an id is absent,
   * findRequiredView throws, and the quoted text names the field or method in its message. Each
   * found view is cast to TextView, so a view of another type fails here rather than later.
   */
  public static void inject(ButterKnife.Finder finder, final HealthRecordActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.data_tv = (TextView) finder.findRequiredView(source, R.id.data_tv, "field 'data_tv'");
    target.step_tv = (TextView) finder.findRequiredView(source, R.id.step_tv, "field 'step_tv'");
    target.step_num_tv = (TextView) finder.findRequiredView(source, R.id.step_num_tv, "field 'step_num_tv'");
    target.heart_tv = (TextView) finder.findRequiredView(source, R.id.heart_tv, "field 'heart_tv'");
    target.heart_time_tv = (TextView) finder.findRequiredView(source, R.id.heart_time_tv, "field 'heart_time_tv'");
    target.sleep_tv = (TextView) finder.findRequiredView(source, R.id.sleep_tv, "field 'sleep_tv'");
    target.most_text = (TextView) finder.findRequiredView(source, R.id.most_text, "field 'most_text'");
    target.blood_pressure_tv = (TextView) finder.findRequiredView(source, R.id.blood_pressure_tv, "field 'blood_pressure_tv'");
    target.blood_pressure_times_tv = (TextView) finder.findRequiredView(source, R.id.blood_pressure_times_tv, "field 'blood_pressure_times_tv'");
    target.shallow_hour_tv = (TextView) finder.findRequiredView(source, R.id.shallow_hour_tv, "field 'shallow_hour_tv'");
    target.middle_hour_tv = (TextView) finder.findRequiredView(source, R.id.middle_hour_tv, "field 'middle_hour_tv'");
    // The view with this id routes its clicks to target.onClick(View). There, back_rl finishes
    // the activity and the other four ids open their detail screens with the imei extra.
    finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Same forwarding wrapper as the first listener. The exit hook runs only if target.onClick
    // returns normally, since nothing guards the call.
    finder.findRequiredView(source, R.id.running_rl, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.HeartRate_rl, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.Sleepping_rl, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.blood_pressure_rl, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears only the twelve view fields. The click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(HealthRecordActivity target) {
    target.title_tv = null;
    target.data_tv = null;
    target.step_tv = null;
    target.step_num_tv = null;
    target.heart_tv = null;
    target.heart_time_tv = null;
    target.sleep_tv = null;
    target.most_text = null;
    target.blood_pressure_tv = null;
    target.blood_pressure_times_tv = null;
    target.shallow_hour_tv = null;
    target.middle_hour_tv = null;
  }
}
