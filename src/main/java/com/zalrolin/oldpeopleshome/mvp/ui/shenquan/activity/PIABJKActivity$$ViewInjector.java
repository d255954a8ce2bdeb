/*
 * Binds the membership-card screen's views into the activity's fields and routes clicks on the
 * back image to the activity's onClick(View); reset clears those fields again. Each lookup fails
 * if the layout lacks the id, and the quoted text names the field or method in the error.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyListView;

public class PIABJKActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PIABJKActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.is_oldHome_order_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_oldHome_order_ll, "field 'is_oldHome_order_ll'");
    target.is_AtHome_order_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_AtHome_order_ll, "field 'is_AtHome_order_ll'");
    target.oldhome_car_listview = (MyListView) finder.findRequiredView(source, R.id.oldhome_car_listview, "field 'oldhome_car_listview'");
    target.service_car_listview = (MyListView) finder.findRequiredView(source, R.id.service_car_listview, "field 'service_car_listview'");
    // Only the back image gets a listener here. Each click is wrapped in the instrumentation
    // enter/exit calls around the activity's own onClick(View).
    finder.findRequiredView(source, R.id.title_back_imag, "method 'onClick'").setOnClickListener(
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
   * Drops the view references so the activity no longer holds them. The click listener stays
   * attached to the back image view.
   */
  public static void reset(PIABJKActivity target) {
    target.title_tv = null;
    target.is_oldHome_order_ll = null;
    target.is_AtHome_order_ll = null;
    target.oldhome_car_listview = null;
    target.service_car_listview = null;
  }
}
