/*
 * Binds ChoiseFamilyCircleActivity's title and list views from a source by id, and routes taps on
 * the back and create-circle views to the activity's onClick(View). inject must run after the
 * layout exists, because findRequiredView fails on a missing id. reset clears only the two field
 * references and leaves the click listeners attached.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class ChoiseFamilyCircleActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it. Each listener forwards its view to
   * target.onClick, which dispatches on the view id.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.ChoiseFamilyCircleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.left_layout, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0
          ) {
            // The activity's onClick makes the same enter/exit calls, so one tap yields a nested
            // pair.
            NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
            NBSActionInstrumentation.onClickEventExit();
          }
        });
    view = finder.findRequiredView(source, R.id.creat_familycircle_tv, "method 'onClick'");
    view.setOnClickListener(
        new View.OnClickListener() {
          @Override public void onClick(
              android.view.View p0
          ) {
            NBSActionInstrumentation.onClickEventEnter(p0, this);
            target.onClick(p0);
            NBSActionInstrumentation.onClickEventExit();
          }
        });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.ChoiseFamilyCircleActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
  }
}
