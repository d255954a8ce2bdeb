/*
 * Binds the payment-success screen's nine views onto the activity's fields. inject looks each one
 * up by its resource id through the given finder and casts it to TextView or ImageView; reset
 * nulls the same nine fields again. inject must run after the activity's layout is set, because
 * every lookup is a required one.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.zalrolin.oldpeopleshome.R;

public class UniversityPaymentOKActivity$$ViewInjector
{
  /**
   * Each lookup is required, so a layout that lacks any of these ids makes inject fail with the
   * quoted field name in the error instead of leaving a null field.
   */
  public static void inject(ButterKnife.Finder finder, final UniversityPaymentOKActivity target, Object source)
  {
    target.look_number_tv = ((TextView)finder.findRequiredView(source, R.id.look_number_tv, "field 'look_number_tv'"));
    target.go_tv = ((TextView)finder.findRequiredView(source, R.id.go_tv, "field 'go_tv'"));
    target.pay_type_tv = ((TextView)finder.findRequiredView(source, R.id.pay_type_tv, "field 'pay_type_tv'"));
    target.actual_money_tv = ((TextView)finder.findRequiredView(source, R.id.actual_money_tv, "field 'actual_money_tv'"));
    target.order_price_tv = ((TextView)finder.findRequiredView(source, R.id.order_price_tv, "field 'order_price_tv'"));
    target.hos_name_tv = ((TextView)finder.findRequiredView(source, R.id.hos_name_tv, "field 'hos_name_tv'"));
    // This view is looked up by its R constant, so it follows a change to the generated
    // resource ids.
    target.title_back_iv = ((ImageView)finder.findRequiredView(source, R.id.title_back_iv, "field 'title_back_iv'"));
    target.title_tv = ((TextView)finder.findRequiredView(source, R.id.title_tv, "field 'title_tv'"));
    target.discount_money_tv = ((TextView)finder.findRequiredView(source, R.id.discount_money_tv, "field 'discount_money_tv'"));
  }

  /**
   * Drops the references that inject set. inject attaches no listeners, so there is nothing else
   * to undo.
   */
  public static void reset(UniversityPaymentOKActivity target)
  {
    target.look_number_tv = null;
    target.go_tv = null;
    target.pay_type_tv = null;
    target.actual_money_tv = null;
    target.order_price_tv = null;
    target.hos_name_tv = null;
    target.title_back_iv = null;
    target.title_tv = null;
    target.discount_money_tv = null;
  }
}
