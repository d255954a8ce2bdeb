/*
 * Binds BuyCourseActivity's views after its layout is set. inject looks up each required view by
 * id in the source through the ButterKnife finder, casts it and stores it in the matching field.
 * It then attaches click listeners to the back icon and the commit button, and both route to the
 * activity's onClick(View). reset nulls the same nine fields, so the activity stops holding those
 * views. It does not remove the two listeners. Each listener wraps the activity's handling in the
 * NBS enter and exit calls, so the click is recorded around it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class BuyCourseActivity$$ViewInjector {
    /**
     * findRequiredView throws when an id is missing from the inflated layout, and its text names
     * the field or method in the error. Every id listed here must therefore exist in the layout,
     * and the casts assume the declared widget types match it.
     */
    public static void inject(final ButterKnife.Finder finder, final BuyCourseActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.pay_money_tv = (TextView) finder.findRequiredView(source, R.id.pay_money_tv, "field 'pay_money_tv'");
        target.PromotionName_tv = (TextView) finder.findRequiredView(source, R.id.PromotionName_tv, "field 'PromotionName_tv'");
        target.select_pay_way_rg = (RadioGroup) finder.findRequiredView(source, R.id.select_pay_way_rg, "field 'select_pay_way_rg'");
        target.balancepay_rbt = (RadioButton) finder.findRequiredView(source, R.id.balancepay_rbt, "field 'balancepay_rbt'");
        target.jifen_rbtn = (RadioButton) finder.findRequiredView(source, R.id.jifen_rbtn, "field 'jifen_rbtn'");
        target.car_discounts_money_ll = (LinearLayout) finder.findRequiredView(source, R.id.car_discounts_money_ll, "field 'car_discounts_money_ll'");
        target.car_discounts_money_tv = (TextView) finder.findRequiredView(source, R.id.car_discounts_money_tv, "field 'car_discounts_money_tv'");
        target.pay_actual_money_tv = (TextView) finder.findRequiredView(source, R.id.pay_actual_money_tv, "field 'pay_actual_money_tv'");
        View view;
        // The same local view is reused for both clickable ids. Only a listener is kept for them,
        // not a field, which is why reset has nothing to clear for these two.
        view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        // Enter runs before and exit after the target's handler, so the
                        // instrumentation brackets exactly the activity's work for this click.
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Only the field references are cleared. The views must not be used through these fields again
     * until inject runs.
     */
    public static void reset(BuyCourseActivity target) {
        target.title_tv = null;
        target.pay_money_tv = null;
        target.PromotionName_tv = null;
        target.select_pay_way_rg = null;
        target.balancepay_rbt = null;
        target.jifen_rbtn = null;
        target.car_discounts_money_ll = null;
        target.car_discounts_money_tv = null;
        target.pay_actual_money_tv = null;
    }
}
