/*
 * Binds the pension service detail layout's views to the typed fields of its parent binding class;
 * there are no data variables or expressions. The static table maps 33 view ids to slots 2 through
 * 34. mapBindings walks the inflated tree into a 35-slot array, and the private constructor casts
 * each slot and hands them to the parent in the parent's parameter order. Slots 0 and 1 have no id
 * entry, so they are filled from view tags, which the constructor then clears. invalidateAll,
 * hasPendingBindings and executeBindings share the dirty flags and guard them with a lock on the
 * instance.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityPensionServiseDetailNewsBindingImpl extends ActivityPensionServiseDetailNewsBinding {

    /**
     * There are no included layouts, so mapBindings has nothing to merge in from other layout
     * files.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Keys are R.id values and values are indices into the array built by mapBindings. Slots 0
        // and 1 are absent here and are taken from view tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.coordinator_Layout, 2);
        // Each id only claims the slot next to it.
        sViewsWithIds.put(R.id.app_bar_layout, 3);
        sViewsWithIds.put(R.id.mBanner, 4);
        sViewsWithIds.put(R.id.count_imgs_tv, 5);
        sViewsWithIds.put(R.id.videoplayer, 6);
        sViewsWithIds.put(R.id.video_sv, 7);
        sViewsWithIds.put(R.id.pic_sv, 8);
        sViewsWithIds.put(R.id.vr_sv, 9);
        sViewsWithIds.put(R.id.serve_name_tv, 10);
        sViewsWithIds.put(R.id.labels, 11);
        sViewsWithIds.put(R.id.rv_label, 12);
        sViewsWithIds.put(R.id.unsubscribe_tv, 13);
        sViewsWithIds.put(R.id.past_due_tv, 14);
        sViewsWithIds.put(R.id.price_tv_one, 15);
        sViewsWithIds.put(R.id.price_tv, 16);
        sViewsWithIds.put(R.id.time_number_tv, 17);
        sViewsWithIds.put(R.id.telphone_sv, 18);
        sViewsWithIds.put(R.id.serve_shop_name_tv, 19);
        sViewsWithIds.put(R.id.location_tv, 20);
        sViewsWithIds.put(R.id.line, 21);
        sViewsWithIds.put(R.id.all_shop_tv, 22);
        sViewsWithIds.put(R.id.banner_iv, 23);
        sViewsWithIds.put(R.id.toolbarTab, 24);
        sViewsWithIds.put(R.id.recyclerView, 25);
        sViewsWithIds.put(R.id.top_layout, 26);
        sViewsWithIds.put(R.id.back_iv, 27);
        sViewsWithIds.put(R.id.share_iv, 28);
        sViewsWithIds.put(R.id.collection_iv, 29);
        sViewsWithIds.put(R.id.bottom_layout, 30);
        sViewsWithIds.put(R.id.bottom_price_tv, 31);
        sViewsWithIds.put(R.id.org_tel_iv, 32);
        sViewsWithIds.put(R.id.yuyue, 33);
        sViewsWithIds.put(R.id.org_reserve_check_in_iv, 34);
    }

    public ActivityPensionServiseDetailNewsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count is 35, one past the highest index (34) in the id table. A smaller count
        // would leave no room for the views with the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityPensionServiseDetailNewsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order: all_shop_tv sits in
        // slot 22 but is passed first, and app_bar_layout (slot 3) is passed second. Each cast
        // must match the view's type in the layout, or construction throws ClassCastException. The
        // 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[22]
            , (android.support.design.widget.AppBarLayout) bindings[3]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[29]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.support.design.widget.CoordinatorLayout) bindings[2]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.TextView) bindings[34]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[14]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView) bindings[8]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (android.support.v7.widget.RecyclerView) bindings[25]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView) bindings[7]
            , (com.zalrolin.oldpeopleshome.utils.CourseJZVideoPlayerStandard) bindings[6]
            , (com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView) bindings[9]
            , (android.widget.TextView) bindings[33]
            );
        // Clears the tags that located slots 1 and 0, the only slots found by tag rather than by
        // id.
        this.clAddress.setTag(null);
        this.contentLl.setTag(null);
        // Stores this binding on the root view so it can be looked up from the root later.
        setRootTag(root);
        // Marks the binding dirty so that a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because the layout has no variables; any nonzero value counts
                // as pending. The field starts as all ones, so the binding already counts as
                // pending before this runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings to run later instead of running it right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings hold when
        // they write them.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist, so the id is ignored and nothing is stored; the result is true for
        // every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // With no expressions to evaluate, a rebind only resets the flags. hasPendingBindings then
        // stays false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
