/*
 * Runs the purchase of a VIP membership: it loads the price configuration, submits an order to
 * obtain an order number, loads a promotion, lets the user pick a payment method, and then sends a
 * pay request. Every server reply comes back through Success, keyed by requestCode, which fills
 * the shared state (order_no, money, finish_actual_money, mPromotionItem, wxPayInfo) or starts the
 * next step. Alipay and WeChat payments hand off to their SDKs. The Alipay result returns through
 * mHandler on the main thread, and an EventBus message can also report success. Each success path
 * sets result 500 and finishes the activity.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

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
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.zalrolin.oldpeopleshome.mvp.model.pay.PayResult;
import com.zalrolin.oldpeopleshome.mvp.presen.buyvip.BuyVipContract;
import com.zalrolin.oldpeopleshome.mvp.presen.buyvip.BuyVipPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PayPassWordManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfig;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.AlipayBean;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.PromotionItem;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.WxPayInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.PayPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * The presenter built in initViews is not stored here, so mPresenter is only set if that presenter
 * passes itself to setPresenter.
 */
public class BuyVIPActivity extends BaseActivity<BuyVipContract.Presenter> implements BuyVipContract.View {
    public NBSTraceUnit _nbs_trace;

    /**
     * These fields are package-private so BuyVIPActivity$$ViewInjector, in the same package, can
     * assign them in inject and null them in reset.
     */
    TextView title_tv;
    TextView content_tv;
    TextView pay_money_tv;
    TextView PromotionName_tv;
    RadioGroup select_pay_way_rg;
    RadioButton balancepay_rbt;
    RadioButton jifen_rbtn;
    LinearLayout car_discounts_money_ll;
    TextView car_discounts_money_tv;
    TextView pay_actual_money_tv;

    /**
     * The same id is used to create the WeChat API object and to register the app in initViews.
     */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

   private IWXAPI Api;
    /**
     * 余额支付
     */
    public static final int balancepay_pay = 1;//余额
    /**
     * 支付宝支付
     */
    public static final int alypay = 2;//支付宝
    /**
     * 微信支付
     */
    public static final int wechat_pay = 3;//微信
    /**
     * 积分支付
     */
    public static final int jifen = 4;//积分
    /**
     * 银联支付
     */
    public static final int unionpay = 5;//银联
    /**
     * 电脑网页扫码微信支付
     */
    public static final int pc_wechat_pay = 8;

    /**
     * 支付类型（1余额、2支付宝、3微信、4积分、5银联，默认-1）
     */
    private int payType = -1;
    /**
     * 订单号
     */
    private String order_no;
    /**
     * Filled only by the password dialog's callback. payOrder sends it whenever it is non-empty,
     * and it keeps its value for the rest of the activity's life.
     */
    private String pay_pwd;
    /**
     * Message.what tag that routes the Alipay worker thread's result to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Set when a pay_order reply arrives while payType is wechat_pay; weixinpay reads it to build
     * the request.
     */
    private WxPayInfo wxPayInfo;
    /**
     * Kept so a hidden points-confirmation dialog can be shown again instead of rebuilt.
     */
    private Dialog dialog_show_jifenPay;
    private PromotionItem mPromotionItem;
    private SignConfig signConfig;
    /**
     * Full price, parsed from the config value in Success.
     */
    private double money;
    /**
     * Amount sent by payOrder. It is reset to money on config load and on every payment-method
     * change, and lowered only for balance payment when a discount exists.
     */
    private double finish_actual_money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the instrumentation covers the whole creation.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject so the views exist to bind, and the
        // binding must happen before title_tv and select_pay_way_rg are used below.
        setContentView(R.layout.activity_buy_vip);
        ButterKnife.inject(this);
        new BuyVipPresenter(this);
        // Registration pairs with the unregister in onDestroy; helloEventBus receives the events.
        EventBus.getDefault().register(this);
        title_tv.setText("购买会员");
        Api = WXAPIFactory.createWXAPI(this, WX_APP_ID, false);  //初始化微信api
        Api.registerApp(WX_APP_ID); //注册appid  appid可以在开发平台获取
        // Each change first resets the discount line and the actual amount to the full price. A
        // discount shown under balance payment is therefore dropped when another method is
        // checked.
        select_pay_way_rg.setOnCheckedChangeListener((group, checkedId) -> {
            car_discounts_money_tv.setText("- ¥ 0");
            finish_actual_money = money;
            pay_actual_money_tv.setText("¥ " + doubleToString(finish_actual_money));
            switch (checkedId) {
                case R.id.balancepay_rbt://余额付款
                    payType = balancepay_pay;
                    //如果活动优惠不为空，则计算
                    if (mPromotionItem != null  && mPromotionItem.getDiscount()>0) {
                        // The discount is a percentage of the price. For example, money 100 and
                        // discount 85 give disPrice 85.0, a discount line of "- ¥ 15.00" and an
                        // actual amount of 85.00.
                        double disPrice = money * mPromotionItem.getDiscount() / 100.0;
                        car_discounts_money_tv.setText("- ¥ " + String.format("%.2f", money - disPrice));
                        finish_actual_money = disPrice;
                        pay_actual_money_tv.setText(String.format("%.2f", disPrice));

                    }

                    break;
                case R.id.alypay_rbtn://支付宝
                    payType = alypay;
                    break;
                case R.id.wechat_pay_rbt://微信支付
                    payType = wechat_pay;
                    break;
                case R.id.unionpay_rbtn://银联付款
                    payType = unionpay;
                    break;
                case R.id.jifen_rbtn://积分兑换
                    payType = jifen;
                    break;
                default:
                    break;
            }
        });
        // Config, order submission and promotion requests all go out at start, and their replies
        // are handled in Success by requestCode.
        getVip();
        get_promotion();
    }

    /**
     * 优惠活动
     */
    private void get_promotion() {
        // Without a connection only a toast appears, and mPromotionItem stays null, so no discount
        // is offered.
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user/get_promotion");
            // The token is sent both as a header and as a body parameter.
            params.addHeader("access-token", SPUtils.get(this,"access_token","").toString());
            params.addBodyParameter("access-token", SPUtils.get(this,"access_token","").toString());
            mPresenter.get_promotion(params);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * 获取会员配置并提交订单
     */
    private void getVip() {
        //查看充值规格
        RequestParams params2 = new RequestParams("https://admin.eldercare.example/public/index.php/api/common/get_config");
        // The name parameter selects the "vip" configuration entry, whose value becomes the price.
        params2.addBodyParameter("name", "vip");
        mPresenter.get_config(params2);
        //提交订单
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/vip/submit_order");
        params.addHeader("access-token", SPUtils.get(this,"access_token", "").toString());
        // The reply to this request is stored as order_no when Success handles code 5010. Commit
        // is refused while order_no is empty.
        mPresenter.submit_order(params);

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.commit_tv://提交支付
                // This local value is only tested for emptiness. The password that is actually
                // sent comes from the dialog into the field pay_pwd.
                String pay_pwd = SPUtils.get(this, "pay_pwd", "").toString();
                // Checks run in a fixed order: a method must be chosen, an order number must
                // exist, and then the method-specific checks apply.
                if (payType == -1) {
                    ToastUtils.showMsg("请选择支付方式");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(order_no)) {
                    ToastUtils.showMsg("提交信息错误");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                //支付类型（1余额、2支付宝、3微信、4积分、5银联，默认-1）
                if (payType == balancepay_pay) {//如果支付类型未余额： 1.判断是否开通一卡通，未开通不让支付
                    // Only the stored value "0" blocks here; a missing key yields "" and passes.
                    if (SPUtils.get(this, "is_bind", "").toString().equals("0")) {
                        ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }else if (TextUtils.isEmpty(pay_pwd)) {//没有密码
                        ToastUtils.showMsg("请设置支付密码");
                        startActivity(new Intent(this, PayPassWordManagerActivity.class).putExtra("isPay", true));
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }else {
                        showPasswordDialog();
                    }
                }else if (payType==jifen){
                   // Points payment asks for confirmation first. Every other chosen method calls
                   // payOrder directly.
                   ShowJiFenPayDialog();
                } else {
                    payOrder();
                }
                break;
            default:
                break;
        }
        // Every early return above also calls exit, so each click's enter call is matched exactly
        // once.
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * 积分支付弹框
     */
    private void ShowJiFenPayDialog() {
        // A dialog that was built earlier and is now hidden is shown again; otherwise a new one is
        // built below.
        if (dialog_show_jifenPay != null&&!dialog_show_jifenPay.isShowing()) {
            dialog_show_jifenPay.show();
            return;
        }
        dialog_show_jifenPay = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_unbinding_layout, null);
        TextView dialog_content_tv = inflate.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("是否确认用积分换购?");
        TextView dialog_cancle_tv = inflate.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = inflate.findViewById(R.id.dialog_commit_tv);
        dialog_cancle_tv.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            dialog_show_jifenPay.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        dialog_commit_tv.setOnClickListener(view -> {
            NBSActionInstrumentation.onClickEventEnter(view, this);
            // payOrder reads payType, which is still jifen here, before the dialog is dismissed.
            payOrder();
            dialog_show_jifenPay.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        dialog_show_jifenPay.setCanceledOnTouchOutside(true);
        dialog_show_jifenPay.setContentView(inflate);
        dialog_show_jifenPay.show();
    }
    /**
     * 支付订单
     */
    private void payOrder() {
        // The loading indicator is hidden in finishLoad.
        showLoadding();
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/vip/pay_order");
        params.addBodyParameter("app_or_pc", "1");//来源（1App2PC）
        // Sends finish_actual_money, so the balance discount is included when one was applied.
        params.addBodyParameter("money", doubleToString(finish_actual_money) + "");//实际支付金额
        if (!TextUtils.isEmpty(pay_pwd)) {//使用支付宝时不需要密码
            params.addBodyParameter("pay_pwd", pay_pwd);
        }
        // Success switches on this same payType when the reply arrives under code 5011, so payType
        // must not change between sending and reply.
        params.addBodyParameter("pay_type", payType + "");//支付类型（1余额、2支付宝、3微信、4积分、5银联，默认-1）
        params.addBodyParameter("order_no", order_no);//订单号
        params.addHeader("access-token", SPUtils.get(this,"access_token","").toString());
        mPresenter.pay_order(params);



    }

    /**
     * 原生支付密码
     */
    private void showPasswordDialog() {
        // The dialog is shown before its window is customised, because an AlertDialog installs its
        // own content when first shown and would replace a content view set earlier.
        final AlertDialog picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        //一定设置这个 dialog 才能消除黑边
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View inflate = View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        picDialog.setCanceledOnTouchOutside(false);
        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay();  //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The multiplier of 1.0 makes the dialog exactly as wide as the display.
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕
        window.setAttributes(p);     //设置生效
        window.setContentView(inflate);
        inflate.findViewById(R.id.tv_back).setOnClickListener(v -> {
            NBSActionInstrumentation.onClickEventEnter(v, this);
            picDialog.dismiss();
            NBSActionInstrumentation.onClickEventExit();
        });
        PayPasswordView payView = (PayPasswordView) inflate.findViewById(R.id.payView);
        // The callback stores the entered password in the field before payOrder reads it, then
        // closes the dialog.
        payView.setListener(password -> {
            pay_pwd = password;
            payOrder();
            picDialog.dismiss();
        });
    }



    /**
     * 使用支付宝进行支付
     *
     * @param Request_str
     */
    public void alipay(final String Request_str) {
        // payV2 blocks until the Alipay flow ends, so it runs on a separate thread, and its result
        // map is posted to mHandler.
        final Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(BuyVIPActivity.this);
            Map<String, String> result = alipay.payV2(Request_str, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            mHandler.sendMessage(msg);

        };
        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }
    /**
     * Created during activity construction on the main thread, this Handler delivers on the main
     * looper, so toasts and finish run on the UI thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.TextToast(BuyVIPActivity.this, "支付成功");
                        setResult(500);//已开通
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”—代表支付结果因为支付渠道原因或者系统原因还同步确认中；
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(BuyVIPActivity.this, "支付结果确认中");
                        } else {
                            //其他值就是支付失败，具体失败的状态码如下：
                            if (TextUtils.equals(resultStatus, "4000")) {
                                ToastUtil.TextToast(BuyVIPActivity.this, "支付失败：系统异常");
                            }
                            if (TextUtils.equals(resultStatus, "4001")) {
                                ToastUtil.TextToast(BuyVIPActivity.this, "支付失败：订单参数错误");
                            }
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.TextToast(BuyVIPActivity.this, "支付失败：用户取消支付");
                            }
                            if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.TextToast(BuyVIPActivity.this, "支付失败：网络连接异常");
                            }
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * POSTING delivers on the poster's thread. Only msgType 104 is acted on, and like the other
     * success paths it sets result 500 and finishes.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        if (message.getMsgType() == 104) {
            ToastUtils.showMsg("购买成功");
            setResult(500);//已开通
            finish();
        }
    }


    /**
     * 微信支付
     */
    public void weixinpay() {
        if (wxPayInfo == null) {
            ToastUtil.TextToast(this, "获取充值信息失败,请稍后！");
            return;
        }
        //判断微信是否安装
        boolean isWXAppInstalled = Api.isWXAppInstalled() && Api.getWXAppSupportAPI() >= 570425345;
        if (!isWXAppInstalled) {
            ToastUtil.TextToast(this, "未安装微信客户端");
            return;
        }

        PayReq wxPayReq = new PayReq();
        WxPayInfo.App_request app_request = wxPayInfo.getApp_request();
        wxPayReq.appId = app_request.getAppid();
        wxPayReq.partnerId = app_request.getPartnerid();
        // Appending "" turns whatever getPrepayid returns into the String that PayReq expects.
        wxPayReq.prepayId = app_request.getPrepayid() + "";
        wxPayReq.nonceStr = app_request.getNoncestr();
        wxPayReq.timeStamp = app_request.getTimestamp();
        // The package value is a fixed constant rather than a value from the server reply.
        wxPayReq.packageValue = "Sign=WXPay";//固定值
        wxPayReq.sign = app_request.getSign();
        //往微信发起支付请求
        Api.sendReq(wxPayReq);
    }

    @Override
    public void Success(String result, int requestCode) {
        // Only errcode 200 is dispatched by requestCode. Any other errcode shows the server
        // message, and 303 also opens the login screen and finishes this one.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (requestCode) {
                case 5010://提交订单
                    order_no = resultString.getData();
                    break;
                case 5011://充值
                    switch (payType) {
                        case alypay://支付宝
                            // The reply data is parsed as an AlipayBean, and its alipay string is
                            // the order info handed to PayTask.
                            AlipayBean alipayBean = JSON.parseObject(resultString.getData(), AlipayBean.class);
                            if (alipayBean != null) {
                                alipay(alipayBean.getAlipay());
                            }
                            break;
                        case wechat_pay://微信
                            wxPayInfo = JSON.parseObject(resultString.getData(), WxPayInfo.class);
                            if (wxPayInfo != null) {
                                weixinpay();
                            }

                            break;
                        case balancepay_pay://余额
                            ToastUtils.showMsg("购买成功");
                            setResult(500);//已开通
                            finish();
                            break;
                        case jifen://积分兑换
                            ToastUtils.showMsg("购买成功");
                            setResult(500);//已开通
                            finish();
                            break;
                    }
                    break;
                case 282:
                    //获取优惠活动
                    mPromotionItem = JSON.parseObject(resultString.getData(), PromotionItem.class);
                    if (mPromotionItem != null) {
                        // The label is the percentage divided by ten. For example, discount 85
                        // shows "8.5折优惠", and a discount of 0 or less leaves the label untouched.
                        if (mPromotionItem.getDiscount()>0)PromotionName_tv.setText(mPromotionItem.getDiscount()/10.0+"折优惠");
                    }
                    break;
                case 295://规格列表
                    signConfig = JSON.parseObject(resultString.getData(), SignConfig.class);
                    content_tv.setText(signConfig.getDescribe());
                    pay_money_tv.setText(signConfig.getValue());
                    // The config value is both displayed and parsed as the price, so a non-numeric
                    // value throws NumberFormatException here.
                    money = Double.parseDouble(signConfig.getValue());
                    // Applies the same reset as the radio listener, so the screen starts at full
                    // price with no discount.
                    car_discounts_money_tv.setText("- ¥ 0");
                    finish_actual_money = money;
                    pay_actual_money_tv.setText("¥ " + doubleToString(finish_actual_money));

                    break;
            }

        } else {
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
        }

    }

    @Override
    public void Faild() {

    }


    @Override
    public void finishLoad() {
        // Hides the loading indicator that payOrder shows.
        hiddenLoadding();
    }

    @Override
    public void setPresenter(BuyVipContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering pairs with the registration in initViews, so helloEventBus gets no events
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the instrumentation before normal key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls bracket super so the instrumentation measures this lifecycle step.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The start is reported before super.onStart; the stop in onStop is reported the same way.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
