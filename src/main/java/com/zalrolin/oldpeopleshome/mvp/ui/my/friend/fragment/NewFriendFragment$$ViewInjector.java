/*
 * Connects NewFriendFragment to its inflated layout. inject looks up the refresh layout and the
 * RecyclerView by id in the given source and stores them in the fragment's fields, and
 * findRequiredView fails with the quoted field name if either view is missing.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.friend.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class NewFriendFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.friend.fragment.NewFriendFragment target, Object source) {
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    }

    /**
     * Clears both view references so the fragment stops holding views that are no longer in use.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.friend.fragment.NewFriendFragment target) {
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
