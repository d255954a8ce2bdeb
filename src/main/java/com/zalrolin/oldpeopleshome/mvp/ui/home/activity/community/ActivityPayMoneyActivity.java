/*
 * Runs checkout for an order, reading its order number, name and price from the launching intent.
 * On start it asks the presenter for a promotion, whose discount, when present, lowers the total
 * only for the card option (type 1). The radio group then sets payType and pay_money, which every
 * later step reads. Commit routes by payType: the card asks for the pay password, points (type 5)
 * use a confirm dialog, and Alipay or WeChat first request order data from the server, after which
 * Success starts the matching SDK. Each success path opens PayTwoOkActivity with the same extras
 * and closes this screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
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
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityPayMoneyContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityPayMoneyPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.PromotionBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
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

public class ActivityPayMoneyActivity extends BaseActivity<ActivityPayMoneyContract.Presenter> implements ActivityPayMoneyContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * The activity itself, kept so anonymous listeners, the handler and the pay thread can use it
     * as a Context.
     */
    private Activity mContent = ActivityPayMoneyActivity.this;
    ImageView title_back_iv;
    TextView title_tv;
    TextView pay_money_tv;
    private String name;
    RadioGroup select_pay_way_rg;
    /**
     * Full order amount from the intent, never changed after initViews; it is the base for every
     * total shown.
     */
    private double price;
    private String orderNumber;
    private IWXAPI Api;
    private WxPayInfo wxPayInfo;
    RadioButton balancepay_rbt;
    RadioButton integral_rbtn;
    TextView commit_tv;
    TextView pay_discount_tv, pay_tv;
    private PromotionBean promotionBean;
    private int payType = 1;//1一卡通2支付宝3微信4银联5积分
    /**
     * Amount actually charged, sent in every pay request and passed on as "price" to the result
     * screen.
     */
    private double pay_money = 0;
    /**
     * Discount amount, set only when a promotion arrives and subtracted only when the card option
     * is picked.
     */
    private double pay_zhe = 0;
    /**
     * Message tag that marks Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Kept after the first build so a later commit can show the same dialog again.
     */
    private Dialog dialog_show_jifenPay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tracing calls wrap the super call so the monitoring agent can time activity
        // creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pay_money);
        // Must follow setContentView, because injection looks the views up in the inflated layout,
        // and must precede every field use below.
        ButterKnife.inject(this);
        // Pairs with the unregister call in onDestroy; without it helloEventBus never receives
        // events.
        EventBus.getDefault().register(this);
        // The same app id string is used to create the API object and to register it with WeChat
        // before any PayReq is sent.
        Api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID",false);
        Api.registerApp("YOUR_WECHAT_APP_ID");
        // the presenter hands itself back through setPresenter
        new ActivityPayMoneyPresenter(this);
        // The card option starts selected, which matches the initial payType of 1.
        balancepay_rbt.setChecked(true);
        title_tv.setText("订单支付");
        orderNumber = getIntent().getStringExtra("orderNumber");
        name = getIntent().getStringExtra("name");
        // A missing extra yields 0, so the screen then shows and charges 0.00.
        price = getIntent().getDoubleExtra("price", 0);
        // Until a promotion reply arrives, the charge equals the full price for every option.
        pay_money = price;
        pay_money_tv.setText(String.format("%.2f", price));
        pay_discount_tv.setText("0.00");
        pay_tv.setText(String.format("%.2f", price));
        // mPresenter is non-null here only because the constructor above called setPresenter.
        // Success parses type 1028 replies as promotion data.
        mPresenter.get_promotion(SPUtils.get(this, "access_token", "").toString());
    }

    @Override
    protected void setListener() {
        select_pay_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Reset first so options that do not set the discount text still show 0.00.
                pay_discount_tv.setText("0.00");
                switch (checkedId) {
                    case R.id.balancepay_rbt:
                        payType = 1;
                        // The card total uses pay_zhe, which stays 0 until a promotion is parsed,
                        // so before that the card total equals the price.
                        pay_money = price - pay_zhe;
                        pay_discount_tv.setText(String.format("%.2f", pay_zhe));
                        pay_tv.setText(String.format("%.2f", price - pay_zhe));
                        break;
                    case R.id.alypay_rbtn:
                        payType = 2;
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", price));
                        pay_money = price;
                        break;
                    case R.id.wechat_pay_rbt:
                        payType = 3;
                        pay_tv.setText(String.format("%.2f", price));
                        payType = 3;
                        pay_money = price;
                        break;
                    case R.id.unionpay_rbtn:
                        payType = 4;
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", price));
                        pay_money = price;
                        break;
                    case R.id.integral_rbtn:
                        payType = 5;
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", price));
                        pay_money = price;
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
            case R.id.commit_tv:
                // payType picks the action; type 4 does nothing on commit.
                switch (this.payType) {
                    case 1:
                        String paypassword = SPUtils.get(ActivityPayMoneyActivity.this, "pay_pwd", "").toString();
                        // Only a stored value of exactly "0" blocks card payment; any other value
                        // lets it continue.
                        if (SPUtils.get(ActivityPayMoneyActivity.this, "is_bind", "").toString().equals("0")){
                            ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                            return;
                        }
                        // With no stored pay password the user goes to set one, and the isPay flag
                        // marks that this was reached from a payment; otherwise the password
                        // keypad opens.
                        if (TextUtils.isEmpty(paypassword)) {
                            ToastUtils.showMsg("请设置支付密码");
                            startActivity(new Intent(ActivityPayMoneyActivity.this, PayPassWordManagerActivity.class).putExtra("isPay",true));
                        } else {
                            showPasswordDialog();
                        }
                        break;
                    case 2:
                        // Alipay and WeChat send no password; the server's reply, handled in
                        // Success under type 1029, carries the data needed to launch the SDK.
                        mPresenter.pay_activity(null, orderNumber, this.payType + "", "1", null, pay_money + "",
                                SPUtils.get(ActivityPayMoneyActivity.this, "access_token", "").toString());
                        break;
                    case 3:
                        mPresenter.pay_activity(null, orderNumber, this.payType + "", "1", null, pay_money + "",
                                SPUtils.get(ActivityPayMoneyActivity.this, "access_token", "").toString());
                        break;
                    case 4:
                        break;
                    case 5:
                        ShowJiFenPayDialog();
                        break;
                }
                break;
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    private void ShowJiFenPayDialog() {
        // A built dialog that is hidden is simply shown again. If it is already showing, the code
        // falls through and builds a new one that replaces the field.
        if (dialog_show_jifenPay != null && !dialog_show_jifenPay.isShowing()){
            dialog_show_jifenPay.show();
            return;
        }
        dialog_show_jifenPay = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View views = getLayoutInflater().inflate(R.layout.dialog_unbinding_layout, null);
        TextView dialog_content_tv = views.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("是否确认用积分换购?");
        TextView dialog_cancle_tv = views.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = views.findViewById(R.id.dialog_commit_tv);
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                dialog_show_jifenPay.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                showLoadding();
                // The points payment sends an empty string as the password, while Alipay and
                // WeChat send null.
                mPresenter.pay_activity(null, orderNumber, payType + "", "1", "", pay_money + "",
                        SPUtils.get(mContent, "access_token", "").toString());
                dialog_show_jifenPay.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_show_jifenPay.setCanceledOnTouchOutside(true);
        dialog_show_jifenPay.setContentView(views);
        dialog_show_jifenPay.show();
    }

    /**
     * Launches WeChat payment from the server's app_request data. It stops with a toast when that
     * data is missing or when WeChat is not installed or is below the required API level.
     */
    public void weixinpay() {
        if (wxPayInfo == null) {
            ToastUtil.TextToast(this, "获取充值信息失败,请稍后！");
            return;
        }
        boolean isPaySupported = Api.isWXAppInstalled() //判断手机是否安装微信
                && Api.getWXAppSupportAPI() >= 570425345; // minimum WeChat API level that supports payment
        if (!isPaySupported) {
            ToastUtil.TextToast(this, "未安装微信客户端");
            return;
        }
        PayReq request = new PayReq();
        WxPayInfo.App_request app_request = wxPayInfo.getApp_request();
        request.appId = app_request.getAppid();
        request.partnerId = app_request.getPartnerid();
        // Concatenating with "" turns the prepay id into the String that PayReq expects, whatever
        // type the getter returns.
        request.prepayId = app_request.getPrepayid() + "";
        request.nonceStr = app_request.getNoncestr();
        request.timeStamp = app_request.getTimestamp();
        // The package value is fixed rather than taken from the server data.
        request.packageValue = "Sign=WXPay";
        request.sign = app_request.getSign();
        // The payment result is not handled in this method, which returns as soon as the request
        // is sent.
        Api.sendReq(request);
    }

    /**
     * Shows a bottom-aligned, full-width keypad dialog for the pay password that an outside touch
     * cannot close.
     */
    private void showPasswordDialog() {
        final AlertDialog picDialog = new AlertDialog.Builder(this).create();
        // show runs first so the dialog exists before its window is restyled and given the custom
        // view.
        picDialog.show();
        final Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        picDialog.setCanceledOnTouchOutside(false);

        Display d = this.getWindowManager().getDefaultDisplay();    //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // The factor 1.0 keeps the full display width; on a display 1080 px wide the dialog is
        // 1080 px wide.
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕
        window.setAttributes(p);
        window.setContentView(view);

        //返回
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                picDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //支付密码
        PayPasswordView payView = view.findViewById(R.id.payView);
        // Fires once the keypad has a full password. It shows the loading state, sends the card
        // payment and closes the dialog; the reply arrives in Success under type 1029, case 1.
        payView.setListener(new PayPasswordView.OnPasswordFinishListener() {
            @Override
            public void passwordFinish(String password) {
                showLoadding();
                mPresenter.pay_activity(null, orderNumber, payType + "", "1", password, pay_money + "",
                        SPUtils.get(mContent, "access_token", "").toString());
                picDialog.dismiss();
            }
        });

    }

    /**
     * POSTING delivers on the poster's thread. Only message type 104 is acted on, and it takes the
     * same success route as the other paths.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        switch (message.getMsgType()) {
            case 104:
                // price_all is the full price, price is the amount charged, and college_id carries
                // the order number.
                startActivity(new Intent(mContent, PayTwoOkActivity.class)
                        .putExtra("price_all", price)
                        .putExtra("price", pay_money)
                        .putExtra("payType", payType)
                        .putExtra("name", name)
                        .putExtra("college_id", orderNumber));
                finish();
                break;
        }
    }


    /**
     * payV2 blocks, so it runs on a new thread; the result map is posted to mHandler so the
     * outcome is handled on the thread that owns the handler.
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

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Created with the no-argument constructor while the activity is built, so it handles messages
     * on that thread's looper.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.TextToast(mContent, "支付成功");
                        startActivity(new Intent(mContent, PayTwoOkActivity.class)
                                .putExtra("price_all", price)
                                .putExtra("price", pay_money)
                                .putExtra("payType", payType)
                                .putExtra("name", name)
                                .putExtra("college_id", orderNumber));
                        finish();
                    } else {
                        // Each other listed status shows its own toast. Any unlisted status shows
                        // nothing, and in every non-success case the screen stays open so the user
                        // can retry.
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(mContent, "支付结果确认中");
                        }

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
                    break;
                }

                default:
                    break;
            }
        }
    };

    @Override
    public void setPresenter(ActivityPayMoneyContract.Presenter presenter) {
        // Called from the presenter's constructor in initViews; every later mPresenter call
        // depends on it.
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 1028:
                    // No promotion data means no discount, so the card label and the totals fall
                    // back to the full price.
                    if (TextUtils.isEmpty(resultString.getData())) {
                        pay_money = price;
                        balancepay_rbt.setText("一卡通支付");
                        pay_discount_tv.setText("0.00");
                        pay_tv.setText(String.format("%.2f", pay_money));
                    } else {
                        Gson gson = new Gson();
                        String pars = resultString.getData();
                        Type cls = new TypeToken<PromotionBean>() {}.getType();
                        promotionBean = (PromotionBean) NBSGsonInstrumentation.fromJson(gson, pars, cls);
                        // The discount is a percentage string. With price 100 and discount "85",
                        // pay_money = 100 / 100 * 85 = 85 and pay_zhe = 15. This sets pay_money
                        // whichever option is currently selected.
                        pay_money = price / 100 * Double.valueOf(promotionBean.getDiscount());
                        // amount saved by the card discount
                        pay_zhe = price - pay_money;
                        pay_discount_tv.setText(String.format("%.2f", price - pay_money));
                        pay_tv.setText(String.format("%.2f", pay_money));
                        Log.e("pay_money", promotionBean.getDiscount()+"++");

                         // The label appends "支付" in white and, in red, the discount divided by 10
                         // followed by "折优惠"; the discount "85" shows as 8.5.
                         String s3="<font color='" + "#"+"FFFFFF" + "'><small>"+ "支付" + "</small></font>";
                        String s4 = "<font color='" + "#"+"FF0000" + "'><small>"+ Double.parseDouble(promotionBean.getDiscount())/10 + "折优惠" + "</small></font>";
                        Spanned span=Html.fromHtml("一卡通支付"+s3+s4);
                        balancepay_rbt.setText(span);
                    }
                    break;
                case 1029:
                    // Branches on payType as it stands when the reply arrives, not as it was when
                    // the request was sent.
                    switch (payType) {
                        case 1:
                            ToastUtils.showMsg(resultString.getMsg());
                            startActivity(new Intent(mContent, PayTwoOkActivity.class)
                                    .putExtra("price_all", price)
                                    .putExtra("price", pay_money)
                                    .putExtra("payType", payType)
                                    .putExtra("name", name)
                                    .putExtra("college_id", orderNumber));
                            finish();
                            break;
                        case 2:
                            // The reply data holds the signed order string that alipay hands to
                            // PayTask.
                            AlipayBean alipayBean = JSON.parseObject(resultString.getData(), AlipayBean.class);
                            alipay(alipayBean.getAlipay());
                            break;
                        case 3:
                            wxPayInfo = JSON.parseObject(resultString.getData(), WxPayInfo.class);
                            // weixinpay is reached only with parsed data, and it checks for null
                            // again itself.
                            if (wxPayInfo != null) {
                                weixinpay();
                            }
                            break;
                        case 4:

                            break;
                        // Points payment completes on the server, so a 200 reply is treated as
                        // success straight away.
                        case 5:
                            ToastUtils.showMsg(resultString.getMsg());
                            startActivity(new Intent(mContent, PayTwoOkActivity.class)
                                    .putExtra("price_all", price)
                                    .putExtra("price", pay_money)
                                    .putExtra("payType", payType)
                                    .putExtra("name", name)
                                    .putExtra("college_id", orderNumber));
                            finish();
                            break;
                    }
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
            switch (resultString.getErrcode()) {
                case 303:
                    // Finishing this screen keeps the user from returning to it without logging in
                    // again.
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    finish();
                    break;
            }
        }
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Faild() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts an empty-string event tagged "PayTwoOkActivity" on a second event bus library,
        // separate from the greenrobot bus used here.
        org.simple.eventbus.EventBus.getDefault().post("","PayTwoOkActivity");
        // Unregistering stops the greenrobot bus from delivering events to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle override below reports to the monitoring agent around the super call and
        // otherwise keeps the default behavior.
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
