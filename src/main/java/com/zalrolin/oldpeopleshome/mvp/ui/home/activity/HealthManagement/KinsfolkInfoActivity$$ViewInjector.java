/*
 * Binds KinsfolkInfoActivity's view fields to views found in the given source, which may be the
 * activity or a view. Each lookup uses ButterKnife's finder. Seven clickable views get listeners
 * that forward every click to the single target.onClick(View), which then switches on the view id.
 * reset clears the fields again. inject must run before the activity touches any field it assigns.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class KinsfolkInfoActivity$$ViewInjector {
  /**
   * The target is final so that the anonymous listeners can capture it. Each listener holds the
   * activity until its view is released.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.KinsfolkInfoActivity target, Object source) {
    // The description string names the field, and the method where there is one. The finder uses
    // it to report which binding failed when the view id is not in the layout.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    // One local View is reused for every clickable lookup. It is assigned, cast into the field,
    // and then given its listener.
    View view;
    view = finder.findRequiredView(source, R.id.age_tv, "field 'age_tv' and method 'onClick'");
    target.age_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    target.select_sex_rl = (RelativeLayout) finder.findRequiredView(source, R.id.select_sex_rl, "field 'select_sex_rl'");
    view = finder.findRequiredView(source, R.id.select_sex_tv, "field 'select_sex_tv' and method 'onClick'");
    target.select_sex_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    target.update_nickName_tv = (TextView) finder.findRequiredView(source, R.id.update_nickName_tv, "field 'update_nickName_tv'");
    view = finder.findRequiredView(source, R.id.band_familycircle_tv, "field 'band_familycircle_tv' and method 'onClick'");
    target.band_familycircle_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    target.headImg_civ = (CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
    view = finder.findRequiredView(source, R.id.equipment_info_rl, "field 'equipment_info_rl' and method 'onClick'");
    target.equipment_info_rl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.update_headimg_rl, "field 'update_headimg_rl' and method 'onClick'");
    target.update_headimg_rl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    view = finder.findRequiredView(source, R.id.update_nickName_rl, "field 'update_nickName_rl' and method 'onClick'");
    target.update_nickName_rl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
    target.select_age_rl = (RelativeLayout) finder.findRequiredView(source, R.id.select_age_rl, "field 'select_age_rl'");
    // The back arrow gets only a click listener and no field, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          target.onClick(v);
        }
      });
  }

  /**
   * Nulls exactly the eleven fields that inject assigns. The click listeners stay attached to the
   * views themselves.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.KinsfolkInfoActivity target) {
    target.title_tv = null;
    target.age_tv = null;
    target.select_sex_rl = null;
    target.select_sex_tv = null;
    target.update_nickName_tv = null;
    target.band_familycircle_tv = null;
    target.headImg_civ = null;
    target.equipment_info_rl = null;
    target.update_headimg_rl = null;
    target.update_nickName_rl = null;
    target.select_age_rl = null;
  }
}
