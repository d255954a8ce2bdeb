/*
 * Binds BannerMoreGoodsActivity's views once its layout is set. inject looks up the title text and
 * the goods grid by id and routes back-button clicks to the activity's onClick. reset clears those
 * two references so the activity no longer holds the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class BannerMoreGoodsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BannerMoreGoodsActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    // The back view is not kept in a field; its click listener wraps the activity's handler in
    // instrumentation enter and exit calls.
    finder.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(BannerMoreGoodsActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
  }
}
