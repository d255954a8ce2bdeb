/*
 * Binds the fragment's refresh layout and list view from an inflated view tree into its
 * package-private fields, and clears them again in reset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ArticleFragment$$ViewInjector
{
	/**
	 * Each lookup is required, so a layout lacking either id fails here; the quoted text names the
	 * field in that failure.
	 */
	public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.collect.ArticleFragment target, Object source)
	{
		target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
		target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
	}

	public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.collect.ArticleFragment target)
	{
		target.smartRefreshLayout = null;
		target.mRecyclerView = null;
	}
}
