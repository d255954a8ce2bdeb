/*
 * Wraps the operator_service_detail layout, exposing its contentIv ImageView and titleTv TextView.
 * Instances are obtained only through the static inflate and bind methods, which route to
 * ViewDataBinding's inflateInternal or bind with this layout id. The overloads without a component
 * fill in DataBindingUtil's default component.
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
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

public abstract class OperatorServiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView contentIv;

  @NonNull
  public final TextView titleTv;

  /**
   * Keeps the two child views in final fields; the other three arguments pass unchanged to
   * ViewDataBinding.
   */
  protected OperatorServiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView contentIv, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentIv = contentIv;
    this.titleTv = titleTv;
  }

  @NonNull
  public static OperatorServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's root and attachToRoot; root may be null, and then the view gets no layout
    // parameters from a parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OperatorServiceDetailBinding>inflateInternal(inflater, R.layout.operator_service_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OperatorServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, leaving the returned root view detached.
    return ViewDataBinding.<OperatorServiceDetailBinding>inflateInternal(inflater, R.layout.operator_service_detail, null, false, component);
  }

  public static OperatorServiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperatorServiceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an operator_service_detail layout, since that is the layout
    // id given to the base bind; the result is cast to this class.
    return (OperatorServiceDetailBinding)bind(component, view, R.layout.operator_service_detail);
  }
}
