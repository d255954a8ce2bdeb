/*
 * Binds the phone-binding screen's views to the activity's fields and routes their clicks to its
 * onClick(View). inject looks up each view by id in the given source and casts it into the
 * matching field. For get_code_tv, commit_tv and back_img it also attaches a listener that
 * forwards to target.onClick. reset clears the fields again, so inject must run before any field
 * is used.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class WeChatBandPhoneActivity$$ViewInjector {
  /**
   * The string passed with each id names the member the view is bound to. The cast after it
   * requires the layout's view to be the TextView or EditText type the field declares.
   */
  public static void inject(ButterKnife.Finder finder, final WeChatBandPhoneActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = (TextView) view;
    // The forwarded call is wrapped between enter and exit instrumentation hooks, the same pattern
    // used for commit_tv and back_img.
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
    view = finder.findRequiredView(source, R.id.phone_edt, "field 'phone_edt'");
    target.phone_edt = (EditText) view;
    view = finder.findRequiredView(source, R.id.code_edt, "field 'code_edt'");
    target.code_edt = (EditText) view;
    view = finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.injoin_phone_edt, "field 'injoin_phone_edt'");
    target.injoin_phone_edt = (EditText) view;
    // back_img is looked up only to attach its click listener and is stored in no field.
    view = finder.findRequiredView(source, R.id.back_img, "method 'onClick'");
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

  /**
   * Nulls every injected field; back_img has no field, so its listener is left on the view.
   */
  public static void reset(WeChatBandPhoneActivity target) {
    target.title_tv = null;
    target.get_code_tv = null;
    target.phone_edt = null;
    target.code_edt = null;
    target.commit_tv = null;
    target.injoin_phone_edt = null;
  }
}
