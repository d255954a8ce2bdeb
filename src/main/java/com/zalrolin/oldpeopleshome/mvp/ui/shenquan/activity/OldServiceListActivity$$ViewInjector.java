/*
 * Binds OldServiceListActivity's views by resource id and hooks up its back button, then clears
 * those references again. inject finds each required view in source through the finder, casts it
 * and stores it in the target's package-private field. The back button gets no field; its click
 * listener calls target.onClick between the tracing enter and exit calls. reset nulls the same six
 * fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyListView;

public class OldServiceListActivity$$ViewInjector {
    public OldServiceListActivity$$ViewInjector() {
    }

    /**
     * Each lookup uses findRequiredView, so a layout that lacks one of these ids fails at this
     * point instead of leaving a null field. The string names the field or method in that failure.
     */
    public static void inject(ButterKnife.Finder finder, final OldServiceListActivity target, Object source) {
        target.title_tv = (TextView)finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.mlistview = (MyListView)finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
        target.swipe_container = (SwipyRefreshLayout)finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
        target.CheckBox1 = (CheckBox)finder.findRequiredView(source, R.id.CheckBox1, "field 'CheckBox1'");
        target.CheckBox2 = (CheckBox)finder.findRequiredView(source, R.id.CheckBox2, "field 'CheckBox2'");
        target.select_times_tv = (TextView)finder.findRequiredView(source, R.id.select_times_tv, "field 'select_times_tv'");
        View view = finder.findRequiredView(source, R.id.back_iv, "method \'onClick\'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Only the six fields are cleared. The back button's listener stays on its view.
     */
    public static void reset(OldServiceListActivity target) {
        target.title_tv = null;
        target.mlistview = null;
        target.swipe_container = null;
        target.CheckBox1 = null;
        target.CheckBox2 = null;
        target.select_times_tv = null;
    }
}
