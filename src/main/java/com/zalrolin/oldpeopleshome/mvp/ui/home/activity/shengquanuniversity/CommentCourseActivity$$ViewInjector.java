/*
 * Binds the comment screen's views to CommentCourseActivity: inject looks up the title text view
 * and the comment input and stores them in the activity's fields, then attaches click listeners to
 * the back arrow and the submit button. reset clears the stored view fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class CommentCourseActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CommentCourseActivity target, Object source) {
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.content_edt = (EditText) finder.findRequiredView(source, R.id.content_edt, "field 'content_edt'");
        // Both clickable views route to the same target.onClick(View), which tells them apart by
        // view id; the tracing calls around it bracket each click.
        finder.findRequiredView(source, R.id.return_arrow, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
        finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'").setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View p0) {
                        NBSActionInstrumentation.onClickEventEnter(p0, this);
                        target.onClick(p0);
                        NBSActionInstrumentation.onClickEventExit();
                    }
                });
    }

    /**
     * Only the two view fields are cleared; the listeners set in inject stay on their views.
     */
    public static void reset(CommentCourseActivity target) {
        target.title_tv = null;
        target.content_edt = null;
    }
}
