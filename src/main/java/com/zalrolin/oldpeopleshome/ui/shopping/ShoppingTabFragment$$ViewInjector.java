/*
 * Binds ShoppingTabFragment's RecyclerView: inject looks up the required view with that id in the
 * source and assigns it to the field, and reset sets the field back to null.
 */
package com.zalrolin.oldpeopleshome.ui.shopping;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class ShoppingTabFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShoppingTabFragment target, Object source) {
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  public static void reset(ShoppingTabFragment target) {
    target.mRecyclerView = null;
  }
}
