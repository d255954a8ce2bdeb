/*
 * Binds the ten view fields of the DNA exam payment activity to the views with matching ids in a
 * source, and clears them again. inject must run after the layout is set so every id can be found.
 * reset drops every reference, so the activity no longer holds those views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class PayDNAPhysialExaminationActivity$$ViewInjector {
  /**
   * Each findRequiredView call looks up one id in source, and the quoted field name is what a
   * failed lookup reports. Each result is then cast to the declared type of its field.
   */
  public static void inject(ButterKnife.Finder finder, final PayDNAPhysialExaminationActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_back_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_money_tv, "field 'pay_money_tv'");
    target.pay_money_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.PromotionName_tv, "field 'PromotionName_tv'");
    target.PromotionName_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.pay_actual_money_tv, "field 'pay_actual_money_tv'");
    target.pay_actual_money_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.car_discounts_money_tv, "field 'car_discounts_money_tv'");
    target.car_discounts_money_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.select_pay_way_rg, "field 'select_pay_way_rg'");
    target.select_pay_way_rg = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.balancepay_rbt, "field 'balancepay_rbt'");
    target.balancepay_rbt = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.integral_rbtn, "field 'integral_rbtn'");
    target.integral_rbtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv'");
    target.commit_tv = (TextView) view;
  }

  /**
   * Sets the same ten fields inject assigned back to null, so the activity stops referencing the
   * inflated views once binding is undone.
   */
  public static void reset(PayDNAPhysialExaminationActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.pay_money_tv = null;
    target.PromotionName_tv = null;
    target.pay_actual_money_tv = null;
    target.car_discounts_money_tv = null;
    target.select_pay_way_rg = null;
    target.balancepay_rbt = null;
    target.integral_rbtn = null;
    target.commit_tv = null;
  }
}
