/*
 * Binds WeatherHomeActivity's views: inject fills top_relayout and mViewPager from source and
 * routes return_btn clicks to the activity's onClick, bracketed by NBS click instrumentation;
 * reset only nulls the two fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class WeatherHomeActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final WeatherHomeActivity target, Object source) {
    target.top_relayout = (RelativeLayout) finder.findRequiredView(source, R.id.top_relayout, "field 'top_relayout'");
    target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    // The button itself is not kept in a field; the anonymous listener captures target, and reset
    // leaves this listener attached.
    finder.findRequiredView(source, R.id.return_btn, "method 'onClick'").setOnClickListener(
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

  public static void reset(WeatherHomeActivity target) {
    target.top_relayout = null;
    target.mViewPager = null;
  }
}
