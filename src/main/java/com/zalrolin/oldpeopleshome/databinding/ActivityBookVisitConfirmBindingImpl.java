/*
 * Concrete binding for activity_book_visit_confirm. mapBindings walks the inflated tree once and
 * fills a 27-slot array: slot 0 is the root RelativeLayout and slots 1 to 26 are the views listed
 * in sViewsWithIds. The private constructor then casts each slot into the parent's fields. With no
 * variables or observable fields, the binding cycle is only a dirty-flag flip: invalidateAll marks
 * work and asks for a rebind, hasPendingBindings reports the mark, and executeBindings clears it.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityBookVisitConfirmBindingImpl extends ActivityBookVisitConfirmBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array, and the private constructor reads
        // the same slots. For example, btn_sure goes to 26 and bindings[26] becomes btnSure, so a
        // slot changed here must change there too.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.title_content_rl, 1);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.back_iv, 2);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.title_tv, 3);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.search_tv, 4);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.org_desc_layout, 5);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.org_name_tv, 6);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.org_desc_tv, 7);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.rate_ratingbar, 8);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.rate_tv, 9);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.time_tv, 10);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.category_rv, 11);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.line, 12);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.government_rate_tv, 13);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.org_type_tv, 14);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.line_one, 15);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.org_location_tv, 16);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.org_location_desc_tv, 17);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.location_sv, 18);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.telphone_sv, 19);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.cl_people_count, 20);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.tv_people_count, 21);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.cl_people_name, 22);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.et_people_name, 23);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.cl_people_phone, 24);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.et_people_phone, 25);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.btn_sure, 26);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBookVisitConfirmBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 27 is the array size: slot 0 for the root plus the 26 mapped views. Adding a mapped view
        // means raising this count along with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityBookVisitConfirmBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 tells the base class there are no observable fields to watch. The casts follow the
        // parent constructor's parameter order, not slot order, which is why bindings[2] comes
        // first.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[26]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.support.constraint.ConstraintLayout) bindings[20]
            , (android.support.constraint.ConstraintLayout) bindings[22]
            , (android.support.constraint.ConstraintLayout) bindings[24]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[25]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[15]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RatingBar) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag, and setRootTag then stores this binding on the root so it can be
        // looked up from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because nothing here is bound, and any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Read under the same lock as the writers, because a plain long read is not guaranteed
        // atomic against a concurrent write.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and true comes back for any id.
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
            // With no expressions to evaluate, the pass only resets the flags, leaving
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
