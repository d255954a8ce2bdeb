/*
 * Takes payment for a DNA exam order. At start it reads the exam item and order number from the
 * launching intent, shows the item's price, sets up the WeChat API and asks the presenter for
 * promotion data. A radio choice sets payType and recomputes the discount fields. The commit
 * button then routes by payType: card payment first checks the user's binding and asks for a
 * password, points payment asks for confirmation, and Alipay or WeChat get an SDK payload back
 * from the order call. Every success path opens PayDNAPhysialExaminationSucceeActivity with the
 * same extras and finishes this screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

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
import com.zalrolin.oldpeopleshome.mvp.model.entity.login.User;
import com.zalrolin.oldpeopleshome.mvp.model.pay.PayResult;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.DNAPhysicalExaminationItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.AlipayBean;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.PromotionItem;
import com.zalrolin.oldpeopleshome.mvp.ui.pay.WxPayInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;
import com.zalrolin.oldpeopleshome.view.PayPasswordView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能：dna体检支付页面
 */

public class PayDNAPhysialExaminationActivity extends BaseActivity<DNAPhysicalExaminationContract.Presenter> implements DNAPhysicalExaminationContract.View {
    public NBSTraceUnit _nbs_trace;
    ImageView title_back_iv;
    TextView title_tv;
    TextView pay_money_tv;
    TextView PromotionName_tv;
    TextView pay_actual_money_tv;
    TextView car_discounts_money_tv;
    RadioGroup select_pay_way_rg;
    RadioButton balancepay_rbt; //一卡通支付
    RadioButton integral_rbtn;
    TextView commit_tv;
    /**
     * -1 means no method has been chosen yet, and onClick refuses to submit in that state. The
     * radio listener sets values 1 to 5, and the value is sent to payExamOrder as a string.
     */
    private int payType = -1;
    /**
     * money is parsed with Double.parseDouble in the radio listener, so it must hold a plain
     * number.
     */
    private String money, order_num;
    private IWXAPI Api;//微信实例
    private Dialog dialog_show_jifenPay;
    private WxPayInfo wxPayInfo;
    private PromotionItem mPromotionItem;
    /**
     * discounts_money is the amount to pay after any discount and car_discounts_money is the
     * amount saved. Both are reset on every radio change and passed on to the success screen.
     */
    private double discounts_money, car_discounts_money;
    /**
     * Read from the intent in initViews and dereferenced right away, so the launching intent must
     * carry it.
     */
    DNAPhysicalExaminationItem examinationItem;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pay_dnaphysial_examination);
        // Must follow setContentView; otherwise the injector cannot find the views.
        ButterKnife.inject(this);
        // Paired with the unregister call in onDestroy; helloEventBus only receives events while
        // registered.
        EventBus.getDefault().register(this);
        // The new presenter is not stored here; mPresenter is assigned only through setPresenter.
        new DNAPhysicalExaminationPresenter(this);
        examinationItem = (DNAPhysicalExaminationItem) getIntent().getSerializableExtra("DNAPhysicalExaminationItem");
        order_num = getIntent().getStringExtra("order_num");  //订单支付号
        money = getIntent().getStringExtra("money"); //真实支付金额
        title_tv.setText("支付");
        // money ends up as the item's exam price, so the amounts shown and later parsed come from
        // the item.
        money = examinationItem.getExam_price();   //商户交易金额
        pay_money_tv.setText(money);
        pay_actual_money_tv.setText("¥ " + money);
        // Api is used later by weixinpay for the install check and to send the request.
        Api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        Api.registerApp("YOUR_WECHAT_APP_ID");
        initData();
    }

    private void initData() {
        // With no connection the promotion is never fetched, so mPromotionItem stays null and card
        // payment gets no discount.
        if (NetworkHelper.isNetworkConnected(PayDNAPhysialExaminationActivity.this)) {
            // The reply is handled in Success under case 282, where mPromotionItem is set.
            mPresenter.get_promotion(this,SPUtils.get(this, "access_token", "").toString()); //获取促销优惠信息
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {
        select_pay_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every change first restores the full price and zero savings. A discount applied
                // for the card option therefore does not carry over to another method.
                pay_actual_money_tv.setText("¥ " + money);
                discounts_money = Double.parseDouble(money);
                car_discounts_money = 0;
                car_discounts_money_tv.setText("- ¥ 0");
                switch (checkedId) {
                    case R.id.wechat_pay_rbt: //微信支付
                        payType = 3;
                        break;
                    case R.id.alypay_rbtn://支付宝支付
                        payType = 2;
                        break;
                    case R.id.unionpay_rbtn://银联支付
                        payType = 4;
                        break;
                    case R.id.balancepay_rbt://一卡通支付
                        payType = 1;
                        if (null != mPromotionItem && mPromotionItem.getDiscount() > 0) { //促销折扣
                            // The discount is the percentage of the price to pay. For example,
                            // money "200" with discount 80 gives 200*80/100 = 160 to pay, and
                            // 200-160 = 40 goes through Utils.round with scale 2 as the saving.
                            discounts_money = Double.parseDouble(money) * mPromotionItem.getDiscount() / 100;
                            pay_actual_money_tv.setText("¥ " + doubleToString(discounts_money));
                            car_discounts_money = Utils.round((Double.parseDouble(money) - discounts_money), 2);
                            car_discounts_money_tv.setText("- ¥ " + car_discounts_money);
                        }
                        break;
                    case R.id.integral_rbtn:
                        payType = 5;
                        break;
                }
            }
        });
        // Both clicks are handled by id in onClick below.
        commit_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);
    }

    /**
     * v is the id of the clicked view.
     */
    @Override
    protected void onClick(int v) {
        switch (v) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.commit_tv: //付款
                // Stops submission until a radio button has set payType.
                if (payType == -1) {
                    ToastUtils.showMsg("请选择支付方式");
                    return;
                }
                switch (payType) {
                    case 1: //一卡通支付
                        // Card payment does not pay here. It fetches user info, and the binding
                        // check in Success (case 100) decides whether the password dialog opens.
                        mPresenter.getUserInfo(this,SPUtils.get(PayDNAPhysialExaminationActivity.this, "access_token", "").toString());//获取用户信息（特别是查看用户是否绑定一卡通）
                        break;
                    case 2: //支付宝支付
                        // Alipay and WeChat send an empty password. Success case 303 then receives
                        // the SDK payload for the chosen method.
                        mPresenter.payExamOrder(order_num, payType + "", "", SPUtils.get(PayDNAPhysialExaminationActivity.this, "access_token", "").toString());
                        break;
                    case 3://微信支付
                        mPresenter.payExamOrder(order_num, payType + "", "", SPUtils.get(PayDNAPhysialExaminationActivity.this, "access_token", "").toString());
                        break;
                    case 4://银联支付
                        break;
                    case 5://积分支付
                        ShowJiFenPayDialog();
                        break;
                }
                break;
        }
    }

    /**
     * 用积分兑换支付
     */
    private void ShowJiFenPayDialog() {
        // A dialog built earlier and now hidden is shown again rather than rebuilt.
        if (dialog_show_jifenPay != null && !dialog_show_jifenPay.isShowing()) {
            dialog_show_jifenPay.show();
            return;
        }
        dialog_show_jifenPay = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View contentView = getLayoutInflater().inflate(
                R.layout.dialog_unbinding_layout, null);
        TextView content = (TextView) contentView
                .findViewById(R.id.dialog_content_tv);
        content.setText("是否确认用积分换购?");
        TextView dialog_cancle_tv = (TextView) contentView
                .findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = (TextView) contentView
                .findViewById(R.id.dialog_commit_tv);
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
                // The points order is sent only after the user confirms, with an empty password,
                // and the dialog closes right after.
                mPresenter.payExamOrder(order_num, payType + "", "", SPUtils.get(PayDNAPhysialExaminationActivity.this, "access_token", "").toString());
                dialog_show_jifenPay.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_show_jifenPay.setCanceledOnTouchOutside(true);
        dialog_show_jifenPay.setContentView(contentView);
        dialog_show_jifenPay.show();
    }

    public void weixinpay() {
        if (wxPayInfo == null) {
            ToastUtil.TextToast(this, "获取充值信息失败,请稍后！");
            return;
        }
        // 570425345：微信客户端支持支付的最低 API 版本
        boolean isPay = Api.isWXAppInstalled()
                && Api.getWXAppSupportAPI() >= 570425345;
        if (!isPay) {
            ToastUtil.TextToast(this, "未安装微信客户端");
            return;
        }
        PayReq request = new PayReq();
        WxPayInfo.App_request app_request = wxPayInfo.getApp_request();
        request.appId = app_request.getAppid();
        request.partnerId = app_request.getPartnerid();
        // Appending "" turns the prepay id into the String that PayReq expects.
        request.prepayId = app_request.getPrepayid() + ""; //之前向服务器发请求返回的json
        request.nonceStr = app_request.getNoncestr();
        request.timeStamp = app_request.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = app_request.getSign();
        // The activity moves on only when helloEventBus later receives message type 104.
        Api.sendReq(request);
    }


    private void showPasswordDialog() {
        // The dialog is shown before its window is adjusted. The custom view is then set on the
        // window directly, replacing the default dialog content.
        final AlertDialog picDialog = new AlertDialog.Builder(this)
                .create();
        picDialog.show();
        final Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // The dialog can close only through tv_back or after a full password is entered.
        picDialog.setCanceledOnTouchOutside(false);
        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Multiplying by 1.0 makes the dialog as wide as the screen.
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕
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
        PayPasswordView payPasswordView = (PayPasswordView) view.findViewById(R.id.payView);
        payPasswordView.setListener(new PayPasswordView.OnPasswordFinishListener() {
            @Override
            public void passwordFinish(String password) {
                // Sends the entered password with the current payType. Success case 303 then
                // handles the result.
                mPresenter.payExamOrder(order_num, payType + "", password, SPUtils.get(PayDNAPhysialExaminationActivity.this, "access_token", "").toString());
                picDialog.dismiss();
            }
        });


    }

    /**
     * POSTING delivers on the thread that posted the event. Only message type 104 has an effect
     * here.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        if (message.getMsgType() == 104) { //微信支付成功
            startActivity(new Intent(this, PayDNAPhysialExaminationSucceeActivity.class).
                    putExtra("car_discounts_money", car_discounts_money).
                    putExtra("discounts_money", discounts_money).
                    putExtra("money", money).putExtra("order_num", order_num).
                    putExtra("DNAPhysicalExaminationItem", examinationItem).
                    putExtra("payType", payType));
            finish();
        }
    }

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created while the activity is constructed, so it is bound to that thread's looper. The
     * Alipay result from the worker thread is handled here instead of on that thread.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the Map returned by payV2 in alipay().
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.TextToast(PayDNAPhysialExaminationActivity.this, "支付成功");
                        startActivity(new Intent(PayDNAPhysialExaminationActivity.this, PayDNAPhysialExaminationSucceeActivity.class).
                                putExtra("car_discounts_money", car_discounts_money).
                                putExtra("discounts_money", discounts_money).
                                putExtra("order_num", order_num).
                                putExtra("money", money).
                                putExtra("DNAPhysicalExaminationItem", examinationItem).
                                putExtra("payType", payType));
                        finish();
                    } else {
                        // 判断resultStatus 为非9000则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(PayDNAPhysialExaminationActivity.this, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            if (TextUtils.equals(resultStatus, "4000")) {
                                ToastUtil.TextToast(PayDNAPhysialExaminationActivity.this, "支付失败：系统异常");
                            }
                            if (TextUtils.equals(resultStatus, "4001")) {
                                ToastUtil.TextToast(PayDNAPhysialExaminationActivity.this, "支付失败：订单参数错误");
                            }
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.TextToast(PayDNAPhysialExaminationActivity.this, "支付失败：用户取消支付");
                            }
                            if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.TextToast(PayDNAPhysialExaminationActivity.this, "支付失败：网络连接异常");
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
     * 支付宝支付.
     */
    public void alipay(final String Request_str) {

        // payV2 waits for the payment to finish, so it runs on a new thread and posts its result
        // to mHandler with what set to SDK_PAY_FLAG.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PayDNAPhysialExaminationActivity.this);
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

    @Override
    public void setPresenter(DNAPhysicalExaminationContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String data, int whereFrom) {
        // errcode 200 selects the success branch, and whereFrom tells which request this reply
        // belongs to.
        ResultString result = JSON.parseObject(data, ResultString.class);
        if (result.getErrcode() == 200) {
            switch (whereFrom) {
                case 100://获取用户信息（是否绑定一卡通）
                    User user = JSON.parseObject(result.getData(), User.class);
                    // Only is_bind 1 opens the password dialog. Values 0 and 2 show the same
                    // toast, and any other value does nothing.
                    switch (user.getIs_bind()) {
                        case 0:
                            ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                            break;
                        case 1://已开通一卡通
                            showPasswordDialog();//调出输入密码dialog
                            break;
                        case 2://未开通一卡通
                            ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                            break;
                    }
                    break;
                case 282: //促销优惠信息
                    // mPromotionItem is kept even when there is no discount. The radio listener
                    // checks it again when card payment is chosen.
                    mPromotionItem = JSON.parseObject(result.getData(), PromotionItem.class);
                    if (mPromotionItem.getDiscount() > 0) { //有折扣时显示
                        // The discount is divided by ten for the label, so 80 appears as 8.
                        PromotionName_tv.setText(mPromotionItem.getDiscount() / 10 + "折优惠");
                    }
                    break;
                case 303:
                    // Branches on the payType current when the reply arrives, not on anything the
                    // reply contains.
                    switch (payType) {
                        case 1: //一卡通支付
                            ToastUtils.showMsg("购买成功!");
                            startActivity(new Intent(PayDNAPhysialExaminationActivity.this, PayDNAPhysialExaminationSucceeActivity.class).
                                    putExtra("car_discounts_money", car_discounts_money).
                                    putExtra("discounts_money", discounts_money).
                                    putExtra("money", money).putExtra("order_num", order_num).
                                    putExtra("DNAPhysicalExaminationItem", examinationItem).
                                    putExtra("payType", payType));
                            finish();
                            break;
                        case 2: //支付宝支付
                            AlipayBean alipayBean = JSON.parseObject(result.getData(), AlipayBean.class);
                            alipay(alipayBean.getAlipay());
                            break;
                        case 3://微信支付
                            // Stored in a field because weixinpay reads it there and checks it for
                            // null again.
                            wxPayInfo = JSON.parseObject(result.getData(), WxPayInfo.class);
                            if (wxPayInfo != null) {
                                weixinpay();
                            }
                            break;
                        case 4://银联支付
                            break;
                        case 5://积分支付
                            ToastUtils.showMsg("购买成功!");
                            startActivity(new Intent(PayDNAPhysialExaminationActivity.this, PayDNAPhysialExaminationSucceeActivity.class).
                                    putExtra("car_discounts_money", car_discounts_money).
                                    putExtra("discounts_money", discounts_money).
                                    putExtra("money", money).putExtra("order_num", order_num).
                                    putExtra("DNAPhysicalExaminationItem", examinationItem).
                                    putExtra("payType", payType));
                            finish();
                            break;
                    }
                    break;
            }
        } else {
            // In the error branch, errcode 303 opens OtherLoginActivity and closes this screen.
            // The server message is shown for every error code.
            if (303 == result.getErrcode()) { //另一地方登录，请重新登录
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(result.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and undoes the register call in initViews.
        EventBus.getDefault().unregister(this);
    }

    /**
     * From here on, each lifecycle override only brackets the superclass call with instrumentation
     * begin and end calls, so the timing covers the superclass work.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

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
        // The stop is recorded before super.onStop, and no end call follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
