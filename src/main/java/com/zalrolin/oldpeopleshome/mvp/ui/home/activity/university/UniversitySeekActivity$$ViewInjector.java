/*
 * Binds the search screen's views into UniversitySeekActivity. inject looks up each required view
 * by id in source through the finder and casts it into the matching package-visible field. reset
 * nulls those same five fields, so the activity no longer holds the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class UniversitySeekActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversitySeekActivity target, Object source) {
        target.serach_content_tv = (EditText) finder.findRequiredView(source, R.id.serach_content_tv, "field 'serach_content_tv'");
        target.back_tv = (TextView) finder.findRequiredView(source, R.id.back_tv, "field 'back_tv'");
        target.deleteSerach_iv = (ImageView) finder.findRequiredView(source, R.id.deleteSerach_iv, "field 'deleteSerach_iv'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        // Unlike the other lookups, this id comes from the com.luck.picture.lib R class rather
        // than the app's own R.
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'");
    }

    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversitySeekActivity target) {
        target.serach_content_tv = null;
        target.back_tv = null;
        target.deleteSerach_iv = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
