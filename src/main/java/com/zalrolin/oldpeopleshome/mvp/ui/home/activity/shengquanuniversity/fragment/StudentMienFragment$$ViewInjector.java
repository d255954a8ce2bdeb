/*
 * Assigns StudentMienFragment's refresh layout and list view from a source view by id, and clears
 * them again in reset. findRequiredView fails when a view is missing, so inject needs both ids to
 * be present in the layout.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class StudentMienFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.fragment.StudentMienFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  /**
   * Nulls both view fields so the fragment holds no views after they are released.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.fragment.StudentMienFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
