/*
 * Binds the views of the post-composing screen to the fields of an IssueOldFriendCircleActivity
 * and routes their clicks into that activity. inject looks up each view by id in the given source,
 * casts it to the field's widget type and stores it on the target. For the clickable views it
 * attaches a listener that calls target.onClick(View), with the call placed between
 * NBSActionInstrumentation enter and exit calls. reset clears every field that inject assigned, so
 * the activity stops holding its views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class IssueOldFriendCircleActivity$$ViewInjector {
  /**
   * The target is final so the anonymous listeners below can capture it. Every lookup goes through
   * findRequiredView, so a layout missing any of these ids makes ButterKnife throw rather than
   * leave a field null.
   */
  public static void inject(ButterKnife.Finder finder, final IssueOldFriendCircleActivity target, Object source) {
    View view;
    // The description string only feeds ButterKnife's error message when the id is absent. It
    // names both the field and the onClick method because this view is stored and also gets a
    // listener.
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv' and method 'onClick'");
    target.title_back_iv = (android.widget.ImageView) view;
    // All eight listeners in this method share one target.onClick(View), which tells the views
    // apart with a switch on view.getId().
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The exit call has to follow target.onClick. An exception from onClick skips it,
          // because there is no finally block.
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Views that need no click handling are cast and stored straight away, without being kept in
    // the shared local variable.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.right_tv = (TextView) finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.add_title_edt = (EditText) finder.findRequiredView(source, R.id.add_title_edt, "field 'add_title_edt'");
    target.class_ll = (LinearLayout) finder.findRequiredView(source, R.id.class_ll, "field 'class_ll'");
    view = finder.findRequiredView(source, R.id.class_tv, "field 'class_tv' and method 'onClick'");
    target.class_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.content_edt = (EditText) finder.findRequiredView(source, R.id.content_edt, "field 'content_edt'");
    target.img_recycler = (RecyclerView) finder.findRequiredView(source, R.id.img_recycler, "field 'img_recycler'");
    target.video_rl = (RelativeLayout) finder.findRequiredView(source, R.id.video_rl, "field 'video_rl'");
    target.video_image_iv = (android.widget.ImageView) finder.findRequiredView(source, R.id.video_image_iv, "field 'video_image_iv'");
    view = finder.findRequiredView(source, R.id.video_delete_iv, "field 'video_delete_iv' and method 'onClick'");
    target.video_delete_iv = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.location_tv = (TextView) finder.findRequiredView(source, R.id.location_tv, "field 'location_tv'");
    view = finder.findRequiredView(source, R.id.cimmit_tv, "field 'cimmit_tv' and method 'onClick'");
    target.cimmit_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // These four views only forward clicks. No field holds them, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.select_pic_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.take_pic_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.take_video_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.location_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Sets to null the 13 fields that inject fills, and in the same order. Listeners already
   * attached to the views stay in place.
   */
  public static void reset(IssueOldFriendCircleActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.right_tv = null;
    target.add_title_edt = null;
    target.class_ll = null;
    target.class_tv = null;
    target.content_edt = null;
    target.img_recycler = null;
    target.video_rl = null;
    target.video_image_iv = null;
    target.video_delete_iv = null;
    target.location_tv = null;
    target.cimmit_tv = null;
  }
}
