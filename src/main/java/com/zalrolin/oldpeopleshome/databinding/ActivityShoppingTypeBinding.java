/*
 * Gives typed, final references to the six views of the activity_shopping_type layout, among them
 * a RecyclerView, a SmartRefreshLayout and a FrameLayout. The inflate overloads create a new tree
 * from that layout, and the bind overloads attach to an existing one. All of them lead into
 * ViewDataBinding with the layout id, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityShoppingTypeBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIv;
    @NonNull
    public final android.widget.FrameLayout fragmentLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final android.widget.RelativeLayout titleContentRl;
    @NonNull
    public final android.widget.TextView titleTv;
    /**
     * Stores each supplied view in the field of the same name, so a subclass must pass the views
     * in parameter order. _localFieldCount goes to the superclass before any assignment.
     */
    protected ActivityShoppingTypeBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backIv, android.widget.FrameLayout fragmentLayout,
        android.support.v7.widget.RecyclerView recyclerView,
        com.scwang.smartrefresh.layout.SmartRefreshLayout smartRefreshLayout,
        android.widget.RelativeLayout titleContentRl, android.widget.TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.fragmentLayout = fragmentLayout;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleContentRl = titleContentRl;
        this.titleTv = titleTv;
    }
    @NonNull
    public static ActivityShoppingTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, matching the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShoppingTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false the returned view has no parent yet and the caller must add it.
        // Root still supplies layout parameters when it is not null.
        return (ActivityShoppingTypeBinding)android.databinding.ViewDataBinding.<ActivityShoppingTypeBinding>inflateInternal(inflater, com.zalrolin.oldpeopleshome.R.layout.activity_shopping_type, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityShoppingTypeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Default component and no parent, through the two-argument overload.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShoppingTypeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the inflated tree comes back detached.
        return (ActivityShoppingTypeBinding)android.databinding.ViewDataBinding.<ActivityShoppingTypeBinding>inflateInternal(inflater, com.zalrolin.oldpeopleshome.R.layout.activity_shopping_type, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityShoppingTypeBinding bind(@NonNull android.view.View view) {
        // Wraps an already inflated view with the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityShoppingTypeBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Asks the superclass for the binding of activity_shopping_type on the given view and
        // casts it to this type.
        return (ActivityShoppingTypeBinding)bind(bindingComponent, view, com.zalrolin.oldpeopleshome.R.layout.activity_shopping_type);
    }
}
