/*
 * Binds the five annotated view fields of NurseActivity to views found in a source through a
 * ButterKnife finder, and clears them again. inject must run after the layout is in place so every
 * id can be found. reset nulls the same five fields so the activity stops holding those views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class NurseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseActivity target, Object source) {
    // findRequiredView fails with the given field description when the id is not present in the
    // source, so a layout missing any of these ids stops injection instead of leaving a null
    // field.
    target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.right_tv = (TextView) finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.right_tv = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
