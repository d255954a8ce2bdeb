/*
 * Binds the download screen's title text and share icon to fields of the target activity. It sends
 * clicks on the share icon and the close icon to the activity's onClick(View), with each call
 * wrapped in NBS click enter/exit hooks. reset clears only the two bound fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class APPDownloadActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final APPDownloadActivity target, Object source) {
    View view;
    // ButterKnife's findRequiredView raises an error naming the quoted field when the id is
    // missing, so the inflated layout must contain every id looked up here.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    view = finder.findRequiredView(source, R.id.right_iv, "field 'right_iv' and method 'onClick'");
    target.right_iv = (ImageView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // The close icon only gets a listener and has no field, so reset has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.finish_iv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View p0) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Only the field references are nulled; listeners attached in inject stay on their views.
   */
  public static void reset(APPDownloadActivity target) {
    target.title_tv = null;
    target.right_iv = null;
  }
}
