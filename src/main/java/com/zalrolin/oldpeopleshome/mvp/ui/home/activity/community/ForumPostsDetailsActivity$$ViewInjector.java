/*
 * Binds the title bar, refresh layout and list views of ForumPostsDetailsActivity to its fields,
 * and clears them in reset. Each lookup goes through the ButterKnife Finder, which throws if a
 * required view is missing.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ForumPostsDetailsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ForumPostsDetailsActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
        target.title_back_iv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = (TextView) view;
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (SmartRefreshLayout) view;
        // This ID comes from the picture library's R class, while the other three come from the
        // app's R.
        view = finder.findRequiredView(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
    }


    /**
     * Nulls the four fields that inject assigned.
     */
    public static void reset(ForumPostsDetailsActivity target) {
        target.title_back_iv = null;
        target.title_tv = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;

    }
}
