/*
 * Wires the views of a layout whose root is a RelativeLayout into the fields of
 * ActivityBookVisitSuccessBinding, without binding any data. The public constructor has
 * mapBindings collect the root and eight id-tagged views into a nine-slot array. The private
 * constructor then hands slots 1 to 8 to the superclass, keeps slot 0 as the root and calls
 * invalidateAll to mark the binding dirty. With no variables or observed fields, a rebind only
 * clears mDirtyFlags.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBookVisitSuccessBindingImpl extends ActivityBookVisitSuccessBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry maps a view id to its slot in the bindings array; slot 0 is reserved for the
        // root, so the indices here run from 1 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.title_content_rl, 1);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.back_iv, 2);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.title_tv, 3);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.search_tv, 4);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.top_img, 5);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.tv_success_hint, 6);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.tv_success_hint2, 7);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.iv_go_back_home, 8);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBookVisitSuccessBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 must be one more than the highest slot in sViewsWithIds, because a slot
        // of 9 or more would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBookVisitSuccessBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is fixed by the superclass constructor, not by slot number: back_iv sits
        // in slot 2 yet is passed first, and iv_go_back_home in slot 8 is passed second. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's own tag and then calling setRootTag leaves the root carrying this
        // binding, so the binding can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and 0x1 is the only flag this class ever
                // sets.
                mDirtyFlags = 0x1L;
        }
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the dirty bits and updates no view, so hasPendingBindings turns false once
        // the scheduled rebind has run.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
