/*
 * Binds the view fields of ProblemParticularsTwoActivity to views in its layout and clears them
 * again. inject looks up each id through the finder on source, casts the view to the field's type
 * and stores it on target. reset nulls the same thirteen fields. inject can only succeed after the
 * layout holding these ids exists, so the activity calls it right after setContentView.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class ProblemParticularsTwoActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so an id absent from source makes injection throw, and the
   * quoted field text names the field in the error. The casts assume the layout declares each id
   * with the matching widget type, for example a RecyclerView for img_recyclerView.
   */
  public static void inject(ButterKnife.Finder finder, final ProblemParticularsTwoActivity target, Object source) {
    target.head_img = (CircleImageView) finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
    target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.context_tv = (TextView) finder.findRequiredView(source, R.id.context_tv, "field 'context_tv'");
    target.img_number_tv = (TextView) finder.findRequiredView(source, R.id.img_number_tv, "field 'img_number_tv'");
    target.one_tv = (TextView) finder.findRequiredView(source, R.id.one_tv, "field 'one_tv'");
    target.two_tv = (TextView) finder.findRequiredView(source, R.id.two_tv, "field 'two_tv'");
    target.three_tv = (TextView) finder.findRequiredView(source, R.id.three_tv, "field 'three_tv'");
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.rl_bg = (RelativeLayout) finder.findRequiredView(source, R.id.rl_bg, "field 'rl_bg'");
    target.img_recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.img_recyclerView, "field 'img_recyclerView'");
    target.sex_img = (ImageView) finder.findRequiredView(source, R.id.sex_img, "field 'sex_img'");
  }

  /**
   * After reset the activity no longer holds its views, and any use of these fields before another
   * inject sees null.
   */
  public static void reset(ProblemParticularsTwoActivity target) {
    target.head_img = null;
    target.title_back_iv = null;
    target.name_tv = null;
    target.time_tv = null;
    target.context_tv = null;
    target.img_number_tv = null;
    target.one_tv = null;
    target.two_tv = null;
    target.three_tv = null;
    target.title_tv = null;
    target.rl_bg = null;
    target.img_recyclerView = null;
    target.sex_img = null;
  }
}
