/*
 * Fills the fields of ActivityShoppingHomeNewBinding from an inflated activity_shopping_home_new
 * tree. mapBindings places the root LinearLayout in slot 0 and each id listed in sViewsWithIds in
 * its own slot. The private constructor then casts the other 16 slots into the superclass
 * constructor. A one-bit dirty flag records a pending rebind, and executeBindings only clears it.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityShoppingHomeNewBindingImpl extends ActivityShoppingHomeNewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put maps an id to a slot. For example, R.id.shopping_car_iv goes to slot 7, which
        // the constructor casts to TextView and passes as shoppingCarIv.
        sViewsWithIds = new android.util.SparseIntArray();
        // The key must equal the view's id, or slot 1 stays null.
        sViewsWithIds.put(R.id.title_content_rl, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.city_ll, 3);
        sViewsWithIds.put(R.id.city_tv, 4);
        sViewsWithIds.put(R.id.search_goods_tv, 5);
        sViewsWithIds.put(R.id.shopping_car_rl, 6);
        sViewsWithIds.put(R.id.shopping_car_iv, 7);
        sViewsWithIds.put(R.id.search_tv, 8);
        sViewsWithIds.put(R.id.carNum_tv, 9);
        sViewsWithIds.put(R.id.smartRefreshLayout, 10);
        sViewsWithIds.put(R.id.head_layout, 11);
        sViewsWithIds.put(R.id.mBanner, 12);
        sViewsWithIds.put(R.id.points, 13);
        sViewsWithIds.put(R.id.type_rv, 14);
        sViewsWithIds.put(R.id.top_view, 15);
        sViewsWithIds.put(R.id.fragment_layout, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShoppingHomeNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 slots are index 0 for the root plus 16 mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingHomeNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. Swapping two TextView
        // slots such as 5 and 8 would compile and silently swap searchGoodsTv and searchTv.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (com.youth.banner.Banner) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.view.View) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so it can later be found from that view.
        setRootTag(root);
        // Called last so all fields are set before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays pending from construction until executeBindings runs. With sIncludes null,
            // there are no child bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing: the id and value are ignored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all a rebind does here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
