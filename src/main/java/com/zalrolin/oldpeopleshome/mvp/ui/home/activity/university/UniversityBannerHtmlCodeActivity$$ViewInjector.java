/*
 * Generated ButterKnife binder for the banner detail screen. inject stores four required views
 * (three TextViews and a WebView) in the activity's fields. It also gives title_back_iv a listener
 * that forwards clicks to the activity's onClick(View), wrapped in NBS enter and exit calls. reset
 * nulls the four stored fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class UniversityBannerHtmlCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerHtmlCodeActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_name_tv = (TextView) finder.findRequiredView(source, R.id.title_name_tv, "field 'title_name_tv'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    View view;
    // title_back_iv is looked up only for its click forwarder, so it has no field and reset leaves
    // it alone.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
      NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerHtmlCodeActivity target) {
    target.title_tv = null;
    target.title_name_tv = null;
    target.time_tv = null;
    target.webView = null;
  }
}
