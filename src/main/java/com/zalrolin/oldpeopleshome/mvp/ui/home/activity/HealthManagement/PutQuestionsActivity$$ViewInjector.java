/*
 * Binds and unbinds the eight view fields of PutQuestionsActivity. inject looks up each view by
 * resource id in the given source through the ButterKnife finder and casts it to the field's type,
 * and reset sets the same fields back to null. inject needs the layout already set so the ids can
 * be found.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

// Injector for com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.PutQuestionsActivity
public class PutQuestionsActivity$$ViewInjector {
    /**
     * findRequiredView fails when an id is not found and names the field from the third argument
     * in its message. The casts assume each id is declared in the layout with a matching widget
     * type.
     */
    public static void inject(ButterKnife.Finder finder, final PutQuestionsActivity target, Object source) {
        target.title_back_iv = (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
        target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.right_tv = (TextView) finder.findRequiredView(source, R.id.right_tv, "field 'right_tv'");
        target.img_recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.img_recyclerView, "field 'img_recyclerView'");
        target.sexuality_tv = (TextView) finder.findRequiredView(source, R.id.sexuality_tv, "field 'sexuality_tv'");
        target.warning_tv = (TextView) finder.findRequiredView(source, R.id.warning_tv, "field 'warning_tv'");
        target.age_edt = (EditText) finder.findRequiredView(source, R.id.age_edt, "field 'age_edt'");
        target.context_edt = (EditText) finder.findRequiredView(source, R.id.context_edt, "field 'context_edt'");
    }

    /**
     * Clears each field that inject assigns, so the activity no longer holds its views.
     */
    public static void reset(PutQuestionsActivity target) {
        target.title_back_iv = null;
        target.title_tv = null;
        target.right_tv = null;
        target.img_recyclerView = null;
        target.sexuality_tv = null;
        target.warning_tv = null;
        target.age_edt = null;
        target.context_edt = null;
    }
}
