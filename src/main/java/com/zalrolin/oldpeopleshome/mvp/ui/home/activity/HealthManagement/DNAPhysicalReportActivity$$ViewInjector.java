/*
 * Binds the views of DNAPhysicalReportActivity's layout to its fields and forwards back_img taps
 * to its onClick(View), with tracing calls around the forward. There is no separate count label
 * here; the count is written into title_tv.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class DNAPhysicalReportActivity$$ViewInjector {
    /**
     * inject needs the content view already set, since each findRequiredView fails when its id is
     * missing from source.
     */
    public static void inject(ButterKnife.Finder finder, final DNAPhysicalReportActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.no_seachData_ll = (LinearLayout) finder.findRequiredView(source, R.id.no_seachData_ll, "field 'no_seachData_ll'");
        finder.findRequiredView(source, R.id.back_img, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                }
        );
    }

    /**
     * Clears the four view fields only; the back_img listener remains on its view.
     */
    public static void reset(DNAPhysicalReportActivity target) {
        target.title_tv = null;
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.no_seachData_ll = null;
    }
}
