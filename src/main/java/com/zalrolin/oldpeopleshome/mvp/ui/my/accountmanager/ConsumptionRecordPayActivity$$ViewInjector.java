/*
 * Binds the pay screen's widgets and click handlers at runtime. inject looks up four widgets by
 * resource id and stores them in the activity's package-visible fields. It then attaches a
 * listener to four clickable views, and every listener forwards to the same target.onClick(View),
 * so the activity tells them apart by view id. Each forward sits between instrumentation enter and
 * exit calls. reset clears only the four widget fields and leaves the listeners on the views.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class ConsumptionRecordPayActivity$$ViewInjector {
  /**
   * findRequiredView fails with the given description when an id is missing from source, so every
   * id here must exist in the inflated layout. inject must therefore run after the content view is
   * set, as initViews does.
   */
  public static void inject(ButterKnife.Finder finder, final com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.ConsumptionRecordPayActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.tv_zhifu = (TextView) finder.findRequiredView(source, R.id.tv_zhifu, "field 'tv_zhifu'");
    target.img_wx = (ImageView) finder.findRequiredView(source, R.id.img_wx, "field 'img_wx'");
    target.img_zfb = (ImageView) finder.findRequiredView(source, R.id.img_zfb, "field 'img_zfb'");
    // One local is reused for each clickable lookup; after setOnClickListener only the view itself
    // holds its listener.
    View view;
    // This id must equal the first case in the activity's onClick, which finishes the
    // screen.
    view = finder.findRequiredView(source, R.id.title_back_iv, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Alipay row; the activity's onClick switches pay_type to 1 for this id.
    view = finder.findRequiredView(source, R.id.cl_zfb, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // WeChat row; the activity's onClick switches pay_type to 2 for this id.
    view = finder.findRequiredView(source, R.id.cl_wx, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // Pay button; the activity's onClick validates the record and then requests the handling-fee
    // payment data.
    view = finder.findRequiredView(source, R.id.pay_immediately, "method 'onClick'");
    view.setOnClickListener(
      new android.view.View.OnClickListener() {
        @Override
        public void onClick(
          android.view.View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Clears only the widget references set by inject; click listeners already attached are not
   * removed.
   */
  public static void reset(com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.ConsumptionRecordPayActivity target) {
    target.title_tv = null;
    target.tv_zhifu = null;
    target.img_wx = null;
    target.img_zfb = null;
  }
}
