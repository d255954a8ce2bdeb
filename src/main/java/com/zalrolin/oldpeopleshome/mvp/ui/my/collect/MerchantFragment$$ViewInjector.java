/*
 * Copies the refresh layout and the recycler view found under the given source into the merchant
 * fragment's fields, and findRequiredView fails if either id is missing; reset nulls both fields
 * so the fragment stops holding the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class MerchantFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.collect.MerchantFragment target, Object source) {
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    }

    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.collect.MerchantFragment target) {
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
