package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class TabFragment$$ViewInjector {
  /** Inject annotated members into the given target object. */
  public static void inject(final ButterKnife.Finder finder, final TabFragment target, Object source) {
    // Fails through findRequiredView when the inflated layout has no view with id mRecyclerView.
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  /** Reset injected members on the given target object. */
  public static void reset(TabFragment target) {
    // Drops the view reference so the fragment no longer holds it.
    target.mRecyclerView = null;
  }
}
