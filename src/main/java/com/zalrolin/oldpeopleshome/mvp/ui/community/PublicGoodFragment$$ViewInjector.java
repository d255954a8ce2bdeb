/*
 * Binds the two views a PublicGoodFragment needs by finding their ids in the given source, and
 * reset clears both references again so the fragment holds no views after teardown.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.community;

import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class PublicGoodFragment$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final PublicGoodFragment target, Object source) {
        // findRequiredView fails when the id is absent, and the quoted field name goes into that
        // error message.
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'recyclerView'");
    }

    public static void reset(PublicGoodFragment target) {
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }

}
