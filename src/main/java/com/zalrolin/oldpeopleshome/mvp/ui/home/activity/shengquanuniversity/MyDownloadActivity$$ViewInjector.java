/*
 * Binds the download screen's title and list views to MyDownloadActivity fields, and sends back
 * and customer-service taps to its onClick(View). reset nulls both fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class MyDownloadActivity$$ViewInjector {
  /**
   * Must run after the activity's layout is set, since findRequiredView fails when title_tv,
   * mRecyclerView, back_ll or Customer_service_iv is missing from source.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.MyDownloadActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    finder.findRequiredView(source, R.id.back_ll, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          // Tracing enter and exit wrap the delegated call, so target.onClick is recorded between
          // them.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.Customer_service_iv, "method 'onClick'").setOnClickListener(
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

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.MyDownloadActivity target) {
    // The click listeners attached in inject are left on their views.
    target.title_tv = null;
    target.mRecyclerView = null;
  }
}
