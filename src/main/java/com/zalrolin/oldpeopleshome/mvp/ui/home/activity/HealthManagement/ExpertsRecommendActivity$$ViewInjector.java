/*
 * Connects the views of the expert list screen to ExpertsRecommendActivity's fields and releases
 * them again. inject finds each view in source through the finder and casts it to the field's
 * type; reset nulls those same four fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ExpertsRecommendActivity$$ViewInjector {

    /**
     * Each lookup names its field, so a missing id can be reported by field name. The casts must
     * match the view types in the layout.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.ExpertsRecommendActivity target, Object source) {
        target.title_back_iv = (ImageView)finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
        target.title_tv = (TextView)finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.smartRefreshLayout = (SmartRefreshLayout)finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.recyclerView = (RecyclerView)finder.findRequiredView(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'");
    }

    /**
     * Clears every field that inject assigns, so the activity keeps no view references after this
     * call.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.ExpertsRecommendActivity target) {
        target.title_back_iv = null;
        target.title_tv = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
    }

}
