/*
 * Shows the detail of one home-service type: a picture carousel, an HTML introduction and a bottom
 * bar for booking, sharing and customer service. initViews binds the views, creates the presenter,
 * reads type_id, isOk and cityName from the launching intent, then initData sends three presenter
 * requests. Success handles their replies by tag: 254 fills houseSeverDetail and the carousel, 256
 * fills severHour, and 2010 fills customBeanList. The click handlers read these fields later, so
 * booking and the SMS share act only once the detail has arrived. Result code 506, from the server
 * or from a child screen, closes this screen and passes 506 back to its caller.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServiseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServisePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HouseSeverDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.SeverHour;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import io.reactivex.functions.Consumer;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the View of AtHomeServiseContract. The view fields below are assigned by
 * AtHomeServiseDetailActivity$$ViewInjector during ButterKnife.inject and are null before that.
 */
public class AtHomeServiseDetailActivity extends BaseActivity<AtHomeServiseContract.Presenter> implements AtHomeServiseContract.View {
    public NBSTraceUnit _nbs_trace;

    /**
     * Package-private so the injector in the same package can assign it; reset sets it back to
     * null.
     */
    Banner mBanner;
    TextView count_imgs_tvgs_tv;
    TextView typeName_tv;
    WebView webView;
    LinearLayout bottom_ll;//最下面

    /**
     * Read from the type_id extra, -1 when absent. Values 1, 2 and 3 pick the three named service
     * types; any other value leaves typeName null and the title text unchanged.
     */
    int type_id;
    private AlertDialog sheareDialog;
    private HouseSeverDetail houseSeverDetail;

    private IWXAPI api;
    private SeverHour severHour;
    private String typeName;
    /**
     * Set on each page selection and handed to the zoom viewer on a banner click; null until
     * onPageSelected first runs.
     */
    private String curImageUrl;
    private int min_time;
    private int max_time;

    /**
     * Intent extra. Exactly "1" hides the booking bar; null, empty or any other value shows it.
     */
    private String isOk;
    private String cityName;//城市名称

    private boolean isfirst = true;

    /**
     * Cleared and refilled on each 2010 reply; the customer-service button reads only index 2.
     */
    private List<CustomBean> customBeanList = new ArrayList<>();
    /**
     * Message of the last 2010 reply, shown when no usable contact is found.
     */
    private String customMsg;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_at_home_servise_detail);
        ButterKnife.inject(this);
        new AtHomeServisePresenter(this);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false);
        // Registers with the same id used to create api; isWXAppInstalledAndSupported queries this
        // instance.
        api.registerApp("YOUR_WX_APP_ID");
        // With the -1 default, the switch below takes its default branch and initData sends "-1"
        // as the type.
        type_id =  getIntent().getIntExtra("type_id", -1);
        isOk = getIntent().getStringExtra("isOk");
        cityName = getIntent().getStringExtra("cityName");
        // Alpha 75 out of 255 leaves the image counter's background mostly see-through.
        count_imgs_tvgs_tv.getBackground().setAlpha(75);
        switch (type_id) {
            case 1:
                typeName_tv.setText("一般家庭服务");
                typeName = "一般家庭服务";
                break;
            case 2:
                typeName_tv.setText("半护理服务");
                typeName = "半护理服务";
                break;
            case 3:
                typeName_tv.setText("全护理服务");
                typeName = "全护理服务";
                break;
            default:
                break;
        }

        // Must follow the intent reads, since the requests use type_id and cityName.
        initData();


        // These settings apply to the HTML that Success loads from the detail's sever_intro.
        webView.getSettings().setJavaScriptEnabled(true);//可用JS
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setBuiltInZoomControls(false);//不显示放大缩小的按钮
        webView.getSettings().setPluginState(WebSettings.PluginState.ON);

        if (!TextUtils.isEmpty(isOk)) {
            if (isOk.equals("1")) {
                bottom_ll.setVisibility(View.GONE);
            } else {
                bottom_ll.setVisibility(View.VISIBLE);
            }
        } else {
            bottom_ll.setVisibility(View.VISIBLE);
        }

    }

    private void initData() {
        // With no connection nothing is requested, so houseSeverDetail stays null and booking and
        // the SMS share ignore taps. The only repeat call here is the return from customer service
        // (request code 10) in onActivityResult.
        if(NetworkHelper.isNetworkConnected(this)) {
            mPresenter.houseSever(type_id + "");
            // Only the city is filled in; the other three arguments are passed empty.
            mPresenter.getSeverHour(cityName, "", "", "");
            mPresenter.custom();
        }else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * 轮播图
     *
     * @param images
     */
    private void initBanner(final List<String> images) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new XutilsGlideImageLoader());  //设置图片加载器
        // The same list is captured by the click and page listeners below, so it must not be
        // swapped for another list later.
        mBanner.setImages(images);//设置图片集合
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);//设置自动轮播，默认为true
        mBanner.setIndicatorGravity(BannerConfig.RIGHT);
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ImageZoom.show(AtHomeServiseDetailActivity.this, curImageUrl, images);
            }
        });
        mBanner.start();
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                curImageUrl = images.get(position);
                position = position % images.size();
                // Worked example: with 4 images and position 2, the counter reads 3/4.
                count_imgs_tvgs_tv.setText((position + 1) + "/" + images.size());
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Clicks go through onClick(View), which the injector binds, so this base-class hook and
     * onClick(int) below do nothing.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Dispatches the four views the injector binds, by id.
     */
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.share_iv://分享
                // The storage permission is requested before the share dialog opens; a denial
                // shows a toast and no dialog.
                new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
            case R.id.subscribe_servise_tv:/*马上预约*/
                // An empty stored user_id counts as logged out and sends the user to phone login
                // instead of booking.
                if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                    startActivity(new Intent(AtHomeServiseDetailActivity.this, PhoneLoginActivity.class));

                } else {
                    // Taps before the detail reply arrives are ignored.
                    if (houseSeverDetail != null) {
                        // When the screen was opened from a caregiver detail, the tap goes
                        // straight to order commit and forwards that caregiver extra. Otherwise
                        // the subscribe screen receives severHour, which is still null if the
                        // hours reply has not come. Both use request code 506; onActivityResult
                        // reacts to result code 506 whatever the request.
                        if(getIntent().getBooleanExtra("isServisePersonDetail",false)){
                            startActivityForResult(new Intent(this, AtHomeServiseOrderCommitActivity.class)
                                    .putExtra("isServisePersonDetail",true)//是否保姆详情那里过来的
                                    .putExtra("type_id", type_id)
                                    .putExtra("h_sever_id", houseSeverDetail.getH_sever_id())
                                    .putExtra("cityName", cityName)
                                    .putExtra("ServisePersonDetail", getIntent().getSerializableExtra("ServisePersonDetail")), 506);
                        }else{
                            startActivityForResult(new Intent(this, SubscribeServiseActivity.class)
                                    .putExtra("SeverHour", severHour)
                                    .putExtra("type_id", type_id)
                                    .putExtra("h_sever_id", houseSeverDetail.getH_sever_id())
                                    .putExtra("cityName", cityName), 506);
                        }
                    }
                }
                break;
            case R.id.custom_iv://客服
                // Only the third contact (index 2) is used, and its custom_id must be non-empty. A
                // shorter list, a null entry or an empty id shows customMsg instead. Request code
                // 10 makes onActivityResult run initData again on return.
                if(customBeanList.size() > 2 && customBeanList.get(2)!=null) {
                    if (!TextUtils.isEmpty(customBeanList.get(2).getCustom_id())) {
                        startActivityForResult(new Intent(this, MyServiceActivity.class).putExtra("custom_id", customBeanList.get(2).getCustom_id())
                                        .putExtra("title", customBeanList.get(2).getCustom_name())
                                        .putExtra("custom_cate_id","3")
                                        .putExtra("phone",customBeanList.get(2).getCustom_mobile())
                                , 10);
                    } else {
                        ToastUtil.TextToast(this, customMsg);
                    }
                }else{
                    ToastUtil.TextToast(this, customMsg);
                }

                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Builds a new dialog on every call and keeps it in sheareDialog so the item handlers can
     * dismiss it. It is shown first, and its window is then padded, sized and given its content
     * view.
     */
    private void showSheareDialog() {
        sheareDialog = new AlertDialog.Builder(this).create();
        sheareDialog.show();
        Window window = sheareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_share, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);//后面那部分只显示圆角，而去除dialog自带的边框
        sheareDialog.setCanceledOnTouchOutside(true);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        // A factor of 1.0 gives the full display width; for example, a 1080 px display gives a
        // 1080 px dialog.
        params.width = (int) (display.getWidth() * 1.0);
        window.setAttributes(params);
        window.setContentView(view);
        view.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The share items close the dialog whether or not the client is installed.
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(AtHomeServiseDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(AtHomeServiseDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The QQ check goes through UMShareAPI rather than a package scan.
                if (UMShareAPI.get(AtHomeServiseDetailActivity.this).isInstall(AtHomeServiseDetailActivity.this, SHARE_MEDIA.QQ)) {
                    shareUrl(SHARE_MEDIA.QQ);
                } else {
                    Toast.makeText(AtHomeServiseDetailActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.qqZone_tv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // This item sends an SMS rather than sharing to a platform, and it does not
                // dismiss the dialog. Taps are ignored until the detail reply arrives.
                if (houseSeverDetail != null) {
                    String sms = "服务名称:" + typeName + "，服务价格:" + houseSeverDetail.getPrice() + "，下载地址:http://a.app.qq.com/o/simple.jsp?pkgname=com.zalrolin.oldpeopleshome";
                    sendSMS(sms);
                }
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
     * First asks api whether the client is installed and reports a support level of at least
     * 0x22000001. If that fails, it scans the installed packages for com.tencent.mm, ignoring
     * case. A client that is present therefore returns true even when the API check fails.
     */
    private boolean isWXAppInstalledAndSupported() {
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 0x22000001;

        if (sIsWXAppInstalledAndSupported) {

            return sIsWXAppInstalledAndSupported;
        }

        // 回退：在已安装应用中查找微信包名
        List<PackageInfo> pinfo = getPackageManager().getInstalledPackages(0);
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

    /**
     * 调用系统发送短信
     *
     * @param sms 短信内容
     */
    private void sendSMS(String sms) {

        // An smsto: URI with no number opens a compose screen without a recipient; the text goes
        // in the sms_body extra.
        Uri uri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra("sms_body", sms);
        startActivity(intent);

    }


    public void shareUrl(SHARE_MEDIA share_media) {
        // The link carries type_id. The title follows the same 1 to 3 mapping as initViews, and
        // other types get no title.
        String url = "https://service.example/public/index.php/api/share/house_sever?type_id=" + type_id;
        UMWeb web = new UMWeb(url);
        switch (type_id) {
            case 1:
                web.setTitle("一般家庭服务");
                break;
            case 2:
                web.setTitle("半护理服务");
                break;
            case 3:
                web.setTitle("全护理服务");
                break;
            default:
                break;

        }

        web.setThumb(new UMImage(AtHomeServiseDetailActivity.this, R.drawable.shengquanlogo));  //缩略图
        web.setDescription("我发现了一个不错的服务,来看看吧");//描述

        // The outcome is reported through shareListener toasts, and onActivityResult forwards
        // every result to UMShareAPI.
        new ShareAction(this).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener).share();
    }

    @Override
    public void setPresenter(AtHomeServiseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    /**
     * Parses the reply envelope first; only errcode 200 dispatches on the request tag. Any other
     * errcode shows the server message, and 506 also finishes this screen with result 506.
     */
    @Override
    public void Success(String data, int type) {
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 254:
                    houseSeverDetail = JSON.parseObject(resultString.getData(), HouseSeverDetail.class);
                    // A missing detail or empty sever_img skips the banner and the intro. A
                    // non-null detail still enables booking, however.
                    if (houseSeverDetail != null && !TextUtils.isEmpty(houseSeverDetail.getSever_img())) {
                        // Worked example: sever_img "a.jpg,b.jpg" splits into 2 images, so the
                        // counter starts at "1/2".
                        String[] photos = houseSeverDetail.getSever_img().split(",");
                        List<String> images = new ArrayList<>();
                        for (int i = 0; i < photos.length; i++) {
                            images.add(photos[i]);
                        }

                        count_imgs_tvgs_tv.setText("1/" + photos.length);
                        initBanner(images);
                        String html = SystemManager.updateWebViewContent(this, houseSeverDetail.getSever_intro(), false, true);

                        // Loaded with a null base URL, as text/html in UTF-8.
                        webView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
                    }
                    break;
                case 256:
                    // Parses the whole reply string, not resultString.getData() as the other tags
                    // do.
                    severHour = JSON.parseObject(data, SeverHour.class);
                    break;
                case 2010:
                    customBeanList.clear();
                    Gson gson = new Gson();
                    Type listType = new TypeToken<List<CustomBean>>() {
                    }.getType();

                    // Unlike the other tags, this one parses the data list with Gson through the
                    // NBS wrapper.
                    List<CustomBean> customBeans = (List<CustomBean>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), listType);

                    customBeanList.addAll(customBeans);

                    customMsg = resultString.getMsg();

                    break;
                default:
                    break;
            }
        } else {
            // A server 506 is passed up the same way as a child's 506 in onActivityResult. The
            // message toast still shows after finish is requested.
            if (resultString.getErrcode() == 506) {
                setResult(506, new Intent());
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to UMShareAPI first so its share callbacks can fire. Then a 506 result
        // from any child closes this screen, and a return from request 10 reloads all three
        // requests.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == 506) {
            setResult(506, new Intent());
            finish();
        }

        if (requestCode == 10) {
            initData();
        }
    }

    /**
     * Each outcome only shows a toast; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(AtHomeServiseDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            // The error toast appends the throwable's message to the failure text.
            Toast.makeText(AtHomeServiseDetailActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(AtHomeServiseDetailActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the base class's creation work is inside the
        // trace. The lifecycle overrides below only wrap their base calls with NBS
        // instrumentation.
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
        // Stopping is reported before the base call, and unlike the other overrides it has no end
        // call.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
