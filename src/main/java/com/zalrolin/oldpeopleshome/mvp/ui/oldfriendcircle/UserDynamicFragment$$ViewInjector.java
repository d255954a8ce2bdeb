/*
 * Binds UserDynamicFragment's views for ButterKnife: inject looks up the refresh layout and the
 * post list by id inside the view it is given and stores them on the fragment, and reset nulls
 * both fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MySwipyRefreshLayout;

public class UserDynamicFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.UserDynamicFragment target, Object source) {
    target.mSwipeRefresh = (MySwipyRefreshLayout) finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefresh'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.UserDynamicFragment target) {
    target.mSwipeRefresh = null;
    target.mRecyclerView = null;
  }
}
