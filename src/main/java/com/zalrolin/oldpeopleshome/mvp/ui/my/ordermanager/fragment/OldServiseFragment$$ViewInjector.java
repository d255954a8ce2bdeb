/*
 * Binds OldServiseFragment's refresh layout, order list and empty-state layout from the inflated
 * view into its fields. `reset` clears the same three fields again so the fragment no longer holds
 * the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class OldServiseFragment$$ViewInjector {
  /**
   * Each view is looked up by id in `source`. The quoted field name is passed along to
   * `findRequiredView` with each lookup.
   */
  public static void inject(ButterKnife.Finder finder, final OldServiseFragment target, Object source) {
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.no_seachData_ll = (LinearLayout) finder.findRequiredView(source, R.id.no_seachData_ll, "field 'no_seachData_ll'");
  }

  public static void reset(OldServiseFragment target) {
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.no_seachData_ll = null;
  }
}
