/*
 * Shows an order's amount, lets the user pick a payment method and submits the payment through the
 * presenter. initViews reads the order number and price from the launching Intent, then asks the
 * presenter for a promotion. That reply arrives in Success under code 1028 and may lower the
 * balancepay price. Confirming calls payRoomOrder, whose reply arrives in Success under code 1018.
 * Balance and points then open InquiryPayOkActivity directly, Alipay runs a background task whose
 * result returns through mHandler, and WeChat sends a request whose result returns as an EventBus
 * StateType event. payType, pay_money and pay_zhe carry state across these steps.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.pay.PayResult;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.InquiryPayContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.InquiryPaypresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.PromotionBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PayPassWordManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.AlipayBean;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.WxPayInfo;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.PayPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing the contract's View lets the presenter deliver replies through Success, Faild and
 * setPresenter.
 */
public class InquiryPayActivity extends BaseActivity<InquiryPayContract.Presenter> implements InquiryPayContract.View {

    public NBSTraceUnit _nbs_trace;
    ImageView title_back_iv;
    TextView title_tv;
    TextView pay_money_tv;
    RadioGroup select_pay_way_rg;
    RadioButton balancepay_rbt;
    RadioButton integral_rbtn;
    TextView commit_tv;
    TextView pay_discount_tv;
    TextView pay_tv;
    /**
     * Filled only when the promotion reply carries data; its discount string is read as a
     * percentage of price.
     */
    private PromotionBean promotionBean;
    /**
     * WeChat API handle created in initViews; weixinpay uses it to check the installed client and
     * send the request.
     */
    private IWXAPI Api;
    /**
     * Set from the 1018 reply when paying by WeChat; weixinpay refuses to run while it is null.
     */
    private WxPayInfo wxPayInfo;
    private int payType = 1;//  1余额，2=支付宝，3=微信，4=银联，5=积分。
    private String orderNumber;
    /**
     * Passed through unchanged to the success screen.
     */
    private String price_all;

    private String college_id;
    private Activity mContent = this;

    /**
     * balancepay price after promotion: it starts equal to price, a 1028 reply with data lowers
     * it, and it is copied back into pay_money whenever the balance button is re-selected.
     */
    private double pay_zhe = 0;
    /**
     * Amount shown in pay_tv and forwarded to the success screen. With price 200 and an 85
     * discount it is 170 for balance, but 200 after choosing any other method.
     */
    private double pay_money = 0;
    private double price;

    /**
     * Latch that lets the WeChat success event open the success screen only once per activity
     * instance.
     */
    boolean payNumer = false;
    /**
     * what-code tagging the Alipay result message posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing start and end calls bracket super.onCreate, so its work falls inside the
        // measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_inquiry_pay);
        // Injection must come before every view access below, since the fields stay null until the
        // generated injector fills them.
        ButterKnife.inject(this);
        // Registration lets StateType events, including the WeChat result, reach helloEventBus.
        EventBus.getDefault().register(this);
        // The new instance is not stored here. mPresenter is assigned only in setPresenter and
        // must already be set when get_promotion is called below.
        new InquiryPaypresenter(this);
        // The same id string is used to create the handle and to register the app with the WeChat
        // SDK before any payment request is sent.
        Api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        Api.registerApp("YOUR_WECHAT_APP_ID");
        // Balance is the default choice, matching payType's initial value 1.
        balancepay_rbt.setChecked(true);
        title_tv.setText("订单支付");
        orderNumber = getIntent().getStringExtra("orderNumber");
        price_all = getIntent().getStringExtra("price_all");
        // Defaults to 0 when the extra is missing, which then shows 0.00 in every amount label.
        price = getIntent().getDoubleExtra("price", 0);
        college_id = getIntent().getStringExtra("college_id");
        pay_money_tv.setText(String.format("%.2f", price));

        pay_discount_tv.setText("0.00");
        pay_tv.setText(String.format("%.2f", price));
        // Until a promotion arrives, every method, balance included, charges the full price.
        pay_money = price;
        // 无折扣时一卡通支付按原价计算
        pay_zhe = price;

        showLoadding();
        // The access token is read from preferences and sent as an empty string when absent; the
        // reply comes back through Success with code 1028.
        mPresenter.get_promotion(SPUtils.get(this, "access_token", "").toString());

    }

    @Override
    protected void setListener() {

        // Each branch updates payType, pay_money and both labels together, so the shown total
        // matches what Success later forwards. Only balance uses pay_zhe: with price 200 and
        // pay_zhe 170 it shows discount 30.00 and total 170.00. Every other button resets the
        // labels to 0.00 and the full price.
        select_pay_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.balancepay_rbt:
                        payType = 1;
                        pay_money = pay_zhe;
                        pay_discount_tv.setText(String.format("%.2f", price - pay_zhe));
                        pay_tv.setText(String.format("%.2f", pay_money));
                        break;
                    case R.id.alypay_rbtn:
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", price));
                        payType = 2;
                        pay_money = price;
                        break;
                    case R.id.wechat_pay_rbt:
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", price));
                        payType = 3;
                        pay_money = price;
                        break;
                    case R.id.unionpay_rbtn:
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", price));
                        payType = 4;
                        pay_money = price;
                        break;
                    case R.id.integral_rbtn:
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", price));
                        payType = 5;
                        pay_money = price;
                        break;
                    default:
                        break;
                }
            }
        });
        // The activity itself is the click listener for both views.
        commit_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int view) {
        // Dispatches on the clicked view's id.
        switch (view) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.commit_tv:
                // Branches on the method chosen in the radio group. Alipay and WeChat submit at
                // once, while balance and points submit only after their dialogs.
                switch (payType) {
                    case 1:
                        String password = SPUtils.get(this, "pay_pwd", "").toString();
                        // Only a stored value of exactly "0" blocks card payment; a missing flag
                        // falls back to the default and does not block.
                        if (SPUtils.get(this, "is_bind", "").toString().equals("0")) {
                            ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                            return;
                        }
                        // With no stored payment password, the user is sent to set one, with isPay
                        // marking the payment context. Because of the return, confirm must be
                        // pressed again afterwards.
                        if (TextUtils.isEmpty(password)) {
                            ToastUtils.showMsg("请设置支付密码");
                            startActivity(new Intent(this, PayPassWordManagerActivity.class).putExtra("isPay", true));
                            return;
                        } else {
                            showPasswordDialog();
                        }

                        break;
                    case 2:
                        // Submits with an empty password; the reply is handled in Success under
                        // code 1018, which then starts the matching payment SDK.
                        mPresenter.payRoomOrder(SPUtils.get(this, "access_token", "").toString(), "" + orderNumber, "" + payType, "1", "");
                        break;
                    case 3:
                        mPresenter.payRoomOrder(SPUtils.get(this, "access_token", "").toString(), "" + orderNumber, "" + payType, "1", "");
                        break;
                    case 5:
                        ShowJiFenPayDialog();
                        break;
                }
                break;

        }
    }

    /**
     * Points confirmation dialog, built on first use and kept for reuse.
     */
    private Dialog dialog_show_jifenPay;

    private void ShowJiFenPayDialog() {
        // A built but hidden dialog is simply shown again; otherwise a new one is inflated and its
        // listeners attached.
        if (dialog_show_jifenPay != null && !dialog_show_jifenPay.isShowing()) {
            dialog_show_jifenPay.show();
            return;
        } else {
            dialog_show_jifenPay = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View dialog_view = getLayoutInflater().inflate(R.layout.dialog_unbinding_layout, null);
            TextView dialog_content_tv = (TextView) dialog_view.findViewById(R.id.dialog_content_tv);
            dialog_content_tv.setText("是否确认用积分换购?");
            TextView dialog_cancle_tv = (TextView) dialog_view.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = (TextView) dialog_view.findViewById(R.id.dialog_commit_tv);
            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_show_jifenPay.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    // Submits with payType 5 and no password. mContent is passed because this
                    // inside the listener refers to the listener.
                    showLoadding();
                    mPresenter.payRoomOrder(SPUtils.get(mContent, "access_token", "").toString(), "" + orderNumber, "" + payType, "1", "");
                    dialog_show_jifenPay.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_show_jifenPay.setCanceledOnTouchOutside(true);
            dialog_show_jifenPay.setContentView(dialog_view);
            dialog_show_jifenPay.show();
        }
    }

    @Override
    public void setPresenter(InquiryPayContract.Presenter presenter) {
        // Stores the presenter used by every request in this activity.
        this.mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    /**
     * Sends a WeChat payment request built from the 1018 reply. The outcome arrives later as a
     * StateType event, not as a return value.
     */
    public void weixinpay() {
        PayReq req;
        // Stops with a toast when no order info was parsed, or when the client check fails against
        // the fixed API-level threshold.
        if (wxPayInfo == null) {
            ToastUtil.TextToast(this, "获取充值信息失败,请稍后！");
            return;
        } else if (!(Api.isWXAppInstalled() && Api.getWXAppSupportAPI() >= 570425345)) {
            // 未安装微信或微信版本不支持支付
            ToastUtil.TextToast(this, "未安装微信客户端");
            return;
        }
        req = new PayReq();
        WxPayInfo.App_request app_request = wxPayInfo.getApp_request();
        req.appId = app_request.getAppid(); // 应用APPID
        req.partnerId = app_request.getPartnerid(); // 微信支付分配的商户号
        req.prepayId = app_request.getPrepayid() + ""; // 预支付订单号
        req.nonceStr = app_request.getNoncestr(); // 随机字符串
        req.timeStamp = app_request.getTimestamp(); // 时间戳
        // Fixed package value the WeChat SDK expects for app payments. The other fields, including
        // the signature, come straight from the server reply.
        req.packageValue = "Sign=WXPay";
        req.sign = app_request.getSign();
        Api.sendReq(req);
    }

    /**
     * Shows a bottom-aligned, full-width password sheet. A completed password is submitted with
     * the current payType and the dialog closed; tv_back closes it without paying.
     */
    private void showPasswordDialog() {
        final AlertDialog picDialog = new AlertDialog.Builder(this).create();// 创建Dialog
        // The dialog is shown first and its window content replaced afterwards, because
        // AlertDialog installs its own layout when first shown and would overwrite content set
        // earlier.
        picDialog.show();
        Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);

        window.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        View view = View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent); // 去掉原有背景
        picDialog.setCanceledOnTouchOutside(false); // 点击Dialog外部区域不关闭Dialog

        WindowManager m = getWindowManager();
        Display d = m.getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        window.setAttributes(p);

        window.setContentView(view);

        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                picDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        PayPasswordView mPayPasswordView = (PayPasswordView) view.findViewById(R.id.payView);
        // 设置输入完成后的监听
        mPayPasswordView.setListener(new PayPasswordView.OnPasswordFinishListener() {
            @Override
            public void passwordFinish(String psw) {
                // This is the only place a non-empty password is sent; the reply is handled in
                // Success under 1018 and payType 1.
                mPresenter.payRoomOrder(SPUtils.get(mContent, "access_token", "").toString(), "" + orderNumber, "" + payType, "1", psw.toString());
                picDialog.dismiss();
            }
        });
    }

    @Override
    public void Success(String success, int errorCode) {
        ResultString result_s = JSON.parseObject(success, ResultString.class);
        if (result_s.getErrcode() == 200) {
            switch (errorCode) {
                // 订单支付
                case 1018:
                    // payType is read when the reply arrives, so the branch follows the radio
                    // selection current at that moment.
                    switch (payType) {
                        case 2:
                            //获得AlipayBean
                            AlipayBean alipayBean = JSON.parseObject(result_s.getData(), AlipayBean.class);
                            // Only the alipay string from the data is handed to the SDK.
                            alipay(alipayBean.getAlipay());
                            break;
                        case 3:
                            // Kept in the field because weixinpay reads it from there.
                            wxPayInfo = JSON.parseObject(result_s.getData(), WxPayInfo.class);
                            if (wxPayInfo != null)
                                weixinpay();
                            break;
                        case 1:
                            ToastUtils.showMsg(result_s.getMsg());
                            // Balance payment is settled by this reply, so the flow goes straight
                            // to the result screen with price_all, the formatted paid amount,
                            // payType and the order number under the college_id key; points below
                            // do the same.
                            Intent intent1 = new Intent(mContent, InquiryPayOkActivity.class);
                            intent1.putExtra("price_all", price_all);
                            intent1.putExtra("price", String.format("%.2f", pay_money));
                            intent1.putExtra("payType", payType);
                            intent1.putExtra("college_id", orderNumber);
                            startActivity(intent1);
                            finish();
                            break;
                        case 5:
                            ToastUtils.showMsg(result_s.getMsg());
                            Intent intent = new Intent(mContent, InquiryPayOkActivity.class);
                            intent.putExtra("price_all", price_all);
                            intent.putExtra("price", String.format("%.2f", pay_money));
                            intent.putExtra("payType", payType);
                            intent.putExtra("college_id", orderNumber);
                            startActivity(intent);
                            finish();
                            break;
                    }
                    break;
                // 获取优惠信息
                case 1028:
                    // Empty data means no promotion: pay_money goes back to price, and pay_zhe
                    // keeps the value set in initViews.
                    if (TextUtils.isEmpty(result_s.getData())) {
                        pay_money = price;
                        balancepay_rbt.setText("一卡通支付");
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", pay_money));
                    } else {
                        Gson gson_per = new Gson();
                        Type type = new TypeToken<PromotionBean>() {
                        }.getType();
                        promotionBean = (PromotionBean) NBSGsonInstrumentation.fromJson(gson_per, result_s.getData(), type);
                        // discount is a percentage string. Price 200 with "85" gives 200 / 100 *
                        // 85 = 170.00 to pay and 30.00 shown as the discount. Double.valueOf
                        // throws NumberFormatException on a non-numeric value.
                        pay_money = price / 100.0 * Double.valueOf(promotionBean.getDiscount());
                        // Stored separately so that re-selecting balance restores the discounted
                        // amount after another method has reset pay_money.
                        pay_zhe = price / 100.0 * Double.valueOf(promotionBean.getDiscount());
                        pay_discount_tv.setText(String.format("%.2f", price - pay_money));
                        pay_tv.setText(String.format("%.2f", pay_money));
                        Log.e("pay_money", promotionBean.getDiscount() + "++");
                        // The label shows discount / 10, so "85" reads as 8.5 before the 折 suffix.
                        // Html.fromHtml applies the inline colours and the small size.
                        String text = "一卡通支付<font color='#FFFFFF'><small>支付</small></font><font color='#FF0000'><small>" +
                                Double.parseDouble(promotionBean.getDiscount()) / 10 + "折优惠</small></font>";
                        balancepay_rbt.setText(Html.fromHtml(text));
                    }
                    break;
            }
        } else if (result_s.getErrcode() == 303) {
            Intent intent0 = new Intent(this, OtherLoginActivity.class);
            startActivity(intent0);
            finish();
            ToastUtils.showMsg(result_s.getMsg());
        } else {
            ToastUtils.showMsg(result_s.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    /**
     * 微信支付回调
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType messageEvent) {
        // 104：微信支付成功
        if (messageEvent.getMsgType() == 104) {
            // The payNumer latch keeps a repeated 104 event from starting the success screen
            // twice; other message types are ignored.
            if (!payNumer) {
                payNumer = true;
                Log.e("WEIXINPAY_OK", "WEIXINPAY_OK");
                //支付成功
                Intent intent1 = new Intent(mContent, InquiryPayOkActivity.class);
                intent1.putExtra("price_all", price_all);
                intent1.putExtra("price", String.format("%.2f", pay_money));
                intent1.putExtra("payType", payType);
                intent1.putExtra("college_id", orderNumber);
                startActivity(intent1);
                finish();

            }
        }
    }

    /**
     * Alipay's payV2 blocks until the user finishes, so it runs on a new thread. The result map is
     * handed to mHandler to be handled on the handler's thread.
     */
    public void alipay(final String Request_str) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(mContent);
                Map<String, String> result = alipay.payV2(Request_str, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 在子线程中调用支付
        Thread payThread = new Thread(payRunnable);
        payThread.start();

    }

    /**
     * Built with the no-argument constructor while the activity is constructed, so it is bound to
     * that thread's looper and handleMessage runs there.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.TextToast(mContent, "支付成功");
                        Intent intent = new Intent(mContent, InquiryPayOkActivity.class);
                        intent.putExtra("price_all", price_all);
                        intent.putExtra("price", String.format("%.2f", pay_money));
                        intent.putExtra("payType", payType);
                        intent.putExtra("college_id", orderNumber);
                        startActivity(intent);
                        finish();
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(mContent, "支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            if (TextUtils.equals(resultStatus, "4000")) {
                                ToastUtil.TextToast(mContent, "支付失败：系统异常");
                            }
                            if (TextUtils.equals(resultStatus, "4001")) {
                                ToastUtil.TextToast(mContent, "支付失败：订单参数错误");
                            }
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.TextToast(mContent, "支付失败：用户取消支付");
                            }
                            if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.TextToast(mContent, "支付失败：网络连接异常");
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
     * This override and the lifecycle overrides below only wrap the superclass call with tracing
     * hooks, so their behaviour is the superclass's.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
