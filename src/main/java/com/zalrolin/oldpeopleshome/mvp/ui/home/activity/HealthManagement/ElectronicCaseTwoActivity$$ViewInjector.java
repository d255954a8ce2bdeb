/*
 * Binds the five view fields of the electronic case list screen and clears them again. inject
 * looks each view up by id through the Finder, and ButterKnife's findRequiredView throws, naming
 * the quoted field, when a view is missing from the source. reset sets the same five fields back
 * to null so the activity no longer holds its views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ElectronicCaseTwoActivity$$ViewInjector {
  /**
   * Must run after the layout is set on the source, since each lookup needs the inflated view to
   * exist.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.ElectronicCaseTwoActivity target, Object source) {
  target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.finish_img = (ImageView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.finish_img, "field 'finish_img'");
    target.up_date_tv = (TextView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.up_date_tv, "field 'up_date_tv'");
    target.Search_edt = (EditText) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.Search_edt, "field 'Search_edt'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  /**
   * Clears exactly the fields inject assigns and no listeners, because this screen's inject sets
   * none.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.ElectronicCaseTwoActivity target) {
    target.recyclerView = null;
    target.finish_img = null;
    target.up_date_tv = null;
    target.Search_edt = null;
    target.smartRefreshLayout = null;
  }
}
