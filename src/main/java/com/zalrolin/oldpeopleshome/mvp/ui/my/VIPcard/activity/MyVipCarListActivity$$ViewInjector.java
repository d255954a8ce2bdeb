/*
 * Finds the activity's title text, refresh layout and card list by resource id and stores them in
 * its fields. It routes clicks on the back button to the activity's onClick, wrapped in
 * click-event instrumentation calls. reset clears the three stored view fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class MyVipCarListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyVipCarListActivity target, Object source) {
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    // The back button is only looked up to attach its listener and is never stored, so reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.return_back_btn, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(MyVipCarListActivity target) {
    target.title_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
