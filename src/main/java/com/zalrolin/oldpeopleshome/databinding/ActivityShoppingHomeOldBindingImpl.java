/*
 * Builds ActivityShoppingHomeOldBinding from an inflated activity_shopping_home_old tree.
 * mapBindings fills a 21-slot array, with the root LinearLayout at 0 and the ids in sViewsWithIds
 * at 1 to 20. The private constructor casts those slots into the superclass in its parameter
 * order. One dirty bit marks a pending rebind: invalidateAll sets it, and executeBindings clears
 * it without updating any view.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityShoppingHomeOldBindingImpl extends ActivityShoppingHomeOldBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Here slot 1 is back_iv, not title_content_rl as in the new layout. At the other end,
        // R.id.id_stickynavlayout_viewpager maps to 20, the highest slot, which is cast to
        // ViewPager and passed as idStickynavlayoutViewpager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.city_ll, 2);
        sViewsWithIds.put(R.id.city_tv, 3);
        sViewsWithIds.put(R.id.search_goods_tv, 4);
        sViewsWithIds.put(R.id.shopping_car_rl, 5);
        sViewsWithIds.put(R.id.shopping_car_iv, 6);
        sViewsWithIds.put(R.id.search_tv, 7);
        sViewsWithIds.put(R.id.carNum_tv, 8);
        sViewsWithIds.put(R.id.smartRefreshLayout, 9);
        sViewsWithIds.put(R.id.coordinator_Layout, 10);
        sViewsWithIds.put(R.id.app_bar_layout, 11);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 12);
        sViewsWithIds.put(R.id.head_layout, 13);
        sViewsWithIds.put(R.id.mBanner, 14);
        // The key must equal the id of the view cast from slot 15, or noBannerIv stays null.
        sViewsWithIds.put(R.id.no_banner_iv, 15);
        sViewsWithIds.put(R.id.points, 16);
        sViewsWithIds.put(R.id.type_rv, 17);
        sViewsWithIds.put(R.id.fragment_layout, 18);
        sViewsWithIds.put(R.id.toolbarTab, 19);
        sViewsWithIds.put(R.id.id_stickynavlayout_viewpager, 20);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShoppingHomeOldBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 21 is the highest slot, 20, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingHomeOldBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Argument order differs from slot order:
        // bindings[11] comes first because appBarLayout is the superclass's first view parameter.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[12]
            , (android.support.design.widget.CoordinatorLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.v4.view.ViewPager) bindings[20]
            , (com.youth.banner.Banner) bindings[14]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[9]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout) bindings[19]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the tag that identified the root to mapBindings.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This is the last step, so all fields are assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones initial value with the single flag this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: every id and value is ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change ever leads to a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
