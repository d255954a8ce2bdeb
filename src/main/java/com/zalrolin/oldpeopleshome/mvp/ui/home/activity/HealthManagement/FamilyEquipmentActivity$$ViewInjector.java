/*
 * Binds the views of the family equipment screen into FamilyEquipmentActivity and wires its back
 * icon. inject looks up the title text and the list by id through findRequiredView, which fails
 * when an id is missing from the inflated layout. The back icon's clicks are forwarded to the
 * target's onClick(View), bracketed by NBS enter and exit calls. reset nulls the two bound fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class FamilyEquipmentActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.FamilyEquipmentActivity target, Object source) {
        target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        // The back icon is not kept in a field, so its only binding is this listener. The enter
        // and exit calls must surround the forwarded call so the click is timed as one event.
        finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            android.view.View p0
                    ) {
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();

                    }
                });
    }

    /**
     * Only the fields are cleared. The back icon's listener stays on the view and still holds the
     * target.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.FamilyEquipmentActivity target) {
        target.title_tv = null;
        target.mRecyclerView = null;
    }
}
