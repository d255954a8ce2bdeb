/*
 * Declares the typed handle for the activity_shopping_home_new layout, with one public final
 * reference per id-bearing view, each set once in the constructor. Callers get an instance through
 * the inflate overloads, which inflate the layout and build its binding, or through bind, which
 * wraps a view that is already inflated. A concrete subclass supplies the view references after
 * mapping them from the tree. Overloads without a component argument pass DataBindingUtil's
 * default component and forward to the deprecated overloads that take one.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalrolin.oldpeopleshome.R;

public abstract class ActivityShoppingHomeNewBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIv;
    @NonNull
    public final android.widget.TextView carNumTv;
    @NonNull
    public final android.widget.LinearLayout cityLl;
    @NonNull
    public final android.widget.TextView cityTv;
    @NonNull
    public final android.widget.FrameLayout fragmentLayout;
    @NonNull
    public final android.widget.LinearLayout headLayout;
    @NonNull
    public final com.youth.banner.Banner mBanner;
    @NonNull
    public final android.widget.LinearLayout points;
    @NonNull
    public final android.widget.TextView searchGoodsTv;
    @NonNull
    public final android.widget.TextView searchTv;
    /**
     * This field is typed as a TextView, not an ImageView, so only TextView methods apply to it.
     */
    @NonNull
    public final android.widget.TextView shoppingCarIv;
    @NonNull
    public final android.widget.RelativeLayout shoppingCarRl;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.RelativeLayout titleContentRl;
    /**
     * This is a plain View, so only generic View methods apply without a cast.
     */
    @NonNull
    public final android.view.View topView;
    @NonNull
    public final android.support.v7.widget.RecyclerView typeRv;

    /**
     * _localFieldCount tells the superclass how many observable fields to track, and the shown
     * subclass passes 0. The views are assigned in exactly this parameter order. Several
     * parameters share a type (five TextViews, three LinearLayouts), so a subclass that passes
     * them out of order would still compile and silently put the wrong view into a field.
     */
    protected ActivityShoppingHomeNewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView backIv
        , android.widget.TextView carNumTv
        , android.widget.LinearLayout cityLl
        , android.widget.TextView cityTv
        , android.widget.FrameLayout fragmentLayout
        , android.widget.LinearLayout headLayout
        , com.youth.banner.Banner mBanner
        , android.widget.LinearLayout points
        , android.widget.TextView searchGoodsTv
        , android.widget.TextView searchTv
        , android.widget.TextView shoppingCarIv
        , android.widget.RelativeLayout shoppingCarRl
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        , android.widget.RelativeLayout titleContentRl
        , android.view.View topView
        , android.support.v7.widget.RecyclerView typeRv
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.carNumTv = carNumTv;
        this.cityLl = cityLl;
        this.cityTv = cityTv;
        this.fragmentLayout = fragmentLayout;
        this.headLayout = headLayout;
        this.mBanner = mBanner;
        this.points = points;
        this.searchGoodsTv = searchGoodsTv;
        this.searchTv = searchTv;
        this.shoppingCarIv = shoppingCarIv;
        this.shoppingCarRl = shoppingCarRl;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleContentRl = titleContentRl;
        this.topView = topView;
        this.typeRv = typeRv;
    }

    @NonNull
    public static ActivityShoppingHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityShoppingHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.activity_shopping_home_new into root, attaching it
        // only when attachToRoot is true, and returns the binding built for that layout.
        return ((ActivityShoppingHomeNewBinding)ViewDataBinding.<ActivityShoppingHomeNewBinding>inflateInternal(inflater, R.layout.activity_shopping_home_new, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityShoppingHomeNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the two-argument overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityShoppingHomeNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back detached and no parent's
        // layout params are applied.
        return ((ActivityShoppingHomeNewBinding)ViewDataBinding.<ActivityShoppingHomeNewBinding>inflateInternal(inflater, R.layout.activity_shopping_home_new, null, false, component));
    }
    public static ActivityShoppingHomeNewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShoppingHomeNewBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by this layout's id. The cast assumes the view was inflated from
        // activity_shopping_home_new.
        return (ActivityShoppingHomeNewBinding)bind(component, view, R.layout.activity_shopping_home_new);
    }
}
