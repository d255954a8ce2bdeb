/*
 * Wires click handling for the loading screen's back bar and three image views to
 * HealthManagerLoadingActivity2.onClick(View). Each of the four listeners passes the clicked view
 * on unchanged, between the tracing agent's click-enter and click-exit hooks. The activity then
 * decides the action from the view id.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class HealthManagerLoadingActivity2$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.HealthManagerLoadingActivity2 target, Object source) {
        // The lookup is required: if the layout lacks title_back_ll, injection fails and the
        // message names onClick as the binding that needed it.
        finder.findRequiredView(source, R.id.title_back_ll, "method 'onClick'").setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        // Enter and exit surround the forwarded call, so the agent records the
                        // click around the activity's own handling of it.
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    }
                });
        // Same pattern for img_iv1; the activity turns this click into a start of
        // HealthManagementActivity with type 1.
        finder.findRequiredView(source, R.id.img_iv1, "method 'onClick'").setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, R.id.img_iv2, "method 'onClick'").setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, R.id.img_iv3, "method 'onClick'").setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(android.view.View p0) {
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Only listeners are bound and no fields are injected, so there is nothing to clear.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.HealthManagerLoadingActivity2 target) {
    }
}
