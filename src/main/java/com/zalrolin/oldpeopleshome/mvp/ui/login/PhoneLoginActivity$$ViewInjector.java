/*
 * Binds PhoneLoginActivity's view fields to views looked up by resource id, and sends clicks from
 * eight views to the activity's onClick(View). Each click is wrapped in the networkbench click
 * enter and exit hooks. inject has to run after the activity's layout is in place, because every
 * lookup uses findRequiredView, which throws when an id is absent. reset clears the eight field
 * bindings but does not remove the click listeners.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

import android.support.constraint.ConstraintLayout;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.SampleCoverVideoTwo;

public class PhoneLoginActivity$$ViewInjector {
  /**
   * Fills the target's fields from source through finder, then adds the click listeners, so one
   * call wires both fields and clicks. A layout that lacks any one of the sixteen ids makes the
   * whole call fail at that lookup.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_line = finder.findRequiredView(source, R.id.title_line, "field 'title_line'");
    target.agreement_isChecked_ck = (CheckBox) finder.findRequiredView(source, R.id.agreement_isChecked_ck, "field 'agreement_isChecked_ck'");
    target.cl_video = (ConstraintLayout) finder.findRequiredView(source, R.id.cl_video, "field 'cl_video'");
    target.rl_login = (RelativeLayout) finder.findRequiredView(source, R.id.rl_login, "field 'rl_login'");
    // The id here differs from the field name: video_view is bound to R.id.sample_video, so
    // renaming either side needs care.
    target.video_view = (SampleCoverVideoTwo) finder.findRequiredView(source, R.id.sample_video, "field 'video_view'");
    target.iv_img = (ImageView) finder.findRequiredView(source, R.id.iv_img, "field 'iv_img'");
    target.cl_root = (ConstraintLayout) finder.findRequiredView(source, R.id.cl_root, "field 'cl_root'");
    // No click view is stored in a field. Each one gets its own anonymous listener, and all eight
    // forward the clicked view to target.onClick(View), which switches on the view id.
    finder.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          // The enter and exit hooks bracket the forwarded call so the instrumentation measures
          // the click. If target.onClick throws, the exit hook is skipped.
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
           target.onClick(view); 
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.register_login_ll, "method 'onClick'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
           target.onClick(view); 
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.WeChat_login_ll, "method 'onClick'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
           target.onClick(view); 
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.forget_password_tv, "method 'onClick'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
           target.onClick(view); 
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.password_login_ll, "method 'onClick'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
           target.onClick(view); 
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.agreement_tv, "method 'onClick'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
           target.onClick(view); 
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.one_login_ll, "method 'onClick'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
           target.onClick(view); 
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.privacy_policy_tv, "method 'onClick'").setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View view) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
           target.onClick(view); 
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the eight injected fields are set to null. The listeners stay attached to their views and
   * still hold a reference to target.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity target) {
    target.title_tv = null;
    target.title_line = null;
    target.agreement_isChecked_ck = null;
    target.cl_video = null;
    target.rl_login = null;
    target.video_view = null;
    target.iv_img = null;
    target.cl_root = null;
  }
}
