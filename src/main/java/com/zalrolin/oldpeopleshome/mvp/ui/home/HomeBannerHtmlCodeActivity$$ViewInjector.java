/*
 * Binds eight view fields of HomeBannerHtmlCodeActivity to views in its current layout, and sends
 * clicks on three of them (share icon, list link, back arrow) to the activity's onClick(View).
 * inject must run after the activity's layout is set, because every lookup is required. reset
 * nulls the same eight fields. Each click wrapper brackets the forwarded call with instrumentation
 * enter and exit markers.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

// Generated code from Butter Knife. Do not modify!
public class HomeBannerHtmlCodeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeBannerHtmlCodeActivity target, Object source) {
    // findRequiredView throws when the id is absent from the layout. The string only names the
    // field in that error message.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    // The same local view is reused for each clickable lookup, so each listener must be attached
    // before view is reassigned.
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onClick'");
    target.right_iv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          // The exit marker is reached only if target.onClick returns normally.
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.to_list_tv, "field 'to_list_tv' and method 'onClick'");
    target.to_list_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.title_content_rl = (RelativeLayout) finder.findRequiredView(source, R.id.title_content_rl, "field 'title_content_rl'");
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv' and method 'onClick'");
    target.title_back_iv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.title_name_tv = (TextView) finder.findRequiredView(source, R.id.title_name_tv, "field 'title_name_tv'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
  }

  /**
   * Drops the activity's references to its views. The fields stay null until inject runs again.
   */
  public static void reset(HomeBannerHtmlCodeActivity target) {
    target.title_tv = null;
    target.right_iv = null;
    target.to_list_tv = null;
    target.title_content_rl = null;
    target.title_back_iv = null;
    target.title_name_tv = null;
    target.time_tv = null;
    target.webView = null;
  }
}
