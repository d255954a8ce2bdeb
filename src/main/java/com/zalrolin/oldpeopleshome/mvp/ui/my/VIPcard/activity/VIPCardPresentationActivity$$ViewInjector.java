/*
 * Binds title_tv and mWebView of VIPCardPresentationActivity by id and forwards clicks on the back
 * view to its onClick(View); reset nulls the two fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class VIPCardPresentationActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.VIPCardPresentationActivity target, Object source) {
    target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mWebView = (android.webkit.WebView) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    View view;
    // back is not kept in a field; its listener wraps target.onClick in the instrumentation enter
    // and exit calls.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.VIPCardPresentationActivity target) {
    target.title_tv = null;
    target.mWebView = null;
  }
}
