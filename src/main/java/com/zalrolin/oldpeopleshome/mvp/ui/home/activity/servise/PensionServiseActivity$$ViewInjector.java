/*
 * Binds the activity's layout views to its package-visible fields and sends their clicks to the
 * activity's onClick(View), looking up each id through ButterKnife's Finder on the given source.
 * inject must run after the layout is set, because every lookup is required and ButterKnife throws
 * if an id is missing. Six views get a click listener. Four of them are also stored in fields; the
 * back button and the host selector row are bound only for clicks. reset nulls the same fields
 * that inject filled.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ruffian.library.widget.RImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;

public class PensionServiseActivity$$ViewInjector {
  /**
   * A view that needs both a field and a click listener is looked up once into the shared local
   * view, so the cast field and the listener belong to the same instance.
   */
  public static void inject(ButterKnife.Finder finder, final PensionServiseActivity target, Object source) {
    View view;
    // The description string is used only in ButterKnife's error message when the id is absent
    // from the layout; it does not affect binding.
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field \'mRecyclerView\'");
    target.mRecyclerViewTag = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView_tag, "field \'mRecyclerViewTag\'");
    target.select_host_tv = (TextView) finder.findRequiredView(source, R.id.select_host_tv, "field \'select_host_tv\'");
    target.select_ll = (LinearLayout) finder.findRequiredView(source, R.id.select_ll, "field \'select_ll\'");
    target.select_host_ck = (CheckBox) finder.findRequiredView(source, R.id.select_host_ck, "field \'select_host_ck\'");
    target.toolbar_tab = (EnhanceTabLayout) finder.findRequiredView(source, R.id.toolbar_tab, "field \'toolbar_tab\'");
    // The description names both the field and the method because this one lookup serves both.
    view = finder.findRequiredView(source, R.id.select_life_ll, "field \'select_life_ll\' and method \'onClick\'");
    target.select_life_ll = (LinearLayout) view;
    // Every listener here forwards the clicked view to target.onClick, which branches on the view
    // id. The anonymous class captures target, which is why the parameter is final.
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.select_life_tv = (TextView) finder.findRequiredView(source, R.id.select_life_tv, "field \'select_life_tv\'");
    target.select_life_ck = (CheckBox) finder.findRequiredView(source, R.id.select_life_ck, "field \'select_life_ck\'");
    view = finder.findRequiredView(source, R.id.select_composite_ll, "field \'select_composite_ll\' and method \'onClick\'");
    target.select_composite_ll = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.select_composite_tv = (TextView) finder.findRequiredView(source, R.id.select_composite_tv, "field \'select_composite_tv\'");
    target.select_composite_ck = (CheckBox) finder.findRequiredView(source, R.id.select_composite_ck, "field \'select_composite_ck\'");
    view = finder.findRequiredView(source, R.id.select_address_ll, "field \'select_address_ll\' and method \'onClick\'");
    target.select_address_ll = (LinearLayout) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.select_address_tv = (TextView) finder.findRequiredView(source, R.id.select_address_tv, "field \'select_address_tv\'");
    target.select_address_ck = (CheckBox) finder.findRequiredView(source, R.id.select_address_ck, "field \'select_address_ck\'");
    target.nuring_img = (RImageView) finder.findRequiredView(source, R.id.nuring_img, "field \'nuring_img\'");
    target.nuring_name = (TextView) finder.findRequiredView(source, R.id.nuring_name, "field \'nuring_name\'");
    target.nuring_address = (TextView) finder.findRequiredView(source, R.id.nuring_address, "field \'nuring_address\'");
    view = finder.findRequiredView(source, R.id.nuring_phone, "field \'nuring_phone\' and method \'onClick\'");
    target.nuring_phone = (TextView) view;
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field \'smartRefreshLayout\'");
    // rl_back and select_host_ll get listeners but no field, so reset has nothing to clear for
    // them.
    view = finder.findRequiredView(source, R.id.rl_back, "method \'onClick\'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.select_host_ll, "method \'onClick\'");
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

  /**
   * Nulls every field that inject assigned. Listeners already set on the views stay attached,
   * since only the activity's references are dropped.
   */
  public static void reset(PensionServiseActivity target) {
    target.mRecyclerView = null;
    target.mRecyclerViewTag = null;
    target.select_host_tv = null;
    target.select_ll = null;
    target.select_host_ck = null;
    target.toolbar_tab = null;
    target.select_life_ll = null;
    target.select_life_tv = null;
    target.select_life_ck = null;
    target.select_composite_ll = null;
    target.select_composite_tv = null;
    target.select_composite_ck = null;
    target.select_address_ll = null;
    target.select_address_tv = null;
    target.select_address_ck = null;
    target.nuring_img = null;
    target.nuring_name = null;
    target.nuring_address = null;
    target.nuring_phone = null;
    target.smartRefreshLayout = null;
  }
}
