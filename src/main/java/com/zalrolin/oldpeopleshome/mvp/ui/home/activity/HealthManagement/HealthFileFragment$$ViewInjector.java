/*
 * Binds the twelve view fields of HealthFileFragment to views in a layout and clears them again,
 * using ButterKnife's Finder for the lookups. inject must run before the fragment touches any of
 * these fields, and reset drops the references.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

public class HealthFileFragment$$ViewInjector {
    /**
     * Each lookup calls findRequiredView on source with the view's id. The last argument names the
     * field, so a missing view fails with a message that points at it. The casts assume the layout
     * declares each id with the matching widget type.
     */
    public static void inject(ButterKnife.Finder finder, final HealthFileFragment target, Object source) {
        target.back_home_tv = (TextView) finder.findRequiredView(source, R.id.back_home_tv, "field 'back_home_tv'");
        target.line_v = finder.findRequiredView(source, R.id.line_v, "field 'line_v'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        target.add_img = (ImageView) finder.findRequiredView(source, R.id.add_img, "field 'add_img'");
        target.case_history_tv = (TextView) finder.findRequiredView(source, R.id.case_history_tv, "field 'case_history_tv'");
        target.physical_tv = (TextView) finder.findRequiredView(source, R.id.physical_tv, "field 'physical_tv'");
        target.report_tv = (TextView) finder.findRequiredView(source, R.id.report_tv, "field 'report_tv'");
        target.head_img = (CircleImageView) finder.findRequiredView(source, R.id.head_img, "field 'head_img'");
        target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.establish_tv = (TextView) finder.findRequiredView(source, R.id.establish_tv, "field 'establish_tv'");
        target.add_tv = (TextView) finder.findRequiredView(source, R.id.add_tv, "field 'add_tv'");
        target.null_ll = (LinearLayout) finder.findRequiredView(source, R.id.null_ll, "field 'null_ll'");
    }

    /**
     * Sets every field that inject assigned back to null, so the fragment keeps no references to
     * views from a discarded layout.
     */
    public static void reset(HealthFileFragment target) {
        target.back_home_tv = null;
        target.line_v = null;
        target.recyclerView = null;
        target.add_img = null;
        target.case_history_tv = null;
        target.physical_tv = null;
        target.report_tv = null;
        target.head_img = null;
        target.name_tv = null;
        target.establish_tv = null;
        target.add_tv = null;
        target.null_ll = null;
    }
}
