/*
 * Binds the seven widget fields of TeacherDemeanourActivity to views found by resource id and
 * clears them again. inject casts each view returned by the ButterKnife finder to its field's
 * type, so a missing id or a mismatched widget class fails during binding; the quoted text labels
 * the field in that failure. reset nulls the same seven fields so the activity no longer holds its
 * views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class TeacherDemeanourActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.TeacherDemeanourActivity target, Object source) {
    target.title_back_iv = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.headImg_civ = (com.zalrolin.oldpeopleshome.view.CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
    target.duty_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.duty_tv, "field 'duty_tv'");
    target.name_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.content_tv = (android.webkit.WebView) finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.Customer_service_iv = (android.widget.ImageView) finder.findRequiredView(source, R.id.Customer_service_iv, "field 'Customer_service_iv'");
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.TeacherDemeanourActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.headImg_civ = null;
    target.duty_tv = null;
    target.name_tv = null;
    target.content_tv = null;
    target.Customer_service_iv = null;
  }
}
