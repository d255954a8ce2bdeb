/*
 * Binds the views of PayPassWordManagerActivity's layout to its fields and sends clicks on three
 * of them to its onClick(View). inject looks up each view by id through the Finder, stores six of
 * them in fields and attaches listeners. reset nulls the seven fields it can set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class PayPassWordManagerActivity$$ViewInjector {
    /**
     * Every lookup goes through source, so this must run after the layout is set; the activity
     * calls it right after setContentView. A missing id makes findRequiredView fail instead of
     * leaving a field null.
     */
    public static void inject(ButterKnife.Finder finder, final PayPassWordManagerActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        View view;
        // get_code_tv needs both a field and a listener, so the looked-up view is kept in the
        // local and used for both.
        view = finder.findRequiredView(source, R.id.get_code_tv, "field 'get_code_tv' and method 'onClick'");
        target.get_code_tv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        // Each listener forwards to target.onClick inside an enter/exit pair for
                        // click tracing, so the activity's own switch decides what the click does.
                        NBSActionInstrumentation.onClickEventEnter(p0,this);target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        target.phone_tv = (TextView) finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
        target.code_edt = (EditText) finder.findRequiredView(source, R.id.code_edt, "field 'code_edt'");
        target.pay_password_edt = (EditText) finder.findRequiredView(source, R.id.pay_password_edt, "field 'pay_password_edt'");
        target.pay_re_password_edt = (EditText) finder.findRequiredView(source, R.id.pay_re_password_edt, "field 'pay_re_password_edt'");
        view = finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
        target.commit_tv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0,this);target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        // The back view gets only a click handler and no field.
        finder.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View p0) {
                                NBSActionInstrumentation.onClickEventEnter(p0,this);target.onClick(p0);
                                NBSActionInstrumentation.onClickEventExit();
                            }
                        });
    }

    /**
     * Only the fields are cleared here; the listeners attached in inject stay on the views.
     */
    public static void reset(PayPassWordManagerActivity target) {
        target.title_tv = null;
        target.get_code_tv = null;
        target.phone_tv = null;
        target.code_edt = null;
        target.pay_password_edt = null;
        target.pay_re_password_edt = null;
        target.commit_tv = null;
    }
}
