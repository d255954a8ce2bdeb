/*
 * Runs the checkout screen for six kinds of order. It shows an itemised bill, lets the user pick a
 * payment channel and an optional membership card, then asks the presenter to create the payment.
 * The order kind comes from the "payOrderType" intent extra, and money, can_discounts_money,
 * counInsurance_money, VIP_card_money and finish_actual_money are filled by initViews. The channel
 * listener, onActivityResult and getPromotionDiscuntMoney all rework those same fields. Server
 * replies return through Success, keyed by a request mode; WeChat completion arrives as an
 * EventBus StateType event and Alipay completion through mHandler. Each success path opens a
 * result screen, sets result code 3 and finishes.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.pay.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.databinding.ActivityNewPayOrderBinding;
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
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OrderInfoDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.RoomItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.SelectServiseList;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.view.OrderItemView;
import com.zalrolin.oldpeopleshome.view.PayPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * View half of PayContract. The order kind is never stored; every branch point reads the
 * "payOrderType" extra again. The amounts live in fields so the channel listener, the card-picker
 * results and the promotion helper all rebuild the same finish_actual_money, which is also the
 * figure handed to the success screens.
 */
public class NewPayOrderActivity extends BaseActivity<PayContract.Presenter>implements PayContract.View {

    /**
     * Values of the "payOrderType" extra that every switch in the class branches on. A missing
     * extra reads as -1 and matches no case, so money stays null and the channel listener's
     * Double.parseDouble(money) would throw.
     */
    public static final int recharge_money=1;
    public static final int oldHome_order=2;
    public static final int servise_order=3;
    public static final int shopping_order=4;
    public static final int merchant_order=5;
    public static final int atHomeServise_order=6;

    /**
     * Channel codes. They are sent to the server as the decimal string payType+"". Success also
     * switches on them to decide whether a reply carries WeChat parameters, an Alipay order string
     * or an already settled payment.
     */
    public static final int balancepay_pay=1;//余额支付
    public static final int alypay=2;//支付宝支付
    public static final int wechat_pay=3;//微信支付
    public static final int unionpay=4;//银联支付
    public static final int jifen=5;
    public static final int pc_wechat_pay=8;
    private ActivityNewPayOrderBinding binding;
    /**
     * Stays -1 until the user checks a radio button, and only the radio-group listener changes it;
     * tv_pay refuses to continue while it is still -1.
     */
    private int payType=-1;
    /**
     * Set to true only on the fresh old-home path, and only when at least one service item was
     * selected; then forwarded to NewPayOrderSuccessActivity.
     */
    boolean isHaveServiseOrder=false;//老人之家订单 是否要付款护理项目

    /**
     * Recipient of a points recharge. When present, the recharge request carries this id with an
     * empty token instead of the caller's stored token.
     */
    private String user_id;
    /**
     * Undiscounted amount due, kept as a string. Every order-kind branch of initViews fills it,
     * and the channel listener, the at-home card logic and merchantPay all parse or send it, so it
     * must hold a decimal number.
     */
    private String money;
    /**
     * Order number for room, service, goods and at-home payments. Shopping orders also carry
     * order_child_sn, and that is what the shopping success screen receives under the "order_sn"
     * key.
     */
    private String order_sn;
    private String order_child_sn;
    /**
     * At-home service id passed to the card picker; -1 when the extra is missing.
     */
    private int h_sever_id;
    /**
     * Read from the "Merchant_id" extra with a capital M; sent with merchantPay and forwarded to
     * the store success screen.
     */
    private String merchant_id;

    public NBSTraceUnit _nbs_trace;
    @Override
    protected void initViews() {
        binding= DataBindingUtil.setContentView(NewPayOrderActivity.this, R.layout.activity_new_pay_order);
        // Defaults to true, so balance payment stays enabled unless the caller explicitly passes
        // false.
        is_card=getIntent().getBooleanExtra("is_card",true);
        // Must come before initData, which calls mPresenter straight away.
        new PayPresenter(this);
        ImmersionBar.with(this)
                .statusBarColor(R.color.black_translucent60)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true).init();
        EventBus.getDefault().register(this);
        // The same app id is used to create and to register the API; weixinpay later sends its
        // request through this instance.
        api= WXAPIFactory.createWXAPI(NewPayOrderActivity.this, "YOUR_WECHAT_APP_ID",false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        initData();
        // Non-card users still see the balance button, but it is disabled and the tvIsCard hint
        // appears. The start icon becomes the disabled VIP icon and the end drawable a transparent
        // one.
        if(!is_card){
            binding.balancepayRbt.setEnabled(false);
            binding.tvIsCard.setVisibility(View.VISIBLE);
            Drawable drawable_vip= getResources().getDrawable(R.drawable.icon_vip_pay_no);
            ColorDrawable transparentDrawable = new ColorDrawable(getResources().getColor(R.color.transparent));
            binding.balancepayRbt.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable_vip, null, transparentDrawable, null);
        }
        // Recomputes the total on every channel change. Resetting first to money minus
        // VIP_card_money keeps discounts from piling up when the user toggles between channels;
        // only balance payment then applies the promotion again.
        binding.selectPayWayRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //先初始化金额
                finish_actual_money = (Double.parseDouble(money) - VIP_card_money);
                // Shown at once; the branches below overwrite it only when a promotion actually
                // applies.
                binding.tvTotalPrice.setText("¥ " + doubleToString(finish_actual_money));
                switch (checkedId){
                    case R.id.balancepay_rbt://余额支付
                        payType=balancepay_pay;
                        // Old-home balance payment starts from can_discounts_money, which leaves
                        // insurance out; getPromotionDiscuntMoney then discounts it and adds
                        // insurance back. Example: can_discounts_money 350, VIP_card_money 50,
                        // insurance 20, discount 90: 300 becomes 270, shown as 290.
                        if(getIntent().getIntExtra("payOrderType",-1)==oldHome_order){//老人之家
                            finish_actual_money = (can_discounts_money- VIP_card_money);
                            getPromotionDiscuntMoney();
                        }else if(getIntent().getIntExtra("payOrderType",-1)==shopping_order){//购物
                            // Shopping discounts only the goods price, never freight. Example:
                            // goods 100, freight 10, discount 80, no card: the reset total is 110,
                            // the goods cost 80, the saving is 110 minus 90 = 20 and the total is
                            // 90. Without a promotion the reset total stands.
                            if(mPromotionItem!=null && mPromotionItem.getDiscount()>0){
                                double old_sumMoney=count_goods_price*mPromotionItem.getDiscount()/100;
                                car_discounts_money=Utils.round(finish_actual_money-(countFreight+old_sumMoney),2);
                                finish_actual_money=Utils.round(old_sumMoney+countFreight,2);
                                binding.tvTotalPrice.setText("¥ " + doubleToString(finish_actual_money));
                            }
                        }else {
                            // Service, merchant and at-home orders never set counInsurance_money,
                            // so here the helper only discounts money minus VIP_card_money and
                            // adds 0.
                            getPromotionDiscuntMoney();
                        }
                        break;
                    case R.id.alypay_rbtn://支付宝
                        payType=alypay;
                        break;
                    case R.id.wechat_pay_rbt://微信支付
                        payType=wechat_pay;
                        break;
                    case R.id.unionpay_rbtn://银联支付
                        payType=unionpay;
                        break;
                    case R.id.jifen_rbtn://积分支付
                        payType=jifen;
                        break;
                }
            }
        });
        // Fills money, the amount fields and the bill rows for the order kind. Each case empties
        // llItems before adding its own rows.
        switch (getIntent().getIntExtra("payOrderType",-1)){
            // Recharge hides balance payment and shows a single row with an empty unit line.
            // finish_actual_money stays 0 until a channel is checked, and the request later sends
            // money exactly as given.
            case recharge_money:
                binding.balancepayRbt.setVisibility(View.GONE);
                user_id=getIntent().getStringExtra("user_id");
                money=getIntent().getStringExtra("money");
                binding.llItems.removeAllViews();
                OrderItemView orderItemView=new OrderItemView(NewPayOrderActivity.this);
                orderItemView.setName("需支付");
                orderItemView.setPriceCount("");
                orderItemView.setTotalPrice("¥"+money);
                binding.llItems.addView(orderItemView);
                binding.tvTotalPrice.setText("¥ "+money);
                binding.tvTitle.setText("积分充值");
                break;
            case oldHome_order:
                binding.llItems.removeAllViews();
                order_sn=getIntent().getStringExtra("order_sn");
                // An existing order arrives as a serialized OrderInfoDetail. Otherwise the bill is
                // rebuilt from the room, head count, days and service selection passed in the
                // intent.
                if(getIntent().getBooleanExtra("isOrderInfoDetail",false)){//下单支付
                    orderInfoDetail=(OrderInfoDetail)getIntent().getSerializableExtra("OrderInfoDetail");
                    hospice_id=orderInfoDetail.getHospice_id();
                    OrderItemView oldHomeItemView =new OrderItemView(NewPayOrderActivity.this);
                    oldHomeItemView.setName(orderInfoDetail.getRoom_type()+"("+orderInfoDetail.getPeople_number()+"人/"+orderInfoDetail.getDays()+"天)");
                    oldHomeItemView.setTotalPrice("¥"+orderInfoDetail.getRoom_total_price());
                    binding.llItems.addView(oldHomeItemView);

                    OrderItemView servise_nursing_human=new OrderItemView(NewPayOrderActivity.this);
                    servise_nursing_human.setName("护理费");
                    // count_select_servise_money is not read on this path, so this row shows the
                    // field's starting value of 0.
                    servise_nursing_human.setTotalPrice("¥"+doubleToString(count_select_servise_money));
                    binding.llItems.addView(servise_nursing_human);
                    room_type_id=orderInfoDetail.getRoom_type_id()+"";
                    // The server total is used as is; insurance is split out below so that
                    // discounts and cards skip it.
                    money=orderInfoDetail.getTotal_money();
                    finish_actual_money=Double.parseDouble(money);
                    binding.tvTotalPrice.setText("¥ "+money);

                    OrderItemView servise_insurace_view=new OrderItemView(NewPayOrderActivity.this);
                    servise_insurace_view.setName(orderInfoDetail.getInsurance_name()
                            +"("+orderInfoDetail.getPeople_number()+"人)");
                    servise_insurace_view.setTotalPrice("¥"+doubleToString(Double.parseDouble(orderInfoDetail.getInsurance())));
                    binding.llItems.addView(servise_insurace_view);
                    // Example: a total of 370 with insurance 20 leaves a discountable 350.
                    can_discounts_money=Double.parseDouble(orderInfoDetail.getTotal_money())-Double.parseDouble(orderInfoDetail.getInsurance())  ;
                    counInsurance_money=Double.parseDouble(orderInfoDetail.getInsurance());


                    // Person-days: 2 room users staying 5 days give 10. onActivityResult compares
                    // this with a card's remaining days.
                    Car_CountDatys=orderInfoDetail.getRoom_user().size()*orderInfoDetail.getDays();
                    Car_Room_price=orderInfoDetail.getRoom_price();

                }else {
                    mOldHomeRoomDetail=(OldHomeRoomDetail)getIntent().getSerializableExtra("OldHomeRoomDetail");
                    hospice_id=mOldHomeRoomDetail.getHospice_id();
                    mSelectServiseList=(SelectServiseList)getIntent().getSerializableExtra("SelectServiseList");
                    // Defaults to -1 if the caller left it out, which would lower both money and
                    // can_discounts_money by 1.
                    count_select_servise_money=getIntent().getDoubleExtra("count_select_servise_money",-1);
                    // Head count and days default to 0 when missing, which makes the room and
                    // insurance totals 0.
                    personCount=getIntent().getIntExtra("personCount",0);
                    daysOffset=getIntent().getIntExtra("daysOffset",0);
                    // selectRoom supplies the room type id for the card picker and the per-day
                    // price used in the totals.
                    selectRoom=(RoomItem)getIntent().getSerializableExtra("selectRoom");
                    room_type_id=selectRoom.getType_id();
                    // Insurance is per person: 2 people at 10 each give 20. It is kept out of
                    // can_discounts_money below.
                    counInsurance_money=personCount*Float.parseFloat(mOldHomeRoomDetail.getInsurance_money());


                    Car_Room_price=selectRoom.getRoom_price();
                    Car_CountDatys=personCount*daysOffset;

                    // Room subtotal is people times days times price, rounded to cents: 2 × 5 × 30
                    // = 300. With services of 50 and insurance of 20, money becomes "370.0" and
                    // can_discounts_money 350.
                    countMoney=Utils.round(personCount*(daysOffset*Float.parseFloat(selectRoom.getRoom_price())),2);
                    money=""+(countMoney+count_select_servise_money+counInsurance_money);

                    can_discounts_money=countMoney+count_select_servise_money;
                    finish_actual_money=Double.parseDouble(money);
                    binding.tvTotalPrice.setText("¥"+doubleToString(countMoney+count_select_servise_money+counInsurance_money));
                    OrderItemView oldHomeItemView =new OrderItemView(NewPayOrderActivity.this);
                    oldHomeItemView.setName(selectRoom.getType_name()+"("+personCount+"人/"+daysOffset+"天)");
                    oldHomeItemView.setTotalPrice("¥"+doubleToString(personCount*(daysOffset*Float.parseFloat(selectRoom.getRoom_price()))));
                    // The unit line shows price and days only; the head count appears in the row's
                    // name.
                    oldHomeItemView.setPriceCount("¥"+selectRoom.getRoom_price()+" x"+daysOffset);
                    binding.llItems.addView(oldHomeItemView);
                    OrderItemView servise_insurace_view=new OrderItemView(NewPayOrderActivity.this);
                    servise_insurace_view.setName(mOldHomeRoomDetail.getInsurance_name()
                            +"("+personCount+"人)");
                    servise_insurace_view.setTotalPrice("¥"+doubleToString(personCount*Float.parseFloat(mOldHomeRoomDetail.getInsurance_money())));
                    binding.llItems.addView(servise_insurace_view);
                    // Adds one row per chosen service with its own amount as given.
                    // isHaveServiseOrder is set only when the list is non-empty.
                    if(mSelectServiseList.getServiseItemList().size()>0){
                        for(int i=0;i<mSelectServiseList.getServiseItemList().size();i++){
                            OrderItemView servise_nursing_human=new OrderItemView(NewPayOrderActivity.this);
                            servise_nursing_human.setName(mSelectServiseList.getServiseItemList().get(i).getSever_name()+"("+mSelectServiseList.getServiseItemList().get(i).getSelectTimes()+mSelectServiseList.getServiseItemList().get(i).getUnit()+")");
                            servise_nursing_human.setTotalPrice("¥"+mSelectServiseList.getServiseItemList().get(i).getSever_money());
                            binding.llItems.addView(servise_nursing_human);
                        }
                        isHaveServiseOrder=true;
                    }
                }
                break;
            // countTimes and countMoney fall back to -1 when the extras are missing; the row's
            // unit line shows the number of times.
            case servise_order:
                order_sn=getIntent().getStringExtra("order_sn");
                countTimes=getIntent().getIntExtra("countTimes",-1);
                countMoney=getIntent().getDoubleExtra("countMoney",-1);
                serviseName=getIntent().getStringExtra("serviseName");
                binding.llItems.removeAllViews();
                orderItemView=new OrderItemView(NewPayOrderActivity.this);
                orderItemView.setName(serviseName);
                orderItemView.setTotalPrice("¥"+doubleToString(countMoney));
                orderItemView.setPriceCount("x"+countTimes);
                binding.llItems.addView(orderItemView);
                money=""+countMoney;
                finish_actual_money=countMoney;
                binding.tvTotalPrice.setText("¥ "+doubleToString(Double.parseDouble(money)));
                break;
            // Freight and goods price are kept apart because the balance-pay promotion in the
            // channel listener discounts only goods. finish_actual_money is not set here and stays
            // 0 until a channel is chosen.
            case shopping_order:
                order_child_sn=getIntent().getStringExtra("order_child_sn");
                order_sn=getIntent().getStringExtra("order_sn");
                countFreight=getIntent().getDoubleExtra("countFreight",-1);
                count_goods_price=getIntent().getDoubleExtra("count_goods_price",-1);
                binding.llItems.removeAllViews();

                // Balance is made visible here, but its enabled state still follows is_card.
                binding.balancepayRbt.setVisibility(View.VISIBLE);
                money=getIntent().getStringExtra("money");
                orderItemView=new OrderItemView(NewPayOrderActivity.this);
                orderItemView.setName("需支付");
                orderItemView.setTotalPrice("¥ "+doubleToString(Double.parseDouble(money)));
                binding.llItems.addView(orderItemView);
                binding.tvTotalPrice.setText("¥ "+doubleToString(Double.parseDouble(money)));
                break;
            // money is the amount the merchant bill asks for, and merchantPay sends it unchanged.
            case merchant_order:
                merchant_id=getIntent().getStringExtra("Merchant_id");
                money=getIntent().getStringExtra("money");
                binding.tvTotalPrice.setText("¥ "+doubleToString(Double.parseDouble(money)));
                binding.balancepayRbt.setVisibility(View.VISIBLE);
                binding.llItems.removeAllViews();
                orderItemView=new OrderItemView(NewPayOrderActivity.this);
                orderItemView.setName("需支付");
                orderItemView.setTotalPrice("¥ "+doubleToString(Double.parseDouble(money)));
                binding.llItems.addView(orderItemView);
                break;
            // At-home prices carry no insurance, so can_discounts_money and finish_actual_money
            // both start at the full price. money is built from a double, so 120 becomes "120.0";
            // countPrice is -1 when missing.
            case atHomeServise_order:
                h_sever_id=getIntent().getIntExtra("h_sever_id",-1);
                order_sn=getIntent().getStringExtra("order_sn");
                double countPrice=getIntent().getDoubleExtra("countPrice",-1);
                money=countPrice+"";
                can_discounts_money=Double.parseDouble(money);
                finish_actual_money=Double.parseDouble(money);

                binding.tvTotalPrice.setText("¥ "+doubleToString(Double.parseDouble(money)));
                binding.llItems.removeAllViews();
                orderItemView = new OrderItemView(NewPayOrderActivity.this);
                orderItemView.setName("需支付");
                orderItemView.setTotalPrice("¥ "+doubleToString(Double.parseDouble(money)));
                binding.llItems.addView(orderItemView);
        }
    }

    /**
     * Asks the presenter for the platform promotion; the reply lands in Success and sets
     * mPromotionItem. When offline, only a toast is shown, mPromotionItem stays null and no
     * promotion ever applies.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(NewPayOrderActivity.this)) {
            mPresenter.get_promotion(this,
                    SPUtils.get(this, "access_token", "").toString());
        } else ToastUtil.TextToast(this, "请检查网络连接");
    }


    /**
     * Clicks on these views are handled by view id in onClick.
     */
    @Override
    protected void setListener() {
        binding.backIv.setOnClickListener(this);
        binding.tvPay.setOnClickListener(this);
        binding.toSelectCountCarTv.setOnClickListener(this);
        binding.toSelectCountCarTv.setOnClickListener(this);
        binding.carDetailTv.setOnClickListener(this);
    }

    /**
     * Dispatches clicks by view id. For tv_pay a channel must be chosen first. Balance payment
     * then fetches the user profile so the card binding and pay password can be checked before the
     * password dialog; points payment asks for confirmation; the other channels request the
     * payment at once with an empty password.
     */
    @Override
    protected void onClick(int v) {
        switch (v) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.tv_pay:
                // This check comes first for every order kind, including an at-home total of 0.
                if(payType==-1){
                    ToastUtils.showMsg("请选择支付方式");
                    return;
                }
                switch (getIntent().getIntExtra("payOrderType",-1)){
                    case recharge_money:
                        // With no recipient the caller's own account is charged, identified by the
                        // stored access token.
                        if(TextUtils.isEmpty(user_id)){
                            mPresenter.rechargeBalance(NewPayOrderActivity.this,
                                    SPUtils.get(this,"access_token","").toString(),
                                    "",
                                    payType+"",money );
                        }else {//为他人转增积分
                            mPresenter.rechargeBalance(NewPayOrderActivity.this,
                                    "",
                                    user_id,
                                    payType+"",money );
                        }
                        break;
                    case oldHome_order:
                        // Room payments also carry Card_order_id, which is empty when no card is
                        // chosen.
                        if(payType ==balancepay_pay){
                            mPresenter.getUserInfo(NewPayOrderActivity.this,
                                    SPUtils.get(this, "access_token", "").toString());
                        }else if(payType ==jifen){
                            ShowJiFenPayDialog();
                        }else
                            mPresenter.payRoomOrder(NewPayOrderActivity.this,
                            order_sn,
                            payType+"",
                                    "",Card_order_id);
                        break;
                    // Service, goods, merchant and at-home payments follow the same three-way
                    // split as room payments; only the presenter call differs.
                    case servise_order:
                        if(payType ==balancepay_pay){
                            mPresenter.getUserInfo(NewPayOrderActivity.this,
                                    SPUtils.get(this, "access_token", "").toString());
                        }else if(payType ==jifen){
                            ShowJiFenPayDialog();
                        }else
                            mPresenter.paySever(NewPayOrderActivity.this,
                                order_sn,
                                payType+"",
                                    "");
                        break;
                    case shopping_order:
                        if(payType ==balancepay_pay){
                            mPresenter.getUserInfo(NewPayOrderActivity.this,
                                    SPUtils.get(this, "access_token", "").toString());
                        }else if(payType ==jifen){
                            ShowJiFenPayDialog();
                        }else
                            mPresenter.payGoodsOrder(NewPayOrderActivity.this,
                            order_sn,
                            payType+"",
                                    "");
                        break;
                    case merchant_order:
                        if(payType ==balancepay_pay){
                            mPresenter.getUserInfo(NewPayOrderActivity.this,
                                    SPUtils.get(this, "access_token", "").toString());
                        }else if(payType ==jifen){
                            ShowJiFenPayDialog();
                        }else
                            mPresenter.merchantPay(NewPayOrderActivity.this,
                            money,
                            payType+"",
                            SPUtils.get(this, "user_id", "").toString(),
                            merchant_id, "");
                        break;
                    case atHomeServise_order:
                        // An exact-zero total comes from a card that covers the whole price.
                        // Example: money 120 with a card balance of 200 gives a deduction of 120
                        // and 0 to pay. The user then confirms in showNoPayDialog, whatever
                        // channel was picked.
                        if(finish_actual_money==0){
                            showNoPayDialog();
                        }else if(payType ==balancepay_pay){
                            mPresenter.getUserInfo(NewPayOrderActivity.this,
                                    SPUtils.get(this, "access_token", "").toString());
                        }else if(payType ==jifen){
                            ShowJiFenPayDialog();
                        }else
                            mPresenter.payHouseOrder(NewPayOrderActivity.this, order_sn,
                                    payType+"",
                                    "",Card_order_id);
                        break;
                }
                break;
            // Opens the card picker with request code 2 for old-home cards and 3 for at-home
            // cards. Other order kinds ignore the click.
            case R.id.to_select_count_car_tv:
                switch (getIntent().getIntExtra("payOrderType",-1)){
                    case oldHome_order:
                        // Results for request code 2 are applied only when the picker returns
                        // result code 4.
                        startActivityForResult(new Intent(NewPayOrderActivity.this, PIABJKActivity.class)
                                .putExtra("oldHome_order",true)
                                .putExtra("room_type_id",room_type_id)
                                .putExtra("hospice_id",hospice_id), 2);
                        break;
                    case atHomeServise_order:
                        startActivityForResult(new Intent(NewPayOrderActivity.this, PIABJKActivity.class)
                                .putExtra("h_sever_id",h_sever_id), 3);
                        break;
                }

                break;
            // Reopens the same picker and passes the current Card_order_id along, so the chosen
            // card can be changed.
            case R.id.carDetail_tv:
                switch (getIntent().getIntExtra("payOrderType",-1)){
                    case oldHome_order:
                        startActivityForResult(new Intent(NewPayOrderActivity.this, PIABJKActivity.class)
                                .putExtra("oldHome_order",true)
                                .putExtra("hospice_id",hospice_id)
                                .putExtra("room_type_id",room_type_id)
                                .putExtra("Card_order_id",Card_order_id), 2);
                        break;
                    case atHomeServise_order:
                            startActivityForResult(new Intent(NewPayOrderActivity.this, PIABJKActivity.class)
                                    .putExtra("h_sever_id",h_sever_id)
                                    .putExtra("Card_order_id",Card_order_id), 3);
                        break;
                }
                break;
        }

    }


    /**
     * Confirmation for points payment. The dialog is built once and cached, and a later call finds
     * it hidden and shows it again. Its confirm button reads payType and the order fields at click
     * time, so it always uses the current values.
     */
    private void    ShowJiFenPayDialog() {
        if (dialog_show_jifenPay != null && !dialog_show_jifenPay.isShowing()) {
            dialog_show_jifenPay.show();
            return;
        }
        dialog_show_jifenPay = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_unbinding_layout, null);
        TextView contentTV = inflate.findViewById(R.id.dialog_content_tv);
        contentTV.setText("是否确认用积分换购?");
        TextView cancleTV = inflate.findViewById(R.id.dialog_cancle_tv);
        TextView commitTV = inflate.findViewById(R.id.dialog_commit_tv);
        cancleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_show_jifenPay.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        commitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Sends the same request as the direct channel path, with an empty password.
                // Recharge has no case because onClick never routes a recharge here.
                switch (getIntent().getIntExtra("payOrderType",-1)){
                    case oldHome_order:
                        mPresenter.payRoomOrder(NewPayOrderActivity.this,
                                order_sn,
                                payType+"",
                                "",Card_order_id);
                        break;
                    case servise_order:
                         mPresenter.paySever(NewPayOrderActivity.this,
                                order_sn,
                                payType+"",
                                "");
                        break;
                    case shopping_order:
                        mPresenter.payGoodsOrder(NewPayOrderActivity.this,
                                order_sn,
                                payType+"",
                               "");
                        break;
                    case merchant_order:
                        mPresenter.merchantPay(NewPayOrderActivity.this,
                                money,
                                payType+"",
                                SPUtils.get(NewPayOrderActivity.this, "user_id", "").toString(),
                                merchant_id, "");
                        break;
                    case atHomeServise_order:
                        mPresenter.payHouseOrder(NewPayOrderActivity.this, order_sn,
                                payType+"",
                                "",Card_order_id);
                        break;
                }

                dialog_show_jifenPay.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_show_jifenPay.setCanceledOnTouchOutside(true);
        dialog_show_jifenPay.setContentView(inflate);
        dialog_show_jifenPay.show();
    }

    /**
     * Used only for at-home orders whose total is exactly 0, and cached like the points dialog.
     * Confirming sends payHouseOrder with the chosen channel and card, and the reply is handled in
     * Success.
     */
    private void showNoPayDialog() {
        if (dialog_no_pay_tip != null && !dialog_no_pay_tip.isShowing()) {
            dialog_no_pay_tip.show();
            return;
        }
        dialog_no_pay_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView contentTV = inflate.findViewById(R.id.dialog_content_tv);
        TextView cancleTV = inflate.findViewById(R.id.dialog_cancle_tv);
        TextView commitTV = inflate.findViewById(R.id.dialog_commit_tv);
        contentTV.setText("当前支付的金额为0，点击确认按钮立即提交订单");
        cancleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_no_pay_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        commitTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_no_pay_tip.dismiss();
                mPresenter.payHouseOrder(NewPayOrderActivity.this, order_sn,
                        payType+"",
                        "",Card_order_id);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_no_pay_tip.setContentView(inflate);
        dialog_no_pay_tip.show();
    }

    /**
     * Applies the platform promotion as a percentage of finish_actual_money, then adds
     * counInsurance_money back undiscounted. Callers must first set finish_actual_money to the
     * discountable base with insurance left out. Example: base 350, discount 90, insurance 20
     * gives 315, a saving of 35, and a total of 335. If there is no promotion or its discount is 0
     * or less, only counInsurance_money is added back.
     */
    private void getPromotionDiscuntMoney() {
        if(mPromotionItem!=null && mPromotionItem.getDiscount()>0){
            double old_sumMoney=finish_actual_money*mPromotionItem.getDiscount()/100;
              car_discounts_money=Utils.round(finish_actual_money-old_sumMoney,2);
              finish_actual_money=Utils.round(old_sumMoney,2)+counInsurance_money;

              binding.tvTotalPrice.setText("¥ "+doubleToString(finish_actual_money));
          }else {
              // The displayed total is not refreshed here. The callers in onActivityResult refresh
              // it, and the channel listener has already shown money minus VIP_card_money, which
              // equals this sum.
              finish_actual_money=finish_actual_money+counInsurance_money;
          }
    }

    /**
     * These lifecycle overrides, through onStop, only wrap the super calls in NBS instrumentation
     * markers and add no behaviour of their own.
     */
    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the super call itself falls inside the traced
        // section.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is recorded first, then default key handling runs unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    /**
     * Pairs with the registration in initViews. Without it, EventBus would keep this finished
     * activity as a subscriber and still deliver events to it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handles every presenter reply; mode identifies the request. On errcode 200, WeChat and
     * Alipay replies carry SDK parameters and the flow continues in that SDK, while balance and
     * points replies mean the server has settled, so the success screen opens at once. Errcode 220
     * is handled only for at-home payments, 303 goes to login, and anything else becomes a toast.
     */
    @Override
    public void Success(String json,int mode) {
        ResultString data= JSON.parseObject(json, ResultString.class);
        if(data.getErrcode()==200){
            switch (mode){
                case 100://获取用户信息
                    User user= JSON.parseObject(data.getData(), User.class);
                    // Only is_bind 1 can pay from balance. Without a pay password the user is sent
                    // to set one and nothing is charged; otherwise the password dialog collects
                    // it. Values 0 and 2 get a toast, and any other value does nothing.
                    switch (user.getIs_bind()){
                        case 1:
                            if(TextUtils.isEmpty(user.getPay_pwd())){
                                 ToastUtils.showMsg("请设置支付密码");
                                startActivity(new Intent(NewPayOrderActivity.this,PayPassWordManagerActivity.class)
                                        .putExtra("isPay",true));
                                return;
                            }
                            showPasswordDialog();
                            break;
                        case 0:
                        case 2:
                             ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                            break;
                    }
                    break;
                case 118://积分充值
                    // Recharge replies act only for WeChat and Alipay; any other channel code does
                    // nothing here.
                    switch (payType){
                        case wechat_pay://微信
                            // Stored in the field because weixinpay reads its parameters from
                            // wxPayInfo instead of taking an argument.
                            wxPayInfo= JSON.parseObject(data.getData(), WxPayInfo.class);
                            if(wxPayInfo!=null){
                                weixinpay();
                            }
                            break;
                        case alypay://支付宝
                            // getAlipay holds the order string that alipay passes to the SDK; the
                            // outcome comes back through mHandler.
                            AlipayBean bean=  JSON.parseObject(data.getData(), AlipayBean.class);
                            alipay(bean.getAlipay());
                            break;
                    }
                    break;
                case 119://老人之家订单支付
                    switch (payType){
                        case wechat_pay://微信
                            wxPayInfo= JSON.parseObject(data.getData(), WxPayInfo.class);
                            if(wxPayInfo!=null){
                                weixinpay();
                            }
                            break;
                        case alypay://支付宝
                            AlipayBean bean=  JSON.parseObject(data.getData(), AlipayBean.class);
                            alipay(bean.getAlipay());
                            break;
                        case balancepay_pay://余额支付
                            // An existing order forwards its OrderInfoDetail. A fresh selection
                            // forwards every input used to build the bill, so the success screen
                            // gets the same figures shown here.
                            if(getIntent().getBooleanExtra("isOrderInfoDetail",false)){
                                startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                .putExtra("money", money)
                                        .putExtra("finish_actual_money",finish_actual_money)
                                        .putExtra("payType",payType)
                                .putExtra("payType",payType)
                                        .putExtra("order_sn",order_sn)
                                        .putExtra("isOrderInfoDetail",true)
                                        .putExtra("VIP_card_money",VIP_card_money)
                                        .putExtra("OrderInfoDetail",getIntent().getSerializableExtra("OrderInfoDetail")));
                            }else {
                                startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                        .putExtra("money", money)
                                        .putExtra("finish_actual_money",finish_actual_money)
                                        .putExtra("payType",payType)
                                        .putExtra("isHaveServiseOrder",isHaveServiseOrder)
                                        .putExtra("payType",payType)
                                        .putExtra("order_sn",order_sn)
                                        .putExtra("daysOffset",daysOffset)
                                        .putExtra("personCount",personCount)
                                        .putExtra("counInsurance_money",counInsurance_money)
                                        .putExtra("selectRoom",selectRoom)
                                        .putExtra("VIP_card_money",VIP_card_money)
                                        .putExtra("count_select_servise_money",count_select_servise_money)
                                        .putExtra("OldHomeRoomDetail",mOldHomeRoomDetail));
                            }setResult(3,new Intent());
                            finish();
                            break;
                        case jifen:
                            if(getIntent().getBooleanExtra("isOrderInfoDetail",false)){
                                startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                        .putExtra("money", money)
                                        .putExtra("finish_actual_money",finish_actual_money)
                                        .putExtra("payType",payType)
                                        .putExtra("payType",payType)
                                        .putExtra("order_sn",order_sn)
                                        .putExtra("isOrderInfoDetail",true)
                                        .putExtra("VIP_card_money",VIP_card_money)
                                        .putExtra("OrderInfoDetail",getIntent().getSerializableExtra("OrderInfoDetail")));
                            }else {
                                startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                        .putExtra("money", money)
                                        .putExtra("finish_actual_money",finish_actual_money)
                                        .putExtra("payType",payType)
                                        .putExtra("isHaveServiseOrder",isHaveServiseOrder)
                                        .putExtra("payType",payType)
                                        .putExtra("order_sn",order_sn)
                                        .putExtra("daysOffset",daysOffset)
                                        .putExtra("personCount",personCount)
                                        .putExtra("counInsurance_money",counInsurance_money)
                                        .putExtra("selectRoom",selectRoom)
                                        .putExtra("VIP_card_money",VIP_card_money)
                                        .putExtra("count_select_servise_money",count_select_servise_money)
                                        .putExtra("OldHomeRoomDetail",mOldHomeRoomDetail));
                            }setResult(3,new Intent());
                            finish();
                            break;

                    }
                    break;
                // Service replies follow the room case but forward the service name, count and
                // total instead of room data.
                case 221://服务订单支付
                    switch (payType){
                        case wechat_pay://微信
                            wxPayInfo= JSON.parseObject(data.getData(), WxPayInfo.class);
                            if(wxPayInfo!=null){
                                weixinpay();
                            }
                            break;
                        case alypay://支付宝
                            AlipayBean bean=  JSON.parseObject(data.getData(), AlipayBean.class);
                            alipay(bean.getAlipay());
                            break;
                        case balancepay_pay://余额支付
                            startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                 .putExtra("countMoney", countMoney)
                                    .putExtra("payType",payType)
                                    .putExtra("finish_actual_money",finish_actual_money)
                                    .putExtra("isServiseOrder",true)
                                    .putExtra("order_sn",order_sn)
                                    .putExtra("serviseName",serviseName)
                                    .putExtra("countTimes",countTimes));
                            setResult(3,new Intent());
                            finish();
                            break;
                        case jifen:
                            startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                    .putExtra("countMoney", countMoney)
                                    .putExtra("payType",payType)
                                    .putExtra("finish_actual_money",finish_actual_money)
                                    .putExtra("isServiseOrder",true)
                                    .putExtra("order_sn",order_sn)
                                    .putExtra("serviseName",serviseName)
                                    .putExtra("countTimes",countTimes));
                            setResult(3,new Intent());
                            finish();
                            break;
                    }
                    break;
                case 242://购物订单支付
                    switch (payType){
                        case wechat_pay://微信
                            wxPayInfo= JSON.parseObject(data.getData(), WxPayInfo.class);
                            if(wxPayInfo!=null){
                                weixinpay();
                            }
                            break;
                        case alypay://支付宝
                            AlipayBean bean=  JSON.parseObject(data.getData(), AlipayBean.class);
                            alipay(bean.getAlipay());
                            break;
                        case balancepay_pay://余额支付
                            // The shopping success screen gets order_child_sn under the "order_sn"
                            // key, not order_sn.
                            startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                    .putExtra("isShoppingOrder", true)
                                    .putExtra("order_sn", order_child_sn));
                            setResult(3,new Intent());
                            finish();
                            break;
                        case jifen:
                            startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                    .putExtra("isShoppingOrder", true)
                                    .putExtra("order_sn", order_child_sn));
                            setResult(3,new Intent());
                            finish();
                            break;
                    }
                    break;
                case 250://商户支付
                    switch (payType){
                        case wechat_pay://微信
                            wxPayInfo= JSON.parseObject(data.getData(), WxPayInfo.class);
                            if(wxPayInfo!=null){
                                weixinpay();
                            }
                            break;
                        case alypay://支付宝
                            AlipayBean bean=  JSON.parseObject(data.getData(), AlipayBean.class);
                            alipay(bean.getAlipay());
                            break;
                        case balancepay_pay://余额支付
                            // Merchant payments open the store success screen with only the
                            // merchant id.
                            startActivity(new Intent(NewPayOrderActivity.this, StoreCheckPaySuccseActivity.class).putExtra("Merchant_id", merchant_id));
                            setResult(3,new Intent());
                            finish();
                            break;
                        case jifen:
                            startActivity(new Intent(NewPayOrderActivity.this, StoreCheckPaySuccseActivity.class).putExtra("Merchant_id", merchant_id));
                            setResult(3,new Intent());
                            finish();
                            break;
                    }
                    break;
                case 261://到家服务支付
                    switch (payType){
                        case wechat_pay://微信
                            wxPayInfo= JSON.parseObject(data.getData(), WxPayInfo.class);
                            if(wxPayInfo!=null){
                                weixinpay();
                            }
                            break;
                        case alypay://支付宝
                            AlipayBean bean=  JSON.parseObject(data.getData(), AlipayBean.class);
                            alipay(bean.getAlipay());
                            break;
                        case balancepay_pay://余额支付
                            startActivity(new Intent(NewPayOrderActivity.this, PayAtHomeServiseOrderSuccessActivity.class)
                                    .putExtra("type_id", getIntent().getIntExtra("type_id",-1))
                                    .putExtra("money", money)
                                    .putExtra("finish_actual_money",finish_actual_money)
                                    .putExtra("VIP_card_money",VIP_card_money)
                                    .putExtra("order_sn",order_sn)
                                    .putExtra("payType",payType));
                            setResult(3,new Intent());
                            finish();
                            break;
                        case jifen:
                            startActivity(new Intent(NewPayOrderActivity.this, PayAtHomeServiseOrderSuccessActivity.class)
                                    .putExtra("type_id", getIntent().getIntExtra("type_id",-1))
                                    .putExtra("money", money)
                                    .putExtra("finish_actual_money",finish_actual_money)
                                    .putExtra("VIP_card_money",VIP_card_money)
                                    .putExtra("order_sn",order_sn)
                                    .putExtra("payType",payType));
                            setResult(3,new Intent());
                            finish();
                            break;
                    }
                    break;
                case 282://获取全平台优惠
                    // Stored for getPromotionDiscuntMoney, which treats getDiscount as the
                    // percentage still to pay. Nothing is recomputed here, so a channel picked
                    // before this reply keeps its undiscounted total.
                    mPromotionItem=JSON.parseObject(data.getData(), PromotionItem.class);
                    if(mPromotionItem.getDiscount()>0){
                    }
                    break;
            }
        }else if(data.getErrcode()==220){//到家服务
            switch (mode){
                case 261:
                    startActivity(new Intent(NewPayOrderActivity.this, PayAtHomeServiseOrderSuccessActivity.class)
                            .putExtra("type_id", getIntent().getIntExtra("type_id",-1))
                            .putExtra("money", money)
                            .putExtra("finish_actual_money",finish_actual_money)
                            .putExtra("VIP_card_money",VIP_card_money)
                            .putExtra("order_sn",order_sn)
                            .putExtra("payType",payType));
                    setResult(3,new Intent());
                    finish();
                    ToastUtils.showMsg(data.getMsg());
                    break;
            }
        }else if(data.getErrcode()==303){//未登录
            startActivity(new Intent(NewPayOrderActivity.this, OtherLoginActivity.class));
            finish();
            ToastUtils.showMsg(data.getMsg());
        }else {
            ToastUtils.showMsg(data.getMsg());
        }
    }

    /**
     * Filled by both old-home paths. Car_CountDatys holds person-days and Car_Room_price the
     * per-day room price as a string; together they value an old-home card.
     */
    private int Car_CountDatys;
    private String Car_Room_price;

    /**
     * Card deduction in currency, 0 with no card. It is subtracted in the channel listener and
     * onActivityResult and forwarded to the success screens.
     */
    private double VIP_card_money;
    private double actual_money;
    /**
     * Empty when no card is chosen; sent with room and at-home payments.
     */
    private String Card_order_id="";
    private boolean is_card;
    /**
     * Last card returned by each picker. When the picker returns no intent, the earlier card stays
     * selected and is applied again.
     */
    private MyVIPCarItem selectOldHomeCar;
    private MyVIPCarItem selectServiceCar;
    /**
     * Applies a membership card picked in PIABJKActivity. Old-home cards (request 2, accepted only
     * with result 4) are valued in days of room price; at-home cards (request 3, any result code)
     * are valued in money. Both then rebuild finish_actual_money from can_discounts_money,
     * applying the promotion only for balance payment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2 && resultCode == 4) {//老人之家会员卡
            if(data!=null){
                selectOldHomeCar=(MyVIPCarItem)data.getSerializableExtra("OldHomeCarItem");
            }
            if (selectOldHomeCar!=null) {
                binding.carDetailTv.setText(selectOldHomeCar.getCard_name());
                Card_order_id=selectOldHomeCar.getCard_order_id();
                binding.carMoneyTv.setVisibility(View.VISIBLE);
                binding.carDetailTv.setVisibility(View.VISIBLE);
                // 计算会员卡扣减金额
                if (Car_CountDatys >= Double.parseDouble(selectOldHomeCar.getSurplus_days())) {// 剩余天数小于已选天数
                    VIP_card_money = Double.parseDouble(Car_Room_price) * Double.parseDouble(selectOldHomeCar.getSurplus_days());
                    VIP_card_money = Utils.round(VIP_card_money, 2);
                    binding.carMoneyTv.setText("会员卡优惠:¥" + VIP_card_money );
                    // Continuing the example with can_discounts_money 350, a deduction of 180 and
                    // insurance 20: other channels pay 190, and balance payment with a 90
                    // promotion pays 170 × 0.9 + 20 = 173.
                    if(payType ==balancepay_pay){
                        finish_actual_money = (can_discounts_money- VIP_card_money);
                        getPromotionDiscuntMoney();
                    }else {
                        finish_actual_money = (can_discounts_money- VIP_card_money+counInsurance_money);
                    }
                    binding.tvTotalPrice.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
                } else {
//                    这次选择老人之家使用天数
                    VIP_card_money = Double.parseDouble(Car_Room_price) * Car_CountDatys;
                    VIP_card_money = Utils.round(VIP_card_money, 2);
                    binding.carMoneyTv.setText("会员卡优惠:¥" + VIP_card_money);
                    if(payType ==balancepay_pay){
                        finish_actual_money = (can_discounts_money- VIP_card_money);
                        getPromotionDiscuntMoney();
                    }else {
                        finish_actual_money = (can_discounts_money- VIP_card_money+counInsurance_money);
                    }
                    binding.tvTotalPrice.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
                }
            } else {
                VIP_card_money = 0;
                binding.carMoneyTv.setVisibility(View.GONE);
                binding.carDetailTv.setVisibility(View.GONE);
                binding.toSelectCountCarTv.setVisibility(View.VISIBLE);// 选择会员卡按钮
                if(payType ==balancepay_pay){
                    finish_actual_money = can_discounts_money -VIP_card_money  ;
                    getPromotionDiscuntMoney();
                }else {
                    finish_actual_money = (can_discounts_money- VIP_card_money+counInsurance_money);
                }
                binding.tvTotalPrice.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
            }
        }else if (requestCode == 3) {
            if(data!=null){
                selectServiceCar=(MyVIPCarItem)data.getSerializableExtra("selectServiceCar");
            }
            if (selectServiceCar!=null) {
                binding.carDetailTv.setText(selectServiceCar.getCard_name());
                Card_order_id=selectServiceCar.getCard_order_id();
                binding.carMoneyTv.setVisibility(View.VISIBLE);
                binding.carDetailTv.setVisibility(View.VISIBLE);
                binding.toSelectCountCarTv.setVisibility(View.GONE);
                // Example: money 120 and a card balance of 50 give a deduction of 50 and 70 to
                // pay. A balance of 200 gives 120 and 0 to pay, which makes tv_pay open
                // showNoPayDialog.
                if(Double.parseDouble(money)>=Double.parseDouble(selectServiceCar.getSurplus_money())){
                    VIP_card_money=Double.parseDouble(selectServiceCar.getSurplus_money());
                    VIP_card_money = Utils.round(VIP_card_money, 2);
                    binding.carMoneyTv.setText("会员卡优惠:¥" + VIP_card_money );
                    if(payType ==balancepay_pay){
                        finish_actual_money = (can_discounts_money- VIP_card_money);
                        getPromotionDiscuntMoney();
                    }else {
                        finish_actual_money = (can_discounts_money- VIP_card_money);
                    }
                    binding.tvTotalPrice.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
                }else{//充值金额大于应付金额
                    VIP_card_money = Double.parseDouble(money);
                    VIP_card_money = Utils.round(VIP_card_money, 2);
                    binding.carMoneyTv.setText("会员卡优惠:¥" + VIP_card_money);
                    if(payType ==balancepay_pay){
                        finish_actual_money = (can_discounts_money- VIP_card_money);
                        getPromotionDiscuntMoney();
                    }else {
                        finish_actual_money = (can_discounts_money- VIP_card_money);
                    }
                    binding.tvTotalPrice.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
                }
            } else {
                VIP_card_money =0;
                finish_actual_money=can_discounts_money-0;
                binding.carMoneyTv.setVisibility(View.GONE);
                binding.carDetailTv.setVisibility(View.GONE);
                binding.toSelectCountCarTv.setVisibility(View.VISIBLE);// 选择会员卡按钮
                if(payType ==balancepay_pay){
                    finish_actual_money = (can_discounts_money- VIP_card_money);
                    getPromotionDiscuntMoney();
                }else {
                    finish_actual_money = (can_discounts_money- VIP_card_money);
                }
                binding.tvTotalPrice.setText("¥ " + Utils.round(Double.valueOf(finish_actual_money), 2));
            }
        }
    }

    @Override
    public void Faild() {

    }
    DecimalFormat df=new DecimalFormat("######0.00");
    /**
     * Receives the presenter built in initViews; mPresenter must be set before initData runs.
     */
    @Override
    public void setPresenter(PayContract.Presenter presenter) {
        mPresenter=presenter;
    }

    /**
     * Existing order passed by the caller; null on the fresh-selection path.
     */
    private OrderInfoDetail orderInfoDetail;
    /**
     * Null until the promotion reply arrives, or for good if initData found no network.
     */
    private PromotionItem mPromotionItem;
    /**
     * Cached points confirmation dialog, built on first use.
     */
    private Dialog dialog_show_jifenPay;

    @Override
    public void finishLoad() {

    }

    //微信支付
    private WxPayInfo wxPayInfo;
    /**
     * hospice_id and room_type_id identify the old-home room for the card picker.
     */
    private String hospice_id;
    /**
     * Inputs of a fresh old-home selection, kept so they can be forwarded to the success screen.
     */
    private int daysOffset;
    int personCount;
    RoomItem selectRoom;

    /**
     * The part of the bill that discounts and cards apply to: room plus services on old-home
     * orders, the full price on at-home orders, and 0 for other kinds.
     */
    private double can_discounts_money;
    /**
     * Insurance total, set only for old-home orders and kept out of every discount; 0 for other
     * kinds.
     */
    private double counInsurance_money;
    private String room_type_id;

    private int countTimes;
    /**
     * Service-order total from the intent, or the rounded room subtotal on fresh old-home orders.
     */
    private double countMoney;
    /**
     * Cached zero-amount confirmation dialog, built on first use.
     */
    private Dialog dialog_no_pay_tip;
    String serviseName;
    private boolean isToWenxim;
    /**
     * Amount shown to pay after card and promotion. It is forwarded to the success screens and
     * tested for exactly 0 on at-home orders.
     */
    private double finish_actual_money;
    /**
     * Fresh old-home selection inputs; null on the existing-order path.
     */
    private SelectServiseList mSelectServiseList;
    private OldHomeRoomDetail mOldHomeRoomDetail;
    private double car_discounts_money;
    /**
     * Total of the selected services on fresh old-home orders; -1 if the extra is missing.
     */
    private double count_select_servise_money;

    /**
     * Shopping freight and goods price, -1 when missing; only the balance-pay promotion uses them.
     */
    double countFreight;
    double count_goods_price;

    private IWXAPI api;
    /**
     * Starts WeChat payment from wxPayInfo. It checks that the client is installed and new enough,
     * copies the server's app_request fields into a PayReq and sends it through api. Nothing here
     * waits for the outcome.
     */
    public void weixinpay(){
        if(wxPayInfo==null){
            ToastUtil.TextToast(this, "获取充值信息失败,请稍后！");
            return;
        }
        // 检测微信版本是否支持微信支付
        boolean isPaySupported =  api.isWXAppInstalled()&& api.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            ToastUtil.TextToast(this, "未安装微信客户端");
            return;
        }
        final PayReq request=new PayReq();
        // app_request holds the fields the WeChat client needs to open the payment; prepayId is
        // turned into a string.
        WxPayInfo.App_request app_request=wxPayInfo.getApp_request();
        request.appId=app_request.getAppid();
        request.partnerId=app_request.getPartnerid();
        request.prepayId= ""+app_request.getPrepayid();
        request.nonceStr=app_request.getNoncestr();
        request.timeStamp=app_request.getTimestamp();
        // Fixed package value that the WeChat SDK expects for app payments.
        request.packageValue="Sign=WXPay";
        request.sign=app_request.getSign();
        api.sendReq(request);
        isToWenxim=false;
    }

    /**
     * EventBus subscriber, delivered on the posting thread. Only message type 104 acts: it opens
     * the success screen for the current order kind with the same extras as the Alipay success
     * path, sets result 3 and finishes.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        int msgType=message.getMsgType();
        if(msgType==104){
            switch (getIntent().getIntExtra("payOrderType",-1)){
                case recharge_money:
                    startActivity(new Intent(NewPayOrderActivity.this, PayAccountSucceseActitity.class)
                            .putExtra("money", money)
                            .putExtra("payType",payType)
                            .putExtra("isScore",true));
                    setResult(3,new Intent());
                    finish();
                    break;
                case oldHome_order:
                    if(getIntent().getBooleanExtra("isOrderInfoDetail",false)){
                        startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                .putExtra("payType",payType)
                                .putExtra("money", money)
                                .putExtra("finish_actual_money",finish_actual_money)
                                .putExtra("payType",payType)
                                .putExtra("order_sn",order_sn)
                                .putExtra("isOrderInfoDetail",true)
                                .putExtra("VIP_card_money",VIP_card_money)
                                .putExtra("OrderInfoDetail",getIntent().getSerializableExtra("OrderInfoDetail")));
                    }else {
                        startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                .putExtra("money", money)
                                .putExtra("finish_actual_money",finish_actual_money)
                                .putExtra("payType",payType)
                                .putExtra("payType",payType)
                                .putExtra("OldHomeRoomDetail",mOldHomeRoomDetail)
                                .putExtra("order_sn",order_sn)
                                .putExtra("isHaveServiseOrder",isHaveServiseOrder)
                                .putExtra("daysOffset",daysOffset)
                                .putExtra("VIP_card_money",VIP_card_money)
                                .putExtra("count_select_servise_money",count_select_servise_money)
                                .putExtra("personCount",personCount)
                                .putExtra("selectRoom",selectRoom));
                    }setResult(3,new Intent());
                    finish();
                    break;
                case servise_order:
                    startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                            .putExtra("countMoney", countMoney)
                            .putExtra("finish_actual_money",finish_actual_money)
                            .putExtra("payType",payType)
                            .putExtra("isServiseOrder",true)
                            .putExtra("order_sn",order_sn)
                            .putExtra("serviseName",serviseName)
                            .putExtra("countTimes",countTimes));
                    setResult(3,new Intent());
                    finish();
                    break;
                case shopping_order:
                    startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                            .putExtra("isShoppingOrder", true)
                            .putExtra("order_sn", order_child_sn));
                    setResult(3,new Intent());
                    finish();
                    break;
                case merchant_order:
                    startActivity(new Intent(NewPayOrderActivity.this, StoreCheckPaySuccseActivity.class).putExtra("Merchant_id", merchant_id));
                    setResult(3,new Intent());
                    finish();
                    break;
                case atHomeServise_order:
                    startActivity(new Intent(NewPayOrderActivity.this, PayAtHomeServiseOrderSuccessActivity.class)
                            .putExtra("type_id", getIntent().getIntExtra("type_id",-1))
                            .putExtra("money", money)
                            .putExtra("finish_actual_money",finish_actual_money)
                            .putExtra("VIP_card_money",VIP_card_money)
                            .putExtra("order_sn",order_sn)
                            .putExtra("payType",payType));
                    setResult(3,new Intent());
                    finish();
                    break;
            }
        }
    }





    //    -----------------------------------------------------------支付宝支付----------------------------------------------------------------------------
    private static final int SDK_PAY_FLAG = 1;
    //        支付方法
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map that payV2 returned in alipay.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {//支付成功
                        ToastUtil.TextToast(NewPayOrderActivity.this, "支付成功");
                        // Routes by order kind in the same way helloEventBus does.
                        switch (getIntent().getIntExtra("payOrderType",-1)){
                            case recharge_money:
                                startActivity(new Intent(NewPayOrderActivity.this, PayAccountSucceseActitity.class)
                                        .putExtra("money", money)
                                        .putExtra("payType",payType)
                                        .putExtra("isScore",true));
                                setResult(3,new Intent());
                                finish();
                                break;
                            case oldHome_order:
                                if(getIntent().getBooleanExtra("isOrderInfoDetail",false)){
                                    startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                            .putExtra("money", money)
                                            .putExtra("finish_actual_money",finish_actual_money)
                                            .putExtra("payType",payType)
                                            .putExtra("payType",payType)
                                            .putExtra("order_sn",order_sn)
                                            .putExtra("isOrderInfoDetail",true)
                                            .putExtra("VIP_card_money",VIP_card_money)
                                            .putExtra("OrderInfoDetail",getIntent().getSerializableExtra("OrderInfoDetail")));
                                }else {
                                    startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                            .putExtra("money", money)
                                            .putExtra("finish_actual_money",finish_actual_money)
                                            .putExtra("payType",payType)
                                            .putExtra("payType",payType)
                                            .putExtra("OldHomeRoomDetail",mOldHomeRoomDetail)
                                            .putExtra("order_sn",order_sn)
                                            .putExtra("isHaveServiseOrder",isHaveServiseOrder)
                                            .putExtra("daysOffset",daysOffset)
                                            .putExtra("VIP_card_money",VIP_card_money)
                                            .putExtra("count_select_servise_money",count_select_servise_money)
                                            .putExtra("personCount",personCount)
                                            .putExtra("selectRoom",selectRoom));
                                }setResult(3,new Intent());
                                finish();
                                break;
                            case servise_order:
                                startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                        .putExtra("countMoney", countMoney)
                                        .putExtra("payType",payType)
                                        .putExtra("finish_actual_money",finish_actual_money)
                                        .putExtra("isServiseOrder",true)
                                        .putExtra("order_sn",order_sn)
                                        .putExtra("serviseName",serviseName)
                                        .putExtra("countTimes",countTimes));
                                setResult(3,new Intent());
                                finish();
                                break;
                            case shopping_order:
                                startActivity(new Intent(NewPayOrderActivity.this, NewPayOrderSuccessActivity.class)
                                        .putExtra("isShoppingOrder", true).putExtra("order_sn", order_child_sn));
                                setResult(3,new Intent());
                                finish();
                                break;
                            case merchant_order:
                                startActivity(new Intent(NewPayOrderActivity.this, StoreCheckPaySuccseActivity.class).putExtra("Merchant_id", merchant_id));
                                setResult(3,new Intent());
                                finish();
                                break;
                            case atHomeServise_order:
                                startActivity(new Intent(NewPayOrderActivity.this, PayAtHomeServiseOrderSuccessActivity.class)
                                        .putExtra("type_id", getIntent().getIntExtra("type_id",-1))
                                        .putExtra("money", money)
                                        .putExtra("finish_actual_money",finish_actual_money)
                                        .putExtra("VIP_card_money",VIP_card_money)
                                        .putExtra("order_sn",order_sn)
                                        .putExtra("payType",payType));
                                setResult(3,new Intent());
                                finish();
                                break;
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {//支付结果确认中
                        ToastUtil.TextToast(NewPayOrderActivity.this, "支付结果确认中");

                    } else if (TextUtils.equals(resultStatus, "4000")) {//支付失败
                        ToastUtil.TextToast(NewPayOrderActivity.this, "支付失败：系统异常");
                    }
                    if (TextUtils.equals(resultStatus, "4001")) {//支付失败
                        ToastUtil.TextToast(NewPayOrderActivity.this, "支付失败：订单参数错误");
                    }
                    if (TextUtils.equals(resultStatus, "6001")) {//支付失败
                        ToastUtil.TextToast(NewPayOrderActivity.this, "支付失败：用户取消支付");
                    }
                    if (TextUtils.equals(resultStatus, "6002")) {//支付失败
                        ToastUtil.TextToast(NewPayOrderActivity.this, "支付失败：网络连接异常");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts the result map
     * to mHandler. The true argument asks the SDK to show its loading view.
     */
    public void alipay(final String Request_str) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(NewPayOrderActivity.this);
                Map<String, String> result = alipay.payV2(Request_str, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);//新建一个线程
        payThread.start();//启动线程
    }

    /**
     * Reached only after the profile check in Success finds a bound card with a pay password. Each
     * call builds a new bottom-aligned dialog. Once PayPasswordView reports a finished password,
     * it is sent with the payment request for the current order kind and the dialog closes; the
     * reply arrives in Success.
     */
    private void showPasswordDialog() {
        final  AlertDialog picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View inflate = View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Outside taps do not close it; tv_back closes it without paying.
        picDialog.setCanceledOnTouchOutside(false);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The factor 1.0 makes the dialog span the full display width.
        attributes.width = (int) (defaultDisplay.getWidth() * 1.0);  //设置宽度
        window.setAttributes(attributes);
        window.setContentView(inflate);

        inflate.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                picDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        PayPasswordView passwordView=inflate.findViewById(R.id.payView);
        passwordView.setListener(new PayPasswordView.OnPasswordFinishListener() {
            @Override
            public void passwordFinish(String password) {
                // Recharge has no case because the recharge bill hides balance payment.
                switch (getIntent().getIntExtra("payOrderType",-1)){
                    case oldHome_order:
                        mPresenter.payRoomOrder(NewPayOrderActivity.this,
                                order_sn,
                                payType+"",
                                password,Card_order_id);
                        break;
                    case servise_order:
                        mPresenter.paySever(NewPayOrderActivity.this,
                                order_sn,
                                payType+"",
                                password);
                        break;
                    case shopping_order:
                        mPresenter.payGoodsOrder(NewPayOrderActivity.this,
                                order_sn,
                                payType+"",
                                password);
                        break;
                    case merchant_order:
                        mPresenter.merchantPay(NewPayOrderActivity.this,
                                money,
                                payType+"",
                                SPUtils.get(NewPayOrderActivity.this, "user_id", "").toString(),
                                merchant_id, password);
                        break;
                    case atHomeServise_order:
                        mPresenter.payHouseOrder(NewPayOrderActivity.this, order_sn,
                                payType+"",
                                password,Card_order_id);
                        break;
                }

                picDialog.dismiss();
            }
        });
    }

}
