/*
 * Wraps the operator_org_life layout and exposes its RecyclerView as recyclerView, a final field
 * filled once by the constructor. Callers create instances through the static inflate methods,
 * which build new views, or the bind methods, which wrap views that already exist. Each shorter
 * overload fills in DataBindingUtil's default component.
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

import com.zalrolin.oldpeopleshome.R;

public abstract class OperatorOrgLifeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  protected OperatorOrgLifeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static OperatorOrgLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component, keeping root and
    // attachToRoot as given.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorOrgLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OperatorOrgLifeBinding>inflateInternal(inflater, R.layout.operator_org_life, root, attachToRoot, component);
  }

  @NonNull
  public static OperatorOrgLifeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorOrgLifeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the other inflate overloads but no parent, so the view gets no
    // layout parameters from a container.
    return ViewDataBinding.<OperatorOrgLifeBinding>inflateInternal(inflater, R.layout.operator_org_life, null, false, component);
  }

  public static OperatorOrgLifeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperatorOrgLifeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id handed to the base bind is operator_org_life, so the view passed in should
    // come from that layout.
    return (OperatorOrgLifeBinding)bind(component, view, R.layout.operator_org_life);
  }
}
