/*
 * Binds the activity's view fields to views found by id in source, and routes taps on four of
 * those views to the activity's single onClick. The ButterKnife Finder throws when a required id
 * is missing from the layout, and the description string names the field or method for that error.
 * Each listener wraps the call to target.onClick in instrumentation enter and exit hooks. reset
 * nulls the same thirteen fields that inject assigns, so the activity keeps no view references
 * afterward.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class FamilyAccountManagerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.FamilyAccountManagerActivity target, Object source) {
    target.title_rl = (RelativeLayout) finder.findRequiredView(source, R.id.title_rl, "field 'title_rl'");
    target.headImg_civ = (CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    // Balance_view and score_view stay plain View with no cast, because the activity only toggles
    // their visibility.
    target.Balance_view = finder.findRequiredView(source, R.id.Balance_view, "field 'Balance_view'");
    target.score_view = finder.findRequiredView(source, R.id.score_view, "field 'score_view'");
    target.Balance_title_tv = (TextView) finder.findRequiredView(source, R.id.Balance_title_tv, "field 'Balance_title_tv'");
    target.score_title_tv = (TextView) finder.findRequiredView(source, R.id.score_title_tv, "field 'score_title_tv'");
    target.Balance_tv = (TextView) finder.findRequiredView(source, R.id.Balance_tv, "field 'Balance_tv'");
    target.score_tv = (TextView) finder.findRequiredView(source, R.id.score_tv, "field 'score_tv'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    // One local is reused for each clickable view, so the same lookup both fills a field and
    // receives a listener.
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'back_iv' and method 'onClick'");
    target.back_iv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The enter hook runs before the handler and the exit hook after it; the activity's
          // onClick also brackets itself with the same hooks, so the calls nest.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.Pay_tv, "field 'Pay_tv' and method 'onClick'");
    target.Pay_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Balance_rl has no field, only a listener, so its description names just the method, and
    // reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.Balance_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.score_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears exactly the fields inject set; score_rl and Balance_rl get no field, so they are not
   * listed here.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.FamilyAccountManagerActivity target) {
    target.title_rl = null;
    target.headImg_civ = null;
    target.name_tv = null;
    target.Balance_view = null;
    target.score_view = null;
    target.Balance_title_tv = null;
    target.score_title_tv = null;
    target.Balance_tv = null;
    target.score_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.back_iv = null;
    target.Pay_tv = null;
  }
}
