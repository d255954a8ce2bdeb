/*
 * Looks up the evaluate screen's title, right-hand text, list and back image by id, storing all
 * but the back image in the activity's fields. It sends clicks on the right-hand text and back
 * image to the activity's onClick(View), wrapped in click-tracing enter and exit calls. reset
 * nulls the stored fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class EvaluateShoppingOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.EvaluateShoppingOrderActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    // One lookup serves both as the right_tv field and as the click target, so the view is fetched
    // once and reused.
    View view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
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
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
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

  /**
   * Clears only the three stored fields; back_iv has no field to clear.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.EvaluateShoppingOrderActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.mRecyclerView = null;
  }
}
