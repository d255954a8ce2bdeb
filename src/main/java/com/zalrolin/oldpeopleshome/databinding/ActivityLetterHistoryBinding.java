/*
 * Exposes six views of the activity_letter_history layout as final fields: a RecyclerView, a
 * SmartRefreshLayout and four title views. It also supplies static inflate and bind factories for
 * that layout. The inflate overloads all call inflateInternal with
 * R.layout.activity_letter_history, and the bind overloads call the inherited bind with that id.
 * Overloads without a component use DataBindingUtil.getDefaultComponent(). A subclass sets the
 * fields once through the protected constructor.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public abstract class ActivityLetterHistoryBinding extends ViewDataBinding {
    /**
     * smartRefreshLayout comes from the com.scwang.smartrefresh library, while the other fields
     * are platform or support widgets.
     */
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final ImageView titleBackIv;
    @NonNull
    public final RelativeLayout titleContentRl;
    @NonNull
    public final View titleLine;
    @NonNull
    public final TextView titleTv;

    /**
     * Views are assigned by position, so a subclass must pass them in this order; _localFieldCount
     * goes straight to ViewDataBinding.
     */
    protected ActivityLetterHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, ImageView titleBackIv,
        RelativeLayout titleContentRl, View titleLine, TextView titleTv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBackIv = titleBackIv;
        this.titleContentRl = titleContentRl;
        this.titleLine = titleLine;
        this.titleTv = titleTv;
    }

    @NonNull
    public static ActivityLetterHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated root to root, while false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLetterHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        return (ActivityLetterHistoryBinding)inflateInternal(inflater, R.layout.activity_letter_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityLetterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLetterHistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityLetterHistoryBinding)inflateInternal(inflater, R.layout.activity_letter_history, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityLetterHistoryBinding bind(@NonNull View view) {
        // Wraps an existing activity_letter_history root view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityLetterHistoryBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // The @Deprecated overloads take the component as a plain Object and pass it through
        // unchanged.
        return (ActivityLetterHistoryBinding)bind(bindingComponent, view, R.layout.activity_letter_history);
    }
}
