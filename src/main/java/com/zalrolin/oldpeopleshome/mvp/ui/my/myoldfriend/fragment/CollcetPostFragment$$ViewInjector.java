/*
 * Connects CollcetPostFragment to its inflated layout. inject finds the refresh layout and the
 * RecyclerView by id in the given source and assigns them to the fragment's fields, with
 * findRequiredView failing with the quoted field name when a view is absent.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.fragment;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class CollcetPostFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.fragment.CollcetPostFragment target, Object source) {
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    }

    /**
     * Clears both fields so the fragment keeps no reference to views that are no longer in use.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.fragment.CollcetPostFragment target) {
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
