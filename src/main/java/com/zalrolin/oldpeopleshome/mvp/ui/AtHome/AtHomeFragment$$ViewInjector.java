/*
 * Binds AtHomeFragment's views from a layout root. inject looks up each required view by id
 * through the Finder, stores location_tv, smartRefreshLayout and mRecyclerView on the target, and
 * sends clicks on location_tv and custom_iv to target.onClick, with each dispatch bracketed by
 * instrumentation enter and exit calls. reset clears the three stored view fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class AtHomeFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AtHomeFragment target, Object source) {
    View view;
    // The third argument names the field and method that need this view, so a missing id produces
    // a message that points at them.
    view = finder.findRequiredView(source, R.id.location_tv, "field 'location_tv' and method 'onClick'");
    target.location_tv = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    // custom_iv only gets a click listener and is never stored in a field, which is why reset
    // leaves it alone.
    view = finder.findRequiredView(source, R.id.custom_iv, "method 'onClick'");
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
   * Only the field references are cleared; the click listeners set in inject stay on their views.
   */
  public static void reset(AtHomeFragment target) {
    target.location_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
