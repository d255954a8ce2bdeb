/*
 * Binds the login screen's views to the activity's fields by resource id and sends clicks on four
 * views to the activity's onClick(View), bracketing each call with click-instrumentation enter and
 * exit calls. inject must run after the layout is set, because every lookup is required and fails
 * if the id is absent; reset later clears the bound fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class PasswordLoginActivity$$ViewInjector {
    /**
     * Looks up each id in source through the finder; the string argument names the field or method
     * in the failure message when a required view is missing. The login view is both stored in a
     * field and given a listener, so one lookup serves both purposes.
     */
    public static void inject(ButterKnife.Finder finder, final PasswordLoginActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.phone_edt = (EditText) finder.findRequiredView(source, R.id.phone_edt, "field 'phone_edt'");
        target.password_edt = (EditText) finder.findRequiredView(source, R.id.password_edt, "field 'password_edt'");
        target.agreement_isChecked_ck = (CheckBox) finder.findRequiredView(source, R.id.agreement_isChecked_ck, "field 'agreement_isChecked_ck'");
        View view = finder.findRequiredView(source, R.id.login_tv, "field 'login_tv' and method 'onClick'");
        target.login_tv = (TextView) view;
        // Each listener calls onClickEventEnter before delegating and onClickEventExit after, so
        // the two calls stay paired around the activity's own handling.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // This view's click also goes to onClick, where the switch decides
        // what happens.
        view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.privacy_policy_tv, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                target.onClick(v);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Nulls only the five view fields; the click listeners set in inject are left on the views
     * themselves.
     */
    public static void reset(PasswordLoginActivity target) {
        target.title_tv = null;
        target.phone_edt = null;
        target.password_edt = null;
        target.agreement_isChecked_ck = null;
        target.login_tv = null;
    }
}
