/*
 * Binds HealthLifeActivity's views once its layout is set. inject finds the title text, refresh
 * layout and list by id in source and stores them in the activity's fields. It also routes taps on
 * the back icon to the activity's onClick(View), wrapped in the instrumentation agent's enter and
 * exit calls. reset sets the three fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class HealthLifeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.HealthLifeActivity target, Object source) {
    // findRequiredView throws when the id is not in source, and the quoted text names the field in
    // that error. A layout without this id therefore fails here rather than later.
    target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    ((android.view.View) view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override public void onClick(android.view.View p0) {
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.HealthLifeActivity target) {
    target.title_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
