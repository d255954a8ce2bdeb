/*
 * Holds eleven view references for the activity_service layout and offers static factories that
 * create them. The inflate overloads resolve to ViewDataBinding.inflateInternal with
 * R.layout.activity_service, and the bind overloads resolve to ViewDataBinding.bind with the same
 * layout id. The overloads without a component argument fill it in from
 * DataBindingUtil.getDefaultComponent(). The class is abstract, so a subclass must supply the
 * views through the protected constructor.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

/**
 * Binding for activity_service: the title bar, the category list, the question tabs and list,
 * the empty-result hint and the two contact buttons.
 */
public abstract class ActivityServiceBinding extends ViewDataBinding {
  /**
   * Each view field is final and set exactly once in the constructor, so a binding keeps the same
   * views for its whole lifetime.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final ImageView callPhone;

  @NonNull
  public final LinearLayout noSeachDataLl;

  @NonNull
  public final ImageView onlineCustomer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ImageView titleBackIv;

  @NonNull
  public final View titleLine;

  @NonNull
  public final RelativeLayout titleRl;

  @NonNull
  public final TextView titleTv;

  /** View arguments follow the alphabetical order of the fields. */
  protected ActivityServiceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, ImageView callPhone, LinearLayout noSeachDataLl,
      ImageView onlineCustomer, RecyclerView recyclerView, RecyclerView rvService,
      TabLayout tabLayout, ImageView titleBackIv, View titleLine, RelativeLayout titleRl,
      TextView titleTv) {
    // The component, root and local field count go to ViewDataBinding before any view field is
    // assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.callPhone = callPhone;
    this.noSeachDataLl = noSeachDataLl;
    this.onlineCustomer = onlineCustomer;
    this.recyclerView = recyclerView;
    this.rvService = rvService;
    this.tabLayout = tabLayout;
    this.titleBackIv = titleBackIv;
    this.titleLine = titleLine;
    this.titleRl = titleRl;
    this.titleTv = titleTv;
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component, so callers need not
    // choose one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated, while root and attachToRoot pass through
    // unchanged.
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflation with no parent and without attaching, so the caller must add the returned
    // root view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityServiceBinding>inflateInternal(inflater, R.layout.activity_service, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ActivityServiceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityServiceBinding bind(@NonNull View view, @Nullable Object component) {
    // bind looks the binding up by layout id, and the result is cast to this type.
    return (ActivityServiceBinding)bind(component, view, R.layout.activity_service);
  }
}
