/*
 * Binds the four view fields of TransactionSchoolActivity from its inflated layout and clears them
 * again. inject is run by ButterKnife.inject once the content view is set, and reset undoes it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class TransactionSchoolActivity$$ViewInjector {
    /**
     * Each lookup fails with the quoted field name if the layout lacks that view. The id
     * R.id.title_back_iv is the one the activity's onClick matches for the back button.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.TransactionSchoolActivity target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
        // The cast throws ClassCastException if the view found under that id is not an ImageView;
        // the other casts below behave the same way.
        target.title_back_iv = (ImageView) view;
        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = (TextView) view;
        view = finder.findRequiredView(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (SmartRefreshLayout) view;
    }

    /**
     * Sets each field bound by inject back to null.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.TransactionSchoolActivity target) {
        target.title_back_iv = null;
        target.title_tv = null;
        target.recyclerView = null;
        target.smartRefreshLayout = null;
    }
}
