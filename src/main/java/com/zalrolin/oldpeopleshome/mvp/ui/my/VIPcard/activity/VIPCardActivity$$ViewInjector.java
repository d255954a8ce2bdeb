/*
 * Binds the views of the VIP card list screen to fields of a VIPCardActivity and routes clicks on
 * six views into that activity's single onClick(View) method. inject looks each view up by
 * resource id in source, casts it to the field's type and stores it on target. reset later nulls
 * the same nine fields. inject must run before the activity touches any of those fields, and every
 * id used here must exist in the layout.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class VIPCardActivity$$ViewInjector {
  /**
   * target is final because every anonymous listener below captures it; source is the object
   * searched for views, and finder decides how that lookup is done.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.VIPCardActivity target, Object source) {
    // findRequiredView fails with the quoted description when no view has the id, so a layout
    // missing any of these ids stops injection there instead of leaving a null field.
    target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    View view;
    // count_tv is both stored as a field and made clickable, so one lookup result serves both
    // purposes.
    view = finder.findRequiredView(source, R.id.count_tv, "field 'count_tv' and method 'onClick'");
    target.count_tv = (android.widget.TextView) view;
    // Each listener forwards the clicked view to target.onClick, where the activity branches on
    // the view id; all six listeners share that one handler.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // The enter and exit instrumentation calls bracket the forwarded click, and the exit
          // call runs only if target.onClick returns normally.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.all_vipcar_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.all_vipcar_tv, "field 'all_vipcar_tv'");
    target.all_vipcar_v = (android.view.View) finder.findRequiredView(source, R.id.all_vipcar_v, "field 'all_vipcar_v'");
    target.hospice_vipcar_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.hospice_vipcar_tv, "field 'hospice_vipcar_tv'");
    target.hospice_vipcar_v = (android.view.View) finder.findRequiredView(source, R.id.hospice_vipcar_v, "field 'hospice_vipcar_v'");
    target.atHome_vipcar_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.atHome_vipcar_tv, "field 'atHome_vipcar_tv'");
    target.atHome_vipcar_v = (android.view.View) finder.findRequiredView(source, R.id.atHome_vipcar_v, "field 'atHome_vipcar_v'");
    // back, right_tv and the three tab rows get listeners only; no field keeps them, so reset has
    // nothing to clear for them.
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
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.all_vipcar_rl, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.hospice_vipcar_rl, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.atHome_vipcar_rl, "method 'onClick'");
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

  /**
   * Clears every field that inject assigned, so the activity stops holding its views; the
   * listeners set in inject stay attached to the views themselves.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.VIPCardActivity target) {
    target.smartRefreshLayout = null;
    target.count_tv = null;
    target.mRecyclerView = null;
    target.all_vipcar_tv = null;
    target.all_vipcar_v = null;
    target.hospice_vipcar_tv = null;
    target.hospice_vipcar_v = null;
    target.atHome_vipcar_tv = null;
    target.atHome_vipcar_v = null;
  }
}
