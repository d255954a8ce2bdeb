/*
 * Binds the views and click handlers of HomeSearchResultActivity from its inflated layout, and
 * clears those view references again. inject looks up each id in source through the finder, casts
 * it to the field's declared type and assigns it to the activity. For three ids it also installs a
 * listener that forwards the click to the activity's onClick(View), wrapped in instrumentation
 * enter and exit calls. reset nulls the same nine fields inject filled, so it should only run
 * after inject.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;

public class HomeSearchResultActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids fails here rather than leaving
   * a null field. The final modifier on target lets the anonymous listeners capture it.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.HomeSearchResultActivity target, Object source) {
    View view;
    // The description string only labels the binding when the finder reports a missing view. It
    // names both the field and the method because this view gets both.
    view = finder.findRequiredView(source, R.id.serach_content_tv, "field 'serach_content_edt' and method 'onClick'");
    target.serach_content_edt = (EditText) view;
    // The listener brackets target.onClick with enter and exit instrumentation calls. The exit
    // call is not in a finally block, so an exception from onClick skips it.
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
    target.deleteSerach_iv = (ImageView) finder.findRequiredView(source, R.id.deleteSerach_iv, "field 'deleteSerach_iv'");
    target.mTabLayout = (EnhanceTabLayout) finder.findRequiredView(source, R.id.tab_layout, "field 'mTabLayout'");
    target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
    target.serach_history_ll = (LinearLayout) finder.findRequiredView(source, R.id.serach_history_ll, "field 'serach_history_ll'");
    target.search_labels = (LabelsView) finder.findRequiredView(source, R.id.search_labels, "field 'search_labels'");
    view = finder.findRequiredView(source, R.id.clean_history_iv, "field 'clean_history_iv' and method 'onClick'");
    target.clean_history_iv = (ImageView) view;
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
    target.hot_search_labels = (RecyclerView) finder.findRequiredView(source, R.id.hot_search_labels, "field 'hot_search_labels'");
    target.searchHistoryLL = (LinearLayout) finder.findRequiredView(source, R.id.ll_search_history, "field 'searchHistoryLL'");
    // back_tv is bound only for clicks and gets no field, which is why reset does not touch it.
    view = finder.findRequiredView(source, R.id.back_tv, "method 'onClick'");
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

  /**
   * Only the fields are cleared; listeners already attached to the views stay in place.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.HomeSearchResultActivity target) {
    target.serach_content_edt = null;
    target.deleteSerach_iv = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.serach_history_ll = null;
    target.search_labels = null;
    target.clean_history_iv = null;
    target.hot_search_labels = null;
    target.searchHistoryLL = null;
  }
}
