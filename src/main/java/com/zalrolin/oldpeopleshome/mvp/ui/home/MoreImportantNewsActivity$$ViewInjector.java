/*
 * Binds the title, recycler view and refresh layout of the news screen by id, and wires the
 * back_relayout view so that a click calls the target's onClick between the NetworkBench enter and
 * exit calls. The description strings name the field or method in the error that findRequiredView
 * raises when an id is missing. reset nulls the three fields and leaves the click listener in
 * place.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class MoreImportantNewsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MoreImportantNewsActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    View view;
    view = finder.findRequiredView(source, R.id.back_relayout, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(MoreImportantNewsActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
