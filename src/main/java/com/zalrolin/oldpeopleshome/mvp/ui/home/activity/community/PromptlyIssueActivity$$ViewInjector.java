/*
 * Binds the eight widget fields of the post-editing screen to views found by resource id, and
 * clears them again. The screen must call inject before it touches any of these fields; it does so
 * through ButterKnife.inject right after setting its layout. reset sets every field back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class PromptlyIssueActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a layout lacking one of these ids fails here
   * with the quoted field name instead of leaving a null field. The cast must match the widget
   * type in the layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.PromptlyIssueActivity target, Object source) {
    target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.right_tv = (TextView) finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.add_title_edt = (EditText) finder.findRequiredView(source, R.id.add_title_edt, "field 'add_title_edt'");
    target.class_ll = (LinearLayout) finder.findRequiredView(source, R.id.class_ll, "field 'class_ll'");
    target.class_tv = (TextView) finder.findRequiredView(source, R.id.class_tv, "field 'class_tv'");
    target.content_edt = (EditText) finder.findRequiredView(source, R.id.content_edt, "field 'content_edt'");
    target.img_recycler = (RecyclerView) finder.findRequiredView(source, R.id.img_recycler, "field 'img_recycler'");
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.PromptlyIssueActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.right_tv = null;
    target.add_title_edt = null;
    target.class_ll = null;
    target.class_tv = null;
    target.content_edt = null;
    target.img_recycler = null;
  }
}
