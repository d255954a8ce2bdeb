/*
 * Binds InquiryPayActivity's nine view fields to the views found by resource id in the given
 * source, and clears them again. inject must run before the activity reads any of these fields,
 * and reset drops the references.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

/**
 * Injector for com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.InquiryPayActivity
 **/
public class InquiryPayActivity$$ViewInjector {

  /**
   * ButterKnife's findRequiredView throws when the id is absent from source, and the quoted field
   * name goes into that error message. Each cast fails with ClassCastException if the layout puts
   * a different widget kind under that id.
   */
  public static void inject (final butterknife.ButterKnife.Finder finder,  final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.InquiryPayActivity target, Object source) { 
    View view;
    view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.title_back_iv, "field 'title_back_iv'");
    target.title_back_iv = (ImageView) view;
    view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.pay_money_tv, "field 'pay_money_tv'");
    target.pay_money_tv = (TextView) view;
    view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.select_pay_way_rg, "field 'select_pay_way_rg'");
    target.select_pay_way_rg = (RadioGroup) view;
    view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.balancepay_rbt, "field 'balancepay_rbt'");
    target.balancepay_rbt = (RadioButton) view;
    view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.integral_rbtn, "field 'integral_rbtn'");
    target.integral_rbtn = (RadioButton) view;
    view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.commit_tv, "field 'commit_tv'");
    target.commit_tv = (TextView) view;
    view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.pay_discount_tv, "field 'pay_discount_tv'");
    target.pay_discount_tv = (TextView) view;
    view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.pay_tv, "field 'pay_tv'");
    target.pay_tv = (TextView) view;
  }

  /**
   * After this, every bound field is null, so any later use of these views throws
   * NullPointerException until inject runs again.
   */
  public static void reset (com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.InquiryPayActivity target) { 
    target.title_back_iv = null;
    target.title_tv = null;
    target.pay_money_tv = null;
    target.select_pay_way_rg = null;
    target.balancepay_rbt = null;
    target.integral_rbtn = null;
    target.commit_tv = null;
    target.pay_discount_tv = null;
    target.pay_tv = null;
  }

}
