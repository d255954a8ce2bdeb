/*
 * Binds the community fragment's title back icon, title text, refresh layout and list to their
 * layout ids through ButterKnife's finder. inject must run after the layout is inflated and before
 * those fields are used. reset clears the same four fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ZalroLinCommunityFragment$$ViewInjector {
  /**
   * Looks up each view in source by its id and casts it into the matching target field;
   * findRequiredView fails with the quoted field name when an id is absent.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinCommunityFragment target, Object source) {
    target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * Nulls every field that inject set, so the fragment no longer holds the old views.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinCommunityFragment target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
