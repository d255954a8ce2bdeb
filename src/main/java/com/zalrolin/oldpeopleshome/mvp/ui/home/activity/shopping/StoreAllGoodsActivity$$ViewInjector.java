/*
 * Binds the views of StoreAllGoodsActivity's layout to its fields and sends clicks on four of them
 * to its onClick(View). inject looks up each id through the Finder, casts the view to the field's
 * type and stores it. It gives right_iv, back_rl, serach_back_iv and cancle_tv a listener that
 * calls target.onClick between NBSActionInstrumentation enter and exit calls. reset later nulls
 * the eight stored fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class StoreAllGoodsActivity$$ViewInjector {

  /**
   * Must run after the activity's layout is set, since every view is resolved from source by id;
   * the description strings name the field or method in the report findRequiredView gives when an
   * id is not found.
   */
  public static void inject(ButterKnife.Finder finder, final StoreAllGoodsActivity target, Object source) {
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    // right_iv is both a field and a click target, so the one looked-up view is stored and then
    // given the listener.
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onClick'");
    target.right_iv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The enter and exit calls bracket the delegation, so the instrumentation sees the
          // activity's whole click handling as one event.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.serach_content_rl = (RelativeLayout) finder.findRequiredView(source, R.id.serach_content_rl, "field 'serach_content_rl'");
    target.title_rl = (RelativeLayout) finder.findRequiredView(source, R.id.title_rl, "field 'title_rl'");
    target.serach_content_edt = (EditText) finder.findRequiredView(source, R.id.serach_content_edt, "field 'serach_content_edt'");
    target.no_seachData_ll = (LinearLayout) finder.findRequiredView(source, R.id.no_seachData_ll, "field 'no_seachData_ll'");
    // back_rl, serach_back_iv and cancle_tv are looked up only to attach listeners; no field keeps
    // them.
    view = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.serach_back_iv, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.cancle_tv, "method 'onClick'");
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
   * Clears only the field references; the click listeners set in inject stay on their views.
   */
  public static void reset(StoreAllGoodsActivity target) {
    target.title_tv = null;
    target.right_iv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.serach_content_rl = null;
    target.title_rl = null;
    target.serach_content_edt = null;
    target.no_seachData_ll = null;
  }
}
