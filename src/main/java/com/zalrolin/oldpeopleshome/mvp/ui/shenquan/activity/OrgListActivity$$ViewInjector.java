/*
 * Binds the org list screen's views into OrgListActivity fields by resource id through
 * ButterKnife's Finder. It also wires the back icon and the more-filters checkbox to the
 * activity's onClick(View). inject must run after the content view exists, because
 * findRequiredView looks each id up in source and fails when one is missing. reset later sets
 * every bound field back to null, so the activity stops holding the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class OrgListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OrgListActivity target, Object source) {
    View view;
    // The description string is what findRequiredView reports when the id is absent; it names both
    // the field and the click method that depend on it.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = (ImageView) view;
    // Both click listeners forward to the same target.onClick(View), which branches on the view
    // id; the enter and exit calls around it bracket the click for tracing.
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        
      NBSActionInstrumentation.onClickEventEnter(view,this);target.onClick(view);
      NBSActionInstrumentation.onClickEventExit();}
    });
    target.house_ck = (CheckBox) finder.findRequiredView(source, R.id.select_house_ck, "field 'house_ck'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerViewTag = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerViewTag, "field 'mRecyclerViewTag'");
    target.swipe_container = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    target.select_Area_ck = (CheckBox) finder.findRequiredView(source, R.id.select_Area_ck, "field 'select_Area_ck'");
    target.select_rank_ck = (CheckBox) finder.findRequiredView(source, R.id.select_rank_ck, "field 'select_rank_ck'");
    view = finder.findRequiredView(source, R.id.select_more_tv, "field 'select_more_tv' and method 'onClick'");
    // Although named like a text view, this is a CheckBox. A tap toggles its checked state and
    // also reaches onClick, which opens the more-filters popup.
    target.select_more_tv = (CheckBox) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        
      NBSActionInstrumentation.onClickEventEnter(view,this);target.onClick(view);
      NBSActionInstrumentation.onClickEventExit();}
    });
    target.v = (LinearLayout) finder.findRequiredView(source, R.id.container, "field 'v'");
  }

  /**
   * Nulls the same nine fields that inject assigned; the click listeners stay attached to the
   * views themselves.
   */
  public static void reset(OrgListActivity target) {
    target.back_iv = null;
    target.house_ck = null;
    target.mRecyclerView = null;
    target.mRecyclerViewTag = null;
    target.swipe_container = null;
    target.select_Area_ck = null;
    target.select_rank_ck = null;
    target.select_more_tv = null;
    target.v = null;
  }
}
