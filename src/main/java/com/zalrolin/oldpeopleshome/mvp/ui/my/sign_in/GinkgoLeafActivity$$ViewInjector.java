/*
 * Binds GinkgoLeafActivity's views from a source by resource id and wires up its click handlers.
 * inject looks up each required view through the ButterKnife Finder and casts it into the matching
 * field. For Consumption_record_tv, get_record_tv and left_ll it also attaches a listener that
 * forwards the click to target.onClick between instrumentation enter and exit calls. reset nulls
 * the fields that inject filled, so it belongs after inject.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class GinkgoLeafActivity$$ViewInjector {
  /**
   * Each findRequiredView call passes a description naming the field and/or method, which
   * ButterKnife reports if the view is missing. target is final so the anonymous listeners can
   * capture it.
   */
  public static void inject(ButterKnife.Finder finder, final GinkgoLeafActivity target, Object source) {
    target.title_tv = (TextView)finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.ginkgo_count_tv = (TextView)finder.findRequiredView(source, R.id.ginkgo_count_tv, "field 'ginkgo_count_tv'");
    // view is reused for each lookup that also needs a listener: the field receives the cast
    // TextView, while the listener is set on the plain View.
    View view;
    view = finder.findRequiredView(source, R.id.Consumption_record_tv, "field 'Consumption_record_tv' and method 'onClick'");
    target.Consumption_record_tv = (TextView)view;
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
    view = finder.findRequiredView(source, R.id.get_record_tv, "field 'get_record_tv' and method 'onClick'");
    target.get_record_tv = (TextView)view;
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
    target.smartRefreshLayout = (SmartRefreshLayout)finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (RecyclerView)finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.tv_xiaofei = (TextView)finder.findRequiredView(source, R.id.tv_xiaofei, "field 'tv_xiaofei'");
    target.tv_huode = (TextView)finder.findRequiredView(source, R.id.tv_huode, "field 'tv_huode'");
    // left_ll is bound only for its click, so no field receives it and reset has nothing to clear
    // for it.
    view = finder.findRequiredView(source, R.id.left_ll, "method 'onClick'");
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
  }

  /**
   * Clears every field that inject assigned. The listeners set on the views are not touched here.
   */
  public static void reset(GinkgoLeafActivity target) {
    target.title_tv = null;
    target.ginkgo_count_tv = null;
    target.Consumption_record_tv = null;
    target.get_record_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.tv_xiaofei = null;
    target.tv_huode = null;
  }
}
