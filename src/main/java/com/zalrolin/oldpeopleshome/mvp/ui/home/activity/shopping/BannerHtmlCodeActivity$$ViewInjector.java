/*
 * Binds the banner activity's layout views to its fields and sends clicks on three image views to
 * its onClick(View). The activity must have its content view set before inject runs. reset clears
 * exactly the eight fields that inject assigns.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class BannerHtmlCodeActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up an id in source and fails with the given description if
   * the view is absent. Every listed id must therefore exist in the layout that the activity uses.
   */
  public static void inject(ButterKnife.Finder finder, final BannerHtmlCodeActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onClick'");
    target.right_iv = (ImageView) view;
    // The back, share and customer-service icons all forward to the same target.onClick, which
    // tells them apart by view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The enter and exit hooks bracket the click so the instrumentation can record it. The
          // exit hook runs only if target.onClick returns normally.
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
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.title_name_tv = (TextView) finder.findRequiredView(source, R.id.title_name_tv, "field 'title_name_tv'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    view = finder.findRequiredView(source, R.id.Customer_service_iv, "field 'Customer_service_iv' and method 'onClick'");
    target.Customer_service_iv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears only the field references. The click listeners stay attached to the views themselves.
   */
  public static void reset(BannerHtmlCodeActivity target) {
    target.title_tv = null;
    target.right_iv = null;
    target.title_content_rl = null;
    target.title_back_iv = null;
    target.title_name_tv = null;
    target.time_tv = null;
    target.webView = null;
    target.Customer_service_iv = null;
  }
}
