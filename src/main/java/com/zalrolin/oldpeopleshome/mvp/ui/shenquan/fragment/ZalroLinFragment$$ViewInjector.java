/*
 * Binds the fragment's views from its layout and routes two of them to its click handler. inject
 * looks up each required view by id and casts it into the matching target field. It also sends
 * clicks on the back image and the more-filters box to target.onClick. reset nulls the same eight
 * fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ZalroLinFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.shenquan.fragment.ZalroLinFragment target, Object source) {
    View view;
    // findRequiredView does not return null for a missing id; it fails, and this text names the
    // binding in that error.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // The instrumentation enter and exit calls bracket the fragment's handler so the click
          // is recorded around it; the second listener below repeats this pattern.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.house_ck = (CheckBox) finder.findRequiredView(source, R.id.select_house_ck, "field 'house_ck'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerViewTag = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerViewTag, "field 'mRecyclerViewTag'");
    target.swipe_container = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    target.select_Area_ck = (CheckBox) finder.findRequiredView(source, R.id.select_Area_ck, "field 'select_Area_ck'");
    target.select_rank_ck = (CheckBox) finder.findRequiredView(source, R.id.select_rank_ck, "field 'select_rank_ck'");
    view = finder.findRequiredView(source, R.id.select_more_tv, "field 'select_more_tv' and method 'onClick'");
    target.select_more_tv = (CheckBox) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Must clear every field that inject assigns, so the fragment drops its references to views from
   * a torn-down layout.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.shenquan.fragment.ZalroLinFragment target) {
    target.back_iv = null;
    target.house_ck = null;
    target.mRecyclerView = null;
    target.mRecyclerViewTag = null;
    target.swipe_container = null;
    target.select_Area_ck = null;
    target.select_rank_ck = null;
    target.select_more_tv = null;
  }
}
