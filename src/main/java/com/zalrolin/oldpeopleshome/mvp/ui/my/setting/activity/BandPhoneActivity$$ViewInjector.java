/*
 * Binds a BandPhoneActivity's views to its package-private fields and sends clicks on the code,
 * commit and back views to the activity's onClick(View), which switches on the view id. inject
 * must run after the content view is set, because it looks views up in source. reset later drops
 * the field references.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class BandPhoneActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with the given description if the id is absent, so every id
   * here must exist in the inflated layout. target is final so the anonymous listeners can capture
   * it.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.BandPhoneActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    view = finder.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = (TextView) view;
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
    // The field named phone_edt is typed as a TextView and bound to R.id.phone_tv1; the activity
    // only reads and sets its text.
    target.phone_edt = (TextView) finder.findRequiredView(source, R.id.phone_tv1, "field 'phone_edt'");
    target.code_edt = (EditText) finder.findRequiredView(source, R.id.code_edt, "field 'code_edt'");
    view = finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = (TextView) view;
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
    // The back view gets a listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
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

  /**
   * Only the five fields are nulled; the click listeners set by inject stay on their views.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.BandPhoneActivity target) {
    target.title_tv = null;
    target.get_code_tv = null;
    target.phone_edt = null;
    target.code_edt = null;
    target.commit_tv = null;
  }
}
