/*
 * Binds the card-detail screen's title, name, price and validity text views and its WebView to
 * fields of the target activity. It sends clicks on the close icon to the activity's
 * onClick(View), wrapped in NBS click enter/exit hooks. reset nulls the five bound fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class FiscardDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FiscardDetailActivity target, Object source) {
    View view;
    // Each lookup fails with the quoted description when the id is absent, so the layout set in
    // initViews must contain all of these ids.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.price_tv = (TextView) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.can_use_time_tv = (TextView) finder.findRequiredView(source, R.id.can_use_time_tv, "field 'can_use_time_tv'");
    target.mWebView = (WebView) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    // The close icon is looked up only to attach its listener, because the activity keeps no field
    // for it.
    view = finder.findRequiredView(source, R.id.finish_iv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Listeners stay on the views; only the field references are cleared.
   */
  public static void reset(FiscardDetailActivity target) {
    target.title_tv = null;
    target.name_tv = null;
    target.price_tv = null;
    target.can_use_time_tv = null;
    target.mWebView = null;
  }
}
