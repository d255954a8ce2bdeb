/*
 * Generated view binding for the DNA examination booking screen. inject looks up each required
 * view in the source by resource id, casts it, and stores it in the matching package-private field
 * of the target activity. Six clickable views get listeners that forward the click to the
 * activity's single onClick(View) dispatcher, wrapped in NBS enter/exit calls. The back and commit
 * buttons get only a listener and no field. reset clears the fifteen bound fields, so it must come
 * after inject and before the fields are read again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.LimitEditText;

public class SubscribeDNAPhysicalActivity$$ViewInjector {
  /**
   * The finder resolves ids against source, which may be the activity or a view. findRequiredView
   * fails with the quoted description when an id is missing, so every listed view must exist in
   * the layout.
   */
  public static void inject(final ButterKnife.Finder finder, final SubscribeDNAPhysicalActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.old_pepole_name_edt = (LimitEditText) finder.findRequiredView(source, R.id.old_pepole_name_edt, "field 'old_pepole_name_edt'");
    target.select_IDCard_name_tv = (TextView) finder.findRequiredView(source, R.id.select_IDCard_name_tv, "field 'select_IDCard_name_tv'");
    target.select_IDCard_iv = (ImageView) finder.findRequiredView(source, R.id.select_IDCard_iv, "field 'select_IDCard_iv'");
    target.old_pepole_IDCard_edt = (EditText) finder.findRequiredView(source, R.id.old_pepole_IDCard_edt, "field 'old_pepole_IDCard_edt'");
    target.old_pepole_year_edt = (EditText) finder.findRequiredView(source, R.id.old_pepole_year_edt, "field 'old_pepole_year_edt'");
    // One local is reused for every view that needs a listener. It is reassigned before each cast
    // and setOnClickListener call, so the order of these steps matters.
    View view;
    view = finder.findRequiredView(source, R.id.select_sex_type_ll, "field 'select_sex_type_ll' and method 'onClick'");
    target.select_sex_type_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // Each listener brackets the forwarded call with matching enter and exit calls. The
          // activity switches on the view id, so one method serves every listener.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.select_sex_name_tv = (TextView) finder.findRequiredView(source, R.id.select_sex_name_tv, "field 'select_sex_name_tv'");
    target.select_sex_iv = (ImageView) finder.findRequiredView(source, R.id.select_sex_iv, "field 'select_sex_iv'");
    view = finder.findRequiredView(source, R.id.select_time_tv, "field 'select_time_tv' and method 'onClick'");
    target.select_time_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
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
    target.count_money_tv = (TextView) finder.findRequiredView(source, R.id.count_money_tv, "field 'count_money_tv'");
    view = finder.findRequiredView(source, R.id.select_address_tv, "field 'select_address_tv' and method 'onClick'");
    target.select_address_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.detail_address_edt = (EditText) finder.findRequiredView(source, R.id.detail_address_edt, "field 'detail_address_edt'");
    // The back and commit views have no field and are only hooked to onClick. reset therefore has
    // nothing of theirs to clear.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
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
   * This nulls exactly the fields that inject assigns. The listeners already attached to the views
   * are not removed here.
   */
  public static void reset(SubscribeDNAPhysicalActivity target) {
    target.title_tv = null;
    target.name_tv = null;
    target.old_pepole_name_edt = null;
    target.select_IDCard_name_tv = null;
    target.select_IDCard_iv = null;
    target.old_pepole_IDCard_edt = null;
    target.old_pepole_year_edt = null;
    target.select_sex_type_ll = null;
    target.select_sex_name_tv = null;
    target.select_sex_iv = null;
    target.select_time_tv = null;
    target.select_IDCard_type_ll = null;
    target.count_money_tv = null;
    target.select_address_tv = null;
    target.detail_address_edt = null;
  }
}
