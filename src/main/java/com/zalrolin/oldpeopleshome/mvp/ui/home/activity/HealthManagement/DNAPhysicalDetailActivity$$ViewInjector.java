/*
 * Binds DNAPhysicalDetailActivity's title, web view, cover image, name and price views from a
 * source by id. It also routes taps on the back layout and the commit view to the activity's
 * onClick(View). Each lookup goes through findRequiredView, which fails when the id is absent, so
 * inject must run after the layout is set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.siyamed.shapeimageview.mask.PorterShapeImageView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class DNAPhysicalDetailActivity$$ViewInjector {
  /**
   * target is final so the two anonymous listeners can capture it; neither listener holds any
   * other state.
   */
  public static void inject(ButterKnife.Finder finder, final DNAPhysicalDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
    target.mWebView = (WebView) view;
    view = finder.findRequiredView(source, R.id.bg_img_iv, "field 'bg_img_iv'");
    target.bg_img_iv = (PorterShapeImageView) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.left_layout, "method 'onClick'");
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
    // commit_tv has no field, so it is reachable only through this listener.
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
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
  }

  /**
   * Nulls the five view fields; the listeners stay on the back and commit views.
   */
  public static void reset(DNAPhysicalDetailActivity target) {
    target.title_tv = null;
    target.mWebView = null;
    target.bg_img_iv = null;
    target.name_tv = null;
    target.price_tv = null;
  }
}
