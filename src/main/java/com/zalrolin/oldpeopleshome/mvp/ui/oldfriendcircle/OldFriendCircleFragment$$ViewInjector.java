/*
 * Looks up each required view of the friend-circle fragment in a layout source, stores it in the
 * fragment's package-visible fields, and routes clicks on the back icon, the right-hand title text
 * and the publish button to the fragment's one onClick(View) method. inject must run before those
 * fields are read, and reset nulls the stored views so the fragment no longer holds them.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.view.View;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

// Code is automatically generated. Do not modify!
public class OldFriendCircleFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OldFriendCircleFragment target, Object source) {
    View view;
    // findRequiredView throws with the given description when the id is absent, so a layout
    // lacking any of these ids fails here rather than later through a null field.
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv' and method 'onClick'");
    target.title_back_iv = (android.widget.ImageView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (android.widget.TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.mRecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.head_RecyclerView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.head_RecyclerView, "field 'head_RecyclerView'");
    // The publish button gets a click listener but no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.promptly_issue_tv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
  }

  public static void reset(OldFriendCircleFragment target) {
    target.title_back_iv = null;
    target.title_tv = null;
    target.right_tv = null;
    target.smartRefreshLayout = null;
    target.mRecyclerView = null;
    target.head_RecyclerView = null;
  }
}
