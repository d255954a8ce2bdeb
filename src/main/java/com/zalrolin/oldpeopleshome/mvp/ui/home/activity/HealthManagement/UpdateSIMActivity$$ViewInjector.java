/*
 * Binds UpdateSIMActivity's views by id from a source through ButterKnife's Finder. inject stores
 * the title, save text and code-entry field in the activity, and routes clicks on the save text
 * and the back icon to the activity's onClick(View). reset clears the three stored fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class UpdateSIMActivity$$ViewInjector {
  /**
   * Each findRequiredView call is given a description of what is being bound, which the finder can
   * report when the id is missing. The local view variable is reused for each view that gets a
   * listener.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.UpdateSIMActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
    // The click is wrapped in instrumentation enter and exit calls around the activity's handler,
    // so the exit call runs after onClick returns normally.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
			NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
			NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.code_edt = (EditText) finder.findRequiredView(source, R.id.code_edt, "field 'code_edt'");
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
			NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
			NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the fields are nulled; the click listeners set on right_tv and left_iv stay attached to
   * those views.
   */
  public static void reset(UpdateSIMActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.code_edt = null;
  }
}
