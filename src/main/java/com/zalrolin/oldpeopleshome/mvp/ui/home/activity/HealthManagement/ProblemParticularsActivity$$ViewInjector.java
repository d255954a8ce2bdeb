/*
 * Binds five views of ProblemParticularsActivity by resource id and clears them again. inject
 * fills the package-private fields that the activity reads, and reset nulls the same five fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ProblemParticularsActivity$$ViewInjector {
    /**
     * Each findRequiredView call fails with an error naming the quoted field if the id is missing
     * from the source, so a layout without one of these views stops injection.
     */
    public static void inject(ButterKnife.Finder finder, final ProblemParticularsActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.init_tv = (EditText) finder.findRequiredView(source, R.id.init_tv, "field 'init_tv'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
    }

    /**
     * Clears exactly the fields inject set, so the activity stops holding references to those
     * views.
     */
    public static void reset(ProblemParticularsActivity target) {
        target.title_tv = null;
        target.title_back_iv = null;
        target.recyclerView = null;
        target.init_tv = null;
        target.smartRefreshLayout = null;
    }
}
