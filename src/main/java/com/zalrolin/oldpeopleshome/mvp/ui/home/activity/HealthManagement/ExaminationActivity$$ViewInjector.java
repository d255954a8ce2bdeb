/*
 * Connects the views of the report-selection screen to ExaminationActivity's fields and releases
 * them again. inject looks up each view in source through the finder and casts it to the field's
 * type. reset nulls the same five fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class ExaminationActivity$$ViewInjector {

    /**
     * Each lookup passes a field description, so a missing id can be reported by field name. Each
     * cast must match the view type in the layout.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.ExaminationActivity target, Object source) {
        target.recyclerView = (RecyclerView)finder.findRequiredView(source, com.luck.picture.lib.R.id.recyclerView, "field 'recyclerView'");
        target.title_back_iv = (ImageView)finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
        target.title_tv = (TextView)finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.title_tv, "field 'title_tv'");
        target.smartRefreshLayout = (SmartRefreshLayout)finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.ok_tv = (TextView)finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.ok_tv, "field 'ok_tv'");
    }

    /**
     * Clears every field that inject sets, so the target keeps no view references after this call.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.ExaminationActivity target) {
        target.recyclerView = null;
        target.title_back_iv = null;
        target.title_tv = null;
        target.smartRefreshLayout = null;
        target.ok_tv = null;
    }

}
