/*
 * Wires the views of a SelectHouseActivity to its fields and routes its buttons to the activity's
 * click handler. inject looks up eleven views by resource id and stores them in the target's
 * fields, then gives seven clickable views a listener that forwards each click to target.onClick
 * wrapped in NBS click instrumentation. reset clears the same eleven fields so the target stops
 * holding the view tree. inject must run before anything reads those fields; the activity calls it
 * through ButterKnife.inject right after setContentView.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MarqueeView1;

public class SelectHouseActivity$$ViewInjector {
    /**
     * source is the object the finder searches, here the activity itself. Each findRequiredView
     * call fails inside the finder when the id is absent, and the quoted text names the field or
     * method in that failure. The target parameter is final because the anonymous listeners below
     * capture it.
     */
    public static void inject(ButterKnife.Finder finder, final SelectHouseActivity target, Object source) {
        View view;
        // The same local view is reused for every lookup; each cast must match the field's
        // declared type or inject throws a ClassCastException.
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.marqueeview, "field 'marqueeView'");
        target.marqueeView = (MarqueeView1) view;
        view = finder.findRequiredView(source, R.id.discount_tv, "field 'discount_tv'");
        target.discount_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.check_in_week_tv, "field 'check_in_week_tv'");
        target.check_in_week_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.check_out_week_tv, "field 'check_out_week_tv'");
        target.check_out_week_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.check_out_date_tv, "field 'check_out_date_tv'");
        target.check_out_date_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.check_in_date_tv, "field 'check_in_date_tv'");
        target.check_in_date_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.count_day_tv, "field 'count_day_tv'");
        target.count_day_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.mlistview, "field 'mListView'");
        target.mListView = (ListView) view;
        view = finder.findRequiredView(source, R.id.Price_lower_tv, "field 'Price_lower_tv'");
        target.Price_lower_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.countServise_tv, "field 'countServise_tv'");
        target.countServise_tv = (TextView) view;
        // From here on the looked-up views are not stored in fields; each one only gets a
        // listener, so reset has nothing to clear for them.
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
        // Enter and exit bracket the forwarded call so the NBS agent can time the click. The
        // activity's onClick also opens its own enter/exit pair, so each tap produces two nested
        // pairs.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.select_check_in_ll, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.select_check_out_ll, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.to_orderDetail_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.call_phone_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.reservations_visit_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.custom_tv, "method 'onClick'");
        view.setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Only the eleven field references are nulled; the click listeners stay on their views and
     * still hold the target until the views themselves are dropped.
     */
    public static void reset(SelectHouseActivity target) {
        target.title_tv = null;
        target.marqueeView = null;
        target.discount_tv = null;
        target.check_in_week_tv = null;
        target.check_out_week_tv = null;
        target.check_out_date_tv = null;
        target.check_in_date_tv = null;
        target.count_day_tv = null;
        target.mListView = null;
        target.Price_lower_tv = null;
        target.countServise_tv = null;
    }
}
