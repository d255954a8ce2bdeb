/*
 * Binds the eleven views of DoctorDetailsActivity by resource id and releases them again. inject
 * looks up each id in source through the ButterKnife finder, casts the result to the field's
 * widget type and stores it on target. reset sets those same fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class DoctorDetailsActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a missing id fails at once with the quoted field
   * description instead of leaving a null field. A view whose type does not match its field fails
   * at the cast.
   */
  public static void inject(ButterKnife.Finder finder, final DoctorDetailsActivity target, Object source) {
    target.finish_img = (ImageView) finder.findRequiredView(source, R.id.finish_img, "field 'finish_img'");
    target.inquiry_tv = (TextView) finder.findRequiredView(source, R.id.inquiry_tv, "field 'inquiry_tv'");
    target.head_img = (CircleImageView) finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    target.authentication_tv = (TextView) finder.findRequiredView(source, R.id.authentication_tv, "field 'authentication_tv'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.status_tv = (TextView) finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
    target.treat_tv = (TextView) finder.findRequiredView(source, R.id.treat_tv, "field 'treat_tv'");
    target.administrative_tv = (TextView) finder.findRequiredView(source, R.id.administrative_tv, "field 'administrative_tv'");
    target.speciality_tv = (TextView) finder.findRequiredView(source, R.id.speciality_tv, "field 'speciality_tv'");
    target.price_tv = (TextView) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
  }

  /**
   * This only drops the activity's references to the views. Listeners that setListener attached to
   * finish_img and inquiry_tv stay on the views themselves.
   */
  public static void reset(DoctorDetailsActivity target) {
    target.finish_img = null;
    target.inquiry_tv = null;
    target.head_img = null;
    target.authentication_tv = null;
    target.name_tv = null;
    target.status_tv = null;
    target.treat_tv = null;
    target.administrative_tv = null;
    target.speciality_tv = null;
    target.price_tv = null;
    target.webView = null;
  }
}
