/*
 * Binds the payment-summary screen's views to PayDNAPhysialExaminationSucceeActivity's fields. It
 * also routes clicks on the back icon, the order-info row and the back-home text to the activity's
 * onClick(View), wrapping each call in NBS click enter/exit calls. inject must run after the
 * layout is set, because every lookup goes through findRequiredView, which fails when an id is
 * absent. reset clears the seven field references that inject assigned.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class PayDNAPhysialExaminationSucceeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PayDNAPhysialExaminationSucceeActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        // One lookup serves both as the stored back_iv field and as the click target. That is why
        // the description string names both uses for the error raised when the view is missing.
        View view = finder.findRequiredView(source, R.id.title_back_iv, "field 'back_iv' and method 'onClick'");
        target.back_iv = (ImageView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.order_price_tv = (TextView) finder.findRequiredView(source, R.id.order_price_tv, "field 'order_price_tv'");
        target.VIP_card_money_tv = (TextView) finder.findRequiredView(source, R.id.VIP_card_money_tv, "field 'VIP_card_money_tv'");
        target.actual_money_tv = (TextView) finder.findRequiredView(source, R.id.actual_money_tv, "field 'actual_money_tv'");
        target.pay_type_tv = (TextView) finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'");
        // The order-info row and the back-home text are not kept as fields; only their listeners
        // are set. The activity tells all three clickable views apart by view id in onClick(View).
        finder.findRequiredView(source, R.id.see_order_info_rl, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, R.id.back_home_tv, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Nulls only the fields set in inject; the click listeners set there are not removed from
     * their views.
     */
    public static void reset(PayDNAPhysialExaminationSucceeActivity target) {
        target.title_tv = null;
        target.back_iv = null;
        target.name_tv = null;
        target.order_price_tv = null;
        target.VIP_card_money_tv = null;
        target.actual_money_tv = null;
        target.pay_type_tv = null;
    }
}
