/*
 * Binds the order-detail screen's widgets to the fields of a ServiseOrderDetailActivity and wires
 * its clickable widgets, looking each view up in `source` through ButterKnife's Finder. Every
 * lookup uses findRequiredView, so a missing id stops injection with an error that includes the
 * quoted description. Each click listener forwards to the activity's single onClick(View), wrapped
 * in an NBS enter/exit pair, so the activity tells the buttons apart by view id. inject must run
 * before the activity touches any bound field, and reset clears those same fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyListView;

/**
 * Pairs with ServiseOrderDetailActivity by naming convention; its two static methods are the whole
 * binding contract that ButterKnife.inject uses for that activity.
 */
public class ServiseOrderDetailActivity$$ViewInjector {
  /**
   * `target` is final because the anonymous listeners below capture it. Views are resolved and
   * assigned in a fixed order, so an absent id throws partway through and leaves the fields after
   * it unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.ServiseOrderDetailActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    // right_tv needs both a field and a click handler, so the lookup result is kept in the shared
    // local `view` for the assignment and the listener; the description names both uses for the
    // error message.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
    // All listeners in this method share one shape and call the same target.onClick(View); the
    // activity's switch on v.getId() decides what a tap does.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Enter and exit bracket the delegated call so the NBS agent can time the click. Exit
          // only runs if onClick returns normally.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Each plain field binding casts the found View to the field's declared type, so a layout
    // widget of another class fails here with a ClassCastException.
    target.code_rl = (RelativeLayout) finder.findRequiredView(source, R.id.code_rl, "field 'code_rl'");
    target.code_tv = (TextView) finder.findRequiredView(source, R.id.code_tv, "field 'code_tv'");
    target.code_content_tv = (TextView) finder.findRequiredView(source, R.id.code_content_tv, "field 'code_content_tv'");
    target.orderType_tv = (TextView) finder.findRequiredView(source, R.id.orderType_tv, "field 'orderType_tv'");
    target.imageView = (ImageView) finder.findRequiredView(source, R.id.servise_img_iv, "field 'imageView'");
    target.servise_name_tv = (TextView) finder.findRequiredView(source, R.id.servise_name_tv, "field 'servise_name_tv'");
    target.servise_money_tv = (TextView) finder.findRequiredView(source, R.id.servise_money_tv, "field 'servise_money_tv'");
    target.host_adress_tv = (TextView) finder.findRequiredView(source, R.id.host_adress_tv, "field 'host_adress_tv'");
    target.servise_time_tv = (TextView) finder.findRequiredView(source, R.id.servise_time_tv, "field 'servise_time_tv'");
    target.servise_unit_tv = (TextView) finder.findRequiredView(source, R.id.servise_unit_tv, "field 'servise_unit_tv'");
    target.order_number = (TextView) finder.findRequiredView(source, R.id.order_number, "field 'order_number'");
    target.creat_time = (TextView) finder.findRequiredView(source, R.id.creat_time, "field 'creat_time'");
    target.order_total_money_tv = (TextView) finder.findRequiredView(source, R.id.order_total_money_tv, "field 'order_total_money_tv'");
    target.coupon_money_tv = (TextView) finder.findRequiredView(source, R.id.coupon_money_tv, "field 'coupon_money_tv'");
    target.actual_money_tv = (TextView) finder.findRequiredView(source, R.id.actual_money_tv, "field 'actual_money_tv'");
    target.pay_type_tv = (TextView) finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'");
    target.order_user_name_tv = (TextView) finder.findRequiredView(source, R.id.order_user_name_tv, "field 'order_user_name_tv'");
    target.order_user_name_IDType_tv = (TextView) finder.findRequiredView(source, R.id.order_user_name_IDType_tv, "field 'order_user_name_IDType_tv'");
    target.order_user_name_IDNumber_tv = (TextView) finder.findRequiredView(source, R.id.order_user_name_IDNumber_tv, "field 'order_user_name_IDNumber_tv'");
    target.order_user_age_tv = (TextView) finder.findRequiredView(source, R.id.order_user_age_tv, "field 'order_user_age_tv'");
    target.order_user_sex_tv = (TextView) finder.findRequiredView(source, R.id.order_user_sex_tv, "field 'order_user_sex_tv'");
    target.times_tv = (TextView) finder.findRequiredView(source, R.id.times_tv, "field 'times_tv'");
    // swipe_container and code_time_lv are custom widget classes from the refresh library and the
    // app's view package, so the layout ids must point at those exact classes.
    target.swipe_container = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    target.code_time_lv = (MyListView) finder.findRequiredView(source, R.id.code_time_lv, "field 'code_time_lv'");
    // `view` is reused for the second field that also takes clicks; comment_tv is then routed to
    // the activity's onClick like right_tv.
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'comment_tv' and method 'onClick'");
    target.comment_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.is_retuen_tv = (LinearLayout) finder.findRequiredView(source, R.id.is_retuen_tv, "field 'is_retuen_tv'");
    target.bottom_payType_tv = (TextView) finder.findRequiredView(source, R.id.bottom_payType_tv, "field 'bottom_payType_tv'");
    target.bottom_money_tv = (TextView) finder.findRequiredView(source, R.id.bottom_money_tv, "field 'bottom_money_tv'");
    target.wait_pay_ll = (LinearLayout) finder.findRequiredView(source, R.id.wait_pay_ll, "field 'wait_pay_ll'");
    target.surplus_time_tv = (TextView) finder.findRequiredView(source, R.id.surplus_time_tv, "field 'surplus_time_tv'");
    target.pay_money_rl = (RelativeLayout) finder.findRequiredView(source, R.id.pay_money_rl, "field 'pay_money_rl'");
    target.is_retuenFinish_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_retuenFinish_ll, "field 'is_retuenFinish_ll'");
    target.retuen_money_tv = (TextView) finder.findRequiredView(source, R.id.retuen_money_tv, "field 'retuen_money_tv'");
    target.retuen_money_time_tv = (TextView) finder.findRequiredView(source, R.id.retuen_money_time_tv, "field 'retuen_money_time_tv'");
    // These ids are bound for clicks only: no field keeps them, so reset has nothing to clear for
    // them.
    finder.findRequiredView(source, R.id.imageView2, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.copy_address_tv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.address_iv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.call_phone_iv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.pay_money_tv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.cancle_order_tv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order. Listeners already set on the views
   * are not removed, and the click-only views have no field to clear.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.ServiseOrderDetailActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.code_rl = null;
    target.code_tv = null;
    target.code_content_tv = null;
    target.orderType_tv = null;
    target.imageView = null;
    target.servise_name_tv = null;
    target.servise_money_tv = null;
    target.host_adress_tv = null;
    target.servise_time_tv = null;
    target.servise_unit_tv = null;
    target.order_number = null;
    target.creat_time = null;
    target.order_total_money_tv = null;
    target.coupon_money_tv = null;
    target.actual_money_tv = null;
    target.pay_type_tv = null;
    target.order_user_name_tv = null;
    target.order_user_name_IDType_tv = null;
    target.order_user_name_IDNumber_tv = null;
    target.order_user_age_tv = null;
    target.order_user_sex_tv = null;
    target.times_tv = null;
    target.swipe_container = null;
    target.code_time_lv = null;
    target.comment_tv = null;
    target.is_retuen_tv = null;
    target.bottom_payType_tv = null;
    target.bottom_money_tv = null;
    target.wait_pay_ll = null;
    target.surplus_time_tv = null;
    target.pay_money_rl = null;
    target.is_retuenFinish_ll = null;
    target.retuen_money_tv = null;
    target.retuen_money_time_tv = null;
  }
}
