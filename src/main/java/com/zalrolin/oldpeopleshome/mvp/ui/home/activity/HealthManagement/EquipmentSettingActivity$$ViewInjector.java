/*
 * Binds the settings screen's widgets to fields of an EquipmentSettingActivity and routes its
 * clickable views to the activity's onClick(View). inject resolves each id through ButterKnife's
 * Finder against the given source and casts the view to the field's widget type. It wraps every
 * listener in the NBS click enter and exit calls, and reset clears the fields that inject filled.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class EquipmentSettingActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with its quoted field or method description when the id is
   * absent, so the source must contain all eleven ids before inject runs. The single view local is
   * reused for the five views that get listeners.
   */
  public static void inject(final ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.EquipmentSettingActivity target, Object source) {
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.profile_ck = (CheckBox) finder.findRequiredView(source, R.id.profile_ck, "field 'profile_ck'");
    target.power_down_enable_ck = (CheckBox) finder.findRequiredView(source, R.id.power_down_enable_ck, "field 'power_down_enable_ck'");
    target.track_enable_ck = (CheckBox) finder.findRequiredView(source, R.id.track_enable_ck, "field 'track_enable_ck'");
    target.fall_enable_ck = (CheckBox) finder.findRequiredView(source, R.id.fall_enable_ck, "field 'fall_enable_ck'");
    target.sosCallMode_tv = (TextView) finder.findRequiredView(source, R.id.sosCallMode_tv, "field 'sosCallMode_tv'");
    // select_frequency_tv is the only view both kept in a field and given a listener, so one
    // lookup serves both.
    view = finder.findRequiredView(source, R.id.select_frequency_tv, "field 'select_frequency_tv' and method 'onClick'");
    target.select_frequency_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v) {
          // Every bound click goes to the same target.onClick, which branches on the view id;
          // target.onClick makes its own enter and exit calls, so those nest inside this pair.
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });

    // back_iv, health_detection_setting_rl, sosCallMode_rl and Restart_tv are bound for clicks
    // only and are not stored in fields.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.health_detection_setting_rl, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.sosCallMode_rl, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.Restart_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Nulls only the seven fields that inject assigned; the click listeners stay attached to their
   * views and still reference the target.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.EquipmentSettingActivity target) {
    target.title_tv = null;
    target.profile_ck = null;
    target.power_down_enable_ck = null;
    target.track_enable_ck = null;
    target.fall_enable_ck = null;
    target.sosCallMode_tv = null;
    target.select_frequency_tv = null;
  }
}
