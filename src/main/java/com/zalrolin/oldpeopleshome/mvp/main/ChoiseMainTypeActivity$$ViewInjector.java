/*
 * Binds ChoiseMainTypeActivity's views from its layout: two tab TextViews and the ViewPager are
 * stored in the activity's fields, and three views send clicks to the activity's single onClick.
 * Each listener brackets that call with NBS enter and exit calls. reset nulls the stored fields so
 * the activity no longer holds those views.
 */
package com.zalrolin.oldpeopleshome.mvp.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class ChoiseMainTypeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ChoiseMainTypeActivity target, Object source) {
    View view;
    // findRequiredView fails when the id is absent; the description string names the field and
    // method for that error.
    view = finder.findRequiredView(source, R.id.default_type_tv, "field 'default_type_tv' and method 'onClick'");
    target.default_type_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Enter and exit surround the delegated call, so the instrumentation sees both the start
          // and the end of onClick.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.old_type_tv, "field 'old_type_tv' and method 'onClick'");
    target.old_type_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    // commit_tv is bound only for its click; no field holds it, so reset has nothing to clear for
    // it.
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  public static void reset(ChoiseMainTypeActivity target) {
    target.default_type_tv = null;
    target.old_type_tv = null;
    target.mViewPager = null;
  }
}
