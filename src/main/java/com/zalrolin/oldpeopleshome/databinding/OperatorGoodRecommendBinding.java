/*
 * Wraps the operator_good_recommend layout, whose only exposed view is the RecyclerView in
 * rvRecommend. The static inflate and bind overloads are the way to get an instance. Those without
 * a component pass DataBindingUtil's default component on, so every path ends in ViewDataBinding's
 * inflateInternal or bind with this layout id.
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

public abstract class OperatorGoodRecommendBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvRecommend;

  /**
   * Only rvRecommend is kept here; the remaining arguments belong to the ViewDataBinding
   * constructor.
   */
  protected OperatorGoodRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvRecommend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvRecommend = rvRecommend;
  }

  @NonNull
  public static OperatorGoodRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorGoodRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes root and attachToRoot straight through, so the caller decides both the parent that
    // supplies layout parameters and whether the view is added to it.
    return ViewDataBinding.<OperatorGoodRecommendBinding>inflateInternal(inflater, R.layout.operator_good_recommend, root, attachToRoot, component);
  }

  @NonNull
  public static OperatorGoodRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OperatorGoodRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OperatorGoodRecommendBinding>inflateInternal(inflater, R.layout.operator_good_recommend, null, false, component);
  }

  public static OperatorGoodRecommendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OperatorGoodRecommendBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns a binding for an existing view; the base bind returns the general ViewDataBinding
    // type, so its result is cast to this class.
    return (OperatorGoodRecommendBinding)bind(component, view, R.layout.operator_good_recommend);
  }
}
