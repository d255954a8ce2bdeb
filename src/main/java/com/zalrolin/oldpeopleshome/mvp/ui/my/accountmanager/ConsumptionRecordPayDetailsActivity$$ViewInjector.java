/*
 * Binds the payment-detail screen's layout views into the activity's fields and routes three
 * clickable views to the activity's onClick(View). Each listener wraps that call between NBS click
 * enter and exit hooks. The reset method drops the stored view references again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.ruffian.library.widget.RTextView;
import com.zalrolin.oldpeopleshome.R;

public class ConsumptionRecordPayDetailsActivity$$ViewInjector {
  /**
   * Every lookup is required, so a layout missing any of these ids makes injection fail with the
   * given description string, naming the field and, for clickable views, the handler method.
   */
  public static void inject(ButterKnife.Finder finder, final ConsumptionRecordPayDetailsActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    target.tv_pay_title = (TextView) finder.findRequiredView(source, R.id.tv_pay_title, "field 'tv_pay_title'");
    target.tv_pay_content = (TextView) finder.findRequiredView(source, R.id.tv_pay_content, "field 'tv_pay_content'");
    target.tv_transfer_party = (TextView) finder.findRequiredView(source, R.id.tv_transfer_party, "field 'tv_transfer_party'");
    target.tv_beneficiary = (TextView) finder.findRequiredView(source, R.id.tv_beneficiary, "field 'tv_beneficiary'");
    target.tv_amount = (TextView) finder.findRequiredView(source, R.id.tv_amount, "field 'tv_amount'");
    target.tv_handling_fee = (TextView) finder.findRequiredView(source, R.id.tv_handling_fee, "field 'tv_handling_fee'");
    target.tv_remark = (TextView) finder.findRequiredView(source, R.id.tv_remark, "field 'tv_remark'");
    target.tv_succeed_time = (TextView) finder.findRequiredView(source, R.id.tv_succeed_time, "field 'tv_succeed_time'");
    View view;
    // One lookup serves both the field and its listener, which forwards the tapped view so the
    // activity can switch on its id.
    view = finder.findRequiredView(source, R.id.pay_immediately, "field 'pay_immediately' and method 'onClick'");
    target.pay_immediately = (RTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.cancel_transfer, "field 'cancel_transfer' and method 'onClick'");
    target.cancel_transfer = (RTextView) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(View p0) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    target.img_pay = (ImageView) finder.findRequiredView(source, R.id.img_pay, "field 'img_pay'");
    target.cl_time = (ConstraintLayout) finder.findRequiredView(source, R.id.cl_time, "field 'cl_time'");
    // title_back is looked up only to attach a listener and is never stored in a field, so reset
    // has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.title_back, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        public void onClick(View p0) {
          // The enter and exit hooks bracket the activity's handler so the click is recorded
          // around the work it triggers.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
  }

  /**
   * Nulls every field that inject assigned, so the activity no longer holds the views; a field
   * read after this throws until inject runs again.
   */
  public static void reset(ConsumptionRecordPayDetailsActivity target) {
    target.title_tv = null;
    target.tv_pay_title = null;
    target.tv_pay_content = null;
    target.tv_transfer_party = null;
    target.tv_beneficiary = null;
    target.tv_amount = null;
    target.tv_handling_fee = null;
    target.tv_remark = null;
    target.tv_succeed_time = null;
    target.pay_immediately = null;
    target.cancel_transfer = null;
    target.img_pay = null;
    target.cl_time = null;
  }
}
