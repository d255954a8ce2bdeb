/*
 * Builds the ActivityDeanLetterBoxBinding for a layout whose root is a ConstraintLayout, looking
 * up its twenty-three id-tagged views once and passing them to the superclass. The public
 * constructor has mapBindings walk the view tree into a 24-slot array. The private constructor
 * casts each slot to its declared type, stores slot 0 as the root and calls invalidateAll. There
 * are no variables or observed fields, so executeBindings only resets mDirtyFlags.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ActivityDeanLetterBoxBindingImpl extends ActivityDeanLetterBoxBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 23 are each used once. Adding a view means giving it the next free slot,
        // raising the array size passed to mapBindings and adding a matching constructor argument
        // in the superclass's parameter order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.title_content_rl, 1);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.title_back_iv, 2);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.title_tv, 3);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.iv_letter_history, 4);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.title_line, 5);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.div_top, 6);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.ll_topic_choose, 7);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.tv_choose_topic, 8);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.tv_choose_house, 9);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.div_bottom, 10);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.title_edit, 11);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.content_et, 12);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.count_tv, 13);
        // This slot is keyed by the recyclerView id from com.luck.picture.lib.R, so slot 14
        // receives whichever view carries that id value.
        sViewsWithIds.put(com.luck.picture.lib.R.id.recyclerView, 14);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.tv_pic_count, 15);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.send_tv, 16);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.success_layout, 17);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.success_iv, 18);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.success_tv, 19);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.tv_success_hint, 20);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.rl_hint, 21);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.iv_go_back_home, 22);
        sViewsWithIds.put(com.zalrolin.oldpeopleshome.R.id.iv_look_letter, 23);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityDeanLetterBoxBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 24 is the highest slot, 23, plus one for the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityDeanLetterBoxBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: content_et lands in
        // slot 12 and is cast to EditText as the first view argument, while count_tv in slot 13
        // becomes the second. A slot holding a view of another type throws ClassCastException here
        // when the binding is created.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.LinearLayout) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[20]
            );
        // Slot 0 is the root itself, so this cast must match the type of the layout's root
        // element.
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, after the root's own tag was cleared, so the
        // binding can be retrieved from the root later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit ever set; requestRebind then schedules executeBindings.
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
        // No variable is stored, and true is returned for every variableId.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, which matches the field count of 0 passed to the superclass.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the lock is the whole rebind; no view properties are
            // written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
