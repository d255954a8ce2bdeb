/*
 * Binds HealthFragment's required SmartRefreshLayout and RecyclerView from an inflated layout into
 * its fields by resource id, and can clear those fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.community;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class HealthFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.community.HealthFragment target, Object source) {
    target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  /**
   * Nulls both fields so the fragment keeps no references to a destroyed view hierarchy.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.community.HealthFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
