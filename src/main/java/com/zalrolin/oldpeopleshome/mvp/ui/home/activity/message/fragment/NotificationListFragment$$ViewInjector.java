/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to the views with matching ids
 * in the given source, and nulls both fields again in reset so the fragment no longer holds those
 * views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class NotificationListFragment$$ViewInjector {
  /**
   * findRequiredView treats a missing id as an error instead of leaving the field null.
   */
  public static void inject(ButterKnife.Finder finder, final NotificationListFragment target, Object source) {
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  public static void reset(NotificationListFragment target) {
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
