/*
 * Binds this screen's views: inject finds the title text, list and refresh layout by id, stores
 * them in the activity's fields, and sends clicks on the back view to the activity's onClick,
 * while reset clears the three fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ServisePersonCommentListActivity$$ViewInjector {
    /**
     * findRequiredView gets a readable description of each target, so a missing id can be reported
     * by name; the activity's layout must already be set for these lookups to find anything.
     */
    public static void inject(ButterKnife.Finder finder, final ServisePersonCommentListActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.swipe_container = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
        View view;
        view = finder.findRequiredView(source, R.id.back_lin, "method 'onClick'");
        view.setOnClickListener(
            new View.OnClickListener() {
                @Override
                public void onClick(
                    android.view.View p0
                ) {
                    // The enter and exit calls bracket the activity's handler so the monitoring
                    // agent records each back click.
                    NBSActionInstrumentation.onClickEventEnter(p0, this);
                    target.onClick(p0);
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
    }

    /**
     * Only the fields are cleared; the listener stays attached to the back view.
     */
    public static void reset(ServisePersonCommentListActivity target) {
        target.title_tv = null;
        target.mRecyclerView = null;
        target.swipe_container = null;
    }
}
