/*
 * Gives typed access to the views of the activity_pension_servise_detail_news layout. Each of its
 * public final fields is assigned once by the protected constructor, which a concrete subclass
 * calls with the views it has found. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads attach a binding to an already inflated
 * view tree. The short forms supply DataBindingUtil.getDefaultComponent() and forward to
 * deprecated forms that take an explicit component. Several field names match those in
 * ActivityOrgDetailBinding but have different view types, so code shared between the two screens
 * cannot treat them alike.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeConstraintLayout;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView;
import com.zalrolin.oldpeopleshome.utils.CourseJZVideoPlayerStandard;
import com.youth.banner.Banner;

/**
 * Holds only view references and entry points. Finding the views and rebinding are left to a
 * concrete subclass.
 */
public abstract class ActivityPensionServiseDetailNewsBinding extends ViewDataBinding {
  /**
   * Every field below is public, final and set only in the constructor, so a binding keeps the
   * same view objects for its whole life.
   */
  @NonNull
  public final TextView allShopTv;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView backIv;

  /**
   * This binding has two banner views: bannerIv is a plain ImageView, while mBanner is the Banner
   * widget.
   */
  @NonNull
  public final ImageView bannerIv;

  @NonNull
  public final ShapeConstraintLayout bottomLayout;

  @NonNull
  public final TextView bottomPriceTv;

  @NonNull
  public final ConstraintLayout clAddress;

  @NonNull
  public final TextView collectionIv;

  /**
   * Same name and type as contentLl in ActivityOrgDetailBinding, but it belongs to this layout's
   * own view tree.
   */
  @NonNull
  public final RelativeLayout contentLl;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Typed ShapeView here, while ActivityOrgDetailBinding types countImgsTv as a TextView, so
   * TextView calls on it do not compile in this binding.
   */
  @NonNull
  public final ShapeView countImgsTv;

  @NonNull
  public final LinearLayout labels;

  @NonNull
  public final View line;

  @NonNull
  public final TextView locationTv;

  @NonNull
  public final Banner mBanner;

  /**
   * A TextView here, but an ImageView in ActivityOrgDetailBinding under the same name.
   */
  @NonNull
  public final TextView orgReserveCheckInIv;

  @NonNull
  public final ImageView orgTelIv;

  @NonNull
  public final TextView pastDueTv;

  @NonNull
  public final ShapeView picSv;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView priceTvOne;

  /**
   * recyclerView and rvLabel are separate RecyclerViews. Each needs its own adapter, and data
   * meant for one must not be set on the other.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final TextView serveNameTv;

  @NonNull
  public final TextView serveShopNameTv;

  @NonNull
  public final TextView shareIv;

  @NonNull
  public final ShapeView telphoneSv;

  @NonNull
  public final TextView timeNumberTv;

  @NonNull
  public final EnhanceTabLayout toolbarTab;

  /**
   * A RelativeLayout here, where ActivityOrgDetailBinding declares topLayout as a FrameLayout.
   * Layout parameters for its children differ between the two.
   */
  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final TextView unsubscribeTv;

  @NonNull
  public final ShapeView videoSv;

  @NonNull
  public final CourseJZVideoPlayerStandard videoplayer;

  @NonNull
  public final ShapeView vrSv;

  @NonNull
  public final TextView yuyue;

  /**
   * Parameters after _localFieldCount are positional and follow the field order. Many share a
   * type, such as the TextViews or the ShapeViews countImgsTv, picSv, telphoneSv, videoSv and
   * vrSv, so a swapped argument still compiles but binds the wrong view.
   */
  protected ActivityPensionServiseDetailNewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView allShopTv, AppBarLayout appBarLayout, ImageView backIv,
      ImageView bannerIv, ShapeConstraintLayout bottomLayout, TextView bottomPriceTv,
      ConstraintLayout clAddress, TextView collectionIv, RelativeLayout contentLl,
      CoordinatorLayout coordinatorLayout, ShapeView countImgsTv, LinearLayout labels, View line,
      TextView locationTv, Banner mBanner, TextView orgReserveCheckInIv, ImageView orgTelIv,
      TextView pastDueTv, ShapeView picSv, TextView priceTv, TextView priceTvOne,
      RecyclerView recyclerView, RecyclerView rvLabel, TextView serveNameTv, TextView serveShopNameTv,
      TextView shareIv, ShapeView telphoneSv, TextView timeNumberTv,
      EnhanceTabLayout toolbarTab, RelativeLayout topLayout, TextView unsubscribeTv, ShapeView videoSv,
      CourseJZVideoPlayerStandard videoplayer, ShapeView vrSv, TextView yuyue) {
    // Must come first; it records the binding component, the root view and the count of observed
    // local fields before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.allShopTv = allShopTv;
    this.appBarLayout = appBarLayout;
    this.backIv = backIv;
    this.bannerIv = bannerIv;
    this.bottomLayout = bottomLayout;
    this.bottomPriceTv = bottomPriceTv;
    this.clAddress = clAddress;
    this.collectionIv = collectionIv;
    this.contentLl = contentLl;
    this.coordinatorLayout = coordinatorLayout;
    this.countImgsTv = countImgsTv;
    this.labels = labels;
    this.line = line;
    this.locationTv = locationTv;
    this.mBanner = mBanner;
    this.orgReserveCheckInIv = orgReserveCheckInIv;
    this.orgTelIv = orgTelIv;
    this.pastDueTv = pastDueTv;
    this.picSv = picSv;
    this.priceTv = priceTv;
    this.priceTvOne = priceTvOne;
    this.recyclerView = recyclerView;
    this.rvLabel = rvLabel;
    this.serveNameTv = serveNameTv;
    this.serveShopNameTv = serveShopNameTv;
    this.shareIv = shareIv;
    this.telphoneSv = telphoneSv;
    this.timeNumberTv = timeNumberTv;
    this.toolbarTab = toolbarTab;
    this.topLayout = topLayout;
    this.unsubscribeTv = unsubscribeTv;
    this.videoSv = videoSv;
    this.videoplayer = videoplayer;
    this.vrSv = vrSv;
    this.yuyue = yuyue;
  }

  /**
   * Root and attachToRoot follow LayoutInflater rules: a non-null root with attachToRoot false
   * only supplies layout parameters, and the view stays unattached.
   */
  @NonNull
  public static ActivityPensionServiseDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument deprecated form. Both pass
   * R.layout.activity_pension_servise_detail_news, so the binding always matches this one layout.
   */
  @NonNull
  @Deprecated
  public static ActivityPensionServiseDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPensionServiseDetailNewsBinding>inflateInternal(inflater, R.layout.activity_pension_servise_detail_news, root, attachToRoot, component);
  }

  /**
   * Passes no parent container, so the new root has no layout parameters from a container until
   * the caller adds it to one.
   */
  @NonNull
  public static ActivityPensionServiseDetailNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPensionServiseDetailNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and attachToRoot false yield a detached view tree that the caller must place,
    // for example with setContentView.
    return ViewDataBinding.<ActivityPensionServiseDetailNewsBinding>inflateInternal(inflater, R.layout.activity_pension_servise_detail_news, null, false, component);
  }

  /**
   * For a view tree that already exists: this form attaches a binding to it instead of inflating a
   * second copy of the layout.
   */
  public static ActivityPensionServiseDetailNewsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPensionServiseDetailNewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the base type, so the cast is needed. The view is expected to
    // be the root of this layout, since that layout id is sent along with it.
    return (ActivityPensionServiseDetailNewsBinding)bind(component, view, R.layout.activity_pension_servise_detail_news);
  }
}
