/*
 * Fills InputBandQRCodeActivity's title_tv, right_tv and family_name_edt through the ButterKnife
 * Finder. findRequiredView fails with the given description if an id is absent. Clicks on right_tv
 * and title_back_iv are sent to target.onClick between NBSActionInstrumentation enter and exit
 * calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class InputBandQRCodeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final InputBandQRCodeActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        View view;
        view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
        target.right_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.family_name_edt = (EditText) finder.findRequiredView(source, R.id.family_name_edt, "field 'family_name_edt'");
        // Only a listener is attached here; no field keeps this view.
        finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Clears the three fields set in inject; the click listeners stay on their views.
     */
    public static void reset(InputBandQRCodeActivity target) {
        target.title_tv = null;
        target.right_tv = null;
        target.family_name_edt = null;
    }
}
