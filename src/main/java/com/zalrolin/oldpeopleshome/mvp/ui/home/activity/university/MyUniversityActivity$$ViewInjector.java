/*
 * Binds the activity's view fields and clears them again. inject looks up each id through a
 * ButterKnife Finder and casts the result to the field's type, and reset nulls those same fields.
 * inject has to run after the layout exists, because findRequiredView fails when an id is not
 * found. The quoted field name passed with each lookup names the field in that failure.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class MyUniversityActivity$$ViewInjector {
  /**
   * source is the object the Finder searches for views. Each cast assumes the id refers to a view
   * of the field's declared type, and a mismatch throws ClassCastException.
   */
  public static void inject(ButterKnife.Finder finder, final MyUniversityActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_back_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.radio_group = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.watch_ok_radBtn, "field 'watch_ok_radBtn'");
    target.watch_ok_radBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.watch_ok_view, "field 'watch_ok_view'");
    target.watch_ok_view = view;
    view = finder.findRequiredView(source, R.id.nurse_view, "field 'nurse_view'");
    target.nurse_view = view;
    view = finder.findRequiredView(source, R.id.my_school_view, "field 'my_school_view'");
    target.my_school_view = view;
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
  }

  /**
   * Sets to null every field that inject assigned, so the target stops holding references to its
   * views. Listeners attached to those views are left as they are.
   */
  public static void reset(MyUniversityActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.recyclerView = null;
    target.radio_group = null;
    target.watch_ok_radBtn = null;
    target.watch_ok_view = null;
    target.nurse_view = null;
    target.my_school_view = null;
    target.smartRefreshLayout = null;
  }
}
