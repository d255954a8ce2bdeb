/*
 * Binds the check-in date screen's views by resource id onto the activity's package-visible
 * fields, and routes clicks on the confirm text and the back icon to the activity's onClick(View).
 * inject must run after the layout is set, since findRequiredView fails when the id is absent and
 * uses the given description in that failure. reset nulls the five bound fields so the activity no
 * longer holds those views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class SelectCheckInTimeActivity$$ViewInjector {
  /**
   * Looks up each required view in source and casts it to the field's type; target is final so the
   * anonymous listeners can call back into it.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.SelectCheckInTimeActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.rv, "field 'mRecyclerView'");
    target.data_tv = (TextView) finder.findRequiredView(source, R.id.data_tv, "field 'data_tv'");
    target.tvTime = (TextView) finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    View view;
    // The confirm view is both stored in tv_ok and given a listener, so one lookup serves both.
    view = finder.findRequiredView(source, R.id.tv_ok, "field 'tv_ok' and method 'onClick'");
    target.tv_ok = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The instrumentation enter and exit calls bracket the delegated click so the action is
          // timed as one event.
          NBSActionInstrumentation.onClickEventEnter(p0, this);{
          target.onClick(p0);
          }NBSActionInstrumentation.onClickEventExit();
        }
      });
    // The back icon gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);{
          target.onClick(p0);
          }NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.SelectCheckInTimeActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
    target.data_tv = null;
    target.tvTime = null;
    target.tv_ok = null;
  }
}
