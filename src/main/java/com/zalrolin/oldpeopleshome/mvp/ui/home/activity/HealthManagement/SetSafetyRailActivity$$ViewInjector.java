/*
 * Binds the safety fence screen's views to fields on SetSafetyRailActivity by resource id, and
 * sends taps on five controls into the activity's single onClick(View); reset clears the bound
 * view fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class SetSafetyRailActivity$$ViewInjector {
  /**
   * Each findRequiredView looks the id up in source. ButterKnife raises an error quoting the given
   * field or method text when the view is absent, so every id here must exist in the layout the
   * activity inflates before injecting.
   */
  public static void inject(ButterKnife.Finder finder, final SetSafetyRailActivity target, Object source) {
    // The cast fixes the expected widget type, so a layout view of another type fails here with a
    // ClassCastException.
    target.mMapView = (MapView) finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.bottom_ll = (LinearLayout) finder.findRequiredView(source, R.id.bottom_ll, "field 'bottom_ll'");
    target.time_1 = (TextView) finder.findRequiredView(source, R.id.time_1, "field 'time_1'");
    target.time_2 = (TextView) finder.findRequiredView(source, R.id.time_2, "field 'time_2'");
    target.time_3 = (TextView) finder.findRequiredView(source, R.id.time_3, "field 'time_3'");
    target.time_4 = (TextView) finder.findRequiredView(source, R.id.time_4, "field 'time_4'");
    target.time_5 = (TextView) finder.findRequiredView(source, R.id.time_5, "field 'time_5'");
    target.time_6 = (TextView) finder.findRequiredView(source, R.id.time_6, "field 'time_6'");
    target.time_7 = (TextView) finder.findRequiredView(source, R.id.time_7, "field 'time_7'");
    target.time_8 = (TextView) finder.findRequiredView(source, R.id.time_8, "field 'time_8'");
    // The back button, submit text, edit area, reset and time setting controls all share one
    // handler, and the activity tells them apart by view id. The enter and exit calls bracket each
    // tap for click tracing and must stay paired.
    finder.findRequiredView(source, R.id.imageButton, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.right_tv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.edit_area_tv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.reset_tv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.set_safe_time_tv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Drops the references to the map view, the bottom bar and the eight time digit views; the click
   * listeners set in inject stay attached to their views.
   */
  public static void reset(SetSafetyRailActivity target) {
    target.mMapView = null;
    target.bottom_ll = null;
    target.time_1 = null;
    target.time_2 = null;
    target.time_3 = null;
    target.time_4 = null;
    target.time_5 = null;
    target.time_6 = null;
    target.time_7 = null;
    target.time_8 = null;
  }
}
