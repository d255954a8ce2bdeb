/*
 * Wires OldCommentListActivity to its layout. inject looks up three required views by id and
 * stores them in the activity's fields. It then gives the title button a click listener that
 * forwards to the activity's onClick between NBS click-enter and click-exit calls. reset nulls the
 * three fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class OldCommentListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OldCommentListActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.swipe_container = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    View view;
    // The title button only gets a listener and is not stored in a field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.title_btn, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(OldCommentListActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
    target.swipe_container = null;
  }
}
