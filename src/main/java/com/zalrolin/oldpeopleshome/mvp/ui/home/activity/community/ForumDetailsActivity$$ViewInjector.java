/*
 * Binds the five views that ForumDetailsActivity uses to its package-visible fields, and clears
 * them again. inject finds each view by ID in source through the ButterKnife Finder, which throws
 * when a required view is missing, and casts it to the field's type. reset nulls the same fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumDetailsActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ForumDetailsActivity target, Object source) {
        View view;
        // This ID comes from the picture library's R class. The other four IDs come from the app's
        // own R.
        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.promptly_issue_tv, "field 'promptly_issue_tv'");
        target.promptly_issue_tv = (TextView) view;
        view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (SmartRefreshLayout) view;
        view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.title_back_iv, "field 'title_back_iv'");
        target.title_back_iv = (ImageView) view;
        view = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.title_tv, "field 'title_tv'");
        target.title_tv = (TextView) view;
    }


    /**
     * Nulls exactly the fields that inject set, so the activity holds no view references after
     * unbinding.
     */
    public static void reset(ForumDetailsActivity target) {
        target.recyclerView = null;
        target.promptly_issue_tv = null;
        target.smartRefreshLayout = null;
        target.title_back_iv = null;
        target.title_tv = null;

    }
}
