/*
 * Connects nine image views in the fragment's layout to the fragment's one onClick(View) handler.
 * inject looks up each view by resource id through the ButterKnife finder. It gives each view an
 * anonymous listener that passes the clicked view to target.onClick, wrapped in
 * NBSActionInstrumentation enter and exit calls. One local view variable is reassigned for each
 * lookup. reset has nothing to clear because no view references are stored on the target.
 */
package com.zalrolin.oldpeopleshome.mvp.main.maintwofragment;

import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class MianTowFragmentTow$$ViewInjector {
  /**
   * Takes the fragment as target and its inflated root view as source, so it must run after
   * inflation and before any of these buttons can be clicked. Every listener captures the final
   * target, and the fragment's switch on view id picks the action.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.main.maintwofragment.MianTowFragmentTow target, Object source) {
    View view;
    // findRequiredView fails at inject time when the id is not found in source, and the
    // description string is what it reports. A layout missing any of these ids therefore breaks
    // binding instead of leaving a button that does nothing.
    view = finder.findRequiredView(source, R.id.arrow_left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
                // The enter call receives the view and the listener itself before the call is
                // passed on, and the exit call comes after it returns, so the instrumented span
                // covers the whole handler.
                NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.friend_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.notice_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.weather_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.date_home_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.information_home_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.radio_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.setting_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.to_mine_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Empty because inject keeps no view fields on the target, only listeners on the views.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.main.maintwofragment.MianTowFragmentTow target) {
  }
}
