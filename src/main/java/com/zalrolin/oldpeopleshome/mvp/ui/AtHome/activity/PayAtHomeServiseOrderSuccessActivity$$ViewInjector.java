/*
 * Binds six TextViews of PayAtHomeServiseOrderSuccessActivity. It also attaches click listeners to
 * back_ll, see_order_info_rl and back_home_tv, and all three forward to the same target.onClick,
 * which tells them apart by view id. Each forwarded click sits between instrumentation enter and
 * exit calls. reset sets only the six text fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class PayAtHomeServiseOrderSuccessActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final PayAtHomeServiseOrderSuccessActivity target, Object source) {
        // view is reused for each clickable id, because those views are needed only long enough to
        // attach a listener.
        View view;
        // findRequiredView fails with the quoted description when an id is missing, so the layout
        // must contain every id named in inject.
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.order_price_tv = (TextView) finder.findRequiredView(source, R.id.order_price_tv, "field 'order_price_tv'");
        target.actual_money_tv = (TextView) finder.findRequiredView(source, R.id.actual_money_tv, "field 'actual_money_tv'");
        target.pay_type_tv = (TextView) finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'");
        target.VIP_card_money_tv = (TextView) finder.findRequiredView(source, R.id.VIP_card_money_tv, "field 'VIP_card_money_tv'");
        view = finder.findRequiredView(source, R.id.back_ll, "method 'onClick'");
        // target is final so the anonymous listener can capture it; each click then reaches
        // target.onClick(View).
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.see_order_info_rl, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
        view = finder.findRequiredView(source, R.id.back_home_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
    }

    /**
     * Only the text fields are cleared; the click listeners stay attached to their views.
     */
    public static void reset(PayAtHomeServiseOrderSuccessActivity target) {
        target.title_tv = null;
        target.name_tv = null;
        target.order_price_tv = null;
        target.actual_money_tv = null;
        target.pay_type_tv = null;
        target.VIP_card_money_tv = null;
    }
}
