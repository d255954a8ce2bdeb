/*
 * Binds CommentActivity's title, star bar, score text, score label and comment input by layout id.
 * It also attaches click listeners to the back and commit buttons. Both listeners forward to the
 * same target.onClick(View), which tells them apart by view id. reset nulls the five view fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.StarBar;

public class CommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommentActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    // The layout id starBar is bound to the field mstarBar, so renaming either side must keep this
    // pairing intact.
    target.mstarBar = (StarBar) finder.findRequiredView(source, R.id.starBar, "field 'mstarBar'");
    target.graed_tv = (TextView) finder.findRequiredView(source, R.id.graed_tv, "field 'graed_tv'");
    target.grade_lable_tv = (TextView) finder.findRequiredView(source, R.id.grade_lable_tv, "field 'grade_lable_tv'");
    target.comment_content_edt = (EditText) finder.findRequiredView(source, R.id.comment_content_edt, "field 'comment_content_edt'");
    View view;
    view = finder.findRequiredView(source, R.id.back_img_btn, "method 'onClick'");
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
    // The view variable is reused for the second button; the first listener is already attached
    // before it is reassigned.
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
  }

  /**
   * The listeners on the two buttons stay in place; only the field references are cleared.
   */
  public static void reset(CommentActivity target) {
    target.title_tv = null;
    target.mstarBar = null;
    target.graed_tv = null;
    target.grade_lable_tv = null;
    target.comment_content_edt = null;
  }
}
