/*
 * Binds title_tv for a BandEquipmentActivity and sends clicks on the back and scan views to its
 * onClick(View). Each listener wraps that call in NBS click-event enter and exit calls. reset
 * clears the only bound field.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class BandEquipmentActivity$$ViewInjector {
  /**
   * The views are found by id in source, so the layout must be set before this runs.
   */
  public static void inject(ButterKnife.Finder finder, final BandEquipmentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    // The back and scan views get listeners only; the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Enter and exit bracket the delegated call so the instrumentation sees the whole click.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.go_RichScan_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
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
   * Only title_tv is nulled; both listeners stay on their views.
   */
  public static void reset(BandEquipmentActivity target) {
    target.title_tv = null;
  }
}
