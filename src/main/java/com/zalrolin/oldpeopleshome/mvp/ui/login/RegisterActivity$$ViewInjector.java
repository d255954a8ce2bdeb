/*
 * Binds the register screen's layout views to fields of a RegisterActivity and routes its
 * clickable views to that activity's onClick(View). inject looks each view up by id through the
 * ButterKnife Finder on the given source, casts it to the field's type and stores it. Five views
 * also get a listener that wraps the forwarded click in the NBS instrumentation enter and exit
 * calls. reset clears the ten stored fields, so they stay null until inject runs again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class RegisterActivity$$ViewInjector
{
  /**
   * target is final so the anonymous listeners below can capture it. Each findRequiredView call
   * passes a description naming the field or method, which goes into the error raised when the id
   * is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final RegisterActivity target, Object source)
  {
    target.title_tv = ((TextView)finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"));
    // A view that is both a field and a click target is looked up once and kept in a local, so the
    // field and the listener share the same instance.
    View rightView = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = ((TextView)rightView);
    rightView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.phone_edt = ((EditText)finder.findRequiredView(source, R.id.phone_edt, "field 'phone_edt'"));
    target.code_edt = ((EditText)finder.findRequiredView(source, R.id.code_edt, "field 'code_edt'"));
    target.injoin_phone_edt = ((EditText)finder.findRequiredView(source, R.id.injoin_phone_edt, "field 'injoin_phone_edt'"));
    View getCodeView = finder.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
    target.get_code_tv = ((TextView)getCodeView);
    getCodeView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.password_edt = ((EditText)finder.findRequiredView(source, R.id.password_edt, "field 'password_edt'"));
    target.see_password_ck = ((CheckBox)finder.findRequiredView(source, R.id.see_password_ck, "field 'see_password_ck'"));
    View commitView = finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
    target.commit_tv = ((TextView)commitView);
    commitView.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.agreement_isChecked_ck = ((CheckBox)finder.findRequiredView(source, R.id.agreement_isChecked_ck, "field 'agreement_isChecked_ck'"));
    // This view's click also goes to the same onClick(View).
    finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    finder.findRequiredView(source, R.id.agreement_tv, "method 'onClick'").setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View view)
      {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        target.onClick(view);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Only the fields are nulled. The listeners set in inject stay on their views and still call
   * target.onClick.
   */
  public static void reset(RegisterActivity target)
  {
    target.title_tv = null;
    target.right_tv = null;
    target.phone_edt = null;
    target.code_edt = null;
    target.injoin_phone_edt = null;
    target.get_code_tv = null;
    target.password_edt = null;
    target.see_password_ck = null;
    target.commit_tv = null;
    target.agreement_isChecked_ck = null;
  }
}
