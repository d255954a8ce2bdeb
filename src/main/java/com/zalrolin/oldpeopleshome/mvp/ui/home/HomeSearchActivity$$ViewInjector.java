/*
 * Binds HomeSearchActivity's views from a layout source into its fields and sends clicks on three
 * of them to the activity's onClick(View), wrapping each click in instrumentation enter and exit
 * calls. reset clears the bound fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class HomeSearchActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HomeSearchActivity target, Object source) {
    // The edit text is looked up by R.id.serach_content_tv, so the layout id and the field name
    // differ. findRequiredView fails with the quoted description if the id is missing from the
    // source.
    target.serach_content_edt = (EditText) finder.findRequiredView(source, R.id.serach_content_tv, "field 'serach_content_edt'");
    View view;
    view = finder.findRequiredView(source, R.id.deleteSerach_iv, "field 'deleteSerach_iv' and method 'onClick'");
    target.deleteSerach_iv = (ImageView) view;
    // All three listeners forward to the same target.onClick, which then switches on the view id
    // to choose the action.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.serach_history_ll = (LinearLayout) finder.findRequiredView(source, R.id.serach_history_ll, "field 'serach_history_ll'");
    target.search_labels = (LabelsView) finder.findRequiredView(source, R.id.search_labels, "field 'search_labels'");
    view = finder.findRequiredView(source, R.id.clean_history_iv, "field 'clean_history_iv' and method 'onClick'");
    target.clean_history_iv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.hot_search_labels = (RecyclerView) finder.findRequiredView(source, R.id.hot_search_labels, "field 'hot_search_labels'");
    // back_tv gets only a click listener and no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.back_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View view) {
            NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
            NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears only the field references. The listeners set in inject stay attached to the views.
   */
  public static void reset(HomeSearchActivity target) {
    target.serach_content_edt = null;
    target.deleteSerach_iv = null;
    target.serach_history_ll = null;
    target.search_labels = null;
    target.clean_history_iv = null;
    target.hot_search_labels = null;
  }
}
