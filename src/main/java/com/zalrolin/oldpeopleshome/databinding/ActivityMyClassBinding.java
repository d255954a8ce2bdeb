/*
 * Holds final references to six views of the activity_my_class layout, including an
 * EnhanceTabLayout from the app's shopping view package and a ViewPager. It offers static
 * factories that either inflate that layout or bind an existing root to it. Every factory ends in
 * inflateInternal or the inherited bind with R.layout.activity_my_class, and
 * DataBindingUtil.getDefaultComponent() is substituted when no component is given.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;

public abstract class ActivityMyClassBinding extends ViewDataBinding {
    /**
     * The field CustomerServiceIv is spelled with a leading capital, and references to it must
     * match that spelling exactly.
     */
    @NonNull
    public final ImageView CustomerServiceIv;
    @NonNull
    public final ImageView backIv;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final EnhanceTabLayout tabBar;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final ViewPager viewpager;

    /**
     * Each view is stored by parameter position, so a subclass must supply them in this order; the
     * fields are final and cannot be replaced later.
     */
    protected ActivityMyClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView CustomerServiceIv, ImageView backIv, RelativeLayout rlTitle,
        EnhanceTabLayout tabBar, TextView titleTv, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.CustomerServiceIv = CustomerServiceIv;
        this.backIv = backIv;
        this.rlTitle = rlTitle;
        this.tabBar = tabBar;
        this.titleTv = titleTv;
        this.viewpager = viewpager;
    }

    @NonNull
    public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflates into root when attachToRoot is true; otherwise root only supplies layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ActivityMyClassBinding)inflateInternal(inflater, R.layout.activity_my_class, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the returned root view stays detached until the caller adds it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyClassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityMyClassBinding)inflateInternal(inflater, R.layout.activity_my_class, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityMyClassBinding bind(@NonNull View view) {
        // The view must already be the root of an inflated activity_my_class layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityMyClassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This @Deprecated variant accepts the component as an Object, and the one-argument bind
        // above calls it.
        return (ActivityMyClassBinding)bind(bindingComponent, view, R.layout.activity_my_class);
    }
}
