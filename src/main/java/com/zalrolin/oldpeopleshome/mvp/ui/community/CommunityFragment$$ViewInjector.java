/*
 * Binds the views of CommunityFragment's inflated layout to that fragment's fields and routes
 * their clicks to it. inject looks up thirteen views by resource id in the given source, casts
 * them to the field types and stores them in the target. The back icon and the five tab labels
 * also each get a click listener that forwards to target.onClick. reset nulls the same thirteen
 * fields so the fragment no longer holds the views, and leaves the listeners on the views as they
 * are. inject has to run after the layout is inflated and before any of these fields is read.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.community;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class CommunityFragment$$ViewInjector {
  /**
   * Each lookup goes through findRequiredView, so a missing id makes injection fail with the
   * quoted description naming the field. A view of a different class fails at the cast instead.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.community.CommunityFragment target, Object source) {
    View view;
    // The local view is reused: it is assigned, stored in the field and given its listener before
    // the next lookup overwrites it.
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv' and method 'onClick'");
    target.title_back_iv = (ImageView) view;
    // Every listener here calls the same onClick method, which tells the views apart by their id.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The title text view gets no listener, unlike the clickable views on either side of it.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.homesearch_tab1, "field 'homesearch_tab1' and method 'onClick'");
    target.homesearch_tab1 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.homesearch_tab2, "field 'homesearch_tab2' and method 'onClick'");
    target.homesearch_tab2 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.homesearch_tab3, "field 'homesearch_tab3' and method 'onClick'");
    target.homesearch_tab3 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.homesearch_tab4, "field 'homesearch_tab4' and method 'onClick'");
    target.homesearch_tab4 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.homesearch_tab5, "field 'homesearch_tab5' and method 'onClick'");
    target.homesearch_tab5 = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    // The five indicator views are stored as plain View, so no cast is applied to them.
    target.homesearch_view1 = finder.findRequiredView(source, R.id.homesearch_view1, "field 'homesearch_view1'");
    target.homesearch_view2 = finder.findRequiredView(source, R.id.homesearch_view2, "field 'homesearch_view2'");
    target.homesearch_view3 = finder.findRequiredView(source, R.id.homesearch_view3, "field 'homesearch_view3'");
    target.homesearch_view4 = finder.findRequiredView(source, R.id.homesearch_view4, "field 'homesearch_view4'");
    target.homesearch_view5 = finder.findRequiredView(source, R.id.homesearch_view5, "field 'homesearch_view5'");
    target.mViewPager = (ViewPager) finder.findRequiredView(source, R.id.mViewPager, "field 'mViewPager'");
  }

  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.community.CommunityFragment target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.homesearch_tab1 = null;
    target.homesearch_tab2 = null;
    target.homesearch_tab3 = null;
    target.homesearch_tab4 = null;
    target.homesearch_tab5 = null;
    target.homesearch_view1 = null;
    target.homesearch_view2 = null;
    target.homesearch_view3 = null;
    target.homesearch_view4 = null;
    target.homesearch_view5 = null;
    target.mViewPager = null;
  }
}
