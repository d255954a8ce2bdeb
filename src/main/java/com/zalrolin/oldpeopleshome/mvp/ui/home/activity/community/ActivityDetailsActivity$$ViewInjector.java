/*
 * Binds the detail screen's widgets to its fields, and releases them again. inject looks up each
 * view by resource id in source and casts it to the field's declared type. reset clears the same
 * nineteen fields. inject must run after the layout that holds these ids has been set, and reset
 * is the matching teardown, so every field assigned in one is nulled in the other.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class ActivityDetailsActivity$$ViewInjector {
  /**
   * source is what finder searches, which is the activity itself when this is reached through
   * ButterKnife.inject(this). Each findRequiredView call fails instead of returning null when its
   * id is missing, and the message string names the field so the failure points at it. The cast
   * then fails if the layout declares a different widget type for that id.
   */
  public static void inject(ButterKnife.Finder finder, final ActivityDetailsActivity target, Object source) {
    target.image_iv = (ImageView) finder.findRequiredView(source, R.id.image_iv, "field 'image_iv'");
    target.finish_img = (ImageView) finder.findRequiredView(source, R.id.finish_img, "field 'finish_img'");
    target.collect_img = (ImageView) finder.findRequiredView(source, R.id.collect_img, "field 'collect_img'");
    target.content_tv = (TextView) finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.content_status_tv = (TextView) finder.findRequiredView(source, R.id.content_status_tv, "field 'content_status_tv'");
    target.title_name_tv = (TextView) finder.findRequiredView(source, R.id.title_name_tv, "field 'title_name_tv'");
    target.price_tv = (TextView) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.call_phone_tv = (TextView) finder.findRequiredView(source, R.id.call_phone_tv, "field 'call_phone_tv'");
    target.time2_tv = (TextView) finder.findRequiredView(source, R.id.time2_tv, "field 'time2_tv'");
    target.end_time_tv = (TextView) finder.findRequiredView(source, R.id.end_time_tv, "field 'end_time_tv'");
    target.address_tv = (TextView) finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.call_name_tv = (TextView) finder.findRequiredView(source, R.id.call_name_tv, "field 'call_name_tv'");
    target.phone_tv = (TextView) finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.apply_tv = (TextView) finder.findRequiredView(source, R.id.apply_tv, "field 'apply_tv'");
    // This is the one WebView field; the rest are ImageView or TextView. If the layout changes the
    // widget type for any id, the cast here must change with it.
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.navigation_img = (ImageView) finder.findRequiredView(source, R.id.navigation_img, "field 'navigation_img'");
    target.share_iv = (ImageView) finder.findRequiredView(source, R.id.share_iv, "field 'share_iv'");
    target.to_list_tv = (TextView) finder.findRequiredView(source, R.id.to_list_tv, "field 'to_list_tv'");
  }

  /**
   * Nulling each reference lets the target stop holding the view tree once those views are no
   * longer used. A field added to inject needs a matching line here.
   */
  public static void reset(ActivityDetailsActivity target) {
    target.image_iv = null;
    target.finish_img = null;
    target.collect_img = null;
    target.content_tv = null;
    target.content_status_tv = null;
    target.title_name_tv = null;
    target.price_tv = null;
    target.time_tv = null;
    target.call_phone_tv = null;
    target.time2_tv = null;
    target.end_time_tv = null;
    target.address_tv = null;
    target.call_name_tv = null;
    target.phone_tv = null;
    target.apply_tv = null;
    target.webView = null;
    target.navigation_img = null;
    target.share_iv = null;
    target.to_list_tv = null;
  }
}
