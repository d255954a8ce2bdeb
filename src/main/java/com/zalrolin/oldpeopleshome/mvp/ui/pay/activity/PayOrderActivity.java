/*
 * Shows the amount due for one of six kinds of order and pays it through the pay presenter by
 * account balance, points, Alipay, WeChat or union pay. The int extra "payOrderType" picks the
 * kind. initViews copies the intent extras into fields and views. The pay-way radio listener and
 * onActivityResult then recompute finish_actual_money from money, the member-card deduction
 * VIP_card_money and the promotion that initData loads. The confirm button sends a presenter
 * request, and Success handles every reply by its numeric request type. mHandler (Alipay) and
 * helloEventBus (code 104) lead to the same success screens.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.login.User;
import com.zalrolin.oldpeopleshome.mvp.model.pay.PayResult;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity.PayAtHomeServiseOrderSuccessActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.StoreCheckPaySuccseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.MyVIPCarItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.PayAccountSucceseActitity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PayPassWordManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.AlipayBean;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.PayContract;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.PayPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.PromotionItem;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.WxPayInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.PIABJKActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopServiseOderListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OrderInfoDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectServiseList;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.view.MyListView;
import com.zalrolin.oldpeopleshome.view.PayPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayOrderActivity extends BaseActivity<PayContract.Presenter> implements PayContract.View {
    /**
     * Value written into Message.what by the Alipay worker thread so that mHandler can pick out
     * the pay result; mHandler ignores messages that carry any other value.
     */
    private static final int SDK_PAY_FLAG = 1;
    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.order_price_tv)
    TextView order_price_tv;
    @InjectView(R.id.pop_insurance_price_count_tv)
    TextView pop_insurance_price_count_tv;
    @InjectView(R.id.is_show_notice_counInsurance_money_tv)
    TextView is_show_notice_counInsurance_money_tv;
    @InjectView(R.id.pop_servise_price_count_tv)
    TextView pop_servise_price_count_tv;
    @InjectView(R.id.pop_price_tv)
    TextView pop_price_tv;
    @InjectView(R.id.pop_room_type_tv)
    TextView pop_room_type_tv;
    @InjectView(R.id.pop_room_type_money_tv)
    TextView pop_room_type_money_tv;
    @InjectView(R.id.insurance_count_price_tv)
    TextView insurance_count_price_tv;
    @InjectView(R.id.insurance_count_tv)
    TextView insurance_count_tv;
    @InjectView(R.id.service_item_rl)
    RelativeLayout service_item_rl;
    @InjectView(R.id.service_list_lv)
    MyListView service_list_lv;
    @InjectView(R.id.car_pay_ll)
    LinearLayout car_pay_ll;
    @InjectView(R.id.moneyState_ll)
    LinearLayout moneyState_ll;
    @InjectView(R.id.atHome_car_money_tv)
    TextView atHome_car_money_tv;
    @InjectView(R.id.car_money_tv)
    TextView car_money_tv;
    @InjectView(R.id.atHome_carDetail_tv)
    TextView atHome_carDetail_tv;
    @InjectView(R.id.carDetail_tv)
    TextView carDetail_tv;
    @InjectView(R.id.can_select_count_car_tv)
    TextView can_select_count_car_tv;
    @InjectView(R.id.atHome_to_select_count_car_tv)
    TextView atHome_to_select_count_car_tv;
    @InjectView(R.id.car_discounts_money_ll)
    LinearLayout car_discounts_money_ll;
    @InjectView(R.id.car_discounts_money_tv)
    TextView car_discounts_money_tv;
    @InjectView(R.id.PromotionName_tv)
    TextView PromotionName_tv;
    @InjectView(R.id.atHome_servise_car_pay)
    LinearLayout atHome_servise_car_pay;
    @InjectView(R.id.actual_money_tv)
    TextView actual_money_tv;
    @InjectView(R.id.pay_servise_name_tv)
    TextView pay_servise_name_tv;
    @InjectView(R.id.servise_countTimes_tv)
    TextView servise_countTimes_tv;
    @InjectView(R.id.isChecked_ck)
    CheckBox isChecked_ck;
    @InjectView(R.id.servise_money_tv)
    TextView servise_money_tv;
    @InjectView(R.id.jifen_rbtn)
    RadioButton jifen_rbtn;
    @InjectView(R.id.oldHome_order_pay_ll)
    LinearLayout oldHome_order_pay_ll;
    @InjectView(R.id.oldHome_servise_order_pay_ll)
    LinearLayout oldHome_servise_order_pay_ll;
    @InjectView(R.id.pay_money_tv)
    TextView pay_money_tv;
    @InjectView(R.id.pay_actual_money_tv)
    TextView pay_actual_money_tv;
    @InjectView(R.id.order_pay_ll)
    LinearLayout order_pay_ll;
    @InjectView(R.id.balancepay_rbt)
    RadioButton balancepay_rbt;
    @InjectView(R.id.pay_recharge_money_ll)
    LinearLayout pay_recharge_money_ll;
    @InjectView(R.id.select_pay_way_rg)
    RadioGroup select_pay_way_rg;

    /**
     * 支付类型
     * 1,余额充值
     * 2,养老院订单支付
     * 3，服务支付
     * 4，商城支付
     * 5.商家买单
     * 6.上门服务
     */
    public static final int recharge_money = 1;
    /**
     * Order kinds, always compared against the "payOrderType" intent extra. That one extra selects
     * the layout in initViews, the request in onClick and in both dialogs, and the success screen
     * after payment, so a new kind needs a case in each of those switches.
     */
    public static final int oldHome_order = 2;
    public static final int servise_order = 3;
    public static final int shopping_order = 4;
    public static final int merchant_order = 5;
    public static final int atHomeServise_order = 6;
    /**
     * jifen is a pay method stored in payType, not an order kind. Its value equals merchant_order,
     * but it is only ever compared with payType, and it is sent to the server as the string "5".
     */
    public static final int jifen = 5;

    /**
     * 支付方式
     * 1,余额支付
     * 2，支付宝
     * 3,微信
     * 4,银联
     */
    public static final int balancepay_pay = 1;
    /**
     * Pay methods stored in payType and sent to the presenter as their decimal string, so alypay
     * becomes "2". The same value decides which branch of Success, the radio listener and
     * onActivityResult runs.
     */
    public static final int alypay = 2;
    public static final int wechat_pay = 3;
    public static final int unionpay = 4;
    public static final int pc_wechat_pay = 8;
    /**
     * -1 means no method has been picked yet, and the confirm button refuses to submit while it
     * holds -1. Only the pay-way radio listener assigns it.
     */
    private int payType = -1;
    /**
     * For a new nursing-home order this is room price × days × persons, rounded to cents. For a
     * service order it is the total read from the "countMoney" extra. Other order kinds leave it
     * at 0.
     */
    private double countMoney;
    /**
     * Order total kept as text. Most calculations parse it again with Double.parseDouble, so it
     * must be non-null and numeric before the radio listener or a card result runs. An order kind
     * not matched in initViews leaves it null.
     */
    private String money;
    private SelectServiseList mSelectServiseList;
    /**
     * Set true only when a new nursing-home order arrives with a non-empty service list. It is
     * passed on to PayOrderSuccessActivity on the new-order paths.
     */
    boolean isHaveServiseOrder = false;//判断是否值选择服务之前支付过
    /**
     * Total of the selected services for a new nursing-home order, read from an extra that
     * defaults to -1. For a reopened order it stays 0.
     */
    private double count_select_servise_money;
    String serviseName;
    /**
     * Service count and name for a service order. They are shown on this screen and passed
     * unchanged to the success screen.
     */
    private int countTimes;
    private String order_sn;
    private String merchant_id;
    private String order_child_sn;
    /**
     * Shopping amounts: the promotion percentage is applied to count_goods_price only, while
     * countFreight is always charged in full. Both extras default to -1 when missing.
     */
    double countFreight,count_goods_price;
    /**
     * VIP_card_money is the deduction from the chosen member card, 0 when none is chosen.
     * car_discounts_money is the promotion saving shown in car_discounts_money_tv.
     */
    private double VIP_card_money,car_discounts_money;
    /**
     * Amount actually charged. It is shown in pay_actual_money_tv, passed to every success screen
     * and checked against 0 for at-home orders. It is rebuilt from money or can_discounts_money
     * each time the pay method or the card changes, so setting it alone elsewhere would be
     * overwritten on the next change.
     */
    private double finish_actual_money;
    /**
     * Part of the order that the member card and the promotion may reduce. For a nursing-home
     * order it is the total minus insurance, for an at-home service order the full amount, and for
     * other kinds it stays 0.
     */
    private double can_discounts_money;
    private double actual_money;
    /**
     * Order id of the chosen member card, empty when none has been picked. It is sent with
     * nursing-home and at-home payments and handed back to the card picker from the detail links.
     */
    private String Card_order_id = "";
    /**
     * Insurance total of a nursing-home order. The promotion never reduces it, and it is added
     * back after any discount. It stays 0 for every other order kind, so the add-back changes
     * nothing there.
     */
    private double counInsurance_money;
    /**
     * Both dialogs are kept in fields so that one already built but hidden can be shown again
     * instead of being inflated anew.
     */
    private Dialog dialog_show_jifenPay,dialog_no_pay_tip;
    /**
     * WeChat API handle, created and registered in initViews and used by weixinpay to check the
     * client and send the pay request.
     */
    private IWXAPI api;
    private String room_type_id;
    RoomItem selectRoom;
    int personCount;
    private String hospice_id;
    private String Car_Room_price;//会员卡抵价的房间价格
    /**
     * Product of persons and days of the stay. It is compared with the card's remaining days to
     * cap the deduction.
     */
    private int Car_CountDatys;//会员卡抵价的总天数
    private OrderInfoDetail orderInfoDetail;
    DecimalFormat df = new DecimalFormat("######0.00");

    /**
     * At-home service id read from the intent and passed to the card picker that is opened with
     * request code 3.
     */
    private int h_sever_id;
    /**
     * Last cards returned by the picker. A result without an Intent keeps the previous card. An
     * Intent without the extra sets it to null, which clears the deduction.
     */
    private MyVIPCarItem selectOldHomeCar;
    private MyVIPCarItem selectServiceCar;
    private String user_id;

    /**
     * 选择的服务的开始时间到结束时间的中间天数
     */
    private int daysOffset;
    /**
     * Room detail of a new nursing-home order. It is kept only to be forwarded to
     * PayOrderSuccessActivity.
     */
    private OldHomeRoomDetail mOldHomeRoomDetail;
    /**
     * wxPayInfo is filled from Success replies before weixinpay reads it. mPromotionItem stays
     * null until the type 282 reply arrives, and all discount math is skipped while it is null.
     */
    private WxPayInfo wxPayInfo;
    private PromotionItem mPromotionItem;

    /**
     * Wraps the base creation in the tracing agent's start and end calls. This class does its own
     * screen setup in initViews.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which binds the annotated fields from
        // the inflated views.
        setContentView(R.layout.activity_pay_order);
        ButterKnife.inject(this);
        // The presenter gets this view. mPresenter is assigned only through setPresenter and must
        // be non-null by the time initData runs below.
        new PayPresenter(this);
        // Registration lets helloEventBus receive StateType events; onDestroy unregisters it, so
        // the two must stay paired.
        EventBus.getDefault().register(this);
        // The same app id string is used to create the handle and to register it.
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        title_tv.setText("订单支付");
        // The promotion request goes out before the order switch below fills money and the other
        // fields. Its reply is handled in Success under type 282. Without a network connection no
        // promotion is loaded for this screen.
        initData();
        // Each change of pay method resets the shown saving and recomputes the amount from the
        // full total, so switching back and forth never stacks discounts. Only the balance method
        // receives the promotion.
        select_pay_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                car_discounts_money_tv.setText("- ¥ 0.00");
                // Every method starts from the full total minus the card deduction, insurance
                // included. Example: a total of 2400 with a card worth 1500 gives 900, which stays
                // the charge for Alipay, WeChat, union pay or points.
                finish_actual_money = Double.parseDouble(money) - VIP_card_money;
                pay_actual_money_tv.setText("¥ " + doubleToString(finish_actual_money));
                switch (checkedId) {
                    case R.id.alypay_rbtn:
                        payType = alypay;
                        break;
                    case R.id.wechat_pay_rbt:
                        payType = wechat_pay;
                        break;
                    case R.id.unionpay_rbtn:
                        payType = unionpay;
                        break;
                    case R.id.jifen_rbtn:
                        payType = jifen;
                        break;
                    case R.id.balancepay_rbt:
                        payType = balancepay_pay;
                        if (getIntent().getIntExtra("payOrderType", -1) == oldHome_order) {
                            // Nursing-home orders apply the promotion to the discountable part
                            // only, and getPromotionDiscuntMoney adds insurance back. Example:
                            // discountable 2300, card 1500, discount 90 turns 800 into 720, and
                            // insurance 100 makes 820.
                            finish_actual_money = can_discounts_money - VIP_card_money;
                            getPromotionDiscuntMoney();
                        } else if (getIntent().getIntExtra("payOrderType", -1) == shopping_order) {
                            if (mPromotionItem!=null&&mPromotionItem.getDiscount() > 0) {
                                // The discount covers goods only and freight is added in full.
                                // Example: goods 200, freight 10, total 210, discount 80 makes the
                                // goods 160, the charge 170 and the shown saving 40. Without a
                                // positive discount the charge stays the total.
                                double a = count_goods_price* mPromotionItem.getDiscount() / 100;
                                car_discounts_money = finish_actual_money - (countFreight+a);
                                car_discounts_money = Utils.round(car_discounts_money, 2);
                                car_discounts_money_tv.setText("- ¥ " + doubleToString(car_discounts_money));

                                finish_actual_money = a+ countFreight;
                                finish_actual_money = Utils.round(finish_actual_money, 2);
                                pay_actual_money_tv.setText("¥ " + doubleToString(finish_actual_money));
                            }
                        } else {
                            // Service, merchant and at-home orders apply the promotion to the
                            // whole base amount. counInsurance_money is 0 for them, so nothing is
                            // added back.
                            getPromotionDiscuntMoney();
                        }
                        break;
                }
            }
        });
        // The check box only shows or hides the price breakdown in moneyState_ll. It does not
        // change any amount.
        isChecked_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    moneyState_ll.setVisibility(View.VISIBLE);
                } else {
                    moneyState_ll.setVisibility(View.GONE);
                }
            }
        });
        // Fills fields and views for the order kind. The extras read here are what the opening
        // screen must supply. A missing Serializable extra makes the getter calls that follow it
        // throw NullPointerException.
        switch (getIntent().getIntExtra("payOrderType", -1)) {
            case recharge_money:
                // A non-empty user_id makes the commit step send user_id with an empty token. An
                // empty one makes it send the stored access token with an empty user id.
                user_id = getIntent().getStringExtra("user_id");
                // For recharge the balance and points buttons are hidden along with the card and
                // promotion views, so only external methods remain. finish_actual_money is not
                // used by this kind's success screen.
                pay_recharge_money_ll.setVisibility(View.VISIBLE);
                order_pay_ll.setVisibility(View.GONE);
                balancepay_rbt.setVisibility(View.GONE);
                jifen_rbtn.setVisibility(View.GONE);
                car_discounts_money_ll.setVisibility(View.GONE);
                money = getIntent().getStringExtra("money");
                pay_money_tv.setText("" + money);
                atHome_servise_car_pay.setVisibility(View.GONE);
                pay_actual_money_tv.setText("¥ " + money);
                PromotionName_tv.setVisibility(View.GONE);
                title_tv.setText("积分充值");
                car_pay_ll.setVisibility(View.GONE);
                break;
            case oldHome_order:
                // The nursing-home breakdown starts expanded, even though the check box controls
                // it afterwards.
                moneyState_ll.setVisibility(View.VISIBLE);
                order_sn = getIntent().getStringExtra("order_sn");
                // A reopened existing order takes all amounts as strings from OrderInfoDetail.
                // can_discounts_money becomes total minus insurance, and the card may cover room
                // users × days.
                if (getIntent().getBooleanExtra("isOrderInfoDetail", false)) {
                    orderInfoDetail = (OrderInfoDetail) getIntent().getSerializableExtra("OrderInfoDetail");
                    hospice_id = orderInfoDetail.getHospice_id();
                    service_item_rl.setVisibility(View.VISIBLE);
                    service_list_lv.setVisibility(View.GONE);
                    // count_select_servise_money is never set on this path, so this service line
                    // shows ¥0.00.
                    pop_servise_price_count_tv.setText("¥" + doubleToString(count_select_servise_money));
                    order_price_tv.setText("" + orderInfoDetail.getTotal_money());
                    room_type_id = orderInfoDetail.getRoom_type_id() + "";
                    actual_money_tv.setText("支付金额:  ¥" + doubleToString(Double.parseDouble(orderInfoDetail.getActual_money())));
                    money = orderInfoDetail.getTotal_money();
                    finish_actual_money = Double.parseDouble(money);
                    pay_actual_money_tv.setText("¥ " + money);
                    pop_price_tv.setText("¥" + orderInfoDetail.getRoom_total_price());
                    pop_room_type_tv.setText(orderInfoDetail.getRoom_type() + "(" + orderInfoDetail.getPeople_number() + "人" + "/" + orderInfoDetail.getDays() + "天)");
                    pop_room_type_money_tv.setText("¥" + orderInfoDetail.getRoom_price());
                    pop_insurance_price_count_tv.setText("¥" + doubleToString(Double.parseDouble(orderInfoDetail.getInsurance())));
                    can_discounts_money = Double.parseDouble(orderInfoDetail.getTotal_money()) - Double.parseDouble(orderInfoDetail.getInsurance());
                    counInsurance_money = Double.parseDouble(orderInfoDetail.getInsurance());
                    insurance_count_tv.setText(orderInfoDetail.getInsurance_name() + "(" + orderInfoDetail.getPeople_number() + "人)");
                    insurance_count_price_tv.setText("¥" + doubleToString(Double.parseDouble(orderInfoDetail.getInsurance())));
                    Car_CountDatys = orderInfoDetail.getRoom_user().size() * orderInfoDetail.getDays();
                    Car_Room_price = orderInfoDetail.getRoom_price();
                } else {
                    // A new order computes its totals from the room, persons and days passed in.
                    // Example: room price 100, 10 days and 2 persons give 2000. Services of 300
                    // and insurance of 50 per person then make money "2400.0" and
                    // can_discounts_money 2300.
                    mOldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");
                    hospice_id = mOldHomeRoomDetail.getHospice_id();
                    mSelectServiseList = (SelectServiseList) getIntent().getSerializableExtra("SelectServiseList");
                    // A non-empty service list replaces the single service row with the full list
                    // and marks isHaveServiseOrder. An empty list keeps the single row.
                    if (mSelectServiseList.getServiseItemList().size() > 0) {
                        service_item_rl.setVisibility(View.GONE);
                        service_list_lv.setVisibility(View.VISIBLE);
                        isHaveServiseOrder = true;
                        service_list_lv.setAdapter(new PopServiseOderListAdapter(PayOrderActivity.this, mSelectServiseList.getServiseItemList()));
                    } else {
                        service_item_rl.setVisibility(View.VISIBLE);
                        service_list_lv.setVisibility(View.GONE);
                    }
                    count_select_servise_money = getIntent().getDoubleExtra("count_select_servise_money", -1);
                    personCount = getIntent().getIntExtra("personCount", 0);
                    daysOffset = getIntent().getIntExtra("daysOffset", 0);
                    selectRoom = (RoomItem) getIntent().getSerializableExtra("selectRoom");
                    room_type_id = selectRoom.getType_id();
                    // Insurance in the room detail is per person, so it is multiplied by
                    // personCount here. The card allowance below uses persons × days of the stay.
                    counInsurance_money = Float.parseFloat(mOldHomeRoomDetail.getInsurance_money()) * personCount;
                    Car_Room_price = selectRoom.getRoom_price();
                    Car_CountDatys = personCount * daysOffset;
                    countMoney = Utils.round(Float.parseFloat(selectRoom.getRoom_price()) * daysOffset * personCount, 2);
                    pop_servise_price_count_tv.setText("¥" + doubleToString(count_select_servise_money));
                    order_price_tv.setText("" + doubleToString(countMoney + count_select_servise_money + counInsurance_money));
                    // money is built by concatenating a double, so it reads like "2400.0". It
                    // includes insurance, unlike can_discounts_money on the next line.
                    money = "" + (countMoney + count_select_servise_money + counInsurance_money);
                    can_discounts_money = countMoney + count_select_servise_money;
                    pay_actual_money_tv.setText("¥ " + doubleToString(Double.parseDouble(money)));
                    finish_actual_money = Double.parseDouble(money);
                    actual_money_tv.setText("支付金额:  ¥" + doubleToString(countMoney + count_select_servise_money + counInsurance_money));
                    pop_price_tv.setText("¥" + doubleToString(Float.parseFloat(selectRoom.getRoom_price()) * daysOffset * personCount));
                    pop_room_type_tv.setText(selectRoom.getType_name() + "(" + personCount + "人" + "/" + daysOffset + "天)");
                    pop_room_type_money_tv.setText("¥" + selectRoom.getRoom_price());
                    pop_insurance_price_count_tv.setText("¥" + doubleToString(Float.parseFloat(mOldHomeRoomDetail.getInsurance_money()) * personCount));
                    insurance_count_tv.setText(mOldHomeRoomDetail.getInsurance_name() + "(" + personCount + "人)");
                    // This label shows the per-person insurance price.
                    // pop_insurance_price_count_tv above shows that price times personCount.
                    insurance_count_price_tv.setText("¥" + doubleToString(Double.parseDouble(mOldHomeRoomDetail.getInsurance_money())));
                }
                is_show_notice_counInsurance_money_tv.setVisibility(View.VISIBLE);
                pay_recharge_money_ll.setVisibility(View.GONE);
                order_pay_ll.setVisibility(View.VISIBLE);
                oldHome_order_pay_ll.setVisibility(View.VISIBLE);
                oldHome_servise_order_pay_ll.setVisibility(View.GONE);
                balancepay_rbt.setVisibility(View.VISIBLE);
                break;
            // A service order has no card section. money and finish_actual_money both start at
            // countMoney, which is -1 if the extra is missing.
            case servise_order:
                pay_recharge_money_ll.setVisibility(View.GONE);
                order_pay_ll.setVisibility(View.VISIBLE);
                oldHome_order_pay_ll.setVisibility(View.GONE);
                oldHome_servise_order_pay_ll.setVisibility(View.VISIBLE);
                balancepay_rbt.setVisibility(View.VISIBLE);
                car_pay_ll.setVisibility(View.GONE);
                order_sn = getIntent().getStringExtra("order_sn");
                countTimes = getIntent().getIntExtra("countTimes", -1);
                countMoney = getIntent().getDoubleExtra("countMoney", -1);
                serviseName = getIntent().getStringExtra("serviseName");
                pay_servise_name_tv.setText(serviseName);
                servise_countTimes_tv.setText("x" + countTimes);
                servise_money_tv.setText("" + doubleToString(countMoney));
                actual_money_tv.setText("支付金额:  ¥" + doubleToString(countMoney));
                money = "" + countMoney;
                finish_actual_money = countMoney;
                pay_actual_money_tv.setText("¥ " + doubleToString(Double.parseDouble(money)));
                break;
            // Shopping reuses the recharge amount layout. finish_actual_money is not set here and
            // is first computed when a pay method is picked in the radio listener.
            case shopping_order:
                order_child_sn = getIntent().getStringExtra("order_child_sn");
                order_sn = getIntent().getStringExtra("order_sn");
                countFreight = getIntent().getDoubleExtra("countFreight", -1);
                count_goods_price = getIntent().getDoubleExtra("count_goods_price", -1);
                balancepay_rbt.setVisibility(View.VISIBLE);
                pay_recharge_money_ll.setVisibility(View.VISIBLE);
                order_pay_ll.setVisibility(View.GONE);
                atHome_servise_car_pay.setVisibility(View.GONE);
                money = getIntent().getStringExtra("money");
                pay_money_tv.setText("" + doubleToString(Double.parseDouble(money)));
                pay_actual_money_tv.setText("¥ " + doubleToString(Double.parseDouble(money)));
                break;
            // merchant_id is sent with the payment and passed to StoreCheckPaySuccseActivity. As
            // with shopping, finish_actual_money stays 0 until a pay method is picked.
            case merchant_order:
                merchant_id = getIntent().getStringExtra("Merchant_id");
                money = getIntent().getStringExtra("money");
                pay_money_tv.setText("" + doubleToString(Double.parseDouble(money)));
                pay_actual_money_tv.setText("¥ " + doubleToString(Double.parseDouble(money)));
                balancepay_rbt.setVisibility(View.VISIBLE);
                pay_recharge_money_ll.setVisibility(View.VISIBLE);
                atHome_servise_car_pay.setVisibility(View.GONE);
                order_pay_ll.setVisibility(View.GONE);
                break;
            // money comes from a double extra as text such as "120.0". can_discounts_money and
            // finish_actual_money start at that value, and the member card may then reduce both.
            case atHomeServise_order:
                h_sever_id = getIntent().getIntExtra("h_sever_id", -1);
                atHome_servise_car_pay.setVisibility(View.VISIBLE);
                order_sn = getIntent().getStringExtra("order_sn");
                money = "" + getIntent().getDoubleExtra("countPrice", -1);
                pay_money_tv.setText(doubleToString(Double.parseDouble(money)));
                can_discounts_money = Double.parseDouble(money);
                finish_actual_money = Double.parseDouble(money);
                pay_actual_money_tv.setText("¥ " + doubleToString(Double.parseDouble(money)));
                break;
        }
    }

    private void initData() {
        // Without a connection only a toast is shown, and mPromotionItem stays null for the life
        // of this screen.
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.get_promotion(this, SPUtils.get(this, "access_token", "").toString());
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    @OnClick({R.id.img_back, R.id.commit_tv, R.id.carDetail_tv, R.id.to_select_count_car_tv, R.id.atHome_carDetail_tv,
            R.id.atHome_to_select_count_car_tv})
    public void onClick(View view) {
        // Every path must reach onClickEventExit. The early return in the commit case calls it
        // itself, and the rest fall through to the final call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.img_back:
                finish();
                break;
            // Card links work only for their own order kind, and any other kind breaks out without
            // action. The detail variant also passes the current Card_order_id. Both at-home
            // variants use request code 3.
            case R.id.atHome_carDetail_tv:
                /**
                 * 上门服务入口
                 */
                if (getIntent().getIntExtra("payOrderType", -1) != atHomeServise_order) {
                    break;
                }
                Intent intent3 = new Intent(PayOrderActivity.this, PIABJKActivity.class)
                        .putExtra("h_sever_id", h_sever_id)
                        .putExtra("Card_order_id", Card_order_id);
                startActivityForResult(intent3, 3);
                break;
            case R.id.atHome_to_select_count_car_tv:
                /**
                 * 上门服务入口
                 */
                if (getIntent().getIntExtra("payOrderType", -1) != atHomeServise_order) {
                    break;
                }
                Intent intent = new Intent(PayOrderActivity.this, PIABJKActivity.class)
                        .putExtra("h_sever_id", h_sever_id);
                startActivityForResult(intent, 3);
                break;
            // The nursing-home card picker uses request code 2 and gets the hospice and room type.
            // onActivityResult accepts its reply only when the result code is 4.
            case R.id.carDetail_tv:
                /* 点击跳转到选择产品卡页面
                 *可查看选择其他卡
                 *
                 */
                if (getIntent().getIntExtra("payOrderType", -1) != oldHome_order) {
                    break;
                }
                //会员卡入口
                Intent intent1 = new Intent(PayOrderActivity.this, PIABJKActivity.class)
                        .putExtra("oldHome_order", true)
                        .putExtra("hospice_id", hospice_id)
                        .putExtra("room_type_id", room_type_id)
                        .putExtra("Card_order_id", Card_order_id);
                startActivityForResult(intent1, 2);
                break;
            case R.id.to_select_count_car_tv:
                /**
                 * 养老院入口：
                 */
                if (getIntent().getIntExtra("payOrderType", -1) != oldHome_order) {
                    break;
                }
                Intent intent2 = new Intent(PayOrderActivity.this, PIABJKActivity.class)
                        .putExtra("oldHome_order", true)
                        .putExtra("room_type_id", room_type_id)
                        .putExtra("hospice_id", hospice_id);
                startActivityForResult(intent2, 2);
                break;
            // Balance payments first fetch the user info (reply type 100) and continue in the
            // password dialog. Points ask for confirmation first. Alipay, WeChat and union pay
            // submit at once with an empty password.
            case R.id.commit_tv:
                if (payType == -1) {
                    ToastUtils.showMsg("请选择支付方式");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                switch (getIntent().getIntExtra("payOrderType", -1)) {
                    case recharge_money:
                        // Recharge sends the same request for every method. Its reply is not among
                        // the types that Success switches on, and its completion screen opens from
                        // mHandler or helloEventBus.
                        if (TextUtils.isEmpty(user_id)) {
                            mPresenter.rechargeBalance(this,
                                    SPUtils.get(this, "access_token", "").toString(),
                                    "",
                                    payType + "", money);
                        } else {
                            mPresenter.rechargeBalance(this, "",
                                    user_id,
                                    payType + "", money);
                        }
                        break;
                    case oldHome_order:
                        if (payType == balancepay_pay) {
                            mPresenter.getUserInfo(this, SPUtils.get(this,"access_token","").toString());
                        } else if (payType == jifen) {
                            ShowJiFenPayDialog();
                        } else {
                            mPresenter.payRoomOrder(this, order_sn, payType + "", "", Card_order_id);
                        }
                        break;
                    case servise_order:
                        if (payType == balancepay_pay) {
                            mPresenter.getUserInfo(this, SPUtils.get(this,"access_token","").toString());
                        } else if (payType == jifen) {
                            ShowJiFenPayDialog();
                        } else {
                            mPresenter.paySever(this, order_sn, payType + "", "");
                        }
                        break;
                    case shopping_order:
                        /**
                         * 商品支付
                         */
                        if (payType == balancepay_pay) {
                            mPresenter.getUserInfo(this, SPUtils.get(this,"access_token","").toString());
                        } else if (payType == jifen) {
                            ShowJiFenPayDialog();
                        } else {
                            mPresenter.payGoodsOrder(this, order_sn, payType + "", "");
                        }
                        break;
                    case merchant_order:
                        if (payType == balancepay_pay) {
                            mPresenter.getUserInfo(this, SPUtils.get(this,"access_token","").toString());
                        } else if (payType == jifen) {
                            ShowJiFenPayDialog();
                        } else {
                            mPresenter.merchantPay(this, money, payType + "", SPUtils.get(this, "user_id", "").toString(), merchant_id, "");
                        }
                        break;
                    case atHomeServise_order:
                        // This zero check runs before the method branches, so when the card covers
                        // the whole amount every method leads to the no-pay dialog. Exact equality
                        // holds because onActivityResult subtracts a deduction equal to the
                        // amount.
                        if (finish_actual_money == 0) {
                            showNoPayDialog();
                            break;
                        }
                        if (payType == balancepay_pay) {
                            mPresenter.getUserInfo(this, SPUtils.get(this,"access_token","").toString());
                        } else if (payType == jifen) {
                            ShowJiFenPayDialog();
                        } else {
                            mPresenter.payHouseOrder(this, order_sn, payType + "", "", Card_order_id);
                        }
                        break;
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 使用积分换购
     */
    private void ShowJiFenPayDialog() {
        // An existing hidden dialog is shown again. When the dialog is missing, or is already
        // showing, a new one is built and replaces the field.
        if (dialog_show_jifenPay != null && !dialog_show_jifenPay.isShowing()) {
            dialog_show_jifenPay.show();
            return;
        }
        dialog_show_jifenPay = new Dialog(PayOrderActivity.this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_unbinding_layout, null);
        TextView dialog_content_tv = view.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("是否确认用积分换购?");
        TextView dialog_cancle_tv = view.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = view.findViewById(R.id.dialog_commit_tv);
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_show_jifenPay.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Confirm sends the same request as the direct path for the order kind, with an empty
        // password. The recharge case does nothing, and its points button is hidden in initViews.
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                switch (getIntent().getIntExtra("payOrderType", -1)) {
                    case recharge_money:
                        break;
                    case oldHome_order:
                        mPresenter.payRoomOrder(PayOrderActivity.this, order_sn, payType + "", "", Card_order_id);
                        break;
                    case servise_order:
                        mPresenter.paySever(PayOrderActivity.this, order_sn, payType + "", "");
                        break;
                    case shopping_order:
                        /**
                         * 商品支付
                         */
                        mPresenter.payGoodsOrder(PayOrderActivity.this, order_sn, payType + "", "");
                        break;
                    case merchant_order:
                        mPresenter.merchantPay(PayOrderActivity.this, money, payType + "", SPUtils.get(PayOrderActivity.this, "user_id", "").toString(), merchant_id, "");
                        break;
                    case atHomeServise_order:
                        mPresenter.payHouseOrder(PayOrderActivity.this, order_sn, payType + "", "", Card_order_id);
                        break;
                }
                dialog_show_jifenPay.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_show_jifenPay.setCanceledOnTouchOutside(true);
        dialog_show_jifenPay.setContentView(view);
        dialog_show_jifenPay.show();
    }

    /**
     * Shown for at-home orders whose amount is 0. It reuses an existing hidden dialog in the same
     * way as the points dialog.
     */
    private void showNoPayDialog() {
        if (dialog_no_pay_tip!=null&&!dialog_no_pay_tip.isShowing()) {
            dialog_no_pay_tip.show();
            return;
        }
        dialog_no_pay_tip = new Dialog(PayOrderActivity.this, R.style.myDialogStyleNoAnimation);
        View view = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView dialog_content_tv = view.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancle_tv = view.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv =  view.findViewById(R.id.dialog_commit_tv);
        dialog_content_tv.setText("当前支付的金额为0，点击确认按钮立即提交订单");
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_no_pay_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Confirm submits the at-home order with the current payType, an empty password and the
        // chosen card id, even though nothing is charged.
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_no_pay_tip.dismiss();
                mPresenter.payHouseOrder(PayOrderActivity.this, order_sn, payType + "", "", Card_order_id);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_no_pay_tip.setContentView(view);
        dialog_no_pay_tip.show();
    }

    @Override
    public void Success(String result, int type) {
        // Every presenter reply arrives here as JSON, and type names the request. errcode 200 is
        // success, and 220 is acted on only for type 261. Any other code shows the server message,
        // and 303 also opens the login screen and closes this one.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 100:
                    // Balance payment continues only when is_bind is 1 and a pay password exists.
                    // With no password the password manager opens with isPay set, and no payment
                    // is made.
                    User user=JSON.parseObject(resultString.getData(),User.class);
                    switch (user.getIs_bind()){
                        case 0:
                            ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                            break;
                        case 1:
                            if (TextUtils.isEmpty(user.getPay_pwd())){
                                ToastUtils.showMsg("请设置支付密码");
                                startActivity(new Intent(PayOrderActivity.this,PayPassWordManagerActivity.class).putExtra("isPay",true));
                                return;
                            }
                            showPasswordDialog();
                            break;
                        case 2:
                            ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                            break;
                    }
                    break;
                // This type handles only Alipay and WeChat, passing the server's payment data to
                // the SDK. A reply for any other method is ignored here.
                case 118:
                    //养老院订单支付
                    if (payType == alypay) {
                        AlipayBean alipayBean = JSON.parseObject(resultString.getData(), AlipayBean.class);
                        alipay(alipayBean.getAlipay());
                    } else if (payType == wechat_pay) {
                        wxPayInfo = JSON.parseObject(resultString.getData(), WxPayInfo.class);
                        if (wxPayInfo != null) {
                            weixinpay();
                        }
                    }
                    break;
                // Balance and points replies mean the payment is already done, so the success
                // screen opens at once. Alipay and WeChat replies carry data for the SDK instead,
                // and Alipay completion is reported later through mHandler.
                case 119:
                    if (payType == balancepay_pay) {
                        // isOrderInfoDetail decides what the success screen receives: the stored
                        // OrderInfoDetail for a reopened order, or the room, persons, days,
                        // services and insurance for a new one.
                        if (getIntent().getBooleanExtra("isOrderInfoDetail", false)) {
                            startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                                    .putExtra("money", money)
                                    .putExtra("finish_actual_money", finish_actual_money)
                                    .putExtra("payType", payType)
                                    .putExtra("payType", payType)
                                    .putExtra("order_sn", order_sn)
                                    .putExtra("isOrderInfoDetail", true)
                                    .putExtra("VIP_card_money", VIP_card_money)
                                    .putExtra("OrderInfoDetail", getIntent().getSerializableExtra("OrderInfoDetail")));
                        } else {
                            startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                                    .putExtra("money", money)
                                    .putExtra("finish_actual_money", finish_actual_money)
                                    .putExtra("payType", payType)
                                    .putExtra("isHaveServiseOrder", isHaveServiseOrder)
                                    .putExtra("payType", payType)
                                    .putExtra("order_sn", order_sn)
                                    .putExtra("daysOffset", daysOffset)
                                    .putExtra("personCount", personCount)
                                    .putExtra("counInsurance_money", counInsurance_money)
                                    .putExtra("selectRoom", selectRoom)
                                    .putExtra("VIP_card_money", VIP_card_money)
                                    .putExtra("count_select_servise_money", count_select_servise_money)
                                    .putExtra("OldHomeRoomDetail", mOldHomeRoomDetail));
                        }
                        // Result code 3 is set before finishing on each success path in this
                        // class, whether it comes from Success, mHandler or helloEventBus.
                        setResult(3, new Intent());
                        finish();
                    } else if (payType == alypay) {
                        AlipayBean alipayBean = JSON.parseObject(resultString.getData(), AlipayBean.class);
                        alipay(alipayBean.getAlipay());
                    } else if (payType == wechat_pay) {
                        wxPayInfo = JSON.parseObject(resultString.getData(), WxPayInfo.class);
                        if (wxPayInfo != null) {
                            weixinpay();
                        }
                    } else if (payType == jifen) {
                        if (getIntent().getBooleanExtra("isOrderInfoDetail", false)) {
                            startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class).putExtra("money", money)
                                    .putExtra("finish_actual_money", finish_actual_money)
                                    .putExtra("payType", payType)
                                    .putExtra("payType", payType)
                                    .putExtra("order_sn", order_sn)
                                    .putExtra("isOrderInfoDetail", true)
                                    .putExtra("VIP_card_money", VIP_card_money)
                                    .putExtra("OrderInfoDetail", getIntent().getSerializableExtra("OrderInfoDetail")));
                        } else {
                            startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                                    .putExtra("money", money)
                                    .putExtra("finish_actual_money", finish_actual_money)
                                    .putExtra("payType", payType)
                                    .putExtra("isHaveServiseOrder", isHaveServiseOrder)
                                    .putExtra("payType", payType)
                                    .putExtra("order_sn", order_sn)
                                    .putExtra("daysOffset", daysOffset)
                                    .putExtra("personCount", personCount)
                                    .putExtra("counInsurance_money", counInsurance_money)
                                    .putExtra("selectRoom", selectRoom)
                                    .putExtra("VIP_card_money", VIP_card_money)
                                    .putExtra("count_select_servise_money", count_select_servise_money)
                                    .putExtra("OldHomeRoomDetail", mOldHomeRoomDetail));
                        }
                        setResult(3, new Intent());
                        finish();
                    }
                    break;
                // Merchant replies follow the same pattern: balance and points open
                // StoreCheckPaySuccseActivity with merchant_id at once, and Alipay and WeChat hand
                // the data to the SDK.
                case 250:
                    //商家买单
                    if (payType == balancepay_pay) {
                        //直接跳转到列表
                        startActivity(new Intent(PayOrderActivity.this, StoreCheckPaySuccseActivity.class).putExtra("Merchant_id", merchant_id));
                        setResult(3, new Intent());
                        finish();
                    } else if (payType == alypay) {
                        AlipayBean alipayBean = JSON.parseObject(resultString.getData(), AlipayBean.class);
                        alipay(alipayBean.getAlipay());
                    } else if (payType == wechat_pay) {
                        wxPayInfo = JSON.parseObject(resultString.getData(), WxPayInfo.class);
                        if (wxPayInfo != null) {
                            weixinpay();
                        }
                    } else if (payType == jifen) {
                        startActivity(new Intent(PayOrderActivity.this, StoreCheckPaySuccseActivity.class).putExtra("Merchant_id", merchant_id));
                        setResult(3, new Intent());
                        finish();
                    }
                    break;
                // For shopping the success screen receives order_child_sn under the key
                // "order_sn", not the parent order_sn used for the request.
                case 242:
                    /**
                     * 商品订单支付
                     */
                    if (payType == balancepay_pay) {
                        //直接跳转到列表
                        startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                                .putExtra("isShoppingOrder", true)
                                .putExtra("order_sn", order_child_sn));
                        setResult(3, new Intent());
                        finish();
                    } else if (payType == alypay) {
                        AlipayBean alipayBean = JSON.parseObject(resultString.getData(), AlipayBean.class);
                        alipay(alipayBean.getAlipay());
                    } else if (payType == wechat_pay) {
                        wxPayInfo = JSON.parseObject(resultString.getData(), WxPayInfo.class);
                        if (wxPayInfo != null) {
                            weixinpay();
                        }
                    } else if (payType == jifen) {
                        //直接跳转到列表
                        startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                                .putExtra("isShoppingOrder", true)
                                .putExtra("order_sn", order_child_sn));
                        setResult(3, new Intent());
                        finish();
                    }
                    break;
                // Service replies pass countMoney, the service name and the count to the success
                // screen, marked with isServiseOrder.
                case 221:
                    //服务订单支付
                    if (payType == balancepay_pay) {
                        startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class).putExtra("countMoney", countMoney)
                                .putExtra("payType", payType)
                                .putExtra("finish_actual_money", finish_actual_money)
                                .putExtra("isServiseOrder", true)
                                .putExtra("order_sn", order_sn)
                                .putExtra("serviseName", serviseName)
                                .putExtra("countTimes", countTimes));
                        setResult(3, new Intent());
                        finish();
                    } else if (payType == alypay) {
                        AlipayBean alipayBean = JSON.parseObject(resultString.getData(), AlipayBean.class);
                        alipay(alipayBean.getAlipay());
                    } else if (payType == wechat_pay) {
                        wxPayInfo = JSON.parseObject(resultString.getData(), WxPayInfo.class);
                        if (wxPayInfo != null) {
                            weixinpay();
                        }
                    } else if (payType == jifen) {
                        startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class).putExtra("countMoney", countMoney)
                                .putExtra("payType", payType)
                                .putExtra("finish_actual_money", finish_actual_money)
                                .putExtra("isServiseOrder", true)
                                .putExtra("order_sn", order_sn)
                                .putExtra("serviseName", serviseName)
                                .putExtra("countTimes", countTimes));
                        setResult(3, new Intent());
                        finish();
                    }
                    break;
                // At-home replies open PayAtHomeServiseOrderSuccessActivity with the card
                // deduction and the type_id extra that this screen received.
                case 261:
                    //上门服务订单支付
                    if (payType == balancepay_pay) {
                        startActivity(new Intent(PayOrderActivity.this, PayAtHomeServiseOrderSuccessActivity.class)
                                .putExtra("type_id", getIntent().getIntExtra("type_id", -1))
                                .putExtra("money", money)
                                .putExtra("finish_actual_money", finish_actual_money)
                                .putExtra("VIP_card_money", VIP_card_money)
                                .putExtra("order_sn", order_sn)
                                .putExtra("payType", payType));
                        setResult(3, new Intent());
                        finish();
                    } else if (payType == alypay) {
                        AlipayBean alipayBean = JSON.parseObject(resultString.getData(), AlipayBean.class);
                        alipay(alipayBean.getAlipay());
                    } else if (payType == wechat_pay) {
                        wxPayInfo = JSON.parseObject(resultString.getData(), WxPayInfo.class);
                        if (wxPayInfo != null) {
                            weixinpay();
                        }
                    } else if (payType == jifen) {
                        //直接跳转到列表
                        startActivity(new Intent(PayOrderActivity.this, PayAtHomeServiseOrderSuccessActivity.class)
                                .putExtra("type_id", getIntent().getIntExtra("type_id", -1))
                                .putExtra("money", money)
                                .putExtra("finish_actual_money", finish_actual_money)
                                .putExtra("VIP_card_money", VIP_card_money)
                                .putExtra("order_sn", order_sn)
                                .putExtra("payType", payType));
                        setResult(3, new Intent());
                        finish();
                    }
                    break;
                // The promotion is stored even when its discount is 0 or less, because the
                // discount math checks for a positive value itself. The label shows the discount
                // divided by ten followed by a suffix, and only a positive discount sets it.
                case 282:
                    mPromotionItem =  JSON.parseObject(resultString.getData(),PromotionItem.class);
                    if (mPromotionItem.getDiscount()>0){
                        PromotionName_tv.setText(mPromotionItem.getDiscount() / 10 + "折优惠");
                    }
                    break;

            }
        } else if (resultString.getErrcode() == 220) {
            if (type==261){
                startActivity(new Intent(PayOrderActivity.this, PayAtHomeServiseOrderSuccessActivity.class)
                        .putExtra("type_id", getIntent().getIntExtra("type_id", -1))
                        .putExtra("money", money)
                        .putExtra("finish_actual_money", finish_actual_money)
                        .putExtra("VIP_card_money", VIP_card_money)
                        .putExtra("order_sn", order_sn)
                        .putExtra("payType", payType));
                setResult(3, new Intent());
                finish();
                ToastUtils.showMsg(resultString.getMsg());
            }
        } else {
            // Code 303 sends the user to the login screen. The message toast follows for it and
            // for every other unhandled code.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The nursing-home card reply needs request code 2 and result code 4. The at-home branch
        // below accepts any result code for request 3, including a cancelled picker.
        if (requestCode == 2 && resultCode == 4) {
            /**
             * 养老院入口：
             */
            if (data != null) {
                selectOldHomeCar = (MyVIPCarItem) data.getSerializableExtra("OldHomeCarItem");
            }
            if (selectOldHomeCar != null) {
                carDetail_tv.setText(selectOldHomeCar.getCard_name());
                Card_order_id = selectOldHomeCar.getCard_order_id();
                car_money_tv.setVisibility(View.VISIBLE);
                carDetail_tv.setVisibility(View.VISIBLE);
                can_select_count_car_tv.setVisibility(View.GONE);
                // The card covers at most the stay, which is the lesser of Car_CountDatys and the
                // card's remaining days, priced at Car_Room_price. Example: price 100 and 20
                // person-days with 15 days left give 1500. With 30 days left the deduction is
                // 2000.
                if (Car_CountDatys >= Double.parseDouble(selectOldHomeCar.getSurplus_days())) {
                    VIP_card_money = Double.parseDouble(Car_Room_price) * Double.parseDouble(selectOldHomeCar.getSurplus_days());
                    VIP_card_money = Utils.round(VIP_card_money, 2);
                    car_money_tv.setText("会员卡优惠:¥" + VIP_card_money);
                    // Balance sends the discountable part through the promotion, which adds
                    // insurance back. Other methods just add insurance. Example: discountable
                    // 2300, card 1500 and insurance 100 give 900 without a promotion.
                    if (payType==balancepay_pay){
                        finish_actual_money = can_discounts_money - VIP_card_money;
                        getPromotionDiscuntMoney();
                    }else {
                        finish_actual_money = can_discounts_money - VIP_card_money+counInsurance_money;
                    }
                    // The upper total line shows money minus the card and never includes the
                    // promotion saving.
                    actual_money_tv.setText("支付金额:  ¥" + doubleToString(Double.parseDouble(money) - VIP_card_money));
                    pay_actual_money_tv.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
                } else {
                    VIP_card_money = Double.parseDouble(Car_Room_price) * Car_CountDatys;
                    VIP_card_money = Utils.round(VIP_card_money, 2);
                    car_money_tv.setText("会员卡优惠:¥" + VIP_card_money);
                    if (payType==balancepay_pay) {
                        finish_actual_money = can_discounts_money - VIP_card_money;
                        getPromotionDiscuntMoney();
                    }else {
                        finish_actual_money = can_discounts_money - VIP_card_money +counInsurance_money;
                    }
                    actual_money_tv.setText("支付金额:  ¥" + doubleToString(Double.parseDouble(money) - VIP_card_money));
                    pay_actual_money_tv.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
                }
            } else {
                // With no card chosen the deduction is cleared and the pick link is shown again.
                // The amount is then recomputed the same way with a zero deduction.
                VIP_card_money = 0.0f;
                actual_money_tv.setText("支付金额:  ¥" + doubleToString(Double.parseDouble(money)));
                car_money_tv.setVisibility(View.GONE);
                carDetail_tv.setVisibility(View.GONE);
                can_select_count_car_tv.setVisibility(View.VISIBLE);
                if (payType==balancepay_pay) {
                    finish_actual_money = can_discounts_money - VIP_card_money;
                    getPromotionDiscuntMoney();
                }else {
                    finish_actual_money = can_discounts_money - VIP_card_money +counInsurance_money;
                }                pay_actual_money_tv.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
            }
        } else if (requestCode == 3) {
            /**
             * 上门服务入口
             */
            if (data != null) {
                // The at-home picker returns its card under a different extra key than the
                // nursing-home one.
                selectServiceCar = (MyVIPCarItem) data.getSerializableExtra("selectServiceCar");
            }
            if (selectServiceCar != null) {
                atHome_carDetail_tv.setText(selectServiceCar.getCard_name());
                Card_order_id = selectServiceCar.getCard_order_id();
                atHome_car_money_tv.setVisibility(View.VISIBLE);
                atHome_carDetail_tv.setVisibility(View.VISIBLE);
                atHome_to_select_count_car_tv.setVisibility(View.GONE);
                // The card covers the lesser of the order amount and its remaining money. Example:
                // an amount of 120 with 50 left gives 50 off and 70 to pay. With 200 left it gives
                // 120 off and 0 to pay, which makes commit show the no-pay dialog.
                if (Double.parseDouble(money) >= Double.parseDouble(selectServiceCar.getSurplus_money())) {
                    VIP_card_money = Double.parseDouble(selectServiceCar.getSurplus_money());
                    VIP_card_money = Utils.round(VIP_card_money, 2);
                    atHome_car_money_tv.setText("会员卡优惠:¥" + VIP_card_money);
                    // At-home orders have no insurance, so both branches start from
                    // can_discounts_money minus the card. Only balance then applies the promotion.
                    if (payType==balancepay_pay){
                        finish_actual_money = can_discounts_money - VIP_card_money;
                        getPromotionDiscuntMoney();
                    }else {
                        finish_actual_money = can_discounts_money - VIP_card_money;
                    }
                    actual_money_tv.setText("支付金额:  ¥" + doubleToString(Double.parseDouble(money) - VIP_card_money));
                    pay_actual_money_tv.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
                } else {
                    VIP_card_money = Double.parseDouble(money);
                    VIP_card_money = Utils.round(VIP_card_money, 2);
                    atHome_car_money_tv.setText("会员卡优惠:¥" + VIP_card_money);
                    if (payType==balancepay_pay) {
                        finish_actual_money = can_discounts_money - VIP_card_money;
                        getPromotionDiscuntMoney();
                    }else {
                        finish_actual_money = can_discounts_money - VIP_card_money;
                    }
                    actual_money_tv.setText("支付金额:  ¥" + doubleToString(Double.parseDouble(money) - VIP_card_money));
                    pay_actual_money_tv.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
                }
            } else {
                // Clearing the card resets the deduction to 0. The amount goes back to the full
                // discountable part, with the promotion only for balance.
                VIP_card_money = 0.0f;
                finish_actual_money = can_discounts_money - VIP_card_money;
                actual_money_tv.setText("支付金额:  ¥" + doubleToString(Double.parseDouble(money)));
                atHome_car_money_tv.setVisibility(View.GONE);
                atHome_carDetail_tv.setVisibility(View.GONE);
                atHome_to_select_count_car_tv.setVisibility(View.VISIBLE);
                if (payType==balancepay_pay) {
                    finish_actual_money = can_discounts_money - VIP_card_money;
                    getPromotionDiscuntMoney();
                }else {
                    finish_actual_money = can_discounts_money - VIP_card_money;
                }                pay_actual_money_tv.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
            }
        }
    }

    /**
     * Applies the loaded promotion to finish_actual_money, which must hold only the discountable
     * part when this is called, without insurance. getDiscount() is the percentage still payable.
     * Example: 900 discountable at a discount of 90 leaves 810 to pay and shows a saving of 90.
     * Without a loaded promotion, or with a discount of 0 or less, only counInsurance_money is
     * added back and the labels do not change.
     */
    private void getPromotionDiscuntMoney() {
        if (mPromotionItem != null && mPromotionItem.getDiscount() > 0) {
            // a is the payable share and the saving is the remainder. Each is rounded to cents on
            // its own, so the two shown values may not add up to the old amount by a cent.
            double a = finish_actual_money * mPromotionItem.getDiscount() / 100;
            car_discounts_money = finish_actual_money - a;
            car_discounts_money = Utils.round(car_discounts_money, 2);
            car_discounts_money_tv.setText("- ¥ " + doubleToString(car_discounts_money));
            finish_actual_money = a;
            finish_actual_money = Utils.round(finish_actual_money, 2);
            finish_actual_money = finish_actual_money + counInsurance_money;
            pay_actual_money_tv.setText("¥ " + doubleToString(finish_actual_money));
        } else {
            // This branch also matters, because every caller passes an amount without insurance
            // and relies on it being added back here.
            finish_actual_money = finish_actual_money + counInsurance_money;
        }
    }

    /**
     * EventBus delivers this on the thread that posted the event. Only message type 104 acts: it
     * opens the success screen for the current order kind, sets result 3 and finishes. Any other
     * type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        if (message.getMsgType() == 104) {
            if (getIntent().getIntExtra("payOrderType", -1) == recharge_money) {
                startActivity(new Intent(PayOrderActivity.this, PayAccountSucceseActitity.class)
                        .putExtra("money", money)
                        .putExtra("payType", payType)
                        .putExtra("isScore", true));
                setResult(3, new Intent());
                finish();
            } else if (getIntent().getIntExtra("payOrderType", -1) == oldHome_order) {
                //养老院订单支付
                if (getIntent().getBooleanExtra("isOrderInfoDetail", false)) {
                    startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                            .putExtra("payType", payType)
                            .putExtra("money", money)
                            .putExtra("finish_actual_money", finish_actual_money)
                            .putExtra("payType", payType)
                            .putExtra("order_sn", order_sn)
                            .putExtra("isOrderInfoDetail", true)
                            .putExtra("VIP_card_money", VIP_card_money)
                            .putExtra("OrderInfoDetail", getIntent().getSerializableExtra("OrderInfoDetail")));
                } else {
                    startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                            .putExtra("money", money)
                            .putExtra("finish_actual_money", finish_actual_money)
                            .putExtra("payType", payType)
                            .putExtra("payType", payType)
                            .putExtra("OldHomeRoomDetail", mOldHomeRoomDetail)
                            .putExtra("order_sn", order_sn)
                            .putExtra("isHaveServiseOrder", isHaveServiseOrder)
                            .putExtra("daysOffset", daysOffset)
                            .putExtra("VIP_card_money", VIP_card_money)
                            .putExtra("count_select_servise_money", count_select_servise_money)
                            .putExtra("personCount", personCount)
                            .putExtra("selectRoom", selectRoom));
                }
                setResult(3, new Intent());
                finish();
            } else if (getIntent().getIntExtra("payOrderType", -1) == servise_order) {
                startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                        .putExtra("countMoney", countMoney)
                        .putExtra("finish_actual_money", finish_actual_money)
                        .putExtra("payType", payType)
                        .putExtra("isServiseOrder", true)
                        .putExtra("order_sn", order_sn)
                        .putExtra("serviseName", serviseName)
                        .putExtra("countTimes", countTimes));
                setResult(3, new Intent());
                finish();
            } else if (getIntent().getIntExtra("payOrderType", -1) == shopping_order) {
                startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                        .putExtra("isShoppingOrder", true)
                        .putExtra("order_sn", order_child_sn));
                setResult(3, new Intent());
                finish();
            } else if (getIntent().getIntExtra("payOrderType", -1) == merchant_order) {
                startActivity(new Intent(PayOrderActivity.this, StoreCheckPaySuccseActivity.class).putExtra("Merchant_id", merchant_id));
                setResult(3, new Intent());
                finish();
            } else if (getIntent().getIntExtra("payOrderType", -1) == atHomeServise_order) {
                startActivity(new Intent(PayOrderActivity.this, PayAtHomeServiseOrderSuccessActivity.class)
                        .putExtra("type_id", getIntent().getIntExtra("type_id", -1))
                        .putExtra("money", money)
                        .putExtra("finish_actual_money", finish_actual_money)
                        .putExtra("VIP_card_money", VIP_card_money)
                        .putExtra("order_sn", order_sn)
                        .putExtra("payType", payType));
                setResult(3, new Intent());
                finish();
            }
        }
    }

    /**
     * 支付宝支付业务
     */
    public void alipay(final String Request_str) {
        // payV2 blocks until the SDK flow ends, so it runs on a new thread. The returned map is
        // posted to mHandler, which processes it on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayOrderActivity.this);
                Map<String, String> result = alipay.payV2(Request_str, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created as a field initializer, so it binds to the looper of the thread that constructs the
     * activity. That thread is the main thread, where toasts and startActivity calls are allowed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.TextToast(PayOrderActivity.this, "支付成功");
                        // On success each order kind opens the same success screen as its balance
                        // path in Success, then sets result 3 and finishes.
                        if (getIntent().getIntExtra("payOrderType", -1) == recharge_money) {
                            startActivity(new Intent(PayOrderActivity.this, PayAccountSucceseActitity.class)
                                    .putExtra("money", money)
                                    .putExtra("payType", payType)
                                    .putExtra("isScore", true));
                            Intent intent = new Intent();
                            setResult(3, intent);
                            finish();
                        } else if (getIntent().getIntExtra("payOrderType", -1) == oldHome_order) {
                            //养老院订单支付
                            if (getIntent().getBooleanExtra("isOrderInfoDetail", false)) {
                                startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                                        .putExtra("money", money)
                                        .putExtra("finish_actual_money", finish_actual_money)
                                        .putExtra("payType", payType)
                                        .putExtra("payType", payType)
                                        .putExtra("order_sn", order_sn)
                                        .putExtra("VIP_card_money", VIP_card_money)
                                        .putExtra("isOrderInfoDetail", true)
                                        .putExtra("OrderInfoDetail", getIntent().getSerializableExtra("OrderInfoDetail")));
                            } else {
                                startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                                        .putExtra("money", money)
                                        .putExtra("finish_actual_money", finish_actual_money)
                                        .putExtra("payType", payType)
                                        .putExtra("payType", payType)
                                        .putExtra("VIP_card_money", VIP_card_money)
                                        .putExtra("OldHomeRoomDetail", mOldHomeRoomDetail)
                                        .putExtra("order_sn", order_sn)
                                        .putExtra("isHaveServiseOrder", isHaveServiseOrder)
                                        .putExtra("daysOffset", daysOffset)
                                        .putExtra("count_select_servise_money", count_select_servise_money)
                                        .putExtra("personCount", personCount)
                                        .putExtra("selectRoom", selectRoom));
                            }
                            Intent intent = new Intent();
                            setResult(3, intent);
                            finish();
                        } else if (getIntent().getIntExtra("payOrderType", -1) == servise_order) {
                            startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                                    .putExtra("countMoney", countMoney)
                                    .putExtra("payType", payType)
                                    .putExtra("finish_actual_money", finish_actual_money)
                                    .putExtra("isServiseOrder", true)
                                    .putExtra("order_sn", order_sn)
                                    .putExtra("serviseName", serviseName)
                                    .putExtra("countTimes", countTimes));
                            Intent intent = new Intent();
                            setResult(3, intent);
                            finish();
                        } else if (getIntent().getIntExtra("payOrderType", -1) == shopping_order) {
                            startActivity(new Intent(PayOrderActivity.this, PayOrderSuccessActivity.class)
                                    .putExtra("isShoppingOrder", true)
                                    .putExtra("order_sn", order_child_sn));
                            Intent intent = new Intent();
                            setResult(3, intent);
                            finish();
                        } else if (getIntent().getIntExtra("payOrderType", -1) == merchant_order) {
                            startActivity(new Intent(PayOrderActivity.this, StoreCheckPaySuccseActivity.class).putExtra("Merchant_id", merchant_id));
                            Intent intent = new Intent();
                            setResult(3, intent);
                            finish();
                        } else if (getIntent().getIntExtra("payOrderType", -1) == atHomeServise_order) {
                            startActivity(new Intent(PayOrderActivity.this, PayAtHomeServiseOrderSuccessActivity.class)
                                    .putExtra("type_id", getIntent().getIntExtra("type_id", -1))
                                    .putExtra("money", money)
                                    .putExtra("finish_actual_money", finish_actual_money)
                                    .putExtra("VIP_card_money", VIP_card_money)
                                    .putExtra("order_sn", order_sn)
                                    .putExtra("payType", payType));
                            Intent intent = new Intent();
                            setResult(3, intent);
                            finish();
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // The pending result only shows a toast. This screen stays open and no
                        // success screen is started.
                        ToastUtil.TextToast(PayOrderActivity.this, "支付结果确认中");
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "4000")) {
                            // Only these four codes get a message. Any other status ends silently
                            // and leaves the screen open so another method can be tried.
                            ToastUtil.TextToast(PayOrderActivity.this, "支付失败：系统异常");
                        }
                        if (TextUtils.equals(resultStatus, "4001")) {
                            ToastUtil.TextToast(PayOrderActivity.this, "支付失败：订单参数错误");
                        }
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.TextToast(PayOrderActivity.this, "支付失败：用户取消支付");
                        }
                        if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtil.TextToast(PayOrderActivity.this, "支付失败：网络连接异常");
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }

        ;
    };

    public void weixinpay() {
        // Reached only through the null-checked calls in Success, so the toast branch here guards
        // direct calls.
        if (wxPayInfo == null) {
            ToastUtil.TextToast(this, "获取充值信息失败,请稍后！");
        } else {
            // 微信客户端需已安装且支持支付接口
            boolean isPaySupported = api.isWXAppInstalled()
                    && api.getWXAppSupportAPI() >= 570425345;
            // Both an installed client and a minimum supported API level are required. When either
            // is missing only a toast is shown.
            if (isPaySupported) {
                // Every field of PayReq comes from the server's app_request except packageValue,
                // which is the fixed string the SDK expects. sendReq only hands the request over,
                // and no result is read here.
                PayReq req = new PayReq();
                WxPayInfo.App_request app_request = wxPayInfo.getApp_request();
                req.appId = app_request.getAppid();
                req.partnerId = app_request.getPartnerid();
                req.prepayId = app_request.getPrepayid() + "";
                req.nonceStr = app_request.getNoncestr();
                req.timeStamp = app_request.getTimestamp();
                req.packageValue = "Sign=WXPay";
                req.sign = app_request.getSign();
                api.sendReq(req);
                isToWenxim = false;
            } else
                ToastUtil.TextToast(this, "未安装微信客户端");
        }
    }

    private boolean isToWenxim;

    //密码输入框
    private void showPasswordDialog() {
        // The dialog is shown before its window is styled, and then its content is replaced with
        // the pay_dialog layout. It sits at the bottom, full screen width, on a transparent
        // background.
        final AlertDialog picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        //主要是setContentView=代替原来的setView
        Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Touches outside do not close the pad. Only the back view or a finished password
        // dismisses it.
        picDialog.setCanceledOnTouchOutside(false);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = (int) (d.getWidth() * 1.0);
        window.setAttributes(p);
        window.setContentView(view);
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                picDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        PayPasswordView payView = view.findViewById(R.id.payView);
        // Once the pad reports a full password, it is sent with the same request as the direct
        // path for the order kind, and the dialog closes. The recharge case sends nothing.
        payView.setListener(new PayPasswordView.OnPasswordFinishListener() {
            @Override
            public void passwordFinish(String password) {
                switch (getIntent().getIntExtra("payOrderType", -1)) {
                    case recharge_money:
                        break;
                    case oldHome_order:
                        mPresenter.payRoomOrder(PayOrderActivity.this, order_sn, payType + "", password, Card_order_id);
                        break;
                    case servise_order:
                        mPresenter.paySever(PayOrderActivity.this, order_sn, payType + "", password);
                        break;
                    case shopping_order:
                        /**
                         * 商品支付
                         */
                        mPresenter.payGoodsOrder(PayOrderActivity.this, order_sn, payType + "", password);
                        break;
                    case merchant_order:
                        mPresenter.merchantPay(PayOrderActivity.this, money, payType + "", SPUtils.get(PayOrderActivity.this, "user_id", "").toString(), merchant_id, password);
                        break;
                    case atHomeServise_order:
                        mPresenter.payHouseOrder(PayOrderActivity.this, order_sn, payType + "", password, Card_order_id);
                        break;
                }
                picDialog.dismiss();
            }
        });
    }

    /**
     * Failure and load-finish callbacks do nothing here. Server errors are handled through the
     * errcode branches in Success.
     */
    @Override
    public void Faild() {

    }

    @Override
    public void setPresenter(PayContract.Presenter presenter) {
        // The only place mPresenter is assigned in this class. Every request method relies on it
        // being set before the first click.
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    /**
     * Left empty because clicks are handled by the annotated onClick(View) above.
     */
    @Override
    protected void onClick(int id) {
    }

    @Override
    protected void onDestroy() {
        // Unregistering pairs with the registration in initViews, so a finished screen no longer
        // receives StateType events.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the tracing agent before normal handling, and the return
        // value comes unchanged from the base class.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart, resume and start each surround the base call with the tracing agent's begin and
        // end hooks without changing behaviour.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // Stop only informs the application state monitor before the base call and has no end
        // hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
