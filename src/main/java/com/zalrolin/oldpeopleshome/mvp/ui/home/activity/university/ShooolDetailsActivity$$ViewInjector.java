/*
 * Copies view references from a layout source into the thirteen widget fields of
 * ShooolDetailsActivity and clears them again later. inject looks each view up by resource id
 * through the ButterKnife finder, casts it to the field's declared type and stores it, so a
 * missing id or a view of another type fails at binding time rather than at first use; the quoted
 * field name is the label the finder reports for a missing view. reset sets each of the same
 * fields back to null so the activity no longer holds its views. Several field names differ from
 * their ids, such as title_back_iv bound from back_iv and topLayout bound from top_layout.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class ShooolDetailsActivity$$ViewInjector {
  /**
   * source is the object the finder searches; each cast must match the widget class used in the
   * layout, or inject throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.ShooolDetailsActivity target, Object source) {
    target.title_back_iv = (android.widget.ImageView) finder.findRequiredView(source, R.id.back_iv, "field 'title_back_iv'");
    target.content_tv = (android.webkit.WebView) finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    target.tv_type = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_type, "field 'tv_type'");
    target.img_iv = (android.widget.ImageView) finder.findRequiredView(source, R.id.img_iv, "field 'img_iv'");
    target.title_tv2 = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv2, "field 'title_tv2'");
    target.price_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.call_phone_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.call_phone_tv, "field 'call_phone_tv'");
    target.entrance_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.entrance_tv, "field 'entrance_tv'");
    target.tabLayout = (com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout) finder.findRequiredView(source, R.id.tabLayout, "field 'tabLayout'");
    target.appBarLayout = (android.support.design.widget.AppBarLayout) finder.findRequiredView(source, R.id.appBarLayout, "field 'appBarLayout'");
    target.topLayout = (android.widget.FrameLayout) finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.tvHelp1 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_help1, "field 'tvHelp1'");
    target.tvHelp2 = (android.widget.TextView) finder.findRequiredView(source, R.id.tv_help2, "field 'tvHelp2'");
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.ShooolDetailsActivity target) {
    target.title_back_iv = null;
    target.content_tv = null;
    target.tv_type = null;
    target.img_iv = null;
    target.title_tv2 = null;
    target.price_tv = null;
    target.call_phone_tv = null;
    target.entrance_tv = null;
    target.tabLayout = null;
    target.appBarLayout = null;
    target.topLayout = null;
    target.tvHelp1 = null;
    target.tvHelp2 = null;
  }
}
