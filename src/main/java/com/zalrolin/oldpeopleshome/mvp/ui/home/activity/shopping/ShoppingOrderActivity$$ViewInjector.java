/*
 * Binds the views of ShoppingOrderActivity's layout to the activity's package-private fields and
 * wires its click handling. inject looks up each id in source through the ButterKnife finder,
 * casts the view to the field's type and assigns it. Six of the views also get a listener that
 * forwards every click to target.onClick(View), wrapped in NBSActionInstrumentation enter and exit
 * calls. reset nulls the view fields again. inject has to run after the layout is set, because
 * every lookup is required.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyListView;

/**
 * ButterKnife.inject(this) in the activity finds this class by the target's name plus the
 * $$ViewInjector suffix, so the class name has to match the activity's name exactly.
 */
public class ShoppingOrderActivity$$ViewInjector {

    /**
     * source is the object the finder searches, here the activity itself. target is final because
     * the anonymous listeners below capture it. Each findRequiredView call fails with its
     * description text when the id is absent from the layout, so a missing id stops binding at
     * that point and every later field stays unset.
     */
    public static void inject(ButterKnife.Finder finder, final ShoppingOrderActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.right_tv = (TextView) finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.goodsList_lv = (MyListView) finder.findRequiredView(source, R.id.goodsList_lv, "field 'goodsList_lv'");
    // One lookup serves both the field and the click binding, which is why the description names
    // both. The uncast View is kept so that the listener can be attached after the field
    // assignment.
    View view = finder.findRequiredView(source, R.id.to_logistics_rl, "field 'to_logistics_rl' and method 'onClick'");
    target.to_logistics_rl = (RelativeLayout) view;
    
    // The listener passes itself as the second argument to onClickEventEnter, and the exit call
    // comes after target.onClick, so the pair brackets the activity's handling. The same pattern
    // repeats for every clickable view below.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.consignee_tv = (TextView) finder.findRequiredView(source, R.id.consignee_tv, "field 'consignee_tv'");
    target.phone_tv = (TextView) finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.address_info_tv = (TextView) finder.findRequiredView(source, R.id.address_info_tv, "field 'address_info_tv'");
    target.wait_shipments_ll = (LinearLayout) finder.findRequiredView(source, R.id.wait_shipments_ll, "field 'wait_shipments_ll'");
    target.already_shipments_ll = (LinearLayout) finder.findRequiredView(source, R.id.already_shipments_ll, "field 'already_shipments_ll'");
    target.already_name_tv = (TextView) finder.findRequiredView(source, R.id.already_name_tv, "field 'already_name_tv'");
    target.already_phone_tv = (TextView) finder.findRequiredView(source, R.id.already_phone_tv, "field 'already_phone_tv'");
    target.already_addressInfo_tv = (TextView) finder.findRequiredView(source, R.id.already_addressInfo_tv, "field 'already_addressInfo_tv'");
    target.order_sn_tv = (TextView) finder.findRequiredView(source, R.id.order_sn_tv, "field 'order_sn_tv'");
    target.created_time_tv = (TextView) finder.findRequiredView(source, R.id.created_time_tv, "field 'created_time_tv'");
    target.total_amount_tv = (TextView) finder.findRequiredView(source, R.id.total_amount_tv, "field 'total_amount_tv'");
    target.goods_amount_tv = (TextView) finder.findRequiredView(source, R.id.goods_amount_tv, "field 'goods_amount_tv'");
    target.postage_tv = (TextView) finder.findRequiredView(source, R.id.postage_tv, "field 'postage_tv'");
    // Clicks on bottom_right_tv reach the activity's switch on the order status.
    View view1 = finder.findRequiredView(source, R.id.bottom_right_tv, "field 'bottom_right_tv' and method 'onClick'");
    target.bottom_right_tv = (TextView) view1;
    
    view1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.logistics_content_tv = (TextView) finder.findRequiredView(source, R.id.logistics_content_tv, "field 'logistics_content_tv'");
    target.logistics_time_tv = (TextView) finder.findRequiredView(source, R.id.logistics_time_tv, "field 'logistics_time_tv'");
    target.merchant_name_tv = (TextView) finder.findRequiredView(source, R.id.merchant_name_tv, "field 'merchant_name_tv'");
    target.tv_delivery_method = (TextView) finder.findRequiredView(source, R.id.tv_delivery_method, "field 'tv_delivery_method'");
    target.tv_peisong = (TextView) finder.findRequiredView(source, R.id.tv_peisong, "field 'tv_peisong'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.order_status_tv = (TextView) finder.findRequiredView(source, R.id.order_status_tv, "field 'order_status_tv'");
    View view2 = finder.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onClick'");
    target.cancel_tv = (TextView) view2;
    
    view2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.status_tv = (TextView) finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
    target.is_have_defult_address_ll = (RelativeLayout) finder.findRequiredView(source, R.id.is_have_defult_address_ll, "field 'is_have_defult_address_ll'");
    View view3 = finder.findRequiredView(source, R.id.chat_mMerchant_ll, "field 'chat_mMerchant_ll' and method 'onClick'");
    target.chat_mMerchant_ll = (LinearLayout) view3;
    
    view3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.order_total_money_tv = (TextView) finder.findRequiredView(source, R.id.order_total_money_tv, "field 'order_total_money_tv'");
    target.coupon_money_tv = (TextView) finder.findRequiredView(source, R.id.coupon_money_tv, "field 'coupon_money_tv'");
    target.actual_money_tv = (TextView) finder.findRequiredView(source, R.id.actual_money_tv, "field 'actual_money_tv'");
    target.pay_type_tv = (TextView) finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'");
    // back_rl and call_phone_ll are looked up only to attach listeners. They have no field, so
    // reset has nothing to clear for them.
    View view4 = finder.findRequiredView(source, R.id.back_rl, "method 'onClick'");
    view4.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    View view5 = finder.findRequiredView(source, R.id.call_phone_ll, "method 'onClick'");
    view5.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        target.onClick(v);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Sets every bound field to null so the activity no longer holds the views. The click listeners
   * stay attached to the views themselves.
   */
  public static void reset(ShoppingOrderActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.goodsList_lv = null;
    target.to_logistics_rl = null;
    target.consignee_tv = null;
    target.phone_tv = null;
    target.address_info_tv = null;
    target.wait_shipments_ll = null;
    target.already_shipments_ll = null;
    target.already_name_tv = null;
    target.already_phone_tv = null;
    target.already_addressInfo_tv = null;
    target.order_sn_tv = null;
    target.created_time_tv = null;
    target.total_amount_tv = null;
    target.goods_amount_tv = null;
    target.postage_tv = null;
    target.bottom_right_tv = null;
    target.logistics_content_tv = null;
    target.logistics_time_tv = null;
    target.merchant_name_tv = null;
    target.tv_delivery_method = null;
    target.tv_peisong = null;
    target.smartRefreshLayout = null;
    target.order_status_tv = null;
    target.cancel_tv = null;
    target.status_tv = null;
    target.is_have_defult_address_ll = null;
    target.chat_mMerchant_ll = null;
    target.order_total_money_tv = null;
    target.coupon_money_tv = null;
    target.actual_money_tv = null;
    target.pay_type_tv = null;
  }
}
