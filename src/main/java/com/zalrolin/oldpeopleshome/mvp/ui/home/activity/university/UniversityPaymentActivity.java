/*
 * Takes payment for a university order using one of five radio buttons, then opens
 * UniversityPaymentOKActivity. initViews reads the order from the launching intent, shows the full
 * price and asks the presenter for a promotion; presenter replies arrive in Success, split by
 * message id. The checked button fixes payType and pay_money, which later submissions send through
 * payUniversityOrder. After a successful order reply, balance and points go straight to the result
 * screen, Alipay runs on a worker thread reporting back via mHandler, and WeChat receives a
 * PayReq; a StateType event 104 also opens the result screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.pay.PayResult;
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversityPaymentPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversityPaymentServiseContract;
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

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UniversityPaymentActivity extends BaseActivity<UniversityPaymentServiseContract.Presenter> implements UniversityPaymentServiseContract.View {

    /**
     * Holds this activity as a Context for the anonymous classes and the handler, where a bare
     * this would name the inner object.
     */
    private Activity mContent = this;
    @InjectView(R.id.title_back_iv)
    ImageView title_back_iv;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.pay_money_tv)
    TextView pay_money_tv;
    @InjectView(R.id.select_pay_way_rg)
    RadioGroup select_pay_way_rg;
    @InjectView(R.id.balancepay_rbt)
    RadioButton balancepay_rbt;
    @InjectView(R.id.integral_rbtn)
    RadioButton integral_rbtn;
    @InjectView(R.id.commit_tv)
    TextView commit_tv;
    @InjectView(R.id.pay_discount_tv)
    TextView pay_discount_tv;
    @InjectView(R.id.pay_tv)
    TextView pay_tv;
    private String orderNumber;
    private String price_all;
    /**
     * Full order amount from the intent, 0 when the extra is missing; every method starts from it
     * and only balance payment discounts it.
     */
    private double price;
    private String name;
    private String college_id;
    /**
     * Ranges 1 to 5, set from the checked button: 1 balancepay_rbt, 2 alypay_rbtn, 3
     * wechat_pay_rbt, 4 unionpay_rbtn, 5 integral_rbtn. Starting at 1 means a commit before any
     * change is handled as balance payment.
     */
    private int payType = 1;
    /**
     * Discount value from the promotion reply; stays 0 until one arrives, and any value not above
     * 0 leaves the price undiscounted.
     */
    private double mon;
    private PromotionBean promotionBean;
    private Dialog dialog_show_jifenPay;
    private double pay_zhe = 0;
    /**
     * Amount sent with payUniversityOrder and shown on the success screen; every radio change
     * except a discounted balance resets it to price.
     */
    private double pay_money = 0;
    /**
     * Initial price, never changed afterwards, and forwarded as countPrice to the success screen.
     */
    private double countPrice = 0;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks the views up in it.
        setContentView(R.layout.activity_university_payment);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy, so helloEventBus receives StateType
        // events only while this activity exists.
        EventBus.getDefault().register(this);
        // mPresenter is assigned only through setPresenter; the get_promotion call below
        // dereferences it, so the presenter must have been handed back by this point.
        new UniversityPaymentPresenter(this);
        Api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        Api.registerApp("YOUR_WECHAT_APP_ID");
        title_tv.setText("订单支付");
        orderNumber = getIntent().getStringExtra("orderNumber");
        price_all = getIntent().getStringExtra("price_all");
        price = getIntent().getDoubleExtra("price", 0);
        name = getIntent().getStringExtra("name");
        college_id = getIntent().getStringExtra("college_id");
        // Until a promotion is applied, amount and total both show price and the discount shows
        // zero; for example a price of 99.5 is drawn as 99.50.
        pay_money_tv.setText(String.format("%.2f", price));
        pay_discount_tv.setText("0.00");
        pay_tv.setText(String.format("%.2f", price));
        pay_money = price;
        countPrice = price;
        showLoadding();
        mPresenter.get_promotion(SPUtils.get(this, "access_token", "").toString());
    }

    @Override
    protected void setListener() {
        // Each change recomputes payType and pay_money and redraws discount and total; the four
        // non-balance ids all clear the discount and charge price in full.
        select_pay_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.wechat_pay_rbt:
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", price));
                        payType = 3;
                        pay_money = price;
                        break;
                    case R.id.alypay_rbtn:
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", price));
                        payType = 2;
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
                    case R.id.balancepay_rbt:
                        payType = 1;
                        // The discount applies only once mon is positive: price 200 with mon 85
                        // gives pay_money 170 and a shown discount of 30.00.
                        if (mon > 0) {
                            pay_money = price * (mon) / 100;
                            pay_discount_tv.setText(String.format("%.2f", price - pay_money));
                            pay_tv.setText(String.format("%.2f", pay_money));
                        } else {
                            pay_discount_tv.setText("0.00");
                            pay_tv.setText(String.format("%.2f", price));
                        }
                        break;
                }

            }
        });
        commit_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.commit_tv:
                // Read up front, but only the balance case uses it.
                String pay_pwd = SPUtils.get(UniversityPaymentActivity.this, "pay_pwd", "").toString();
                switch (payType) {
                    case 1:
                        // Balance payment is refused only when the stored is_bind flag equals "0";
                        // any other stored value passes this check.
                        if (SPUtils.get(this, "is_bind", "").toString().equals("0")) {
                            ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                            return;
                        }
                        // With no stored payment password the user is sent to set one, with isPay
                        // true, and nothing is paid; otherwise the password dialog collects it and
                        // submits.
                        if (TextUtils.isEmpty(pay_pwd)) {
                            ToastUtils.showMsg("请设置支付密码");
                            startActivity(new Intent(this, PayPassWordManagerActivity.class).putExtra("isPay", true));
                            return;
                        } else {
                            showPasswordDialog();
                        }
                        break;
                    case 2:
                        // Alipay and WeChat both submit with an empty password; the order reply in
                        // Success then decides which SDK runs.
                        mPresenter.payUniversityOrder("" + pay_money, orderNumber, "" + payType, "", SPUtils.get(UniversityPaymentActivity.this, "access_token", "").toString());
                        break;
                    case 3:
                        mPresenter.payUniversityOrder("" + pay_money, orderNumber, "" + payType, "", SPUtils.get(UniversityPaymentActivity.this, "access_token", "").toString());

                        break;
                    case 4:
                        break;
                    case 5:
                        // Points payment submits only from the confirmation dialog's confirm
                        // button.
                        ShowJiFenPayDialog();
                        break;

                }
                break;
        }

    }

    /**
     * Reuses the dialog when one exists and is hidden; when the field is null, or the existing
     * dialog is still showing, a new one is built and replaces the field.
     */
    private void ShowJiFenPayDialog() {
        if (dialog_show_jifenPay != null && !dialog_show_jifenPay.isShowing()) {
            dialog_show_jifenPay.show();
        } else {
            dialog_show_jifenPay = new Dialog(UniversityPaymentActivity.this, R.style.myDialogStyleNoAnimation);
            View view = getLayoutInflater().inflate(R.layout.dialog_unbinding_layout, null);
            TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
            dialog_content_tv.setText("是否确认用积分换购?");
            TextView dialog_cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog_show_jifenPay.dismiss();
                }
            });
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submits with whatever payType and pay_money hold at click time, not when the
                    // dialog was built, since the listener reads the fields.
                    mPresenter.payUniversityOrder("" + pay_money, orderNumber, "" + payType, "", SPUtils.get(UniversityPaymentActivity.this, "access_token", "").toString());
                    dialog_show_jifenPay.dismiss();
                }
            });
            // Touching outside dismisses the dialog without paying.
            dialog_show_jifenPay.setCanceledOnTouchOutside(true);
            dialog_show_jifenPay.setContentView(view);
            dialog_show_jifenPay.show();
        }
    }

    @Override
    public void setPresenter(UniversityPaymentServiseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    private IWXAPI Api;

    /**
     * Reads the wxPayInfo field, so Success must assign it before calling; nothing is sent when it
     * is null or the WeChat app is missing or too old.
     */
    public void weixinpay() {
        //判断数据是否为空

        if (wxPayInfo == null) {
            ToastUtil.TextToast(UniversityPaymentActivity.this, "获取充值信息失败,请稍后！");
            return;
        }
        //判断是否支持支付（570425345 为支持支付的最低微信 SDK 版本）
        boolean isPaySupported = Api.isWXAppInstalled() && Api.getWXAppSupportAPI() >= 570425345;

        if (!isPaySupported) {
            ToastUtil.TextToast(UniversityPaymentActivity.this, "未安装微信客户端");
            return;
        }
        // Fields are copied from the server's app_request; the prepay id is turned into a string
        // by concatenation before sending.
        PayReq req = new PayReq();

        WxPayInfo.App_request app_request = wxPayInfo.getApp_request();
        //获取到服务端返回的数据开启支付
        //应用ID
        req.appId = app_request.getAppid();
        //商家ID
        req.partnerId = app_request.getPartnerid();
        //预付款ID
        req.prepayId = app_request.getPrepayid() + "";
        //随机字符串
        req.nonceStr = app_request.getNoncestr();
        //时间戳
        req.timeStamp = app_request.getTimestamp();
        //扩展字段,这里填常量Sign=WXPay
        req.packageValue = "Sign=WXPay";
        req.sign = app_request.getSign();
        // No payment result returns to this method; it ends once the request is handed to the
        // WeChat app.
        Api.sendReq(req);
    }

    /**
     * Bottom-anchored, full-width password sheet; outside touches are disabled, so it closes only
     * through tv_back or once a password is finished.
     */
    private void showPasswordDialog() {
        final AlertDialog picDialog = new AlertDialog.Builder(this).create();//创建弹出框
        // Shown before the window is changed so the decor view exists when its padding, gravity
        // and content are replaced.
        picDialog.show();//显示弹出框
        Window window = picDialog.getWindow();//获取弹出框的window
        View v = window.getDecorView();
        v.setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);//必须设置，不设置边框有白边，
        picDialog.setCanceledOnTouchOutside(false);
        Display windowManager = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Multiplying the display width by 1.0 makes the dialog span the whole screen width.
        lp.width = (int) (windowManager.getWidth() * 1.0);
        window.setAttributes(lp);
        window.setContentView(view);//加载布局
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        PayPasswordView payView = (PayPasswordView) view.findViewById(R.id.payView);
        payView.setListener(new PayPasswordView.OnPasswordFinishListener() {

            @Override
            public void passwordFinish(String password) {
                // The entered password goes with the order and the dialog closes at once, before
                // any reply comes back.
                mPresenter.payUniversityOrder("" + pay_money, orderNumber, "" + payType, password, SPUtils.get(UniversityPaymentActivity.this, "access_token", "").toString());
                picDialog.dismiss();
            }
        });
    }

    /**
     * POSTING delivers on the posting thread, so startActivity below runs on whatever thread
     * posted the event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        switch (message.getMsgType()) {
            // Builds the same success intent as the Alipay and Success paths, using the current
            // pay_money and payType, then closes this screen.
            case 104:
                Intent intent = new Intent(mContent, UniversityPaymentOKActivity.class);
                intent.putExtra("price_all", price_all);
                intent.putExtra("price", String.format("%.2f", pay_money));
                intent.putExtra("payType", payType);
                intent.putExtra("personCount", getIntent().getIntExtra("personCount", 0));
                intent.putExtra("onePrice", getIntent().getStringExtra("onePrice"));
                intent.putExtra("countPrice", countPrice);
                intent.putExtra("name", name);
                intent.putExtra("college_id", orderNumber);
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tags messages from the Alipay worker thread so handleMessage can pick them out.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created with the no-argument constructor while the activity is built, so handleMessage runs
     * on the main thread's looper and may touch the UI.
     */
    private Handler mHandler = new Handler() {

        @Override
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
                        ToastUtil.TextToast(UniversityPaymentActivity.this.mContent, "支付成功");
                        Intent intent = new Intent(mContent, UniversityPaymentOKActivity.class);
                        intent.putExtra("price_all", price_all);
                        intent.putExtra("price", String.format("%.2f", pay_money));
                        intent.putExtra("payType", payType);
                        intent.putExtra("personCount", getIntent().getIntExtra("personCount", 0));
                        intent.putExtra("onePrice", getIntent().getStringExtra("onePrice"));
                        intent.putExtra("countPrice", countPrice);
                        intent.putExtra("name", name);
                        intent.putExtra("college_id", orderNumber);
                        startActivity(intent);
                        finish();
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(UniversityPaymentActivity.this.mContent,
                                    "支付结果确认中");

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            if (TextUtils.equals(resultStatus, "4000")) {
                                // Statuses other than 9000, 8000 and the four checked here fall
                                // through with no message at all.
                                ToastUtil.TextToast(UniversityPaymentActivity.this.mContent,
                                        "支付失败：系统异常");

                            }
                            if (TextUtils.equals(resultStatus, "4001")) {
                                ToastUtil.TextToast(UniversityPaymentActivity.this.mContent,
                                        "支付失败：订单参数错误");
                            }
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.TextToast(UniversityPaymentActivity.this.mContent,
                                        "支付失败：用户取消支付");
                            }
                            if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.TextToast(UniversityPaymentActivity.this.mContent,
                                        "支付失败：网络连接异常");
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
     * payV2 blocks until the payment ends, so it runs on a new thread; its result map is posted to
     * mHandler rather than handled here.
     */
    public void alipay(final String Request_str) {
        // 获取订单支付信息

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(mContent);
                // The second argument true asks the SDK to show its own loading indicator.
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

    @Override
    public void Success(String message, int meassgeId) {
        // Every presenter reply is a ResultString in JSON; errcode 200 routes on the message id,
        // any other code shows the server message.
        ResultString response = JSON.parseObject(message, ResultString.class);
        if (response.getErrcode() == 200) {
            switch (meassgeId) {
                // What follows depends on payType at the time this reply arrives, not when the
                // order was sent.
                case 1018:
                    switch (payType) {
                        // For balance and points no SDK step follows; the reply's message is shown
                        // and the success screen opens.
                        case 1:
                            ToastUtils.showMsg(response.getMsg());
                            Intent intent = new Intent(mContent, UniversityPaymentOKActivity.class);
                            intent.putExtra("price_all", price_all);
                            intent.putExtra("price", String.format("%.2f", pay_money));
                            intent.putExtra("payType", payType);
                            intent.putExtra("personCount", getIntent().getIntExtra("personCount", 0));
                            intent.putExtra("onePrice", getIntent().getStringExtra("onePrice"));
                            intent.putExtra("name", name);
                            intent.putExtra("countPrice", countPrice);
                            intent.putExtra("college_id", orderNumber);
                            startActivity(intent);
                            finish();
                            break;
                        case 2:
                            // data holds JSON whose alipay field is the string handed to
                            // PayTask.payV2 on the worker thread.
                            alipay(JSON.parseObject(response.getData(), AlipayBean.class).getAlipay());

                            break;
                        case 3:
                            // Assigned to the field before weixinpay reads it.
                            wxPayInfo = JSON.parseObject(response.getData(), WxPayInfo.class);
                            if (wxPayInfo != null) {
                                weixinpay();
                            }
                            break;
                        case 5:
                            ToastUtils.showMsg(response.getMsg());
                            Intent intent1 = new Intent(mContent, UniversityPaymentOKActivity.class);
                            intent1.putExtra("price_all", price_all);
                            intent1.putExtra("price", String.format("%.2f", pay_money));
                            intent1.putExtra("payType", payType);
                            intent1.putExtra("personCount", getIntent().getIntExtra("personCount", 0));
                            intent1.putExtra("onePrice", getIntent().getStringExtra("onePrice"));
                            intent1.putExtra("name", name);
                            intent1.putExtra("countPrice", countPrice);
                            intent1.putExtra("college_id", orderNumber);
                            startActivity(intent1);
                            finish();
                            break;
                    }

                    break;
                case 1028:
                    // Empty data means no promotion: labels reset to price and the balance button
                    // gets plain text.
                    if (TextUtils.isEmpty(response.getData())) {
                        pay_money = price;
                        balancepay_rbt.setText("一卡通支付");
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", pay_money));
                    } else {
                        promotionBean = new Gson().fromJson(response.getData(), new TypeToken<PromotionBean>() {
                        }.getType());
                        // Double.valueOf throws on non-numeric discount text. With discount "85",
                        // mon is 85, the label shows 8.5 and a price of 200 becomes 170.
                        mon = Double.valueOf(promotionBean.getDiscount());
                        if (mon > 0) {
                            Log.e("pay_money", promotionBean.getDiscount() + "++");
                            String balanceStr = "一卡通支付<font color='#FFFFFF'><small>支付</small></font><font color='#FF0000'><small>" + Double.parseDouble(promotionBean.getDiscount()) / 10 + "折优惠</small></font>";
                            balancepay_rbt.setText(Html.fromHtml(balanceStr));
                            // The amount changes only if balance is still the chosen method;
                            // otherwise mon waits until balance is checked in the radio listener.
                            if (payType == 1) {
                                pay_money = price * (mon) / 100;
                                pay_discount_tv.setText(String.format("%.2f", price - pay_money));
                                pay_tv.setText(String.format("%.2f", pay_money));
                            }
                        }
                    }
                    break;
            }
        } else {
            // Code 303 opens OtherLoginActivity and closes this screen; the message toast below is
            // shown for every non-200 code, 303 included.
            if (response.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(response.getMsg());
        }
    }

    /**
     * Set in Success from the WeChat order reply and read by weixinpay.
     */
    private WxPayInfo wxPayInfo;

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

}
