/*
 * Declares typed view handles for the activity_shen_quan_university_new layout, plus static entry
 * points that either inflate that layout or bind a view already inflated from it. A concrete
 * subclass finds each view and passes them to the protected constructor. The constructor first
 * sets up the base class with the root view, then stores each view in a final field. The inflate
 * and bind overloads without a component fill in DataBindingUtil's default component and forward
 * to the overloads that take one, which pass this layout's id to the base class.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView;
import com.youth.banner.Banner;

public abstract class ActivityShenQuanUniversityNewBinding extends ViewDataBinding {

    /**
     * Each field is final and marked NonNull, so every view must be supplied at construction.
     * Nothing here checks that promise.
     */
    @NonNull
    public final ViewPager activityViewPager;
    @NonNull
    public final AppBarLayout appBarLayout;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final ConstraintLayout cl11;
    @NonNull
    public final CoordinatorLayout coordinatorLayout;
    @NonNull
    public final TextView dynamicAllTv;
    @NonNull
    public final ShapeView dynamicNewsOneSv;
    @NonNull
    public final ShapeView dynamicNewsTwoSv;
    @NonNull
    public final TextView dynamicTitleTv;
    @NonNull
    public final LinearLayout headLayout;
    @NonNull
    public final TextView kongzhongketangTv;
    /**
     * The banner widget type comes from the com.youth.banner library.
     */
    @NonNull
    public final Banner mBanner;
    @NonNull
    public final LinearLayout points;
    @NonNull
    public final TextView reportTv;
    @NonNull
    public final RecyclerView rvCulturalTourismActivities;
    @NonNull
    public final TextView searchTv;
    @NonNull
    public final RelativeLayout titleContentRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final EnhanceTabLayout toolbarTab;
    @NonNull
    public final View view1;
    @NonNull
    public final TextView wodekechengTv;
    @NonNull
    public final TextView xianxiakechengTv;

    /**
     * Parameters follow the alphabetical order of the field names, and the subclass must pass its
     * views in this order. Same-typed arguments can be swapped without a compile error: there are
     * eight TextViews, two ShapeViews and two LinearLayouts. _localFieldCount tells the base class
     * how many observable fields to track.
     */
    protected ActivityShenQuanUniversityNewBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ViewPager activityViewPager, AppBarLayout appBarLayout,
        ImageView backIv, ConstraintLayout cl11, CoordinatorLayout coordinatorLayout,
        TextView dynamicAllTv, ShapeView dynamicNewsOneSv, ShapeView dynamicNewsTwoSv,
        TextView dynamicTitleTv, LinearLayout headLayout, TextView kongzhongketangTv,
        Banner mBanner, LinearLayout points, TextView reportTv,
        RecyclerView rvCulturalTourismActivities, TextView searchTv,
        RelativeLayout titleContentRl, TextView titleTv, EnhanceTabLayout toolbarTab, View view1,
        TextView wodekechengTv, TextView xianxiakechengTv) {
        // The base class is set up with the root before any view field is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityViewPager = activityViewPager;
        this.appBarLayout = appBarLayout;
        this.backIv = backIv;
        this.cl11 = cl11;
        this.coordinatorLayout = coordinatorLayout;
        this.dynamicAllTv = dynamicAllTv;
        this.dynamicNewsOneSv = dynamicNewsOneSv;
        this.dynamicNewsTwoSv = dynamicNewsTwoSv;
        this.dynamicTitleTv = dynamicTitleTv;
        this.headLayout = headLayout;
        this.kongzhongketangTv = kongzhongketangTv;
        this.mBanner = mBanner;
        this.points = points;
        this.reportTv = reportTv;
        this.rvCulturalTourismActivities = rvCulturalTourismActivities;
        this.searchTv = searchTv;
        this.titleContentRl = titleContentRl;
        this.titleTv = titleTv;
        this.toolbarTab = toolbarTab;
        this.view1 = view1;
        this.wodekechengTv = wodekechengTv;
        this.xianxiakechengTv = xianxiakechengTv;
    }

    @NonNull
    public static ActivityShenQuanUniversityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, which is null unless one has been set through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShenQuanUniversityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout parameters; when it is true, the
        // inflated view is added to root.
        return ViewDataBinding.<ActivityShenQuanUniversityNewBinding>inflateInternal(inflater, R.layout.activity_shen_quan_university_new, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityShenQuanUniversityNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must attach the returned root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShenQuanUniversityNewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passing null and false leaves the inflated view detached, with no layout parameters from
        // a parent.
        return ViewDataBinding.<ActivityShenQuanUniversityNewBinding>inflateInternal(inflater, R.layout.activity_shen_quan_university_new, null, false, component);
    }
    public static ActivityShenQuanUniversityNewBinding bind(@NonNull View view) {
        // For a view already inflated from this layout; it uses the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityShenQuanUniversityNewBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which concrete binding to create, and the result is
        // cast to this type.
        return (ActivityShenQuanUniversityNewBinding)bind(component, view, R.layout.activity_shen_quan_university_new);
    }
}
