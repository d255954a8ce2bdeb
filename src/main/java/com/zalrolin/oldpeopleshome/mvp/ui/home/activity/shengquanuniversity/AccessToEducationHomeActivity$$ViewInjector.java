/*
 * Binds AccessToEducationHomeActivity's view fields and click handling to its inflated layout.
 * inject looks up five views by resource id, casts each to its field's type and stores it on the
 * target. It then hooks the return and customer-service views so each click goes to the target's
 * onClick(View) between the instrumentation enter and exit calls. reset clears the same five
 * fields afterwards.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class AccessToEducationHomeActivity$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, which fails with the quoted description when the id is
     * absent from source, so each id must exist in the layout. The target's fields cannot be
     * private because this class writes them directly.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.AccessToEducationHomeActivity target, Object source) {
        target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.mBanner = (com.youth.banner.Banner) finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'");
        target.no_banner_iv = (android.widget.ImageView) finder.findRequiredView(source, R.id.no_banner_iv, "field 'no_banner_iv'");
        target.pointsLinearLayout = (android.widget.LinearLayout) finder.findRequiredView(source, R.id.pointsLinearLayout, "field 'pointsLinearLayout'");
        target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        View view;
        // These two views get no field on the target; they are looked up only to attach click
        // listeners.
        view = finder.findRequiredView(source, R.id.iv_return, "method 'onClick'");
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.Customer_service_iv, "method 'onClick'");
        view.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(android.view.View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Only the five fields are nulled; the click listeners set in inject stay on their views.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.AccessToEducationHomeActivity target) {
        target.title_tv = null;
        target.mBanner = null;
        target.no_banner_iv = null;
        target.pointsLinearLayout = null;
        target.mRecyclerView = null;
    }
}
