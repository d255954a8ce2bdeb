/*
 * Wires the activity_my_footprint views into their superclass fields. mapBindings, run by the
 * public constructor, gathers the root and five id-tagged views into a six-slot array. The private
 * constructor casts them onto the superclass fields, and then calls invalidateAll to set the dirty
 * bit and request a rebind. The rebind's executeBindings only zeroes that bit, and
 * hasPendingBindings reads it under the same lock.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

/**
 * Binding for the activity_my_footprint layout. It declares no variables, so it only holds the views found
 * by id, and a rebind does nothing but clear the dirty flag.
 */
public class ActivityMyFootprintBindingImpl extends ActivityMyFootprintBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five ids fill slots 1 to 5. The superclass call reorders them, so tabLayout, registered
        // in slot 4, becomes the second view argument, after back_iv from slot 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_iv, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.tv_delete, 3);
        sViewsWithIds.put(R.id.tabLayout, 4);
        sViewsWithIds.put(R.id.viewpager, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyFootprintBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyFootprintBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in the superclass's parameter order (the alphabetical order of its fields).
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        // The LinearLayout cast on slot 0 fails if the layout root has another type. Then the
        // root's tag is cleared and replaced by the link to this binding via setRootTag.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // No observable fields are watched, since the superclass got a field count of 0, so no
        // field change ever triggers a rebind.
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
}
