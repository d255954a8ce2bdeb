/*
 * Binds OldHomeMoreFeatureActivity's title text and feature list, and sends comeback_img clicks to
 * the activity's onClick(View) inside NBS enter and exit instrumentation. reset clears the two
 * bound fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class OldHomeMoreFeatureActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeMoreFeatureActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.feature_list = (ListView) finder.findRequiredView(source, R.id.feature_list, "field 'feature_list'");
    View view;
    // Only the listener is kept. The back view is not stored on target, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.comeback_img, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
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

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeMoreFeatureActivity target) {
    target.title_tv = null;
    target.feature_list = null;
  }
}
