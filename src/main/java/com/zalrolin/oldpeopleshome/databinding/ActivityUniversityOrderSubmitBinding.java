/*
 * Exposes typed, final references to the 33 views of the activity_university_order_submit layout,
 * so screen code can read and fill them directly. Four of them are EditText fields, the only
 * editable views here, and several ConstraintLayout fields share their name stems. New trees come
 * from the inflate overloads, and existing ones are wrapped by the bind overloads. Every overload
 * passes the layout id to ViewDataBinding, and those without a component take
 * DataBindingUtil.getDefaultComponent(). Only a subclass can call the protected constructor, which
 * must receive every view, and once assigned the fields never change.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

public abstract class ActivityUniversityOrderSubmitBinding extends android.databinding.ViewDataBinding {
    @NonNull
    public final android.widget.ImageView backIv;
    @NonNull
    public final android.widget.TextView callPhoneTv;
    @NonNull
    public final android.support.constraint.ConstraintLayout clBookPeopleName;
    @NonNull
    public final android.support.constraint.ConstraintLayout clIdentifyCard;
    @NonNull
    public final android.support.constraint.ConstraintLayout clPeopleName;
    @NonNull
    public final android.support.constraint.ConstraintLayout clPeoplePhone;
    @NonNull
    public final android.support.constraint.ConstraintLayout clRelationship;
    /**
     * Root of the layout: the subclass fills this field from slot 0, the same view the binding is
     * attached to, instead of keeping a separate root field.
     */
    @NonNull
    public final android.support.constraint.ConstraintLayout container;
    @NonNull
    public final android.view.View divTop;
    /**
     * One of the four EditText fields; this class never reads or writes its text.
     */
    @NonNull
    public final android.widget.EditText etBookPeopleName;
    @NonNull
    public final android.widget.EditText etIdentifyCard;
    @NonNull
    public final android.widget.EditText etPeopleName;
    @NonNull
    public final android.widget.EditText etPeoplePhone;
    /**
     * A LinearLayout holding personCountTv; the two are separate fields and must be updated
     * separately.
     */
    @NonNull
    public final android.widget.LinearLayout personCountLl;
    @NonNull
    public final android.widget.TextView personCountTv;
    @NonNull
    public final android.widget.TextView priceTv;
    @NonNull
    public final android.support.constraint.ConstraintLayout rlBottom;
    @NonNull
    public final android.widget.RelativeLayout rlTitle;
    @NonNull
    public final android.support.constraint.ConstraintLayout schoolDescLayout;
    @NonNull
    public final android.widget.TextView submitTv;
    @NonNull
    public final android.widget.TextView titleTv;
    @NonNull
    public final android.widget.TextView titleTv2;
    @NonNull
    public final android.widget.TextView tvAddMore;
    @NonNull
    public final android.widget.TextView tvCheckinHint;
    @NonNull
    public final android.widget.TextView tvDollar;
    @NonNull
    public final android.widget.TextView tvHint1;
    @NonNull
    public final android.widget.TextView tvHint2;
    @NonNull
    public final android.widget.TextView tvPrice;
    @NonNull
    public final android.widget.TextView tvRelationship;
    @NonNull
    public final android.widget.TextView tvSelectAddress;
    @NonNull
    public final android.widget.TextView tvType;
    @NonNull
    public final android.widget.TextView tvUnit;
    @NonNull
    public final android.view.View viewDiv;
    protected ActivityUniversityOrderSubmitBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
        , android.widget.ImageView backIv, android.widget.TextView callPhoneTv,
        android.support.constraint.ConstraintLayout clBookPeopleName,
        android.support.constraint.ConstraintLayout clIdentifyCard,
        android.support.constraint.ConstraintLayout clPeopleName,
        android.support.constraint.ConstraintLayout clPeoplePhone,
        android.support.constraint.ConstraintLayout clRelationship,
        android.support.constraint.ConstraintLayout container, android.view.View divTop,
        android.widget.EditText etBookPeopleName, android.widget.EditText etIdentifyCard,
        android.widget.EditText etPeopleName, android.widget.EditText etPeoplePhone,
        android.widget.LinearLayout personCountLl, android.widget.TextView personCountTv,
        android.widget.TextView priceTv, android.support.constraint.ConstraintLayout rlBottom,
        android.widget.RelativeLayout rlTitle,
        android.support.constraint.ConstraintLayout schoolDescLayout,
        android.widget.TextView submitTv, android.widget.TextView titleTv,
        android.widget.TextView titleTv2, android.widget.TextView tvAddMore,
        android.widget.TextView tvCheckinHint, android.widget.TextView tvDollar,
        android.widget.TextView tvHint1, android.widget.TextView tvHint2,
        android.widget.TextView tvPrice, android.widget.TextView tvRelationship,
        android.widget.TextView tvSelectAddress, android.widget.TextView tvType,
        android.widget.TextView tvUnit, android.view.View viewDiv) {
        // Must run before the assignments; _localFieldCount sets how many observed fields the
        // superclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.backIv = backIv;
        this.callPhoneTv = callPhoneTv;
        this.clBookPeopleName = clBookPeopleName;
        this.clIdentifyCard = clIdentifyCard;
        this.clPeopleName = clPeopleName;
        this.clPeoplePhone = clPeoplePhone;
        this.clRelationship = clRelationship;
        this.container = container;
        this.divTop = divTop;
        this.etBookPeopleName = etBookPeopleName;
        this.etIdentifyCard = etIdentifyCard;
        this.etPeopleName = etPeopleName;
        this.etPeoplePhone = etPeoplePhone;
        this.personCountLl = personCountLl;
        this.personCountTv = personCountTv;
        this.priceTv = priceTv;
        this.rlBottom = rlBottom;
        this.rlTitle = rlTitle;
        this.schoolDescLayout = schoolDescLayout;
        this.submitTv = submitTv;
        this.titleTv = titleTv;
        this.titleTv2 = titleTv2;
        this.tvAddMore = tvAddMore;
        this.tvCheckinHint = tvCheckinHint;
        this.tvDollar = tvDollar;
        this.tvHint1 = tvHint1;
        this.tvHint2 = tvHint2;
        this.tvPrice = tvPrice;
        this.tvRelationship = tvRelationship;
        this.tvSelectAddress = tvSelectAddress;
        this.tvType = tvType;
        this.tvUnit = tvUnit;
        this.viewDiv = viewDiv;
    }
    @NonNull
    public static ActivityUniversityOrderSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so it behaves like the four-argument overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUniversityOrderSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is true the tree is added to root; when false root only supplies
        // layout parameters and the caller adds the view. The cast narrows the generic result.
        return (ActivityUniversityOrderSubmitBinding)android.databinding.ViewDataBinding.<ActivityUniversityOrderSubmitBinding>inflateInternal(inflater, com.zalrolin.oldpeopleshome.R.layout.activity_university_order_submit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUniversityOrderSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Default component and no parent, through the two-argument overload below.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUniversityOrderSubmitBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the returned tree is detached and has no parent layout
        // parameters.
        return (ActivityUniversityOrderSubmitBinding)android.databinding.ViewDataBinding.<ActivityUniversityOrderSubmitBinding>inflateInternal(inflater, com.zalrolin.oldpeopleshome.R.layout.activity_university_order_submit, null, false, bindingComponent);
    }
    @NonNull
    public static ActivityUniversityOrderSubmitBinding bind(@NonNull android.view.View view) {
        // Wraps a view already inflated from this layout, using the default component.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUniversityOrderSubmitBinding bind(@NonNull android.view.View view, @Nullable Object bindingComponent) {
        // Passes the layout id so the superclass builds the matching binding for the view, then
        // casts the result to this type.
        return (ActivityUniversityOrderSubmitBinding)bind(bindingComponent, view, com.zalrolin.oldpeopleshome.R.layout.activity_university_order_submit);
    }
}
