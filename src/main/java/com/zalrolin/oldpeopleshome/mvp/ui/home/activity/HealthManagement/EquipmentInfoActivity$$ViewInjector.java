/*
 * Binds six display fields of the device information screen and wires three clickable views to the
 * activity. Each lookup goes through the Finder's findRequiredView, which throws when the id is
 * missing from the source. Each of the three listeners forwards the clicked view to
 * target.onClick(View), bracketed by the monitoring agent's enter and exit hooks. reset nulls the
 * six fields only, so the listeners stay attached to their views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class EquipmentInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.EquipmentInfoActivity target, Object source) {
    // One variable is reused for each clickable view, since each is needed only long enough to
    // attach its listener.
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.code_img_iv = (ImageView) finder.findRequiredView(source, R.id.code_img_iv, "field 'code_img_iv'");
    target.sim_num_tv = (TextView) finder.findRequiredView(source, R.id.sim_num_tv, "field 'sim_num_tv'");
    target.imei_tv = (TextView) finder.findRequiredView(source, R.id.imei_tv, "field 'imei_tv'");
    target.device_type_tv = (TextView) finder.findRequiredView(source, R.id.device_type_tv, "field 'device_type_tv'");
    target.device_version_tv = (TextView) finder.findRequiredView(source, R.id.device_version_tv, "field 'device_version_tv'");
    // The quoted text names the method these clicks feed, and it is used in the message thrown
    // when the view is missing.
    view = finder.findRequiredView(source, R.id.title_return_iv, "method 'onClick'");
    ((View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          // target is declared final so the anonymous listener can capture it and route clicks to
          // the activity.
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Opens the full-screen code image for the IMEI once the activity's switch matches this id.
    view = finder.findRequiredView(source, R.id.show_code_img_ll, "method 'onClick'");
    ((View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Leads to the owner check in the activity before the SIM update screen opens.
    view = finder.findRequiredView(source, R.id.update_SIM_rl, "method 'onClick'");
    ((View) view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * The listeners set in inject are not removed here. Only the view references are dropped.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.EquipmentInfoActivity target) {
    target.title_tv = null;
    target.code_img_iv = null;
    target.sim_num_tv = null;
    target.imei_tv = null;
    target.device_type_tv = null;
    target.device_version_tv = null;
  }
}
