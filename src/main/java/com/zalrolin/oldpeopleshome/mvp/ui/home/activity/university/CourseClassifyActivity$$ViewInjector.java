/*
 * Binds the two category lists, the title text and the back icon of CourseClassifyActivity from
 * its layout, and sets them back to null in reset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class CourseClassifyActivity$$ViewInjector {
  /**
   * findRequiredView fails with the field description when an id is missing, so the layout must
   * define all four ids.
   */
  public static void inject(ButterKnife.Finder finder, final CourseClassifyActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.goods_class_recyclerView, "field 'goods_class_recyclerView'");
    target.goods_class_recyclerView = (RecyclerView) view;
    
    view = finder.findRequiredView(source, R.id.goods_content_recyclerView, "field 'goods_content_recyclerView'");
    target.goods_content_recyclerView = (RecyclerView) view;
    
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_back_iv = (ImageView) view;
    
  }

  /**
   * The views cannot be used after reset until inject runs again.
   */
  public static void reset(CourseClassifyActivity target) {
    target.goods_class_recyclerView = null;
    target.goods_content_recyclerView = null;
    target.title_tv = null;
    target.title_back_iv = null;
  }
}
