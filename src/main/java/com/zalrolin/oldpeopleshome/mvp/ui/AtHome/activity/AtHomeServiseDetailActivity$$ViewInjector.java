/*
 * Binds the detail screen's views and click handlers onto an AtHomeServiseDetailActivity through
 * ButterKnife. inject looks up five views into the target's fields and routes four clickable views
 * to the target's single onClick(View), which switches on the view id. reset clears those five
 * fields again. inject must run after the activity's layout is set, because every lookup is
 * required and fails when an id is missing from source.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.youth.banner.Banner;

public class AtHomeServiseDetailActivity$$ViewInjector {
  /**
   * The string passed with each lookup is used only in the finder's error when that id is absent.
   * Every listener captures the same target, so all four buttons end up in one onClick(View) that
   * tells them apart by id.
   */
  public static void inject(ButterKnife.Finder finder, final AtHomeServiseDetailActivity target, Object source) {
    target.mBanner = ((Banner) finder.findRequiredView(source, R.id.banner, "field 'mBanner'"));
    target.count_imgs_tvgs_tv = ((TextView) finder.findRequiredView(source, R.id.count_imgs_tv, "field 'count_imgs_tvgs_tv'"));
    target.typeName_tv = ((TextView) finder.findRequiredView(source, R.id.typeName_tv, "field 'typeName_tv'"));
    target.webView = ((WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'"));
    target.bottom_ll = ((LinearLayout) finder.findRequiredView(source, R.id.bottom_ll, "field 'bottom_ll'"));
    // One local is reused for all four clickable views; they are not stored on target, so reset
    // has nothing of theirs to clear.
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The instrumentation enter/exit pair wraps the forwarded click, and target.onClick adds
          // a second enter/exit pair around the same event.
          NBSActionInstrumentation.onClickEventEnter(p0, this);target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();}
      });
    view = finder.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();}
      });
    view = finder.findRequiredView(source, R.id.subscribe_servise_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();}
      });
    view = finder.findRequiredView(source, R.id.custom_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();}
      });
  }

  /**
   * Only the field references are nulled; the click listeners set in inject stay attached to their
   * views.
   */
  public static void reset(AtHomeServiseDetailActivity target) {
    target.mBanner = null;
    target.count_imgs_tvgs_tv = null;
    target.typeName_tv = null;
    target.webView = null;
    target.bottom_ll = null;
  }
}
