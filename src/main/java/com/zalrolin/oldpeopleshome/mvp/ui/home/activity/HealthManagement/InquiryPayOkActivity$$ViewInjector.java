/*
 * Connects the widgets of InquiryPayOkActivity's layout to its fields and disconnects them again.
 * inject looks up each of twelve ids in source through the ButterKnife finder, casts the view to
 * the field's declared type and stores it on the target. reset sets the same twelve fields back to
 * null. InquiryPayOkActivity calls ButterKnife.inject right after setContentView, so the ids are
 * searched in that layout.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class InquiryPayOkActivity$$ViewInjector {
  /**
   * findRequiredView fails with an error naming the quoted field when an id is absent from source,
   * so every id here must exist in the inflated layout. A widget of a different class than the
   * field's type fails at its cast. No click listeners are attached here.
   */
  public static void inject(ButterKnife.Finder finder, final InquiryPayOkActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_back_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.context_tv, "field 'context_tv'");
    target.context_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'");
    target.number_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.doctor_number_tv, "field 'doctor_number_tv'");
    target.doctor_number_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.jilu_tv, "field 'jilu_tv'");
    target.jilu_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_recyclerView, "field 'img_recyclerView'");
    target.img_recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.go_home_tv, "field 'go_home_tv'");
    target.go_home_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.one_img, "field 'one_img'");
    target.one_img = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.two_img, "field 'two_img'");
    target.two_img = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.three_img, "field 'three_img'");
    target.three_img = (CircleImageView) view;
    view = finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.rl_bg = (RelativeLayout) view;
  }

  /**
   * Clears exactly the fields that inject set, so the target no longer holds these view
   * references.
   */
  public static void reset(InquiryPayOkActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.context_tv = null;
    target.number_tv = null;
    target.doctor_number_tv = null;
    target.jilu_tv = null;
    target.img_recyclerView = null;
    target.go_home_tv = null;
    target.one_img = null;
    target.two_img = null;
    target.three_img = null;
    target.rl_bg = null;
  }
}
