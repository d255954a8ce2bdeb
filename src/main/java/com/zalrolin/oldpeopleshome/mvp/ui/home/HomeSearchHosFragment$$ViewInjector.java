/*
 * Copies the three views that HomeSearchHosFragment's search screen needs from its inflated layout
 * into the fragment's fields, and sets them back to null in reset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class HomeSearchHosFragment$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id ends injection with an error naming the
   * field, not a null field.
   */
  public static void inject(ButterKnife.Finder finder, final HomeSearchHosFragment target, Object source) {
    View view;
      view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
      target.smartRefreshLayout = (SmartRefreshLayout)view;
      view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
      target.mRecyclerView = (RecyclerView)view;
      view = finder.findRequiredView(source, R.id.tv_total_count, "field 'tvTotalCount'");
      target.tvTotalCount = (TextView)view;
  }

  /**
   * Drops the view references so the fragment holds no views after its layout is gone.
   */
  public static void reset(HomeSearchHosFragment target) {
      target.smartRefreshLayout = null;
      target.mRecyclerView = null;
      target.tvTotalCount = null;
  }
}
