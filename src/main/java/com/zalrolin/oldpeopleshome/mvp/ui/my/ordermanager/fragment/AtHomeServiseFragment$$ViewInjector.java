/*
 * Binds three views of the fragment's inflated layout to its package-private fields by id and
 * casts each to its widget type; inject must run before the fragment touches those fields, and
 * reset undoes it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class AtHomeServiseFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.AtHomeServiseFragment target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is absent, so a layout
    // without these ids cannot be injected.
    view = finder.findRequiredView(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mSmartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.no_seachData_ll, "field 'no_seachData_ll'");
    target.no_seachData_ll = (LinearLayout) view;
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.AtHomeServiseFragment target) {
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.no_seachData_ll = null;
  }
}
