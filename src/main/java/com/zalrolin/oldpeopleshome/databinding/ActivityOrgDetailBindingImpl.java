/*
 * Builds the concrete binding for activity_org_detail. A static table gives each view id a slot
 * number, and mapBindings fills a 40-slot array from the root view. The private constructor casts
 * each slot to its view type and hands the views to ActivityOrgDetailBinding. The layout declares
 * no variables and no observed fields. The dirty-flag methods still follow the library protocol:
 * invalidateAll sets a flag and asks for a rebind, and executeBindings only clears that flag
 * again. All access to mDirtyFlags happens under the instance lock.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeConstraintLayout;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView;
import com.zalrolin.oldpeopleshome.utils.CourseJZVideoPlayerStandard;
import com.youth.banner.Banner;

public class ActivityOrgDetailBindingImpl extends ActivityOrgDetailBinding  {

    /**
     * Null means the layout contains no included layouts whose bindings would need their own
     * slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view id to its index in the array that mapBindings returns. Index 0 is left for the
     * root view, so the entries run from 1 to 39.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_Layout, 1);
        sViewsWithIds.put(R.id.appbar_layout, 2);
        sViewsWithIds.put(R.id.title_rl, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.count_imgs_tv, 5);
        sViewsWithIds.put(R.id.videoplayer, 6);
        sViewsWithIds.put(R.id.video_sv, 7);
        sViewsWithIds.put(R.id.pic_sv, 8);
        sViewsWithIds.put(R.id.vr_sv, 9);
        sViewsWithIds.put(R.id.org_desc_layout, 10);
        sViewsWithIds.put(R.id.org_name_tv, 11);
        sViewsWithIds.put(R.id.cl_honer, 12);
        sViewsWithIds.put(R.id.org_desc_tv, 13);
        sViewsWithIds.put(R.id.rate_ratingbar, 14);
        sViewsWithIds.put(R.id.rate_tv, 15);
        sViewsWithIds.put(R.id.time_tv, 16);
        sViewsWithIds.put(R.id.category_rv, 17);
        sViewsWithIds.put(R.id.line, 18);
        sViewsWithIds.put(R.id.government_rate_tv, 19);
        sViewsWithIds.put(R.id.org_type_tv, 20);
        sViewsWithIds.put(R.id.line_one, 21);
        sViewsWithIds.put(R.id.org_location_tv, 22);
        sViewsWithIds.put(R.id.org_location_desc_tv, 23);
        sViewsWithIds.put(R.id.location_sv, 24);
        sViewsWithIds.put(R.id.telphone_sv, 25);
        sViewsWithIds.put(R.id.org_activity_tv, 26);
        sViewsWithIds.put(R.id.org_activity_iv, 27);
        sViewsWithIds.put(R.id.toolbar_tab, 28);
        // This id is read from the com.luck.picture.lib R class. The layout must give the
        // RecyclerView that same id, or slot 29 stays empty and the cast in the constructor
        // receives null.
        sViewsWithIds.put(com.luck.picture.lib.R.id.recyclerView, 29);
        sViewsWithIds.put(R.id.top_layout, 30);
        sViewsWithIds.put(R.id.title_content_rl, 31);
        sViewsWithIds.put(R.id.back_iv, 32);
        sViewsWithIds.put(R.id.share_iv, 33);
        sViewsWithIds.put(R.id.collection_iv, 34);
        sViewsWithIds.put(R.id.bottom_layout, 35);
        sViewsWithIds.put(R.id.org_tel_iv, 36);
        sViewsWithIds.put(R.id.org_free_visit_iv, 37);
        sViewsWithIds.put(R.id.org_reserve_check_in_iv, 38);
        sViewsWithIds.put(R.id.is_delete_tv, 39);
    }

    public ActivityOrgDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 40 is the slot count: the root at index 0 plus 39 ids at 1 to 39. Adding a view with an
        // id needs a new table entry, a higher count here, and a new constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 40, sIncludes, sViewsWithIds));
    }
    private ActivityOrgDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no local fields are observed. Arguments follow the parent constructor's
        // parameter order, not slot order. For example, appBarLayout comes first and reads
        // bindings[2] because R.id.appbar_layout maps to 2. contentLl reads bindings[0], the root.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[2]
            , (ImageView) bindings[32]
            , (Banner) bindings[4]
            , (ShapeConstraintLayout) bindings[35]
            , (RecyclerView) bindings[17]
            , (ConstraintLayout) bindings[12]
            , (TextView) bindings[34]
            , (RelativeLayout) bindings[0]
            , (CoordinatorLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[19]
            , (TextView) bindings[39]
            , (View) bindings[18]
            , (View) bindings[21]
            , (ShapeView) bindings[24]
            , (ImageView) bindings[27]
            , (TextView) bindings[26]
            , (ConstraintLayout) bindings[10]
            , (TextView) bindings[13]
            , (ImageView) bindings[37]
            , (TextView) bindings[23]
            , (TextView) bindings[22]
            , (TextView) bindings[11]
            , (ImageView) bindings[38]
            , (ImageView) bindings[36]
            , (TextView) bindings[20]
            , (ShapeView) bindings[8]
            , (RatingBar) bindings[14]
            , (TextView) bindings[15]
            , (RecyclerView) bindings[29]
            , (TextView) bindings[33]
            , (ShapeView) bindings[25]
            , (TextView) bindings[16]
            , (RelativeLayout) bindings[31]
            , (RelativeLayout) bindings[3]
            , (EnhanceTabLayout) bindings[28]
            , (FrameLayout) bindings[30]
            , (ShapeView) bindings[7]
            , (CourseJZVideoPlayerStandard) bindings[6]
            , (ShapeView) bindings[9]
            );
        // Clears the root's tag before setRootTag attaches this binding to the root view, so the
        // root ends up carrying the binding rather than its old tag.
        this.contentLl.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first rebind, so hasPendingBindings reports
        // true until executeBindings has run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written under this same lock in hasPendingBindings and
        // executeBindings, because the rebind that requestRebind schedules can run on another
        // thread.
        synchronized(this) {
                // 0x1 is the only dirty bit this layout uses. It replaces the all-ones start value
                // set by the field initializer.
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
        // The layout declares no variables, so nothing is stored. The method returns true for any
        // variableId, including ids that belong to other layouts.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change reported for any field id never marks this binding
        // dirty or triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all the work. There are no binding expressions to push into the
        // views, so after a rebind hasPendingBindings returns false until invalidateAll runs
        // again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with all 64 bits set. The initializer runs after the parent constructor and before
     * the rest of the constructor body, where invalidateAll narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
