/*
 * Binds MemberActivity's list, refresh layout, both constraint layouts, the web view and the rules
 * image to views found by id. It also wires four tappable views to MemberActivity.onClick(View),
 * and each listener wraps that call in click-tracing hooks. reset clears the bound fields but
 * leaves the listeners on the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class MemberActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MemberActivity target, Object source) {
    target.rv_member = (RecyclerView) finder.findRequiredView(source, R.id.rv_member, "field 'rv_member'");
    target.smart_refresh = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smart_refresh, "field 'smart_refresh'");
    target.cl_no_have = (ConstraintLayout) finder.findRequiredView(source, R.id.cl_no_have, "field 'cl_no_have'");
    target.cl_have = (ConstraintLayout) finder.findRequiredView(source, R.id.cl_have, "field 'cl_have'");
    target.webview = (WebView) finder.findRequiredView(source, R.id.webview, "field 'webview'");
    // One local is reused for each lookup. tv_guize is both stored and given a listener, while
    // tv_back, goto_shop and have_goto_shop are only wired for clicks and kept in no field.
    View view;
    // findRequiredView fails if the layout lacks the id, so all four clickable ids must exist in
    // the layout, even for views that are hidden later.
    view = finder.findRequiredView(source, R.id.tv_guize, "field 'tv_guize' and method 'onClick'");
    target.tv_guize = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        // Every listener passes the clicked view itself, so MemberActivity tells the four apart by
        // v.getId().
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.tv_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.goto_shop, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.have_goto_shop, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Nulls only the six stored fields; the click listeners stay on their views and still point at
   * target.
   */
  public static void reset(MemberActivity target) {
    target.rv_member = null;
    target.smart_refresh = null;
    target.cl_no_have = null;
    target.cl_have = null;
    target.webview = null;
    target.tv_guize = null;
  }
}
