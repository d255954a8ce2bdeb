/*
 * Binds the views of the sign-in success screen onto the activity's package-private fields, and
 * unbinds them again. inject looks up each view by resource id through the ButterKnife Finder and
 * casts it to the field's type. It also sends the exchange button's clicks to the activity's
 * onClick(View). reset sets every field that inject assigned back to null, so it belongs after
 * inject, once the views are no longer used. Both methods cover the same set of fields, so a view
 * added to one must be added to the other.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class SignInSuccessActivity$$ViewInjector {
  /**
   * The Finder searches the source, such as the activity itself. findRequiredView fails with the
   * quoted description in its message when an id is absent from the inflated layout, so the layout
   * must be set before this runs.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.SignInSuccessActivity target, Object source) {
    // Each cast is unchecked at compile time. If a view in the layout has a class that does not
    // match the field type, it fails here with a ClassCastException.
    target.ginkgo_count_tv = (TextView) finder.findRequiredView(source, R.id.ginkgo_count_tv, "field 'ginkgo_count_tv'");
    target.civ_1 = (ImageView) finder.findRequiredView(source, R.id.civ_1, "field 'civ_1'");
    target.add_num_1 = (TextView) finder.findRequiredView(source, R.id.add_num_1, "field 'add_num_1'");
    target.civ_2 = (ImageView) finder.findRequiredView(source, R.id.civ_2, "field 'civ_2'");
    target.add_num_2 = (TextView) finder.findRequiredView(source, R.id.add_num_2, "field 'add_num_2'");
    target.civ_3 = (ImageView) finder.findRequiredView(source, R.id.civ_3, "field 'civ_3'");
    target.add_num_3 = (TextView) finder.findRequiredView(source, R.id.add_num_3, "field 'add_num_3'");
    target.civ_4 = (ImageView) finder.findRequiredView(source, R.id.civ_4, "field 'civ_4'");
    target.add_num_4 = (TextView) finder.findRequiredView(source, R.id.add_num_4, "field 'add_num_4'");
    target.civ_5 = (ImageView) finder.findRequiredView(source, R.id.civ_5, "field 'civ_5'");
    target.add_num_5 = (TextView) finder.findRequiredView(source, R.id.add_num_5, "field 'add_num_5'");
    target.civ_6 = (ImageView) finder.findRequiredView(source, R.id.civ_6, "field 'civ_6'");
    target.add_num_6 = (TextView) finder.findRequiredView(source, R.id.add_num_6, "field 'add_num_6'");
    target.civ_7 = (ImageView) finder.findRequiredView(source, R.id.civ_7, "field 'civ_7'");
    target.add_num_7 = (TextView) finder.findRequiredView(source, R.id.add_num_7, "field 'add_num_7'");
    target.week1 = (TextView) finder.findRequiredView(source, R.id.week1, "field 'week1'");
    target.week2 = (TextView) finder.findRequiredView(source, R.id.week2, "field 'week2'");
    target.week3 = (TextView) finder.findRequiredView(source, R.id.week3, "field 'week3'");
    target.week4 = (TextView) finder.findRequiredView(source, R.id.week4, "field 'week4'");
    target.week5 = (TextView) finder.findRequiredView(source, R.id.week5, "field 'week5'");
    target.week6 = (TextView) finder.findRequiredView(source, R.id.week6, "field 'week6'");
    target.week7 = (TextView) finder.findRequiredView(source, R.id.week7, "field 'week7'");
    target.gou_1 = (ImageView) finder.findRequiredView(source, R.id.gou_1, "field 'gou_1'");
    target.gou_2 = (ImageView) finder.findRequiredView(source, R.id.gou_2, "field 'gou_2'");
    target.gou_3 = (ImageView) finder.findRequiredView(source, R.id.gou_3, "field 'gou_3'");
    target.gou_4 = (ImageView) finder.findRequiredView(source, R.id.gou_4, "field 'gou_4'");
    target.gou_5 = (ImageView) finder.findRequiredView(source, R.id.gou_5, "field 'gou_5'");
    target.gou_6 = (ImageView) finder.findRequiredView(source, R.id.gou_6, "field 'gou_6'");
    target.gou_7 = (ImageView) finder.findRequiredView(source, R.id.gou_7, "field 'gou_7'");
    target.time_tv = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    // The exchange button needs both a field and a listener, so the looked-up view is kept in a
    // local variable to cast it once and attach the listener once.
    View view;
    view = finder.findRequiredView(source, R.id.exchange_tv, "field 'exchange_tv' and method 'onClick'");
    target.exchange_tv = (TextView) view;
    // The anonymous listener captures target, which is why the parameter is final. The activity
    // stays reachable for as long as the view holds this listener.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The enter and exit calls bracket the forwarded call, so the click handling is measured
          // between them. The activity's onClick(View) makes the same pair of calls inside this
          // bracket.
          NBSActionInstrumentation.onClickEventEnter(view, this);

          target.onClick(view);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.ll_root = (LinearLayout) finder.findRequiredView(source, R.id.ll_root, "field 'll_root'");
  }

  /**
   * Clears the same fields that inject set, ll_root included. The listener attached to the
   * exchange button stays on the view itself.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.SignInSuccessActivity target) {
    target.ginkgo_count_tv = null;
    target.civ_1 = null;
    target.add_num_1 = null;
    target.civ_2 = null;
    target.add_num_2 = null;
    target.civ_3 = null;
    target.add_num_3 = null;
    target.civ_4 = null;
    target.add_num_4 = null;
    target.civ_5 = null;
    target.add_num_5 = null;
    target.civ_6 = null;
    target.add_num_6 = null;
    target.civ_7 = null;
    target.add_num_7 = null;
    target.week1 = null;
    target.week2 = null;
    target.week3 = null;
    target.week4 = null;
    target.week5 = null;
    target.week6 = null;
    target.week7 = null;
    target.gou_1 = null;
    target.gou_2 = null;
    target.gou_3 = null;
    target.gou_4 = null;
    target.gou_5 = null;
    target.gou_6 = null;
    target.gou_7 = null;
    target.time_tv = null;
    target.exchange_tv = null;
    target.ll_root = null;
  }
}
