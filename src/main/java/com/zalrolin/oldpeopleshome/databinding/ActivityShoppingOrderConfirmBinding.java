/*
 * Holds typed references to the views of the activity_shopping_order_confirm layout, so callers
 * reach each view through a field instead of looking it up by id. The static inflate overloads
 * build a new view tree from that layout, and the bind overloads wrap a tree that already exists.
 * Every path ends in a ViewDataBinding call that carries the layout id and returns an instance of
 * a concrete subclass. Overloads without a component argument take it from
 * DataBindingUtil.getDefaultComponent(). The constructor is protected, so only a subclass that has
 * found every view can create one, and each view field is final and set only there.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityShoppingOrderConfirmBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIv;
    @NonNull
    public final android.support.constraint.ConstraintLayout clAddress;
    @NonNull
    public final android.support.constraint.ConstraintLayout clDeliveryMethod;
    @NonNull
    public final android.support.constraint.ConstraintLayout clGoods;
    @NonNull
    public final android.view.View div;
    @NonNull
    public final android.view.View divTwo;
    /**
     * The only editable view among these fields; this class never reads or writes its text, so
     * callers query it themselves.
     */
    @NonNull
    public final android.widget.EditText etNote;
    @NonNull
    public final android.widget.ImageView img11;
    @NonNull
    public final android.support.constraint.ConstraintLayout rlBottom;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvGoods;
    @NonNull
    public final android.widget.TextView titleTv;
    @NonNull
    public final android.widget.TextView tvAddress;
    @NonNull
    public final android.widget.TextView tvCommit;
    @NonNull
    public final android.widget.TextView tvDeliveryMethod;
    @NonNull
    public final android.widget.TextView tvDeliveryType;
    @NonNull
    public final android.widget.TextView tvFreight;
    @NonNull
    public final android.widget.TextView tvFreightStr;
    @NonNull
    public final android.widget.TextView tvGoodPrice;
    @NonNull
    public final android.widget.TextView tvGoodPriceStr;
    @NonNull
    public final android.widget.TextView tvGoodTotalCount;
    @NonNull
    public final android.widget.TextView tvNameMobile;
    @NonNull
    public final android.widget.TextView tvNoteStr;
    @NonNull
    public final android.widget.TextView tvTotal;
    @NonNull
    public final android.widget.TextView tvTotalPrice;
    @NonNull
    public final android.widget.TextView tvTotalPriceStr;
    /**
     * Receives one view per field in parameter order and stores each in the field of the same
     * name. Most parameters share the TextView type, so a subclass that passes two of them in
     * swapped order still compiles but fills each field with the other's view. The third value
     * goes straight to the superclass as the count of observed local fields.
     */
    protected ActivityShoppingOrderConfirmBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backIv, android.support.constraint.ConstraintLayout clAddress,
        android.support.constraint.ConstraintLayout clDeliveryMethod,
        android.support.constraint.ConstraintLayout clGoods, android.view.View div,
        android.view.View divTwo, android.widget.EditText etNote, android.widget.ImageView img11,
        android.support.constraint.ConstraintLayout rlBottom, android.widget.RelativeLayout rlTitle,
        android.support.v7.widget.RecyclerView rvGoods, android.widget.TextView titleTv, android.widget.TextView tvAddress,
        android.widget.TextView tvCommit, android.widget.TextView tvDeliveryMethod,
        android.widget.TextView tvDeliveryType, android.widget.TextView tvFreight,
        android.widget.TextView tvFreightStr, android.widget.TextView tvGoodPrice,
        android.widget.TextView tvGoodPriceStr, android.widget.TextView tvGoodTotalCount,
        android.widget.TextView tvNameMobile, android.widget.TextView tvNoteStr,
        android.widget.TextView tvTotal, android.widget.TextView tvTotalPrice,
        android.widget.TextView tvTotalPriceStr) {
        // Java requires the superclass constructor to run before any field of this class is
        // assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.clAddress = clAddress;
        this.clDeliveryMethod = clDeliveryMethod;
        this.clGoods = clGoods;
        this.div = div;
        this.divTwo = divTwo;
        this.etNote = etNote;
        this.img11 = img11;
        this.rlBottom = rlBottom;
        this.rlTitle = rlTitle;
        this.rvGoods = rvGoods;
        this.titleTv = titleTv;
        this.tvAddress = tvAddress;
        this.tvCommit = tvCommit;
        this.tvDeliveryMethod = tvDeliveryMethod;
        this.tvDeliveryType = tvDeliveryType;
        this.tvFreight = tvFreight;
        this.tvFreightStr = tvFreightStr;
        this.tvGoodPrice = tvGoodPrice;
        this.tvGoodPriceStr = tvGoodPriceStr;
        this.tvGoodTotalCount = tvGoodTotalCount;
        this.tvNameMobile = tvNameMobile;
        this.tvNoteStr = tvNoteStr;
        this.tvTotal = tvTotal;
        this.tvTotalPrice = tvTotalPrice;
        this.tvTotalPriceStr = tvTotalPriceStr;
    }
    @NonNull
    public static ActivityShoppingOrderConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so the result
        // matches calling that overload directly.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShoppingOrderConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates the layout against the given parent. When attachToRoot is true the new tree is
        // added to root; otherwise root only supplies layout parameters and the caller must add
        // the view. The cast narrows the generic result to this binding type.
        return (ActivityShoppingOrderConfirmBinding)android.databinding.ViewDataBinding.<ActivityShoppingOrderConfirmBinding>inflateInternal(inflater, com.zalrolin.oldpeopleshome.R.layout.activity_shopping_order_confirm, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShoppingOrderConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default component and no parent, through the two-argument overload below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShoppingOrderConfirmBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the returned root view is detached and has no parent
        // layout parameters until the caller adds it to a container.
        return (ActivityShoppingOrderConfirmBinding)android.databinding.ViewDataBinding.<ActivityShoppingOrderConfirmBinding>inflateInternal(inflater, com.zalrolin.oldpeopleshome.R.layout.activity_shopping_order_confirm, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityShoppingOrderConfirmBinding bind(@NonNull android.view.View view) {
        // Wraps a view that was already inflated from this layout, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShoppingOrderConfirmBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // The layout id tells the superclass which binding to build for the given view; the result
        // is cast to this type.
        return (ActivityShoppingOrderConfirmBinding)bind(bindingComponent, view, com.zalrolin.oldpeopleshome.R.layout.activity_shopping_order_confirm);
    }
}
