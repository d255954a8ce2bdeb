/*
 * Wraps the operator_good_detail layout in a typed object whose final fields point at its two
 * TextViews and its FrameLayout. Instances come only from the static inflate and bind methods. The
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one, and those hand the layout id to ViewDataBinding's inflateInternal or bind.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

public abstract class OperatorGoodDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvGoodDetailStr;

  @NonNull
  public final FrameLayout webContainer;

  /**
   * Takes the views already found in the inflated layout and keeps them in final fields; the
   * component, root view and local field count go to the ViewDataBinding constructor unchanged.
   */
  protected OperatorGoodDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDes, TextView tvGoodDetailStr, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDes = tvDes;
    this.tvGoodDetailStr = tvGoodDetailStr;
    this.webContainer = webContainer;
  }

  @NonNull
  public static OperatorGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // As with LayoutInflater, root only supplies layout parameters unless attachToRoot is true, in
    // which case the new view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OperatorGoodDetailBinding>inflateInternal(inflater, R.layout.operator_good_detail, root, attachToRoot, component);
  }

  @NonNull
  public static OperatorGoodDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false, so the returned root view is not
    // attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorGoodDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OperatorGoodDetailBinding>inflateInternal(inflater, R.layout.operator_good_detail, null, false, component);
  }

  public static OperatorGoodDetailBinding bind(@NonNull View view) {
    // The view passed in should be the root of an operator_good_detail layout, since that is the
    // layout id the base bind receives.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperatorGoodDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (OperatorGoodDetailBinding)bind(component, view, R.layout.operator_good_detail);
  }
}
