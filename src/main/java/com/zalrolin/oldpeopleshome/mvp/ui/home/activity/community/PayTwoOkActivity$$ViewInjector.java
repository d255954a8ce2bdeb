/*
 * Binds the payment result screen's views to their fields and clears them again. inject looks up
 * each view id from the given source and casts it to the field's widget type, and reset sets the
 * same fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class PayTwoOkActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here, with the
   * quoted field description, rather than leaving a field null.
   */
  public static void inject(ButterKnife.Finder finder, final PayTwoOkActivity target, Object source) {
    target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.hos_name_tv = (TextView) finder.findRequiredView(source, R.id.hos_name_tv, "field 'hos_name_tv'");
    target.order_price_tv = (TextView) finder.findRequiredView(source, R.id.order_price_tv, "field 'order_price_tv'");
    target.actual_money_tv = (TextView) finder.findRequiredView(source, R.id.actual_money_tv, "field 'actual_money_tv'");
    target.actual_tv = (TextView) finder.findRequiredView(source, R.id.actual_tv, "field 'actual_tv'");
    target.pay_type_tv = (TextView) finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'");
    target.look_number_tv = (TextView) finder.findRequiredView(source, R.id.look_number_tv, "field 'look_number_tv'");
    target.umber_tv = (TextView) finder.findRequiredView(source, R.id.umber_tv, "field 'umber_tv'");
  }

  /**
   * Clears exactly the fields set by inject, so the activity stops holding its views.
   */
  public static void reset(PayTwoOkActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.hos_name_tv = null;
    target.order_price_tv = null;
    target.actual_money_tv = null;
    target.actual_tv = null;
    target.pay_type_tv = null;
    target.look_number_tv = null;
    target.umber_tv = null;
  }
}
