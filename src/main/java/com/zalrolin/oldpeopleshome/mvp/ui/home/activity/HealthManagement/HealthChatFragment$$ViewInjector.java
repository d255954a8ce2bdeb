/*
 * Connects a HealthChatFragment to its layout: inject looks up twelve views by id in the given
 * source, casts each to its widget type and stores it in the fragment's package-visible field of
 * the same name, and reset sets those same twelve fields back to null. inject must run after the
 * layout is inflated and before any of these fields is read. reset undoes it once the views are no
 * longer needed.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;
import cn.bingoogolapple.refreshlayout.BGAStickyNavLayout;

import com.luck.picture.lib.R;

public class HealthChatFragment$$ViewInjector {
  /**
   * The finder resolves each id against source, which here is the fragment's root view.
   * findRequiredView fails instead of returning null when an id is not found, and the quoted text
   * names the field in that failure message.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.HealthChatFragment target, Object source) {
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.getDoctor_rl = (RelativeLayout) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.getDoctor_rl, "field 'getDoctor_rl'");
    target.inquiry_rl = (RelativeLayout) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.inquiry_rl, "field 'inquiry_rl'");
    target.problem_rl = (RelativeLayout) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.problem_rl, "field 'problem_rl'");
    target.shop_vp = (ViewPager) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.shop_vp, "field 'shop_vp'");
    target.finish_tv = (TextView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.finish_tv, "field 'finish_tv'");
    target.bgastick = (BGAStickyNavLayout) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.bgastick, "field 'bgastick'");
    target.select_Area_ck = (CheckBox) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.select_Area_ck, "field 'select_Area_ck'");
    target.select_rank_ck = (CheckBox) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.select_rank_ck, "field 'select_rank_ck'");
    target.serach_content_tv = (EditText) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.serach_content_tv, "field 'serach_content_tv'");
    target.head_ll = (LinearLayout) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.head_ll, "field 'head_ll'");
    target.rl_modulename_refresh = (BGARefreshLayout) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.rl_modulename_refresh, "field 'rl_modulename_refresh'");
  }

  /**
   * Clears exactly the fields that inject sets. A field added to inject must also be cleared here,
   * or the fragment keeps a reference to a view after that view is gone.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.HealthChatFragment target) {
    target.recyclerView = null;
    target.getDoctor_rl = null;
    target.inquiry_rl = null;
    target.problem_rl = null;
    target.shop_vp = null;
    target.finish_tv = null;
    target.bgastick = null;
    target.select_Area_ck = null;
    target.select_rank_ck = null;
    target.serach_content_tv = null;
    target.head_ll = null;
    target.rl_modulename_refresh = null;
  }
}
