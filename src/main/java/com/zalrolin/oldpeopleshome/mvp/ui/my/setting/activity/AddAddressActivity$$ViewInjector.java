/*
 * Binds the layout views of AddAddressActivity to its package-visible fields and routes clicks on
 * three of them to its onClick(View). inject looks up each view by id in the given source, casts
 * it to the field's type and assigns it, while reset clears the same fields afterwards.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class AddAddressActivity$$ViewInjector {
    /**
     * Every lookup uses findRequiredView, so a missing id stops injection with an error whose text
     * names the field or method given as the last argument.
     */
    public static void inject(ButterKnife.Finder finder, final AddAddressActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.set_defult_rl = (RelativeLayout) finder.findRequiredView(source, R.id.set_defult_rl, "field 'set_defult_rl'");
        // commit_tv is both stored and wired for clicks, so one lookup serves both, and the same
        // local variable is reused for the later listener-only views.
        View view = finder.findRequiredView(source, R.id.commit_tv, "field 'commit_tv' and method 'onClick'");
        target.commit_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        target.areaName_tv = (TextView) finder.findRequiredView(source, R.id.areaName_tv, "field 'areaName_tv'");
        target.name_edt = (EditText) finder.findRequiredView(source, R.id.name_edt, "field 'name_edt'");
        target.phone_edt = (EditText) finder.findRequiredView(source, R.id.phone_edt, "field 'phone_edt'");
        target.detailAddress_edt = (EditText) finder.findRequiredView(source, R.id.detailAddress_edt, "field 'detailAddress_edt'");
        target.checkbox_setdefult_ck = (CheckBox) finder.findRequiredView(source, R.id.checkbox_setdefult_ck, "field 'checkbox_setdefult_ck'");
        target.name_title_tv = (TextView) finder.findRequiredView(source, R.id.name_title_tv, "field 'name_title_tv'");
        target.name_ll = (LinearLayout) finder.findRequiredView(source, R.id.name_ll, "field 'name_ll'");
        // back_iv and select_city_rl get click listeners but are not kept in any field, so the
        // activity reaches them only through the View passed to onClick.
        view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.select_city_rl, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                target.onClick(view);
            }
        });
    }

    /**
     * Only the ten fields are set to null here; the click listeners stay on the views.
     */
    public static void reset(AddAddressActivity target) {
        target.title_tv = null;
        target.set_defult_rl = null;
        target.commit_tv = null;
        target.areaName_tv = null;
        target.name_edt = null;
        target.phone_edt = null;
        target.detailAddress_edt = null;
        target.checkbox_setdefult_ck = null;
        target.name_title_tv = null;
        target.name_ll = null;
    }
}
