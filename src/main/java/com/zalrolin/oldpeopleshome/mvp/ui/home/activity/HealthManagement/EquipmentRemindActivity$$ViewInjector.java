/*
 * Binds the activity's view fields to views in its layout and sends four clickable views to the
 * activity's single onClick(View). inject first fills seven fields by required id lookups, then
 * attaches one listener per id, each wrapping target.onClick between the instrumentation enter and
 * exit calls. reset clears the same seven fields but does not detach the click listeners. inject
 * must run after the layout is set, before the activity reads any of these fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class EquipmentRemindActivity$$ViewInjector {
  /**
   * Each lookup is a required one, and the string passed with it names the bound field or method
   * for the error raised when the id is absent from source.
   */
  public static void inject(ButterKnife.Finder finder, final EquipmentRemindActivity target, Object source) {
    // The casts must match the real widget types in the layout, or binding fails here and not at
    // first use.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.headImg_civ = (CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
    target.Frequency_tv = (TextView) finder.findRequiredView(source, R.id.Frequency_tv, "field 'Frequency_tv'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.content_tv = (TextView) finder.findRequiredView(source, R.id.content_tv, "field 'content_tv'");
    // The view found by this id is routed to the same onClick as the named ids below.
    finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
          // The enter and exit calls bracket the activity's handler, so every tap is measured from
          // before the activity's own logic to after it.
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // The activity's onClick switches on view.getId() to tell these four sources apart.
    finder.findRequiredView(source, R.id.SetRemind_Frequency_rl, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.alertTime_rl, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'").setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view
        ) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the fields are nulled; the views keep their listeners, which still hold a reference to
   * target.
   */
  public static void reset(EquipmentRemindActivity target) {
    target.title_tv = null;
    target.name_tv = null;
    target.headImg_civ = null;
    target.Frequency_tv = null;
    target.mRecyclerView = null;
    target.time_tv = null;
    target.content_tv = null;
  }
}
