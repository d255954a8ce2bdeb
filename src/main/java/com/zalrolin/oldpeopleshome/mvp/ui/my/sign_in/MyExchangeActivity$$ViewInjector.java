/*
 * Binds MyExchangeActivity's title, refresh layout and list views to its fields by resource id,
 * and sets the return button to call the activity's onClick; reset clears the three field
 * references again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class MyExchangeActivity$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final MyExchangeActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    // The return button gets no field, only a listener, which wraps target.onClick between
    // instrumentation enter and exit calls.
    finder.findRequiredView(source, R.id.btn_return, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(MyExchangeActivity target) {
    target.title_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
