/*
 * Binds the course details activity's views by resource id and wires clicks. inject() looks up
 * each required view under source, stores most of them in the activity's fields, and gives the
 * collect, share and back buttons listeners that all forward to the single target.onClick(View),
 * wrapped in NBS click enter and exit calls. It must run after the layout is set, as the
 * activity's initViews does. reset() clears the stored fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayerStandard;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class NurseCouseDetailsActivity2$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final NurseCouseDetailsActivity2 target, Object source) {
        // findRequiredView fails at once if the id is not in the layout, and the quoted text names
        // the field or method in its error, so a renamed id shows up here rather than as a later
        // null.
        target.videoplayer = (JZVideoPlayerStandard) finder.findRequiredView(source, R.id.videoplayer, "field 'videoplayer'");
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        // The local view is reused for the collect and share buttons because each is both stored
        // in a field and given a click listener.
        View view = finder.findRequiredView(source, R.id.collect_tv, "field 'collect_tv' and method 'onClick'");
        target.collect_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view = finder.findRequiredView(source, R.id.share_tv, "field 'share_tv' and method 'onClick'");
        target.share_tv = (TextView) view;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                target.onClick(view);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        target.radio_group = (RadioGroup) finder.findRequiredView(source, R.id.radio_group, "field 'radio_group'");
        target.catalog_view = finder.findRequiredView(source, R.id.catalog_view, "field 'catalog_view'");
        target.introduce_view = finder.findRequiredView(source, R.id.introduce_view, "field 'introduce_view'");
        target.evaluate_view = finder.findRequiredView(source, R.id.evaluate_view, "field 'evaluate_view'");
        // The back button is only given a listener and is not stored, so reset has no field to
        // clear for it.
        finder.findRequiredView(source, R.id.baseinfo_back, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSActionInstrumentation.onClickEventEnter(view, this);
                        target.onClick(view);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Only the stored field references are nulled; any listeners already set on the views stay
     * attached.
     */
    public static void reset(NurseCouseDetailsActivity2 target) {
        target.videoplayer = null;
        target.title_tv = null;
        target.collect_tv = null;
        target.share_tv = null;
        target.radio_group = null;
        target.catalog_view = null;
        target.introduce_view = null;
        target.evaluate_view = null;
    }
}
