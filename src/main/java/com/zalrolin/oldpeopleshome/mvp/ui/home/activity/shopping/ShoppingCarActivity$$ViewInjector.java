/*
 * Binds the shopping cart screen's views and click handlers onto a ShoppingCarActivity. inject
 * looks up each view by its R.id in the given source, casts it and stores it in the matching
 * field. It also attaches click listeners to four views, and all of them route to
 * target.onClick(View). Each listener brackets that call with the NBS click enter and exit hooks.
 * reset clears the stored view fields but leaves the click listeners on the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ShoppingCarActivity$$ViewInjector {
  /**
   * Each findRequiredView call passes a description string that names the field or method, which
   * ends up in the error raised when an id is missing from the layout. right_tv gets both a field
   * assignment and a click listener, while back_iv, to_order_commit_tv and delete_tv get only a
   * listener.
   */
  public static void inject(ButterKnife.Finder finder, final ShoppingCarActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          // The enter and exit hooks wrap the activity's handler so the click is recorded around
          // it; exit runs only if target.onClick returns normally.
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.mSmartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.is_delete_rl = (RelativeLayout) finder.findRequiredView(source, R.id.is_delete_rl, "field 'is_delete_rl'");
    target.is_pay_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_pay_ll, "field 'is_pay_ll'");
    target.celect_all_ck = (CheckBox) finder.findRequiredView(source, R.id.celect_all_ck, "field 'celect_all_ck'");
    target.count_money_tv = (TextView) finder.findRequiredView(source, R.id.count_money_tv, "field 'count_money_tv'");
    target.bottom_ll = (RelativeLayout) finder.findRequiredView(source, R.id.bottom_ll, "field 'bottom_ll'");
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.to_order_commit_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.delete_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View view
        ) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Nulls exactly the nine fields that inject assigned; the listeners stay attached to the views.
   */
  public static void reset(ShoppingCarActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.mSmartRefreshLayout = null;
    target.mRecyclerView = null;
    target.is_delete_rl = null;
    target.is_pay_ll = null;
    target.celect_all_ck = null;
    target.count_money_tv = null;
    target.bottom_ll = null;
  }
}
