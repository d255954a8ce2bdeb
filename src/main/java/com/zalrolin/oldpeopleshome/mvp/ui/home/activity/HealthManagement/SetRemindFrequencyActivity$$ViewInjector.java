/*
 * Binds SetRemindFrequencyActivity's views from a ButterKnife finder and wires up its clicks.
 * inject stores the title, the right-hand text and the RecyclerView in the target's fields. It
 * also routes clicks on the right-hand text and on the back button to target.onClick(View), each
 * wrapped in NBS click enter and exit calls. reset clears the stored fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class SetRemindFrequencyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.SetRemindFrequencyActivity target, Object source) {
    // If the view is absent, findRequiredView fails with an error that names it using the quoted
    // description.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    // The back button is only wired to onClick and is not kept in a field, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.ib_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(final View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.SetRemindFrequencyActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.mRecyclerView = null;
  }
}
