/*
 * Binds CustomerServiceCentreActivity's title text, right-hand text button and question list to
 * its fields, and routes clicks on the right-hand button, the back arrow and the service phone
 * view to the activity's single onClick(View). reset clears the three view fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class CustomerServiceCentreActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CustomerServiceCentreActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    // This view is both stored as a field and given a click listener, so the activity can show it
    // and also handle its taps; ButterKnife's findRequiredView throws if the id is absent from the
    // layout, for either use.
    view = finder.findRequiredView(source, R.id.right_tv2, "field 'right_tv2' and method 'onClick'");
    target.right_tv2 = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    finder.findRequiredView(source, R.id.return_arrow, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.Customer_service_phone, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * The back arrow and phone view were never stored in fields, so only these three need clearing.
   */
  public static void reset(CustomerServiceCentreActivity target) {
    target.title_tv = null;
    target.right_tv2 = null;
    target.mRecyclerView = null;
  }
}
