/*
 * Binds the nine views of PayAccountSucceseActitity's layout to its fields, and reset nulls the
 * same nine. No click handlers are bound here; the activity registers its own back-button
 * listener.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

/**
 * Finder 找到id和定义的变量之间的关系的类
 * target 定义的变量对象
 * source 对应的Activity
 */
public class PayAccountSucceseActitity$$ViewInjector {
    /**
     * Each id must exist in the inflated layout; the quoted field name labels the error raised
     * when one is missing.
     */
    public static void inject(final ButterKnife.Finder finder, final PayAccountSucceseActitity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");

        target.back_iv = (ImageView) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");

        target.is_pay_Score = (RelativeLayout) finder.findRequiredView(source, R.id.is_pay_Score, "field 'is_pay_Score'");

        target.is_pay_car = (RelativeLayout) finder.findRequiredView(source, R.id.is_pay_car, "field 'is_pay_car'");

        target.pay_money_tv = (TextView) finder.findRequiredView(source, R.id.pay_money_tv, "field 'pay_money_tv'");

        target.pay_count_money_tv = (TextView) finder.findRequiredView(source, R.id.pay_count_money_tv, "field 'pay_count_money_tv'");

        target.pay_money_type_tv = (TextView) finder.findRequiredView(source, R.id.pay_money_type_tv, "field 'pay_money_type_tv'");

        target.carmoney_tv = (TextView) finder.findRequiredView(source, R.id.carmoney_tv, "field 'carmoney_tv'");

        target.pay_count_Score_tv = (TextView) finder.findRequiredView(source, R.id.pay_count_Score_tv, "field 'pay_count_Score_tv'");

    }

    /**
     * Clears the same fields inject sets, so a view added to one method needs adding to the other.
     */
    public static void reset(PayAccountSucceseActitity target) {

        target.title_tv = null;
        target.back_iv = null;
        target.is_pay_Score = null;
        target.is_pay_car = null;

        target.pay_money_tv = null;
        target.pay_count_money_tv = null;
        target.pay_money_type_tv = null;

        target.carmoney_tv = null;
        target.pay_count_Score_tv = null;


    }
}
