/*
 * Binds the activity's title text, tab strip and pager fields to their layout views, and routes
 * clicks on the back image to the activity's onClick(View). inject must run after the layout is
 * set, because each required lookup fails when its id is missing. reset clears the three fields
 * again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class ChildTypeCircleActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ChildTypeCircleActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.toolbar_tab = (TabLayout) finder.findRequiredView(source, R.id.tabLayout, "field 'toolbar_tab'");
        target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'mViewPager'");
        View view;
        view = finder.findRequiredView(source, R.id.back_image, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(
                    android.view.View p0
            ) {
                // The enter and exit hooks bracket the delegated call, so the exit hook runs only
                // if target.onClick returns normally.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Only the field references are dropped; the click listener set on the back image stays
     * attached.
     */
    public static void reset(ChildTypeCircleActivity target) {
        target.title_tv = null;
        target.toolbar_tab = null;
        target.mViewPager = null;
    }
}
