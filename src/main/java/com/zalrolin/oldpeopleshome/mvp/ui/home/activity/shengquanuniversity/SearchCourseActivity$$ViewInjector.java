/*
 * Binds the search screen's views onto SearchCourseActivity's package-visible fields and wires its
 * click handlers. inject looks up each required view by id from source, casts it to the field's
 * type and assigns it. Only the back and clear buttons get click listeners, and both forward to
 * the activity's onClick(View) inside NBS click-event enter and exit calls. reset nulls the same
 * seven fields, so the two methods are used as a pair around the view lifetime.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class SearchCourseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.SearchCourseActivity target, Object source) {
    // The quoted description names the field, and the method where one is bound, so that a missing
    // view can be reported by name instead of failing silently.
    target.serach_content_tv = (EditText) finder.findRequiredView(source, R.id.serach_content_tv, "field 'serach_content_tv'");
    View view;
    // One local view variable is reused so each binding can be cast for its field and, where
    // needed, also receive a listener.
    view = finder.findRequiredView(source, R.id.back_tv, "field 'back_tv' and method 'onClick'");
    target.back_tv = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
    
          // Enter runs before the activity handler and exit runs after it, so instrumentation
          // brackets the handler; the handler itself makes its own enter and exit calls, nesting
          // inside these.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.deleteSerach_iv, "field 'deleteSerach_iv' and method 'onClick'");
    target.deleteSerach_iv = (ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
    
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, com.luck.picture.lib.R.id.recyclerView, "field 'mRecyclerView'");
    target.mRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.hot_search_ll, "field 'hot_search_ll'");
    target.hot_search_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.hot_search_labels, "field 'hot_search_labels'");
    target.hot_search_labels = (LabelsView) view;
  }

  /**
   * Nulls exactly the fields inject sets, so the activity drops its view references; the listeners
   * set on the views are left in place.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.SearchCourseActivity target) {
    target.serach_content_tv = null;
    target.back_tv = null;
    target.deleteSerach_iv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.hot_search_ll = null;
    target.hot_search_labels = null;
  }
}
