/*
 * Binds CommitExchangeGoodsActivity's views and sends clicks on the two address rows, the back
 * button and the commit button to its onClick(View). Each lookup is required, so the layout must
 * contain every id listed here. reset clears the stored fields. back_ll and commit_tv get only
 * listeners and no field, so there is nothing of theirs to clear.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.zalrolin.oldpeopleshome.R;

public class CommitExchangeGoodsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CommitExchangeGoodsActivity target, Object source) {
    target.title_tv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'");
    View view;
    // Both address rows get the same forwarding listener; the activity's onClick handles the two
    // ids in one branch.
    view = finder.findRequiredView(source, R.id.is_have_defult_address_ll, "field 'is_have_defult_address_ll' and method 'onClick'");
    target.is_have_defult_address_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          // Each listener wraps the forwarded call in enter and exit hooks so the tracing agent
          // records the click.
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.add_address_ll, "field 'add_address_ll' and method 'onClick'");
    target.add_address_ll = (LinearLayout) view;
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    // name_tv and goods_name_tv point to the same view, so writing through either one changes the
    // single goods name label. The description string names both fields for the error message.
    target.name_tv = (TextView) finder.findRequiredView(source, R.id.name_tv, "field 'name_tv' and field 'goods_name_tv'");
    target.goods_name_tv = target.name_tv;
    target.headview_name_tv = (TextView) finder.findRequiredView(source, R.id.headview_name_tv, "field 'headview_name_tv'");
    // phone_tv and address_tv are read from the headview ids, so they show the chosen delivery
    // address, not goods details.
    target.phone_tv = (TextView) finder.findRequiredView(source, R.id.headview_phone_tv, "field 'phone_tv'");
    target.address_tv = (TextView) finder.findRequiredView(source, R.id.headview_address_tv, "field 'address_tv'");
    target.image_iv = (ImageView) finder.findRequiredView(source, R.id.image_iv, "field 'image_iv'");
    target.ginkgo_tv = (TextView) finder.findRequiredView(source, R.id.ginkgo_tv, "field 'ginkgo_tv'");
    target.num_tv = (TextView) finder.findRequiredView(source, R.id.num_tv, "field 'num_tv'");
    target.count_money_tv = (TextView) finder.findRequiredView(source, R.id.count_money_tv, "field 'count_money_tv'");
    view = finder.findRequiredView(source, R.id.back_ll, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
        @Override public void onClick(
          View p0
        ) {
          NBSActionInstrumentation.onClickEventEnter(p0, this);
          target.onClick(p0);
          NBSActionInstrumentation.onClickEventExit();
        }
      });
    view = finder.findRequiredView(source, R.id.commit_tv, "method 'onClick'");
    view.setOnClickListener(
      new View.OnClickListener() {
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
   * Nulls both references to the shared name view along with the other bound fields.
   */
  public static void reset(CommitExchangeGoodsActivity target) {
    target.title_tv = null;
    target.is_have_defult_address_ll = null;
    target.add_address_ll = null;
    target.name_tv = null;
    target.goods_name_tv = null;
    target.headview_name_tv = null;
    target.phone_tv = null;
    target.address_tv = null;
    target.image_iv = null;
    target.ginkgo_tv = null;
    target.num_tv = null;
    target.count_money_tv = null;
  }
}
