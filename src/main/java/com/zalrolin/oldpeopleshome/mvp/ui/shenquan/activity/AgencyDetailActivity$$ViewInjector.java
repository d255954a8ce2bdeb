/*
 * Binds AgencyDetailActivity's six TextViews and its WebView into the activity's fields, and
 * forwards clicks on title_back_iv to target.onClick(View) inside an NBS enter/exit pair.
 * title_back_iv is bound for clicks only and is never stored. reset nulls the seven stored fields.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class AgencyDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.AgencyDetailActivity target, Object source) {
    // Each findRequiredView fails with its description if the id is missing from the layout, so
    // all seven ids must exist in activity_agency_detail_layout.
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.oldhome_hos_contact_tv = (TextView) finder.findRequiredView(source, R.id.oldhome_hos_contact_tv, "field 'oldhome_hos_contact_tv'");
    target.oldhome_hos_moblie_tv = (TextView) finder.findRequiredView(source, R.id.oldhome_hos_moblie_tv, "field 'oldhome_hos_moblie_tv'");
    target.room_amount_tv = (TextView) finder.findRequiredView(source, R.id.room_amount_tv, "field 'room_amount_tv'");
    target.oldhome_price_tv = (TextView) finder.findRequiredView(source, R.id.oldhome_price_tv, "field 'oldhome_price_tv'");
    target.address_tv = (TextView) finder.findRequiredView(source, R.id.address_tv, "field 'address_tv'");
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    View view;
    // The click view passed to onClick carries the id R.id.title_back_iv, which the activity's
    // switch must match for the tap to act.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Afterwards the activity's view fields are null; the listener on title_back_iv stays attached.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.AgencyDetailActivity target) {
    target.title_tv = null;
    target.oldhome_hos_contact_tv = null;
    target.oldhome_hos_moblie_tv = null;
    target.room_amount_tv = null;
    target.oldhome_price_tv = null;
    target.address_tv = null;
    target.webView = null;
  }
}
