/*
 * Fills the five view fields of MyForumPostsActivity by resource id and clears them again. inject
 * looks each id up through the finder's findRequiredView, which throws with the quoted field name
 * if that view is missing, so the layout must contain all five ids. reset nulls the same five
 * fields so the activity no longer holds those views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class MyForumPostsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MyForumPostsActivity target, Object source) {
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.null_tv = (TextView) finder.findRequiredView(source, R.id.null_tv, "field 'null_tv'");
  }

  public static void reset(MyForumPostsActivity target) {
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.title_back_iv = null;
    target.title_tv = null;
    target.null_tv = null;
  }
}
