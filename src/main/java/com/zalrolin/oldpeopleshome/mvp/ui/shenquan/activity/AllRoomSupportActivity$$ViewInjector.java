/*
 * Binds the facility screen's title text and facility grid onto an AllRoomSupportActivity by
 * layout id, and routes taps on the back button to its onClick(View), wrapping each tap in NBS
 * click enter and exit calls; reset clears the two view fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class AllRoomSupportActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AllRoomSupportActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.ancillary_facility_gv = (GridView) finder.findRequiredView(source, R.id.ancillary_facility_gv, "field 'ancillary_facility_gv'");
    View view;
    // findRequiredView throws rather than returning null when the id is absent, so the layout must
    // contain back_img_btn.
    view = finder.findRequiredView(source, R.id.back_img_btn, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the field references are dropped; the listener set on back_img_btn stays on that view.
   */
  public static void reset(AllRoomSupportActivity target) {
    target.title_tv = null;
    target.ancillary_facility_gv = null;
  }
}
