/*
 * Holds typed references to the views of R.layout.activity_order_house_detail, so screen code can
 * use fields such as etPeopleName or tvCommit directly instead of looking views up by id. A
 * concrete subclass finds the views in the inflated tree and passes them to the protected
 * constructor, which stores each one in the matching final field. The inflate overloads create a
 * fresh view tree from the layout and return its binding. The bind overloads attach to a view tree
 * that was already inflated from the same layout. Overloads without a component argument forward
 * DataBindingUtil.getDefaultComponent() to the deprecated overload that takes one, which does the
 * actual work.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

public abstract class ActivityOrderHouseDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backIv;

  @NonNull
  public final ConstraintLayout clBookPeopleName;

  @NonNull
  public final ConstraintLayout clIdentifyCard;

  @NonNull
  public final ConstraintLayout clPeopleName;

  @NonNull
  public final ConstraintLayout clPeoplePhone;

  @NonNull
  public final ConstraintLayout clRelationship;

  /**
   * Receives the layout's root element, which the subclass takes from array slot 0 rather than
   * from an id lookup.
   */
  @NonNull
  public final ConstraintLayout container;

  /**
   * Typed as plain View, like divTop, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divBt;

  @NonNull
  public final View divTop;

  @NonNull
  public final EditText etBookPeopleName;

  @NonNull
  public final EditText etIdentifyCard;

  @NonNull
  public final EditText etPeopleName;

  @NonNull
  public final EditText etPeoplePhone;

  @NonNull
  public final LinearLayout personCountLl;

  @NonNull
  public final TextView personCountTv;

  /**
   * This field and rvRecommend are plain RecyclerView references; the binding sets no adapter or
   * layout manager on them, so screen code has to supply both.
   */
  @NonNull
  public final RecyclerView recyclerHouseHint;

  @NonNull
  public final ConstraintLayout rlBottom;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvRecommend;

  @NonNull
  public final ScrollView svScrollview;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvAddMore;

  @NonNull
  public final TextView tvCheckinDuration;

  @NonNull
  public final TextView tvCheckinHint;

  @NonNull
  public final TextView tvCheckinStr;

  @NonNull
  public final TextView tvCheckinTimeEnd;

  @NonNull
  public final TextView tvCheckinTimeStart;

  @NonNull
  public final TextView tvCheckoutStr;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvHouseDes;

  @NonNull
  public final TextView tvHouseType;

  @NonNull
  public final TextView tvHouseTypeDetail;

  @NonNull
  public final TextView tvHouseTypeStr;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceDetail;

  @NonNull
  public final TextView tvRelationship;

  @NonNull
  public final TextView tvRuzhu;

  @NonNull
  public final TextView tvTimeStr;

  @NonNull
  public final TextView tvWarmHintStr;

  /**
   * The parameters must arrive in exactly this order, because the subclass passes its views by
   * position. Swapping two arguments of the same type would still compile but would wire the wrong
   * view to a field. _localFieldCount is passed straight to ViewDataBinding.
   */
  protected ActivityOrderHouseDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIv, ConstraintLayout clBookPeopleName,
      ConstraintLayout clIdentifyCard, ConstraintLayout clPeopleName, ConstraintLayout clPeoplePhone,
      ConstraintLayout clRelationship, ConstraintLayout container, View divBt, View divTop,
      EditText etBookPeopleName, EditText etIdentifyCard, EditText etPeopleName,
      EditText etPeoplePhone, LinearLayout personCountLl, TextView personCountTv,
      RecyclerView recyclerHouseHint, ConstraintLayout rlBottom, RelativeLayout rlTitle,
      RecyclerView rvRecommend, ScrollView svScrollview, TextView titleTv, TextView tvAddMore,
      TextView tvCheckinDuration, TextView tvCheckinHint, TextView tvCheckinStr,
      TextView tvCheckinTimeEnd, TextView tvCheckinTimeStart, TextView tvCheckoutStr,
      TextView tvCommit, TextView tvHouseDes, TextView tvHouseType, TextView tvHouseTypeDetail,
      TextView tvHouseTypeStr, TextView tvPrice, TextView tvPriceDetail, TextView tvRelationship,
      TextView tvRuzhu, TextView tvTimeStr, TextView tvWarmHintStr) {
    // The super call runs first, so the base class knows the root and component before any field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backIv = backIv;
    this.clBookPeopleName = clBookPeopleName;
    this.clIdentifyCard = clIdentifyCard;
    this.clPeopleName = clPeopleName;
    this.clPeoplePhone = clPeoplePhone;
    this.clRelationship = clRelationship;
    this.container = container;
    this.divBt = divBt;
    this.divTop = divTop;
    this.etBookPeopleName = etBookPeopleName;
    this.etIdentifyCard = etIdentifyCard;
    this.etPeopleName = etPeopleName;
    this.etPeoplePhone = etPeoplePhone;
    this.personCountLl = personCountLl;
    this.personCountTv = personCountTv;
    this.recyclerHouseHint = recyclerHouseHint;
    this.rlBottom = rlBottom;
    this.rlTitle = rlTitle;
    this.rvRecommend = rvRecommend;
    this.svScrollview = svScrollview;
    this.titleTv = titleTv;
    this.tvAddMore = tvAddMore;
    this.tvCheckinDuration = tvCheckinDuration;
    this.tvCheckinHint = tvCheckinHint;
    this.tvCheckinStr = tvCheckinStr;
    this.tvCheckinTimeEnd = tvCheckinTimeEnd;
    this.tvCheckinTimeStart = tvCheckinTimeStart;
    this.tvCheckoutStr = tvCheckoutStr;
    this.tvCommit = tvCommit;
    this.tvHouseDes = tvHouseDes;
    this.tvHouseType = tvHouseType;
    this.tvHouseTypeDetail = tvHouseTypeDetail;
    this.tvHouseTypeStr = tvHouseTypeStr;
    this.tvPrice = tvPrice;
    this.tvPriceDetail = tvPriceDetail;
    this.tvRelationship = tvRelationship;
    this.tvRuzhu = tvRuzhu;
    this.tvTimeStr = tvTimeStr;
    this.tvWarmHintStr = tvWarmHintStr;
  }

  /**
   * Uses whatever default component is registered with DataBindingUtil, so callers need no
   * component of their own.
   */
  @NonNull
  public static ActivityOrderHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, adding the result to root only when
    // attachToRoot is true. It returns the binding created for that layout, typed by the explicit
    // type argument.
    return ViewDataBinding.<ActivityOrderHouseDetailBinding>inflateInternal(inflater, R.layout.activity_order_house_detail, root, attachToRoot, component);
  }

  /**
   * Meant for a screen that installs the result itself, for example by passing binding.getRoot()
   * to setContentView.
   */
  @NonNull
  public static ActivityOrderHouseDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderHouseDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false leaves the root detached, and its layout_ attributes are
    // not resolved against any parent until the caller adds it to a hierarchy.
    return ViewDataBinding.<ActivityOrderHouseDetailBinding>inflateInternal(inflater, R.layout.activity_order_house_detail, null, false, component);
  }

  /**
   * Use this for a view that was already inflated from activity_order_house_detail, instead of
   * inflating a new one.
   */
  @NonNull
  public static ActivityOrderHouseDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOrderHouseDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited ViewDataBinding.bind with this layout's id. The cast assumes the
    // view was inflated from activity_order_house_detail.
    return (ActivityOrderHouseDetailBinding)bind(component, view, R.layout.activity_order_house_detail);
  }
}
