/*
 * Wraps the operator_org_serve layout, holding its checkAllIv ImageView, recyclerView and titleTv
 * TextView in final fields. The inflate overloads create a fresh view tree, and the bind overloads
 * wrap one that already exists. Each overload without a component parameter passes
 * DataBindingUtil's default component to its deprecated counterpart, and only those counterparts
 * name the layout id.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

public abstract class OperatorOrgServeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkAllIv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleTv;

  /**
   * Views are assigned in parameter order to checkAllIv, recyclerView and titleTv; the base
   * constructor keeps the component, root and local field count.
   */
  protected OperatorOrgServeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkAllIv, RecyclerView recyclerView, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAllIv = checkAllIv;
    this.recyclerView = recyclerView;
    this.titleTv = titleTv;
  }

  @NonNull
  public static OperatorOrgServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorOrgServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot as true adds the new view to root; with false, root only provides
    // layout parameters, and a null root provides none.
    return ViewDataBinding.<OperatorOrgServeBinding>inflateInternal(inflater, R.layout.operator_org_serve, root, attachToRoot, component);
  }

  @NonNull
  public static OperatorOrgServeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorOrgServeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OperatorOrgServeBinding>inflateInternal(inflater, R.layout.operator_org_serve, null, false, component);
  }

  public static OperatorOrgServeBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperatorOrgServeBinding bind(@NonNull View view, @Nullable Object component) {
    return (OperatorOrgServeBinding)bind(component, view, R.layout.operator_org_serve);
  }
}
