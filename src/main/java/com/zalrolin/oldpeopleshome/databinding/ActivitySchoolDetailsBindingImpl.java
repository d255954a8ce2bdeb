/*
 * Concrete binding for the school details layout; it has no variables or expressions and only
 * wires views to the parent's fields. mapBindings fills a 24-slot array from the id table and from
 * the tag on slot 0. The private constructor casts each slot and passes them in the parent's
 * parameter order. invalidateAll, hasPendingBindings and executeBindings share the dirty flags
 * under the instance lock, and a rebind does nothing but clear those flags.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivitySchoolDetailsBindingImpl extends ActivitySchoolDetailsBinding {

    /**
     * There are no included layouts to merge.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps view id to slot index. Slot 0 is found by tag and becomes contentLl, so ids start
        // at 1.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_Layout, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.img_iv, 5);
        sViewsWithIds.put(R.id.div_top, 6);
        sViewsWithIds.put(R.id.school_desc_layout, 7);
        sViewsWithIds.put(R.id.title_tv2, 8);
        sViewsWithIds.put(R.id.tv_type, 9);
        sViewsWithIds.put(R.id.tv_dollar, 10);
        sViewsWithIds.put(R.id.price_tv, 11);
        sViewsWithIds.put(R.id.tv_unit, 12);
        sViewsWithIds.put(R.id.view_div, 13);
        sViewsWithIds.put(R.id.call_phone_tv, 14);
        sViewsWithIds.put(R.id.tv_help1, 15);
        sViewsWithIds.put(R.id.tv_help2, 16);
        sViewsWithIds.put(R.id.toolbarTab, 17);
        sViewsWithIds.put(R.id.content_tv, 18);
        sViewsWithIds.put(R.id.top_layout, 19);
        sViewsWithIds.put(R.id.title_content_rl, 20);
        sViewsWithIds.put(R.id.back_iv, 21);
        sViewsWithIds.put(R.id.bottom_layout, 22);
        sViewsWithIds.put(R.id.entrance_tv, 23);
    }

    public ActivitySchoolDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 24 slots cover indices 0 through 23, and entrance_tv holds the highest one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivitySchoolDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent constructor, not the slot numbers: slot 2 (app_bar_layout)
        // comes first, then slot 21 (back_iv). The 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.ImageView) bindings[21]
            , (com.youth.banner.Banner) bindings[4]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[0]
            , (com.zalrolin.oldpeopleshome.view.NestedScrollWebView) bindings[18]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[13]
            );
        // Only slot 0 was located by tag, so only its tag is cleared.
        this.contentLl.setTag(null);
        // Stores this binding on the root view so it can be found from the root later.
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means a rebind is pending. One bit is enough because there are
                // no variables, and it replaces the field's all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings to run later instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock used to write them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Ignores the id and stores nothing; the result is true for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the flags only; nothing is written to any view.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
