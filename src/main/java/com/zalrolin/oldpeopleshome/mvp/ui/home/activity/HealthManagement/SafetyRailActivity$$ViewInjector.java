/*
 * Binds SafetyRailActivity's annotated views and click handlers to a laid-out view tree. inject
 * looks up five views by resource id and stores them in the activity's fields. It then attaches a
 * listener to each of five clickable views, and every listener forwards to the activity's
 * onClick(View). reset clears the stored fields again. inject has to run after the activity's
 * content view is set, because every lookup goes through the source it is given.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import butterknife.ButterKnife;

public class SafetyRailActivity$$ViewInjector {
    /**
     * If an id is absent from the layout, findRequiredView throws an exception naming the quoted
     * field or method, so inject stops at the first missing one of these ten ids. target is final
     * so that the anonymous listeners can call back into it.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.SafetyRailActivity target, Object source) {
        // The field named headImg_civ_title is filled from the view with id headImg_civ. The
        // activity's separate headImg_civ field is not touched here; it is set later from the map
        // marker layout.
        target.headImg_civ_title = (com.zalrolin.oldpeopleshome.view.CircleImageView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.headImg_civ, "field 'headImg_civ_title'");
        target.name_tv = (android.widget.TextView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.name_tv, "field 'name_tv'");
        target.mMapView = (com.baidu.mapapi.map.MapView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.mMapView, "field 'mMapView'");
        target.address_city_tv = (android.widget.TextView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.address_city_tv, "field 'address_city_tv'");
        target.time_tv = (android.widget.TextView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.time_tv, "field 'time_tv'");
        // Each listener places the forwarded call between the NBSActionInstrumentation enter and
        // exit hooks. There is no finally block, so the exit hook runs only when target.onClick
        // returns normally.
        finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.iv_back, "method 'onClick'").setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0) {
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.location_address_tv, "method 'onClick'").setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0) {
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.Refresh_location_tv, "method 'onClick'").setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0) {
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.set_SetSafetyRail_tv, "method 'onClick'").setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0) {
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.ring_tv, "method 'onClick'").setOnClickListener(
                new android.view.View.OnClickListener() {
                    @Override public void onClick(
                            android.view.View p0) {
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Clears only the five view fields. The click listeners set by inject stay on their views and
     * still reference the target.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.SafetyRailActivity target) {
        target.headImg_civ_title = null;
        target.name_tv = null;
        target.mMapView = null;
        target.address_city_tv = null;
        target.time_tv = null;
    }
}
