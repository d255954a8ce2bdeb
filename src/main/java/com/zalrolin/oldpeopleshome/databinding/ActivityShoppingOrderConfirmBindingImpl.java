/*
 * Concrete binding for the order-confirmation layout. A static table assigns each view id a slot
 * number, the public constructor has mapBindings walk the root view and fill a 27-slot array, and
 * the private constructor hands each slot, cast to its view type, to the base class fields. No
 * variables or observed fields exist, so the only state is mDirtyFlags. It starts with every bit
 * set, is reset to 1 by invalidateAll() in the constructor, and drops to 0 when executeBindings()
 * runs. Every read and write of it happens inside synchronized(this).
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityShoppingOrderConfirmBindingImpl extends ActivityShoppingOrderConfirmBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // This tree has no included layouts, so mapBindings has none to resolve.
        sIncludes = null;
        // Maps a view's resource id to its slot in the bindings array. Slot 0 is absent from the
        // table and holds the root, and slots 1 to 26 each belong to exactly one id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.cl_address, 4);
        sViewsWithIds.put(R.id.tv_address, 5);
        sViewsWithIds.put(R.id.tv_name_mobile, 6);
        sViewsWithIds.put(R.id.rv_goods, 7);
        sViewsWithIds.put(R.id.cl_goods, 8);
        sViewsWithIds.put(R.id.tv_total, 9);
        sViewsWithIds.put(R.id.div, 10);
        sViewsWithIds.put(R.id.tv_delivery_method, 11);
        sViewsWithIds.put(R.id.cl_delivery_method, 12);
        sViewsWithIds.put(R.id.tv_delivery_type, 13);
        sViewsWithIds.put(R.id.img_11, 14);
        sViewsWithIds.put(R.id.div_two, 15);
        sViewsWithIds.put(R.id.tv_good_price_str, 16);
        sViewsWithIds.put(R.id.tv_good_price, 17);
        sViewsWithIds.put(R.id.tv_freight_str, 18);
        sViewsWithIds.put(R.id.tv_freight, 19);
        sViewsWithIds.put(R.id.tv_note_str, 20);
        sViewsWithIds.put(R.id.et_note, 21);
        sViewsWithIds.put(R.id.rl_bottom, 22);
        sViewsWithIds.put(R.id.tv_good_total_count, 23);
        sViewsWithIds.put(R.id.tv_total_price_str, 24);
        sViewsWithIds.put(R.id.tv_total_price, 25);
        sViewsWithIds.put(R.id.tv_commit, 26);
    }
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityShoppingOrderConfirmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is one past the highest slot (26) in the table; a smaller size would leave no room
        // for the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityShoppingOrderConfirmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 tells the superclass there are no observed local fields. Each cast throws
        // ClassCastException if the view under that id in the layout has a different type.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.support.constraint.ConstraintLayout) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[15]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the tag on the root ConstraintLayout, then setRootTag links the root view to this
        // binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings() reports true
        // until executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag in use. Assigning 1, instead of OR-ing it in, loses
                // nothing because no other bits carry meaning.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending. The check runs under the same
            // lock as the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, returning true in all cases.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply to views, so a rebind only clears the flag and
            // ends the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
