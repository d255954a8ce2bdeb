/*
 * Fills and clears the view fields of UniversityCommentActivity for ButterKnife.inject. inject
 * looks up each layout id in source and casts the view to the field's type, and reset sets every
 * one of the five fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.presen.university;

import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class UniversityCommentActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UniversityCommentActivity target, Object source) {
    // findRequiredView fails with a message naming the field when the id is absent from source, so
    // a layout lacking any of these ids cannot be injected.
    target.issue_tv = (TextView) finder.findRequiredView(source, R.id.issue_tv, "field 'issue_tv'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.grade_tv = (TextView) finder.findRequiredView(source, R.id.grade_tv, "field 'grade_tv'");
    target.content_et = (EditText) finder.findRequiredView(source, R.id.content_et, "field 'content_et'");
    target.rating_bar_tv = (RatingBar) finder.findRequiredView(source, R.id.rating_bar_tv, "field 'rating_bar_tv'");
  }

  public static void reset(UniversityCommentActivity target) {
    target.issue_tv = null;
    target.name_tv = null;
    target.grade_tv = null;
    target.content_et = null;
    target.rating_bar_tv = null;
  }
}
