/*
 * Binds the six @InjectView fields of NurseCourseDetailsActivity to their views by resource id,
 * casting each one, and sets them back to null in reset. ButterKnife.inject(this) in initViews
 * leads here, so setContentView must have run before it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class NurseCourseDetailsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NurseCourseDetailsActivity target, Object source) {
    // findRequiredView throws, naming the quoted field, when the id is not in the inflated layout.
    target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.collect_tv = (TextView) finder.findRequiredView(source, R.id.collect_tv, "field 'collect_tv'");
    target.share_tv = (TextView) finder.findRequiredView(source, R.id.share_tv, "field 'share_tv'");
  }

  /**
   * Clears the same six fields, so the activity no longer holds references to its views.
   */
  public static void reset(NurseCourseDetailsActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
    target.collect_tv = null;
    target.share_tv = null;
  }
}
