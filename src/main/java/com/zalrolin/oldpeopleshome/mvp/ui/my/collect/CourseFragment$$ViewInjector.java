/*
 * Binds the three views that CourseFragment declares with @InjectView to its fields after
 * inflation, and clears them again. Each lookup is required, so a layout missing one of these ids
 * fails at inject time with a message naming the field.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class CourseFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CourseFragment target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (SmartRefreshLayout) view;
        view = finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRecyclerView = (RecyclerView) view;
        view = finder.findRequiredView(source, R.id.no_seachData_tv, "field 'no_seachData_tv'");
        target.no_seachData_tv = (TextView) view;
    }

    /**
     * Sets the bound view fields back to null so the fragment keeps no references into a discarded
     * view hierarchy.
     */
    public static void reset(CourseFragment target) {
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.no_seachData_tv = null;
    }
}
