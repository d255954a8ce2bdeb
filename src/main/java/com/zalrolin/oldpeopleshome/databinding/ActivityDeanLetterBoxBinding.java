/*
 * Declares final, non-null references to the twenty-three views of the activity_dean_letter_box
 * layout, along with the static entry points that produce a binding for it. Each inflate overload
 * funnels into inflateInternal with R.layout.activity_dean_letter_box, and each bind overload into
 * the inherited bind with the same layout id. The versions without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The subclass ActivityDeanLetterBoxBindingImpl fills the
 * fields once through the protected constructor, and because they are final they cannot be
 * replaced afterwards.
 */
package com.zalrolin.oldpeopleshome.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;

public abstract class ActivityDeanLetterBoxBinding extends ViewDataBinding {
    /**
     * All fields are set only in the constructor; titleLine is typed as a plain View, so only View
     * methods are available on it without a cast.
     */
    @NonNull
    public final EditText contentEt;
    @NonNull
    public final TextView countTv;
    @NonNull
    public final ImageView divBottom;
    @NonNull
    public final ImageView divTop;
    @NonNull
    public final ImageView ivGoBackHome;
    @NonNull
    public final ImageView ivLetterHistory;
    @NonNull
    public final ImageView ivLookLetter;
    @NonNull
    public final LinearLayout llTopicChoose;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout rlHint;
    @NonNull
    public final TextView sendTv;
    @NonNull
    public final ImageView successIv;
    @NonNull
    public final ConstraintLayout successLayout;
    @NonNull
    public final TextView successTv;
    @NonNull
    public final ImageView titleBackIv;
    @NonNull
    public final RelativeLayout titleContentRl;
    @NonNull
    public final EditText titleEdit;
    @NonNull
    public final View titleLine;
    @NonNull
    public final TextView titleTv;
    @NonNull
    public final TextView tvChooseHouse;
    @NonNull
    public final TextView tvChooseTopic;
    @NonNull
    public final TextView tvPicCount;
    @NonNull
    public final TextView tvSuccessHint;

    /**
     * Parameters appear in the same alphabetical order as the fields and are assigned by position,
     * so a subclass must pass the views in exactly this order. _localFieldCount is the number of
     * observable fields the base class tracks.
     */
    protected ActivityDeanLetterBoxBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EditText contentEt, TextView countTv, ImageView divBottom, ImageView divTop,
        ImageView ivGoBackHome, ImageView ivLetterHistory, ImageView ivLookLetter,
        LinearLayout llTopicChoose, RecyclerView recyclerView, RelativeLayout rlHint,
        TextView sendTv, ImageView successIv, ConstraintLayout successLayout,
        TextView successTv, ImageView titleBackIv, RelativeLayout titleContentRl,
        EditText titleEdit, View titleLine, TextView titleTv, TextView tvChooseHouse,
        TextView tvChooseTopic, TextView tvPicCount, TextView tvSuccessHint) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentEt = contentEt;
        this.countTv = countTv;
        this.divBottom = divBottom;
        this.divTop = divTop;
        this.ivGoBackHome = ivGoBackHome;
        this.ivLetterHistory = ivLetterHistory;
        this.ivLookLetter = ivLookLetter;
        this.llTopicChoose = llTopicChoose;
        this.recyclerView = recyclerView;
        this.rlHint = rlHint;
        this.sendTv = sendTv;
        this.successIv = successIv;
        this.successLayout = successLayout;
        this.successTv = successTv;
        this.titleBackIv = titleBackIv;
        this.titleContentRl = titleContentRl;
        this.titleEdit = titleEdit;
        this.titleLine = titleLine;
        this.titleTv = titleTv;
        this.tvChooseHouse = tvChooseHouse;
        this.tvChooseTopic = tvChooseTopic;
        this.tvPicCount = tvPicCount;
        this.tvSuccessHint = tvSuccessHint;
    }

    /**
     * Inflates under root; with attachToRoot false the parent only supplies layout parameters, and
     * the caller must add the returned root view itself.
     */
    @NonNull
    public static ActivityDeanLetterBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeanLetterBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object bindingComponent) {
        // Every inflate call that has a parent ends here, with the caller's component or the
        // default one, and the result is cast to this abstract type.
        return (ActivityDeanLetterBoxBinding)inflateInternal(inflater, R.layout.activity_dean_letter_box, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates without a parent, so the layout parameters declared on the root are not applied
     * until the view is added to a container.
     */
    @NonNull
    public static ActivityDeanLetterBoxBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeanLetterBoxBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        // Behaves like the four-argument form with root fixed to null and attachToRoot false.
        return (ActivityDeanLetterBoxBinding)inflateInternal(inflater, R.layout.activity_dean_letter_box, null, false, bindingComponent);
    }
    /**
     * view must be the root of an already inflated activity_dean_letter_box layout; no new views
     * are created.
     */
    @NonNull
    public static ActivityDeanLetterBoxBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityDeanLetterBoxBinding bind(@NonNull View view,
            @Nullable Object bindingComponent) {
        // Delegates to the inherited bind, which builds the binding for this layout id around the
        // existing view hierarchy instead of inflating.
        return (ActivityDeanLetterBoxBinding)bind(bindingComponent, view, R.layout.activity_dean_letter_box);
    }
}
