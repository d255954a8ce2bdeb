/*
 * Declares the typed handle for the activity_shopping_home_old layout. Compared with the new
 * shopping home binding, it adds a CoordinatorLayout with an AppBarLayout and a
 * CollapsingToolbarLayout, a second ImageView, a tab layout and a ViewPager. Each view is exposed
 * as a public final field that the constructor sets once. The inflate overloads create the layout
 * and its binding, and bind wraps a view that is already inflated. Overloads without a component
 * argument use DataBindingUtil's default component and forward to the deprecated ones.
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

public abstract class ActivityShoppingHomeOldBinding extends ViewDataBinding {
    @NonNull
    public final android.support.design.widget.AppBarLayout appBarLayout;
    @NonNull
    public final android.widget.ImageView backIv;
    @NonNull
    public final android.widget.TextView carNumTv;
    @NonNull
    public final android.widget.LinearLayout cityLl;
    @NonNull
    public final android.widget.TextView cityTv;
    @NonNull
    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout;
    @NonNull
    public final android.support.design.widget.CoordinatorLayout coordinatorLayout;
    @NonNull
    public final android.widget.FrameLayout fragmentLayout;
    @NonNull
    public final android.widget.LinearLayout headLayout;
    @NonNull
    public final android.support.v4.view.ViewPager idStickynavlayoutViewpager;
    @NonNull
    public final com.youth.banner.Banner mBanner;
    @NonNull
    public final android.widget.ImageView noBannerIv;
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
    /**
     * The type is the app's own EnhanceTabLayout from ui.shopping.view, so its API is whatever
     * that class defines.
     */
    @NonNull
    public final com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout toolbarTab;
    @NonNull
    public final android.support.v7.widget.RecyclerView typeRv;

    /**
     * Views are assigned strictly in parameter order. Several parameters share a type (five
     * TextViews, three LinearLayouts, two ImageViews), so a caller that passes arguments out of
     * order would still compile and put the wrong view into a field.
     */
    protected ActivityShoppingHomeOldBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.support.design.widget.AppBarLayout appBarLayout
        , android.widget.ImageView backIv
        , android.widget.TextView carNumTv
        , android.widget.LinearLayout cityLl
        , android.widget.TextView cityTv
        , android.support.design.widget.CollapsingToolbarLayout collapsingToolbarLayout
        , android.support.design.widget.CoordinatorLayout coordinatorLayout
        , android.widget.FrameLayout fragmentLayout
        , android.widget.LinearLayout headLayout
        , android.support.v4.view.ViewPager idStickynavlayoutViewpager
        , com.youth.banner.Banner mBanner
        , android.widget.ImageView noBannerIv
        , android.widget.LinearLayout points
        , android.widget.TextView searchGoodsTv
        , android.widget.TextView searchTv
        , android.widget.TextView shoppingCarIv
        , android.widget.RelativeLayout shoppingCarRl
        , com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout
        , com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout toolbarTab
        , android.support.v7.widget.RecyclerView typeRv
        ) {
        // _localFieldCount sizes the superclass's tracking of observable fields, and the shown
        // subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.backIv = backIv;
        this.carNumTv = carNumTv;
        this.cityLl = cityLl;
        this.cityTv = cityTv;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.coordinatorLayout = coordinatorLayout;
        this.fragmentLayout = fragmentLayout;
        this.headLayout = headLayout;
        this.idStickynavlayoutViewpager = idStickynavlayoutViewpager;
        this.mBanner = mBanner;
        this.noBannerIv = noBannerIv;
        this.points = points;
        this.searchGoodsTv = searchGoodsTv;
        this.searchTv = searchTv;
        this.shoppingCarIv = shoppingCarIv;
        this.shoppingCarRl = shoppingCarRl;
        this.smartRefreshLayout = smartRefreshLayout;
        this.toolbarTab = toolbarTab;
        this.typeRv = typeRv;
    }

    @NonNull
    public static ActivityShoppingHomeOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards to the four-argument overload with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityShoppingHomeOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates activity_shopping_home_old, attaching it to root only when
        // attachToRoot is true, and returns its binding.
        return ((ActivityShoppingHomeOldBinding)ViewDataBinding.<ActivityShoppingHomeOldBinding>inflateInternal(inflater, R.layout.activity_shopping_home_old, root, attachToRoot, component));
    }
    @NonNull
    public static ActivityShoppingHomeOldBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityShoppingHomeOldBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view comes back detached and no parent
        // layout params are applied.
        return ((ActivityShoppingHomeOldBinding)ViewDataBinding.<ActivityShoppingHomeOldBinding>inflateInternal(inflater, R.layout.activity_shopping_home_old, null, false, component));
    }
    public static ActivityShoppingHomeOldBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShoppingHomeOldBinding bind(@NonNull View view, @Nullable Object component) {
        // The binding is looked up by this layout's id, so the cast assumes the view was inflated
        // from activity_shopping_home_old.
        return (ActivityShoppingHomeOldBinding)bind(component, view, R.layout.activity_shopping_home_old);
    }
}
