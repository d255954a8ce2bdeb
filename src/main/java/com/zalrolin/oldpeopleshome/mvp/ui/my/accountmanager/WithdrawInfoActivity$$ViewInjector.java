/*
 * Binds three fields of WithdrawInfoActivity and wires the back and commit views to its
 * onClick(View). inject finds each required view by id in the source, casts and stores the title
 * and the two input fields, then sets click listeners that forward to the target. reset nulls the
 * three fields but leaves the listeners attached to their views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class WithdrawInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.WithdrawInfoActivity target, Object source) {
    target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.number_edt = (android.widget.EditText) finder.findRequiredView(source, R.id.number_edt, "field 'number_edt'");
    target.username_edt = (android.widget.EditText) finder.findRequiredView(source, R.id.username_edt, "field 'username_edt'");
    // The back and commit views are not kept in fields; they only receive a listener, which holds
    // onto the final target.
    finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The enter and exit calls wrap the forwarded click, so the agent records the time the
          // activity spends handling it.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.WithdrawInfoActivity target) {
    target.title_tv = null;
    target.number_edt = null;
    target.username_edt = null;
  }
}
