/*
 * Looks up the fragment's refresh layout and list by id through ButterKnife's Finder and casts
 * each into its field, and reset sets both fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class NurseTrainFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NurseTrainFragment target, Object source) {
    View view;
    // findRequiredView throws, naming the quoted field, when the id is not found in source.
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
  }

  public static void reset(NurseTrainFragment target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
