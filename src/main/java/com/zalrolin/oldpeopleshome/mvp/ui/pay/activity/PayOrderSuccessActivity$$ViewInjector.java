/*
 * Binds the views of PayOrderSuccessActivity's layout to its fields by resource id, and can clear
 * them again. inject looks up each of the 22 ids in source through the ButterKnife Finder, casts
 * each result to the field's widget type and stores it on target. reset sets the same 22 fields
 * back to null. inject must run after the layout is inflated, and the fields must stay
 * package-visible so this class, in the same package, can assign them.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class PayOrderSuccessActivity$$ViewInjector {
  /**
   * Runs once per inflated layout; for an activity, source is the activity itself.
   * findRequiredView fails with an error naming the quoted field when an id is absent, and each
   * cast fails if the found view has another type. Renaming or retyping a view in the layout
   * therefore needs matching changes here and in the activity's field.
   */
  public static void inject(ButterKnife.Finder finder, final PayOrderSuccessActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.back_iv = (ImageView) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
    target.room_type_tv = (TextView) finder.findRequiredView(source, R.id.room_type_tv, "field 'room_type_tv'");
    target.room_person_tv = (TextView) finder.findRequiredView(source, R.id.room_person_tv, "field 'room_person_tv'");
    target.see_order_info_rl = (RelativeLayout) finder.findRequiredView(source, R.id.see_order_info_rl, "field 'see_order_info_rl'");
    target.pay_type_tv = (TextView) finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'");
    target.room_day_tv = (TextView) finder.findRequiredView(source, R.id.room_day_tv, "field 'room_day_tv'");
    target.pay_room_money_tv = (TextView) finder.findRequiredView(source, R.id.pay_room_money_tv, "field 'pay_room_money_tv'");
    target.order_price_tv = (TextView) finder.findRequiredView(source, R.id.order_price_tv, "field 'order_price_tv'");
    target.hos_name_tv = (TextView) finder.findRequiredView(source, R.id.hos_name_tv, "field 'hos_name_tv'");
    target.old_home_ll = (RelativeLayout) finder.findRequiredView(source, R.id.old_home_ll, "field 'old_home_ll'");
    target.servise_ll = (RelativeLayout) finder.findRequiredView(source, R.id.servise_ll, "field 'servise_ll'");
    target.servise_name_tv = (TextView) finder.findRequiredView(source, R.id.servise_name_tv, "field 'servise_name_tv'");
    target.servise_times_tv = (TextView) finder.findRequiredView(source, R.id.servise_times_tv, "field 'servise_times_tv'");
    target.pay_servise_money_tv = (TextView) finder.findRequiredView(source, R.id.pay_servise_money_tv, "field 'pay_servise_money_tv'");
    target.actual_money_tv = (TextView) finder.findRequiredView(source, R.id.actual_money_tv, "field 'actual_money_tv'");
    target.is_oldHome_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_oldHome_ll, "field 'is_oldHome_ll'");
    target.is_show_notice_tv = (TextView) finder.findRequiredView(source, R.id.is_show_notice_tv, "field 'is_show_notice_tv'");
    target.VIP_card_money_tv = (TextView) finder.findRequiredView(source, R.id.VIP_card_money_tv, "field 'VIP_card_money_tv'");
    target.back_home_tv = (TextView) finder.findRequiredView(source, R.id.back_home_tv, "field 'back_home_tv'");
    target.card_rl = (RelativeLayout) finder.findRequiredView(source, R.id.card_rl, "field 'card_rl'");
    target.isHaveServiseOrder_tv = (TextView) finder.findRequiredView(source, R.id.isHaveServiseOrder_tv, "field 'isHaveServiseOrder_tv'");
  }

  /**
   * Drops every reference inject set, so the target no longer holds the views. Any read of these
   * fields before the next inject sees null.
   */
  public static void reset(PayOrderSuccessActivity target) {
    target.title_tv = null;
    target.back_iv = null;
    target.room_type_tv = null;
    target.room_person_tv = null;
    target.see_order_info_rl = null;
    target.pay_type_tv = null;
    target.room_day_tv = null;
    target.pay_room_money_tv = null;
    target.order_price_tv = null;
    target.hos_name_tv = null;
    target.old_home_ll = null;
    target.servise_ll = null;
    target.servise_name_tv = null;
    target.servise_times_tv = null;
    target.pay_servise_money_tv = null;
    target.actual_money_tv = null;
    target.is_oldHome_ll = null;
    target.is_show_notice_tv = null;
    target.VIP_card_money_tv = null;
    target.back_home_tv = null;
    target.card_rl = null;
    target.isHaveServiseOrder_tv = null;
  }
}
