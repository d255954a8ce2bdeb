/*
 * Binds the views of the FamilyParticularsActivity layout to the activity's package-visible
 * fields, and clears them again. inject finds each view by its resource id in source through the
 * ButterKnife finder and casts it to the field's type. reset sets the same eleven fields back to
 * null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FamilyParticularsActivity$$ViewInjector {
    /**
     * Every lookup is required, so a view missing from source makes findRequiredView fail, and the
     * quoted string names the field in that error. The recycler field is read from
     * item_mRecyclerView, an id with a different name.
     */
    public static void inject(ButterKnife.Finder finder, final FamilyParticularsActivity target, Object source) {
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.item_mRecyclerView, "field 'mRecyclerView'");
        target.finish_img = (ImageView) finder.findRequiredView(source, R.id.finish_img, "field 'finish_img'");
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.amend_img = (ImageView) finder.findRequiredView(source, R.id.amend_img, "field 'amend_img'");
        target.is_admain_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_admain_ll, "field 'is_admain_ll'");
        target.add_Kinsfolk_tv = (TextView) finder.findRequiredView(source, R.id.add_Kinsfolk_tv, "field 'add_Kinsfolk_tv'");
        target.delete_familyCircle_tv = (TextView) finder.findRequiredView(source, R.id.delete_familyCircle_tv, "field 'delete_familyCircle_tv'");
        target.out_familycircle_tv = (TextView) finder.findRequiredView(source, R.id.out_familycircle_tv, "field 'out_familycircle_tv'");
        target.circle_chat_iv = (ImageView) finder.findRequiredView(source, R.id.circle_chat_iv, "field 'circle_chat_iv'");
        target.title_rl = (LinearLayout) finder.findRequiredView(source, R.id.title_rl, "field 'title_rl'");
        target.headImg_civ = (CircleImageView) finder.findRequiredView(source, R.id.headImg_civ, "field 'headImg_civ'");
    }

    /**
     * Drops every reference that inject set. inject must run again before these fields are used.
     */
    public static void reset(FamilyParticularsActivity target) {
        target.mRecyclerView = null;
        target.finish_img = null;
        target.title_tv = null;
        target.amend_img = null;
        target.is_admain_ll = null;
        target.add_Kinsfolk_tv = null;
        target.delete_familyCircle_tv = null;
        target.out_familycircle_tv = null;
        target.circle_chat_iv = null;
        target.title_rl = null;
        target.headImg_civ = null;
    }
}
