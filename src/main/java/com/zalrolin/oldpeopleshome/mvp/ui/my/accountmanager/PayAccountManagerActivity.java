/*
 * Recharges points with Alipay or WeChat. The amount typed by the user is posted to the server
 * together with the chosen pay type, plus the "user_id" extra when "FamilyAccount" is set. The
 * server reply carries the data for the chosen payment SDK. Alipay runs payV2 on a worker thread
 * and passes its result back through mHandler. WeChat hands a PayReq to the WeChat app, and its
 * success comes back later as an EventBus StateType with type 104. Both success paths end in
 * pay_success. The shared fields money and payType must still hold the values of the current
 * recharge when the result arrives.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.pay.PayResult;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.Balance;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.AlipayBean;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.WxPayInfo;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

import java.util.Map;

/**
 * @描述 积分充值：用支付宝或微信购买积分（1元1积分）；FamilyAccount 时为家人（user_id）充值。
 * 支付成功返回结果码4，调用方据此刷新积分。
 */
public class PayAccountManagerActivity extends BaseActivity {
    /**
     * This is the "what" value of the one Message type that mHandler handles.
     */
    private static final int SDK_PAY_FLAG = 1;
    TextView title_tv;
    TextView score_tv;
    EditText money_edt;
    ImageView img_zfb;
    ImageView img_wx;
    /**
     * Used only to show the current score. A missing "Balance" extra leaves the score text at its
     * layout default.
     */
    private Balance mBalance;
    private int payType = 2; //支付类型 2支付宝 3微信
    private String money;
    private IWXAPI api;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pay_account_manager);
        // Registration is needed so that the WeChat result event reaches helloEventBus. onDestroy
        // unregisters this activity to match.
        EventBus.getDefault().register(this);
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        title_tv = (TextView) findViewById(R.id.title_tv);
        score_tv = (TextView) findViewById(R.id.score_tv);
        money_edt = (EditText) findViewById(R.id.money_edt);
        img_zfb = (ImageView) findViewById(R.id.img_zfb);
        img_wx = (ImageView) findViewById(R.id.img_wx);
        title_tv.setText("积分充值");
        mBalance = (Balance) getIntent().getSerializableExtra("Balance");
        if (mBalance != null) {
            score_tv.setText("可用积分  " + mBalance.getScore());
        }
        // Alipay (type 2) is selected by default, so payType and the two check icons agree from
        // the start.
        choosePayType(2);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.back_iv).setOnClickListener(this);
        findViewById(R.id.cl_zfb).setOnClickListener(this);
        findViewById(R.id.cl_wx).setOnClickListener(this);
        findViewById(R.id.pay_immediately).setOnClickListener(this);
    }

    /**
     * Sets payType and swaps both icons so exactly one shows the checked image. For example, type
     * 3 gives Alipay the unchecked icon and WeChat the checked one.
     */
    private void choosePayType(int type) {
        payType = type;
        img_zfb.setImageResource(type == 2 ? R.mipmap.tijiaocg : R.mipmap.tijiaocg_no);
        img_wx.setImageResource(type == 3 ? R.mipmap.tijiaocg : R.mipmap.tijiaocg_no);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.cl_zfb:
                choosePayType(2);
                break;
            case R.id.cl_wx:
                choosePayType(3);
                break;
            case R.id.pay_immediately:
                // The typed text is kept in the money field because both the request body and
                // pay_success read it later.
                money = money_edt.getText().toString();
                // An empty field or a value of zero or less stops here. For example, "0" gives 0
                // <= 0 and is rejected, while "50" passes on to recharge.
                if (TextUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
                    ToastUtils.showMsg("请输入充值金额");
                    return;
                }
                recharge();
                break;
        }
    }

    private void recharge() {
        // The loading indicator is hidden in onFinished, which the callback reaches after success,
        // error or cancel.
        showLoadding();
        RequestParams params = new RequestParams("https://admin.eldercare.example/public/index.php/api/user/recharge_score");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        params.addBodyParameter("money", money);
        params.addBodyParameter("pay_type", payType + "");
        // For a family member's account, the "user_id" extra names who gets the points. Without
        // the flag, the server receives no user_id.
        if (getIntent().getBooleanExtra("FamilyAccount", false)) {
            params.addBodyParameter("user_id", getIntent().getStringExtra("user_id"));
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ResultString resultString = JSON.parseObject(result, ResultString.class);
                // Any errcode other than 200 shows the server's message and starts no payment.
                // Errcode 303 also opens OtherLoginActivity and closes this page.
                if (resultString.getErrcode() != 200) {
                    ToastUtils.showMsg(resultString.getMsg());
                    if (resultString.getErrcode() == 303) {
                        startActivity(new Intent(PayAccountManagerActivity.this, OtherLoginActivity.class));
                        finish();
                    }
                    return;
                }
                // The reply's data field is parsed with the bean that matches the pay type at the
                // moment the reply arrives. For type 2 that is AlipayBean's order string; for any
                // other type it is WxPayInfo.
                if (payType == 2) {
                    alipay(JSON.parseObject(resultString.getData(), AlipayBean.class).getAlipay());
                } else {
                    weixinpay(JSON.parseObject(resultString.getData(), WxPayInfo.class));
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtils.showMsg("网络请求失败");
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                hiddenLoadding();
            }
        });
    }

    /**
     * The Handler is created along with the activity on the main thread, so handleMessage runs
     * there and can show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // Only the result status "9000" counts as paid; any other status shows a failure
                // toast.
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    pay_success();
                } else {
                    ToastUtils.showMsg("支付失败");
                }
            }
        }
    };

    private void alipay(final String orderInfo) {
        // payV2 does not return until the Alipay flow ends, so it runs on a new thread. Its result
        // map is then posted back to mHandler.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(PayAccountManagerActivity.this).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        }).start();
    }

    private void weixinpay(WxPayInfo wxPayInfo) {
        // A reply with no app_request stops before the WeChat app is checked.
        if (wxPayInfo == null || wxPayInfo.getApp_request() == null) {
            ToastUtils.showMsg("获取充值信息失败,请稍后！");
            return;
        }
        if (!api.isWXAppInstalled()) {
            ToastUtils.showMsg("未安装微信客户端");
            return;
        }
        WxPayInfo.App_request data = wxPayInfo.getApp_request();
        PayReq request = new PayReq();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        // Appending "" turns whatever type getPrepayid returns into the String that PayReq needs.
        request.prepayId = data.getPrepayid() + "";
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        // This is a fixed package value set for every app payment request; it is not read from the
        // server reply.
        request.packageValue = "Sign=WXPay";
        request.sign = data.getSign();
        // sendReq only hands the request to the WeChat app. The outcome comes back later through
        // helloEventBus, not here.
        api.sendReq(request);
    }

    /**
     * POSTING delivers the event on the thread that posted it, and pay_success then does its UI
     * work on that same thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        if (message.getMsgType() == 104) {
            pay_success();
        }
    }

    private void pay_success() {
        ToastUtils.showMsg("支付成功");
        // The result code 4 is set before finish so the caller can refresh the points after a
        // recharge.
        setResult(4);
        // The success page gets the typed amount, the pay type and isScore=true, so it can show
        // this as a points recharge.
        startActivity(new Intent(this, PayAccountSucceseActitity.class).putExtra("money", money)
                .putExtra("payType", payType).putExtra("isScore", true));
        finish();
    }

    @Override
    public void setPresenter(Object presenter) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
