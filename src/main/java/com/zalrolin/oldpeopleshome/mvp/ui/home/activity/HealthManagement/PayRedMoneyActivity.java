/*
 * Collects payment by Alipay or WeChat Pay for the Inquiry passed in the Intent. Choosing a radio
 * button sets payType to 2 or 3. Pressing commit calls send_money, which posts the token, amount,
 * method and inquiry id through the presenter. A Success reply of type 2003 holds the server's
 * order data. For Alipay it starts the SDK on a background thread whose result returns through
 * mHandler; for WeChat it sends a pay request to the WeChat client. The screen finishes with
 * result code 4 when Alipay reports status 9000 or when an EventBus StateType with type 104
 * arrives.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.ImageView;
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
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.chat.ChatManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.chat.ChatManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.Inquiry;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.AlipayBean;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.WxPayInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

public class PayRedMoneyActivity extends BaseActivity<ChatManagerContract.Presenter> implements ChatManagerContract.View {

    ImageView title_back_iv;
    TextView title_tv;
    TextView pay_money_tv;
    RadioGroup select_pay_way_rg;
    RadioButton balancepay_rbt;
    RadioButton integral_rbtn;
    TextView commit_tv;

    public NBSTraceUnit _nbs_trace;
    String money;
    /**
     * Read once in initViews; send_money takes the inquiry id from it, so the launching Intent
     * must supply it.
     */
    Inquiry mInquiry;
    /**
     * Stays -1 until a method is picked, and commit is refused while it is -1. 2 means Alipay and
     * 3 WeChat. The same value is sent to the server as pay_type and later decides how the reply's
     * data is parsed.
     */
    private int payType = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pay_red_money);
        ButterKnife.inject(this);
        // The presenter instance is not kept here; mPresenter, used by send_money, is assigned
        // only in setPresenter.
        new ChatManagerPresenter(this);
        // Paired with the unregister in onDestroy; without this call helloEventBus would receive
        // no StateType events.
        EventBus.getDefault().register(this);
        money = getIntent().getStringExtra("money");
        mInquiry = (Inquiry) getIntent().getSerializableExtra("Inquiry");
        title_tv.setText("支付");
        pay_money_tv.setText(money);

        // The WeChat API object is created once per screen and reused by weixinpay to check the
        // client and send the request.
        Api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);//初始化微信api
        Api.registerApp("WX_APP_ID_PLACEHOLDER");//注册appid

    }

    @Override
    protected void onClick(int vId) {
        switch (vId){
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.commit_tv:
                // Both supported methods go through the same send_money; which one was chosen
                // matters only when the reply arrives in Success.
                if (payType == -1) {
                    ToastUtils.showMsg("请选择支付方式");
                    return;
                }
                switch (payType){
                    case 2:
                        send_money();
                        break;
                    case 3:
                        send_money();
                        break;
                }
                break;
        }
    }

    @Override
    protected void setListener() {
        select_pay_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener(){

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the Alipay and WeChat buttons change payType; checking any other button in
                // the group keeps the earlier value.
                switch (checkedId){

                    case R.id.alypay_rbtn:
                        payType = 2;
                        break;
                    case R.id.wechat_pay_rbt:
                        payType = 3;
                        break;
                }
            }
        });
        // Only the commit and back views get listeners, and onClick(int) tells them apart by id.
        commit_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);
    }

    @Override
    public void setPresenter(ChatManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {

        // Every reply is parsed as ResultString first. errcode 200 is success. 303 opens
        // OtherLoginActivity and closes this screen. Every non-200 code, 303 included, shows the
        // server's message.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type){

                // 2003 is the only reply type handled. Its data string is parsed as AlipayBean
                // when payType is 2 and as WxPayInfo when it is 3.
                case 2003: {
                    switch (payType) {
                        case 2:
                            AlipayBean alipayBean = JSON.parseObject(resultString.getData(), AlipayBean.class);
                            alipay(alipayBean.getAlipay());
                            break;
                        case 3:
                            //微信支付请求
                            wxPayInfo = JSON.parseObject(resultString.getData(), WxPayInfo.class);
                            if (wxPayInfo != null) {
                                weixinpay();
                            }

                            break;
                    }
                    break;
                }
            }
        } else {
            if(resultString.getErrcode()==303){
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }

            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    public void send_money() {
        if (NetworkHelper.isNetworkConnected(this)) {
            String url = "https://admin.eldercare.example/public/index.php/api/Chat/send_money";
            RequestParams params = new RequestParams(url);
            // The access token comes from shared preferences and defaults to an empty string when
            // none is stored.
            params.addBodyParameter("access_token", SPUtils.get(this, "access_token", "").toString());
            params.addBodyParameter("money", money);
            params.addBodyParameter("pay_type", payType + "");
            params.addBodyParameter("inquiry_id", mInquiry.getInquiry_id());
            params.addBodyParameter("app_or_pc", "1");//1手机支付
            mPresenter.send_money(params);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }


    //微信支付需要
    private IWXAPI Api;
    private WxPayInfo wxPayInfo;

    /**
     * Checks again for payment data, then requires the WeChat client to be installed and to report
     * an API level at least the fixed minimum. Only after that does it build the request.
     */
    public void weixinpay() {
        if (wxPayInfo == null) {
            ToastUtil.TextToast(this, "获取充值信息失败,请稍后！");
            return;
        }
        boolean isPaySupported = Api.isWXAppInstalled() && Api.getWXAppSupportAPI() >= 0x22000001;
        if (!isPaySupported) {
            ToastUtil.TextToast(this, "未安装微信客户端");
            return;
        }

        // Each PayReq field is copied from the server's app_request, except packageValue, which is
        // fixed. The prepay id is turned into a string by concatenation.
        PayReq request = new PayReq();
        WxPayInfo.App_request app_request = wxPayInfo.getApp_request();
        request.appId = app_request.getAppid();
        request.partnerId = app_request.getPartnerid();
        request.prepayId = app_request.getPrepayid() + "";
        request.nonceStr = app_request.getNoncestr();
        request.timeStamp = app_request.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = app_request.getSign();

        // sendReq hands the request to the WeChat client and returns; this method handles no
        // payment result itself.
        Api.sendReq(request);
    }

    /**
     * POSTING mode runs this on whichever thread posts the event. On type 104 it sets result code
     * 4, the same code the Alipay success path uses, and closes the screen.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        if (message.getMsgType() == 104) {
            Intent intent = new Intent();
            setResult(4, intent);
            finish();

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created during activity construction, so it is bound to the main thread's looper. The pay
     * thread's result is therefore handled on the UI thread, where toasts and finish may run.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map that payV2 returned in alipay. A status other than the
                    // six checked below closes nothing and shows no toast.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.TextToast(PayRedMoneyActivity.this, "支付成功");
                        Intent intent = new Intent();
                        setResult(4, intent);
                        finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(PayRedMoneyActivity.this, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包含用户主动取消支付，或者系统返回的错误
                            if (TextUtils.equals(resultStatus, "4000")) {
                                ToastUtil.TextToast(PayRedMoneyActivity.this, "支付失败：系统异常");
                            }
                            if (TextUtils.equals(resultStatus, "4001")) {
                                ToastUtil.TextToast(PayRedMoneyActivity.this, "支付失败：订单参数错误");
                            }
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.TextToast(PayRedMoneyActivity.this, "支付失败：用户取消支付");
                            }
                            if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.TextToast(PayRedMoneyActivity.this, "支付失败：网络连接异常");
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
     * payV2 blocks until the payment flow ends, so it runs on a new thread. It passes the returned
     * Map to mHandler tagged with SDK_PAY_FLAG, and handleMessage reacts to that tag.
     */
    public void alipay(final String Request_str) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayRedMoneyActivity.this);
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
     * This and the lifecycle overrides below only report to NBS instrumentation around the
     * superclass call and add no behaviour.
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
