/*
 * Binds JoinNewFamilyActivity's widgets through ButterKnife and routes clicks on right_tv and the
 * back button to the target's onClick(View). Each click listener reports the click to the tracing
 * agent before and after calling the target. The back button gets only a listener and no field, so
 * reset nulls just title_tv, right_tv and JoinCode_edt.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class JoinNewFamilyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final JoinNewFamilyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.JoinCode_edt, "field 'JoinCode_edt'");
    target.JoinCode_edt = (EditText) view;
    // A missing title_back_iv id fails here just as a missing field would, because
    // findRequiredView is also used for method-only bindings.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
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

  public static void reset(JoinNewFamilyActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.JoinCode_edt = null;
  }
}
