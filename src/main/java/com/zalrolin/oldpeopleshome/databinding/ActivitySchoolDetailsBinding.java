/*
 * Declares typed view handles for the school details layout, plus static entry points that either
 * inflate that layout or bind a view already inflated from it. A concrete subclass locates each
 * view and passes them all to the protected constructor. The constructor first sets up the base
 * class with the root view, then stores each view in a final field. The inflate and bind overloads
 * without a component fill in DataBindingUtil's default component and forward to the overloads
 * that take one. Those overloads work with R.layout.activity_school_details.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeConstraintLayout;
import com.zalrolin.oldpeopleshome.view.NestedScrollWebView;
import com.youth.banner.Banner;

public abstract class ActivitySchoolDetailsBinding extends ViewDataBinding {

    /**
     * Every field is final and marked NonNull, so the subclass must supply a view for each one
     * when it constructs the binding. Nothing here checks that promise, and a field cannot be
     * reassigned afterwards.
     */
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final Banner banner;
    @NonNull
    public final ShapeConstraintLayout bottomLayout;
    @NonNull
    public final TextView callPhoneTv;
    @NonNull
    public final RelativeLayout contentLl;
    /**
     * This field holds a NestedScrollWebView, not a TextView, even though its name ends in Tv.
     */
    @NonNull
    public final NestedScrollWebView contentTv;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final View divTop;
    @NonNull
    public final TextView entranceTv;
    @NonNull
    public final ImageView imgIv;
    @NonNull
    public final TextView priceTv;
    @NonNull
    public final ConstraintLayout schoolDescLayout;
    @NonNull
    public final RelativeLayout titleContentRl;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv2;
    @NonNull
    public final EnhanceTabLayout toolbarTab;
    @NonNull
    public final FrameLayout topLayout;
    @NonNull
    public final TextView tvDollar;
    @NonNull
    public final TextView tvHelp1;
    @NonNull
    public final TextView tvHelp2;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvUnit;
    @NonNull
    public final View viewDiv;

    /**
     * Parameters follow the alphabetical order of the field names, and the subclass must pass its
     * views in exactly this order. Arguments of the same type, such as the nine TextViews, can be
     * swapped without a compile error. _localFieldCount tells the base class how many observable
     * fields to track.
     */
    protected ActivitySchoolDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppBarLayout appBarLayout, ImageView backIv, Banner banner,
        ShapeConstraintLayout bottomLayout, TextView callPhoneTv, RelativeLayout contentLl,
        NestedScrollWebView contentTv, CoordinatorLayout coordinatorLayout, View divTop,
        TextView entranceTv, ImageView imgIv, TextView priceTv, ConstraintLayout schoolDescLayout,
        RelativeLayout titleContentRl, RelativeLayout titleRl, TextView titleTv2,
        EnhanceTabLayout toolbarTab, FrameLayout topLayout, TextView tvDollar, TextView tvHelp1,
        TextView tvHelp2, TextView tvType, TextView tvUnit, View viewDiv) {
        // The base class is set up with the root before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backIv = backIv;
        this.banner = banner;
        this.bottomLayout = bottomLayout;
        this.callPhoneTv = callPhoneTv;
        this.contentLl = contentLl;
        this.contentTv = contentTv;
        this.coordinatorLayout = coordinatorLayout;
        this.divTop = divTop;
        this.entranceTv = entranceTv;
        this.imgIv = imgIv;
        this.priceTv = priceTv;
        this.schoolDescLayout = schoolDescLayout;
        this.titleContentRl = titleContentRl;
        this.titleRl = titleRl;
        this.titleTv2 = titleTv2;
        this.toolbarTab = toolbarTab;
        this.topLayout = topLayout;
        this.tvDollar = tvDollar;
        this.tvHelp1 = tvHelp1;
        this.tvHelp2 = tvHelp2;
        this.tvType = tvType;
        this.tvUnit = tvUnit;
        this.viewDiv = viewDiv;
    }

    /**
     * Uses the default component, which is null unless one has been set through DataBindingUtil.
     */
    @NonNull
    public static ActivitySchoolDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySchoolDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and builds the concrete binding for it. When
        // attachToRoot is false, root only supplies layout parameters for the new view.
        return ViewDataBinding.<ActivitySchoolDetailsBinding>inflateInternal(inflater, R.layout.activity_school_details, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySchoolDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent and no attach step, so the returned root view is detached and the
        // caller must add it to a hierarchy.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySchoolDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false means the inflated view gets no layout parameters from a parent.
        return ViewDataBinding.<ActivitySchoolDetailsBinding>inflateInternal(inflater, R.layout.activity_school_details, null, false, component);
    }
    /**
     * For a view already inflated from this layout; it uses the default component.
     */
    public static ActivitySchoolDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySchoolDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which concrete binding to create, and the result is
        // cast to this type.
        return (ActivitySchoolDetailsBinding)bind(component, view, R.layout.activity_school_details);
    }
}
