/*
 * Holds typed references to the views of R.layout.activity_order_service_detail, including the
 * name, ID card, phone, address and remark inputs, the ivAdd and ivMinus count buttons, and
 * selectSexTypeLl. A concrete subclass locates the views and passes them, in order, to the
 * protected constructor, which stores each one in a final field. The inflate overloads build a new
 * view tree from the layout, while the bind overloads attach to a tree inflated earlier.
 * Component-less overloads forward the default component from DataBindingUtil to the deprecated
 * overloads that take one.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

/**
 * Unlike the house-detail binding, this class exposes no field for the layout root; the subclass
 * keeps the root in a private field, and callers reach it through getRoot().
 */
public abstract class ActivityOrderServiceDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout clIdentifyCard;

  @NonNull
  public final ConstraintLayout clPeopleAdress;

  @NonNull
  public final ConstraintLayout clPeopleName;

  @NonNull
  public final ConstraintLayout clPeoplePhone;

  @NonNull
  public final ConstraintLayout clPeopleRemark;

  @NonNull
  public final ConstraintLayout clPeopleSex;

  @NonNull
  public final ConstraintLayout clService;

  @NonNull
  public final View divBt;

  @NonNull
  public final View divTop;

  /**
   * Like the other four EditText fields, this is a bare reference; the binding attaches no
   * listeners, so reading input is left to the screen code.
   */
  @NonNull
  public final EditText etIdentifyCard;

  @NonNull
  public final EditText etPeopleAdress;

  @NonNull
  public final EditText etPeopleName;

  @NonNull
  public final EditText etPeoplePhone;

  @NonNull
  public final EditText etPeopleRemark;

  /**
   * ivAdd and ivMinus are plain ImageViews; any click handling for changing tvServiceCount has to
   * be attached by the screen.
   */
  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivMinus;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView selectSexNameTv;

  @NonNull
  public final LinearLayout selectSexTypeLl;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvServiceCount;

  @NonNull
  public final TextView tvServiceCountStr;

  @NonNull
  public final TextView tvServiceDes;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvServiceTime;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * The subclass passes views by position, so the parameter order here is the contract. Reordering
   * parameters of the same type would compile but bind the wrong views.
   */
  protected ActivityOrderServiceDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, ConstraintLayout clIdentifyCard,
      ConstraintLayout clPeopleAdress, ConstraintLayout clPeopleName, ConstraintLayout clPeoplePhone,
      ConstraintLayout clPeopleRemark, ConstraintLayout clPeopleSex, ConstraintLayout clService,
      View divBt, View divTop, EditText etIdentifyCard, EditText etPeopleAdress,
      EditText etPeopleName, EditText etPeoplePhone, EditText etPeopleRemark, ImageView ivAdd,
      ImageView ivMinus, ConstraintLayout rlBottom, RelativeLayout rlTitle,
      TextView selectSexNameTv, LinearLayout selectSexTypeLl, TextView titleTv, TextView tvCommit,
      TextView tvOrgName, TextView tvPrice, TextView tvServiceCount, TextView tvServiceCountStr,
      TextView tvServiceDes, TextView tvServiceName, TextView tvServiceTime, TextView tvTotalPrice,
      TextView tvUnit) {
    // Must run first so the base class holds the root and component before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.clIdentifyCard = clIdentifyCard;
    this.clPeopleAdress = clPeopleAdress;
    this.clPeopleName = clPeopleName;
    this.clPeoplePhone = clPeoplePhone;
    this.clPeopleRemark = clPeopleRemark;
    this.clPeopleSex = clPeopleSex;
    this.clService = clService;
    this.divBt = divBt;
    this.divTop = divTop;
    this.etIdentifyCard = etIdentifyCard;
    this.etPeopleAdress = etPeopleAdress;
    this.etPeopleName = etPeopleName;
    this.etPeoplePhone = etPeoplePhone;
    this.etPeopleRemark = etPeopleRemark;
    this.ivAdd = ivAdd;
    this.ivMinus = ivMinus;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.selectSexNameTv = selectSexNameTv;
    this.selectSexTypeLl = selectSexTypeLl;
    this.titleTv = titleTv;
    this.tvCommit = tvCommit;
    this.tvOrgName = tvOrgName;
    this.tvPrice = tvPrice;
    this.tvServiceCount = tvServiceCount;
    this.tvServiceCountStr = tvServiceCountStr;
    this.tvServiceDes = tvServiceDes;
    this.tvServiceName = tvServiceName;
    this.tvServiceTime = tvServiceTime;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnit = tvUnit;
  }

  /**
   * Forwards the registered default component so callers need not provide one.
   */
  @NonNull
  public static ActivityOrderServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_order_service_detail under root, attaching the result only when
    // attachToRoot is true, and returns the matching binding.
    return ViewDataBinding.<ActivityOrderServiceDetailBinding>inflateInternal(inflater, R.layout.activity_order_service_detail, root, attachToRoot, component);
  }

  /**
   * Suits an activity that hands binding.getRoot() to setContentView.
   */
  @NonNull
  public static ActivityOrderServiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderServiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root is detached and its layout_ attributes wait
    // for a parent.
    return ViewDataBinding.<ActivityOrderServiceDetailBinding>inflateInternal(inflater, R.layout.activity_order_service_detail, null, false, component);
  }

  /**
   * For a view already inflated from this layout.
   */
  @NonNull
  public static ActivityOrderServiceDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderServiceDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Calls the inherited bind with this layout's id and casts the result, assuming the view was
    // inflated from activity_order_service_detail.
    return (ActivityOrderServiceDetailBinding)bind(component, view, R.layout.activity_order_service_detail);
  }
}
