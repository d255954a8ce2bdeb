/*
 * Binds the fragment's refresh layout and recycler view by id from the given source; ButterKnife's
 * findRequiredView fails if either id is absent, and reset sets both fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class HomeSearchUnivFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeSearchUnivFragment target, Object source) {
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  public static void reset(HomeSearchUnivFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
