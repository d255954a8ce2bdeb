/*
 * Binds the activity's title text, refresh layout and list views by resource id, and sends clicks
 * on the back and commit views to the activity's onClick(View), each call wrapped in the NBS click
 * enter and exit hooks; reset clears the bound view fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.equipment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class EquipmentMaagerActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout that lacks one of these ids fails here instead
   * of leaving a null field; the description string names the field or method in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.equipment.EquipmentMaagerActivity target, Object source) {
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    // Both click views share one target method, which tells them apart by view id; no field holds
    // them, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the three view fields are nulled; the listeners set on the back and commit views stay
   * attached.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.equipment.EquipmentMaagerActivity target) {
    target.title_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
