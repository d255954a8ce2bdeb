/*
 * Binds LogisticsActivity's title, SmartRefreshLayout and list by resource id and sends clicks on
 * goods_car_iv to the activity's onClick inside click instrumentation. reset nulls those three
 * fields but leaves the click listener attached.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class LogisticsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final LogisticsActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    View view;
    view = finder.findRequiredView(source, R.id.goods_car_iv, "method 'onClick'");
    // target is final so the anonymous listener can call back into the activity; the enter and
    // exit calls bracket that handler so instrumentation sees the whole click.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(LogisticsActivity target) {
    target.title_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
