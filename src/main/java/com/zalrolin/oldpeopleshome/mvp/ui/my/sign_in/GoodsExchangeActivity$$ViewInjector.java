/*
 * Binds the exchange screen's views and click handlers onto a GoodsExchangeActivity, and clears
 * those view fields again. inject looks up each view by id in source; reset nulls the same four
 * fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class GoodsExchangeActivity$$ViewInjector {
    /**
     * Each findRequiredView call looks up a view by id, and the quoted text names the field or
     * method in the error ButterKnife raises if that view is absent.
     */
    public static void inject(final ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.GoodsExchangeActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        // The field name and the layout id differ here: ginkgo_count_tv is bound to the view with
        // id ginkgo_count_tv2.
        target.ginkgo_count_tv = (TextView) finder.findRequiredView(source, R.id.ginkgo_count_tv2, "field 'ginkgo_count_tv'");
        // Both the back and notice_tv views go to the same target.onClick(View), which tells them
        // apart by id. Each call is wrapped in the NBS enter and exit calls.
        finder.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, R.id.notice_tv, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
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
     * Only the four view fields are cleared. The click listeners set in inject stay on their
     * views.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.GoodsExchangeActivity target) {
        target.title_tv = null;
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.ginkgo_count_tv = null;
    }
}
