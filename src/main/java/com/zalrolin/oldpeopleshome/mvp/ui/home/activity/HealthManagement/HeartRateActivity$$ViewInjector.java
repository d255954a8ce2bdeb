/*
 * Fills HeartRateActivity's view fields from a layout source and wires its click handlers. inject
 * looks up each view through the ButterKnife Finder, and findRequiredView fails with the given
 * description if an id is missing. Clicks on before_day_tv, after_day_tv and title_back_iv are all
 * forwarded to target.onClick, wrapped in NBSActionInstrumentation enter and exit calls. reset
 * nulls the same seven fields that inject assigned.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class HeartRateActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final HeartRateActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        View view;
        // The view is held in a local so it can be cast into the field and still receive a
        // listener without a second lookup.
        view = finder.findRequiredView(source, R.id.before_day_tv, "field 'before_day_tv' and method 'onClick'");
        target.before_day_tv = (TextView) view;
        // Each listener brackets the forwarded call between onClickEventEnter and
        // onClickEventExit, so the activity's own onClick runs inside that pair.
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.after_day_tv, "field 'after_day_tv' and method 'onClick'");
        target.after_day_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
        target.heart_tv = (TextView) finder.findRequiredView(source, R.id.heart_tv, "field 'heart_tv'");
        target.heart_ll = (LinearLayout) finder.findRequiredView(source, R.id.heart_ll, "field 'heart_ll'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        // title_back_iv gets only a listener and no field, so reset has nothing to clear for it.
        finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Only the field references are cleared here; the listeners set in inject stay attached to the
     * views.
     */
    public static void reset(HeartRateActivity target) {
        target.title_tv = null;
        target.before_day_tv = null;
        target.after_day_tv = null;
        target.time_tv = null;
        target.heart_tv = null;
        target.heart_ll = null;
        target.mRecyclerView = null;
    }
}
