/*
 * Binds ComplaintActivity's title and content views by id and sends clicks on the back icon and on
 * the commit button to the activity's onClick(View), with each call wrapped in the NBS click-event
 * enter and exit hooks. reset only nulls the two field references, and the click listeners stay on
 * their views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class ComplaintActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.ComplaintActivity target, Object source) {
    target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    // content_edt is bound as a TextView; the activity only reads it through getText, so no
    // EditText cast is needed.
    target.content_edt = (android.widget.TextView) finder.findRequiredView(source, R.id.content_edt, "field 'content_edt'");
    View view;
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
    // The commit listener is set up the same way as the back listener, and both call the one
    // onClick(View), which tells them apart by view id.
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

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.ComplaintActivity target) {
    target.title_tv = null;
    target.content_edt = null;
  }
}
