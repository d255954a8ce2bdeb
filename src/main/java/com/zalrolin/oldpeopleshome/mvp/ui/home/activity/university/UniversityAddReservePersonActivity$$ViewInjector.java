/*
 * Generated ButterKnife binder for the add or edit reservation person screen. inject looks up each
 * required view in source, stores it in the activity's package-visible fields and gives three
 * clickable views (title_back_tv, select_IDCard_type_ll and right_tv) a listener that forwards to
 * the activity's onClick(View), wrapped in NBS enter and exit calls. reset clears the eight stored
 * view fields so the activity no longer holds them.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class UniversityAddReservePersonActivity$$ViewInjector {
  /**
   * target is final because the anonymous listeners below capture it. findRequiredView throws when
   * the id is absent from source, and its last argument is the text used in that error.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityAddReservePersonActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_back_tv, "field 'title_back_tv' and method 'onClick'");
    target.title_back_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
      // The this passed here is the anonymous listener, not the activity. The enter and exit calls
      // bracket the forwarded click.
      NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // These five views are only stored and get no click handling.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.old_name_tv = (EditText) finder.findRequiredView(source, R.id.old_name_tv, "field 'old_name_tv'");
    target.IDCard_edt = (EditText) finder.findRequiredView(source, R.id.IDCard_edt, "field 'IDCard_edt'");
    target.age_edt = (EditText) finder.findRequiredView(source, R.id.age_edt, "field 'age_edt'");
    target.select_IDCard_name_tv = (TextView) finder.findRequiredView(source, R.id.select_IDCard_name_tv, "field 'select_IDCard_name_tv'");
    view = finder.findRequiredView(source, R.id.select_IDCard_type_ll, "field 'select_IDCard_type_ll' and method 'onClick'");
    target.select_IDCard_type_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
      NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.select_IDCard_iv = (ImageView) finder.findRequiredView(source, R.id.select_IDCard_iv, "field 'select_IDCard_iv'");
    // right_tv is looked up only to attach the click forwarder, so it has no field and reset does
    // not touch it.
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
      NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityAddReservePersonActivity target) {
    // Only field references are nulled here, and the click listeners stay on the views.
    target.title_back_tv = null;
    target.title_tv = null;
    target.old_name_tv = null;
    target.IDCard_edt = null;
    target.age_edt = null;
    target.select_IDCard_name_tv = null;
    target.select_IDCard_type_ll = null;
    target.select_IDCard_iv = null;
  }
}
