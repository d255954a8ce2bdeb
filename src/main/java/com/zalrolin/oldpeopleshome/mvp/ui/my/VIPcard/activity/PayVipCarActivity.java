/*
 * Shows a VIP card purchase for an order passed in by intent, lets the user pick a payment method,
 * and drives payment through the presenter. initViews fills the screen from the VIPCarDetail
 * extra, asks for the promotion, and registers with EventBus and the WeChat API. The radio group
 * stores the chosen method in payType and recalculates the shown price. Commit sends payCardOrder
 * directly for Alipay and WeChat, after a confirm dialog for points, and after a user-info check
 * and password entry for balance. Success routes each server reply by request code and payType,
 * handing Alipay to a background thread whose result returns through mHandler.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity;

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
import butterknife.InjectView;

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
import com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar.VIPCarManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar.VIPCarPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.VIPCarDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.PayPassWordManagerActivity;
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

/*
 * description 支付
 *
 */
public class PayVipCarActivity extends BaseActivity<VIPCarManagerContract.Presenter> implements VIPCarManagerContract.View {


    @InjectView(R.id.title_back_iv)
    ImageView title_back_iv;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.pay_money_tv)
    TextView pay_money_tv;// 金额
    @InjectView(R.id.name_tv)
    TextView name_tv;// 商品名称
    @InjectView(R.id.PromotionName_tv)
    TextView PromotionName_tv;// 优惠名称
    @InjectView(R.id.select_pay_way_rg)
    RadioGroup select_pay_way_rg;
    @InjectView(R.id.balancepay_rbt)
    RadioButton balancepay_rbt;
    @InjectView(R.id.integral_rbtn)
    RadioButton integral_rbtn;
    @InjectView(R.id.commit_tv)
    TextView commit_tv;
    @InjectView(R.id.pay_actual_money_tv)
    TextView pay_actual_money_tv;// 实际支付金额
    @InjectView(R.id.car_discounts_money_tv)
    TextView car_discounts_money_tv;// 优惠金额
    @InjectView(R.id.Validity_day_tv)
    TextView Validity_day_tv;// 有效期
    @InjectView(R.id.phone_tv)
    TextView phone_tv;// 联系方式
    @InjectView(R.id.useName_tv)
    TextView useName_tv;// 适用范围
    @InjectView(R.id.Card_desc_tv)
    TextView Card_desc_tv;// 卡描述

    /**
     * Method code picked in the radio group: 1 balance, 2 Alipay, 3 WeChat, 4 一卡通, 5 points. -1
     * means nothing is chosen yet and blocks commit. The same value is sent to the server as a
     * string and also picks the branch that handles the 289 reply in Success.
     */
    private int payType = -1;
    /**
     * Order id from the intent, sent with every payCardOrder call on this screen.
     */
    private String orderNumber;
    VIPCarDetail mVIPCarDetail;
    private IWXAPI Api;
    private WxPayInfo wxPayInfo;
    private Dialog dialog_show_jifenPay;
    /**
     * Filled by the 282 reply and null until then, so choosing balance before the reply arrives
     * shows no discount.
     */
    private PromotionItem mPromotionItem;

    /**
     * Tracing starts before super.onCreate and the end hook runs after it, so the base class's
     * creation work falls between the two agent calls.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pay_vip_car);
        ButterKnife.inject(this);
        EventBus.getDefault().register(this);
        // initData calls mPresenter, so it has to run after the presenter is built with this view.
        new VIPCarPresenter(this);
        initData();
        orderNumber = getIntent().getStringExtra("orderNumber");
        // The detail extra is a precondition: the lines below read its fields without a null
        // check.
        mVIPCarDetail = (VIPCarDetail) getIntent().getSerializableExtra("VIPCarDetail");
        pay_money_tv.setText(mVIPCarDetail.getPrice());
        Card_desc_tv.setText(mVIPCarDetail.getCard_desc());
        pay_actual_money_tv.setText("¥ " + mVIPCarDetail.getPrice());
        name_tv.setText(mVIPCarDetail.getCard_name());
        // The type extra picks the scope label: 1 shows the hospice id, while any other value, or
        // a missing extra (read as -1), shows the service id.
        if (getIntent().getIntExtra("type", -1) == 1) {
            useName_tv.setText("适用机构:" + mVIPCarDetail.getHospice_id());
        } else {
            useName_tv.setText("适用服务类型:" + mVIPCarDetail.getH_sever_id());
        }

        Validity_day_tv.setText("有效期:" + mVIPCarDetail.getValidity_days() + "天");
        // The contact number is the mobile cached in SPUtils; an absent key shows the empty
        // default.
        phone_tv.setText(SPUtils.get(PayVipCarActivity.this, "mobile", "").toString());
        title_tv.setText("支付");
        Api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        Api.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * Asks for the promotion only when a network is present, and the reply arrives in Success as
     * code 282. When offline, only a toast is shown, so mPromotionItem stays null and balance
     * payment shows the full price.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(PayVipCarActivity.this)) {
            mPresenter.get_promotion(PayVipCarActivity.this, SPUtils.get(this, "access_token", "").toString());
        } else {
            ToastUtil.TextToast(PayVipCarActivity.this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {
        select_pay_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Every change first resets to the full price and a zero discount, so the
                // discounted figures show only while balance is selected.
                pay_actual_money_tv.setText("¥ " + mVIPCarDetail.getPrice());
                car_discounts_money_tv.setText("- ¥ 0");
                switch (checkedId) {
                    case R.id.alypay_rbtn:// 2:支付宝
                        payType = 2;
                        break;
                    case R.id.balancepay_rbt:// 1 余额
                        payType = 1;
                        if (mPromotionItem != null && mPromotionItem.getDiscount() > 0
                                ) {
                            // The discount is a percentage of the price to pay. For example, price
                            // "200" with discount 85 gives 200 * 85 / 100 = 170.0 to pay, and the
                            // saving shown is 200 - 170.0 = 30 rounded to two places. A discount
                            // of 0 or less leaves the full price.
                            double pay_price = Double.parseDouble(mVIPCarDetail.getPrice()) * mPromotionItem.getDiscount() / 100;
                            pay_actual_money_tv.setText("¥ " + pay_price);
                            car_discounts_money_tv.setText("- ¥ " + Utils.round((Double.parseDouble(mVIPCarDetail.getPrice()) - pay_price), 2));
                        }
                        break;
                    case R.id.wechat_pay_rbt://3 微信
                        payType = 3;
                        break;
                    case R.id.unionpay_rbtn:// 4:一卡通
                        payType = 4;
                        break;
                    case R.id.integral_rbtn://5 积分
                        payType = 5;
                        break;
                }
            }
        });
        commit_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int viewId) {
        switch (viewId) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.commit_tv:
                // Until a method is picked, commit only shows a toast.
                if (payType == -1) {
                    ToastUtils.showMsg("请选择支付方式");
                    return;
                }
                switch (payType) {
                    case 2:// 支付宝
                        mPresenter.payCardOrder(this, "" + SPUtils.get(PayVipCarActivity.this, "access_token", "").toString(), orderNumber, payType + "", "");
                        break;
                    case 1:// 1 余额
                        // Balance does not pay yet: it fetches user info, and the code-100 branch
                        // of Success checks card binding and the pay password before
                        // showPasswordDialog sends the order.
                        mPresenter.getUserInfo(PayVipCarActivity.this, SPUtils.get(PayVipCarActivity.this, "access_token", "").toString());
                        break;
                    case 3://微信
                        mPresenter.payCardOrder(this, "" + SPUtils.get(PayVipCarActivity.this, "access_token", "").toString(), orderNumber, payType + "", "");
                        break;
                    case 4:// 4:一卡通

                        break;
                    case 5:// 积分
                        // Points payment asks for confirmation first; the order is sent only from
                        // the dialog's confirm button.
                        ShowJiFenPayDialog();
                        break;
                }
                break;
        }
    }

    private void ShowJiFenPayDialog() {
        // The dialog is built once and kept in a field, so a later call just shows the same hidden
        // dialog again.
        if (dialog_show_jifenPay != null && !dialog_show_jifenPay.isShowing()) {
            dialog_show_jifenPay.show();
            return;
        }
        dialog_show_jifenPay = new Dialog(PayVipCarActivity.this, R.style.myDialogStyleNoAnimation);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_unbinding_layout, null);
        TextView dialog_content_tv = (TextView) dialogView.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("是否确认用积分换购?");
        TextView dialog_cancle_tv = (TextView) dialogView.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = (TextView) dialogView.findViewById(R.id.dialog_commit_tv);
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_show_jifenPay.dismiss();
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // payType is read when confirm is pressed, not when the dialog was built, so the
                // order carries whatever method is selected at that moment.
                mPresenter.payCardOrder(PayVipCarActivity.this, "" + SPUtils.get(PayVipCarActivity.this, "access_token", "").toString(), orderNumber, payType + "", "");
                dialog_show_jifenPay.dismiss();
            }
        });
        dialog_show_jifenPay.setCanceledOnTouchOutside(true);
        dialog_show_jifenPay.setContentView(dialogView);
        dialog_show_jifenPay.show();
    }


    public void weixinpay() {
        // Relies on wxPayInfo set from the 289 reply. It checks that WeChat is installed and that
        // its API level supports payment before building the request.
        if (wxPayInfo == null) {
            ToastUtil.TextToast(PayVipCarActivity.this, "获取充值信息失败,请稍后！");
            return;
        }
        boolean isPaySupported = Api.isWXAppInstalled() && Api.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            ToastUtil.TextToast(PayVipCarActivity.this, "未安装微信客户端");
            return;
        }
        // The PayReq is filled from the server's app_request fields. packageValue is the fixed
        // "Sign=WXPay" that the WeChat SDK takes for app payments. Only sendReq is called here;
        // the payment result is not handled in this method.
        PayReq request = new PayReq();
        WxPayInfo.App_request app_request = wxPayInfo.getApp_request();
        request.appId = app_request.getAppid();
        request.partnerId = app_request.getPartnerid();
        // Appending an empty string turns the getter's value into the String that the field holds.
        request.prepayId = app_request.getPrepayid() + "";
        request.nonceStr = app_request.getNoncestr();
        request.timeStamp = app_request.getTimestamp();
        request.packageValue = "Sign=WXPay";
        request.sign = app_request.getSign();
        Api.sendReq(request);
    }

    private void showPasswordDialog() {
        // Opens a bottom-anchored, full-width password sheet on a transparent background. Outside
        // touches do not close it; only the back text or a finished password does.
        final AlertDialog picDialog = new android.app.AlertDialog.Builder(this).create();
        // show comes first because the AlertDialog builds its window content when it is shown. The
        // window.setContentView below then replaces that content with the password layout.
        picDialog.show();
        Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View view = View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        picDialog.setCanceledOnTouchOutside(false);
        Display d = getWindowManager().getDefaultDisplay(); //为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes();  //获取对话框当前的参数值
        // A factor of 1.0 makes the dialog as wide as the whole display, in pixels.
        p.width = (int) (d.getWidth() * 1.0);    //宽度设置为屏幕的1
        window.setAttributes(p);     //设置生效
        window.setContentView(view);
        //返回
        view.findViewById(R.id.tv_back).setOnClickListener(new View
                .OnClickListener() {
            public void onClick(View v) {
                picDialog.dismiss();
            }
        });
        PayPasswordView payPasswordEditText = (PayPasswordView) view.findViewById(R.id.payView);

        payPasswordEditText.setListener(new PayPasswordView.OnPasswordFinishListener() {

            @Override
            public void passwordFinish(String pwd) {
                // The entered password goes with the balance order. The 289 reply, read with
                // payType 1, then shows success and closes the screen.
                mPresenter.payCardOrder(PayVipCarActivity.this, "" + SPUtils.get(PayVipCarActivity.this, "access_token", "").toString(), orderNumber, payType + "", pwd);
                picDialog.dismiss();
            }
        });
    }

    /**
     * 接收EventBus过来的通知
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // Code 104 (card bought) shows a toast and closes the screen; other message types are
        // ignored here.
        switch (message.getMsgType()) {
            case 104:// 购卡成功
                ToastUtils.showMsg("购买成功!");
                finish();
                break;
        }
    }

    public void alipay(final String Request_str) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
        // posted to mHandler so the outcome is shown on the main thread.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PayVipCarActivity.this);
                // The true flag asks the SDK to show its own loading view while it works.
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

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Created during field setup on the main thread, so its messages are handled there.
     * SDK_PAY_FLAG is the only case it handles.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 9000 shows success and closes the screen, and 8000 shows a pending message
                    // and keeps it open. 4000, 4001, 6001 and 6002 each show their own failure
                    // text; any other status shows nothing.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtil.TextToast(PayVipCarActivity.this, "支付成功");
                        finish();
                    } else {
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.TextToast(PayVipCarActivity.this, "支付结果确认中");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            if (TextUtils.equals(resultStatus, "4000")) {
                                ToastUtil.TextToast(PayVipCarActivity.this, "支付失败：系统异常");
                            }
                            if (TextUtils.equals(resultStatus, "4001")) {
                                ToastUtil.TextToast(PayVipCarActivity.this, "支付失败：订单参数错误");
                            }
                            if (TextUtils.equals(resultStatus, "6001")) {
                                ToastUtil.TextToast(PayVipCarActivity.this, "支付失败：用户取消支付");
                            }
                            if (TextUtils.equals(resultStatus, "6002")) {
                                ToastUtil.TextToast(PayVipCarActivity.this, "支付失败：网络连接异常");
                            }
                        }
                    }
                    break;
            }
        }
    };

    @Override
    public void setPresenter(VIPCarManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Success(String json, int what) {
        // Every reply is parsed as ResultString first. errcode 200 means success, and what says
        // which request the reply answers: 289 pay order, 100 user info, 282 promotion.
        ResultString result = JSON.parseObject(json, ResultString.class);
        if (result.getErrcode() == 200) {
            switch (what) {
                case 289:// 支付购卡订单
                    // The branch follows the current payType, so changing the selection while a
                    // request is in flight changes how its reply is handled.
                    switch (payType) {
                        case 2:// 2支付宝
                            // For Alipay, the reply data carries the order string that is handed
                            // to the SDK in alipay.
                            AlipayBean alipayBean = JSON.parseObject(result.getData(), AlipayBean.class);
                            alipay(alipayBean.getAlipay());
                            break;
                        case 1:// 1 余额
                            ToastUtils.showMsg("购买成功!");
                            finish();
                            break;
                        case 3:// 3微信
                            // For WeChat, the parsed app_request is stored before weixinpay reads
                            // it.
                            wxPayInfo = JSON.parseObject(result.getData(), WxPayInfo.class);
                            if (wxPayInfo != null) {
                                weixinpay();
                            }
                            break;
                        case 5:// 5积分
                            ToastUtils.showMsg(result.getMsg());
                            finish();
                            break;
                    }
                    break;
                case 100://获取用户信息
                    User user = JSON.parseObject(result.getData(), User.class);
                    // Balance payment needs a bound card (is_bind 1) and a set pay password.
                    // Without a password the user is sent to the password screen with isPay true,
                    // and commit must be pressed again afterwards.
                    switch (user.getIs_bind()) {// 银行卡绑定状态：0未绑定; 1已绑定; 2绑定失败)
                        case 1:
                            if (TextUtils.isEmpty(user.getPay_pwd())) {
                                ToastUtils.showMsg("请设置支付密码");
                                startActivity(new Intent(PayVipCarActivity.this, PayPassWordManagerActivity.class).putExtra("isPay", true));
                                return;
                            }
                            showPasswordDialog();
                            break;
                        case 2:
                            // An unbound card (0) and a failed binding (2) get the same message;
                            // other is_bind values do nothing.
                            ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                            break;
                        case 0:
                            ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                            break;
                    }
                    break;
                case 282:// 查询优惠
                    mPromotionItem = JSON.parseObject(result.getData(), PromotionItem.class);
                    // The discount is on a 100 scale, and the label shows it in tenths: 85 becomes
                    // "8.5折优惠". A value of zero or less leaves the label as it is.
                    if (mPromotionItem.getDiscount() > 0) {
                        PromotionName_tv.setText(mPromotionItem.getDiscount() / 10.0 + "折优惠");
                    }
                break;
            }
        } else {
            // 303 opens the login screen and closes this one. The server message is still shown
            // for every code other than 200, 303 included.
            if(result.getErrcode()==303){
                startActivity(new Intent(this,OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(result.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so this activity stops receiving StateType
        // events once it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    public NBSTraceUnit _nbs_trace;

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the NBS agent before normal key handling, and the super result
        // is returned unchanged.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    public void onRestart() {
        // The restart, resume and start overrides each put the super call between the agent's
        // begin and end calls.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onStop() {
        // Stopping is reported to the agent's state monitor before the super call, matching the
        // started call in onStart.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
