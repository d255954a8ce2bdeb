/*
 * Wraps the operator_service_detail_two layout, exposing its rvService RecyclerView and titleTv
 * TextView. The static inflate overloads build a new view tree from the layout id, and the bind
 * overloads wrap one already built. Overloads without a component parameter pass DataBindingUtil's
 * default component to the deprecated ones, which call ViewDataBinding's inflateInternal or bind.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

public abstract class OperatorServiceDetailTwoBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvService;

  @NonNull
  public final TextView titleTv;

  /**
   * Stores rvService and titleTv once; the base constructor receives the component, root view and
   * local field count.
   */
  protected OperatorServiceDetailTwoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvService, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvService = rvService;
    this.titleTv = titleTv;
  }

  @NonNull
  public static OperatorServiceDetailTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorServiceDetailTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the view is returned unattached, and root, if not null, is used
    // only for its layout parameters.
    return ViewDataBinding.<OperatorServiceDetailTwoBinding>inflateInternal(inflater, R.layout.operator_service_detail_two, root, attachToRoot, component);
  }

  @NonNull
  public static OperatorServiceDetailTwoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorServiceDetailTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and a false attachToRoot, so the returned view is unattached until the
    // caller adds it to a container.
    return ViewDataBinding.<OperatorServiceDetailTwoBinding>inflateInternal(inflater, R.layout.operator_service_detail_two, null, false, component);
  }

  public static OperatorServiceDetailTwoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperatorServiceDetailTwoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Casts the ViewDataBinding returned by the base bind to this class; the view passed in should
    // come from operator_service_detail_two.
    return (OperatorServiceDetailTwoBinding)bind(component, view, R.layout.operator_service_detail_two);
  }
}
