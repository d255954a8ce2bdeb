/*
 * Binds the four views that BoutiqueClassActivity reads from its inflated layout into its
 * package-private fields, and clears them again in reset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class BoutiqueClassActivity$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, which fails with the given field description when
   * the id is absent, so the layout must contain all four ids.
   */
  public static void inject(ButterKnife.Finder finder, final BoutiqueClassActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_back_iv = (ImageView) view;
    
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    
    view = finder.findRequiredView(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
  }

  /**
   * After reset the fields are null, so the activity must not touch these views until inject runs
   * again.
   */
  public static void reset(BoutiqueClassActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
