/*
 * Binds six views of UpCaseActivity's layout to its package-private fields and clears them again.
 * inject looks up each id through the Finder, which fails when a required view is absent, and
 * casts it to the field's type; reset nulls the same six fields so the activity no longer holds
 * the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class UpCaseActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final UpCaseActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.add_title_edt, "field 'add_title_edt'");
    target.add_title_edt = (EditText) view;
    view = finder.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv'");
    target.confirm_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");
    target.title_back_iv = (ImageView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    // The image grid is found by the picture library's recyclerView id rather than an id from this
    // app's own R class, so the layout must use that id.
    view = finder.findRequiredView(source, com.luck.picture.lib.R.id.recyclerView, "field 'img_recyclerView'");
    target.img_recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.count_img_tv, "field 'count_img_tv'");
    target.count_img_tv = (TextView) view;
  }

  public static void reset(UpCaseActivity target) {
    target.add_title_edt = null;
    target.confirm_tv = null;
    target.title_back_iv = null;
    target.title_tv = null;
    target.img_recyclerView = null;
    target.count_img_tv = null;
  }
}
