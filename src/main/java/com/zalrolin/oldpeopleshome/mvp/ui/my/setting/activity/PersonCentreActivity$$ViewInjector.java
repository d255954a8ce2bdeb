/*
 * Binds the profile screen's views into PersonCentreActivity fields and routes their clicks to its
 * onClick(View). inject looks up each id in source through the finder, casts the view, stores
 * seven of them in the target and attaches click listeners to six. Each listener wraps
 * target.onClick between the instrumentation enter and exit calls. reset clears the stored fields.
 * inject needs the layout already in place, because every lookup is required.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class PersonCentreActivity$$ViewInjector {
  /**
   * The finder decides where ids are searched, so the same code serves any source it accepts;
   * target is final so the anonymous listeners can reach it.
   */
  public static void inject(ButterKnife.Finder finder, final PersonCentreActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, and the description string names the field or
    // method in that error; headImg_civ is both stored and made clickable.
    view = finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ' and method 'onClick'");
    target.headImg_civ = (CircleImageView) view;
    // The listener keeps a reference to the target, so clicks reach the activity for as long as
    // the view keeps this listener.
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    target.nickName_tv = (TextView) finder.findRequiredView(source, R.id.nickName_tv, "field 'nickName_tv'");
    target.sex_tv = (TextView) finder.findRequiredView(source, R.id.sex_tv, "field 'sex_tv'");
    target.age_tv = (TextView) finder.findRequiredView(source, R.id.age_tv, "field 'age_tv'");
    target.phone_tv = (TextView) finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv'");
    target.sign_edt = (EditText) finder.findRequiredView(source, R.id.sign_edt, "field 'sign_edt'");
    target.is_show_info_ck = (CheckBox) finder.findRequiredView(source, R.id.is_show_info_ck, "field 'is_show_info_ck'");
    // These five views only get a click listener; no field keeps them, and onClick(View) tells
    // them apart by id.
    view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.update_nickName_rl, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.update_sex_rl, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.update_data_rl, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Nulls the seven fields set by inject; the click listeners stay attached to their views.
   */
  public static void reset(PersonCentreActivity target) {
    target.headImg_civ = null;
    target.nickName_tv = null;
    target.sex_tv = null;
    target.age_tv = null;
    target.phone_tv = null;
    target.sign_edt = null;
    target.is_show_info_ck = null;
  }
}
