/*
 * Binds the views of the phone-binding screen to BandNewPhoneActivity's fields and clicks. inject
 * finds each required id in source, casts it to the field's type and assigns it. get_code_tv,
 * commit_tv and title_back_iv all send clicks to the one target.onClick, which tells them apart by
 * id. reset nulls all seven fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class BandNewPhoneActivity$$ViewInjector {
  /**
   * target's fields are assigned directly, so they must stay non-private; findRequiredView fails
   * if an id is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final BandNewPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = (TextView) view;
    // Each listener wraps target.onClick in the NBSActionInstrumentation enter/exit calls.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.phone_tv = (TextView) view;
    // phone_tv1 and phone_edt are both bound because the activity shows only one of them, toggling
    // their visibility.
    view = finder.findRequiredView(source, R.id.phone_tv1, "field 'phone_tv1'");
    target.phone_tv1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.phone_edt, "field 'phone_edt'");
    target.phone_edt = (EditText) view;
    view = finder.findRequiredView(source, R.id.code_edt, "field 'code_edt'");
    target.code_edt = (EditText) view;
    // commit_tv is a field as well as a click source, so the text watcher can enable and disable
    // it.
    view = finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // The back arrow is only a click source and is not stored in a field.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  public static void reset(BandNewPhoneActivity target) {
    target.title_tv = null;
    target.get_code_tv = null;
    target.phone_tv = null;
    target.phone_tv1 = null;
    target.phone_edt = null;
    target.code_edt = null;
    target.commit_tv = null;
  }
}
