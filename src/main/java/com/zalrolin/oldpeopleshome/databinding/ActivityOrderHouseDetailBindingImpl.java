/*
 * Gives the house-detail binding its concrete views. A static table maps each view id to a slot in
 * a 39-element array, mapBindings fills that array from the inflated tree, and the private
 * constructor hands the slots to the parent's fields by position. No variables or observed fields
 * are handled, so a rebind only clears the dirty flag. mDirtyFlags is the only mutable state and
 * is guarded by synchronized(this): invalidateAll sets it and schedules a rebind, executeBindings
 * clears it, and hasPendingBindings reads it.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityOrderHouseDetailBindingImpl extends ActivityOrderHouseDetailBinding  {

    /**
     * Null because this layout maps no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is reserved for the root, so the id slots run from 1 to 38. The highest slot, 38,
        // is why the public constructor asks for an array of 39.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.sv_scrollview, 4);
        sViewsWithIds.put(R.id.tv_time_str, 5);
        sViewsWithIds.put(R.id.tv_checkin_str, 6);
        sViewsWithIds.put(R.id.tv_checkout_str, 7);
        sViewsWithIds.put(R.id.tv_checkin_time_start, 8);
        sViewsWithIds.put(R.id.tv_checkin_duration, 9);
        sViewsWithIds.put(R.id.tv_checkin_time_end, 10);
        sViewsWithIds.put(R.id.div_top, 11);
        sViewsWithIds.put(R.id.tv_house_type_str, 12);
        sViewsWithIds.put(R.id.tv_house_type, 13);
        sViewsWithIds.put(R.id.tv_house_type_detail, 14);
        sViewsWithIds.put(R.id.tv_house_des, 15);
        sViewsWithIds.put(R.id.div_bt, 16);
        sViewsWithIds.put(R.id.recycler_house_hint, 17);
        sViewsWithIds.put(R.id.tv_warm_hint_str, 18);
        sViewsWithIds.put(R.id.tv_ruzhu, 19);
        sViewsWithIds.put(R.id.tv_checkin_hint, 20);
        sViewsWithIds.put(R.id.tv_add_more, 21);
        sViewsWithIds.put(R.id.cl_people_name, 22);
        sViewsWithIds.put(R.id.et_people_name, 23);
        sViewsWithIds.put(R.id.cl_identify_card, 24);
        sViewsWithIds.put(R.id.et_identify_card, 25);
        sViewsWithIds.put(R.id.cl_book_people_name, 26);
        sViewsWithIds.put(R.id.et_book_people_name, 27);
        sViewsWithIds.put(R.id.cl_relationship, 28);
        sViewsWithIds.put(R.id.tv_relationship, 29);
        sViewsWithIds.put(R.id.cl_people_phone, 30);
        sViewsWithIds.put(R.id.et_people_phone, 31);
        sViewsWithIds.put(R.id.person_count_ll, 32);
        sViewsWithIds.put(R.id.person_count_tv, 33);
        sViewsWithIds.put(R.id.rv_recommend, 34);
        sViewsWithIds.put(R.id.rl_bottom, 35);
        sViewsWithIds.put(R.id.tv_price, 36);
        sViewsWithIds.put(R.id.tv_price_detail, 37);
        sViewsWithIds.put(R.id.tv_commit, 38);
    }

    public ActivityOrderHouseDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and stores each view whose id appears in sViewsWithIds at its
        // listed slot. The size 39 has to exceed the largest slot, 38, or writing that slot would
        // go past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityOrderHouseDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order. For example, bindings[2]
        // (back_iv) becomes backIv, and bindings[0], the root, becomes container. The 0 means no
        // local fields are observed, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[26]
            , (android.support.constraint.ConstraintLayout) bindings[24]
            , (android.support.constraint.ConstraintLayout) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[30]
            , (android.support.constraint.ConstraintLayout) bindings[28]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[11]
            , (android.widget.EditText) bindings[27]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[31]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[34]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[18]
            );
        // Clears the root view's tag before setRootTag records this binding against root.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first, empty binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used; with no variables there is nothing else to flag.
                mDirtyFlags = 0x1L;
        }
        // Schedules the pending pass instead of running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means invalidateAll ran after the last executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId and stores nothing, so setting a variable never changes
        // a view.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never triggers a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags. No view values are written here, so the views keep whatever
            // the screen code sets on them.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
