/*
 * Binds the fragment's refresh layout and list from the inflated view into its package-visible
 * fields, and sends clicks on the issue button to the fragment's onClick between the
 * instrumentation enter and exit calls. reset nulls the two fields so the fragment no longer holds
 * those views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ChildTypeCircleListFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ChildTypeCircleListFragment target, Object source) {
        // findRequiredView fails with the given field or method description if the layout has no
        // view with that id.
        target.smartRefreshLayout = ((SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'"));
        target.mRecyclerView = ((RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"));
        finder.findRequiredView(source, R.id.promptly_issue_tv, "method 'onClick'").setOnClickListener(new View.OnClickListener(){
            public void onClick(View p0){
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);

                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public static void reset(ChildTypeCircleListFragment target) {
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
