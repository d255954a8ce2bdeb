/*
 * Binds an AboutWeActivity's views from a source. inject looks up three required TextViews by
 * resource id and stores them in the activity's fields. It also routes back-arrow clicks to the
 * activity's onClick, bracketed by click instrumentation. reset clears those three fields again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class AboutWeActivity$$ViewInjector
{
    /**
     * The third argument of each lookup names the field or method that the view is bound for.
     */
    public static void inject(final ButterKnife.Finder finder, final AboutWeActivity target, Object source)
    {
        target.title_tv = ((TextView) finder.findRequiredView(source, R.id.title_tv, "field \'title_tv\'"));
        target.banben_tv = ((TextView) finder.findRequiredView(source, R.id.banben_tv, "field \'banben_tv\'"));
        target.tv_yingsi = ((TextView) finder.findRequiredView(source, R.id.tv_yingsi, "field \'tv_yingsi\'"));
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "method \'onClick\'");
        view.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(
                            View p0)
                    {
                      NBSActionInstrumentation.onClickEventEnter(p0,this);target.onClick(p0);NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Only the three fields are nulled; the click listener set on iv_back stays in place.
     */
    public static void reset(AboutWeActivity target)
    {
        target.title_tv = null;
        target.banben_tv = null;
        target.tv_yingsi = null;
    }
}
