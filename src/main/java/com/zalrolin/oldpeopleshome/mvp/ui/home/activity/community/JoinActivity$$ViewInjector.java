/*
 * Binds JoinActivity's title text, back icon, refresh layout and list to their fields by id from
 * source, and fails at once if a required id is missing. reset sets the same four fields back to
 * null. No click listener is attached here; the activity attaches its own.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class JoinActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.JoinActivity target, Object source) {
    target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_back_iv = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.recyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.JoinActivity target) {
    target.title_tv = null;
    target.title_back_iv = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
