/*
 * Binds the seven ForgetPasswordActivity views by id and attaches click listeners to get_code_tv,
 * commit_tv and back_tv. Each listener forwards to the activity's onClick(View) between NBS enter
 * and exit calls. reset nulls the seven fields but leaves the listeners on the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class ForgetPasswordActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ForgetPasswordActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    // get_code_tv is both stored and clickable; the description string names the field and the
    // method, so a missing view reports which binding failed.
    view = finder.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = (TextView) view;
    ((android.view.View)view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      }

    );
    // The four EditTexts are plain fields; the activity attaches its own TextWatcher to them.
    view = finder.findRequiredView(source, R.id.phone_edt, "field 'phone_edt'");
    target.phone_edt = (EditText) view;
    view = finder.findRequiredView(source, R.id.code_edt, "field 'code_edt'");
    target.code_edt = (EditText) view;
    view = finder.findRequiredView(source, R.id.password_edt, "field 'password_edt'");
    target.password_edt = (EditText) view;
    view = finder.findRequiredView(source, R.id.re_password_edt, "field 're_password_edt'");
    target.re_password_edt = (EditText) view;
    view = finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = (TextView) view;
    ((android.view.View)view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      }

    );
    // back_tv gets a listener but no field, so the activity's onClick needs a case for its id.
    view = finder.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    ((android.view.View)view).setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      }

    );
  }

  /**
   * Clears only the fields. After this the activity must not touch them, since its TextWatcher and
   * timer dereference them.
   */
  public static void reset(ForgetPasswordActivity target) {
    target.title_tv = null;
    target.get_code_tv = null;
    target.phone_edt = null;
    target.code_edt = null;
    target.password_edt = null;
    target.re_password_edt = null;
    target.commit_tv = null;
  }
}
