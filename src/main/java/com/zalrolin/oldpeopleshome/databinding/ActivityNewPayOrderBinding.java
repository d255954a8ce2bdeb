/*
 * Gives typed access to the views of activity_new_pay_order that have ids, among them one
 * RadioGroup and five RadioButton fields. A subclass that maps the layout passes these views to
 * the protected constructor in field name order, and each one is stored once. The static inflate
 * and bind overloads each end in a ViewDataBinding helper given R.layout.activity_new_pay_order.
 * The overloads without a component argument fetch DataBindingUtil's default component and pass it
 * on.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

public abstract class ActivityNewPayOrderBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton alypayRbtn;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final RadioButton balancepayRbt;

  @NonNull
  public final TextView carDetailTv;

  @NonNull
  public final TextView carMoneyTv;

  @NonNull
  public final LinearLayout carPayLl;

  @NonNull
  public final ConstraintLayout clTitle;

  @NonNull
  public final RadioButton jifenRbtn;

  @NonNull
  public final LinearLayout llItems;

  /**
   * Only a reference to the group view; nothing in this class reads or changes which button is
   * checked.
   */
  @NonNull
  public final RadioGroup selectPayWayRg;

  @NonNull
  public final TextView toSelectCountCarTv;

  @NonNull
  public final TextView tvIsCard;

  @NonNull
  public final TextView tvPay;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final RadioButton unionpayRbtn;

  @NonNull
  public final RadioButton wechatPayRbt;

  /**
   * Parameter order must match what the subclass passes. Five RadioButtons, seven TextViews and
   * two LinearLayouts share types, so a swap within a type would compile but attach a field to the
   * wrong view, for example tvPay to the title text.
   */
  protected ActivityNewPayOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton alypayRbtn, ImageView backIv, RadioButton balancepayRbt, TextView carDetailTv,
      TextView carMoneyTv, LinearLayout carPayLl, ConstraintLayout clTitle, RadioButton jifenRbtn,
      LinearLayout llItems, RadioGroup selectPayWayRg, TextView toSelectCountCarTv,
      TextView tvIsCard, TextView tvPay, TextView tvTitle, TextView tvTotalPrice,
      RadioButton unionpayRbtn, RadioButton wechatPayRbt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alypayRbtn = alypayRbtn;
    this.backIv = backIv;
    this.balancepayRbt = balancepayRbt;
    this.carDetailTv = carDetailTv;
    this.carMoneyTv = carMoneyTv;
    this.carPayLl = carPayLl;
    this.clTitle = clTitle;
    this.jifenRbtn = jifenRbtn;
    this.llItems = llItems;
    this.selectPayWayRg = selectPayWayRg;
    this.toSelectCountCarTv = toSelectCountCarTv;
    this.tvIsCard = tvIsCard;
    this.tvPay = tvPay;
    this.tvTitle = tvTitle;
    this.tvTotalPrice = tvTotalPrice;
    this.unionpayRbtn = unionpayRbtn;
    this.wechatPayRbt = wechatPayRbt;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params and the
   * caller adds the view later.
   */
  @NonNull
  public static ActivityNewPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths with a parent reach this call, with the fixed layout id.
    return ViewDataBinding.<ActivityNewPayOrderBinding>inflateInternal(inflater, R.layout.activity_new_pay_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so layout params on the top element are not applied.
   */
  @NonNull
  public static ActivityNewPayOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewPayOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, leaving the returned root unattached.
    return ViewDataBinding.<ActivityNewPayOrderBinding>inflateInternal(inflater, R.layout.activity_new_pay_order, null, false, component);
  }

  /**
   * For a view already inflated from this layout; it delegates with the default component.
   */
  public static ActivityNewPayOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewPayOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, so the result is cast to this layout's type.
    return (ActivityNewPayOrderBinding)bind(component, view, R.layout.activity_new_pay_order);
  }
}
