/*
 * Binds the views of the service-person screen into the activity's fields and wires up click
 * handling. inject looks up each view in source by resource id through the Finder, casts it to the
 * field's type and stores it on target. Four of the bound views, plus the back button, also get a
 * listener that forwards to target.onClick. reset later nulls every field that inject set, so the
 * two are used as a pair on the same activity.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;
import com.zalrolin.oldpeopleshome.view.MyListView;
import com.zalrolin.oldpeopleshome.view.StarBar;

public class ServisePersonActivity$$ViewInjector {
  /**
   * findRequiredView fails with the quoted description when the id is not in source's hierarchy.
   * Binding then stops at that view: fields assigned before it stay set and later fields are left
   * untouched.
   */
  public static void inject(ButterKnife.Finder finder, final ServisePersonActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.headImg_civ = (CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.service_countTimes_tv = (TextView) finder.findRequiredView(source, R.id.service_countTimes_tv, "field 'service_countTimes_tv'");
    target.age_tv = (TextView) finder.findRequiredView(source, R.id.age_tv, "field 'age_tv'");
    target.sex_tv = (TextView) finder.findRequiredView(source, R.id.sex_tv, "field 'sex_tv'");
    target.IDCard_tv = (TextView) finder.findRequiredView(source, R.id.IDCard_tv, "field 'IDCard_tv'");
    target.mStarBar = (StarBar) finder.findRequiredView(source, R.id.starBar, "field 'mStarBar'");
    // One local is reused for each view that needs both a field and a listener, so the listener is
    // set on the same object that was cast into the field.
    View view;
    view = finder.findRequiredView(source, R.id.count_comment_tv, "field 'count_comment_tv' and method 'onClick'");
    target.count_comment_tv = (TextView) view;
    // target is final so the anonymous listener can capture it. Each click is wrapped in
    // instrumentation enter and exit calls, and the activity's onClick(View) decides by view id
    // what to do.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.mlistview = (MyListView) finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.user_introduce_max3line_tv = (TextView) finder.findRequiredView(source, R.id.user_introduce_max3line_tv, "field 'user_introduce_max3line_tv'");
    target.user_introduce_tv = (TextView) finder.findRequiredView(source, R.id.user_introduce_tv, "field 'user_introduce_tv'");
    target.open_checked = (CheckBox) finder.findRequiredView(source, R.id.open_checked, "field 'open_checked'");
    target.is_show_ck = (LinearLayout) finder.findRequiredView(source, R.id.is_show_ck, "field 'is_show_ck'");
    // The three service-type views are bound and wired the same way and share one handler, which
    // tells them apart by getId.
    view = finder.findRequiredView(source, R.id.serviseType1_iv, "field 'serviseType1_iv' and method 'onClick'");
    target.serviseType1_iv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.serviseType2_iv, "field 'serviseType2_iv' and method 'onClick'");
    target.serviseType2_iv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.serviseType3_iv, "field 'serviseType3_iv' and method 'onClick'");
    target.serviseType3_iv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // The back button gets only a listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.return_img_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears the seventeen fields that inject assigned, so the activity no longer references the
   * views; the listeners set in inject stay on the views themselves.
   */
  public static void reset(ServisePersonActivity target) {
    target.title_tv = null;
    target.headImg_civ = null;
    target.name_tv = null;
    target.service_countTimes_tv = null;
    target.age_tv = null;
    target.sex_tv = null;
    target.IDCard_tv = null;
    target.mStarBar = null;
    target.count_comment_tv = null;
    target.mlistview = null;
    target.user_introduce_max3line_tv = null;
    target.user_introduce_tv = null;
    target.open_checked = null;
    target.is_show_ck = null;
    target.serviseType1_iv = null;
    target.serviseType2_iv = null;
    target.serviseType3_iv = null;
  }
}
