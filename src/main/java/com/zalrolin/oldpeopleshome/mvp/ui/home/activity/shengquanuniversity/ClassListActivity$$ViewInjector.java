/*
 * Binds ClassListActivity's views by resource id and sends clicks on the back and customer-service
 * views to the activity's single onClick(View), which tells them apart by view id. inject can only
 * run once the layout is set, because every lookup is required.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;

public class ClassListActivity$$ViewInjector {
  /**
   * Each findRequiredView call fails with an error that names the given description, such as
   * "field 'title_tv'", when the id is missing from source. Injection therefore stops at the first
   * absent view.
   */
  public static void inject(ButterKnife.Finder finder, final ClassListActivity target, Object source) {
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mTabLayout = (EnhanceTabLayout) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    view = finder.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.Customer_service_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears only the four field references; the click listeners attached in inject stay on their
   * views.
   */
  public static void reset(ClassListActivity target) {
    target.title_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.mTabLayout = null;
  }
}
