/*
 * Binds FamilyCircleActivity's layout to its fields and click handler. inject looks up the title
 * bar and the list by id and stores them on the target. It routes taps on the back and right-icon
 * views to target.onClick(View). reset clears only the two stored view fields; the click listeners
 * stay attached to their views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class FamilyCircleActivity$$ViewInjector {
    /**
     * findRequiredView takes the error text naming the field or method, so a missing id fails at
     * bind time rather than later as a null field.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.FamilyCircleActivity target, Object source) {
        target.title_rl = (RelativeLayout) finder.findRequiredView(source, R.id.title_rl, "field 'title_rl'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        finder.findRequiredView(source, R.id.back_rl, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        // The enter and exit calls bracket the real handler so the instrumentation
                        // can time each tap; exit runs only if target.onClick returns normally.
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, R.id.right_iv, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Call this after inject, once the views are no longer wanted, so the activity stops holding
     * them.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.FamilyCircleActivity target) {
        target.title_rl = null;
        target.mRecyclerView = null;
    }
}
