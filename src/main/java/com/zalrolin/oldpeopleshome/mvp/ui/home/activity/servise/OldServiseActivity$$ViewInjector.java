/*
 * Binds OldServiseActivity's views from a layout source by putting the back button, the list and
 * the refresh layout into the activity's fields. Clicks on the back button and the
 * customer-service icon go to the activity's onClick(View), wrapped in NBS click instrumentation.
 * reset clears the bound fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class OldServiseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OldServiseActivity target, Object source) {
    View view;
    // The description string names the field and method being bound, and findRequiredView uses it
    // when the view is absent.
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv' and method 'onClick'");
    target.title_back_iv = (ImageView) view;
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
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    // This icon is only needed for its click listener, so no field receives it and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.Customer_service_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(OldServiseActivity target) {
    target.title_back_iv = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;
  }
}
