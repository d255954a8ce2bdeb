/*
 * Binds the SOS call-mode screen's views to its activity and routes clicks. It looks up the title
 * text and the two mode checkboxes by id and stores them on the target. Both checkboxes and the
 * back area get listeners that forward to the activity's onClick(View). reset clears only the
 * three stored fields, since back_rl is never stored.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class SOSCallModeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SOSCallModeActivity target, Object source) {
    View view;
    // ButterKnife's findRequiredView uses the description string in its error when the id is
    // absent from source.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;

    view = finder.findRequiredView(source, R.id.is_onece_call_iv, "field 'is_onece_call_iv' and method 'onClick'");
    target.is_onece_call_iv = (CheckBox) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          // Enter and exit calls bracket each forwarded click. All three listeners have this shape
          // and differ only in the view they are attached to.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });

    view = finder.findRequiredView(source, R.id.is_n_call_iv, "field 'is_n_call_iv' and method 'onClick'");
    target.is_n_call_iv = (CheckBox) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });

    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(android.view.View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(SOSCallModeActivity target) {
    target.title_tv = null;
    target.is_onece_call_iv = null;
    target.is_n_call_iv = null;
  }
}
