/*
 * Binds the HealthManagementActivity's tab group and its four radio buttons from the inflated
 * layout into the activity's package-private fields, and clears them again in reset. The activity
 * reaches inject through ButterKnife.inject(this), which it calls right after setContentView.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class HealthManagementActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.HealthManagementActivity target, Object source) {
        // Each lookup is required, so a layout without one of these ids fails at injection instead
        // of leaving a null field; the quoted string only names the field in that failure message.
        target.rg_main = (android.widget.RadioGroup) finder.findRequiredView(source, R.id.rg_main, "field 'rg_main'");
        target.rb_health_manager = (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_health_manager, "field 'rb_health_manager'");
        target.rb_health_chat = (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_health_chat, "field 'rb_health_chat'");
        target.rb_health_DNA = (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_health_DNA, "field 'rb_health_DNA'");
        target.rb_health_file = (android.widget.RadioButton) finder.findRequiredView(source, R.id.rb_health_file, "field 'rb_health_file'");
    }

    public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.HealthManagementActivity target) {
        // Nulling the references lets the views be released once the activity is done with them;
        // these are the same five fields that inject fills.
        target.rg_main = null;
        target.rb_health_manager = null;
        target.rb_health_chat = null;
        target.rb_health_DNA = null;
        target.rb_health_file = null;
    }
}
