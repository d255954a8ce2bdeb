/*
 * Binds GoodsCommentListActivity's title, list and refresh views by resource id and routes clicks
 * on goods_car_iv to the activity's onClick, wrapped in click instrumentation. inject must run
 * after the layout is set so each required view can be found; reset clears only the three view
 * fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class GoodsCommentListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GoodsCommentListActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.swipe_container = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    View view;
    view = finder.findRequiredView(source, R.id.goods_car_iv, "method 'onClick'");
    // target is final so the anonymous listener can call back into the activity; the enter and
    // exit calls bracket that handler so instrumentation covers the whole click.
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

  public static void reset(GoodsCommentListActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
    target.swipe_container = null;
  }
}
