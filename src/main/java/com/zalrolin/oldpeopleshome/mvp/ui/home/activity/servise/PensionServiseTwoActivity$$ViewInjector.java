/*
 * Binds the view fields of PensionServiseTwoActivity to views in its content layout by resource
 * ID, and sends clicks on five of those views to the activity's onClick(View). inject has to run
 * after the layout is set, because every lookup reads from the source passed in. In initViews,
 * setContentView is called before ButterKnife.inject. reset clears the fields that inject
 * assigned. Each click listener wraps the forwarded call between the NBS click enter and exit
 * hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class PensionServiseTwoActivity$$ViewInjector {
  /**
   * findRequiredView throws when the ID is not in the source. Its third argument names the binding
   * that failed, so a layout change that drops one of these IDs stops the whole injection at that
   * point.
   */
  public static void inject(ButterKnife.Finder finder, final PensionServiseTwoActivity target, Object source) {
    // Holds a view temporarily when it needs a click listener as well as, or instead of, a field
    // assignment.
    View view;
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.mRecyclerViewTag = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView_tag, "field 'mRecyclerViewTag'");
    target.select_host_tv = (TextView) finder.findRequiredView(source, R.id.select_host_tv, "field 'select_host_tv'");
    target.select_ll = (LinearLayout) finder.findRequiredView(source, R.id.select_ll, "field 'select_ll'");
    target.select_host_ck = (CheckBox) finder.findRequiredView(source, R.id.select_host_ck, "field 'select_host_ck'");
    // select_life_ll is both stored in a field and given a listener. The description names both,
    // so a failed lookup reports both.
    view = finder.findRequiredView(source, R.id.select_life_ll, "field 'select_life_ll' and method 'onClick'");
    target.select_life_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The enter hook gets the anonymous listener, not the activity. The activity's own
          // onClick opens a second enter and exit pair around the same click.
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.select_life_tv = (TextView) finder.findRequiredView(source, R.id.select_life_tv, "field 'select_life_tv'");
    target.select_life_ck = (CheckBox) finder.findRequiredView(source, R.id.select_life_ck, "field 'select_life_ck'");
    view = finder.findRequiredView(source, R.id.select_composite_ll, "field 'select_composite_ll' and method 'onClick'");
    target.select_composite_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.select_composite_tv = (TextView) finder.findRequiredView(source, R.id.select_composite_tv, "field 'select_composite_tv'");
    target.select_composite_ck = (CheckBox) finder.findRequiredView(source, R.id.select_composite_ck, "field 'select_composite_ck'");
    view = finder.findRequiredView(source, R.id.select_address_ll, "field 'select_address_ll' and method 'onClick'");
    target.select_address_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.select_address_tv = (TextView) finder.findRequiredView(source, R.id.select_address_tv, "field 'select_address_tv'");
    target.select_address_ck = (CheckBox) finder.findRequiredView(source, R.id.select_address_ck, "field 'select_address_ck'");
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    // title_back_iv and select_host_ll get only a listener and are never stored. For this reason
    // reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.select_host_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the fields are set to null. Listeners that inject attached stay on the views and still
   * hold the target.
   */
  public static void reset(PensionServiseTwoActivity target) {
    target.mRecyclerView = null;
    target.mRecyclerViewTag = null;
    target.select_host_tv = null;
    target.select_ll = null;
    target.select_host_ck = null;
    target.select_life_ll = null;
    target.select_life_tv = null;
    target.select_life_ck = null;
    target.select_composite_ll = null;
    target.select_composite_tv = null;
    target.select_composite_ck = null;
    target.select_address_ll = null;
    target.select_address_tv = null;
    target.select_address_ck = null;
    target.smartRefreshLayout = null;
  }
}
