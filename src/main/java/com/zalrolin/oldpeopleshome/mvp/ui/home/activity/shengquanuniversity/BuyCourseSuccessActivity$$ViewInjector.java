/*
 * Binds BuyCourseSuccessActivity's four text fields and its two clickable views to the inflated
 * layout. inject stores the found views on the target and routes clicks on the return and
 * look-number views to the target's onClick(View), wrapped in instrumentation enter and exit
 * calls. reset nulls the four fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class BuyCourseSuccessActivity$$ViewInjector {
    /**
     * Each id must be present in source, or findRequiredView fails with the quoted description.
     * The fields are written directly from this class, so they cannot be private.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.BuyCourseSuccessActivity target, Object source) {
        target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.pay_type_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'");
        target.name_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.actual_money_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.actual_money_tv, "field 'actual_money_tv'");
        View view;
        view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // look_number_tv gets a listener but no field on the target.
        view = finder.findRequiredView(source, R.id.look_number_tv, "method 'onClick'");
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * The click listeners attached in inject are left in place; only the fields are cleared.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.BuyCourseSuccessActivity target) {
        target.title_tv = null;
        target.pay_type_tv = null;
        target.name_tv = null;
        target.actual_money_tv = null;
    }
}
