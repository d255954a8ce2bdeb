/*
 * Shows one community activity. Its id arrives as the intent extra activity_id, initViews asks the
 * presenter for its details, and Success parses the reply by service code into activityDetailsBean
 * and fills the views from it. That bean is the shared state that most later steps read, so the
 * apply button, navigation, sharing and both dialogs rely on a details reply having arrived first.
 * The apply button's label and the action onClick takes follow the same two codes, activity_status
 * and order_status. Join, cancel and customer-service replies also come back through Success, and
 * either a cancel reply or an event tagged PayTwoOkActivity triggers a fresh details request.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityDetailsContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityDetailsPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityDetailsBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.utils.PackageManagerUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.TimeUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 活动详情
 */

public class ActivityDetailsActivity extends BaseActivity<ActivityDetailsContract.Presenter> implements ActivityDetailsContract.View {

    public NBSTraceUnit _nbs_trace;

    ImageView image_iv;
    ImageView finish_img;
    ImageView collect_img;
    TextView content_tv;
    TextView content_status_tv;
    TextView title_name_tv;
    TextView price_tv;
    TextView time_tv;
    TextView call_phone_tv;
    TextView time2_tv;
    TextView end_time_tv;
    TextView address_tv;
    TextView call_name_tv;
    TextView phone_tv;
    TextView apply_tv;
    WebView webView;
    ImageView navigation_img;
    ImageView share_iv;
    TextView to_list_tv;

    /**
     * Set from the intent in initViews and sent with every details, join and share request; it is
     * null when the extra is absent.
     */
    private String activity_id;
    /**
     * Glide options shared by every image load; initViews adds a placeholder drawable before the
     * first load uses them.
     */
    RequestOptions options = new RequestOptions();
    private IWXAPI api;
    /**
     * Holds the last parsed details reply. It stays null until the 1026 branch of Success runs,
     * and it is replaced on each reload.
     */
    private ActivityDetailsBean activityDetailsBean;
    private Activity mContent = this;
    private AlertDialog sheareDialog;
    /**
     * Holds the message of the last customer-service reply, which is shown as a toast when that
     * reply has no usable contact.
     */
    private String customMsg;
    /**
     * Reports the share outcome to the user with a long toast. onError appends the throwable's
     * message by string concatenation, so a null message shows as the text null.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(ActivityDetailsActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(ActivityDetailsActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(ActivityDetailsActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Runs when an event with this tag is posted to the default bus, which happens only while the
     * activity is registered, between onCreate and onDestroy. The string payload is ignored; the
     * details are reloaded so that the labels are rebuilt from a fresh reply.
     */
    @Subscriber(tag = "PayTwoOkActivity")
    public void fin(String str) {
        showLoadding();
        // The token falls back to an empty string when none is saved, so the request is still sent
        // without one.
        mPresenter.get_activity_info(activity_id, SPUtils.get(this, "access_token", "").toString());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // This registration pairs with the unregister in onDestroy. Without it fin never runs, and
        // without the unregister the destroyed activity would stay reachable from the bus.
        EventBus.getDefault().register(this);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because injection looks up each
        // field's view in it and fails on a missing id.
        setContentView(R.layout.activity_details);
        ButterKnife.inject(this);
        options.placeholder(R.drawable.load_error);
        // Creates the WeChat API handle and registers the app id with it.
        // isWXAppInstalledAndSupported uses this handle, so it must exist before the share sheet
        // opens.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        // The new object is not stored. mPresenter, which the lines below call, is assigned in
        // this class only by setPresenter.
        new ActivityDetailsPresenter(this);
        activity_id = getIntent().getStringExtra("activity_id");
        // The loading indicator is shown before the request, and the reply arrives later in
        // Success.
        showLoadding();
        mPresenter.get_activity_info(activity_id, SPUtils.get(this, "access_token", "").toString());

        // Only screens opened with isHomeBanner set to true show the back-to-list link; otherwise
        // the link keeps the visibility set in the layout.
        if (getIntent().getBooleanExtra("isHomeBanner",false)){
            to_list_tv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        // Each listener is this activity, and the clicks are handled by view id in onClick(int).
        finish_img.setOnClickListener(this);
        call_phone_tv.setOnClickListener(this);
        apply_tv.setOnClickListener(this);
        navigation_img.setOnClickListener(this);
        share_iv.setOnClickListener(this);
        to_list_tv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.finish_img:
                // Result code 400 goes back to the caller before the screen closes; the same code
                // is sent after a successful join.
                setResult(400);
                finish();
                break;
            case R.id.navigation_img:
                // Picks the first available route: the Amap app, then the Baidu app, then the Amap
                // web page in a browser. All three read the coordinates and address from
                // activityDetailsBean.
                if (PackageManagerUtil.haveGaodeMap(mContent)) {
                    //有高德地图
                    openGaodeMapToGuide();
                } else if (PackageManagerUtil.haveBaiduMap(mContent)) {
                    //有百度地图
                    openBaiduMapToGuide();
                } else {
                    // 浏览器
                    openBrowserToGuide();
                }
                break;
            case R.id.call_phone_tv:
                // An empty saved user_id sends the user to the login screen instead of making the
                // request.
                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(mContent, PhoneLoginActivity.class));
                } else {
                    showLoadding();
                    mPresenter.custom();
                }
                break;
            case R.id.apply_tv:

                if (TextUtils.isEmpty(SPUtils.get(this, "user_id", "").toString())) {
                    startActivity(new Intent(mContent, PhoneLoginActivity.class));
                } else {
                    // Trace of the cases: status 0 or 1 with order -1 or 3 sends a new join
                    // request, order 0 opens payment for the existing order number, and order 1 or
                    // 4 asks the user to confirm cancelling. Order 2, or activity status 2, does
                    // nothing. These cases match the labels that Success puts on this button.
                    switch (activityDetailsBean.getActivity_status()) {//活动状态://0待开始1进行中2结束
                        case 0:
                        case 1:
                            switch (activityDetailsBean.getOrder_status()) {//订单状态:-1没有订单(没有报名)0待付款1已报名2申请取消审核中3已取消4已退款
                                case -1:
                                    showLoadding();
                                    // The price is sent as text, so a free activity's 0.0 goes out
                                    // as the string 0.0.
                                    mPresenter.join_activity(activity_id, activityDetailsBean.getActivity_money() + "", SPUtils.get(this, "access_token", "").toString());
                                    break;
                                // Payment for an order that already exists reuses its number from
                                // the details. The 1027 branch of Success instead takes the number
                                // from the join reply.
                                case 0:
                                    Intent intent = new Intent(mContent, ActivityPayMoneyActivity.class);
                                    intent.putExtra("orderNumber", activityDetailsBean.getOrder_num());
                                    intent.putExtra("price", activityDetailsBean.getActivity_money());
                                    intent.putExtra("name", activityDetailsBean.getActivity_name());
                                    startActivity(intent);
                                    break;
                                case 1:
                                    showMultiBtnDialog();
                                    break;
                                case 2:
                                    break;
                                case 3:
                                    showLoadding();
                                    mPresenter.join_activity(activity_id, activityDetailsBean.getActivity_money() + "", SPUtils.get(this, "access_token", "").toString());
                                    break;
                                case 4:
                                    showMultiBtnDialog();
                                    break;
                            }
                            break;
                        case 2:
                            break;
                    }
                }
                break;
            case R.id.to_list_tv:
                // The link's target depends on the type extra. 22 and 23 each open one fixed
                // category, and any other value, including the default -1, does nothing.
                switch (getIntent().getIntExtra("type",-1)){
                    case 22:
                        Intent intent = new Intent(this, ActivityTypeActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("title_name", "晨光公益");
                        intent.putExtra("activity_type_id", "3");
                        startActivity(intent);
                        break;
                    case 23:
                        Intent intent2 = new Intent(this, ActivityTypeActivity.class);
                        intent2.putExtra("type", 2);
                        intent2.putExtra("title_name", "节日活动");
                        intent2.putExtra("activity_type_id", "2");
                        startActivity(intent2);
                        break;
                }
                break;
            case R.id.share_iv:
                // Storage permission is requested before the share sheet opens; a denial only
                // shows a toast.
                RxPermissions mRxPermissions = new RxPermissions(this);
                mRxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean aBoolean) throws Exception {
                                if (aBoolean) {
                                    showSheareDialog();
                                } else {
                                    ToastUtils.showMsg("未开启权限");
                                }
                            }
                        });
                break;
        }
    }

    /**
     * Shows a full-width share sheet with WeChat chat, WeChat Moments and QQ options; the QQ Zone
     * entry is hidden. Each option checks that its client app is installed, shares, and then
     * dismisses the sheet either way.
     */
    private void showSheareDialog() {
        sheareDialog = new AlertDialog.Builder(this).create();
        // The window is configured after show(), so the custom layout set on it below replaces the
        // dialog's own content.
        sheareDialog.show();
        // 得到对话框的Window
        Window window = sheareDialog.getWindow();
        // 去掉窗口边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 装载 View
        final View view = View.inflate(this, R.layout.dialog_share,
                null);
        // 设置背景为透明色
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // 触摸外部可关闭
        sheareDialog.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        // Multiplying by 1.0 keeps the full display width, so the sheet spans the screen. The
        // decor padding removed above stops it from being inset.
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        window.setAttributes(p); // 设置生效
        window.setContentView(view);
        TextView qqZone_tv = view.findViewById(R.id.qqZone_tv);
        qqZone_tv.setVisibility(View.GONE);
        view.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(ActivityDetailsActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    Toast.makeText(ActivityDetailsActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // WeChat uses this class's own install check, while QQ relies on the share SDK's
                // check.
                boolean aa = UMShareAPI.get(ActivityDetailsActivity.this).isInstall(ActivityDetailsActivity.this, SHARE_MEDIA.QQ);//判断安装
                if (aa) {//安装了QQ
                    shareUrl(SHARE_MEDIA.QQ);
                } else {//没有安装QQ
                    Toast.makeText(ActivityDetailsActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Returns true when the WeChat API reports the app installed and at or above the fixed API
     * level. Otherwise it falls back to scanning every installed package for the WeChat package
     * name, ignoring case, so an installed client still passes when the API check fails.
     */
    private boolean isWXAppInstalledAndSupported() {
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 0x22000001;
        if (sIsWXAppInstalledAndSupported) {
            return true;
        }
        // Flag 0 asks for basic package info only. The loop stops at the first match, and a null
        // list counts as not installed.
        List<PackageInfo> pinfo = getPackageManager()
                .getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    // 发送短信
    private void sendSMS(String smsBody) {
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", smsBody);
        startActivity(intent);
    }

    /**
     * Shares a web link to the chosen platform, with the activity name as the title, a bundled
     * logo as the thumbnail and a fixed description. The outcome is reported through
     * shareListener.
     */
    public void shareUrl(SHARE_MEDIA type) {
        // The link ends in the activity id and the type extra. For example, activity 15 opened
        // with type 22 gives the path segments activity_id/15/type/22, and a missing type gives
        // -1.
        String url = "https://admin.example/public/index.php/api/share/xiaoai/activity_id/" + activity_id + "/type/" + getIntent().getIntExtra("type",-1);
        UMWeb web = new UMWeb(url);
        web.setTitle(activityDetailsBean.getActivity_name());
        web.setThumb(new UMImage(this, R.drawable.shengquanlogo));
        web.setDescription("我发现了一个不错的活动,来看看吧");
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(type)
                .setCallback(shareListener)
                .share();
    }

    @Override
    public void setPresenter(ActivityDetailsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int serviceCode) {
        // Every reply is first parsed into ResultString. Errcode 200 dispatches on the service
        // code, and 201 is handled only for 1027.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (serviceCode) {
                // Details reply: the data string is parsed into activityDetailsBean and every view
                // is refilled from it, so each reload overwrites the previous state.
                case 1026:
                    Gson gson = new Gson();
                    String s1 = resultString.getData();
                    Type type = new TypeToken<ActivityDetailsBean>() {
                    }.getType();
                    activityDetailsBean = (ActivityDetailsBean) NBSGsonInstrumentation.fromJson(gson, s1, type);
                    Glide.with(mContent).load(activityDetailsBean.getActivity_img()).apply(options).into(image_iv);
                    // For example, 3 used out of a total of 20 shows as 3 people signed up out of
                    // 20.
                    content_tv.setText("报名人数:已报名" + activityDetailsBean.getUsed_num() + "人/总人数" + activityDetailsBean.getTotal_people() + "人");
                    // Any status other than 1 or 2, including unexpected values, shows the
                    // not-started text.
                    switch (activityDetailsBean.getActivity_status()) {//活动状态://0待开始1进行中2结束
                        case 1:
                            content_status_tv.setText("报名进行中");
                            break;
                        case 2:
                            content_status_tv.setText("报名已结束");
                            break;
                        default:
                            content_status_tv.setText("活动未开始");
                            break;
                    }
                    title_name_tv.setText(activityDetailsBean.getActivity_name());
                    // The comparison is exact, so only a price of exactly zero reads as free. A
                    // price of 12.5 becomes ¥12.50 through the two-decimal format.
                    if (activityDetailsBean.getActivity_money() == 0.00) {
                        price_tv.setText("免费");
                    } else {
                        price_tv.setText("¥" + String.format("%.2f", activityDetailsBean.getActivity_money()));
                    }
                    // Server times are in seconds. Multiplying by the long literal 1000L gives
                    // milliseconds as a long, so 1,500 becomes 1,500,000.
                    time_tv.setText("发布时间：" + TimeUtil.getDateTime(activityDetailsBean.getCreated_time() * 1000L, "yyyy-MM-dd HH:mm:ss"));
                    time2_tv.setText(TimeUtil.getDateTime(activityDetailsBean.getStart_time() * 1000L, "yyyy-MM-dd HH:mm"));
                    end_time_tv.setText(TimeUtil.getDateTime(activityDetailsBean.getEnd_time() * 1000L, "yyyy-MM-dd HH:mm"));
                    address_tv.setText(activityDetailsBean.getActivity_address());
                    call_name_tv.setText(activityDetailsBean.getActivity_contact());
                    phone_tv.setText(activityDetailsBean.getContact_mobile());
                    // The introduction HTML is wrapped by SystemManager.getHtmlData and loaded as
                    // UTF-8 text/html with a null base URL.
                    webView.loadDataWithBaseURL(null, SystemManager.getHtmlData(activityDetailsBean.getActivity_introduce()), "text/html", "UTF-8", null);
                    // Label and color mirror the actions onClick takes: yellow where the button
                    // starts or continues a signup, and the hint color where it cancels or does
                    // nothing. An order status outside -1 to 4 leaves the button unchanged.
                    switch (activityDetailsBean.getActivity_status()) {//活动状态://0待开始1进行中2结束
                        case 0:
                        case 1:
                            switch (activityDetailsBean.getOrder_status()) {//订单状态:-1没有订单(没有报名)0待付款1已报名2申请取消审核中3已取消4已退款
                                case -1:
                                    apply_tv.setText("我要报名");
                                    apply_tv.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                                    break;
                                case 0:
                                    apply_tv.setText("待支付");
                                    apply_tv.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                                    break;
                                case 1:
                                    apply_tv.setText("取消报名");
                                    apply_tv.setBackgroundColor(ContextCompat.getColor(mContent, R.color.text_hint));
                                    break;
                                case 2:
                                    apply_tv.setText("取消申请审核中");
                                    apply_tv.setBackgroundColor(ContextCompat.getColor(mContent, R.color.text_hint));
                                    break;
                                case 3:
                                    apply_tv.setText("我要报名");
                                    apply_tv.setBackgroundColor(ContextCompat.getColor(mContent, R.color.yellow));
                                    break;
                                case 4:
                                    apply_tv.setText("取消报名");
                                    apply_tv.setBackgroundColor(ContextCompat.getColor(mContent, R.color.text_hint));
                                    break;
                            }
                            break;
                        case 2:
                            apply_tv.setText("报名已结束");
                            apply_tv.setBackgroundColor(ContextCompat.getColor(mContent, R.color.text_hint));
                            break;
                    }
                    break;
                // Join reply: only the order number comes from this reply. The price and name are
                // taken from the current activityDetailsBean before payment opens.
                case 1027:
                    Gson gson2 = new Gson();
                    String s2 = resultString.getData();
                    Type type2 = new TypeToken<Order>() {
                    }.getType();
                    Order order = (Order) NBSGsonInstrumentation.fromJson(gson2, s2, type2);
                    Intent intent = new Intent(mContent, ActivityPayMoneyActivity.class);
                    intent.putExtra("orderNumber", order.getOrder_num());
                    intent.putExtra("price", activityDetailsBean.getActivity_money());
                    intent.putExtra("name", activityDetailsBean.getActivity_name());
                    startActivity(intent);
                    break;
                // Cancel reply: the confirmation dialog is shown and the details are requested
                // again, so the button reflects the new order status.
                case 1034:
                    showDialog();
                    mPresenter.get_activity_info(activity_id, SPUtils.get(this, "access_token", "").toString());
                    break;
                case 1040:
                    Gson gson3 = new Gson();
                    String s3 = resultString.getData();
                    Type type3 = new TypeToken<List<CustomBean>>() {
                    }.getType();
                    List<CustomBean> list = (List<CustomBean>) NBSGsonInstrumentation.fromJson(gson3, s3, type3);
                    customMsg = resultString.getMsg();
                    // Only the fifth entry, at index 4, is used, and it needs a non-empty
                    // custom_id. A null or shorter list, a null entry or an empty id all fall back
                    // to a toast of the reply's message.
                    if (list != null && list.size() > 4 && list.get(4) != null) {
                        if (!TextUtils.isEmpty(list.get(4).getCustom_id())) {
                            startActivity(new Intent(this, MyServiceActivity.class).putExtra("custom_id", list.get(4).getCustom_id())
                                    .putExtra("custom_cate_id", "5").putExtra("title", list.get(4).getCustom_name()).putExtra("phone",list.get(4).getCustom_mobile()));
                        } else {
                            ToastUtil.TextToast(mContent, customMsg);
                        }
                    } else {
                        ToastUtil.TextToast(mContent, customMsg);
                    }
                    break;
            }
        } else if (resultString.getErrcode() == 201) {
            // A 201 reply to a join request counts as a completed signup: it toasts, returns
            // result 400 and closes the screen. A 201 for any other code is ignored.
            switch (serviceCode) {
                case 1027:
                    ToastUtils.showMsg("报名成功");
                    setResult(400);
                    finish();
                    break;
            }
        } else {
            // Shown for every errcode other than 200 and 201; 303 also sends the user to login and
            // closes this screen.
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, PhoneLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    /**
     * Holds the join reply's fields. Gson fills the private fields by reflection, so their names
     * must match the reply's keys.
     */
    private class Order {
        private String activity_order_id;
        private String order_num;

        public String getActivity_order_id() {
            return activity_order_id;
        }

        public void setActivity_order_id(String activity_order_id) {
            this.activity_order_id = activity_order_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }
    }

    /**
     * 打开百度地图导航
     */
    private void openBaiduMapToGuide() {
        // The Baidu URI puts the address and latitude,longitude into the destination and asks for
        // driving directions.
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?" +
                "destination=name:" + activityDetailsBean.getActivity_address()
                + "|latlng:" + activityDetailsBean.getLatitude() + "," + activityDetailsBean.getLongitude()
                + "&mode=driving&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    /**
     * 打开高德地图导航功能
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // Amap navigation takes lat and lon as separate parameters, with the address as the
        // destination name.
        intent.setData(Uri.parse("androidamap://navi?sourceApplication=amap&lat=" + activityDetailsBean.getLatitude()
                + "&lon=" + activityDetailsBean.getLongitude() + "&dname=" + activityDetailsBean.getActivity_address() + "&dev=0&style=2"));
        startActivity(intent);
    }

    /**
     * 通过浏览器打开高德网页导航
     */
    private void openBrowserToGuide() {
        // The web route takes longitude first, then latitude, then the address, all in one to
        // parameter. This is the reverse of the lat,lng order in the Baidu URI.
        Uri uri = Uri.parse("http://uri.amap.com/navigation?to=" + activityDetailsBean.getLongitude() + "," +
                activityDetailsBean.getLatitude() + "," + activityDetailsBean.getActivity_address() + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * Confirm dialog for cancelling a signup. The view with id ok_bar calls cancel_activity with
     * the order number from the details and closes the dialog, while the view with id no_bar only
     * closes it.
     */
    private void showMultiBtnDialog() {
        final Dialog normalDialog = new Dialog(this);
        normalDialog.setContentView(R.layout.normal_dialog);
        TextView ok_bar = normalDialog.findViewById(R.id.no_bar);
        TextView cancel_bar = normalDialog.findViewById(R.id.ok_bar);
        cancel_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                showLoadding();
                mPresenter.cancel_activity(activityDetailsBean.getOrder_num(), SPUtils.get(mContent, "access_token", "").toString());
                normalDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        ok_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                normalDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        normalDialog.show();
    }

    /**
     * Acknowledgement shown after a cancel. The refund note appears only when the price is
     * nonzero, using the same exact-zero test as the price label. Inside this method the local
     * content_tv is the dialog's text view and hides the field of the same name.
     */
    private void showDialog() {
        final Dialog normalDialog = new Dialog(this);
        normalDialog.setContentView(R.layout.normal_dialog2);
        TextView ok_bar = normalDialog.findViewById(R.id.ok_bar);
        TextView content_tv = normalDialog.findViewById(R.id.content_tv);
        if (activityDetailsBean.getActivity_money() == 0.00) {
            content_tv.setVisibility(View.GONE);
        } else {
            content_tv.setText("退款将在10个工作日内退还至原账户");
            content_tv.setVisibility(View.VISIBLE);
        }
        ok_bar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                normalDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        normalDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share SDK, so callbacks from a platform's client app reach
        // shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The page start here pairs with the page end in onPause under the same name, so the time
        // spent on this screen is counted per visit.
        MobclickAgent.onPageStart("公益活动详情");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("公益活动详情");
        MobclickAgent.onPause(this);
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
