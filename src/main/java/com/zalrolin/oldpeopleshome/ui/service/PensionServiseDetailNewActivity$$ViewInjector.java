/*
 * Binds the detail screen's views to fields of a PensionServiseDetailNewActivity and sends its
 * clicks to that activity's onClick(View). inject looks up each id in source through the
 * ButterKnife Finder, casts the view to the field's type and stores it. It fills eleven fields and
 * attaches click listeners to twelve ids. Two ids, collection_iv and nuring_phone, get both a
 * field and a listener. reset clears the same eleven fields. inject must run after the layout
 * holding these ids is in place, which is why the activity calls ButterKnife.inject right after
 * setContentView.
 */
package com.zalrolin.oldpeopleshome.ui.service;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ruffian.library.widget.RImageView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView;
import com.youth.banner.Banner;

public class PensionServiseDetailNewActivity$$ViewInjector {
    /**
     * The third argument names the field or method that needs the view, so a missing id fails with
     * a message naming what was being bound. Each required lookup runs in order, so the first
     * absent id stops the binding and later fields stay unset.
     */
    public static void inject(ButterKnife.Finder finder, final PensionServiseDetailNewActivity target, Object source) {
        target.mBanner = (Banner) finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
        target.count_imgs_tv = (ShapeView) finder.findRequiredView(source, R.id.count_imgs_tv, "field 'count_imgs_tv'");
        target.enhanceTabLayout = (EnhanceTabLayout) finder.findRequiredView(source, R.id.enhanceTabLayout, "field 'enhanceTabLayout'");
        target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
        // One local is reused for every id that needs a listener, so the view can be both stored
        // in a field and given a click handler without a second lookup.
        View view;
        // collection_iv is both read as a field (its icon changes with the collect state) and used
        // as a click target, so the description names both.
        view = finder.findRequiredView(source, R.id.collection_iv, "field 'collection_iv' and method 'onClick'");
        target.collection_iv = (TextView) view;
        // Every listener in this method has this same shape: it brackets target.onClick between
        // NBSActionInstrumentation enter and exit calls, so the instrumentation records the click
        // around the activity's own handling. The activity then tells ids apart with a switch on
        // getId.
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        // The enter call receives the clicked view and the listener, and the exit
                        // call closes that entry after onClick returns.
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        target.cl_address = (ConstraintLayout) finder.findRequiredView(source, R.id.cl_address, "field 'cl_address'");
        target.nuring_img = (RImageView) finder.findRequiredView(source, R.id.nuring_img, "field 'nuring_img'");
        target.nuring_name = (TextView) finder.findRequiredView(source, R.id.nuring_name, "field 'nuring_name'");
        target.nuring_address = (TextView) finder.findRequiredView(source, R.id.nuring_address, "field 'nuring_address'");
        // The phone text view gets a field for showing the hospice number and a listener that
        // opens the same call dialog as the other phone buttons.
        view = finder.findRequiredView(source, R.id.nuring_phone, "field 'nuring_phone' and method 'onClick'");
        target.nuring_phone = (TextView) view;
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        target.rv_label = (RecyclerView) finder.findRequiredView(source, R.id.rv_label, "field 'rv_label'");
        // From here on, ids are bound only for clicks, with no field, so the activity keeps no
        // reference to these views.
        view = finder.findRequiredView(source, R.id.back, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        // share_iv, like the ids after it, reaches the single onClick(View) in the activity, which
        // handles permissions and dialogs itself.
        view = finder.findRequiredView(source, R.id.share_iv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        // telphone_sv and org_tel_iv lead to the same case in the activity's switch as
        // nuring_phone.
        view = finder.findRequiredView(source, R.id.telphone_sv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.org_tel_iv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        // The booking buttons org_reserve_check_in_iv and yuyue both go through onClick, where
        // pension_type picks the screen or request that follows.
        view = finder.findRequiredView(source, R.id.org_reserve_check_in_iv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.banner_iv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.video_sv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.pic_sv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.vr_sv, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        view = finder.findRequiredView(source, R.id.yuyue, "method 'onClick'");
        view.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * reset nulls only the eleven fields set by inject. The click listeners stay attached to their
     * views, and they still hold the final target reference captured in inject.
     */
    public static void reset(PensionServiseDetailNewActivity target) {
        target.mBanner = null;
        target.count_imgs_tv = null;
        target.enhanceTabLayout = null;
        target.recyclerView = null;
        target.collection_iv = null;
        target.cl_address = null;
        target.nuring_img = null;
        target.nuring_name = null;
        target.nuring_address = null;
        target.nuring_phone = null;
        target.rv_label = null;
    }
}
