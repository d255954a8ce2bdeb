/*
 * Binds the withdrawal screen's views. inject finds each required view by resource id in source,
 * casts it and stores it on the target activity, and it fails if an id is missing or the view has
 * another type. reset nulls the same six fields. No listeners are attached here; the activity
 * registers its own.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class MoneyWithdrawalsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.MoneyWithdrawalsActivity target, Object source) {
        target.back_iv = (ImageView) finder.findRequiredView(source, R.id.back_iv, "field 'back_iv'");
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.commit_tv = (TextView) finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv'");
        target.pay_Integration_edt = (EditText) finder.findRequiredView(source, R.id.pay_Integration_edt, "field 'pay_Integration_edt'");
        target.can_use_Integration_tv = (TextView) finder.findRequiredView(source, R.id.can_use_Integration_tv, "field 'can_use_Integration_tv'");
        target.pay_money_tv = (TextView) finder.findRequiredView(source, R.id.pay_money_tv, "field 'pay_money_tv'");
    }

    /**
     * Call this only after inject; it clears the fields and touches no views.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.MoneyWithdrawalsActivity target) {
        target.back_iv = null;
        target.title_tv = null;
        target.commit_tv = null;
        target.pay_Integration_edt = null;
        target.can_use_Integration_tv = null;
        target.pay_money_tv = null;
    }
}
