/*
 * Connects the location picker activity to its layout: inject finds the title text and the address
 * list by id in source and stores them on the target, then makes the back image's clicks call the
 * target's onClick(View); reset nulls the two view fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class SelectLocationAddressActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.SelectLocationAddressActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    View view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    // Each click is wrapped in the click-tracking enter and exit calls, and reset leaves this
    // listener in place.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0,this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.SelectLocationAddressActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
  }
}
