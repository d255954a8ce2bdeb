/*
 * Gives typed access to the ten views that carry ids in the activity_new_pay_order_success layout,
 * and offers static entry points that either inflate that layout or attach to a view already
 * inflated from it. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to its deprecated sibling. Both inflate paths
 * end in ViewDataBinding.inflateInternal with the same layout id. The shown subclass
 * ActivityNewPayOrderSuccessBindingImpl fills the final fields once through the protected
 * constructor, and callers only read them afterwards.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

/**
 * Abstract so that inflate and bind hand back a subclass instance whose constructor has already
 * looked up every view.
 */
public abstract class ActivityNewPayOrderSuccessBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ImageView ivGoBackHome;
    @NonNull
    public final LinearLayout llBtn;
    @NonNull
    public final RecyclerView rvGoods;
    /**
     * Declared as ImageView, so callers must treat it as an image view whatever its name suggests.
     */
    @NonNull
    public final ImageView seeOrderInfoRl;
    @NonNull
    public final RelativeLayout titleContentRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ImageView topImg;
    @NonNull
    public final TextView tvGuess;
    @NonNull
    public final TextView tvSuccessHint;
    /**
     * The view arguments are stored exactly as passed and the fields are final, so the references
     * cannot be replaced after construction; _localFieldCount goes to the base class unchanged.
     */
    protected ActivityNewPayOrderSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIv, ImageView ivGoBackHome, LinearLayout llBtn, RecyclerView rvGoods
        , ImageView seeOrderInfoRl, RelativeLayout titleContentRl, TextView titleTv, ImageView topImg
        , TextView tvGuess, TextView tvSuccessHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.ivGoBackHome = ivGoBackHome;
        this.llBtn = llBtn;
        this.rvGoods = rvGoods;
        this.seeOrderInfoRl = seeOrderInfoRl;
        this.titleContentRl = titleContentRl;
        this.titleTv = titleTv;
        this.topImg = topImg;
        this.tvGuess = tvGuess;
        this.tvSuccessHint = tvSuccessHint;
    }
    @NonNull
    public static ActivityNewPayOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, LayoutInflater adds the inflated tree to root; with false, root
        // only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewPayOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id fixes which XML is inflated, so this method returns a binding only for
        // that layout.
        return ViewDataBinding.<ActivityNewPayOrderSuccessBinding>inflateInternal(inflater, R.layout.activity_new_pay_order_success, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewPayOrderSuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form but with no parent, so the result is a detached view
        // tree.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewPayOrderSuccessBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // A null root together with attachToRoot false means no parent layout parameters are
        // applied to the inflated root view.
        return ViewDataBinding.<ActivityNewPayOrderSuccessBinding>inflateInternal(inflater, R.layout.activity_new_pay_order_success, null, false, component);
    }
    public static ActivityNewPayOrderSuccessBinding bind(@NonNull View view) {
        // For a view that is already inflated, for example one an activity set as its content; no
        // new views are created.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewPayOrderSuccessBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind returns a ViewDataBinding keyed to this layout id, which is narrowed here
        // to the concrete type.
        return (ActivityNewPayOrderSuccessBinding)bind(component, view, R.layout.activity_new_pay_order_success);
    }
}
