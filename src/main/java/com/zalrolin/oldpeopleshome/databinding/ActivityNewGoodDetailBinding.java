/*
 * Gives a screen typed access to the views of layout activity_new_good_detail, as public final
 * fields in place of repeated findViewById lookups. Callers get an instance through the static
 * inflate or bind methods. Each of those methods ends in a ViewDataBinding helper that is given
 * R.layout.activity_new_good_detail. A subclass that maps the layout passes the views it finds to
 * the protected constructor, which stores each one once, so a binding keeps pointing at the same
 * view tree for its whole life.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView;
import com.zalrolin.oldpeopleshome.utils.CourseJZVideoPlayerStandard;
import com.youth.banner.Banner;

/**
 * Abstract because the views are found by a subclass; this type only declares the fields and the
 * ways to obtain an instance.
 */
public abstract class ActivityNewGoodDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView addShoppingcarTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RelativeLayout bottomLl;

  @NonNull
  public final TextView carNumTv;

  /**
   * Typed as TextView, and the subclass casts slot 21 to TextView, so the layout element for
   * collection_iv must be a TextView or the cast fails.
   */
  @NonNull
  public final TextView collectionIv;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView countImgsTv;

  @NonNull
  public final View divBt;

  @NonNull
  public final View divTop;

  @NonNull
  public final TextView immediatelyBuyTv;

  @NonNull
  public final LinearLayout llTopTab;

  @NonNull
  public final ConstraintLayout orgDescLayout;

  @NonNull
  public final ShapeView picSv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlShoppingCar;

  @NonNull
  public final RecyclerView rvTag;

  /**
   * Also a TextView, cast from slot 20; changing the layout element to an ImageView would make
   * that cast throw.
   */
  @NonNull
  public final TextView shareIv;

  /**
   * Declared as an ImageView, cast from slot 24, unlike the TextView fields around it.
   */
  @NonNull
  public final ImageView shoppingCarTv;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final FrameLayout topLayout;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvGoodName;

  @NonNull
  public final TextView tvGoodPrice;

  @NonNull
  public final ShapeView videoSv;

  @NonNull
  public final CourseJZVideoPlayerStandard videoplayer;

  /**
   * _localFieldCount tells the base class how many observable fields to track, and the subclass
   * passes 0. The parameters follow field name order, and the subclass must match it exactly. Nine
   * of them are TextViews, so passing two of those in the wrong order would still compile but
   * would wire the wrong views.
   */
  protected ActivityNewGoodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addShoppingcarTv, AppBarLayout appBarLayout, ImageView backIv, Banner banner,
      RelativeLayout bottomLl, TextView carNumTv, TextView collectionIv,
      CoordinatorLayout coordinatorLayout, TextView countImgsTv, View divBt, View divTop,
      TextView immediatelyBuyTv, LinearLayout llTopTab, ConstraintLayout orgDescLayout,
      ShapeView picSv, RecyclerView recyclerView, RelativeLayout rlShoppingCar, RecyclerView rvTag,
      TextView shareIv, ImageView shoppingCarTv, RelativeLayout titleRl, FrameLayout topLayout,
      TextView tvDiscountPrice, TextView tvGoodName, TextView tvGoodPrice, ShapeView videoSv,
      CourseJZVideoPlayerStandard videoplayer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addShoppingcarTv = addShoppingcarTv;
    this.appBarLayout = appBarLayout;
    this.backIv = backIv;
    this.banner = banner;
    this.bottomLl = bottomLl;
    this.carNumTv = carNumTv;
    this.collectionIv = collectionIv;
    this.coordinatorLayout = coordinatorLayout;
    this.countImgsTv = countImgsTv;
    this.divBt = divBt;
    this.divTop = divTop;
    this.immediatelyBuyTv = immediatelyBuyTv;
    this.llTopTab = llTopTab;
    this.orgDescLayout = orgDescLayout;
    this.picSv = picSv;
    this.recyclerView = recyclerView;
    this.rlShoppingCar = rlShoppingCar;
    this.rvTag = rvTag;
    this.shareIv = shareIv;
    this.shoppingCarTv = shoppingCarTv;
    this.titleRl = titleRl;
    this.topLayout = topLayout;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvGoodName = tvGoodName;
    this.tvGoodPrice = tvGoodPrice;
    this.videoSv = videoSv;
    this.videoplayer = videoplayer;
  }

  /**
   * Uses the process-wide default component. With attachToRoot true the tree is added to root;
   * with false, root only supplies layout params for the top element.
   */
  @NonNull
  public static ActivityNewGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths reach this call, which inflates the fixed layout id and returns the
    // binding built for it.
    return ViewDataBinding.<ActivityNewGoodDetailBinding>inflateInternal(inflater, R.layout.activity_new_good_detail, root, attachToRoot, component);
  }

  /**
   * Passes no parent, so layout params declared on the top element are not applied, and the caller
   * must attach the root with params of its own.
   */
  @NonNull
  public static ActivityNewGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityNewGoodDetailBinding>inflateInternal(inflater, R.layout.activity_new_good_detail, null, false, component);
  }

  /**
   * For a view tree that was already inflated from this layout by other means; it delegates with
   * the default component.
   */
  public static ActivityNewGoodDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGoodDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, which is why the result is cast to this layout's
    // type.
    return (ActivityNewGoodDetailBinding)bind(component, view, R.layout.activity_new_good_detail);
  }
}
