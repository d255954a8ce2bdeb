/*
 * Binds the search screen's text field, list and refresh layout to SearchOldHomeActivity's fields
 * and sends clicks on cancel_search_rl to its onClick(View); reset nulls the three fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class SearchOldHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SearchOldHomeActivity target, Object source) {
    target.content_edt = (EditText) finder.findRequiredView(source, R.id.content_edt, "field 'content_edt'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    View view;
    // Each lookup fails with the quoted description when the id is missing from the layout, and
    // the click is wrapped in NBS enter and exit calls.
    view = finder.findRequiredView(source, R.id.cancel_search_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * The listener set on cancel_search_rl is left in place.
   */
  public static void reset(SearchOldHomeActivity target) {
    target.content_edt = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
