/*
 * Binds BindingCodeActivity's four text fields to views found by id in the source. Clicks on the
 * back icon and on the commit button go to the activity's onClick(View), and each call is wrapped
 * in the NBS click-event enter and exit hooks. inject must run after the layout is set, because
 * findRequiredView fails when an id is not in the view tree. reset only nulls the four field
 * references; the click listeners set here stay on their views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class BindingCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.BindingCodeActivity target, Object source) {
    // phone_edt is bound as a TextView, while the two fields below are EditText; each cast must
    // match the type of the activity's field or the assignment fails.
    target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.phone_edt = (android.widget.TextView) finder.findRequiredView(source, R.id.phone_edt, "field 'phone_edt'");
    target.code_id_edt = (android.widget.EditText) finder.findRequiredView(source, R.id.code_id_edt, "field 'code_id_edt'");
    target.Identity_card_edt = (android.widget.EditText) finder.findRequiredView(source, R.id.Identity_card_edt, "field 'Identity_card_edt'");
    // One view variable is reused for both click targets, and each anonymous listener captures
    // target, which is why that parameter is declared final.
    View view;
    // Clicks on title_back_iv and on commit_tv both go to target.onClick(View). That method acts
    // only on commit_tv and title_left_button_area.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
          
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
          
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.BindingCodeActivity target) {
    target.title_tv = null;
    target.phone_edt = null;
    target.code_id_edt = null;
    target.Identity_card_edt = null;
  }
}
