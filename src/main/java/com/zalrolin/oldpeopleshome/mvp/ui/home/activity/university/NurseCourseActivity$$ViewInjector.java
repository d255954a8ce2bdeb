/*
 * Binds four views of NurseCourseActivity by resource ID. inject looks each view up through the
 * ButterKnife finder, casts it and stores it in the matching field, and fails if a view is
 * missing. reset sets the same fields back to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class NurseCourseActivity$$ViewInjector {

    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseCourseActivity target, Object source) {
        // The quoted string names the field in the error that is raised when the view is absent
        // from the source.
        target.goods_class_recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.goods_class_recyclerView, "field 'goods_class_recyclerView'");
        target.goods_content_recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.goods_content_recyclerView, "field 'goods_content_recyclerView'");
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    }

    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.NurseCourseActivity target) {
        // Clears every bound reference so the activity no longer holds the views.
        target.goods_class_recyclerView = null;
        target.goods_content_recyclerView = null;
        target.title_tv = null;
        target.title_back_iv = null;
    }
}
