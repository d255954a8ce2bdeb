/*
 * Binds the refresh layout, recycler and empty-state layout of OldOrganizationFragment by resource
 * id, and sets those fields back to null in reset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class OldOrganizationFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OldOrganizationFragment target, Object source) {
    // The field mSmartRefreshLayout is bound from the id smartRefreshLayout. The finder fails with
    // the quoted description if that view is missing.
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.no_seachData_ll = (LinearLayout) finder.findRequiredView(source, R.id.no_seachData_ll, "field 'no_seachData_ll'");
  }

  public static void reset(OldOrganizationFragment target) {
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.no_seachData_ll = null;
  }
}
