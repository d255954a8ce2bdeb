/*
 * Binds MyIntegrationActivity's layout views to its fields and sends clicks from four views to the
 * activity's onClick(View). inject must run after the layout is set, because every lookup requires
 * its id to be present in source. reset nulls the six view fields again but leaves the click
 * listeners on their views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

/**
 * Finder 找到id和定义的变量之间的关系的类
 * target 定义的变量对象
 * source 对应的Activity
 */
public class MyIntegrationActivity$$ViewInjector {
    /**
     * Every lookup is required: the quoted string names the field or method in the error raised
     * when an id is missing. A layout without one of these ids therefore fails at this call rather
     * than later through a null field.
     */
    public static void inject(final ButterKnife.Finder finder, final MyIntegrationActivity target, Object source) {
        target.bg_LinearLayout = (LinearLayout) finder.findRequiredView(source, R.id.bg_LinearLayout, "field 'bg_LinearLayout'");

        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");

        target.screen_result_tv = (TextView) finder.findRequiredView(source, R.id.screen_result_tv, "field 'screen_result_tv'");

        target.score_tv = (TextView) finder.findRequiredView(source, R.id.score_tv, "field 'score_tv'");

        // The layout id is RelativeLayout while the field is mRelativeLayout, so renaming either
        // side means updating this line.
        target.mRelativeLayout = (RelativeLayout) finder.findRequiredView(source, R.id.RelativeLayout, "field 'mRelativeLayout'");

        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");

        // The four click bindings are alike: each wraps target.onClick in the instrumentation
        // enter/exit pair, and the activity tells the views apart by id. The enter and exit calls
        // must stay paired around the handler.
        finder.findRequiredView(source, R.id.back_iv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        finder.findRequiredView(source, R.id.recharge_integration_tv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        finder.findRequiredView(source, R.id.money_withdrawals_tv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        finder.findRequiredView(source, R.id.screen_tv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0,this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Clears only the six view fields set above; the listeners added in inject stay on their
     * views.
     */
    public static void reset(MyIntegrationActivity target) {

        target.bg_LinearLayout = null;

        target.mRecyclerView = null;

        target.screen_result_tv = null;

        target.score_tv = null;

        target.mRelativeLayout = null;

        target.smartRefreshLayout = null;


    }
}
