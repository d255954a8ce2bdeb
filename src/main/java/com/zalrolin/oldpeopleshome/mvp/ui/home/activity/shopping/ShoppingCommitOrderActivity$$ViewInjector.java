/*
 * Binds the order-confirmation screen's views to its fields: inject looks up four required views
 * in source and casts each to its field type, then puts click listeners on the back and commit
 * views that both forward to the activity's onClick(View). reset clears only the four view fields,
 * and the listeners stay on the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class ShoppingCommitOrderActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ShoppingCommitOrderActivity target, Object source) {
    // findRequiredView takes the description string for its error when the id is not found in
    // source, so a missing view fails at once instead of leaving a null field.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.count_money_tv = (TextView) finder.findRequiredView(source, R.id.count_money_tv, "field 'count_money_tv'");
    target.countGoods_tv = (TextView) finder.findRequiredView(source, R.id.countGoods_tv, "field 'countGoods_tv'");
    View view;
    view = finder.findRequiredView(source, R.id.back_layout, "method 'onClick'");
    // Both listeners wrap the forward in the NBS enter and exit calls so the click is recorded
    // around the activity's handler, which tells the two views apart by id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(ShoppingCommitOrderActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
    target.count_money_tv = null;
    target.countGoods_tv = null;
  }
}
