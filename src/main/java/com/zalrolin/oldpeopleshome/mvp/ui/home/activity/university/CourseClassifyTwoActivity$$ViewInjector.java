/*
 * Fills the four view fields of a CourseClassifyTwoActivity from a layout source and clears them
 * again. inject looks each view up by id through ButterKnife's finder, casts it to the field's
 * type and assigns it; reset sets the same four fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CourseClassifyTwoActivity$$ViewInjector {
  /**
   * findRequiredView fails with the given description when the id is absent from source, so a
   * missing view is reported here and not later as a null field. title_tv's id comes from the
   * app's own R class, while the other three ids come from the imported R.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.CourseClassifyTwoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_back_iv = (ImageView) view;
    view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
  }

  /**
   * Nulling the fields drops the activity's references to the views, which must be injected again
   * before use.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.CourseClassifyTwoActivity target) {
    target.recyclerView = null;
    target.title_back_iv = null;
    target.title_tv = null;
    target.smartRefreshLayout = null;
  }
}
