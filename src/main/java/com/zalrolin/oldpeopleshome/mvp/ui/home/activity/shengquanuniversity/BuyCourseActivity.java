/*
 * Drives the purchase of one course. initViews reads the ClassHead extra and shows its price, then
 * at once requests creation of the course order and a promotion lookup. The presenter answers
 * through Success with a numeric tag, which stores the order number or the promotion, or handles
 * the payment reply. Choosing a radio button sets payType and recomputes finish_actual_money.
 * Commit checks that a method and an order number exist, then asks for a pay password, asks to
 * confirm points, or goes straight to payOrder. A payment reply either finishes a balance or
 * points purchase at once, or hands off to the Alipay or WeChat SDK, whose results come back
 * through mHandler or the EventBus subscriber.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.annotation.SuppressLint;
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
import com.zalrolin.oldpeopleshome.mvp.presen.buycourse.BuyCourseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.buycourse.BuyCoursePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.ClassHead;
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
 * The state fields below are shared by the radio listener, the click handler, the presenter
 * callback and the SDK result paths. Each path reads whatever the last radio change and server
 * reply left there.
 */
public class BuyCourseActivity extends BaseActivity<BuyCourseContract.Presenter> implements BuyCourseContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView pay_money_tv;
    TextView PromotionName_tv;
    RadioGroup select_pay_way_rg;
    RadioButton balancepay_rbt;
    RadioButton jifen_rbtn;
    LinearLayout car_discounts_money_ll;
    TextView car_discounts_money_tv;
    TextView pay_actual_money_tv;
    /**
     * -1 means no method is chosen yet, and commit refuses to go on while it stays -1. Otherwise
     * it holds one of the constants below and is sent as pay_type.
     */
    private int payType = -1;

    /**
     * These numbers are both the local switch keys and the pay_type value sent to the server, so
     * changing one changes the request.
     */
    public static final int balancepay_pay = 1;
    public static final int alypay = 2;
    public static final int wechat_pay = 3;
    public static final int jifen = 4;
    public static final int unionpay = 5;
    public static final int pc_wechat_pay = 8;

    /**
     * Set only from a 5017 reply while payType is wechat_pay. weixinpay reads it and shows a toast
     * if it is still null.
     */
    private WxPayInfo wxPayInfo;
    private Dialog dialog_show_jifenPay;
    private SignConfig signConfig;
    /**
     * The list price parsed from the course. finish_actual_money is what is charged and shown:
     * each radio change resets it to money, and it is lowered only for balance pay with a
     * promotion.
     */
    private double money;
    private double finish_actual_money;
    /**
     * Filled only by the password dialog. payOrder sends it whenever it is non-empty.
     */
    private String pay_pwd;
    private String course_id;
    /**
     * Comes from the submit_course_order reply (tag 5016). Until it arrives, commit shows an error
     * instead of paying.
     */
    private String order_no;
    ClassHead mClassHead;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the work done there falls inside the trace. The
        // end call follows it.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because inject looks the views up in
        // it.
        setContentView(R.layout.activity_buy_course);
        ButterKnife.inject(this);
        // Registered here and unregistered in onDestroy. Registration is what lets StateType
        // events reach helloEventBus.
        EventBus.getDefault().register(this);
        // The requests at the end of this method use mPresenter, which only setPresenter assigns.
        // This construction must therefore lead to that call before they run.
        new BuyCoursePresenter(this);
        title_tv.setText("购买课程");
        // The extra is required: mClassHead is dereferenced on the next line and again on every
        // success path.
        mClassHead = (ClassHead) getIntent().getSerializableExtra("ClassHead");
        course_id = mClassHead.getCourse_id();
        pay_money_tv.setText(mClassHead.getPrice());
        // parseDouble throws NumberFormatException on a non-numeric price. For example, "99.00"
        // gives 99.0, which is both the base for any discount and the first charge shown.
        money = Double.parseDouble(mClassHead.getPrice());
        car_discounts_money_tv.setText("- ¥ 0");//你已优惠的金额
        finish_actual_money = money;
        pay_actual_money_tv.setText("¥ " + doubleToString(finish_actual_money));
        // Api is created before any payment, so weixinpay can check for the app and send its
        // request.
        Api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        Api.registerApp("WX_APP_ID_PLACEHOLDER");
        //选中之后的计算优惠
        select_pay_way_rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                car_discounts_money_tv.setText("- ¥ 0");
                finish_actual_money = money;
                pay_actual_money_tv.setText("¥ " + doubleToString(finish_actual_money));
                switch (checkedId) {
                    case R.id.alypay_rbtn:
                        payType = alypay;
                        break;
                    case R.id.unionpay_rbtn:
                        payType = unionpay;
                        break;
                    case R.id.balancepay_rbt:
                        payType = balancepay_pay;
                        // The promotion applies only to balance pay, and only if its reply has
                        // already arrived. If balance is chosen before that, the full price stays
                        // until the radio changes again.
                        if (mPromotionItem != null && mPromotionItem.getDiscount() > 0) {
                            // The discount is a percentage of the price to pay. With money 100 and
                            // discount 80, discounts is 80.0, the saved text reads "- ¥ 20.00",
                            // and 80.0 becomes the charge.
                            double discounts = money * mPromotionItem.getDiscount() / 100;//折后金额
                            car_discounts_money_tv.setText("- ¥ " + String.format("%.2f", money - discounts));
                            finish_actual_money = discounts;
                            pay_actual_money_tv.setText(String.format("%.2f", discounts));
                        }
                        break;
                    case R.id.wechat_pay_rbt:
                        payType = wechat_pay;
                        break;
                    case R.id.jifen_rbtn:
                        payType = jifen;
                        break;
                    default:
                        break;
                }
            }
        });

        // Both requests go out without waiting, so the order reply (5016) and the promotion reply
        // (282) may arrive in either order.
        submit_course_order();
        get_promotion();
    }

    private void get_promotion() {
        // Only this request checks connectivity first. When offline, a toast is shown,
        // mPromotionItem stays null, and no discount can apply.
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams params = new RequestParams("https://backend.example/public/index.php/api/user/get_promotion");
            // The token is sent both as a header and as a body field. SPUtils returns the empty
            // default when no token is saved.
            params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
            params.addBodyParameter("access-token", SPUtils.get(this, "access_token", "").toString());
            mPresenter.get_promotion(params);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void submit_course_order() {
        // The money sent is the course's original price string, not the discounted charge. The
        // reply supplies order_no.
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/university_v2/submit_course_order");
        params.addBodyParameter("course_id", course_id);
        params.addBodyParameter("money", mClassHead.getPrice());
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.submit_course_order(params);
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view,this);
        switch (view.getId()) {
            case R.id.back_rl:
                finish();
                break;
            case R.id.commit_tv:
                // Checks run in order: a method must be chosen, then the order must exist. A tap
                // before the 5016 reply therefore shows an error instead of paying.
                if (payType == -1) {
                    ToastUtils.showMsg("请选择支付方式");
                    break;
                }
                if (TextUtils.isEmpty(order_no)) {
                    ToastUtils.showMsg("提交信息错误");
                    break;
                }
                // Balance pay needs a bound card and a saved password. An is_bind of "0" stops
                // here, and an empty saved pay_pwd sends the user to set one. Only after both
                // checks does the password dialog collect the password that payOrder sends.
                if (payType == balancepay_pay) {//余额支付需要输入支付密码
                    String pay_pwd = SPUtils.get(this, "pay_pwd", "").toString();
                    if (SPUtils.get(this, "is_bind", "").toString().equals("0")) {
                        ToastUtils.showMsg("暂未开通一卡通，请用其他方式支付");
                        break;
                    }
                    if (TextUtils.isEmpty(pay_pwd)) {
                        ToastUtils.showMsg("请设置支付密码");
                        Intent intent = new Intent(this, PayPassWordManagerActivity.class);
                        intent.putExtra("isPay", true);
                        startActivity(intent);
                        break;
                    }
                    showPasswordDialog();
                } else if (payType == jifen) {//积分支付
                    ShowJiFenPayDialog();
                } else {
                    payOrder();//其他支付方式
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void ShowJiFenPayDialog() {
        // The dialog is built once and reused. If it exists and is hidden, it is shown again with
        // its original listeners.
        if (dialog_show_jifenPay != null && !dialog_show_jifenPay.isShowing()) {
            dialog_show_jifenPay.show();
            return;
        }

        dialog_show_jifenPay = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View v = getLayoutInflater().inflate(R.layout.dialog_unbinding_layout, null);
        ((TextView) v.findViewById(R.id.dialog_content_tv)).setText("是否确认用积分换购?");
        TextView cancel = (TextView) v.findViewById(R.id.dialog_cancle_tv);
        TextView confirm = (TextView) v.findViewById(R.id.dialog_commit_tv);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                dialog_show_jifenPay.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                // payOrder runs before dismiss, using the current payType and finish_actual_money.
                payOrder();
                dialog_show_jifenPay.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_show_jifenPay.setCanceledOnTouchOutside(true);
        dialog_show_jifenPay.setContentView(v);
        dialog_show_jifenPay.show();
    }

    private void showPasswordDialog() {
        // show comes before the window changes and setContentView, so the window exists and the
        // custom layout replaces the default content.
        final AlertDialog picDialog = new AlertDialog.Builder(this).create();
        picDialog.show();
        Window window = picDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);
        View inflate = android.view.View.inflate(this, R.layout.pay_dialog, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        picDialog.setCanceledOnTouchOutside(false);
        final Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p = window.getAttributes();  // 获取对话框当前的参数值
        // The width multiplier 1.0 gives the full screen width. Together with zero decor padding
        // and bottom gravity, the dialog spans the bottom edge.
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        window.setAttributes(p);
        window.setContentView(inflate);
        inflate.findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v,this);
                picDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        PayPasswordView payView = (PayPasswordView) inflate.findViewById(R.id.payView);
        // 设置密码输入完成的监听
        payView.setListener(new PayPasswordView.OnPasswordFinishListener() {
            @Override
            public void passwordFinish(String password) {
                // The password is stored in the field, not passed along, because payOrder reads
                // pay_pwd when building the request.
                pay_pwd = password;
                //结束输入后支付
                payOrder();
                picDialog.dismiss();
            }
        });
    }

    //支付
    private void payOrder() {
        // The loading indicator shown here is hidden when the presenter calls finishLoad. The
        // money sent is finish_actual_money, so for balance pay with a promotion it is the
        // discounted amount.
        showLoadding();
        RequestParams params = new RequestParams("https://backend.example/public/index.php/api/university_v2/pay_course_order");
        params.addBodyParameter("app_or_pc", "1");//移动端支付
        params.addBodyParameter("money", "" + doubleToString(finish_actual_money));
        if (!TextUtils.isEmpty(pay_pwd))
            params.addBodyParameter("pay_pwd", pay_pwd);
        params.addBodyParameter("pay_type", "" + payType);
        params.addBodyParameter("order_no", order_no);
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.pay_course_order(params);
    }

    //---------------------------------微信支付----------------------------------------
    private IWXAPI Api;

    //---------------------------------支付宝支付---------------------------------------
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    // Only status 9000 opens the success screen, and 8000 shows only a pending
                    // message. Each listed failure code shows its own toast, and any other code
                    // shows nothing.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        ToastUtil.TextToast(BuyCourseActivity.this, "支付成功");
                        Intent intent = new Intent(BuyCourseActivity.this, BuyCourseSuccessActivity.class);
                        intent.putExtra("price", String.format("%.2f", finish_actual_money));
                        intent.putExtra("payType", payType);
                        intent.putExtra("name", mClassHead.getCourse_name());
                        startActivity(intent);
                        // 500 is set on each success path (here, in helloEventBus, and for balance
                        // and points pay), so a purchase ends this screen with the same result
                        // code whatever method was used.
                        setResult(500);
                        finish();
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // 判断resultStatus 为"正在处理中"，则代表可能已经支付成功，最终结果需要服务端异步通知
                        ToastUtil.TextToast(BuyCourseActivity.this, "支付结果确认中");
                    } else {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        if (TextUtils.equals(resultStatus, "4000")) {
                            ToastUtil.TextToast(BuyCourseActivity.this, "支付失败：系统异常");
                        }
                        if (TextUtils.equals(resultStatus, "4001")) {
                            ToastUtil.TextToast(BuyCourseActivity.this, "支付失败：订单参数错误");
                        }
                        if (TextUtils.equals(resultStatus, "6001")) {
                            ToastUtil.TextToast(BuyCourseActivity.this, "支付失败：用户取消支付");
                        }
                        if (TextUtils.equals(resultStatus, "6002")) {
                            ToastUtil.TextToast(BuyCourseActivity.this, "支付失败：网络连接异常");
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
     * Request_str is the order string from the 5017 reply. payV2 waits until the payment UI
     * returns, so it runs on a new thread and posts its result map to mHandler under SDK_PAY_FLAG.
     */
    public void alipay(final String Request_str) {
        /**
         * 完整的符合支付宝参数规范的订单信息
         */
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyCourseActivity.this);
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

    public void weixinpay() {
        if (wxPayInfo == null) {
            ToastUtil.TextToast(this, "获取充值信息失败,请稍后！");
            return;
        }
        // Pays only if the WeChat app is installed and reports an API level at or above this
        // constant. Otherwise only a toast is shown and no request is sent.
        boolean isWxPay = Api.isWXAppInstalled() && Api.getWXAppSupportAPI() >= 570425345;
        if (isWxPay) {
            // Each PayReq field is copied from the server's app_request, and packageValue is a
            // fixed string. The success screen for this method is opened from helloEventBus, not
            // here.
            PayReq req = new PayReq();
            WxPayInfo.App_request app_request = wxPayInfo.getApp_request();
            req.appId = app_request.getAppid();
            req.partnerId = app_request.getPartnerid();
            req.prepayId = app_request.getPrepayid() + "";
            req.nonceStr = app_request.getNoncestr();
            req.timeStamp = app_request.getTimestamp();
            req.packageValue = "Sign=WXPay";
            req.sign = app_request.getSign();
            Api.sendReq(req);

        } else {
            ToastUtil.TextToast(this, "未安装微信客户端");
        }
    }

    /**
     * POSTING delivers on the poster's thread. Only message type 104 is acted on, and it leads to
     * the same success screen as the other methods.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        if (message.getMsgType() == 104) {
            //微信支付返回
            Intent intent = new Intent(BuyCourseActivity.this, BuyCourseSuccessActivity.class);
            intent.putExtra("price", String.format("%.2f", finish_actual_money));
            intent.putExtra("payType", payType);
            intent.putExtra("name", mClassHead.getCourse_name());
            startActivity(intent);
            setResult(500);
            finish();
        }
    }

    /**
     * Null until a 282 reply parses. The radio listener reads it when balance pay is chosen.
     */
    private PromotionItem mPromotionItem;

    // 按请求类型处理接口返回
    @Override
    public void Success(String t, int tag) {
        // Every reply is parsed as ResultString first. Any errcode other than 200 shows the server
        // message and stops, and 303 also opens OtherLoginActivity and closes this screen.
        ResultString resultString = JSON.parseObject(t, ResultString.class);
        if (resultString.getErrcode() != 200) {
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode() == 303) {
                Intent otherIntent = new Intent(this, OtherLoginActivity.class);
                startActivity(otherIntent);
                finish();
            }
            return;
        }
        switch (tag) {
            case 282://获取优惠信息
                mPromotionItem = JSON.parseObject(resultString.getData(), PromotionItem.class);
                // The label is set only for a positive discount; otherwise it keeps its layout
                // text.
                if (mPromotionItem != null && mPromotionItem.getDiscount() > 0) {
                    PromotionName_tv.setText(mPromotionItem.getDiscount() / 10 + "折优惠");
                }
                break;
            case 5016://提交课程订单
                order_no = resultString.getData();
                break;
            case 5017://支付课程订单
                // What a 5017 reply does depends on payType at reply time. Balance and points
                // purchases are complete and go to the success screen. Alipay and WeChat replies
                // carry the data for the SDK step that follows.
                switch (payType) {
                    case balancepay_pay:
                        ToastUtil.TextToast(this, "支付成功");
                        Intent intent = new Intent(this, BuyCourseSuccessActivity.class);
                        intent.putExtra("price", String.format("%.2f", finish_actual_money));
                        intent.putExtra("payType", payType);
                        intent.putExtra("name", mClassHead.getCourse_name());
                        startActivity(intent);
                        setResult(500);
                        finish();
                        break;
                    case alypay:
                        AlipayBean alipay = JSON.parseObject(resultString.getData(), AlipayBean.class);
                        if (alipay != null) {
                            alipay(alipay.getAlipay());
                        }
                        break;
                    case wechat_pay:
                        wxPayInfo = JSON.parseObject(resultString.getData(), WxPayInfo.class);
                        if (wxPayInfo != null) {
                            weixinpay();
                        }
                        break;
                    case jifen:
                        ToastUtil.TextToast(this, "支付成功");
                        Intent jifenpayIntent = new Intent(this, BuyCourseSuccessActivity.class);
                        jifenpayIntent.putExtra("price", String.format("%.2f", finish_actual_money));
                        jifenpayIntent.putExtra("payType", payType);
                        jifenpayIntent.putExtra("name", mClassHead.getCourse_name());
                        startActivity(jifenpayIntent);
                        setResult(500);
                        finish();
                        break;
                }
                break;
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void setPresenter(BuyCourseContract.Presenter presenter) {
        // This is the only assignment of mPresenter in this class.
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {
        // Pairs with showLoadding in payOrder and hides the indicator when a request completes.
        hiddenLoadding();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register in initViews. Without it, the bus would keep a reference to the
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        // Each lifecycle override brackets the super call with begin and end instrumentation calls
        // named by this class.
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    protected void onClick(int viewId) {

    }

    @Override
    public void onStart() {
        // The state monitor is told about the start before super.onStart, as onStop does before
        // super.onStop.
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
