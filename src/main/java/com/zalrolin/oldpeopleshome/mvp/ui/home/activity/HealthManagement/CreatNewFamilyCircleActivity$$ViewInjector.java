/*
 * Binds CreatNewFamilyCircleActivity's title, confirm text and name input from a source by id, and
 * routes taps on the confirm text and back layout to the activity's onClick(View).
 * findRequiredView fails when an id is missing from the layout, so inject must follow
 * setContentView.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class CreatNewFamilyCircleActivity$$ViewInjector {
  /**
   * target is final so the anonymous listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.CreatNewFamilyCircleActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    // right_tv is both stored and given a listener, so the same view serves as the confirm button.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.family_name_edt, "field 'family_name_edt'");
    target.family_name_edt = (EditText) view;
    view = finder.findRequiredView(source, R.id.left_layout, "method 'onClick'");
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

  /**
   * Clears only the three field references; the listeners set in inject stay on their views.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.CreatNewFamilyCircleActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.family_name_edt = null;
  }
}
