/*
 * Binds the four view fields of the community screen to views looked up by id in source, and sets
 * the same fields back to null in reset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ZalroLinCommunityActivity$$ViewInjector {
  /**
   * Each lookup is required, so a layout missing any of these ids fails here; the layout must
   * already be set before this runs, and the string names the field in the error.
   */
  public static void inject(ButterKnife.Finder finder, final ZalroLinCommunityActivity target, Object source) {
    target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulling the fields drops this object's references to the views once the screen no longer needs
   * them.
   */
  public static void reset(ZalroLinCommunityActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
