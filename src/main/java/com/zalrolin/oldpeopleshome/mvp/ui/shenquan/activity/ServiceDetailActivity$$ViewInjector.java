/*
 * Binds views of a ServiceDetailActivity to its fields and sends clicks on three views to that
 * activity's onClick. inject finds each view id in source through the finder, casts the view and
 * stores it in the matching package-private field. reset sets those same fields back to null.
 * Because every lookup uses findRequiredView, inject fails if the layout lacks one of these ids,
 * so it must run after the activity's layout is set.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.view.MyListView;
import com.youth.banner.Banner;

public class ServiceDetailActivity$$ViewInjector {
    /**
     * The text passed with each lookup names the field or method being bound, so a failed lookup
     * can say which binding it was for.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.ServiceDetailActivity target, Object source) {
        // The casts take the view type on trust, so each id in the layout must be of the type its
        // field declares, or the cast throws.
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.mBanner = (Banner) finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
        target.sever_name_tv = (TextView) finder.findRequiredView(source, R.id.sever_name_tv, "field 'sever_name_tv'");
        target.appraise_ratingbar = (RatingBar) finder.findRequiredView(source, R.id.appraise_ratingbar, "field 'appraise_ratingbar'");
        target.sever_money_tv = (TextView) finder.findRequiredView(source, R.id.sever_money_tv, "field 'sever_money_tv'");
        target.unit_tv = (TextView) finder.findRequiredView(source, R.id.unit_tv, "field 'unit_tv'");
        target.hospice_address_tv = (TextView) finder.findRequiredView(source, R.id.hospice_address_tv, "field 'hospice_address_tv'");
        target.sever_time_tv = (TextView) finder.findRequiredView(source, R.id.sever_time_tv, "field 'sever_time_tv'");
        target.comment_grade_tv = (TextView) finder.findRequiredView(source, R.id.comment_grade_tv, "field 'comment_grade_tv'");
        target.comment_lables_tv = (TextView) finder.findRequiredView(source, R.id.comment_lables_tv, "field 'comment_lables_tv'");
        target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
        target.count_imgs_tv = (TextView) finder.findRequiredView(source, R.id.count_imgs_tv, "field 'count_imgs_tv'");
        target.mlistview = (MyListView) finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
        // The back, address_iv and comment_count_tv views get separate listeners that all forward
        // to the single target.onClick, which tells them apart by view id. These three views are
        // only given listeners and have no field on the target.
        finder.findRequiredView(source, R.id.back, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        // The instrumentation enter and exit calls wrap the forwarded call, so the
                        // click is recorded around the activity's own handling.
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, R.id.address_iv, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, R.id.comment_count_tv, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(
                            View p0
                    ) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Clears exactly the fields inject assigned, in the same order; the click listeners set by
     * inject stay attached to their views.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.ServiceDetailActivity target) {
        target.title_tv = null;
        target.mBanner = null;
        target.sever_name_tv = null;
        target.appraise_ratingbar = null;
        target.sever_money_tv = null;
        target.unit_tv = null;
        target.hospice_address_tv = null;
        target.sever_time_tv = null;
        target.comment_grade_tv = null;
        target.comment_lables_tv = null;
        target.webView = null;
        target.count_imgs_tv = null;
        target.mlistview = null;
    }
}
