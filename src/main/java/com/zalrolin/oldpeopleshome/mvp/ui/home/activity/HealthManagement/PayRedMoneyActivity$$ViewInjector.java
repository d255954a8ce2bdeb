/*
 * Binds the seven views of PayRedMoneyActivity's layout to its fields through findRequiredView,
 * which fails if any id is missing from the layout. Unlike the success screen's injector, it
 * attaches no listeners; PayRedMoneyActivity wires its own in setListener. reset nulls the same
 * seven fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class PayRedMoneyActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PayRedMoneyActivity target, Object source) {
    target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.pay_money_tv = (TextView) finder.findRequiredView(source, R.id.pay_money_tv, "field 'pay_money_tv'");
    target.select_pay_way_rg = (RadioGroup) finder.findRequiredView(source, R.id.select_pay_way_rg, "field 'select_pay_way_rg'");
    // These two radio buttons are held as fields. The activity's checked-change handler matches
    // its button ids directly rather than through these fields.
    target.balancepay_rbt = (RadioButton) finder.findRequiredView(source, R.id.balancepay_rbt, "field 'balancepay_rbt'");
    target.integral_rbtn = (RadioButton) finder.findRequiredView(source, R.id.integral_rbtn, "field 'integral_rbtn'");
    target.commit_tv = (TextView) finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv'");
  }

  public static void reset(PayRedMoneyActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.pay_money_tv = null;
    target.select_pay_way_rg = null;
    target.balancepay_rbt = null;
    target.integral_rbtn = null;
    target.commit_tv = null;
  }
}
