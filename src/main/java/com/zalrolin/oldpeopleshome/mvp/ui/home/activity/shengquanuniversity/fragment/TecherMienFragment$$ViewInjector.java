/*
 * Generated-style binder that copies the fragment's refresh layout and RecyclerView out of an
 * inflated view into its fields, and clears them again on reset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class TecherMienFragment$$ViewInjector {
  /**
   * Both lookups use findRequiredView, so each id must exist in the source view; the string names
   * the field for error messages.
   */
  public static void inject(ButterKnife.Finder finder, final TecherMienFragment target, Object source) {
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  /**
   * Nulls the two view references so the fragment no longer holds the views after they are torn
   * down.
   */
  public static void reset(TecherMienFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
