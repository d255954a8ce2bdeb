/*
 * Binds SubscribeOrderFragment's tab strip and pager from the inflated view into its fields.
 * `reset` clears both fields again so the fragment no longer holds the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class SubscribeOrderFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SubscribeOrderFragment target, Object source) {
    target.tabs = (TabLayout) finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.viewPager = (ViewPager) finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
  }

  public static void reset(SubscribeOrderFragment target) {
    target.tabs = null;
    target.viewPager = null;
  }
}
