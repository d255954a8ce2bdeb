/*
 * Concrete binding for the university order submit layout. A static table gives each view id a
 * slot number, mapBindings walks the root and fills a 33-slot array, and the private constructor
 * passes each slot, cast to its view type, to the base fields. The root lands in the inherited
 * container field instead of a private one. With no variables or observed fields, the only state
 * is mDirtyFlags. It starts with every bit set, becomes 1 when the constructor calls
 * invalidateAll(), and becomes 0 in executeBindings(), always under synchronized(this).
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityUniversityOrderSubmitBindingImpl extends ActivityUniversityOrderSubmitBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts exist in this tree, so mapBindings has none to resolve.
        sIncludes = null;
        // Key is a view's resource id, value is its slot. Slot 0 is absent and holds the root, and
        // slots 1 to 32 each belong to exactly one id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_title, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.div_top, 4);
        sViewsWithIds.put(R.id.school_desc_layout, 5);
        sViewsWithIds.put(R.id.title_tv2, 6);
        sViewsWithIds.put(R.id.tv_type, 7);
        sViewsWithIds.put(R.id.tv_dollar, 8);
        sViewsWithIds.put(R.id.price_tv, 9);
        sViewsWithIds.put(R.id.tv_unit, 10);
        sViewsWithIds.put(R.id.view_div, 11);
        sViewsWithIds.put(R.id.call_phone_tv, 12);
        sViewsWithIds.put(R.id.tv_hint1, 13);
        sViewsWithIds.put(R.id.tv_hint2, 14);
        sViewsWithIds.put(R.id.tv_checkin_hint, 15);
        sViewsWithIds.put(R.id.tv_add_more, 16);
        sViewsWithIds.put(R.id.cl_people_name, 17);
        sViewsWithIds.put(R.id.et_people_name, 18);
        sViewsWithIds.put(R.id.cl_identify_card, 19);
        sViewsWithIds.put(R.id.et_identify_card, 20);
        sViewsWithIds.put(R.id.cl_book_people_name, 21);
        sViewsWithIds.put(R.id.et_book_people_name, 22);
        sViewsWithIds.put(R.id.cl_relationship, 23);
        sViewsWithIds.put(R.id.tv_relationship, 24);
        sViewsWithIds.put(R.id.cl_people_phone, 25);
        sViewsWithIds.put(R.id.et_people_phone, 26);
        sViewsWithIds.put(R.id.person_count_ll, 27);
        sViewsWithIds.put(R.id.person_count_tv, 28);
        sViewsWithIds.put(R.id.tv_select_address, 29);
        sViewsWithIds.put(R.id.rl_bottom, 30);
        sViewsWithIds.put(R.id.tv_price, 31);
        sViewsWithIds.put(R.id.submit_tv, 32);
    }

    public ActivityUniversityOrderSubmitBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 is one past the highest slot (32) in the table; any smaller size leaves no slot for
        // the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityUniversityOrderSubmitBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observed local fields. Slot 0 goes to container, and each cast throws
        // ClassCastException if the layout holds a different view type under that id.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.support.constraint.ConstraintLayout) bindings[21]
            , (android.support.constraint.ConstraintLayout) bindings[19]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.support.constraint.ConstraintLayout) bindings[25]
            , (android.support.constraint.ConstraintLayout) bindings[23]
            , (android.support.constraint.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[4]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[11]
            );
        // Clears the tag on the root through the inherited container field, then setRootTag links
        // the root view to this binding.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings() stays true until
        // executeBindings() runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, so assigning 1 is enough to mark the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still pending; the read takes the same lock as
            // the writes.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and stores nothing, so every call returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are bound to views, so a rebind only clears the flag and ends the
            // pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
