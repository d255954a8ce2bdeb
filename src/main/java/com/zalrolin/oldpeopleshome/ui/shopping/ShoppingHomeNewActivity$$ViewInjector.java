/*
 * Binds seven views from the activity's layout into its fields and routes clicks on five views
 * (search_tv, back_iv, search_goods_tv, shopping_car_iv and city_ll) to the activity's single
 * onClick(View). Each lookup uses ButterKnife's findRequiredView, so a missing id fails at inject
 * time with the quoted field or method description. The activity must call inject after
 * setContentView, and reset clears the same seven fields.
 */
package com.zalrolin.oldpeopleshome.ui.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.youth.banner.Banner;

public class ShoppingHomeNewActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.ui.shopping.ShoppingHomeNewActivity target, Object source) {
    target.city_tv = (TextView) finder.findRequiredView(source, R.id.city_tv, "field 'city_tv'");
    target.mBanner = (Banner) finder.findRequiredView(source, R.id.mBanner, "field 'mBanner'");
    target.pointsLinearLayout = (LinearLayout) finder.findRequiredView(source, R.id.pointsLinearLayout, "field 'pointsLinearLayout'");
    target.carNum_tv = (TextView) finder.findRequiredView(source, R.id.carNum_tv, "field 'carNum_tv'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.typeRv = (RecyclerView) finder.findRequiredView(source, R.id.type_rv, "field 'typeRv'");
    target.title_content_rl = (RelativeLayout) finder.findRequiredView(source, R.id.title_content_rl, "field 'title_content_rl'");
    // One local is reused for every clickable view, because each view is only needed long enough
    // to attach its listener.
    View view;
    view = finder.findRequiredView(source, R.id.search_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          // Enter and exit instrumentation calls bracket the delegated call. All five listeners
          // forward to the same target.onClick, which tells the views apart by their id.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.search_goods_tv, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.shopping_car_iv, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.city_ll, "method 'onClick'");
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
   * Only the seven bound fields are cleared. The click listeners stay attached to their views.
   */
  public static void reset(com.zalrolin.oldpeopleshome.ui.shopping.ShoppingHomeNewActivity target) {
    target.city_tv = null;
    target.mBanner = null;
    target.pointsLinearLayout = null;
    target.carNum_tv = null;
    target.smartRefreshLayout = null;
    target.typeRv = null;
    target.title_content_rl = null;
  }
}
