/*
 * Wires the select-house layout to its binding. A static SparseIntArray assigns each of nine view
 * ids a slot, and mapBindings fills a 10-slot array from the view tree, with the root
 * ConstraintLayout in slot 0. The private constructor casts each slot and hands it to the base
 * class. With no variables or observable fields, the only state is the single dirty bit:
 * invalidateAll raises it and requests a rebind, executeBindings lowers it, and hasPendingBindings
 * tests it.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityNewSelectHouseBindingImpl extends ActivityNewSelectHouseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot index is the array position used below; for example R.id.cl_time_select maps to
        // 3, and bindings[3] is passed as clTimeSelect.
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.cl_time_select, 3);
        sViewsWithIds.put(R.id.tv_checkin_time, 4);
        sViewsWithIds.put(R.id.tv_left_time, 5);
        sViewsWithIds.put(R.id.div, 6);
        sViewsWithIds.put(R.id.rv_house, 7);
        sViewsWithIds.put(R.id.ll_bottom, 8);
        sViewsWithIds.put(R.id.tv_confirm, 9);
    }
    /**
     * -1 sets every bit, so the binding starts pending; access is guarded by synchronizing on this
     * object.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityNewSelectHouseBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots cover the root at 0 plus ids 1 through 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityNewSelectHouseBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields; the cast order follows the base constructor's parameters, for
        // example bindings[6] goes in fourth as div.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[3]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.LinearLayout) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            );
        // The root comes from slot 0 rather than from the id table.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that binding the same view again can return it.
        setRootTag(root);
        // Forces an initial pass by setting the dirty bit and scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag bit, because nothing finer-grained needs tracking.
                mDirtyFlags = 0x1L;
        }
        // Scheduling happens outside the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variableId is accepted and reported as set; nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable is registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the pending state; there are no expressions to apply to the views.
            mDirtyFlags = 0;
        }
    }
}
