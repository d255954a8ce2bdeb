/*
 * Concrete binding for activity_new_pay_order. mapBindings collects the root and 17 views that
 * have ids into an 18-slot array, and the slots are handed to the superclass. The constructor then
 * tags the root with this binding and calls invalidateAll to mark it dirty. The layout has no
 * variables or observed fields, so rebinding only flips the dirty-flag word between set and clear,
 * always under a lock on the binding.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.View;

import com.zalrolin.oldpeopleshome.R;

public class ActivityNewPayOrderBindingImpl extends ActivityNewPayOrderBinding {

    /**
     * No included layouts are mapped, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table, starting at 1 because slot 0 is held for the root. The tv_pay id sits in
     * slot 17, the highest one.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cl_title, 1);
        sViewsWithIds.put(R.id.back_iv, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.ll_items, 4);
        sViewsWithIds.put(R.id.car_pay_ll, 5);
        sViewsWithIds.put(R.id.car_money_tv, 6);
        sViewsWithIds.put(R.id.to_select_count_car_tv, 7);
        sViewsWithIds.put(R.id.carDetail_tv, 8);
        sViewsWithIds.put(R.id.tv_total_price, 9);
        sViewsWithIds.put(R.id.select_pay_way_rg, 10);
        sViewsWithIds.put(R.id.balancepay_rbt, 11);
        sViewsWithIds.put(R.id.tv_is_card, 12);
        sViewsWithIds.put(R.id.wechat_pay_rbt, 13);
        sViewsWithIds.put(R.id.alypay_rbtn, 14);
        sViewsWithIds.put(R.id.unionpay_rbtn, 15);
        sViewsWithIds.put(R.id.jifen_rbtn, 16);
        sViewsWithIds.put(R.id.tv_pay, 17);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public ActivityNewPayOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the root plus 17 ids. Adding a view means raising this count and adding a
        // table entry and a constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    /**
     * The 0 local field count passed to super leaves no observable fields registered.
     */
    private ActivityNewPayOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slots. alypayRbtn sorts first, so slot 14
        // (alypay_rbtn) leads. Slot 2 from R.id.back_iv fills backIv.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RadioButton) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.widget.RadioButton) bindings[16]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RadioGroup) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RadioButton) bindings[15]
            , (android.widget.RadioButton) bindings[13]
            );
        // The root comes from slot 0 and must be a ConstraintLayout for this cast to succeed.
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the layout tag the root carried while mapBindings walked the tree.
        this.mboundView0.setTag(null);
        // Puts this binding on the root view, so a later bind of that view finds this instance.
        setRootTag(root);
        // Marks the binding dirty, so hasPendingBindings is true until executeBindings clears the
        // flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets the one bit this layout uses, then releases the lock before requestRebind schedules
        // the rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending for any nonzero flag word, whether it is the initial all-ones value or
        // the 0x1 from invalidateAll.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags; no values are pushed to the views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
