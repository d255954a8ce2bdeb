/*
 * Binds the member-details screen's views. inject looks up each view by its resource id in source,
 * casts it and stores it in the matching field of the target activity. It then attaches click
 * listeners to the back and rules views, and both listeners forward to the activity's
 * onClick(View). reset clears those same fields, so it pairs with inject over the life of the
 * view.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ruffian.library.widget.RImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class MemberDetailsActivity$$ViewInjector {
    /**
     * findRequiredView fails with an exception naming the field or method in its last argument
     * when the id is absent from source, so the layout must contain every id listed here; a cast
     * fails in the same way if the view has a different type.
     */
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.MemberDetailsActivity target, Object source) {
        target.rv_record = (RecyclerView) finder.findRequiredView(source, R.id.rv_record, "field 'rv_record'");
        target.smartrefresh = (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartrefresh, "field 'smartrefresh'");
        target.img_background = (RImageView) finder.findRequiredView(source, R.id.img_background, "field 'img_background'");
        target.number = (TextView) finder.findRequiredView(source, R.id.number, "field 'number'");
        target.member_name = (TextView) finder.findRequiredView(source, R.id.member_name, "field 'member_name'");
        target.tv_price = (TextView) finder.findRequiredView(source, R.id.tv_price, "field 'tv_price'");
        target.recharged = (TextView) finder.findRequiredView(source, R.id.recharged, "field 'recharged'");
        target.used = (TextView) finder.findRequiredView(source, R.id.used, "field 'used'");
        target.no_seachData_tv = (TextView) finder.findRequiredView(source, R.id.no_seachData_tv, "field 'no_seachData_tv'");
        // Both listeners follow one pattern: the instrumentation enter and exit calls bracket the
        // forward to target.onClick, so each click is recorded around the activity's own handling,
        // and the view passed in lets the activity switch on its id.
        finder.findRequiredView(source, R.id.img_back1, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, R.id.tv_guize, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override public void onClick(View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Only the nine view fields are cleared; the two click listeners stay attached to their views.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.MemberDetailsActivity target) {
        target.rv_record = null;
        target.smartrefresh = null;
        target.img_background = null;
        target.number = null;
        target.member_name = null;
        target.tv_price = null;
        target.recharged = null;
        target.used = null;
        target.no_seachData_tv = null;
    }
}
