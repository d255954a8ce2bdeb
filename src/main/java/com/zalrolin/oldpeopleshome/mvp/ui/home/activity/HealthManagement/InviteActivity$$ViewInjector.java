/*
 * Binds InviteActivity's three widgets by id through ButterKnife, and reset nulls them again.
 * findRequiredView fails on a missing id, so the layout must contain finish_img, ok_tv and
 * numberEd. The activity attaches its own click listeners; none are attached here.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class InviteActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final InviteActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.finish_img, "field 'finish_img'");
    target.finish_img = (ImageView) view;
    view = finder.findRequiredView(source, R.id.ok_tv, "field 'ok_tv'");
    target.ok_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.numberEd, "field 'numberEd'");
    target.numberEd = (EditText) view;
  }

  public static void reset(InviteActivity target) {
    target.finish_img = null;
    target.ok_tv = null;
    target.numberEd = null;
  }
}
