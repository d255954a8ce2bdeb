/*
 * Lets the user pay the handling fee of a consumption transfer record with Alipay or WeChat. The
 * record arrives as a serializable intent extra in initViews. Tapping a payment row sets pay_type
 * (default 2, WeChat) and swaps the check images; the pay button sends the order number and type
 * to the presenter. The presenter answers through Success with a numeric tag, and tag 6014 carries
 * payment data. That data goes either to alipay, which runs on a worker thread and reports back
 * through mHandler, or to weixinpay, whose success is acted on when an EventBus StateType of type
 * 104 arrives. Both success paths end in pay_success.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.ActivityUtils;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseNewActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.pay.PayResult;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.ConsumeRecord;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MerchantPayInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.TransferConfigureItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PayPassWordManagerActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.AlipayBean;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.WxPayInfo;
import com.zalrolin.oldpeopleshome.utils.GlideUtils;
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
import org.simple.eventbus.Subscriber;

/**
 * mPresenter is assigned only in setPresenter. initViews constructs AccountManagerPresenter with
 * this view but keeps no reference, so the later mPresenter calls depend on that constructor
 * calling setPresenter.
 */
public class ConsumptionRecordPayActivity extends BaseNewActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView tv_zhifu;
    ImageView img_wx;
    ImageView img_zfb;
    //自定义属性
    ConsumeRecord consumeRecord;
    private WxPayInfo wxPayInfo;
    private String payPassword;
    private Dialog dialog_show_setPayPassword;
    private Dialog dialog_show_MerchantPay;
    private MerchantPayInfo mMerchantPayInfo;
    private TransferConfigureItem transferConfigureItem;
    int bottomType = -1;
    private IWXAPI api;//微信
    /**
     * Sent as the string "1" or "2" to handling_fee. It is read again when the 6014 response
     * arrives to pick the parser.
     */
    private int pay_type = 2;   //支付类型 1支付宝支付 2微信支付

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // 将该app注册到微信
        api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER", false);
        api.registerApp("WECHAT_APP_ID_PLACEHOLDER");
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_consumption_record_pay);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        new AccountManagerPresenter(this);
        // The launching intent must carry a ConsumeRecord under "consumeRecord", because the next
        // line reads its service charge straight away.
        consumeRecord = (ConsumeRecord) getIntent().getSerializableExtra("consumeRecord");
        // For example, a service charge of "2.00" yields the text 本次转账需支付2.00元手续费.
        tv_zhifu.setText("本次转账需支付" + consumeRecord.getService_charge() + "元手续费");

        title_tv.setText("安和内部一卡通");
        init_view();
    }

    /**
     * Marks messages from the Alipay worker thread, so handleMessage knows msg.obj is the payV2
     * result map.
     */
    private static final int SDK_PAY_FLAG = 1;

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();
        // Both branches only end the resume instrumentation; an empty token just returns earlier.
        String access_token = SPUtils.get(this, "access_token", "").toString();
        if (TextUtils.isEmpty(access_token)) {
            NBSAppInstrumentation.activityResumeEndIns();

            return;
        }
        NBSAppInstrumentation.activityResumeEndIns();

    }


    /**
     * A Handler built without a Looper argument binds to the constructing thread, the main thread
     * here. handleMessage can therefore show toasts and start activities.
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
                    // Only status "9000" leads on to pay_success; any other status is dropped
                    // without a message.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtils.showMsg("支付成功");
                        pay_success();
                    }
                    break;
                }
            }

        }
    };


    private void init_view() {
    }


    @Override
    protected void onClick(int id) {

    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.cl_zfb:
                // The selected row gets the tijiaocg image and the other row tijiaocg_no. pay_type
                // changes only in these two cases.
                pay_type = 1;
                GlideUtils.loadGlideImage(this, R.mipmap.tijiaocg_no, img_wx);
                GlideUtils.loadGlideImage(this, R.mipmap.tijiaocg, img_zfb);
                break;
            case R.id.cl_wx:
                pay_type = 2;
                GlideUtils.loadGlideImage(this, R.mipmap.tijiaocg, img_wx);
                GlideUtils.loadGlideImage(this, R.mipmap.tijiaocg_no, img_zfb);
                break;
            case R.id.pay_immediately://立即支付
                // Guard against a missing record or an empty charge. The instrumentation exit is
                // called before return because the shared exit call at the end is skipped.
                if (consumeRecord==null||TextUtils.isEmpty(consumeRecord.getService_charge())){
                    ToastUtils.showMsg("数据出错了，请重试！");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // For example, order "A1" with Alipay selected calls handling_fee("A1", "1"). The
                // answer comes back through Success with from 6014.
                mPresenter.handling_fee(consumeRecord.getOrder_sn(), pay_type+"");
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void setPresenter(AccountManagerContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void Success(String s, int from) {
        // The reply is parsed into ResultString. Errcode 200 routes by the from tag; any other
        // code goes to the error branch, which also switches on from.
        ResultString bean = JSON.parseObject(s, ResultString.class);

        if (bean.getErrcode() == 200) {
            switch (from) {
                case 6012://支付密码单独接口
                    if (bean.getErrcode() == 200) {   //密码已经设置，调起键盘
                        showPasswordDialog();
                    } else {
                        ToastUtils.showMsg("没有支付密码，请先设置！");
                        startActivity(new Intent(ConsumptionRecordPayActivity.this, PayPassWordManagerActivity.class).putExtra("isPay", false));

                    }
                    break;
                case 6008: //根据各个item获取支付码
                    if (bottomType==3){
                        showLoadding();
                        mPresenter.getQrContent(this);
                    }
                    break;
                case 6014: //手续费接口
                    // pay_type is read when the response arrives, not when pay was pressed.
                    // Switching rows in between changes which parser runs.
                    switch (pay_type) {
                        case 1://支付宝支付
                            // bean.getData() is itself a JSON string. Its alipay field is the
                            // order string handed to PayTask.
                            AlipayBean item = JSON.parseObject(bean.getData(), AlipayBean.class);
                            String alipay = item.getAlipay();
                            alipay(alipay);
                            break;
                        case 2://微信支付
                            // The parsed WxPayInfo becomes the field weixinpay reads, so it must
                            // be stored before the call.
                            wxPayInfo = JSON.parseObject(bean.getData(), WxPayInfo.class);
                            if (wxPayInfo != null) {
                                weixinpay();
                            }
                            break;
                    }
                    break;
            }
        } else {
            switch (from) {
                case 6005: //校验支付码
                    switch (bean.getErrcode()) {
                        case 408:
                            showPasswordDialog();
                            ToastUtils.showMsg(bean.getMsg());
                            break;
                        case 407:
                            // Code 407 passes a title to the failure screen; other codes open it
                            // without one. Both read the order number and merchant id from
                            // mMerchantPayInfo.
                            startActivity(new Intent(this, CodePayFailActivity.class).putExtra("title", "余额不足，支付失败!").putExtra("order_sn", mMerchantPayInfo.getOrder_sn()).putExtra("merchant_id", mMerchantPayInfo.getMerchant_id()));
                            break;
                        default:
                            startActivity(new Intent(this, CodePayFailActivity.class).putExtra("order_sn", mMerchantPayInfo.getOrder_sn()).putExtra("merchant_id", mMerchantPayInfo.getMerchant_id()));
                            break;
                    }

                    break;
                case 6008:
                    ToastUtils.showMsg(bean.getMsg());
                    break;
                default:
                    ToastUtils.showMsg(bean.getMsg());
                    // For any tag other than 6005 and 6008, code 303 opens the login screen and
                    // closes this one after the message is shown.
                    if (bean.getErrcode() == 303) {
                        startActivity(new Intent(this, OtherLoginActivity.class));
                        finish();
                    }
                    break;
            }
        }


    }
    /**
     * 取消扫码
     */
    private void canclePay() {
        mPresenter.cancelPay(this, mMerchantPayInfo.getOrder_sn());
    }

    @Override
    public void Faild() {

    }

    /**
     * 输入支付密码
     */
    private void showPasswordDialog() {
        // AlertDialog builds its own content during show(). The window is therefore configured and
        // its content view replaced only after show().
        AlertDialog picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        picDialog.setCanceledOnTouchOutside(false);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // The factor 1.0 gives the full display width; for example, a 1080-pixel-wide display
        // gives a 1080-pixel dialog.
        p.width = (int) (d.getWidth() * 1.0);
        window.setAttributes(p);
        window.setContentView(view);
        // Back dismisses the dialog, shows loading and asks the presenter to cancel the order from
        // mMerchantPayInfo.
        view.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                picDialog.dismiss();
                showLoadding();
                canclePay();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        PayPasswordView payView = view.findViewById(R.id.payView);
        payView.setListener(new PayPasswordView.OnPasswordFinishListener() {
            @Override
            public void passwordFinish(String password) {
                payPassword = password;
                showLoadding();
                merchantCodePay();
                picDialog.dismiss();
            }
        });
    }

    /**
     * 二维码确认结算
     */
    private void merchantCodePay() {

    }

    @Override
    public void finishLoad() {
        // Hides the loading indicator that showLoadding raised before a presenter request.
        hiddenLoadding();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so this activity gets no StateType events
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public void weixinpay() {
        if (wxPayInfo == null) {
            ToastUtil.TextToast(this, "获取充值信息失败,请稍后！");
            return;
        }
        // 微信已安装且版本支持支付
        boolean isPaySupported = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            ToastUtil.TextToast(this, "未安装微信客户端");
            return;
        }
        PayReq request = new PayReq();
        // Each field is copied from the server's app_request. prepayId is turned into a string,
        // and packageValue is the fixed "Sign=WXPay".
        WxPayInfo.App_request data = wxPayInfo.getApp_request();
        request.appId = data.getAppid();
        request.partnerId = data.getPartnerid();
        request.prepayId = data.getPrepayid() + "";
        request.nonceStr = data.getNoncestr();
        request.timeStamp = data.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = data.getSign();

        // No result is handled here; success is acted on only in helloEventBus for message type
        // 104.
        api.sendReq(request);
    }


    @Subscriber(tag = "MerchantPayInfo")
    public void sub(MerchantPayInfo item) {
    }

    /**
     * POSTING delivers on the poster's thread, so pay_success runs on whatever thread posts the
     * 104 event.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {

        switch (message.getMsgType()) {
            case 104:
                pay_success();
                break;
        }
    }

    public void alipay(final String Request_str) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, so it runs on this worker thread. The
                // true argument asks the SDK to show its loading UI.
                PayTask alipay = new PayTask(ConsumptionRecordPayActivity.this);
                Map<String, String> result = alipay.payV2(Request_str, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // Hands the result map to mHandler, so it is handled back on the main thread.
                mHandler.sendMessage(msg);
            }
        };


        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * Closes the details and transfer screens if they are on the stack. It then posts an empty
     * string tagged "CancelTransferRefresh" through simple-eventbus, opens a fresh details screen
     * with the same record and finishes. Closing any existing details screen first keeps a second
     * copy from piling up.
     */
    private void pay_success() {
        if (ActivityUtils.isActivityExistsInStack(ConsumptionRecordPayDetailsActivity.class)) {
            ActivityUtils.finishActivity(ConsumptionRecordPayDetailsActivity.class);
        }
        if (ActivityUtils.isActivityExistsInStack(ConsumptionRecordTransferActivity.class)) {
            ActivityUtils.finishActivity(ConsumptionRecordTransferActivity.class);
        }
        org.simple.eventbus.EventBus.getDefault().post("", "CancelTransferRefresh");
        startActivity(new Intent(ConsumptionRecordPayActivity.this, ConsumptionRecordPayDetailsActivity.class).putExtra("consumeRecord", consumeRecord));
        finish();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only reports the key to instrumentation; key handling is left entirely to the
        // superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode,event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void setListener() {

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
