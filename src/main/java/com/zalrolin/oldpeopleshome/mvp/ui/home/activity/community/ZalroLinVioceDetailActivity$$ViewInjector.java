/*
 * Binds the article detail screen's views to fields on the activity by resource id, and sends taps
 * on nine of them to the activity's single onClick(View). inject has to run after the activity's
 * layout is set, because every lookup is required and fails when the id is absent. reset nulls the
 * twenty fields that inject filled, so the activity no longer holds those view references. Each
 * click listener wraps the activity's handler in NBSActionInstrumentation enter and exit calls, so
 * the instrumentation sees the whole tap.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.support.constraint.ConstraintLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ruffian.library.widget.REditText;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ZalroLinVioceDetailActivity$$ViewInjector
{
    /**
     * finder resolves each id against source, which here is the activity passed in. target is
     * final so the anonymous listeners below can capture it and call back into it later.
     */
    public static void inject(final ButterKnife.Finder finder, final ZalroLinVioceDetailActivity target, Object source)
    {
        // The quoted text is only the description ButterKnife puts in its error when the id is not
        // in the layout. A missing view stops injection here instead of leaving a null field
        // behind.
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.tv_collect = (TextView) finder.findRequiredView(source, R.id.tv_collect, "field 'tv_collect'");
        target.tv_like = (TextView) finder.findRequiredView(source, R.id.tv_like, "field 'tv_like'");
        target.edit_comment = (REditText) finder.findRequiredView(source, R.id.edit_comment, "field 'edit_comment'");
        target.detail_title_tv = (TextView) finder.findRequiredView(source, R.id.detail_title_tv, "field 'detail_title_tv'");
        target.tv_num_syes = (TextView) finder.findRequiredView(source, R.id.tv_num_syes, "field 'tv_num_syes'");
        target.tv_comment_title = (TextView) finder.findRequiredView(source, R.id.tv_comment_title, "field 'tv_comment_title'");
        target.img_zan = (ImageView) finder.findRequiredView(source, R.id.img_zan, "field 'img_zan'");
        target.img_collect = (ImageView) finder.findRequiredView(source, R.id.img_collect, "field 'img_collect'");
        target.smartrefresh = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartrefresh, "field 'smartrefresh'");
        target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
        target.rv_label = (RecyclerView) finder.findRequiredView(source, R.id.rv_label, "field 'rv_label'");
        target.rv_recommendedarticle = (RecyclerView) finder.findRequiredView(source, R.id.rv_recommendedarticle, "field 'rv_recommendedarticle'");
        target.rv_comment = (RecyclerView) finder.findRequiredView(source, R.id.rv_comment, "field 'rv_comment'");
        View view;
        // The found view is kept in a local so it can fill the field and take the listener without
        // a second lookup.
        view = finder.findRequiredView(source, R.id.cl_expand, "field 'cl_expand' and method 'onClick'");
        target.cl_expand = (ConstraintLayout) view;
        view.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                // Enter and exit bracket the activity's handler, so the tap is recorded around the
                // real work and the exit runs after it returns.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        target.cl_comment = (ConstraintLayout) finder.findRequiredView(source, R.id.cl_comment, "field 'cl_comment'");
        target.scroll_view = (NestedScrollView) finder.findRequiredView(source, R.id.scroll_view, "field 'scroll_view'");
        View view1;
        view1 = finder.findRequiredView(source, R.id.to_list_tv, "field 'to_list_tv' and method 'onClick'");
        target.to_list_tv = (TextView) view1;
        view1.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        target.mWebView = (WebView) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        View view2;
        view2 = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onClick'");
        target.right_iv = (ImageView) view2;
        view2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        // left_iv, right_tv, cl_share, post_comment, cl_zan and cl_collect have no field on the
        // activity. Only a listener is attached to them, and view2 is reused for each lookup.
        view2 = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
        view2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view2 = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
        view2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view2 = finder.findRequiredView(source, R.id.cl_share, "method 'onClick'");
        view2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view2 = finder.findRequiredView(source, R.id.post_comment, "method 'onClick'");
        view2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view2 = finder.findRequiredView(source, R.id.cl_zan, "method 'onClick'");
        view2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
        view2 = finder.findRequiredView(source, R.id.cl_collect, "method 'onClick'");
        view2.setOnClickListener(new View.OnClickListener()
        {
            public void onClick(View p0)
            {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();

            }
        });
    }

    /**
     * Only the field references are cleared. The listeners set in inject stay on the views and
     * still point at target.
     */
    public static void reset(ZalroLinVioceDetailActivity target)
    {
        target.title_tv = null;
        target.tv_collect = null;
        target.tv_like = null;
        target.edit_comment = null;
        target.detail_title_tv = null;
        target.tv_num_syes = null;
        target.tv_comment_title = null;
        target.img_zan = null;
        target.img_collect = null;
        target.smartrefresh = null;
        target.time_tv = null;
        target.rv_label = null;
        target.rv_recommendedarticle = null;
        target.rv_comment = null;
        target.cl_expand = null;
        target.cl_comment = null;
        target.scroll_view = null;
        target.to_list_tv = null;
        target.mWebView = null;
        target.right_iv = null;
    }
}
