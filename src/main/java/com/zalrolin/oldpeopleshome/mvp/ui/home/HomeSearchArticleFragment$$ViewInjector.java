/*
 * Looks up the refresh layout, the recycler view and the total-count text view by id in the given
 * source and stores them in the article search fragment's fields. reset sets all three back to
 * null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class HomeSearchArticleFragment$$ViewInjector {
  /**
   * Every view is required, so a layout lacking any of the three ids fails here.
   */
  public static void inject(ButterKnife.Finder finder, final HomeSearchArticleFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'");
    target.tvTotalCount = (TextView) view;
  }

  public static void reset(HomeSearchArticleFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tvTotalCount = null;
  }
}
