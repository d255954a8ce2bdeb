/*
 * Binds UserFansListActivity's views once its layout is set: inject looks up the back icon, title
 * text, refresh layout and list by resource id and stores them in the activity's fields, and reset
 * clears those fields again. A tap on the back icon is forwarded to the activity's onClick(View),
 * wrapped in the click-tracking enter and exit calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class UserFansListActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.UserFansListActivity target, Object source) {
        View view;
        // The description names both the field and the click method, so ButterKnife's error
        // message, raised when the id is not in the layout, says which binding failed.
        view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv' and method 'onClick'");
        target.title_back_iv = (ImageView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(
                            View view) {
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventEnter(view, this);
                        target.onClick(view);
                        com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation.onClickEventExit();
                    }
                });
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    }

    /**
     * Nulls every field that inject set, so the activity stops holding its views; it only makes
     * sense after inject has run.
     */
    public static void reset(UserFansListActivity target) {
        target.title_back_iv = null;
        target.title_tv = null;
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
