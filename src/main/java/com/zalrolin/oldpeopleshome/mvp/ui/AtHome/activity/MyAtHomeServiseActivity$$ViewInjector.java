/*
 * Sets MyAtHomeServiseActivity's title_tv and mRecyclerView from the inflated layout and sends
 * clicks on back_ll to the activity's onClick, with instrumentation enter and exit calls around
 * each click. inject must run after the layout is in source, because findRequiredView looks every
 * view up there by id. reset clears only the two view fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class MyAtHomeServiseActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MyAtHomeServiseActivity target, Object source) {
        View view;
        // findRequiredView fails with the quoted description if the id is not in source, so the
        // layout must contain title_tv, mRecyclerView and back_ll.
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.back_ll, "method 'onClick'");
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

    public static void reset(MyAtHomeServiseActivity target) {
        target.title_tv = null;
        target.mRecyclerView = null;
    }
}
