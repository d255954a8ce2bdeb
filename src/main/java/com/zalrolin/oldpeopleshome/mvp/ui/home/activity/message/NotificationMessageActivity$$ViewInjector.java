/*
 * Binds the notification screen's layout views into the activity's fields and routes taps on
 * back_layout to its onClick(View), wrapped in instrumentation enter/exit markers; reset later
 * clears the bound fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class NotificationMessageActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NotificationMessageActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    // back_layout gets no field; it only gets a listener that forwards the tapped view to
    // target.onClick(View).
    finder.findRequiredView(source, R.id.back_layout, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the two view fields are nulled; the listener stays on back_layout.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NotificationMessageActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
  }
}
