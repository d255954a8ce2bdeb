/*
 * Binds AtHomeActivity's views after its layout is set. inject looks up each view by resource id
 * in source through the ButterKnife finder, and casts and stores the views the activity keeps as
 * fields. It routes taps on the back icon, the location text and the custom icon to the activity's
 * onClick(View), wrapping each call in instrumentation enter and exit hooks. reset nulls the four
 * stored fields; the custom icon is never stored, so there is nothing of it to clear.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class AtHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.AtHome.AtHomeActivity target, Object source) {
    View view;
    // In ButterKnife, findRequiredView throws when the id is absent from the layout, and this text
    // names the field and method in that error.
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv' and method 'onClick'");
    // The cast and the assignment need the target field to be package-private, which works because
    // this class shares the activity's package.
    target.title_back_iv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(View view) {
          // The enter and exit hooks bracket the forwarded call, so the activity's click handling
          // is recorded inside them.
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.location_tv, "field 'location_tv' and method 'onClick'");
    target.location_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(View view) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    // Only a click listener is attached here, and the view is not kept on the target.
    view = finder.findRequiredView(source, R.id.custom_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        public void onClick(View view) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears only the fields that inject assigned.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.AtHome.AtHomeActivity target) {
    target.title_back_iv = null;
    target.location_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
