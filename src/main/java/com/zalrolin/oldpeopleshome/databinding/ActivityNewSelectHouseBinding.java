/*
 * Exposes the nine views with ids in the activity_new_select_house layout as final typed fields:
 * the title bar, the time-selection area with its check-in and remaining-time text, the house
 * list, and the bottom confirm area. The static inflate and bind overloads are the ways to obtain
 * an instance. Overloads without a component pass DataBindingUtil.getDefaultComponent(), so every
 * path reaches ViewDataBinding with the same layout id. The shown
 * ActivityNewSelectHouseBindingImpl supplies the views through the protected constructor.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

/**
 * Instances come only from the static factories, which return the subclass that has already
 * resolved every view.
 */
public abstract class ActivityNewSelectHouseBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ConstraintLayout clTimeSelect;
    @NonNull
    public final ConstraintLayout clTitle;
    /**
     * Typed as a plain View, so only generic View methods are available on it without a cast.
     */
    @NonNull
    public final View div;
    @NonNull
    public final LinearLayout llBottom;
    @NonNull
    public final RecyclerView rvHouse;
    @NonNull
    public final TextView tvCheckinTime;
    @NonNull
    public final TextView tvConfirm;
    @NonNull
    public final TextView tvLeftTime;
    /**
     * Each view argument is kept as passed; the final fields fix the references for the binding's
     * lifetime.
     */
    protected ActivityNewSelectHouseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView backIv, ConstraintLayout clTimeSelect, ConstraintLayout clTitle, View div
        , LinearLayout llBottom, RecyclerView rvHouse, TextView tvCheckinTime, TextView tvConfirm
        , TextView tvLeftTime) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.clTimeSelect = clTimeSelect;
        this.clTitle = clTitle;
        this.div = div;
        this.llBottom = llBottom;
        this.rvHouse = rvHouse;
        this.tvCheckinTime = tvCheckinTime;
        this.tvConfirm = tvConfirm;
        this.tvLeftTime = tvLeftTime;
    }
    @NonNull
    public static ActivityNewSelectHouseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot decides whether root becomes the
        // parent or only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewSelectHouseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Uses the layout id of activity_new_select_house, so the view tree always comes from that
        // XML.
        return ViewDataBinding.<ActivityNewSelectHouseBinding>inflateInternal(inflater, R.layout.activity_new_select_house, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewSelectHouseBinding inflate(@NonNull LayoutInflater inflater) {
        // For inflating with no parent at hand, such as an activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewSelectHouseBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null root and false: the returned tree is not attached, and no parent layout parameters
        // are applied.
        return ViewDataBinding.<ActivityNewSelectHouseBinding>inflateInternal(inflater, R.layout.activity_new_select_house, null, false, component);
    }
    public static ActivityNewSelectHouseBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of creating new ones.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewSelectHouseBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind matches the view against the layout id, and the result is cast to this
        // type.
        return (ActivityNewSelectHouseBinding)bind(component, view, R.layout.activity_new_select_house);
    }
}
