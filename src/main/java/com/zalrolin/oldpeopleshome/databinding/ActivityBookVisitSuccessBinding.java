/*
 * Holds final references to the eight views of layout activity_book_visit_success, set once by the
 * constructor of a subclass. The static inflate overloads create the view tree, and the bind
 * overloads wrap an existing one. All of them call ViewDataBinding with this layout's id, and
 * those without a component pass DataBindingUtil.getDefaultComponent(). No data variables are
 * declared, so callers use only the view fields.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

public abstract class ActivityBookVisitSuccessBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ImageView ivGoBackHome;

  @NonNull
  public final TextView searchTv;

  @NonNull
  public final RelativeLayout titleContentRl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final ImageView topImg;

  @NonNull
  public final TextView tvSuccessHint;

  @NonNull
  public final TextView tvSuccessHint2;

  /**
   * Views arrive in alphabetical field order. Three are ImageViews and four are TextViews, so a
   * swapped argument of the same type would still compile.
   */
  protected ActivityBookVisitSuccessBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, ImageView ivGoBackHome, TextView searchTv,
      RelativeLayout titleContentRl, TextView titleTv, ImageView topImg, TextView tvSuccessHint,
      TextView tvSuccessHint2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.ivGoBackHome = ivGoBackHome;
    this.searchTv = searchTv;
    this.titleContentRl = titleContentRl;
    this.titleTv = titleTv;
    this.topImg = topImg;
    this.tvSuccessHint = tvSuccessHint;
    this.tvSuccessHint2 = tvSuccessHint2;
  }

  @NonNull
  public static ActivityBookVisitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookVisitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookVisitSuccessBinding>inflateInternal(inflater, R.layout.activity_book_visit_success, root, attachToRoot, component);
  }

  /**
   * Inflates detached, with no parent, so the root gets layout parameters only once it is added to
   * a container.
   */
  @NonNull
  public static ActivityBookVisitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBookVisitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookVisitSuccessBinding>inflateInternal(inflater, R.layout.activity_book_visit_success, null, false, component);
  }

  public static ActivityBookVisitSuccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component. The cast assumes the bind result for this layout
   * id is of this type.
   */
  @Deprecated
  public static ActivityBookVisitSuccessBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityBookVisitSuccessBinding)bind(component, view, R.layout.activity_book_visit_success);
  }
}
