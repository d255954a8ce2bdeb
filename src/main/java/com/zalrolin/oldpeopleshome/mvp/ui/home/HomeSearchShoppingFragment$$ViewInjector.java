/*
 * Binds the three views of HomeSearchShoppingFragment from an inflated layout and clears them
 * again. inject looks each one up by id through the ButterKnife finder, which throws if a required
 * view is missing. reset nulls the same three fields so the fragment stops holding them.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class HomeSearchShoppingFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeSearchShoppingFragment target, Object source) {
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.tvTotalCount = (TextView) finder.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'");
  }

  public static void reset(HomeSearchShoppingFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvTotalCount = null;
  }
}
