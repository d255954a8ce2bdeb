/*
 * Binds the fragment's refresh layout and list view from the inflated root by resource id and
 * casts each to its field type, failing if either id is absent. reset nulls both fields again, so
 * inject must run before the fragment uses them.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.community;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class BrilliantActivityFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final BrilliantActivityFragment target, Object source) {
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'recyclerView'");
    }

    public static void reset(BrilliantActivityFragment target) {
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
