/*
 * Binds the twelve view fields of NurseDetailsActivity to views in its layout and clears them
 * again. inject looks up each view by resource id in the given source and casts it to the field's
 * declared type. reset sets the same fields back to null, so the two methods must list exactly the
 * same fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class NurseDetailsActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails with the quoted field description when the id
   * is absent from the source. A layout missing any of these ids therefore stops injection at that
   * line, and each cast assumes the id names a view of the field's type.
   */
  public static void inject(ButterKnife.Finder finder, final NurseDetailsActivity target, Object source) {
    target.finish_img = (ImageView) finder.findRequiredView(source, R.id.finish_img, "field 'finish_img'");
    target.img_iv = (ImageView) finder.findRequiredView(source, R.id.img_iv, "field 'img_iv'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.call_phone_tv = (TextView) finder.findRequiredView(source, R.id.call_phone_tv, "field 'call_phone_tv'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.end_time_tv = (TextView) finder.findRequiredView(source, R.id.end_time_tv, "field 'end_time_tv'");
    target.address_tv = (TextView) finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.call_name_tv = (TextView) finder.findRequiredView(source, R.id.call_name_tv, "field 'call_name_tv'");
    target.phone_tv = (TextView) finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.collect_img = (ImageView) finder.findRequiredView(source, R.id.collect_img, "field 'collect_img'");
    target.join_us_tv = (TextView) finder.findRequiredView(source, R.id.join_us_tv, "field 'join_us_tv'");
  }

  /**
   * Drops every reference that inject set, so the activity keeps no views after unbinding. Any
   * field added to inject needs a matching line here.
   */
  public static void reset(NurseDetailsActivity target) {
    target.finish_img = null;
    target.img_iv = null;
    target.name_tv = null;
    target.call_phone_tv = null;
    target.time_tv = null;
    target.end_time_tv = null;
    target.address_tv = null;
    target.call_name_tv = null;
    target.phone_tv = null;
    target.webView = null;
    target.collect_img = null;
    target.join_us_tv = null;
  }
}
