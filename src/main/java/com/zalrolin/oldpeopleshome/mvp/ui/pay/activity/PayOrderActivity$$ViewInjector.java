/*
 * Binds PayOrderActivity's view fields to the views in its layout and routes clicks to the
 * activity's onClick. inject looks up each id with findRequiredView, casts the result to the
 * field's type and assigns it. Six clickable views get listeners that wrap target.onClick in NBS
 * click enter and exit calls. reset sets the same fields back to null, so the activity keeps no
 * view references once it is called.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyListView;

/**
 * Holds only static methods and no state, so inject can run again on a new source without leftover
 * data.
 */
public class PayOrderActivity$$ViewInjector {

    /**
     * source is the root that the finder searches. The third argument of findRequiredView names
     * the field or method that needs the id and is used when that id is missing. Every id listed
     * here must therefore exist in the layout given to the finder, or binding stops at the first
     * one missing.
     */
    public static void inject(ButterKnife.Finder finder, final PayOrderActivity target, Object source) {
        target.title_tv = (TextView)finder.findRequiredView(source, R.id.title_tv, "field \'title_tv\'");
        target.select_pay_way_rg = (RadioGroup)finder.findRequiredView(source, R.id.select_pay_way_rg, "field \'select_pay_way_rg\'");
        target.balancepay_rbt = (RadioButton)finder.findRequiredView(source, R.id.balancepay_rbt, "field \'balancepay_rbt\'");
        target.jifen_rbtn = (RadioButton)finder.findRequiredView(source, R.id.jifen_rbtn, "field \'jifen_rbtn\'");
        // This one local is reused for each view that needs both a field and a click listener, so
        // the same found view can be assigned and wired without a second lookup.
        View view;
        view = finder.findRequiredView(source, R.id.carDetail_tv, "field \'carDetail_tv\' and method \'onClick\'");
        target.carDetail_tv = (TextView)view;
        // target is final so the anonymous listener can capture it. The NBS enter and exit calls
        // bracket target.onClick, so the activity's onClick runs inside the recorded click event.
        // One onClick serves all six views, so it must tell them apart by the view passed in.
        view.setOnClickListener(new View.OnClickListener(){
            @Override 
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                }
            });
        target.order_price_tv = (TextView)finder.findRequiredView(source, R.id.order_price_tv, "field \'order_price_tv\'");
        target.pop_price_tv = (TextView)finder.findRequiredView(source, R.id.pop_price_tv, "field \'pop_price_tv\'");
        target.pop_room_type_tv = (TextView)finder.findRequiredView(source, R.id.pop_room_type_tv, "field \'pop_room_type_tv\'");
        target.pop_room_type_money_tv = (TextView)finder.findRequiredView(source, R.id.pop_room_type_money_tv, "field \'pop_room_type_money_tv\'");
        // The id to_select_count_car_tv is stored in the field can_select_count_car_tv. The
        // description string names the field, not the id.
        view = finder.findRequiredView(source, R.id.to_select_count_car_tv, "field \'can_select_count_car_tv\' and method \'onClick\'");
        target.can_select_count_car_tv = (TextView)view;
        view.setOnClickListener(new View.OnClickListener(){
            @Override 
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                }
            });
        target.car_money_tv = (TextView)finder.findRequiredView(source, R.id.car_money_tv, "field \'car_money_tv\'");
        target.isChecked_ck = (CheckBox)finder.findRequiredView(source, R.id.isChecked_ck, "field \'isChecked_ck\'");
        target.moneyState_ll = (LinearLayout)finder.findRequiredView(source, R.id.moneyState_ll, "field \'moneyState_ll\'");
        target.oldHome_order_pay_ll = (LinearLayout)finder.findRequiredView(source, R.id.oldHome_order_pay_ll, "field \'oldHome_order_pay_ll\'");
        target.order_pay_ll = (LinearLayout)finder.findRequiredView(source, R.id.order_pay_ll, "field \'order_pay_ll\'");
        target.oldHome_servise_order_pay_ll = (LinearLayout)finder.findRequiredView(source, R.id.oldHome_servise_order_pay_ll, "field \'oldHome_servise_order_pay_ll\'");
        target.pay_recharge_money_ll = (LinearLayout)finder.findRequiredView(source, R.id.pay_recharge_money_ll, "field \'pay_recharge_money_ll\'");
        target.pay_money_tv = (TextView)finder.findRequiredView(source, R.id.pay_money_tv, "field \'pay_money_tv\'");
        target.actual_money_tv = (TextView)finder.findRequiredView(source, R.id.actual_money_tv, "field \'actual_money_tv\'");
        target.service_item_rl = (RelativeLayout)finder.findRequiredView(source, R.id.service_item_rl, "field \'service_item_rl\'");
        // The view at service_list_lv must be a MyListView, or this cast throws ClassCastException
        // during inject.
        target.service_list_lv = (MyListView)finder.findRequiredView(source, R.id.service_list_lv, "field \'service_list_lv\'");
        target.atHome_servise_car_pay = (LinearLayout)finder.findRequiredView(source, R.id.atHome_servise_car_pay, "field \'atHome_servise_car_pay\'");
        target.pay_servise_name_tv = (TextView)finder.findRequiredView(source, R.id.pay_servise_name_tv, "field \'pay_servise_name_tv\'");
        // The ids pay_select_servise_countTimes_tv and pay_select_servise_money_tv go into fields
        // without the pay_select_ prefix, so search by field name misses them.
        target.servise_countTimes_tv = (TextView)finder.findRequiredView(source, R.id.pay_select_servise_countTimes_tv, "field \'servise_countTimes_tv\'");
        target.servise_money_tv = (TextView)finder.findRequiredView(source, R.id.pay_select_servise_money_tv, "field \'servise_money_tv\'");
        target.pop_servise_price_count_tv = (TextView)finder.findRequiredView(source, R.id.pop_servise_price_count_tv, "field \'pop_servise_price_count_tv\'");
        target.pop_insurance_price_count_tv = (TextView)finder.findRequiredView(source, R.id.pop_insurance_price_count_tv, "field \'pop_insurance_price_count_tv\'");
        target.insurance_count_tv = (TextView)finder.findRequiredView(source, R.id.insurance_count_tv, "field \'insurance_count_tv\'");
        target.insurance_count_price_tv = (TextView)finder.findRequiredView(source, R.id.insurance_count_price_tv, "field \'insurance_count_price_tv\'");
        target.car_pay_ll = (LinearLayout)finder.findRequiredView(source, R.id.car_pay_ll, "field \'car_pay_ll\'");
        target.car_discounts_money_ll = (LinearLayout)finder.findRequiredView(source, R.id.car_discounts_money_ll, "field \'car_discounts_money_ll\'");
        target.PromotionName_tv = (TextView)finder.findRequiredView(source, R.id.PromotionName_tv, "field \'PromotionName_tv\'");
        target.car_discounts_money_tv = (TextView)finder.findRequiredView(source, R.id.car_discounts_money_tv, "field \'car_discounts_money_tv\'");
        target.pay_actual_money_tv = (TextView)finder.findRequiredView(source, R.id.pay_actual_money_tv, "field \'pay_actual_money_tv\'");
        view = finder.findRequiredView(source, R.id.atHome_to_select_count_car_tv, "field \'atHome_to_select_count_car_tv\' and method \'onClick\'");
        target.atHome_to_select_count_car_tv = (TextView)view;
        view.setOnClickListener(new View.OnClickListener(){
            @Override 
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                }
            });
        view = finder.findRequiredView(source, R.id.atHome_carDetail_tv, "field \'atHome_carDetail_tv\' and method \'onClick\'");
        target.atHome_carDetail_tv = (TextView)view;
        view.setOnClickListener(new View.OnClickListener(){
            @Override 
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                }
            });
        target.atHome_car_money_tv = (TextView)finder.findRequiredView(source, R.id.atHome_car_money_tv, "field \'atHome_car_money_tv\'");
        target.is_show_notice_counInsurance_money_tv = (TextView)finder.findRequiredView(source, R.id.is_show_notice_counInsurance_money_tv, "field \'is_show_notice_counInsurance_money_tv\'");
        // The back arrow and commit button get listeners but no fields, because only their clicks
        // are used; reset has nothing to clear for them.
        finder.findRequiredView(source, R.id.title_back_iv, "method \'onClick\'").setOnClickListener(new View.OnClickListener(){
            @Override 
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                }
            });
        finder.findRequiredView(source, R.id.commit_tv, "method \'onClick\'").setOnClickListener(new View.OnClickListener(){
            @Override 
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
                }
            });
    }

    /**
     * Clears each field that inject assigned, in the same order. The click listeners stay attached
     * to the views themselves, so the views must not be reused for a different target after this.
     */
    public static void reset(PayOrderActivity target) {
        target.title_tv = null;
        target.select_pay_way_rg = null;
        target.balancepay_rbt = null;
        target.jifen_rbtn = null;
        target.carDetail_tv = null;
        target.order_price_tv = null;
        target.pop_price_tv = null;
        target.pop_room_type_tv = null;
        target.pop_room_type_money_tv = null;
        target.can_select_count_car_tv = null;
        target.car_money_tv = null;
        target.isChecked_ck = null;
        target.moneyState_ll = null;
        target.oldHome_order_pay_ll = null;
        target.order_pay_ll = null;
        target.oldHome_servise_order_pay_ll = null;
        target.pay_recharge_money_ll = null;
        target.pay_money_tv = null;
        target.actual_money_tv = null;
        target.service_item_rl = null;
        target.service_list_lv = null;
        target.atHome_servise_car_pay = null;
        target.pay_servise_name_tv = null;
        target.servise_countTimes_tv = null;
        target.servise_money_tv = null;
        target.pop_servise_price_count_tv = null;
        target.pop_insurance_price_count_tv = null;
        target.insurance_count_tv = null;
        target.insurance_count_price_tv = null;
        target.car_pay_ll = null;
        target.car_discounts_money_ll = null;
        target.PromotionName_tv = null;
        target.car_discounts_money_tv = null;
        target.pay_actual_money_tv = null;
        // The two clickable text fields are cleared like the rest, even though their listeners
        // still hold target.
        target.atHome_to_select_count_car_tv = null;
        target.atHome_carDetail_tv = null;
        target.atHome_car_money_tv = null;
        target.is_show_notice_counInsurance_money_tv = null;
    }
}
