/*
 * Binds the four views InquiryActivity needs from a source view tree to the activity's
 * package-visible fields, and reset clears those same fields to null.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zalrolin.oldpeopleshome.R;

public class InquiryActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, so a layout that lacks any of these ids fails here instead
   * of leaving a field null. The text argument names the field for that error.
   */
  public static void inject(ButterKnife.Finder finder, final InquiryActivity target, Object source) {
    target.title_tv =
        (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");

    target.title_back_iv =
        (ImageView) finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'");

    target.smartRefreshLayout =
        (SmartRefreshLayout) finder.findRequiredView(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'");

    target.recyclerView =
        (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
  }

  /**
   * reset clears exactly the four fields that inject sets, so the views are no longer held through
   * the activity.
   */
  public static void reset(InquiryActivity target) {
    target.title_tv = null;
    target.title_back_iv = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
  }
}
