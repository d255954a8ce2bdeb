/*
 * Looks up each view of the order detail screen by id in source, casts it and stores it in a
 * package-visible field of the activity, then attaches one shared click listener to six views;
 * reset clears the stored references. inject must run after the layout has been set, since every
 * lookup is made in the inflated view hierarchy. The description string passed with each id names
 * the field or method that needs it, and appears in the error raised when that id is missing from
 * the layout. Because one listener serves all six views, the activity's onClick tells them apart
 * by view id.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

/**
 * Binds the views of AtHomeServiseOrderDetailActivity; back_iv, right_tv, cancle_order_tv, pay_money_tv, code_rl and
 * comment_tv forward their clicks to target.onClick(View).
 */
public class AtHomeServiseOrderDetailActivity$$ViewInjector {
    /**
     * All fields are assigned before any listener is attached, because the first three
     * setOnClickListener calls go through fields stored here; swapping that order would
     * dereference null fields.
     */
    public static void inject(ButterKnife.Finder finder, final AtHomeServiseOrderDetailActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.right_tv = (TextView) finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
        target.servise_name_tv = (TextView) finder.findRequiredView(source, R.id.servise_name_tv, "field 'servise_name_tv'");
        target.status_tv = (TextView) finder.findRequiredView(source, R.id.status_tv, "field 'status_tv'");
        target.house_user_name_tv = (TextView) finder.findRequiredView(source, R.id.house_user_name_tv, "field 'house_user_name_tv'");
        target.servise_money_tv = (TextView) finder.findRequiredView(source, R.id.servise_money_tv, "field 'servise_money_tv'");
        target.times_tv = (TextView) finder.findRequiredView(source, R.id.times_tv, "field 'times_tv'");
        target.address_tv = (TextView) finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
        target.remarks_tv = (TextView) finder.findRequiredView(source, R.id.remarks_tv, "field 'remarks_tv'");
        target.order_number = (TextView) finder.findRequiredView(source, R.id.order_number, "field 'order_number'");
        target.creat_time = (TextView) finder.findRequiredView(source, R.id.creat_time, "field 'creat_time'");
        target.order_total_money_tv = (TextView) finder.findRequiredView(source, R.id.order_total_money_tv, "field 'order_total_money_tv'");
        target.actual_money_tv = (TextView) finder.findRequiredView(source, R.id.actual_money_tv, "field 'actual_money_tv'");
        target.pay_type_tv = (TextView) finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'");
        target.code_rl = (RelativeLayout) finder.findRequiredView(source, R.id.code_rl, "field 'code_rl' and method 'onClick'");
        target.code_content_tv = (TextView) finder.findRequiredView(source, R.id.code_content_tv, "field 'code_content_tv'");
        target.wait_pay_ll = (LinearLayout) finder.findRequiredView(source, R.id.wait_pay_ll, "field 'wait_pay_ll'");
        target.comment_tv = (TextView) finder.findRequiredView(source, R.id.comment_tv, "field 'comment_tv' and method 'onClick'");
        target.is_retuenFinish_ll = (LinearLayout) finder.findRequiredView(source, R.id.is_retuenFinish_ll, "field 'is_retuenFinish_ll'");
        target.retuen_money_tv = (TextView) finder.findRequiredView(source, R.id.retuen_money_tv, "field 'retuen_money_tv'");
        target.retuen_money_time_tv = (TextView) finder.findRequiredView(source, R.id.retuen_money_time_tv, "field 'retuen_money_time_tv'");
        // One listener instance is shared by every clickable view and wraps target.onClick between
        // the enter and exit instrumentation hooks, so each click is recorded with the view that
        // received it.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        };
        // These three views already have fields, so the stored references are reused instead of
        // being looked up a second time.
        target.right_tv.setOnClickListener(listener);
        target.code_rl.setOnClickListener(listener);
        target.comment_tv.setOnClickListener(listener);
        // back_iv, cancle_order_tv and pay_money_tv have no field in the activity; they are looked
        // up only to attach the listener, so reset has nothing to clear for them.
        finder.findRequiredView(source, R.id.back_iv, "method 'onClick'").setOnClickListener(listener);
        finder.findRequiredView(source, R.id.cancle_order_tv, "method 'onClick'").setOnClickListener(listener);
        finder.findRequiredView(source, R.id.pay_money_tv, "method 'onClick'").setOnClickListener(listener);
    }

    /**
     * Only the field references are nulled; listeners stay attached to the views. After reset, any
     * use of these fields in the activity throws NullPointerException until inject runs again.
     */
    public static void reset(AtHomeServiseOrderDetailActivity target) {
        target.title_tv = null;
        target.right_tv = null;
        target.servise_name_tv = null;
        target.status_tv = null;
        target.house_user_name_tv = null;
        target.servise_money_tv = null;
        target.times_tv = null;
        target.address_tv = null;
        target.remarks_tv = null;
        target.order_number = null;
        target.creat_time = null;
        target.order_total_money_tv = null;
        target.actual_money_tv = null;
        target.pay_type_tv = null;
        target.code_rl = null;
        target.code_content_tv = null;
        target.wait_pay_ll = null;
        target.comment_tv = null;
        target.is_retuenFinish_ll = null;
        target.retuen_money_tv = null;
        target.retuen_money_time_tv = null;
    }
}
