/*
 * Shows the result screen after a payment and routes the user onward. initViews inflates the
 * layout, binds the views, then reads Intent extras to pick one of three layouts: a service order,
 * a shopping order, or a room order. A room order is filled either from an OrderInfoDetail object
 * or from separate room, day, person and money extras. The payType extra then chooses the payment
 * label. setListener wires three views to onClick, which opens the matching order detail or home
 * screen and finishes this one, using the order_sn and isServiseOrder values saved by initViews.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.main.MainTowActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.ServiseOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.ShoppingOrderActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.ordermanager.activity.OrderManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeOrderDetialActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OrderInfoDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;

public class PayOrderSuccessActivity extends BaseActivity {
  public NBSTraceUnit _nbs_trace;
  TextView title_tv;
  ImageView back_iv;
  TextView room_type_tv;
  TextView room_person_tv;
  RelativeLayout see_order_info_rl;
  TextView pay_type_tv;
  TextView room_day_tv;
  TextView pay_room_money_tv;
  TextView order_price_tv;
  TextView hos_name_tv;
  RelativeLayout old_home_ll;
  RelativeLayout servise_ll;
  TextView servise_name_tv;
  TextView servise_times_tv;
  TextView pay_servise_money_tv;
  TextView actual_money_tv;
  LinearLayout is_oldHome_ll;
  TextView is_show_notice_tv;
  TextView VIP_card_money_tv;
  TextView back_home_tv;
  RelativeLayout card_rl;
  TextView isHaveServiseOrder_tv;
  /**
   * Set only on the room-order path without OrderInfoDetail, where it supplies the home name.
   */
  private OldHomeRoomDetail mOldHomeRoomDetail;
  boolean isServiseOrder;//是否为劳务单
  RoomItem selectRoom;
  /**
   * Service and insurance money are added to the room cost in the computed total. A missing extra
   * defaults to -1, so room 603.0 plus services 50.0 with no insurance extra gives 652.0.
   */
  private double count_select_servise_money;
  private float counInsurance_money;
  private String serviseName;
  /**
   * Filled from extras only on the room-order path, defaulting to 0; personCount × daysOffset ×
   * room price gives the room cost.
   */
  int daysOffset;
  int payType;
  int personCount;
  /**
   * Order number from the "order_sn" extra, passed on by onClick to the detail screens. For
   * shopping orders it may hold several numbers joined by commas.
   */
  String order_sn;

  /**
   * Tracing starts before super.onCreate so the base creation work falls inside the traced span,
   * with the end mark after it.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    NBSTraceEngine.startTracing(getClass().getName());
    super.onCreate(savedInstanceState);
    NBSAppInstrumentation.activityCreateEndIns();
  }

  @Override
  public void setPresenter(Object presenter) {

  }

  /**
   * The layout must be set before ButterKnife.inject, because the injector looks views up in the
   * inflated content. Every later line assumes the bound fields are non-null.
   */
  @Override protected void initViews() {
    setContentView(R.layout.activity_pay_order_success);
    ButterKnife.inject(this);
    order_sn = getIntent().getStringExtra("order_sn");
    isServiseOrder = getIntent().getBooleanExtra("isServiseOrder", false);
    // Service order: hides the room block and shows the service name, purchase count and amounts.
    // A missing count or amount extra shows as -1, from the defaults.
    if (isServiseOrder) {
      title_tv.setText("支付提示");
      serviseName = getIntent().getStringExtra("serviseName");
      int countTimes = getIntent().getIntExtra("countTimes", -1);//购买次数

      double countMoney = getIntent().getDoubleExtra("countMoney", -1);//订单金额
      double actual_money = getIntent().getDoubleExtra("finish_actual_money", -1);//实际下单金额
      old_home_ll.setVisibility(View.GONE);
      servise_ll.setVisibility(View.VISIBLE);
      servise_name_tv.setText(serviseName);
      servise_times_tv.setText("x" + countTimes);
      // countMoney is joined as a plain string here, e.g. 12.5 shows "¥12.5", while the order and
      // actual price fields go through doubleToString.
      pay_servise_money_tv.setText("¥" + countMoney);
      order_price_tv.setText("¥" + doubleToString(countMoney));
      actual_money_tv.setText("¥" + doubleToString(actual_money));
      hos_name_tv.setVisibility(View.GONE);
      card_rl.setVisibility(View.GONE);
    } else {
      // Shopping order: hides the room-specific parts. Only merchant orders also hide the
      // order-detail link, so onClick never gets that click for them.
      boolean isShopping = getIntent().getBooleanExtra("isShoppingOrder", false);
      if (isShopping) {
        is_oldHome_ll.setVisibility(View.GONE);
        is_show_notice_tv.setVisibility(View.GONE);
        title_tv.setText("支付成功");
        boolean isMerchantOrder = getIntent().getBooleanExtra("isMerchantOrder", false);
        if (isMerchantOrder) {
          see_order_info_rl.setVisibility(View.GONE);
        }
        isHaveServiseOrder_tv.setVisibility(View.GONE);
      } else {
        old_home_ll.setVisibility(View.VISIBLE);
        servise_ll.setVisibility(View.GONE);
        hos_name_tv.setVisibility(View.VISIBLE);
        isHaveServiseOrder_tv.setVisibility(View.GONE);
        title_tv.setText("支付成功");
        boolean isOrderInfoDetail = getIntent().getBooleanExtra("isOrderInfoDetail", false);
        // Room order filled from a serialized OrderInfoDetail. The extra is required here, since
        // every following line reads from it.
        if (isOrderInfoDetail) {
          OrderInfoDetail mYoYiNewOrderDetail =
              (OrderInfoDetail) getIntent().getSerializableExtra("OrderInfoDetail");
          room_person_tv.setText("x" + mYoYiNewOrderDetail.getPeople_number() + "人");
          room_day_tv.setText("x" + mYoYiNewOrderDetail.getDays() + "天");
          room_type_tv.setText(mYoYiNewOrderDetail.getRoom_type());
          pay_room_money_tv.setText("¥" + mYoYiNewOrderDetail.getRoom_total_price());
          order_price_tv.setText("¥" + mYoYiNewOrderDetail.getTotal_money());
          hos_name_tv.setText(mYoYiNewOrderDetail.getHospice_name());
          double money = getIntent().getDoubleExtra("finish_actual_money", -1);
          actual_money_tv.setText("¥" + money);
          // The VIP card amount is shown as a deduction with a "-¥" prefix; an absent extra shows
          // "-¥-1.0".
          double VIP_card_money = getIntent().getDoubleExtra("VIP_card_money", -1);
          VIP_card_money_tv.setText("-¥" + VIP_card_money);
        } else {
          ///是否包含劳务订单
          boolean isHaveServiseOrder = getIntent().getBooleanExtra("isHaveServiseOrder", false);
          if (isHaveServiseOrder) {
            isHaveServiseOrder_tv.setVisibility(View.VISIBLE);
          } else {
            isHaveServiseOrder_tv.setVisibility(View.GONE);
          }
          // Room order built from separate extras: the float and double amounts default to -1 and
          // the counts to 0, so without person or day extras the room cost is 0.
          counInsurance_money = getIntent().getFloatExtra("counInsurance_money", -1);
          mOldHomeRoomDetail =
              (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");
          count_select_servise_money =
              getIntent().getDoubleExtra("count_select_servise_money", -1);
          daysOffset = getIntent().getIntExtra("daysOffset", 0);
          payType = getIntent().getIntExtra("payType", 0);
          personCount = getIntent().getIntExtra("personCount", 0);
          selectRoom = (RoomItem) getIntent().getSerializableExtra("selectRoom");
          room_person_tv.setText("x" + personCount + "人");
          room_day_tv.setText("x" + daysOffset + "天");
          // selectRoom and mOldHomeRoomDetail must be present, and getRoom_price must return text
          // that Double.parseDouble accepts.
          room_type_tv.setText(selectRoom.getType_name());
          // Room cost is persons × (days × price), passed to Utils.round with 2. For example, 2
          // persons, 3 days and price "100.5" give 2 × 301.5 = 603.0.
          pay_room_money_tv.setText("¥"
              + Utils.round(
              personCount * (daysOffset * Double.parseDouble(selectRoom.getRoom_price())), 2));
          order_price_tv.setText(("¥" + Utils.round(
              personCount * (daysOffset * Double.parseDouble(selectRoom.getRoom_price()))
                  + count_select_servise_money + counInsurance_money, 2)));
          // Both texts set from this sum are replaced just below: order_price_tv by the "money"
          // extra and actual_money_tv by finish_actual_money. Those extras therefore decide what
          // is finally shown.
          actual_money_tv.setText(("¥" + Utils.round(
              personCount * (daysOffset * Double.parseDouble(selectRoom.getRoom_price()))
                  + count_select_servise_money + counInsurance_money, 2)));

          // In this path "money" must be a numeric String extra, as PayOrderActivity puts it.
          order_price_tv.setText("¥" + doubleToString(Double.parseDouble(
              getIntent().getStringExtra("money"))));
          double actual_money = getIntent().getDoubleExtra("finish_actual_money", -1);
          actual_money_tv.setText("¥" + doubleToString(actual_money));
          hos_name_tv.setText(mOldHomeRoomDetail.getHos_name());
          double VIP_card_money = getIntent().getDoubleExtra("VIP_card_money", -1);
          VIP_card_money_tv.setText("-¥" + VIP_card_money);
        }
      }
    }
    // payType is read again here with default -1 so that every path sets the label. 1 is the
    // all-in-one card, 2 Alipay, 3 WeChat, 4 UnionPay and 5 points; any other value leaves the
    // layout's text.
    int payTyle = getIntent().getIntExtra("payType", -1);
    switch (payTyle) {
      case 1:
        pay_type_tv.setText("一卡通");
        break;
      case 2:
        pay_type_tv.setText("支付宝");
        break;
      case 4:
        pay_type_tv.setText("银联");
        break;
      case 3:
        pay_type_tv.setText("微信");
        break;
      case 5:
        pay_type_tv.setText("积分");
        break;
      default:
        break;
    }
  }

  /**
   * Registers this activity as click listener for the three views whose ids onClick handles.
   */
  @Override protected void setListener() {
    back_iv.setOnClickListener(this);
    see_order_info_rl.setOnClickListener(this);
    back_home_tv.setOnClickListener(this);
  }

  /**
   * Handles the three ids registered in setListener; each case ends by finishing this screen.
   */
  @Override protected void onClick(int id) {
    switch (id) {
      case R.id.back_iv:
        finish();
        break;
      case R.id.see_order_info_rl:
        // The target depends on the order kind recorded in initViews. Service orders open
        // ServiseOrderDetailActivity with order_sn; otherwise isShoppingOrder is read again from
        // the Intent.
        if (isServiseOrder) {
          Intent mI = new Intent(this, ServiseOrderDetailActivity.class);
          mI.putExtra("order_sn", order_sn);
          startActivity(mI);
        } else {
          //用于判断是否是购物的订单
          boolean isShopping = getIntent().getBooleanExtra("isShoppingOrder", false);
          if (isShopping) {
            // Shopping order numbers are comma-separated. "A1,B2" gives two items and opens the
            // shopping list in OrderManagerActivity, while "A1" opens ShoppingOrderActivity for
            // that single order.
            String[] orderItems = order_sn.split(",");
            ///大于1表示多订单
            if (orderItems.length > 1) {
              Intent mIntent = new Intent(this, OrderManagerActivity.class);
              mIntent.putExtra("isShopping", true);
              startActivity(mIntent);
              finish();
            } else {
              Intent mI = new Intent(this, ShoppingOrderActivity.class);
              mI.putExtra("order_sn", orderItems[0]);
              startActivity(mI);
            }
          } else {
            Intent mI = new Intent(this, OldHomeOrderDetialActivity.class);
            mI.putExtra("order_sn", order_sn);
            startActivity(mI);
          }
        }
        // Closes the result screen after any branch, so Back does not return to it.
        finish();
        break;
      case R.id.back_home_tv:
        Intent nI = null;
        // The saved home choice decides which home screen to return to: 0 (nothing saved) or 1
        // opens NewHomeActivity, 2 opens MainTowActivity.
        int type = (int) SPUtils.get(this, "saveChoiseType","saveChoiseType",0);
        if (type == 0 || type == 1) {
          nI = new Intent(this, NewHomeActivity.class);
        } else if (type == 2) {
          nI = new Intent(this, MainTowActivity.class);
        }
        // FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing instance of the chosen
        // home screen in the task, so going home drops the screens stacked on it.
        nI.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(nI);
        finish();
        break;
    }
  }

  /**
   * The key press is recorded before the base handling, and the base class's return value is
   * passed through.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Begin and end calls bracket super so the trace covers the base restart work; onResume and
   * onStart follow the same pattern.
   */
  @Override public void onRestart() {
    NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
    super.onRestart();
    NBSAppInstrumentation.activityRestartEndIns();
  }

  @Override public void onResume() {
    NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
    super.onResume();
    NBSAppInstrumentation.activityResumeEndIns();
  }

  @Override public void onStart() {
    NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
    super.onStart();
    NBSAppInstrumentation.activityStartEndIns();
  }

  /**
   * The stop is reported before super.onStop, and unlike the other overrides no end call follows.
   */
  @Override public void onStop() {
    NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
    super.onStop();
  }
}
