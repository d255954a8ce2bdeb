/*
 * Binds the four views of the create-family-circle screen into FoundActivity and clears them
 * again. No listeners are attached here; FoundActivity registers its own in setListener.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class FoundActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.FoundActivity target, Object source) {
        target.invitation_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.invitation_tv, "field 'invitation_tv'");
        target.title_back_iv = (android.widget.ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
        target.title_tv = (android.widget.TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
        target.family_name_edt = (android.widget.EditText) finder.findRequiredView(source, R.id.family_name_edt, "field 'family_name_edt'");
    }

    /**
     * Only the four fields are cleared. The listeners that FoundActivity set on its views are left
     * in place.
     */
    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.FoundActivity target) {
        target.invitation_tv = null;
        target.title_back_iv = null;
        target.title_tv = null;
        target.family_name_edt = null;
    }
}
