/*
 * Fills the six view fields of ForumActivity by looking each one up by id in a source through
 * ButterKnife's Finder, and clears them again. inject must run after the layout exists in the
 * source, because every lookup is required and fails if the id is not found. reset undoes inject
 * by nulling the same fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.luck.picture.lib.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ForumActivity$$ViewInjector {
    /**
     * Each string such as "field 'title_tv'" is only the description Finder puts in its error when
     * that required view is missing.
     */
    public static void inject(ButterKnife.Finder finder, final ForumActivity target, Object source) {
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.title_back_iv = (ImageView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.title_back_iv, "field 'title_back_iv'");
        target.title_tv = (TextView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.title_tv, "field 'title_tv'");
        target.right_tv = (TextView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.right_tv, "field 'right_tv'");
        target.promptly_issue_tv = (TextView) finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.promptly_issue_tv, "field 'promptly_issue_tv'");
    }

    /**
     * Nulls the same six fields that inject sets, so the activity no longer references its views.
     */
    public static void reset(ForumActivity target) {
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.title_back_iv = null;
        target.title_tv = null;
        target.right_tv = null;
        target.promptly_issue_tv = null;
    }
}
