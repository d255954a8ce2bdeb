/*
 * Binds SubscribeServiseActivity's views by id, wires its click handlers, and later releases those
 * references on reset. inject looks up each required view in the source through the ButterKnife
 * Finder and casts it into the matching target field. For right_tv, add_address_ll,
 * update_address_rl and iv_finish it also installs a listener that forwards the click to
 * target.onClick(View), between instrumentation enter and exit calls. reset nulls the same ten
 * fields that inject assigns; iv_finish gets a listener but no field, so reset has nothing to
 * clear for it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class SubscribeServiseActivity$$ViewInjector {
  /**
   * Must run after the target's layout is in place, because every lookup needs its id to be
   * present under source. The quoted strings describe which field or method each lookup serves.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.SubscribeServiseActivity target, Object source) {
    android.view.View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    // The casts are unchecked at compile time, so a layout whose view at this id has another class
    // fails here with a ClassCastException.
    target.title_tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (android.widget.TextView) view;
    // Each listener is a fresh anonymous instance, and all four route to the single
    // target.onClick(View), which tells clicks apart by view id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
            // The enter and exit calls bracket the forwarded click for instrumentation. Exit runs
            // only if target.onClick returns normally, since there is no finally block.
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.mlistview, "field 'myListView'");
    target.myListView = (com.zalrolin.oldpeopleshome.view.MyListView) view;
    view = finder.findRequiredView(source, R.id.add_IndicatorSeekBar, "field 'add_IndicatorSeekBar'");
    target.add_IndicatorSeekBar = (android.widget.LinearLayout) view;
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.add_address_ll, "field 'add_address_ll' and method 'onClick'");
    target.add_address_ll = (android.widget.LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.update_address_rl, "field 'update_address_rl' and method 'onClick'");
    target.update_address_rl = (android.widget.RelativeLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.no_seachData_tv, "field 'no_seachData_tv'");
    target.no_seachData_tv = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.select_hour_tv, "field 'select_hour_tv'");
    target.select_hour_tv = (android.widget.TextView) view;
    // iv_finish is looked up only so the click listener can be attached; no field keeps it.
    view = finder.findRequiredView(source, R.id.iv_finish, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
            com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view,this);
          target.onClick(view);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears only the fields that inject assigned. Listeners already set on the views stay attached.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.SubscribeServiseActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.smartRefreshLayout = null;
    target.myListView = null;
    target.add_IndicatorSeekBar = null;
    target.address_tv = null;
    target.add_address_ll = null;
    target.update_address_rl = null;
    target.no_seachData_tv = null;
    target.select_hour_tv = null;
  }
}
