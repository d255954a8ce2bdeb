/*
 * Binds FamilyDetailActivity's list, back-arrow image and title text fields to views found by id
 * in source, and reset clears them again. inject must run after the layout is set, because
 * findRequiredView fails when an id is missing from it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class FamilyDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FamilyDetailActivity target, Object source) {
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.item_mRecyclerView, "field 'mRecyclerView'");
    target.finish_img = (ImageView) finder.findRequiredView(source, R.id.finish_img, "field 'finish_img'");
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
  }

  public static void reset(FamilyDetailActivity target) {
    target.mRecyclerView = null;
    target.finish_img = null;
    target.title_tv = null;
  }
}
