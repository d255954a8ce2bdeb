/*
 * Binds SettingActivity's views once its layout has been set. inject looks up the title TextView
 * by id and stores it in the activity's field. It then gives each of five clickable rows a
 * listener that forwards the click to the activity's onClick(View), wrapped between the
 * instrumentation enter and exit calls. reset clears the stored field again. inject must run after
 * setContentView, because every lookup is a required one.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class SettingActivity$$ViewInjector {
  /**
   * Binds in this order: the title field, then the back, clean-cache, update, feedback and about
   * rows. Each listener passes the clicked view itself, so the activity tells the rows apart only
   * by view id. The string argument is the description ButterKnife puts into its error when a
   * required id is missing from the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.SettingActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    // The local view is reused for every row, and only the listeners keep references afterwards.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The enter call comes before target.onClick and the exit call after it, so the
          // instrumentation brackets the whole handler, including any activity start or finish it
          // triggers.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.clean_cache_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.update_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.aboutWe_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only title_tv is nulled, and the click listeners stay attached to their views.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.SettingActivity target) {
    target.title_tv = null;
  }
}
