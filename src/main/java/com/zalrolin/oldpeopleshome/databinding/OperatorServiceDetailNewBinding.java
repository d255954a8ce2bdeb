/*
 * Wraps the operator_service_detail_new layout: a ConstraintLayout, a WebView, a RecyclerView, an
 * ImageView and two TextViews, each in its own final field. Instances come from the static inflate
 * methods for a new view tree or from the bind methods for an existing one. Every overload without
 * a component forwards with DataBindingUtil's default component.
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
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

public abstract class OperatorServiceDetailNewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAll;

  @NonNull
  public final WebView contentWeb;

  @NonNull
  public final ImageView img11;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tv11;

  /**
   * The six views arrive in the order clAll, contentWeb, img11, rvImg, titleTv, tv11 and are
   * stored under the same names. A subclass that passed them in another order would put the wrong
   * view into a field of the same type, such as titleTv and tv11, which are both TextViews.
   */
  protected OperatorServiceDetailNewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clAll, WebView contentWeb, ImageView img11,
      RecyclerView rvImg, TextView titleTv, TextView tv11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAll = clAll;
    this.contentWeb = contentWeb;
    this.img11 = img11;
    this.rvImg = rvImg;
    this.titleTv = titleTv;
    this.tv11 = tv11;
  }

  @NonNull
  public static OperatorServiceDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorServiceDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Root only supplies layout parameters unless attachToRoot is true, in which case the view is
    // also added to it.
    return ViewDataBinding.<OperatorServiceDetailNewBinding>inflateInternal(inflater, R.layout.operator_service_detail_new, root, attachToRoot, component);
  }

  @NonNull
  public static OperatorServiceDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorServiceDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OperatorServiceDetailNewBinding>inflateInternal(inflater, R.layout.operator_service_detail_new, null, false, component);
  }

  public static OperatorServiceDetailNewBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component; the deprecated overload below accepts one
    // explicitly.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperatorServiceDetailNewBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (OperatorServiceDetailNewBinding)bind(component, view, R.layout.operator_service_detail_new);
  }
}
