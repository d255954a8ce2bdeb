/*
 * Binds six view fields of RechargeCarActivity to widgets found by resource id, and clears them
 * again. inject asks the finder for each required view in the given source, casts it to the
 * field's widget type and stores it on the target. reset sets the same six fields back to null, so
 * the activity stops referring to those views once it is done with them.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class RechargeCarActivity$$ViewInjector {
	public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.RechargeCarActivity target, Object source) {
		target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
		// The back arrow is looked up under the id title_back_iv but stored in the field back_iv,
		// so the id and the field name differ here.
		target.back_iv = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'back_iv'");
		target.recharge_money_edt = (android.widget.EditText) finder.findRequiredView(source, R.id.recharge_money_edt, "field 'recharge_money_edt'");
		target.pay_nextTep_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.pay_nextTep_tv, "field 'pay_nextTep_tv'");
		target.balance_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.balance_tv, "field 'balance_tv'");
		target.canUse_score_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.canUse_score_tv, "field 'canUse_score_tv'");
	}

	public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.RechargeCarActivity target) {
		target.title_tv = null;
		target.back_iv = null;
		target.recharge_money_edt = null;
		target.pay_nextTep_tv = null;
		target.balance_tv = null;
		target.canUse_score_tv = null;
	}
}
