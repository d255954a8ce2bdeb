/*
 * Binds the payment screen's fifteen view fields to views found by resource id, and releases them
 * again. inject asks the finder for each view in the source and casts it to the field's declared
 * widget type, while reset sets the same fields back to null so the activity no longer holds those
 * views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class PayVipCarActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a missing id fails at once, with the quoted field
   * description naming the field. Each cast assumes the view with that id in the layout is the
   * matching widget class, so changing a widget's type in the layout breaks here with a
   * ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.PayVipCarActivity target, Object source) {
    // The back arrow is read into a plain View first and then cast, which has the same effect as
    // the single-line form used for the other fields.
    android.view.View view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_back_iv = (android.widget.ImageView) view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.pay_money_tv = (TextView) finder.findRequiredView(source, R.id.pay_money_tv, "field 'pay_money_tv'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.PromotionName_tv = (TextView) finder.findRequiredView(source, R.id.PromotionName_tv, "field 'PromotionName_tv'");
    target.select_pay_way_rg = (RadioGroup) finder.findRequiredView(source, R.id.select_pay_way_rg, "field 'select_pay_way_rg'");
    target.balancepay_rbt = (RadioButton) finder.findRequiredView(source, R.id.balancepay_rbt, "field 'balancepay_rbt'");
    target.integral_rbtn = (RadioButton) finder.findRequiredView(source, R.id.integral_rbtn, "field 'integral_rbtn'");
    target.commit_tv = (TextView) finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv'");
    target.pay_actual_money_tv = (TextView) finder.findRequiredView(source, R.id.pay_actual_money_tv, "field 'pay_actual_money_tv'");
    target.car_discounts_money_tv = (TextView) finder.findRequiredView(source, R.id.car_discounts_money_tv, "field 'car_discounts_money_tv'");
    target.Validity_day_tv = (TextView) finder.findRequiredView(source, R.id.Validity_day_tv, "field 'Validity_day_tv'");
    target.phone_tv = (TextView) finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.useName_tv = (TextView) finder.findRequiredView(source, R.id.useName_tv, "field 'useName_tv'");
    target.Card_desc_tv = (TextView) finder.findRequiredView(source, R.id.Card_desc_tv, "field 'Card_desc_tv'");
  }

  /**
   * Must mirror inject field for field: a field added there without a matching null here keeps its
   * view referenced after reset.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity.PayVipCarActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.pay_money_tv = null;
    target.name_tv = null;
    target.PromotionName_tv = null;
    target.select_pay_way_rg = null;
    target.balancepay_rbt = null;
    target.integral_rbtn = null;
    target.commit_tv = null;
    target.pay_actual_money_tv = null;
    target.car_discounts_money_tv = null;
    target.Validity_day_tv = null;
    target.phone_tv = null;
    target.useName_tv = null;
    target.Card_desc_tv = null;
  }
}
