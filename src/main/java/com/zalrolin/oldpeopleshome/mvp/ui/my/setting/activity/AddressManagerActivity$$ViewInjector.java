/*
 * Binds the views of the address list screen to AddressManagerActivity's fields and click
 * handlers. inject looks up each id in source with findRequiredView, casts the view to the field's
 * type and assigns it directly, so those fields cannot be private. Clicks on right_tv and
 * title_back_iv both go to the one target.onClick, which switches on the view id. reset drops the
 * four field references again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class AddressManagerActivity$$ViewInjector {
  /**
   * source is the object searched for the ids; when called through ButterKnife.inject(this) it is
   * the activity itself.
   */
  public static void inject(ButterKnife.Finder finder, final AddressManagerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
    // Each listener wraps target.onClick in the NBSActionInstrumentation enter/exit pair, and so
    // does the activity's own onClick.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.address_rv_list, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.null_ll, "field 'null_ll'");
    target.null_ll = (LinearLayout) view;
    // The back arrow gets no field; it is only wired to the shared onClick handler.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(android.view.View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in inject stay on the views.
   */
  public static void reset(AddressManagerActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.mRecyclerView = null;
    target.null_ll = null;
  }
}
