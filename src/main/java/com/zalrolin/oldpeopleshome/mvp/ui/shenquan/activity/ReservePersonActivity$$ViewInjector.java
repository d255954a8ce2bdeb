/*
 * Wires ReservePersonActivity to its layout. inject looks up each required view in source through
 * the finder and stores four of them in the activity's package-private fields. It also attaches
 * listeners that forward clicks to the activity's onClick(View), wrapped in click instrumentation
 * calls. reset later clears those four fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyListView;

public class ReservePersonActivity$$ViewInjector {
  /**
   * Binds the four views to target fields and routes clicks on right_iv, finish_tv and view
   * R.id.title_back_iv to target.onClick(View). findRequiredView fails if any of these ids is absent from
   * the layout.
   */
  public static void inject(ButterKnife.Finder finder, final ReservePersonActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onClick'");
    target.right_iv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // The enter and exit calls bracket the forwarded call, so the recorded click covers the
          // activity's whole handling of it.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = (MyListView) view;
    view = finder.findRequiredView(source, R.id.count_person_tv, "field 'count_person_tv'");
    target.count_person_tv = (TextView) view;
    // title_back_iv and finish_tv are looked up only to attach listeners, so no field holds them
    // and reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.finish_tv, "method 'onClick'");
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
   * Only drops the field references; the click listeners attached in inject are not removed from
   * their views.
   */
  public static void reset(ReservePersonActivity target) {
    target.title_tv = null;
    target.right_iv = null;
    target.mlistview = null;
    target.count_person_tv = null;
  }
}
