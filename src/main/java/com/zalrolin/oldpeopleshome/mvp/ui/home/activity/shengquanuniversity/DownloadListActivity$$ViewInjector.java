/*
 * Binds the activity's title text view and recycler view from its layout, with findRequiredView
 * failing if either id is absent. It also routes taps on the back icon to the activity's
 * onClick(View), between click-instrumentation enter and exit calls. reset nulls the two bound
 * fields but leaves the listener in place.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class DownloadListActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.DownloadListActivity target, Object source) {
    target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
            // Exit is called only after target.onClick returns, so the handler's own work falls
            // inside the tracked click.
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.DownloadListActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
  }
}
