/*
 * Binds the service detail screen's views to the activity's fields and sends their clicks to it.
 * inject looks up each view by resource id in source through the ButterKnife finder and casts it
 * into the matching field. For seven clickable views it also installs a listener that forwards to
 * target.onClick(View) between NBS click-enter and click-exit calls. reset nulls the thirteen
 * bound fields. The five views bound only for clicks have no field, so reset does not reach them.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;
import com.youth.banner.Banner;

public class PensionServiseDetailActivity$$ViewInjector {

  /**
   * findRequiredView throws when the id is missing from source, and the description string names
   * the field or method that failed. The layout must therefore already be set on source before
   * this runs. target is final so the anonymous listeners can capture it.
   */
  public static void inject(ButterKnife.Finder finder, final PensionServiseDetailActivity target, Object source) {
    target.mBanner = (Banner) finder.findRequiredView(source, R.id.banner, "field 'mBanner'");
    target.count_imgs_tv = (TextView) finder.findRequiredView(source, R.id.count_imgs_tv, "field 'count_imgs_tv'");
    target.webView = (WebView) finder.findRequiredView(source, R.id.webView, "field 'webView'");
    target.sever_name_tv = (TextView) finder.findRequiredView(source, R.id.sever_name_tv, "field 'sever_name_tv'");
    target.sever_money_tv = (TextView) finder.findRequiredView(source, R.id.sever_money_tv, "field 'sever_money_tv'");
    target.unit_tv = (TextView) finder.findRequiredView(source, R.id.unit_tv, "field 'unit_tv'");
    target.sever_address_tv = (TextView) finder.findRequiredView(source, R.id.sever_address_tv, "field 'sever_address_tv'");
    target.hospice_address_tv = (TextView) finder.findRequiredView(source, R.id.hospice_address_tv, "field 'hospice_address_tv'");
    target.sever_time_tv = (TextView) finder.findRequiredView(source, R.id.sever_time_tv, "field 'sever_time_tv'");
    target.comment_grade_tv = (TextView) finder.findRequiredView(source, R.id.comment_grade_tv, "field 'comment_grade_tv'");
    target.comment_lables_tv = (TextView) finder.findRequiredView(source, R.id.comment_lables_tv, "field 'comment_lables_tv'");
    // One local is reused for every click-bound lookup. For views that are also fields, it is
    // stored in the field before its listener is attached.
    View view;
    view = finder.findRequiredView(source, R.id.comment_count_tv, "field 'comment_count_tv' and method 'onClick'");
    target.comment_count_tv = (TextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The enter/exit pair brackets the forwarded call so the instrumentation records the
          // click around the activity's own handling.
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.collection_iv, "field 'collection_iv' and method 'onClick'");
    target.collection_iv = (ImageView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // From here on, the views (back, share, reservation, address, custom) are bound only for their
    // clicks, and the activity keeps no field for them.
    view = finder.findRequiredView(source, R.id.back_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.share_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.reservation_servise_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.address_iv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.custom_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          NBSActionInstrumentation.onClickEventEnter(v, this);
          target.onClick(v);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Only the field references are cleared. The listeners stay on the views and still hold target
   * through their captured reference.
   */
  public static void reset(PensionServiseDetailActivity target) {
    target.mBanner = null;
    target.count_imgs_tv = null;
    target.webView = null;
    target.sever_name_tv = null;
    target.sever_money_tv = null;
    target.unit_tv = null;
    target.sever_address_tv = null;
    target.hospice_address_tv = null;
    target.sever_time_tv = null;
    target.comment_grade_tv = null;
    target.comment_lables_tv = null;
    target.comment_count_tv = null;
    target.collection_iv = null;
  }
}
