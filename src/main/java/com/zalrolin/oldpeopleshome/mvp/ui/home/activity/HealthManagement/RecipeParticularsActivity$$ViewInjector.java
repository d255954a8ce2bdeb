/*
 * Binds the prescription screen's views and back button to the activity, and clears those fields
 * again. inject looks up each view by id in source through the finder and stores it on target. It
 * then gives the back layout a click listener that forwards to target.onClick between
 * instrumentation enter and exit calls. reset nulls the same five view fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class RecipeParticularsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RecipeParticularsActivity target, Object source) {
    // findRequiredView fails when the id is absent from source, and the quoted text names the
    // field for that error.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.number_tv = (TextView) finder.findRequiredView(source, R.id.number_tv, "field 'number_tv'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    View view;
    // The back layout is looked up but never stored on target, so its listener is how the
    // activity's onClick(View) receives back presses.
    view = finder.findRequiredView(source, R.id.back_layout, "method 'onClick'");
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

  /**
   * Only the five stored view fields are cleared; the back layout's listener stays attached to its
   * view.
   */
  public static void reset(RecipeParticularsActivity target) {
    target.title_tv = null;
    target.name_tv = null;
    target.number_tv = null;
    target.time_tv = null;
    target.recyclerView = null;
  }
}
