/*
 * Looks up the smart refresh layout and the recycler view by id in the given source and stores
 * them in the search-all fragment's fields. reset sets both fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class HomeSearchAllFragment$$ViewInjector {
  /**
   * Both views are required, so findRequiredView fails if either id is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final HomeSearchAllFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  public static void reset(HomeSearchAllFragment target) {
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
