/*
 * Gives typed access to the twenty views with ids in the activity_new_shopping_car layout. These
 * cover a title bar with a right-hand text, a SmartRefreshLayout over the main RecyclerView, a
 * no-data block, and a recommendation section with its own RecyclerView. They also cover a bottom
 * bar holding a select-all CheckBox, a pay group (isPayLl, with a money total and a commit action)
 * and a delete group (isDeleteRl). The static inflate and bind overloads are the only factories,
 * and those without a component argument substitute DataBindingUtil.getDefaultComponent(). The
 * shown ActivityNewShoppingCarBindingImpl fills the final fields through the protected
 * constructor.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

/**
 * Abstract so that every instance is the subclass that has resolved all twenty views before any
 * caller sees it.
 */
public abstract class ActivityNewShoppingCarBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout bottomLl;
    /**
     * A CheckBox, so its checked state and listeners come straight from the widget.
     */
    @NonNull
    public final CheckBox celectAllCk;
    @NonNull
    public final TextView countMoneyTv;
    @NonNull
    public final TextView deleteTv;
    /**
     * divBt, divTop and titleLine are typed as plain View, so they expose only generic View
     * methods.
     */
    @NonNull
    public final View divBt;
    @NonNull
    public final View divTop;
    @NonNull
    public final RelativeLayout isDeleteRl;
    @NonNull
    public final LinearLayout isPayLl;
    @NonNull
    public final LinearLayout llRecommend;
    /**
     * mRecyclerView is the list inside smartRefreshLayout's slot region, and
     * mRecyclerViewRecommend belongs to the recommendation section; each needs its own adapter and
     * layout manager.
     */
    @NonNull
    public final RecyclerView mRecyclerView;
    @NonNull
    public final RecyclerView mRecyclerViewRecommend;
    @NonNull
    public final LinearLayout noSeachDataLl;
    @NonNull
    public final TextView rightTv;
    /**
     * Comes from the com.scwang.smartrefresh library rather than the Android framework.
     */
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    @NonNull
    public final ImageView titleBackIv;
    @NonNull
    public final View titleLine;
    @NonNull
    public final RelativeLayout titleRl;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView toOrderCommitTv;
    @NonNull
    public final TextView tvRecommend;
    /**
     * Twenty view arguments are stored in parameter order; a subclass must pass them in exactly
     * this sequence, because same-typed neighbours such as the two RecyclerViews would otherwise
     * be swapped silently.
     */
    protected ActivityNewShoppingCarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RelativeLayout bottomLl, CheckBox celectAllCk, TextView countMoneyTv, TextView deleteTv
        , View divBt, View divTop, RelativeLayout isDeleteRl, LinearLayout isPayLl
        , LinearLayout llRecommend, RecyclerView mRecyclerView, RecyclerView mRecyclerViewRecommend
        , LinearLayout noSeachDataLl, TextView rightTv, SmartRefreshLayout smartRefreshLayout
        , ImageView titleBackIv, View titleLine, RelativeLayout titleRl, TextView titleTv
        , TextView toOrderCommitTv, TextView tvRecommend) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLl = bottomLl;
        this.celectAllCk = celectAllCk;
        this.countMoneyTv = countMoneyTv;
        this.deleteTv = deleteTv;
        this.divBt = divBt;
        this.divTop = divTop;
        this.isDeleteRl = isDeleteRl;
        this.isPayLl = isPayLl;
        this.llRecommend = llRecommend;
        this.mRecyclerView = mRecyclerView;
        this.mRecyclerViewRecommend = mRecyclerViewRecommend;
        this.noSeachDataLl = noSeachDataLl;
        this.rightTv = rightTv;
        this.smartRefreshLayout = smartRefreshLayout;
        this.titleBackIv = titleBackIv;
        this.titleLine = titleLine;
        this.titleRl = titleRl;
        this.titleTv = titleTv;
        this.toOrderCommitTv = toOrderCommitTv;
        this.tvRecommend = tvRecommend;
    }
    @NonNull
    public static ActivityNewShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot chooses between adding the tree to root and
        // only borrowing its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so the returned binding always describes
        // activity_new_shopping_car.
        return ViewDataBinding.<ActivityNewShoppingCarBinding>inflateInternal(inflater, R.layout.activity_new_shopping_car, root, attachToRoot, component);
    }
    @NonNull
    public static ActivityNewShoppingCarBinding inflate(@NonNull LayoutInflater inflater) {
        // The no-parent form, for example for an activity's content view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityNewShoppingCarBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Null root and false: the tree stays detached, and no parent layout parameters are
        // applied.
        return ViewDataBinding.<ActivityNewShoppingCarBinding>inflateInternal(inflater, R.layout.activity_new_shopping_car, null, false, component);
    }
    public static ActivityNewShoppingCarBinding bind(@NonNull View view) {
        // Attaches to views that were already inflated from this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewShoppingCarBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind is looked up by layout id, and the generic result is narrowed to this
        // class.
        return (ActivityNewShoppingCarBinding)bind(component, view, R.layout.activity_new_shopping_car);
    }
}
