/*
 * Binds the five view fields of ActivityTypeActivity to views looked up by ID through a
 * ButterKnife finder, and clears them again. inject has to run after the layout is in place, since
 * each field comes from searching source for its ID; reset nulls the same five fields so the
 * activity stops holding its views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ActivityTypeActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ActivityTypeActivity target, Object source) {
        // Each string names the field in the error findRequiredView raises when the ID is absent
        // from source; the cast then fixes the field's view type.
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.right_tv = (TextView) finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
        target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    }

    public static void reset(ActivityTypeActivity target) {
        target.title_tv = null;
        target.right_tv = null;
        target.title_back_iv = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }
}
