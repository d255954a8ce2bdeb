/*
 * Binds OrderManagerActivity's views: inject looks up three required views in source, stores two
 * of them as TextView fields on the target and gives all three a click listener that forwards to
 * target.onClick(View) between NBS click enter and exit calls. reset clears the two stored fields;
 * the back view is never stored, so it has nothing to clear.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

/**
 * 为OrderManagerActivity绑定视图和点击事件
 */
public class OrderManagerActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final OrderManagerActivity target, Object source) {

        View view;
        // ButterKnife's findRequiredView fails when the id is absent, using the description string
        // to name the field and method in its error; the cast needs the layout view to be a
        // TextView.
        view = finder.findRequiredView(source, R.id.subscribe_Order_tv, "field 'subscribe_Order_tv' and method 'onClick'");
        // These direct field writes need subscribe_Order_tv and shopping_Order_tv to stay
        // non-private in OrderManagerActivity, which shares this package.
        target.subscribe_Order_tv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        target.onClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

        view = finder.findRequiredView(source, R.id.shopping_Order_tv, "field 'shopping_Order_tv' and method 'onClick'");
        target.shopping_Order_tv = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        target.onClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

        // back_lll only gets a listener; OrderManagerActivity.onClick finishes the activity for
        // this id.
        view = finder.findRequiredView(source, R.id.back_lll, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSActionInstrumentation.onClickEventEnter(v, this);
                        target.onClick(v);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });

    }

    public static void reset(OrderManagerActivity target) {
        target.subscribe_Order_tv = null;
        target.shopping_Order_tv = null;
    }
}
