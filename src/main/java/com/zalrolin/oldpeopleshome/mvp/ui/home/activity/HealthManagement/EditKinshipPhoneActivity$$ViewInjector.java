/*
 * Binds the four views of EditKinshipPhoneActivity and routes four clicks to its onClick(View).
 * title_tv and check2 are only stored. name_tv and phone_tv are stored and also get a click
 * listener. finish_img and commit_tv only get a listener and are never kept as fields. Each
 * listener forwards the clicked view to target.onClick, bracketed by NBS click enter and exit
 * calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class EditKinshipPhoneActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EditKinshipPhoneActivity target, Object source) {
    // One local is reused for each view that also needs a listener. It is reassigned before each
    // setOnClickListener call.
    View view;
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.check2 = (CheckBox) finder.findRequiredView(source, R.id.check2, "field 'check2'");
    // The description names both the field and the method, so a missing id says which of them
    // failed.
    view = finder.findRequiredView(source, R.id.name_tv, "field 'name_tv' and method 'onClick'");
    target.name_tv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.phone_tv, "field 'phone_tv' and method 'onClick'");
    target.phone_tv = (TextView) view;
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    // finish_img and commit_tv are used only to attach listeners. That is why reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.finish_img, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
    view.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(
        View p0
      ) {
        NBSActionInstrumentation.onClickEventEnter(p0, this);
        target.onClick(p0);
        NBSActionInstrumentation.onClickEventExit();
      }
    });
  }

  /**
   * Only the four stored fields are cleared. The anonymous listeners stay on their views and still
   * hold target.
   */
  public static void reset(EditKinshipPhoneActivity target) {
    target.title_tv = null;
    target.check2 = null;
    target.name_tv = null;
    target.phone_tv = null;
  }
}
