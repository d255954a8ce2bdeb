/*
 * Binds the views of MoreClassTypeActivity and routes clicks to it through ButterKnife. inject
 * looks up five views by ID and stores them in the activity's package-private fields. It also
 * attaches click listeners to the filter text, back icon and customer-service icon, and each
 * listener forwards to target.onClick(View) between NBSActionInstrumentation enter and exit calls.
 * reset clears the five fields but leaves the listeners in place.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class MoreClassTypeActivity$$ViewInjector {
  /**
   * Each findRequiredView call throws if the ID is absent from source, and its last argument names
   * the field or method in that error. So the layout must contain all six IDs used here.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.MoreClassTypeActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    // One local view variable is reused for each lookup that also needs a listener. right_tv is
    // the only view that is both stored in a field and given a listener.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
    ((View) view).setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.title_ll = (RelativeLayout) finder.findRequiredView(source, R.id.title_ll, "field 'title_ll'");
    target.mRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'");
    target.no_seachData_ll = (LinearLayout) finder.findRequiredView(source, R.id.no_seachData_ll, "field 'no_seachData_ll'");
    // title_back_iv and Customer_service_iv are not kept in fields; they only get listeners, and
    // the activity tells them apart by view ID in onClick.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.Customer_service_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          NBSActionInstrumentation.onClickEventEnter(view, this);
          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only nulls the fields that inject assigned, so code that reads them after reset sees null.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.MoreClassTypeActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.title_ll = null;
    target.mRecyclerView = null;
    target.no_seachData_ll = null;
  }
}
