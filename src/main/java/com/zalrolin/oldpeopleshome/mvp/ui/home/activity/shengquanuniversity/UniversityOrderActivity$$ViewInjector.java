/*
 * Binds UniversityOrderActivity's title, list and refresh-layout fields to views in its layout and
 * sends clicks on the back and customer-service icons to the activity's onClick(View), wrapping
 * each call in click-tracing enter and exit hooks. inject has to run after the layout is set, and
 * reset clears the field references.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class UniversityOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UniversityOrderActivity target, Object source) {
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'recyclerView'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.refreshLayout, "field 'smartRefreshLayout'");
    // findRequiredView fails with the given description when the id is absent, so each bound id
    // must exist in the layout.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.Customer_service_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the three fields are nulled; the click listeners stay attached to their views.
   */
  public static void reset(UniversityOrderActivity target) {
    target.title_tv = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
