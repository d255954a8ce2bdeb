/*
 * Binds seven views of the comment screen from a view source onto fields of
 * UniversityCommentActivity, and clears them again. inject looks up each id through the
 * ButterKnife Finder and casts it to the field's widget type; reset sets the same seven fields
 * back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class UniversityCommentActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout without one of these ids fails here with the quoted field
   * description instead of leaving a null field. The casts assume each id names a view of that
   * widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityCommentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_back_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.issue_tv, "field 'issue_tv'");
    target.issue_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.grade_tv, "field 'grade_tv'");
    target.grade_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
    target.content_et = (EditText) view;
    view = finder.findRequiredView(source, R.id.rating_bar_tv, "field 'rating_bar_tv'");
    target.rating_bar_tv = (RatingBar) view;
  }

  /**
   * Drops the references to the bound views so they are not held after the screen is gone; it does
   * not touch the views themselves.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityCommentActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.issue_tv = null;
    target.name_tv = null;
    target.grade_tv = null;
    target.content_et = null;
    target.rating_bar_tv = null;
  }
}
