/*
 * Binds the comment-list screen's views to its fields and wires clicks on the back image to the
 * activity's onClick, then clears those fields on reset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class MerchantCommentListActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a layout missing any of these ids fails here with the
     * quoted field or method name in the message.
     */
    public static void inject(ButterKnife.Finder finder, final MerchantCommentListActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.swipe_container = (SwipyRefreshLayout) finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'");
        finder.findRequiredView(source, R.id.title_lift_img, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Only the three view fields are cleared; the click listener set in inject stays on its view.
     */
    public static void reset(MerchantCommentListActivity target) {
        target.title_tv = null;
        target.mRecyclerView = null;
        target.swipe_container = null;
    }
}
