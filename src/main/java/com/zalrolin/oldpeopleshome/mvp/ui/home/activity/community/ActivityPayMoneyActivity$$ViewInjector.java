/*
 * Binds and clears the view fields of the payment screen. inject looks up each required view in
 * the source by its resource id and casts it to the field's widget type. reset sets the same nine
 * fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class ActivityPayMoneyActivity$$ViewInjector {
    /**
     * Only assigns null, so it can run on a target whether or not inject ran before. Afterwards
     * any use of these fields fails until inject runs again.
     */
    public static void reset(ActivityPayMoneyActivity target) {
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

    /**
     * Each lookup hands the finder a quoted field description for its error message. It expects
     * every id to exist in the inflated layout, and each cast must match the widget type there.
     */
    public static void inject(ButterKnife.Finder finder, final ActivityPayMoneyActivity target, Object source) {
        target.title_back_iv = ((ImageView) finder.findRequiredView(source,R.id.title_back_iv, "field 'title_back_iv'"));
        target.title_tv = ((TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"));
        target.pay_money_tv = ((TextView) finder.findRequiredView(source, R.id.pay_money_tv, "field 'pay_money_tv'"));
        target.select_pay_way_rg = ((RadioGroup) finder.findRequiredView(source, R.id.select_pay_way_rg, "field 'select_pay_way_rg'"));
        target.balancepay_rbt = ((RadioButton) finder.findRequiredView(source, R.id.balancepay_rbt, "field 'balancepay_rbt'"));
        target.integral_rbtn = ((RadioButton) finder.findRequiredView(source, R.id.integral_rbtn, "field 'integral_rbtn'"));
        target.commit_tv = ((TextView) finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv'"));
        target.pay_discount_tv = ((TextView) finder.findRequiredView(source, R.id.pay_discount_tv, "field 'pay_discount_tv'"));
        target.pay_tv = ((TextView) finder.findRequiredView(source, R.id.pay_tv, "field 'pay_tv'"));
    }
}
