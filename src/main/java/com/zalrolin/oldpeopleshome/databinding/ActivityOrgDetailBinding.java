/*
 * Gives typed access to the views of the activity_org_detail layout: one public final field per
 * view, each assigned once by the protected constructor. ActivityOrgDetailBindingImpl finds those
 * views and passes them in. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach a binding to a view tree that
 * already exists. The short forms of both supply DataBindingUtil.getDefaultComponent() and forward
 * to the deprecated forms that take an explicit component, so every entry point ends in the same
 * two library calls.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeConstraintLayout;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView;
import com.zalrolin.oldpeopleshome.utils.CourseJZVideoPlayerStandard;
import com.youth.banner.Banner;

/**
 * Holds only the view references and the static entry points. The view lookup and the rebinding
 * steps come from a concrete subclass such as ActivityOrgDetailBindingImpl, which builds these
 * references.
 */
public abstract class ActivityOrgDetailBinding extends ViewDataBinding {
  /**
   * Every view field below is public, final and set only in the constructor, so a binding keeps
   * the same view objects for its whole life.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ShapeConstraintLayout bottomLayout;

  @NonNull
  public final RecyclerView categoryRv;

  @NonNull
  public final ConstraintLayout clHoner;

  /**
   * collectionIv and shareIv are TextViews although countImgsTv and the other names ending in Tv
   * share that type; code that changes them must treat them as TextView, not ImageView.
   */
  @NonNull
  public final TextView collectionIv;

  /**
   * The implementation fills this field from slot 0 of its bindings array, which holds the
   * layout's root view. Each other field comes from a view found by its id.
   */
  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView countImgsTv;

  @NonNull
  public final TextView governmentRateTv;

  @NonNull
  public final TextView isDeleteTv;

  @NonNull
  public final View line;

  @NonNull
  public final View lineOne;

  @NonNull
  public final ShapeView locationSv;

  @NonNull
  public final ImageView orgActivityIv;

  @NonNull
  public final TextView orgActivityTv;

  @NonNull
  public final ConstraintLayout orgDescLayout;

  @NonNull
  public final TextView orgDescTv;

  @NonNull
  public final ImageView orgFreeVisitIv;

  @NonNull
  public final TextView orgLocationDescTv;

  @NonNull
  public final TextView orgLocationTv;

  @NonNull
  public final TextView orgNameTv;

  @NonNull
  public final ImageView orgReserveCheckInIv;

  @NonNull
  public final ImageView orgTelIv;

  @NonNull
  public final TextView orgTypeTv;

  @NonNull
  public final ShapeView picSv;

  @NonNull
  public final RatingBar rateRatingbar;

  @NonNull
  public final TextView rateTv;

  /**
   * Of the two RecyclerViews, this one is filled from the view whose id the implementation takes
   * from the com.luck.picture.lib R class, not from the app's R class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView shareIv;

  @NonNull
  public final ShapeView telphoneSv;

  @NonNull
  public final TextView timeTv;

  @NonNull
  public final RelativeLayout titleContentRl;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final EnhanceTabLayout toolbarTab;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final ShapeView videoSv;

  @NonNull
  public final CourseJZVideoPlayerStandard videoplayer;

  @NonNull
  public final ShapeView vrSv;

  /**
   * Parameters after _localFieldCount are positional and follow the field order. Many share a type
   * (TextView, ImageView, ShapeView), so swapping two of them still compiles but binds the wrong
   * view to a field.
   */
  protected ActivityOrgDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView backIv, Banner banner, ShapeConstraintLayout bottomLayout,
      RecyclerView categoryRv, ConstraintLayout clHoner, TextView collectionIv,
      RelativeLayout contentLl, CoordinatorLayout coordinatorLayout, TextView countImgsTv,
      TextView governmentRateTv, TextView isDeleteTv, View line, View lineOne, ShapeView locationSv,
      ImageView orgActivityIv, TextView orgActivityTv, ConstraintLayout orgDescLayout,
      TextView orgDescTv, ImageView orgFreeVisitIv, TextView orgLocationDescTv,
      TextView orgLocationTv, TextView orgNameTv, ImageView orgReserveCheckInIv,
      ImageView orgTelIv, TextView orgTypeTv, ShapeView picSv, RatingBar rateRatingbar,
      TextView rateTv, RecyclerView recyclerView, TextView shareIv, ShapeView telphoneSv,
      TextView timeTv, RelativeLayout titleContentRl, RelativeLayout titleRl,
      EnhanceTabLayout toolbarTab, FrameLayout topLayout, ShapeView videoSv,
      CourseJZVideoPlayerStandard videoplayer, ShapeView vrSv) {
    // Must run first; it stores the binding component, the root view and the count of observed
    // local fields, which the implementation passes as 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.backIv = backIv;
    this.banner = banner;
    this.bottomLayout = bottomLayout;
    this.categoryRv = categoryRv;
    this.clHoner = clHoner;
    this.collectionIv = collectionIv;
    this.contentLl = contentLl;
    this.coordinatorLayout = coordinatorLayout;
    this.countImgsTv = countImgsTv;
    this.governmentRateTv = governmentRateTv;
    this.isDeleteTv = isDeleteTv;
    this.line = line;
    this.lineOne = lineOne;
    this.locationSv = locationSv;
    this.orgActivityIv = orgActivityIv;
    this.orgActivityTv = orgActivityTv;
    this.orgDescLayout = orgDescLayout;
    this.orgDescTv = orgDescTv;
    this.orgFreeVisitIv = orgFreeVisitIv;
    this.orgLocationDescTv = orgLocationDescTv;
    this.orgLocationTv = orgLocationTv;
    this.orgNameTv = orgNameTv;
    this.orgReserveCheckInIv = orgReserveCheckInIv;
    this.orgTelIv = orgTelIv;
    this.orgTypeTv = orgTypeTv;
    this.picSv = picSv;
    this.rateRatingbar = rateRatingbar;
    this.rateTv = rateTv;
    this.recyclerView = recyclerView;
    this.shareIv = shareIv;
    this.telphoneSv = telphoneSv;
    this.timeTv = timeTv;
    this.titleContentRl = titleContentRl;
    this.titleRl = titleRl;
    this.toolbarTab = toolbarTab;
    this.topLayout = topLayout;
    this.videoSv = videoSv;
    this.videoplayer = videoplayer;
    this.vrSv = vrSv;
  }

  /**
   * Root and attachToRoot behave as in LayoutInflater: with a non-null root and attachToRoot
   * false, the root only supplies layout parameters and the new view stays unattached.
   */
  @NonNull
  public static ActivityOrgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here or in the two-argument deprecated form. Both pass
   * R.layout.activity_org_detail, so this type is only ever created for that one layout.
   */
  @NonNull
  @Deprecated
  public static ActivityOrgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityOrgDetailBinding>inflateInternal(inflater, R.layout.activity_org_detail, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so the inflated root has no layout parameters from a container until a
   * caller adds it to one.
   */
  @NonNull
  public static ActivityOrgDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrgDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false gives a detached view tree that the caller must add to a
    // parent or set as content.
    return ViewDataBinding.<ActivityOrgDetailBinding>inflateInternal(inflater, R.layout.activity_org_detail, null, false, component);
  }

  /**
   * Use this form when the layout was inflated some other way, for example by setContentView. It
   * attaches a binding to the given root view instead of inflating a new one.
   */
  public static ActivityOrgDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOrgDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast is needed. The view passed in is
    // expected to be the root of an activity_org_detail tree, since that layout id is sent along.
    return (ActivityOrgDetailBinding)bind(component, view, R.layout.activity_org_detail);
  }
}
