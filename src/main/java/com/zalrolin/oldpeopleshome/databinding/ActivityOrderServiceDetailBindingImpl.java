/*
 * Gives the service-detail binding its concrete views. A static table assigns each view id a slot,
 * mapBindings fills a 33-element array from the inflated tree, and the private constructor passes
 * the slots to the parent by position while keeping the root itself in mboundView0. No variables
 * or observed fields are handled, so a binding pass only clears mDirtyFlags. That flag is guarded
 * by synchronized(this): it is set in invalidateAll, read in hasPendingBindings, and cleared in
 * executeBindings.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityOrderServiceDetailBindingImpl extends ActivityOrderServiceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because this layout maps no included layouts.
        sIncludes = null;
        // Slots start at 1 because slot 0 holds the root; the highest slot, 32, fixes the array
        // size at 33.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.cl_service, 4);
        sViewsWithIds.put(R.id.tv_org_name, 5);
        sViewsWithIds.put(R.id.tv_service_name, 6);
        sViewsWithIds.put(R.id.tv_price, 7);
        sViewsWithIds.put(R.id.tv_unit, 8);
        sViewsWithIds.put(R.id.div_top, 9);
        sViewsWithIds.put(R.id.tv_service_des, 10);
        sViewsWithIds.put(R.id.tv_service_time, 11);
        sViewsWithIds.put(R.id.div_bt, 12);
        sViewsWithIds.put(R.id.tv_service_count_str, 13);
        sViewsWithIds.put(R.id.tv_service_count, 14);
        sViewsWithIds.put(R.id.iv_add, 15);
        sViewsWithIds.put(R.id.iv_minus, 16);
        sViewsWithIds.put(R.id.cl_people_name, 17);
        sViewsWithIds.put(R.id.et_people_name, 18);
        sViewsWithIds.put(R.id.cl_identify_card, 19);
        sViewsWithIds.put(R.id.et_identify_card, 20);
        sViewsWithIds.put(R.id.cl_people_phone, 21);
        sViewsWithIds.put(R.id.et_people_phone, 22);
        sViewsWithIds.put(R.id.cl_people_sex, 23);
        sViewsWithIds.put(R.id.select_sex_type_ll, 24);
        sViewsWithIds.put(R.id.select_sex_name_tv, 25);
        sViewsWithIds.put(R.id.cl_people_adress, 26);
        sViewsWithIds.put(R.id.et_people_adress, 27);
        sViewsWithIds.put(R.id.cl_people_remark, 28);
        sViewsWithIds.put(R.id.et_people_remark, 29);
        sViewsWithIds.put(R.id.rl_bottom, 30);
        sViewsWithIds.put(R.id.tv_total_price, 31);
        sViewsWithIds.put(R.id.tv_commit, 32);
    }
    // root view of the layout
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityOrderServiceDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings stores each view found under root at the slot given by sViewsWithIds. A size
        // of 33 keeps slot 32 in range.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityOrderServiceDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order mirrors the parent constructor. For example, bindings[19]
        // (cl_identify_card) becomes clIdentifyCard and bindings[15] becomes ivAdd. The 0 means no
        // observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[19]
            , (android.support.constraint.ConstraintLayout) bindings[26]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.support.constraint.ConstraintLayout) bindings[23]
            , (android.support.constraint.ConstraintLayout) bindings[4]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[9]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[29]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.support.constraint.ConstraintLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[8]
            );
        // The root sits in slot 0 and is kept privately here, because the parent has no field for
        // it.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        // Clears the root's tag before setRootTag records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit and schedules the first, empty pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variables exist to track separately.
                mDirtyFlags = 0x1L;
        }
        // Defers the pass rather than running executeBindings now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means an invalidation has not yet been executed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variableId and returns true without storing the value, so no view changes.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so nothing here triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag. No view is written during the pass, so the views show what the
            // screen code sets.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
