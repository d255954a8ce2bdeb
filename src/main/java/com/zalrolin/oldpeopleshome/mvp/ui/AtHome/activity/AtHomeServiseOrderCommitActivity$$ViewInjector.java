/*
 * Fills the view fields of AtHomeServiseOrderCommitActivity from a ButterKnife Finder and wires
 * four clickable views to the activity's onClick(View). inject must run after the content view is
 * set, because it looks every id up in source. reset nulls the same fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyListView;

/**
 * Binds the views of AtHomeServiseOrderCommitActivity; back_iv, add_address_ll, update_address_rl and commit_tv
 * forward their clicks to target.onClick(View).
 */
public class AtHomeServiseOrderCommitActivity$$ViewInjector {
    /**
     * findRequiredView throws when an id is absent from source; the quoted string names the field
     * or method in that error.
     */
    public static void inject(ButterKnife.Finder finder, final AtHomeServiseOrderCommitActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.head_img_iv = (ImageView) finder.findRequiredView(source, R.id.head_img_iv, "field 'head_img_iv'");
        target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.servise_type_tv = (TextView) finder.findRequiredView(source, R.id.servise_type_tv, "field 'servise_type_tv'");
        target.hour_ll = (LinearLayout) finder.findRequiredView(source, R.id.hour_ll, "field 'hour_ll'");
        target.price_tv = (TextView) finder.findRequiredView(source, R.id.price_tv, "field 'price_tv'");
        target.add_address_ll = (LinearLayout) finder.findRequiredView(source, R.id.add_address_ll, "field 'add_address_ll' and method 'onClick'");
        target.update_address_rl = (RelativeLayout) finder.findRequiredView(source, R.id.update_address_rl, "field 'update_address_rl' and method 'onClick'");
        target.address_tv = (TextView) finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
        target.day_rv = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.day_rv, "field 'day_rv'");
        target.time_rv = (android.support.v7.widget.RecyclerView) finder.findRequiredView(source, R.id.time_rv, "field 'time_rv'");
        target.select_time_lv = (MyListView) finder.findRequiredView(source, R.id.select_time_lv, "field 'select_time_lv'");
        target.remarks_edt = (EditText) finder.findRequiredView(source, R.id.remarks_edt, "field 'remarks_edt'");
        target.count_money_tv = (TextView) finder.findRequiredView(source, R.id.count_money_tv, "field 'count_money_tv'");
        // One listener is shared by all four views, so the activity tells them apart by v.getId().
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // The enter and exit calls bracket the real click for the click instrumentation,
                // so they have to stay around target.onClick.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        target.add_address_ll.setOnClickListener(listener);
        target.update_address_rl.setOnClickListener(listener);
        // back_iv and commit_tv get no field; they are only looked up to attach the listener.
        finder.findRequiredView(source, R.id.back_iv, "method 'onClick'").setOnClickListener(listener);
        finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'").setOnClickListener(listener);
    }

    /**
     * Only fields are cleared; the listeners stay on their views.
     */
    public static void reset(AtHomeServiseOrderCommitActivity target) {
        target.title_tv = null;
        target.head_img_iv = null;
        target.name_tv = null;
        target.servise_type_tv = null;
        target.hour_ll = null;
        target.price_tv = null;
        target.add_address_ll = null;
        target.update_address_rl = null;
        target.address_tv = null;
        target.day_rv = null;
        target.time_rv = null;
        target.select_time_lv = null;
        target.remarks_edt = null;
        target.count_money_tv = null;
    }
}
