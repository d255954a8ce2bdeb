/*
 * Binds views from an inflated layout onto an OrgDetailActivity and routes their clicks back into
 * it. inject looks up five views by id and stores them in the activity's fields, then gives
 * fourteen views (including collection_iv, which is also stored) a click listener. Each listener
 * forwards to the single target.onClick(View), wrapped in a matching NBS enter/exit pair. reset
 * later clears the stored fields. inject must run after the layout is set, because
 * findRequiredView resolves ids against source.
 */
package com.zalrolin.oldpeopleshome.ui.org;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

/**
 * Holds only static methods and no state; every binding it makes lives on the target activity and
 * its views.
 */
public class OrgDetailActivity$$ViewInjector {
  /**
   * Every lookup uses findRequiredView, so a layout missing any of these ids fails here instead of
   * leaving a null field; the description string is the text that failure reports.
   */
  @SuppressWarnings("All")
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity target, Object source) {
    target.mBanner = (com.youth.banner.Banner) finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    View view;
    // The local view is reused for each lookup below, because several ids need a listener but no
    // stored field.
    view = finder.findRequiredView(source, R.id.collection_iv, "field 'collection_iv' and method 'onClick'");
    // collection_iv is both stored and clickable; the activity later swaps its compound drawable
    // to show the collected state.
    target.collection_iv = (android.widget.TextView) view;
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        // Enter is called before delegating and exit after, so the instrumentation brackets
        // exactly the activity's handling of this click.
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        // Every listener calls the same onClick(View), which tells the buttons apart by v.getId().
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // count_imgs_tv receives the "current/total" page text from the activity's banner handling.
    target.count_imgs_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.count_imgs_tv, "field 'count_imgs_tv'");
    target.enhanceTabLayout = (com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout) finder.findRequiredView(source, R.id.enhanceTabLayout, "field 'enhanceTabLayout'");
    // recyclerView is the list that the activity gives a LinearLayoutManager and a
    // FlexibleRecyclerAdapter in initDatas.
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    // From here on the ids get only a click listener and are not kept in any field.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.video_sv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.pic_sv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.vr_sv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.telphone_sv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.location_sv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.government_rate_tv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.org_type_tv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.org_tel_iv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.org_free_visit_iv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.org_reserve_check_in_iv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
      @Override
      public void onClick(
        android.view.View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.org_activity_iv, "method 'onClick'");
    ((View)view).setOnClickListener(new android.view.View.OnClickListener() {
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
   * Undoes inject's field assignments so the activity no longer references those views.
   */
  @SuppressWarnings("All")
  public static void reset(com.zalrolin.oldpeopleshome.ui.org.OrgDetailActivity target) {
    // Only the five stored fields are cleared; the click listeners stay attached to their views.
    target.mBanner = null;
    target.collection_iv = null;
    target.count_imgs_tv = null;
    target.enhanceTabLayout = null;
    target.recyclerView = null;
  }
}
