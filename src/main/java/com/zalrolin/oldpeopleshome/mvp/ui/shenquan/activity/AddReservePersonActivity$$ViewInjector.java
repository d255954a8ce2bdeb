/*
 * Binds the views of AddReservePersonActivity's layout into the activity's package-private fields
 * and routes three of them to its onClick(View). inject looks each id up in source through the
 * Finder, casts it to the widget type of the matching field and stores it on target. The back
 * text, the ID-type row and right_tv each get a listener that forwards to target.onClick inside an
 * NBS enter/exit pair. right_tv is bound for clicks only and is never stored. reset nulls the
 * eight stored fields but leaves the listeners on the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.LimitEditText;

public class AddReservePersonActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.AddReservePersonActivity target, Object source) {
    View view;
    // findRequiredView fails with this description when the id is absent from source, so every id
    // bound here must exist in activity_add_reserve_person.
    view = finder.findRequiredView(source, R.id.title_back_tv, "field 'title_back_tv' and method 'onClick'");
    target.title_back_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // Enter runs before the delegate call and exit after it returns, so the instrumentation
          // brackets exactly the activity's own click handling.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.old_name_tv = (LimitEditText) finder.findRequiredView(source, R.id.old_name_tv, "field 'old_name_tv'");
    target.IDCard_edt = (EditText) finder.findRequiredView(source, R.id.IDCard_edt, "field 'IDCard_edt'");
    target.age_edt = (EditText) finder.findRequiredView(source, R.id.age_edt, "field 'age_edt'");
    target.select_IDCard_name_tv = (TextView) finder.findRequiredView(source, R.id.select_IDCard_name_tv, "field 'select_IDCard_name_tv'");
    // The row's LinearLayout is kept as a field because the activity anchors the ID-type popup
    // under it.
    view = finder.findRequiredView(source, R.id.select_IDCard_type_ll, "field 'select_IDCard_type_ll' and method 'onClick'");
    target.select_IDCard_type_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.select_IDCard_iv = (ImageView) finder.findRequiredView(source, R.id.select_IDCard_iv, "field 'select_IDCard_iv'");
    // right_tv has no field on the activity, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Call only after inject; the activity's widget fields are null again afterwards, and any later
   * access to them will fail.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.AddReservePersonActivity target) {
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
