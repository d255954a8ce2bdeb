/*
 * Binds views and click handlers for OldHomeMerchantBaiDuMapActivity. inject finds the title text,
 * the map view and two clickable views in source, and reset clears the two stored view fields.
 * Both clickable views go to the activity's single onClick(View), which tells them apart by id.
 * Each call is wrapped in NBS enter and exit instrumentation.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class OldHomeMerchantBaiDuMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeMerchantBaiDuMapActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mMapView = (MapView) finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    View view;
    // findRequiredView is used, so the layout must contain comeback_img and house_address_tv. Only
    // their listeners are kept, not the views themselves.
    view = finder.findRequiredView(source, R.id.comeback_img, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.house_address_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the fields are set to null; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeMerchantBaiDuMapActivity target) {
    target.title_tv = null;
    target.mMapView = null;
  }
}
