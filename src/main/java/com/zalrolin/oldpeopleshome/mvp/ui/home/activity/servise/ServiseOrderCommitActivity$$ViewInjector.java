/*
 * Binds the views of the service order commit screen into the activity's package-private fields
 * and sends clicks from seven views to the activity's single onClick(View). inject must run after
 * the activity's layout is set, because every id is looked up in source and findRequiredView
 * throws when one is missing, using the description string in its message. Eighteen fields are
 * assigned; four of the clickable views (back, commit, minus, plus, copy) are bound only for their
 * click, while the sex and document-type rows get both a field and a listener. reset nulls exactly
 * the eighteen fields that inject assigned.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.LimitEditText;

public class ServiseOrderCommitActivity$$ViewInjector {
  /**
   * source is an untyped Object, so the finder decides how each id is resolved. Field assignments
   * and listener registrations run in one pass, each lookup failing fast on the first absent id.
   */
  public static void inject(ButterKnife.Finder finder, final ServiseOrderCommitActivity target, Object source) {
    // Holds a view that needs a click listener, with or without a field, so it can be cast for the
    // field and still take the listener.
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.img_iv = (ImageView) finder.findRequiredView(source, R.id.img_iv, "field 'img_iv'");
    target.servise_name_tv = (TextView) finder.findRequiredView(source, R.id.servise_name_tv, "field 'servise_name_tv'");
    target.servise_money_tv = (TextView) finder.findRequiredView(source, R.id.servise_money_tv, "field 'servise_money_tv'");
    target.servise_unit_tv = (TextView) finder.findRequiredView(source, R.id.servise_unit_tv, "field 'servise_unit_tv'");
    target.service_countTimes_tv = (TextView) finder.findRequiredView(source, R.id.service_countTimes_tv, "field 'service_countTimes_tv'");
    target.old_pepole_name_edt = (LimitEditText) finder.findRequiredView(source, R.id.old_pepole_name_edt, "field 'old_pepole_name_edt'");
    target.select_IDCard_name_tv = (TextView) finder.findRequiredView(source, R.id.select_IDCard_name_tv, "field 'select_IDCard_name_tv'");
    target.select_IDCard_iv = (ImageView) finder.findRequiredView(source, R.id.select_IDCard_iv, "field 'select_IDCard_iv'");
    target.old_pepole_IDCard_edt = (EditText) finder.findRequiredView(source, R.id.old_pepole_IDCard_edt, "field 'old_pepole_IDCard_edt'");
    target.old_pepole_year_edt = (EditText) finder.findRequiredView(source, R.id.old_pepole_year_edt, "field 'old_pepole_year_edt'");
    // The description names both the field and the method, because this one view is cast into
    // select_sex_type_ll and also given a click listener.
    view = finder.findRequiredView(source, R.id.select_sex_type_ll, "field 'select_sex_type_ll' and method 'onClick'");
    target.select_sex_type_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // The instrumentation enter and exit calls bracket the delegated click so it is recorded
          // as one event.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          // Every listener in this method forwards to the same target.onClick, which tells the
          // views apart by their id.
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.select_sex_name_tv = (TextView) finder.findRequiredView(source, R.id.select_sex_name_tv, "field 'select_sex_name_tv'");
    target.select_sex_iv = (ImageView) finder.findRequiredView(source, R.id.select_sex_iv, "field 'select_sex_iv'");
    target.host_adress_tv = (TextView) finder.findRequiredView(source, R.id.host_adress_tv, "field 'host_adress_tv'");
    target.service_time_tv = (TextView) finder.findRequiredView(source, R.id.service_time_tv, "field 'service_time_tv'");
    target.count_money_tv = (TextView) finder.findRequiredView(source, R.id.count_money_tv, "field 'count_money_tv'");
    // Bound the same way as the sex row: stored in select_IDCard_type_ll and wired to onClick.
    view = finder.findRequiredView(source, R.id.select_IDCard_type_ll, "field 'select_IDCard_type_ll' and method 'onClick'");
    target.select_IDCard_type_ll = (LinearLayout) view;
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
    // The title back image is not kept in a field; only its click is wired.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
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
    // Commit button, bound only for its click; validation and submission happen in the activity's
    // onClick.
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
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
    // The minus and plus controls change the quantity in the activity; only their clicks are
    // bound.
    view = finder.findRequiredView(source, R.id.subtract_times_tv, "method 'onClick'");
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
    view = finder.findRequiredView(source, R.id.add_times_tv, "method 'onClick'");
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
    // The copy control puts the displayed address on the clipboard when clicked.
    view = finder.findRequiredView(source, R.id.copy_address_tv, "method 'onClick'");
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
   * Only the field references are cleared; the listeners stay on the views and still hold target.
   */
  public static void reset(ServiseOrderCommitActivity target) {
    target.title_tv = null;
    target.img_iv = null;
    target.servise_name_tv = null;
    target.servise_money_tv = null;
    target.servise_unit_tv = null;
    target.service_countTimes_tv = null;
    target.old_pepole_name_edt = null;
    target.select_IDCard_name_tv = null;
    target.select_IDCard_iv = null;
    target.old_pepole_IDCard_edt = null;
    target.old_pepole_year_edt = null;
    target.select_sex_type_ll = null;
    target.select_sex_name_tv = null;
    target.select_sex_iv = null;
    target.host_adress_tv = null;
    target.service_time_tv = null;
    target.count_money_tv = null;
    target.select_IDCard_type_ll = null;
  }
}
