/*
 * Looks up the title text, comment list and swipe layout of AllCommentListActivity by id from the
 * given source and stores them in its fields. It then makes the title_color view forward clicks to
 * the activity's onClick(View), wrapped in NBSActionInstrumentation enter and exit calls.
 * ButterKnife's findRequiredView fails with the given description string when an id is absent from
 * the source. reset nulls only the three view fields; the click listener stays on its view.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class AllCommentListActivity$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final AllCommentListActivity target, Object source)
    {
        target.title_tv = (TextView)finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"); //标题
        target.mRecyclerView = (RecyclerView)finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"); //评论列表
        target.swipe_container = (SwipyRefreshLayout)finder.findRequiredView(source, R.id.swipe_container, "field 'swipe_container'"); //swipe
        finder.findRequiredView(source, R.id.title_color, "method 'onClick'").setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View p0)
            {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    public static void reset(AllCommentListActivity target)
    {
        target.title_tv = null;
        target.mRecyclerView = null;
        target.swipe_container = null;
    }
}
