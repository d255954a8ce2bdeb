/*
 * Gives typed, non-null references to the views of layout activity_book_visit_confirm, assigned
 * once in the constructor by a subclass that finds each view in the inflated tree. Screens get an
 * instance through the static inflate or bind factories, which end in
 * ViewDataBinding.inflateInternal or bind with this layout's id. The overloads without a component
 * argument fill in DataBindingUtil.getDefaultComponent(). No data variables are declared, so an
 * instance only hands out views.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView;

public abstract class ActivityBookVisitConfirmBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView btnSure;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final ConstraintLayout clPeopleCount;

  @NonNull
  public final ConstraintLayout clPeopleName;

  @NonNull
  public final ConstraintLayout clPeoplePhone;

  @NonNull
  public final EditText etPeopleName;

  @NonNull
  public final EditText etPeoplePhone;

  @NonNull
  public final TextView governmentRateTv;

  @NonNull
  public final View line;

  @NonNull
  public final View lineOne;

  /**
   * ShapeView is the app's own view type, as for telphoneSv. The layout must use that class for
   * these ids, or the subclass's cast throws ClassCastException.
   */
  @NonNull
  public final ShapeView locationSv;

  @NonNull
  public final ConstraintLayout orgDescLayout;

  @NonNull
  public final TextView orgDescTv;

  @NonNull
  public final TextView orgLocationDescTv;

  @NonNull
  public final TextView orgLocationTv;

  @NonNull
  public final TextView orgNameTv;

  @NonNull
  public final TextView orgTypeTv;

  @NonNull
  public final RatingBar rateRatingbar;

  @NonNull
  public final TextView rateTv;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final ShapeView telphoneSv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RelativeLayout titleContentRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvPeopleCount;

  /**
   * _localFieldCount is how many observable fields the binding tracks, and the subclass passes 0.
   * Views arrive in alphabetical field order, and many share the TextView type, so a swapped
   * argument would still compile while pointing a field at the wrong view.
   */
  protected ActivityBookVisitConfirmBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, TextView btnSure, RecyclerView categoryRv,
      ConstraintLayout clPeopleCount, ConstraintLayout clPeopleName,
      ConstraintLayout clPeoplePhone, EditText etPeopleName, EditText etPeoplePhone,
      TextView governmentRateTv, View line, View lineOne, ShapeView locationSv,
      ConstraintLayout orgDescLayout, TextView orgDescTv, TextView orgLocationDescTv,
      TextView orgLocationTv, TextView orgNameTv, TextView orgTypeTv, RatingBar rateRatingbar,
      TextView rateTv, TextView searchTv, ShapeView telphoneSv, TextView timeTv,
      RelativeLayout titleContentRl, TextView titleTv, TextView tvPeopleCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.btnSure = btnSure;
    this.categoryRv = categoryRv;
    this.clPeopleCount = clPeopleCount;
    this.clPeopleName = clPeopleName;
    this.clPeoplePhone = clPeoplePhone;
    this.etPeopleName = etPeopleName;
    this.etPeoplePhone = etPeoplePhone;
    this.governmentRateTv = governmentRateTv;
    this.line = line;
    this.lineOne = lineOne;
    this.locationSv = locationSv;
    this.orgDescLayout = orgDescLayout;
    this.orgDescTv = orgDescTv;
    this.orgLocationDescTv = orgLocationDescTv;
    this.orgLocationTv = orgLocationTv;
    this.orgNameTv = orgNameTv;
    this.orgTypeTv = orgTypeTv;
    this.rateRatingbar = rateRatingbar;
    this.rateTv = rateTv;
    this.searchTv = searchTv;
    this.telphoneSv = telphoneSv;
    this.timeTv = timeTv;
    this.titleContentRl = titleContentRl;
    this.titleTv = titleTv;
    this.tvPeopleCount = tvPeopleCount;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityBookVisitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form for passing an explicit binding component. The three-argument overload above
   * supplies the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityBookVisitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookVisitConfirmBinding>inflateInternal(inflater, R.layout.activity_book_visit_confirm, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the root view gets layout parameters only once
   * it is added to a container.
   */
  @NonNull
  public static ActivityBookVisitConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookVisitConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookVisitConfirmBinding>inflateInternal(inflater, R.layout.activity_book_visit_confirm, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout instead of inflating a new one.
   */
  public static ActivityBookVisitConfirmBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookVisitConfirmBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the binding that ViewDataBinding.bind returns for this layout id is of this
    // type.
    return (ActivityBookVisitConfirmBinding)bind(component, view, R.layout.activity_book_visit_confirm);
  }
}
