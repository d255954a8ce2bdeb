/*
 * Looks up the RecyclerView and SmartRefreshLayout that NewsFragment needs by resource id and
 * assigns them to its fields; reset sets both back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.community;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class NewsFragment$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name in its message if the layout lacks either
   * id.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.community.NewsFragment target, Object source) {
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.community.NewsFragment target) {
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
