/*
 * Binds the views of CommitteeActivity's layout to its package-private fields, and clears those
 * fields again. inject looks up each field by its resource id through the finder and casts the
 * view to the field's type. reset sets the same thirteen fields back to null. inject can only
 * succeed once the layout holding these ids is in place in the source.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class CommitteeActivity$$ViewInjector {
  /**
   * findRequiredView gets a description naming the field, which ButterKnife uses to say which view
   * was missing. one_view and two_view are plain View fields, so they need no cast.
   */
  public static void inject(ButterKnife.Finder finder, final CommitteeActivity target, Object source) {
    target.finish_img = (ImageView) finder.findRequiredView(source, R.id.finish_img, "field 'finish_img'");
    target.score_img = (ImageView) finder.findRequiredView(source, R.id.score_img, "field 'score_img'");
    target.radio_group = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
    target.children_btn = (RadioButton) finder.findRequiredView(source, R.id.children_btn, "field 'children_btn'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.all_class_tv = (CheckBox) finder.findRequiredView(source, R.id.all_class_tv, "field 'all_class_tv'");
    target.one_view = finder.findRequiredView(source, R.id.one_view, "field 'one_view'");
    target.two_view = finder.findRequiredView(source, R.id.two_view, "field 'two_view'");
    target.cancel_tv = (TextView) finder.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv'");
    target.score_ll = (LinearLayout) finder.findRequiredView(source, R.id.score_ll, "field 'score_ll'");
    target.anniu_ll = (LinearLayout) finder.findRequiredView(source, R.id.anniu_ll, "field 'anniu_ll'");
    target.serach_content_tv = (EditText) finder.findRequiredView(source, R.id.serach_content_tv, "field 'serach_content_tv'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
  }

  /**
   * Nulls exactly the fields that inject sets, so the two methods have to stay in step whenever a
   * binding is added or removed.
   */
  public static void reset(CommitteeActivity target) {
    target.finish_img = null;
    target.score_img = null;
    target.radio_group = null;
    target.children_btn = null;
    target.recyclerView = null;
    target.all_class_tv = null;
    target.one_view = null;
    target.two_view = null;
    target.cancel_tv = null;
    target.score_ll = null;
    target.anniu_ll = null;
    target.serach_content_tv = null;
    target.smartRefreshLayout = null;
  }
}
