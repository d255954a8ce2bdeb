/*
 * Connects the shopping-cart layout to its binding. A static table gives each of the twenty view
 * ids a slot from 1 to 20, and mapBindings fills a 21-slot array from the view tree, with the root
 * ConstraintLayout in slot 0. The private constructor casts the slots and forwards them to the
 * base fields. There are no layout variables or observable fields, so the single dirty bit is the
 * whole state: invalidateAll sets it and requests a rebind, executeBindings clears it, and
 * hasPendingBindings reports it.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityNewShoppingCarBindingImpl extends ActivityNewShoppingCarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each slot must match the index cast below; for example R.id.celect_all_ck maps to 15,
        // bindings[15] is cast to CheckBox, and it becomes celectAllCk.
        sViewsWithIds.put(R.id.title_rl, 1);
        sViewsWithIds.put(R.id.title_back_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.right_tv, 4);
        sViewsWithIds.put(R.id.title_line, 5);
        sViewsWithIds.put(R.id.smartRefreshLayout, 6);
        sViewsWithIds.put(R.id.div_top, 7);
        sViewsWithIds.put(R.id.mRecyclerView, 8);
        sViewsWithIds.put(R.id.div_bt, 9);
        sViewsWithIds.put(R.id.no_seachData_ll, 10);
        sViewsWithIds.put(R.id.ll_recommend, 11);
        sViewsWithIds.put(R.id.tv_recommend, 12);
        sViewsWithIds.put(R.id.mRecyclerView_recommend, 13);
        sViewsWithIds.put(R.id.bottom_ll, 14);
        sViewsWithIds.put(R.id.celect_all_ck, 15);
        sViewsWithIds.put(R.id.is_pay_ll, 16);
        sViewsWithIds.put(R.id.count_money_tv, 17);
        sViewsWithIds.put(R.id.to_order_commit_tv, 18);
        sViewsWithIds.put(R.id.is_delete_rl, 19);
        sViewsWithIds.put(R.id.delete_tv, 20);
    }
    /**
     * Initialised to -1 (all bits on) so a pass is pending from construction; read and written
     * only under this object's lock.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityNewShoppingCarBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the root plus twenty ids, so the array reaches index 20, used for delete_tv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityNewShoppingCarBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observed fields; the arguments follow the base constructor's parameter order, for
        // example bindings[14] comes first as bottomLl because bottom_ll maps to 14.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.CheckBox) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[7]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[11]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[13]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            );
        // Slot 0 is the layout root, which is a ConstraintLayout here.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that a later bind of the same view can return
        // it.
        setRootTag(root);
        // Sets the dirty bit and schedules the first pass, so a pending pass exists as soon as
        // construction ends.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Requested after the lock is released.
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
        // With no declared variables, any id is reported as handled and the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No registered observables, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is no expression to evaluate, so the pass only resets the flag that
            // hasPendingBindings checks.
            mDirtyFlags = 0;
        }
    }
}
