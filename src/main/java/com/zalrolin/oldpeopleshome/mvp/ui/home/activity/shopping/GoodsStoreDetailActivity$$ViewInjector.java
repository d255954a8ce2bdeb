/*
 * Binds the views of GoodsStoreDetailActivity's layout to that activity's package-private fields
 * and sends clicks from twelve views to its single onClick(View). inject resolves each id through
 * ButterKnife's Finder against the given source and casts the view into its field. For clickable
 * ids it also attaches a listener: four views get both a field and a listener, and eight get only
 * a listener. Every listener wraps the forwarded call in NBS click instrumentation enter and exit
 * calls. reset later clears the eighteen fields that inject filled, and the listeners stay
 * attached to the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyListView;

/**
 * Holds only static methods; the activity's fields are package-private so these methods, in the
 * same package, can assign them directly.
 */
public class GoodsStoreDetailActivity$$ViewInjector {
  /**
   * Must run after the layout has been set, because every lookup is required. findRequiredView
   * fails with the quoted description if an id is absent, so the first missing view stops the rest
   * of the binding. The local view variable is reused for each id that also gets a listener.
   */
  public static void inject(ButterKnife.Finder finder, final GoodsStoreDetailActivity target, Object source) {
    View view;
    target.merchant_name_tv = (TextView) finder.findRequiredView(source, R.id.merchant_name_tv, "field 'merchant_name_tv'");
    // The description names both the field and the method, so a lookup failure reports which
    // binding needed this view.
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv' and method 'onClick'");
    target.address_tv = (TextView) view;
    // Each anonymous listener captures the final target, so clicks on any bound view land in the
    // same onClick, which then switches on the view id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          // Enter is called before delegating and exit after the handler returns, so the
          // instrumentation spans the time spent in the activity's handler.
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.img_iv, "field 'img_iv' and method 'onClick'");
    target.img_iv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // The cast must match the widget type in the layout. For example, if goods_parent_rl1 were not
    // a RelativeLayout, this line would throw ClassCastException at inject time rather than on
    // first use.
    target.goods_parent_rl1 = (RelativeLayout) finder.findRequiredView(source, R.id.goods_parent_rl1, "field 'goods_parent_rl1'");
    target.googs_iv1 = (ImageView) finder.findRequiredView(source, R.id.googs_iv1, "field 'googs_iv1'");
    target.googs_name_tv1 = (TextView) finder.findRequiredView(source, R.id.googs_name_tv1, "field 'googs_name_tv1'");
    target.goods_price_tv1 = (TextView) finder.findRequiredView(source, R.id.goods_price_tv1, "field 'goods_price_tv1'");
    target.goods_parent_ll2 = (LinearLayout) finder.findRequiredView(source, R.id.goods_parent_ll2, "field 'goods_parent_ll2'");
    target.googs_iv2 = (ImageView) finder.findRequiredView(source, R.id.googs_iv2, "field 'googs_iv2'");
    target.googs_name_tv2 = (TextView) finder.findRequiredView(source, R.id.googs_name_tv2, "field 'googs_name_tv2'");
    target.goods_price_tv2 = (TextView) finder.findRequiredView(source, R.id.goods_price_tv2, "field 'goods_price_tv2'");
    view = finder.findRequiredView(source, R.id.collection_iv, "field 'collection_iv' and method 'onClick'");
    target.collection_iv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // MyListView is the app's own list view class; the activity later sets the comment adapter on
    // it.
    target.mListView = (MyListView) finder.findRequiredView(source, R.id.mListView, "field 'mListView'");
    target.count_comment_tv = (TextView) finder.findRequiredView(source, R.id.count_comment_tv, "field 'count_comment_tv'");
    target.appraise_ratingbar = (RatingBar) finder.findRequiredView(source, R.id.appraise_ratingbar, "field 'appraise_ratingbar'");
    target.oldhome_grade_tv = (TextView) finder.findRequiredView(source, R.id.oldhome_grade_tv, "field 'oldhome_grade_tv'");
    view = finder.findRequiredView(source, R.id.see_all_comment_tv, "field 'see_all_comment_tv' and method 'onClick'");
    target.see_all_comment_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.see_no_comment_tv = (TextView) finder.findRequiredView(source, R.id.see_no_comment_tv, "field 'see_no_comment_tv'");
    // From here on the ids only carry a click handler, so the view is stored in no field and is
    // reachable afterwards only as the listener's argument.
    view = finder.findRequiredView(source, R.id.back_btn, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.pay_money_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.call_phone_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.more_goods_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.goods_ll1, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.goods_ll2, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.see_comment_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order, so the activity stops holding those
   * view references. The click listeners are not removed and still point to the target.
   */
  public static void reset(GoodsStoreDetailActivity target) {
    target.merchant_name_tv = null;
    target.address_tv = null;
    target.img_iv = null;
    target.goods_parent_rl1 = null;
    target.googs_iv1 = null;
    target.googs_name_tv1 = null;
    target.goods_price_tv1 = null;
    target.goods_parent_ll2 = null;
    target.googs_iv2 = null;
    target.googs_name_tv2 = null;
    target.goods_price_tv2 = null;
    target.collection_iv = null;
    target.mListView = null;
    target.count_comment_tv = null;
    target.appraise_ratingbar = null;
    target.oldhome_grade_tv = null;
    target.see_all_comment_tv = null;
    target.see_no_comment_tv = null;
  }
}
