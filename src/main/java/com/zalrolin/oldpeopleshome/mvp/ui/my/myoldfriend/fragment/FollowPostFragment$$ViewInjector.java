/*
 * Looks up the fragment's refresh layout and list views in an inflated view tree and stores them
 * in its fields, then nulls both again on reset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class FollowPostFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FollowPostFragment target, Object source) {
    View view;
    // findRequiredView fails instead of returning null when the id is absent, and names the quoted
    // field in its error; the cast assumes the widget under that id has the matching type.
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(FollowPostFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
