/*
 * Binds the views of the my-issue screen into the package-private fields of a MyIssueActivity by
 * looking each one up by resource id and casting it to the field's type. inject fills all nine
 * fields from a source, and reset sets the same nine fields back to null, so the two methods must
 * stay in step when a field is added or removed.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class MyIssueActivity$$ViewInjector {
    /**
     * Each lookup uses findRequiredView, so a layout without one of these ids makes binding fail
     * instead of leaving a null field, and the description string names that field in the failure.
     * one_view, two_view and three_view are plain View fields, so no cast is made for them.
     */
    public static void inject(ButterKnife.Finder finder, final MyIssueActivity target, Object source) {
        View view;

        view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
        target.title_back_iv = (ImageView) view;

        view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.title_tv = (TextView) view;

        view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.recyclerView = (RecyclerView) view;

        view = finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
        target.radio_group = (RadioGroup) view;

        view = finder.findRequiredView(source, R.id.children_btn, "field 'children_btn'");
        target.children_btn = (RadioButton) view;

        view = finder.findRequiredView(source, R.id.one_view, "field 'one_view'");
        target.one_view = view;

        view = finder.findRequiredView(source, R.id.two_view, "field 'two_view'");
        target.two_view = view;

        view = finder.findRequiredView(source, R.id.three_view, "field 'three_view'");
        target.three_view = view;

        view = finder.findRequiredView(source, R.id.smartRefresh, "field 'smartRefreshLayout'");
        target.smartRefreshLayout = (SmartRefreshLayout) view;
    }

    /**
     * After this runs, the target has to be injected again before any of its view fields are read.
     */
    public static void reset(MyIssueActivity target) {
        target.title_back_iv = null;
        target.title_tv = null;
        target.recyclerView = null;
        target.radio_group = null;
        target.children_btn = null;
        target.one_view = null;
        target.two_view = null;
        target.three_view = null;
        target.smartRefreshLayout = null;
    }
}
