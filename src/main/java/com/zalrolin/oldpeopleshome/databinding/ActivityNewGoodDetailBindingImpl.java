/*
 * Concrete binding for activity_new_good_detail. It finds each view that has an id in one pass and
 * keeps a dirty-flag word for rebinding. The public constructor has mapBindings walk the inflated
 * tree into a 28-slot array, guided by the id-to-slot table. It then passes the slots to the
 * superclass, tags the root and marks the binding dirty. The layout declares no variables and no
 * observed fields, so setVariable, onFieldChange and executeBindings do no work on the views, and
 * executeBindings only clears what invalidateAll set. Every read or write of mDirtyFlags is done
 * while synchronized on the binding.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityNewGoodDetailBindingImpl extends ActivityNewGoodDetailBinding {

    /**
     * No included layouts are mapped, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot. Slots start at 1 because slot 0 holds the root
     * ConstraintLayout. Adding a view needs a new entry here, a larger count in mapBindings and a
     * matching constructor argument.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_Layout, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.count_imgs_tv, 5);
        sViewsWithIds.put(R.id.videoplayer, 6);
        sViewsWithIds.put(R.id.ll_top_tab, 7);
        sViewsWithIds.put(R.id.video_sv, 8);
        sViewsWithIds.put(R.id.pic_sv, 9);
        sViewsWithIds.put(R.id.div_top, 10);
        sViewsWithIds.put(R.id.org_desc_layout, 11);
        sViewsWithIds.put(R.id.tv_good_name, 12);
        sViewsWithIds.put(R.id.tv_good_price, 13);
        sViewsWithIds.put(R.id.rv_tag, 14);
        sViewsWithIds.put(R.id.tv_discount_price, 15);
        sViewsWithIds.put(R.id.div_bt, 16);
        sViewsWithIds.put(R.id.recyclerView, 17);
        sViewsWithIds.put(R.id.top_layout, 18);
        sViewsWithIds.put(R.id.back_iv, 19);
        sViewsWithIds.put(R.id.share_iv, 20);
        sViewsWithIds.put(R.id.collection_iv, 21);
        sViewsWithIds.put(R.id.bottom_ll, 22);
        sViewsWithIds.put(R.id.rl_shopping_car, 23);
        sViewsWithIds.put(R.id.shopping_car_tv, 24);
        sViewsWithIds.put(R.id.carNum_tv, 25);
        sViewsWithIds.put(R.id.add_shoppingcar_tv, 26);
        sViewsWithIds.put(R.id.immediately_buy_tv, 27);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityNewGoodDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 is the array length: the root in slot 0 plus 27 ids, the last being
        // immediately_buy_tv in slot 27. A count below the highest slot plus one would overflow
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 passed to super means no observable fields are registered, which is why onFieldChange
     * never runs for this layout.
     */
    private ActivityNewGoodDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. Slot 26
        // (add_shoppingcar_tv) goes first because addShoppingcarTv sorts first. Slot 19 comes from
        // R.id.back_iv and fills backIv.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[26]
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[19]
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.constraint.ConstraintLayout) bindings[11]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView) bindings[8]
            , (com.zalrolin.oldpeopleshome.utils.CourseJZVideoPlayerStandard) bindings[6]
            );
        // Slot 0 is the root found by mapBindings. It is cast to ConstraintLayout, so the layout's
        // top element must be one.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag that identified the root while mapBindings walked the tree.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind on that view can find this
        // instance.
        setRootTag(root);
        // Leaves one pending rebind, so hasPendingBindings reports true until executeBindings
        // runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the single bit this layout uses under the lock. requestRebind is called after the
        // lock is released, so scheduling does not hold the monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero value counts as pending, including the all-ones value the field starts with.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags to zero; with no binding expressions, nothing is written to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
