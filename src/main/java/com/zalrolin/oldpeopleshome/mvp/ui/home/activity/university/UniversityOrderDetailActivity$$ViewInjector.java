/*
 * Binds each of the order detail screen's views to the matching field of
 * UniversityOrderDetailActivity, and clears those fields again. inject looks up every view by its
 * resource id in source through the ButterKnife finder, then casts it into the target's field.
 * reset sets the same fields back to null. inject needs the layout holding these ids to be in
 * place first, and reset undoes only what inject assigned.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class UniversityOrderDetailActivity$$ViewInjector {
  /**
   * Every lookup is required, so the finder fails on a missing id, and the quoted text names the
   * field in that failure. Each cast must match the view type in the layout, or a
   * ClassCastException follows. Fields are filled one at a time, so a failure partway leaves the
   * earlier fields already set.
   */
  public static void inject(ButterKnife.Finder finder, final UniversityOrderDetailActivity target, Object source) {
    // A single reused local holds each found view before it is cast and stored.
    View view;
    view = finder.findRequiredView(source, R.id.image_iv, "field 'image_iv'");
    target.image_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.school_name_tv, "field 'school_name_tv'");
    target.school_name_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
    target.price_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.code_tv, "field 'code_tv'");
    target.code_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.start_time, "field 'start_time'");
    target.start_time = (TextView) view;
    view = finder.findRequiredView(source, R.id.surplus_times_tv, "field 'surplus_times_tv'");
    target.surplus_times_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
    target.name_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.old_pepole_name_tv, "field 'old_pepole_name_tv'");
    target.old_pepole_name_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.IDCard_tv, "field 'IDCard_tv'");
    target.IDCard_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.person_count_ll, "field 'person_count_ll'");
    target.person_count_ll = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.person_count_tv, "field 'person_count_tv'");
    target.person_count_tv = (TextView) view;
    // mlistview is the RecyclerView that later receives the persons on the order after the first
    // one.
    view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.userName, "field 'userName'");
    target.userName = (TextView) view;
    view = finder.findRequiredView(source, R.id.relation_tv, "field 'relation_tv'");
    target.relation_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.address_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.order_number_tv, "field 'order_number_tv'");
    target.order_number_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.up_time_tv, "field 'up_time_tv'");
    target.up_time_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.all_money_tv, "field 'all_money_tv'");
    target.all_money_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.payment_money_tv, "field 'payment_money_tv'");
    target.payment_money_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.payment_way_tv, "field 'payment_way_tv'");
    target.payment_way_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.Number_tv, "field 'Number_tv'");
    target.Number_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_back_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.discount_money_tv, "field 'discount_money_tv'");
    target.discount_money_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.Customer_service_iv, "field 'Customer_service_iv'");
    target.Customer_service_iv = (ImageView) view;
  }

  /**
   * Nulls every field that inject set, in the same order, so the activity no longer holds its
   * views. Until inject runs again, any use of these fields sees null.
   */
  public static void reset(UniversityOrderDetailActivity target) {
    target.image_iv = null;
    target.school_name_tv = null;
    target.price_tv = null;
    target.code_tv = null;
    target.start_time = null;
    target.surplus_times_tv = null;
    target.name_tv = null;
    target.old_pepole_name_tv = null;
    target.IDCard_tv = null;
    target.person_count_ll = null;
    target.person_count_tv = null;
    target.mlistview = null;
    target.userName = null;
    target.relation_tv = null;
    target.address_tv = null;
    target.order_number_tv = null;
    target.up_time_tv = null;
    target.all_money_tv = null;
    target.payment_money_tv = null;
    target.payment_way_tv = null;
    target.Number_tv = null;
    target.title_tv = null;
    target.title_back_iv = null;
    target.discount_money_tv = null;
    target.Customer_service_iv = null;
  }
}
