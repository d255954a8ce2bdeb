/*
 * Exposes four views of the activity_my_order layout through final fields: an ImageView, an
 * EnhanceTabLayout, a TextView and a ViewPager. It also provides static inflate and bind factories
 * for that layout. Each factory ends in inflateInternal or the inherited bind with
 * R.layout.activity_my_order, and overloads without a component pass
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

public abstract class ActivityMyOrderBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final EnhanceTabLayout tabLayout;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Views are stored by position, so a subclass must pass them in this order.
     */
    protected ActivityMyOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backIv, EnhanceTabLayout tabLayout, TextView titleTv, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.tabLayout = tabLayout;
        this.titleTv = titleTv;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the new views are added to root; with false, root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ActivityMyOrderBinding)inflateInternal(inflater, R.layout.activity_my_order, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, leaving the caller to attach the returned root.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityMyOrderBinding)inflateInternal(inflater, R.layout.activity_my_order, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyOrderBinding bind(@NonNull View view) {
        // Wraps a view that must already be the root of an inflated activity_my_order layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyOrderBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This @Deprecated form takes the component as an Object and passes it straight to the
        // inherited bind.
        return (ActivityMyOrderBinding)bind(bindingComponent, view, R.layout.activity_my_order);
    }
}
