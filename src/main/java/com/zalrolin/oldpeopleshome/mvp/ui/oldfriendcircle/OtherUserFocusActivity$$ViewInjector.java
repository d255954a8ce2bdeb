/*
 * Binds the follow-list activity's back arrow, title, refresh layout and list to its fields by
 * view id, and forwards back-arrow clicks to the activity's onClick(View). inject runs inside
 * ButterKnife.inject, after the activity has set its content view, so every id lookup can find its
 * view; reset sets the same four fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class OtherUserFocusActivity$$ViewInjector {

  public static void inject(final ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.OtherUserFocusActivity target, Object source) {
    View view;
    // The description names both the field and the method, so a missing view gives a readable
    // error from findRequiredView; the same view is then cast into the field and used for the
    // listener.
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv' and method 'onClick'");
    target.title_back_iv = (ImageView) view;
    // Each click is passed to the activity's onClick(View), between the instrumentation enter and
    // exit calls.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.OtherUserFocusActivity target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
