/*
 * Binds eight widget fields of ProblemActivity to views looked up by resource id, and clears them
 * again. inject resolves each id through the ButterKnife finder and casts the result to the
 * field's declared widget type; reset sets the same eight fields to null so the activity no longer
 * holds those views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import butterknife.ButterKnife;

public class ProblemActivity$$ViewInjector {

    /**
     * Each lookup goes through findRequiredView, so an id missing from the source layout fails
     * here rather than leaving a null field; the quoted field description is the text passed along
     * for that failure. Each cast must match the widget the layout actually declares under that
     * id, or it throws ClassCastException.
     */
    public static void inject(final ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.ProblemActivity target, Object source) {

        // View field 'my_quiz_tv'
        android.view.View view0 = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.my_quiz_tv, "field 'my_quiz_tv'");
        target.my_quiz_tv = (android.widget.TextView) view0;

        // View field 'finish_tv'
        android.view.View view1 = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.finish_tv, "field 'finish_tv'");
        target.finish_tv = (android.widget.ImageView) view1;

        // View field 'tabs'
        android.view.View view2 = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.tabs, "field 'tabs'");
        target.tabs = (android.support.design.widget.TabLayout) view2;

        // View field 'smartRefreshLayout'
        android.view.View view3 = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (com.scwang.smartrefresh.layout.SmartRefreshLayout) view3;

        // View field 'recyclerView'
        android.view.View view4 = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (android.support.v7.widget.RecyclerView) view4;

        // View field 'quiz_img'
        android.view.View view5 = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.quiz_img, "field 'quiz_img'");
        target.quiz_img = (android.widget.ImageView) view5;

        // View field 'administrative_tv'
        android.view.View view6 = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.administrative_tv, "field 'administrative_tv'");
        target.administrative_tv = (android.widget.TextView) view6;

        // View field 'serach_content_tv'
        android.view.View view7 = finder.findRequiredView(source, com.zalrolin.oldpeopleshome.R.id.serach_content_tv, "field 'serach_content_tv'");
        target.serach_content_tv = (android.widget.EditText) view7;

    }

    /**
     * Nulls exactly the fields inject assigns; a field added to inject needs a matching line here.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.ProblemActivity target) {
        target.my_quiz_tv = null;
        target.finish_tv = null;
        target.tabs = null;
        target.smartRefreshLayout = null;
        target.recyclerView = null;
        target.quiz_img = null;
        target.administrative_tv = null;
        target.serach_content_tv = null;
    }
}
