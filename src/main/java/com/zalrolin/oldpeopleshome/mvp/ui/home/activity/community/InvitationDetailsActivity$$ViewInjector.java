/*
 * Binds the layout views of InvitationDetailsActivity to its fields and clears them again. inject
 * looks up each view by resource id through the ButterKnife finder, casts it to the field's type
 * and assigns it to the target; reset sets the same eleven fields back to null. inject must run
 * after the activity's content view is set, because every lookup is a required one and a missing
 * id makes the finder fail.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MySwipyRefreshLayout;

import sj.keyboard.widget.EmoticonsEditText;

public class InvitationDetailsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InvitationDetailsActivity target, Object source) {
        target.content_ll = (LinearLayout)finder.findRequiredView(source, R.id.content_ll, "field 'content_ll'");
        target.title_back_iv = (ImageView)finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
        target.collect_iv = (ImageView)finder.findRequiredView(source, R.id.collect_iv, "field 'collect_iv'");
        target.share_iv = (ImageView)finder.findRequiredView(source, R.id.share_iv, "field 'share_iv'");
        // The field name and the layout id differ here: mSwipeRefresh is bound to swipe_container.
        target.mSwipeRefresh = (MySwipyRefreshLayout)finder.findRequiredView(source, R.id.swipe_container, "field 'mSwipeRefresh'");
        target.recyclerView = (RecyclerView)finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.title_tv = (TextView)finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.et_content = (EmoticonsEditText)finder.findRequiredView(source, R.id.et_content, "field 'et_content'");
        target.expression_img = (ImageView)finder.findRequiredView(source, R.id.expression_img, "field 'expression_img'");
        target.btn_send = (Button)finder.findRequiredView(source, R.id.btn_send, "field 'btn_send'");
        // tuijin needs no cast because the field is declared as a plain View.
        target.tuijin = finder.findRequiredView(source, R.id.tuijin, "field 'tuijin'");
    }

    /**
     * Nulls exactly the fields that inject set, so the activity holds no view references after
     * reset.
     */
    public static void reset(InvitationDetailsActivity target) {
        target.content_ll = null;
        target.title_back_iv = null;
        target.collect_iv = null;
        target.share_iv = null;
        target.mSwipeRefresh = null;
        target.recyclerView = null;
        target.title_tv = null;
        target.et_content = null;
        target.expression_img = null;
        target.btn_send = null;
        target.tuijin = null;
    }
}
