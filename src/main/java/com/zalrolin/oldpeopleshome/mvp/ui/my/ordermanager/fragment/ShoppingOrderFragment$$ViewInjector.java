/*
 * Connects the fragment's annotated view fields to the views of an inflated layout, and releases
 * them again. inject looks up each field's resource id in the source through the finder and casts
 * the result to the field's type. reset sets the same eleven fields back to null, so any field
 * added to one method has to be added to the other.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class ShoppingOrderFragment$$ViewInjector {
  /**
   * Does one required lookup per field. The string passed with each lookup names the field for the
   * error that occurs when the id is missing. The fields are set in a fixed order, and none may be
   * read by the fragment before this returns.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.ShoppingOrderFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.store_order_tab_layout, "field 'store_order_tab_layout'");
    target.store_order_tab_layout = (RadioGroup) view;
    view = finder.findRequiredView(source, R.id.all_order_radBtn, "field 'all_order_radBtn'");
    target.all_order_radBtn = (RadioButton) view;
    view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    target.smartRefreshLayout = (SmartRefreshLayout) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // The six tab underline fields are plain View fields, so no cast is needed here, unlike the
    // RadioGroup, RadioButton, SmartRefreshLayout, RecyclerView and LinearLayout fields.
    view = finder.findRequiredView(source, R.id.all_view, "field 'all_view'");
    target.all_view = view;
    view = finder.findRequiredView(source, R.id.payment_view, "field 'payment_view'");
    target.payment_view = view;
    view = finder.findRequiredView(source, R.id.depart_view, "field 'depart_view'");
    target.depart_view = view;
    view = finder.findRequiredView(source, R.id.evaluate_view, "field 'evaluate_view'");
    target.evaluate_view = view;
    view = finder.findRequiredView(source, R.id.complete_view, "field 'complete_view'");
    target.complete_view = view;
    view = finder.findRequiredView(source, R.id.after_sale_view, "field 'after_sale_view'");
    target.after_sale_view = view;
    view = finder.findRequiredView(source, R.id.no_seachData_ll, "field 'no_seachData_ll'");
    target.no_seachData_ll = (LinearLayout) view;
  }

  /**
   * Nulls every field that inject assigned. After this, the fragment must not touch its views
   * until inject runs again.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.fragment.ShoppingOrderFragment target) {
    target.store_order_tab_layout = null;
    target.all_order_radBtn = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.all_view = null;
    target.payment_view = null;
    target.depart_view = null;
    target.evaluate_view = null;
    target.complete_view = null;
    target.after_sale_view = null;
    target.no_seachData_ll = null;
  }
}
