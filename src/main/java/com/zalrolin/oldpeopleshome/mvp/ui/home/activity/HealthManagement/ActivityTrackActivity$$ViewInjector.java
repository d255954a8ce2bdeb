/*
 * Generated ButterKnife binder for the track screen: inject looks up five views in source and
 * stores them in the activity's package-visible fields, then wires the back icon to the activity's
 * onClick. reset sets those five fields back to null so the activity drops its view references.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.zalrolin.oldpeopleshome.R;

public class ActivityTrackActivity$$ViewInjector {
  /**
   * Each findRequiredView call throws instead of returning null when the id is missing from the
   * layout, so every bound field is non-null once inject returns.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityTrackActivity target, Object source) {
    target.title_rl = (RelativeLayout) finder.findRequiredView(source, R.id.title_rl, "field 'title_rl'");
    target.select_times_ck = (CheckBox) finder.findRequiredView(source, R.id.select_times_ck, "field 'select_times_ck'");
    target.mMapView = (MapView) finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.no_seachData_ll = (LinearLayout) finder.findRequiredView(source, R.id.no_seachData_ll, "field 'no_seachData_ll'");
    View view;
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(ActivityTrackActivity target) {
    target.title_rl = null;
    target.select_times_ck = null;
    target.mMapView = null;
    target.mRecyclerView = null;
    target.no_seachData_ll = null;
  }
}
