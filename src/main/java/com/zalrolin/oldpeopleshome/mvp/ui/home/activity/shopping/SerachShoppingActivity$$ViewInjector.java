/*
 * Binds the search screen's layout views to SerachShoppingActivity's fields and wires its
 * clickable views, then clears those fields again on reset. inject looks up each view by resource
 * id through the ButterKnife finder and casts it to the field's type. For each clickable view it
 * installs a listener that forwards the click to target.onClick, wrapped in instrumentation enter
 * and exit calls. reset nulls the same fields that inject assigned, so the activity must not use
 * them after reset.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.donkingliang.labels.LabelsView;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class SerachShoppingActivity$$ViewInjector {
    /**
     * Every lookup goes through findRequiredView, so a layout that lacks one of these ids fails
     * during inject and does not leave a null field behind. The quoted text names the field or
     * method in that failure. source holds the inflated layout, so the activity's setContentView
     * has to run before this.
     */
    public static void inject(ButterKnife.Finder finder, final SerachShoppingActivity target, Object source) {
        target.no_seachData_ll = (LinearLayout) finder.findRequiredView(source, R.id.no_seachData_ll, "field 'no_seachData_ll'");
        target.serach_content_edt = (EditText) finder.findRequiredView(source, R.id.serach_content_tv, "field 'serach_content_edt'");
        // One lookup serves both the field and the click listener. The view variable is then
        // reused for each later clickable view.
        View view = finder.findRequiredView(source, R.id.deleteSerach_iv, "field 'deleteSerach_iv' and method 'onClick'");
        target.deleteSerach_iv = (ImageView) view;
        // The anonymous listener captures the final target, so clicks reach the same activity
        // instance that inject received.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                // The forwarded call sits between the enter and exit calls. Exit is reached only
                // when target.onClick returns normally.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.select_goods_rl, "field 'select_goods_rl' and method 'onClick'");
        target.select_goods_rl = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.select_goods_tv = (TextView) finder.findRequiredView(source, R.id.select_goods_tv, "field 'select_goods_tv'");
        // The underline views stay plain View with no cast, because the activity only changes
        // their visibility.
        target.select_goods_line = finder.findRequiredView(source, R.id.select_goods_line, "field 'select_goods_line'");
        view = finder.findRequiredView(source, R.id.select_store_rl, "field 'select_store_rl' and method 'onClick'");
        target.select_store_rl = (RelativeLayout) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.select_store_tv = (TextView) finder.findRequiredView(source, R.id.select_store_tv, "field 'select_store_tv'");
        target.select_store_line = finder.findRequiredView(source, R.id.select_store_line, "field 'select_store_line'");
        target.smartRefreshLayout = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");
        target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
        target.show_data_ll = (LinearLayout) finder.findRequiredView(source, R.id.show_data_ll, "field 'show_data_ll'");
        target.serach_history_ll = (LinearLayout) finder.findRequiredView(source, R.id.serach_history_ll, "field 'serach_history_ll'");
        target.search_labels = (LabelsView) finder.findRequiredView(source, R.id.search_labels, "field 'search_labels'");
        target.hot_search_labels = (LabelsView) finder.findRequiredView(source, R.id.hot_search_labels, "field 'hot_search_labels'");
        // back_tv and clean_history_iv get click listeners but no field. reset therefore has
        // nothing to clear for them.
        view = finder.findRequiredView(source, R.id.back_tv, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.clean_history_iv, "method 'onClick'");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Nulls the 15 fields that inject assigned. Listeners already attached to the views are left
     * in place.
     */
    public static void reset(SerachShoppingActivity target) {
        target.no_seachData_ll = null;
        target.serach_content_edt = null;
        target.deleteSerach_iv = null;
        target.select_goods_rl = null;
        target.select_goods_tv = null;
        target.select_goods_line = null;
        target.select_store_rl = null;
        target.select_store_tv = null;
        target.select_store_line = null;
        target.smartRefreshLayout = null;
        target.mRecyclerView = null;
        target.show_data_ll = null;
        target.serach_history_ll = null;
        target.search_labels = null;
        target.hot_search_labels = null;
    }
}
