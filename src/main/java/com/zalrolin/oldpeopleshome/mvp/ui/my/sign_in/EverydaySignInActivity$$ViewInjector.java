/*
 * Looks up the sign-in screen's views in a layout source, stores 34 of them in the activity's
 * fields and sends clicks on four views to the activity's onClick(View). inject has to run after
 * the layout is inflated, because every lookup requires its id to be present in source. reset
 * later clears the same 34 fields. Both methods are static and keep no state of their own, so the
 * activity instance is the only thing they change.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ruffian.library.widget.RTextView;
import com.zalrolin.oldpeopleshome.R;

public class EverydaySignInActivity$$ViewInjector {
  /**
   * Each lookup goes through finder with the same source, and the result is cast to the field's
   * declared type. If the layout uses a different widget class for an id, the cast throws a
   * ClassCastException before the remaining fields are set.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.EverydaySignInActivity target, Object source) {
    // One local is reused for every lookup, so each listener below attaches to whatever view the
    // line just before it found.
    View view;
    // The quoted description names the field, and for some ids also the method, that needed the
    // view; findRequiredView includes it in the error it raises when the id is missing.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.title_tv = (TextView) view;
    // right_tv is both stored in a field and given a click listener, which is why its description
    // mentions the field and the method.
    view = finder.findRequiredView(source, R.id.right_tv, "field 'right_tv' and method 'onClick'");
    target.right_tv = (TextView) view;
    // The anonymous listener captures the final target parameter, so a click reaches the same
    // activity instance that inject received.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          // The forwarded call sits between an enter and an exit instrumentation call. The
          // activity's onClick brackets its own body with the same pair, so each click passes
          // through two nested enter/exit pairs.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.ginkgo_count_tv, "field 'ginkgo_count_tv'");
    target.ginkgo_count_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.img_title, "field 'img_title'");
    target.img_title = (ImageView) view;
    view = finder.findRequiredView(source, R.id.civ_1, "field 'civ_1'");
    target.civ_1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.add_num_1, "field 'add_num_1'");
    target.add_num_1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.civ_2, "field 'civ_2'");
    target.civ_2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.add_num_2, "field 'add_num_2'");
    target.add_num_2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.civ_3, "field 'civ_3'");
    target.civ_3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.add_num_3, "field 'add_num_3'");
    target.add_num_3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.civ_4, "field 'civ_4'");
    target.civ_4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.add_num_4, "field 'add_num_4'");
    target.add_num_4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.civ_5, "field 'civ_5'");
    target.civ_5 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.add_num_5, "field 'add_num_5'");
    target.add_num_5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.civ_6, "field 'civ_6'");
    target.civ_6 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.add_num_6, "field 'add_num_6'");
    target.add_num_6 = (TextView) view;
    view = finder.findRequiredView(source, R.id.civ_7, "field 'civ_7'");
    target.civ_7 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.add_num_7, "field 'add_num_7'");
    target.add_num_7 = (TextView) view;
    view = finder.findRequiredView(source, R.id.week1, "field 'week1'");
    target.week1 = (TextView) view;
    view = finder.findRequiredView(source, R.id.week2, "field 'week2'");
    target.week2 = (TextView) view;
    view = finder.findRequiredView(source, R.id.week3, "field 'week3'");
    target.week3 = (TextView) view;
    view = finder.findRequiredView(source, R.id.week4, "field 'week4'");
    target.week4 = (TextView) view;
    view = finder.findRequiredView(source, R.id.week5, "field 'week5'");
    target.week5 = (TextView) view;
    view = finder.findRequiredView(source, R.id.week6, "field 'week6'");
    target.week6 = (TextView) view;
    view = finder.findRequiredView(source, R.id.week7, "field 'week7'");
    target.week7 = (TextView) view;
    view = finder.findRequiredView(source, R.id.gou_1, "field 'gou_1'");
    target.gou_1 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gou_2, "field 'gou_2'");
    target.gou_2 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gou_3, "field 'gou_3'");
    target.gou_3 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gou_4, "field 'gou_4'");
    target.gou_4 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gou_5, "field 'gou_5'");
    target.gou_5 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gou_6, "field 'gou_6'");
    target.gou_6 = (ImageView) view;
    view = finder.findRequiredView(source, R.id.gou_7, "field 'gou_7'");
    target.gou_7 = (ImageView) view;
    // exchange_tv is cast to RTextView rather than TextView, because the activity changes its
    // background through the helper that RTextView provides.
    view = finder.findRequiredView(source, R.id.exchange_tv, "field 'exchange_tv' and method 'onClick'");
    target.exchange_tv = (RTextView) view;
    // This listener is identical to the right_tv one; the activity tells the clicks apart by view
    // id.
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time_tv'");
    target.time_tv = (TextView) view;
    // left_one_ll is looked up only to attach a listener: no field holds it, so reset does not
    // touch it.
    view = finder.findRequiredView(source, R.id.left_one_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // GinkgoLeaf_ll is also listener-only, so it too is absent from the field list and from reset.
    view = finder.findRequiredView(source, R.id.GinkgoLeaf_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Sets every field that inject assigned back to null, in the same order. It does not remove the
   * click listeners, which stay attached to the views.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.EverydaySignInActivity target) {
    target.title_tv = null;
    target.right_tv = null;
    target.ginkgo_count_tv = null;
    target.img_title = null;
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
    target.exchange_tv = null;
    target.time_tv = null;
  }
}
