/*
 * Binds the views of a layout that carries no data variables. The public constructor has
 * mapBindings walk the inflated tree and fill a 23-slot array, with the root LinearLayout in slot
 * 0 and each id listed in sViewsWithIds in its own slot. The private constructor casts every slot
 * to its view class and passes it to the superclass in that class's parameter order. A single
 * dirty bit records a pending rebind: invalidateAll sets it, and executeBindings only clears it.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityShenQuanUniversityNewBindingImpl extends ActivityShenQuanUniversityNewBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each put maps a view id to a slot. For example, R.id.activityViewPager maps to 22, so
        // the ViewPager lands in bindings[22] and becomes the first view argument to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each key must equal the id on the matching view, or that slot stays null.
        sViewsWithIds.put(R.id.title_content_rl, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.search_tv, 4);
        sViewsWithIds.put(R.id.coordinator_Layout, 5);
        sViewsWithIds.put(R.id.app_bar_layout, 6);
        sViewsWithIds.put(R.id.head_layout, 7);
        sViewsWithIds.put(R.id.report_tv, 8);
        sViewsWithIds.put(R.id.kongzhongketang_tv, 9);
        sViewsWithIds.put(R.id.xianxiakecheng_tv, 10);
        sViewsWithIds.put(R.id.wodekecheng_tv, 11);
        sViewsWithIds.put(R.id.mBanner, 12);
        sViewsWithIds.put(R.id.points, 13);
        sViewsWithIds.put(R.id.dynamic_title_tv, 14);
        sViewsWithIds.put(R.id.dynamic_all_tv, 15);
        sViewsWithIds.put(R.id.view1, 16);
        sViewsWithIds.put(R.id.cl_11, 17);
        sViewsWithIds.put(R.id.rv_cultural_tourism_activities, 18);
        sViewsWithIds.put(R.id.dynamic_news_one_sv, 19);
        sViewsWithIds.put(R.id.dynamic_news_two_sv, 20);
        sViewsWithIds.put(R.id.toolbarTab, 21);
        sViewsWithIds.put(R.id.activityViewPager, 22);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityShenQuanUniversityNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 23 is the highest slot index, 22, plus one, so slot 0 stays free for
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityShenQuanUniversityNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the local field count, since no observable fields are watched. Each cast must
        // match the view's real class, or construction fails with ClassCastException.
        super(bindingComponent, root, 0
            , (android.support.v4.view.ViewPager) bindings[22]
            , (android.support.design.widget.AppBarLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.support.design.widget.CoordinatorLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView) bindings[19]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (com.youth.banner.Banner) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout) bindings[21]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that marked the root for mapBindings.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Runs last so every field is assigned before a rebind can be requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only flag 0 exists, so this overwrites the all-ones initial value instead of
                // OR-ing into it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings runs. There are no child bindings
            // to check because sIncludes is null.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored here: the id and value are ignored, and true is returned for any
        // input.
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
            // Clearing the flag is the whole rebind, because no view is updated.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
