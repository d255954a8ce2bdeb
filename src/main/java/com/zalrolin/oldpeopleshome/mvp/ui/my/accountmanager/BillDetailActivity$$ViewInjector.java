/*
 * Binds BillDetailActivity's view fields to views in its layout and attaches the back-button click
 * handler, while reset clears those fields again. inject must run after the content view is set,
 * because findRequiredView looks each id up in source and fails with the quoted field description
 * when the id is absent.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class BillDetailActivity$$ViewInjector {
  /**
   * Each view is cast to the type the activity declares, so a layout view of another type fails
   * here at inject time rather than later in initViews.
   */
  public static void inject(ButterKnife.Finder finder, final BillDetailActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.pay_type_tv = (TextView) finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.pay_money_tv = (TextView) finder.findRequiredView(source, R.id.pay_money_tv, "field 'pay_money_tv'");
    target.pay_car_tv = (TextView) finder.findRequiredView(source, R.id.pay_car_tv, "field 'pay_car_tv'");
    target.back_reason_rl = (LinearLayout) finder.findRequiredView(source, R.id.back_reason_ll, "field 'back_reason_rl'");
    target.back_reason_tv = (TextView) finder.findRequiredView(source, R.id.back_reason_tv, "field 'back_reason_tv'");
    // This id must match a case in BillDetailActivity.onClick(View) for the click to do
    // anything.
    finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The enter and exit calls bracket the forwarded click for the NBS instrumentation.
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Nulls each bound field so the activity no longer holds the views; the listener set in inject
   * stays on the back view.
   */
  public static void reset(BillDetailActivity target) {
    target.title_tv = null;
    target.pay_type_tv = null;
    target.time_tv = null;
    target.name_tv = null;
    target.pay_money_tv = null;
    target.pay_car_tv = null;
    target.back_reason_rl = null;
    target.back_reason_tv = null;
  }
}
