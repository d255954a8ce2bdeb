/*
 * Gives typed access to the six views of activity_new_message_center that have ids. A subclass
 * that maps the layout passes them to the protected constructor, which stores each one once as a
 * public final field. Every static inflate and bind overload ends in a ViewDataBinding helper
 * given R.layout.activity_new_message_center, either with the default component or with one the
 * caller supplies.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public abstract class ActivityNewMessageCenterBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final LinearLayout noSeachDataLl;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvDelete;

  /**
   * The parameters come in field name order, and the subclass must follow it. titleTv and tvDelete
   * share the TextView type, so passing them swapped would compile but bind each field to the
   * other view.
   */
  protected ActivityNewMessageCenterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, LinearLayout noSeachDataLl,
      RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TextView titleTv,
      TextView tvDelete) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.noSeachDataLl = noSeachDataLl;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.titleTv = titleTv;
    this.tvDelete = tvDelete;
  }

  /**
   * With attachToRoot true the tree is added to root; with false, root only supplies layout params
   * for the top element.
   */
  @NonNull
  public static ActivityNewMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths with a parent end here, and the layout id stays fixed whatever component is
   * passed.
   */
  @NonNull
  @Deprecated
  public static ActivityNewMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNewMessageCenterBinding>inflateInternal(inflater, R.layout.activity_new_message_center, root, attachToRoot, component);
  }

  /**
   * No parent is given, so layout params on the top element are not applied until the caller
   * attaches the view with its own.
   */
  @NonNull
  public static ActivityNewMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned root has no parent.
    return ViewDataBinding.<ActivityNewMessageCenterBinding>inflateInternal(inflater, R.layout.activity_new_message_center, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from this layout, using the default component.
   */
  public static ActivityNewMessageCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewMessageCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is untyped, so the result is cast to this layout's binding.
    return (ActivityNewMessageCenterBinding)bind(component, view, R.layout.activity_new_message_center);
  }
}
