/*
 * Binds StoreCheckPaySuccseActivity's title, star bar, score and label texts, and comment box to
 * its fields. It sends clicks on back_rl, commit_tv and back_home_tv to its onClick(View), each
 * inside NBSActionInstrumentation enter and exit calls. reset nulls those five fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.StarBar;

public class StoreCheckPaySuccseActivity$$ViewInjector {

  /**
   * Needs the activity's layout in place first; each lookup goes through findRequiredView, with a
   * description naming the field or method it serves.
   */
  public static void inject(ButterKnife.Finder finder, final StoreCheckPaySuccseActivity target, Object source) {
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    // The field name mStarBar differs from its layout id, starBar, so both names must be kept in
    // step with the layout.
    target.mStarBar = (StarBar) finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    target.graed_tv = (TextView) finder.findRequiredView(source, R.id.graed_tv, "field 'graed_tv'");
    target.grade_lable_tv = (TextView) finder.findRequiredView(source, R.id.grade_lable_tv, "field 'grade_lable_tv'");
    target.comment_content_edt = (EditText) finder.findRequiredView(source, R.id.comment_content_edt, "field 'comment_content_edt'");
    // These three views are looked up only to attach listeners and are not stored.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.back_home_tv, "method 'onClick'");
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
   * Only the five field references are cleared; the listeners remain attached to their views.
   */
  public static void reset(StoreCheckPaySuccseActivity target) {
    target.title_tv = null;
    target.mStarBar = null;
    target.graed_tv = null;
    target.grade_lable_tv = null;
    target.comment_content_edt = null;
  }
}
