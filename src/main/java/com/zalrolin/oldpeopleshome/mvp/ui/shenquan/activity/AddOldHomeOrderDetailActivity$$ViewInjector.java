/*
 * Binds the order-detail activity's views to its fields by resource ID and routes their clicks to
 * the activity. inject looks up each required view through ButterKnife's Finder, casts it to the
 * field's widget type, and stores it on the target. For the clickable IDs it also attaches a
 * listener that forwards to the target's onClick(View), where a switch on the view id picks the
 * action. Some of these clickable views are stored as fields too, while others only get a
 * listener. reset clears every stored field again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.LimitEditText;

public class AddOldHomeOrderDetailActivity$$ViewInjector {
  /**
   * source is what the Finder searches for views (here the activity itself), and target receives
   * the fields; target is final so the anonymous listeners below can hold it.
   */
  public static void inject(ButterKnife.Finder finder, final AddOldHomeOrderDetailActivity target, Object source) {
    // findRequiredView fails with the given description, for example "field 'title_tv'", if the
    // layout has no view with that id, so a renamed id in the layout shows up here at bind time.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.old_home_tv = (TextView) finder.findRequiredView(source, R.id.old_home_tv, "field 'old_home_tv'");
    target.old_home_img_iv = (ImageView) finder.findRequiredView(source, R.id.old_home_img_iv, "field 'old_home_img_iv'");
    target.old_house_type_tv = (TextView) finder.findRequiredView(source, R.id.old_house_type_tv, "field 'old_house_type_tv'");
    target.old_house_count_tv = (TextView) finder.findRequiredView(source, R.id.old_house_count_tv, "field 'old_house_count_tv'");
    target.check_in_date_tv = (TextView) finder.findRequiredView(source, R.id.check_in_date_tv, "field 'check_in_date_tv'");
    target.check_out_date_tv = (TextView) finder.findRequiredView(source, R.id.check_out_date_tv, "field 'check_out_date_tv'");
    target.is_show_ck = (CheckBox) finder.findRequiredView(source, R.id.is_show_ck, "field 'is_show_ck'");
    target.agreement_isChecked_ck = (CheckBox) finder.findRequiredView(source, R.id.agreement_isChecked_ck, "field 'agreement_isChecked_ck'");
    // A single local is reused for each view that needs both a field assignment and a click
    // listener, or a listener alone.
    View view;
    view = finder.findRequiredView(source, R.id.person_count_ll, "field 'person_count_ll' and method 'onClick'");
    target.person_count_ll = (LinearLayout) view;
    // The listener wraps the forwarded call in the instrumentation enter and exit hooks, so the
    // exit hook runs only after the activity's handler returns.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.person_count_tv = (TextView) finder.findRequiredView(source, R.id.person_count_tv, "field 'person_count_tv'");
    target.old_pepole_name_edt = (LimitEditText) finder.findRequiredView(source, R.id.old_pepole_name_edt, "field 'old_pepole_name_edt'");
    target.old_pepole_IDCard_edt = (EditText) finder.findRequiredView(source, R.id.old_pepole_IDCard_edt, "field 'old_pepole_IDCard_edt'");
    target.old_pepole_year_edt = (EditText) finder.findRequiredView(source, R.id.old_pepole_year_edt, "field 'old_pepole_year_edt'");
    // The document-type row is both a field and a click target; the activity opens the type popup
    // anchored under it.
    view = finder.findRequiredView(source, R.id.select_IDCard_type_ll, "field 'select_IDCard_type_ll' and method 'onClick'");
    target.select_IDCard_type_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.select_IDCard_name_tv = (TextView) finder.findRequiredView(source, R.id.select_IDCard_name_tv, "field 'select_IDCard_name_tv'");
    target.select_IDCard_iv = (ImageView) finder.findRequiredView(source, R.id.select_IDCard_iv, "field 'select_IDCard_iv'");
    target.order_name_edt = (LimitEditText) finder.findRequiredView(source, R.id.order_name_edt, "field 'order_name_edt'");
    // The relation row is stored so the activity can anchor the relation popup under it.
    view = finder.findRequiredView(source, R.id.order_relation_ll, "field 'order_relation_ll' and method 'onClick'");
    target.order_relation_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.order_relation_name_tv = (TextView) finder.findRequiredView(source, R.id.order_relation_name_tv, "field 'order_relation_name_tv'");
    target.order_relation_name_iv = (ImageView) finder.findRequiredView(source, R.id.order_relation_name_iv, "field 'order_relation_name_iv'");
    target.order_phone_edt = (EditText) finder.findRequiredView(source, R.id.order_phone_edt, "field 'order_phone_edt'");
    target.order_price_tv = (TextView) finder.findRequiredView(source, R.id.order_price_tv, "field 'order_price_tv'");
    // From here on, the description names only the method, so the view is not stored on the
    // target; it only gets a listener.
    view = finder.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.select_reserveperson_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.pay_order_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Tapping the agreement text goes through the same onClick switch as every other clickable
    // view here.
    view = finder.findRequiredView(source, R.id.agreement_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.count_price_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.copy_tv, "method 'onClick'");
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
   * Nulls the 23 fields that inject assigned, in the same order; the click-only views were never
   * stored, so they need no clearing.
   */
  public static void reset(AddOldHomeOrderDetailActivity target) {
    target.title_tv = null;
    target.old_home_tv = null;
    target.old_home_img_iv = null;
    target.old_house_type_tv = null;
    target.old_house_count_tv = null;
    target.check_in_date_tv = null;
    target.check_out_date_tv = null;
    target.is_show_ck = null;
    target.agreement_isChecked_ck = null;
    target.person_count_ll = null;
    target.person_count_tv = null;
    target.old_pepole_name_edt = null;
    target.old_pepole_IDCard_edt = null;
    target.old_pepole_year_edt = null;
    target.select_IDCard_type_ll = null;
    target.select_IDCard_name_tv = null;
    target.select_IDCard_iv = null;
    target.order_name_edt = null;
    target.order_relation_ll = null;
    target.order_relation_name_tv = null;
    target.order_relation_name_iv = null;
    target.order_phone_edt = null;
    target.order_price_tv = null;
  }
}
