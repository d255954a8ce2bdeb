/*
 * Binds the order-detail screen's views onto an OldHomeOrderDetialActivity and later releases
 * them. inject looks up each view by resource id through the ButterKnife Finder, casts it to the
 * field's declared type and stores it on the target. Nine of those views also get a click listener
 * that forwards to target.onClick, wrapped in NBS instrumentation enter and exit calls. reset
 * nulls the same fields that inject filled. inject has to run after the activity's layout is in
 * place, because every lookup is a required one.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyListView;

public class OldHomeOrderDetialActivity$$ViewInjector {
  /**
   * source is what the Finder searches, here the activity itself. The text passed as the last
   * argument of each findRequiredView call is the description ButterKnife puts into its error when
   * the id is missing from the layout, so a renamed or removed id fails at bind time rather than
   * later with a null field.
   */
  public static void inject(ButterKnife.Finder finder, final OldHomeOrderDetialActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    // Scratch reference, reused for each view that needs both a field assignment and a click
    // listener, so the view is looked up once and used twice.
    View view;
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
    // target is declared final so this anonymous listener can capture it. The enter and exit calls
    // bracket the forwarded click so the instrumentation can time it. Exit is not in a finally
    // block, so it is skipped if target.onClick throws.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.code_rl = (RelativeLayout) finder.findRequiredView(source, R.id.code_rl, "field 'code_rl'");
    target.room_price_tv = (TextView) finder.findRequiredView(source, R.id.room_price_tv, "field 'room_price_tv'");
    target.person_name_tv = (TextView) finder.findRequiredView(source, R.id.person_name_tv, "field 'person_name_tv'");
    target.person_IDnumber_tv = (TextView) finder.findRequiredView(source, R.id.person_IDnumber_tv, "field 'person_IDnumber_tv'");
    target.one_person_list_ll = (LinearLayout) finder.findRequiredView(source, R.id.one_person_list_ll, "field 'one_person_list_ll'");
    target.person_list_lv = (MyListView) finder.findRequiredView(source, R.id.person_list_lv, "field 'person_list_lv'");
    // Clicks on this row reach the activity's onClick, which flips the more_person checkbox to
    // expand or collapse the passenger list.
    view = finder.findRequiredView(source, R.id.person_list_ll, "field 'person_list_ll' and method 'onClick'");
    target.person_list_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.person_age_tv = (TextView) finder.findRequiredView(source, R.id.person_age_tv, "field 'person_age_tv'");
    target.person_count_tv = (TextView) finder.findRequiredView(source, R.id.person_count_tv, "field 'person_count_tv'");
    target.code_tv = (TextView) finder.findRequiredView(source, R.id.code_tv, "field 'code_tv'");
    target.code_content_tv = (TextView) finder.findRequiredView(source, R.id.code_content_tv, "field 'code_content_tv'");
    target.orderType_tv = (TextView) finder.findRequiredView(source, R.id.orderType_tv, "field 'orderType_tv'");
    target.img_iv = (ImageView) finder.findRequiredView(source, R.id.img_iv, "field 'img_iv'");
    target.hos_name_tv = (TextView) finder.findRequiredView(source, R.id.hos_name_tv, "field 'hos_name_tv'");
    target.room_type_tv = (TextView) finder.findRequiredView(source, R.id.room_type_tv, "field 'room_type_tv'");
    target.check_in_date_tv = (TextView) finder.findRequiredView(source, R.id.check_in_date_tv, "field 'check_in_date_tv'");
    target.check_out_date_tv = (TextView) finder.findRequiredView(source, R.id.check_out_date_tv, "field 'check_out_date_tv'");
    target.order_user = (TextView) finder.findRequiredView(source, R.id.order_user, "field 'order_user'");
    target.phone_tv = (TextView) finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.relation_tv = (TextView) finder.findRequiredView(source, R.id.relation_tv, "field 'relation_tv'");
    target.order_number = (TextView) finder.findRequiredView(source, R.id.order_number, "field 'order_number'");
    target.creat_time = (TextView) finder.findRequiredView(source, R.id.creat_time, "field 'creat_time'");
    target.actual_money_tv = (TextView) finder.findRequiredView(source, R.id.actual_money_tv, "field 'actual_money_tv'");
    // The field name more_person differs from its layout id show_more_person_ck. Renaming either
    // one means editing this line as well.
    target.more_person = (CheckBox) finder.findRequiredView(source, R.id.show_more_person_ck, "field 'more_person'");
    target.person_count_tv1 = (TextView) finder.findRequiredView(source, R.id.person_count_tv1, "field 'person_count_tv1'");
    target.pop_price_tv = (TextView) finder.findRequiredView(source, R.id.pop_price_tv, "field 'pop_price_tv'");
    target.pop_room_type_tv = (TextView) finder.findRequiredView(source, R.id.pop_room_type_tv, "field 'pop_room_type_tv'");
    target.pop_room_type_money_tv = (TextView) finder.findRequiredView(source, R.id.pop_room_type_money_tv, "field 'pop_room_type_money_tv'");
    target.total_money_tv = (TextView) finder.findRequiredView(source, R.id.total_money_tv, "field 'total_money_tv'");
    target.order_total_money_tv = (TextView) finder.findRequiredView(source, R.id.order_total_money_tv, "field 'order_total_money_tv'");
    target.card_money_tv = (TextView) finder.findRequiredView(source, R.id.card_money_tv, "field 'card_money_tv'");
    target.pay_type_tv = (TextView) finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'");
    target.swipe_container = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
    target.pop_insurance_price_count_tv = (TextView) finder.findRequiredView(source, R.id.pop_insurance_price_count_tv, "field 'pop_insurance_price_count_tv'");
    target.insurance_count_tv = (TextView) finder.findRequiredView(source, R.id.insurance_count_tv, "field 'insurance_count_tv'");
    target.insurance_count_price_tv = (TextView) finder.findRequiredView(source, R.id.insurance_count_price_tv, "field 'insurance_count_price_tv'");
    // comment_tv is stored as a field and made clickable, because the activity both restyles it
    // and opens the rating screen from it.
    view = finder.findRequiredView(source, R.id.comment_tv, "field 'comment_tv' and method 'onClick'");
    target.comment_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.is_retuen_tv = (LinearLayout) finder.findRequiredView(source, R.id.is_retuen_tv, "field 'is_retuen_tv'");
    target.bottom_payType_tv = (TextView) finder.findRequiredView(source, R.id.bottom_payType_tv, "field 'bottom_payType_tv'");
    target.bottom_money_tv = (TextView) finder.findRequiredView(source, R.id.bottom_money_tv, "field 'bottom_money_tv'");
    target.wait_pay_ll = (LinearLayout) finder.findRequiredView(source, R.id.wait_pay_ll, "field 'wait_pay_ll'");
    target.surplus_time_tv = (TextView) finder.findRequiredView(source, R.id.surplus_time_tv, "field 'surplus_time_tv'");
    target.pay_money_rl = (RelativeLayout) finder.findRequiredView(source, R.id.pay_money_rl, "field 'pay_money_rl'");
    target.is_retuenFinish_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_retuenFinish_ll, "field 'is_retuenFinish_ll'");
    target.retuen_money_tv = (TextView) finder.findRequiredView(source, R.id.retuen_money_tv, "field 'retuen_money_tv'");
    target.retuen_money_time_tv = (TextView) finder.findRequiredView(source, R.id.retuen_money_time_tv, "field 'retuen_money_time_tv'");
    target.coupon_money_tv = (TextView) finder.findRequiredView(source, R.id.coupon_money_tv, "field 'coupon_money_tv'");
    // These remaining views are looked up only to attach a listener and are not stored. The
    // activity tells them apart in onClick by view id, so each id here needs a matching case there
    // to have any effect.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.to_mapview_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.call_phone_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.to_hos_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.pay_money_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.cancle_room_order_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, in the same order. The click listeners stay attached
   * to the views themselves. Only the activity's references are dropped, so after this call any
   * use of these fields throws a NullPointerException.
   */
  public static void reset(OldHomeOrderDetialActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.code_rl = null;
    target.room_price_tv = null;
    target.person_name_tv = null;
    target.person_IDnumber_tv = null;
    target.one_person_list_ll = null;
    target.person_list_lv = null;
    target.person_list_ll = null;
    target.person_age_tv = null;
    target.person_count_tv = null;
    target.code_tv = null;
    target.code_content_tv = null;
    target.orderType_tv = null;
    target.img_iv = null;
    target.hos_name_tv = null;
    target.room_type_tv = null;
    target.check_in_date_tv = null;
    target.check_out_date_tv = null;
    target.order_user = null;
    target.phone_tv = null;
    target.relation_tv = null;
    target.order_number = null;
    target.creat_time = null;
    target.actual_money_tv = null;
    target.more_person = null;
    target.person_count_tv1 = null;
    target.pop_price_tv = null;
    target.pop_room_type_tv = null;
    target.pop_room_type_money_tv = null;
    target.total_money_tv = null;
    target.order_total_money_tv = null;
    target.card_money_tv = null;
    target.pay_type_tv = null;
    target.swipe_container = null;
    target.pop_insurance_price_count_tv = null;
    target.insurance_count_tv = null;
    target.insurance_count_price_tv = null;
    target.comment_tv = null;
    target.is_retuen_tv = null;
    target.bottom_payType_tv = null;
    target.bottom_money_tv = null;
    target.wait_pay_ll = null;
    target.surplus_time_tv = null;
    target.pay_money_rl = null;
    target.is_retuenFinish_ll = null;
    target.retuen_money_tv = null;
    target.retuen_money_time_tv = null;
    target.coupon_money_tv = null;
  }
}
