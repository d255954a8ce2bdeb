/*
 * Binds VoiceCautionActivity's title text and RecyclerView by id from the given source. Clicks on
 * the back icon go to the activity's onClick(View), wrapped in instrumentation calls. reset nulls
 * the two bound fields but leaves the listener on the back icon.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class VoiceCautionActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.VoiceCautionActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    View view;
    // The back icon is bound only for its click; no field keeps a reference to it.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0) {
			NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
			NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(VoiceCautionActivity target) {
    target.title_tv = null;
    target.mRecyclerView = null;
  }
}
