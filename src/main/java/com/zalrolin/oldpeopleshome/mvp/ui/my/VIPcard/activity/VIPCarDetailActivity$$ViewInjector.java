/*
 * Binds the card-detail screen's views by resource id into the activity's package-private fields.
 * It also routes taps on the back icon and the commit button to the activity's onClick(View),
 * wrapping each call in click-event instrumentation enter and exit marks. reset clears the nine
 * view fields so the activity stops holding them.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class VIPCarDetailActivity$$ViewInjector {
    /**
     * findRequiredView throws instead of returning null when an id is absent, so this must run
     * after the layout is set on source. The quoted string names the field or method in that error
     * message.
     */
    public static void inject(ButterKnife.Finder finder, final VIPCarDetailActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv'");
        target.mWebView = (WebView) finder.findRequiredView(source, R.id.mWebView, "field 'mWebView'");
        target.have_date_tv = (TextView) finder.findRequiredView(source, R.id.have_date_tv, "field 'have_date_tv'");
        target.count_money_tv = (TextView) finder.findRequiredView(source, R.id.count_money_tv, "field 'count_money_tv'");
        target.useType_tv = (TextView) finder.findRequiredView(source, R.id.useType_tv, "field 'useType_tv'");
        target.useName_tv = (TextView) finder.findRequiredView(source, R.id.useName_tv, "field 'useName_tv'");
        target.useType2_tv = (TextView) finder.findRequiredView(source, R.id.useType2_tv, "field 'useType2_tv'");
        target.total_result_tv = (TextView) finder.findRequiredView(source, R.id.total_result_tv, "field 'total_result_tv'");
        finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                // Enter and exit bracket the delegated call so the instrumentation measures the
                // activity's handler. The commit button below repeats the same wrapping.
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'").setOnClickListener(new View.OnClickListener() {
            public void onClick(View p0) {
                NBSActionInstrumentation.onClickEventEnter(p0, this);
                target.onClick(p0);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Only the view fields are nulled; the click listeners attached in inject stay on their views.
     */
    public static void reset(VIPCarDetailActivity target) {
        target.title_tv = null;
        target.name_tv = null;
        target.mWebView = null;
        target.have_date_tv = null;
        target.count_money_tv = null;
        target.useType_tv = null;
        target.useName_tv = null;
        target.useType2_tv = null;
        target.total_result_tv = null;
    }
}
