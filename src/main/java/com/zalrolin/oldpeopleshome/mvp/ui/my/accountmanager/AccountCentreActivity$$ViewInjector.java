/*
 * Binds views from the activity's layout to AccountCentreActivity's fields and routes their
 * clicks. inject looks up each id in source, casts the view into the matching field, and attaches
 * a listener that forwards the tap to target.onClick(View) between instrumentation enter and exit
 * calls. Five ids are bound only for clicks and get no field. reset nulls just the ten fields that
 * inject assigned, so it pairs with an earlier inject on the same target.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class AccountCentreActivity$$ViewInjector {
  /**
   * target is final so each anonymous listener can capture it. Every lookup is required, so a
   * layout without one of these ids fails here rather than leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final AccountCentreActivity target, Object source) {
    View view;
    // The description string names the field and method only for the error raised when the id is
    // absent. noHave_holding_card_iv is both stored and clickable.
    view = finder.findRequiredView(source, R.id.noHave_holding_card_iv, "field 'noHave_holding_card_iv' and method 'onClick'");
    target.noHave_holding_card_iv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          // Enter and exit bracket the forwarded call so the instrumentation measures the whole
          // activity handler, and the activity's own onClick(View) makes these calls too.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.have_holding_card_rl, "field 'have_holding_card_rl' and method 'onClick'");
    target.have_holding_card_rl = (RelativeLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.Balance_tv, "field 'Balance_tv'");
    target.Balance_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.score_tv, "field 'score_tv'");
    target.score_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.is_lost_tv, "field 'is_lost_tv'");
    target.is_lost_tv = (TextView) view;
    view = finder.findRequiredView(source, R.id.no_seachData_ll, "field 'no_seachData_ll'");
    target.no_seachData_ll = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.mlistview, "field 'mlistview'");
    target.mlistview = (ListView) view;
    view = finder.findRequiredView(source, R.id.content_ll2, "field 'content_ll2'");
    target.content_ll2 = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.content_rl, "field 'content_rl'");
    target.content_rl = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.add_family_rl, "field 'add_family_rl'");
    target.add_family_rl = (RelativeLayout) view;
    // From here on the ids only need a click handler, so the view is not stored and reset has
    // nothing to clear for them.
    view = finder.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.right_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.my_integration_rl, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.add_family_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.add_circle_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears the stored view references so the activity no longer holds these views. Click listeners
   * set by inject stay on the views.
   */
  public static void reset(AccountCentreActivity target) {
    target.noHave_holding_card_iv = null;
    target.have_holding_card_rl = null;
    target.Balance_tv = null;
    target.score_tv = null;
    target.is_lost_tv = null;
    target.no_seachData_ll = null;
    target.mlistview = null;
    target.content_ll2 = null;
    target.content_rl = null;
    target.add_family_rl = null;
  }
}
