/*
 * Binds the activity's ViewPager field from its layout on inject and clears it on reset. inject
 * fails when the home_ViewPager view is missing.
 */
package com.zalrolin.oldpeopleshome.mvp.main;

import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class MainTowActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MainTowActivity target, Object source) {
        target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.home_ViewPager, "field 'mViewPager'");
    }

    public static void reset(MainTowActivity target) {
        target.mViewPager = null;
    }
}
