/*
 * Binds the fragment's refresh layout and list view by id from the inflated layout and casts each
 * one to its field type. reset clears both fields again. The string passed with each lookup names
 * the field in ButterKnife's error when a required view is missing.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class FirendChatListFragment$$ViewInjector
{
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.fragment.FirendChatListFragment target, Object source)
    {
        target.smartRefreshLayout = (SmartRefreshLayout)finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.mRecyclerView = (RecyclerView)finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    }

    /**
     * Nulls both view fields so the fragment keeps no view references after reset.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.fragment.FirendChatListFragment target)
    {
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
