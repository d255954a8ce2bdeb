/*
 * Gives typed access to five views of the activity_my_footprint layout, among them an
 * EnhanceTabLayout, a ViewPager and a TextView named tvDelete. It also provides static inflate and
 * bind factories for that layout. All factories resolve to inflateInternal or the inherited bind
 * with R.layout.activity_my_footprint, and those without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;

public abstract class ActivityMyFootprintBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final EnhanceTabLayout tabLayout;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvDelete;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Views are assigned by position, so a subclass must pass them in this exact order;
     * _localFieldCount is forwarded to ViewDataBinding unchanged.
     */
    protected ActivityMyFootprintBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIv, EnhanceTabLayout tabLayout, TextView titleTv, TextView tvDelete,
        ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.tabLayout = tabLayout;
        this.titleTv = titleTv;
        this.tvDelete = tvDelete;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityMyFootprintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is false, the caller is responsible for adding the returned root to a
        // container.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyFootprintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Every inflate call with a parent ends here, and the result is cast to this abstract
        // type.
        return (ActivityMyFootprintBinding)inflateInternal(inflater, R.layout.activity_my_footprint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyFootprintBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to passing a null parent with attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyFootprintBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityMyFootprintBinding)inflateInternal(inflater, R.layout.activity_my_footprint, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyFootprintBinding bind(@NonNull View view) {
        // Binds an existing root view of activity_my_footprint rather than inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyFootprintBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (ActivityMyFootprintBinding)bind(bindingComponent, view, R.layout.activity_my_footprint);
    }
}
