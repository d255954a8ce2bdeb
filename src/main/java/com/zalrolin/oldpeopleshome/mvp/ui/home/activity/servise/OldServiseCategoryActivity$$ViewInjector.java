/*
 * Binds the activity's views and click handlers. inject looks up each required view by id in the
 * source, then casts and stores four of them in the activity's package-private fields. It attaches
 * listeners to three views, and each listener forwards every click to target.onClick(View) between
 * NBS enter and exit calls. reset clears the four fields afterwards.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class OldServiseCategoryActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OldServiseCategoryActivity target, Object source) {
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    // The message names both the field and the handler, so if right_iv is missing, the error
    // raised by findRequiredView reports both bindings.
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onClick'");
    target.right_iv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.mWebView = (WebView) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.no_seachData_ll = (LinearLayout) finder.findRequiredView(source, R.id.no_seachData_ll, "field 'no_seachData_ll'");
    // The back and customer service views are looked up only to attach listeners. No field keeps
    // them, so reset has nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.Customer_service_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Nulls only the stored view fields; the click listeners stay attached to their views.
   */
  public static void reset(OldServiseCategoryActivity target) {
    target.title_tv = null;
    target.right_iv = null;
    target.mWebView = null;
    target.no_seachData_ll = null;
  }
}
