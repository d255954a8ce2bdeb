/*
 * Wraps the operator_org_reserve layout, giving typed fields for its checkAllTv TextView and its
 * RecyclerView. All creation runs through the static methods: inflate builds the view tree from
 * the layout id, and bind wraps an existing tree. Each overload lacking a component supplies
 * DataBindingUtil's default one before delegating.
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

public abstract class OperatorOrgReserveBinding extends ViewDataBinding {
  @NonNull
  public final TextView checkAllTv;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The two child views are stored in the order checkAllTv then recyclerView; nothing in this
   * class changes them afterwards.
   */
  protected OperatorOrgReserveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView checkAllTv, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkAllTv = checkAllTv;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static OperatorOrgReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorOrgReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OperatorOrgReserveBinding>inflateInternal(inflater, R.layout.operator_org_reserve, root, attachToRoot, component);
  }

  @NonNull
  public static OperatorOrgReserveBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root view is unattached until the caller adds it to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorOrgReserveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OperatorOrgReserveBinding>inflateInternal(inflater, R.layout.operator_org_reserve, null, false, component);
  }

  public static OperatorOrgReserveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperatorOrgReserveBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding's bind with the operator_org_reserve layout id and casts the
    // ViewDataBinding it returns to this class.
    return (OperatorOrgReserveBinding)bind(component, view, R.layout.operator_org_reserve);
  }
}
