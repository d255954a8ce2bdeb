/*
 * Binds the nickname screen's views to UpdateNickNameActivity fields and sends clicks to its
 * onClick(View). inject must run after the layout is set, because every lookup is required and
 * fails when its id is missing from the layout. reset clears the stored view fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class UpdateNickNameActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UpdateNickNameActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    // right_tv is both stored and given a listener. back_ll below only gets a listener, which is
    // why reset leaves it out.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The enter and exit hooks wrap the forwarded call so the tracing agent records the
          // whole click.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.nickName_edt = (EditText) finder.findRequiredView(source, R.id.nickName_edt, "field 'nickName_edt'");
    view = finder.findRequiredView(source, R.id.back_ll, "method 'onClick'");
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

  public static void reset(UpdateNickNameActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.nickName_edt = null;
  }
}
