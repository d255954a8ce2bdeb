/*
 * Binds OldHomeBaiDuMapActivity's views. inject stores the title text, map view and address text
 * in the activity's fields and routes clicks on the address text and the title button to the
 * activity's onClick, each wrapped in NBS click-enter and click-exit calls. reset clears the three
 * fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class OldHomeBaiDuMapActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OldHomeBaiDuMapActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mMapView = (MapView) finder.findRequiredView(source, R.id.mMapView, "field 'mMapView'");
    View view;
    // One lookup serves both the field and the listener, so the address text is stored and made
    // clickable from the same view.
    view = finder.findRequiredView(source, R.id.house_address_tv, "field 'house_address_tv' and method 'onClick'");
    target.house_address_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.title_btn, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Listeners set in inject stay on the views after reset; only the field references are cleared.
   */
  public static void reset(OldHomeBaiDuMapActivity target) {
    target.title_tv = null;
    target.mMapView = null;
    target.house_address_tv = null;
  }
}
