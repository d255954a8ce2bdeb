/*
 * Shows one service's detail screen, with banner images, an optional video and VR entry, a tabbed
 * three-section list and tags, and handles collect, share, call and booking actions. initViews
 * sets the layout, binds views, creates the presenter and reads the intent extras. onResume calls
 * initData on every resume, which asks the presenter for the service. Presenter replies return
 * through Success(data, type), which switches on the type code to fill views and the adapter.
 * Pension_Type.养老院养老 changes several paths: the hospice block is filled from the "hospice" extra,
 * hospice_id goes into requests and the share URL, the second list section differs, and booking
 * and calls target the hospice. mServiseDetail stays null until the first detail reply, and click
 * handlers that read it depend on that reply.
 */
package com.zalrolin.oldpeopleshome.ui.service;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jzvd.JZVideoPlayer;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.ruffian.library.widget.RImageView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.common.enums.Pension_Type;
import com.zalrolin.oldpeopleshome.databinding.ActivityPensionServiseDetailNewsBinding;
import com.zalrolin.oldpeopleshome.imagezoom.util.ImageZoom;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionSercisePresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityBannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.ServiceTagAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ServiceOrgamizationDateBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.ServiseDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.service.OrderServiceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceBuyKnowBean;
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceDetailBean;
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceMoreRecommendBean;
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceMoreRecommendTwoBean;
import com.zalrolin.oldpeopleshome.ui.service.bean.ServiceOrganizationListBean;
import com.zalrolin.oldpeopleshome.ui.service.operator.ServiceBuyKnowOperator;
import com.zalrolin.oldpeopleshome.ui.service.operator.ServiceDetilaOperator;
import com.zalrolin.oldpeopleshome.ui.service.operator.ServiceMoreRecommendOperator;
import com.zalrolin.oldpeopleshome.ui.service.operator.ServiceMoreRecommendTwoOperator;
import com.zalrolin.oldpeopleshome.ui.shopping.ShoppingHomeNewActivity;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.ui.shopping.view.ShapeView;
import com.zalrolin.oldpeopleshome.utils.CourseJZVideoPlayerStandard;
import com.zalrolin.oldpeopleshome.utils.GlideUtils;
import com.zalrolin.oldpeopleshome.utils.ImageLoaderUtils;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.RefreshUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ScreenUtils;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.SaveLocationSingleton;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.ViewUtil;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
import com.zalrolin.oldpeopleshome.view.flexibleRecycler.FlexibleRecyclerAdapter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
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

public class PensionServiseDetailNewActivity extends BaseActivity<PensionServiseContract.Presenter>
        implements PensionServiseContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * Set only when pension_type is Pension_Type.养老院养老, from the "hospice" extra. initData,
     * shareUrl and callPhone read it only under that same type check.
     */
    private ServiceOrganizationListBean nursinghomebean;
    private ActivityPensionServiseDetailNewsBinding binding;
    /**
     * Optional list item from the intent. When present it supplies mSever_id, and in the detail
     * reply it overwrites the hospital name, id and address of mServiseDetail.
     */
    ServiseItem mServiseItem;
    /**
     * Sent with getOneSever and collectSever and put into the share URL. It comes from
     * mServiseItem when that exists, otherwise from the "mSever_id" string extra.
     */
    private String mSever_id;
    ConstraintLayout cl_address;
    RImageView nuring_img;
    TextView nuring_name;
    TextView nuring_address;
    TextView nuring_phone;
    TextView collection_iv;

    private ServiceTagAdapter serviceTagAdapter;

    RecyclerView rv_label;
    /**
     * Holds the Pension_Type code from the intent and selects the hospice or non-hospice path in
     * loading, list sections, booking, sharing and calling.
     */
    private int pension_type;
    Banner mBanner;
    ShapeView count_imgs_tv;
    private IWXAPI api;
    /**
     * Replaced as a whole by each type-2010 reply: it is cleared, then filled with the parsed
     * list.
     */
    private List<CustomBean> customBeanList = new ArrayList<>();
    private String customMsg;
    /**
     * Updated on each banner page change and passed to ImageZoom when a banner image is tapped.
     */
    private String curImageUrl;
    /**
     * Makes the errcode-506 path set result 506 and finish at most once, even if several failing
     * replies arrive.
     */
    private boolean isfirst = true;
    /**
     * imgs and imsg hold the same comma split of sever_img. imgs feeds the banner and ImageZoom,
     * and imsg is indexed on page change.
     */
    private ArrayList<String> imgs;
    /**
     * Null until a type-218 reply parses. vr_sv, share, SMS, booking and the 8005 branch all read
     * it.
     */
    private ServiseDetail mServiseDetail;
    private String[] imsg;
    EnhanceTabLayout enhanceTabLayout;
    RecyclerView recyclerView;

    /**
     * Three sections whose order matches the three tabs, so a tab position doubles as an adapter
     * position in scrollToPosition.
     */
    private FlexibleRecyclerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, so the instrumentation covers the base class's
        // creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_F4E3DB)     //状态栏颜色，不写默认透明色
                .statusBarDarkFont(true)
                .init();

        // setContentView must come before ButterKnife.inject, because the injector looks the ids
        // up in the content view. Injecting first would fail on the first required id.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pension_servise_detail_news);
        ButterKnife.inject(this);

        // The instance is not kept here. In this class mPresenter is assigned only in
        // setPresenter.
        new PensionSercisePresenter(this);
        // The registered api object is what isWXAppInstalledAndSupported queries before a WeChat
        // share.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");

        // With no "Pension_Type" extra, the screen uses Pension_Type.居家养老, so no hospice extra is
        // read.
        pension_type = getIntent().getIntExtra("Pension_Type", Pension_Type.居家养老.getType());
        mServiseItem = (ServiseItem) getIntent().getSerializableExtra("ServiseItem");
        // A ServiseItem extra takes precedence, and the "mSever_id" string extra is read only when
        // it is absent.
        if (mServiseItem != null) {
            mSever_id = mServiseItem.getSever_id();
        } else {
            mSever_id = getIntent().getStringExtra("mSever_id");
        }

        // Adds the status bar height as top margin, so topLayout starts below the status bar
        // coloured by ImmersionBar.
        ViewUtil.setViewMargin(binding.topLayout, false, 0, 0, ScreenUtils.getStatusHeight(), 0);

        // For the hospice type, the provider block is shown and filled from the extra. hos_img is
        // a comma list and only its first entry is loaded, for example "a.jpg,b.jpg" gives
        // "a.jpg".
        if (pension_type == Pension_Type.养老院养老.getType()) {
            cl_address.setVisibility(View.VISIBLE);
            nursinghomebean = (ServiceOrganizationListBean) getIntent().getSerializableExtra("hospice");
            GlideUtils.loadGlideImage(this, nursinghomebean.getHos_img().split(",")[0], nuring_img, R.drawable.load_error);
            nuring_name.setText(nursinghomebean.getHos_name());
            nuring_address.setText(nursinghomebean.getHos_address());
            nuring_phone.setText(nursinghomebean.getHos_moblie());
        }
        initTab();
    }

    /**
     * Adds the three tabs and builds the matching three-operator adapter. The middle operator
     * depends on pension_type and must match the bean Success adds: ServiceMoreRecommendTwoBean
     * for the hospice type, ServiceBuyKnowBean otherwise. Selecting a tab scrolls the list to the
     * section with the same index.
     */
    private void initTab() {
        enhanceTabLayout.addTab("服务详情");
        enhanceTabLayout.addTab("购买须知");
        enhanceTabLayout.addTab("更多推荐");

        adapter = new FlexibleRecyclerAdapter(
                new ServiceDetilaOperator(),
                pension_type == Pension_Type.养老院养老.getType() ? new ServiceMoreRecommendTwoOperator() : new ServiceBuyKnowOperator(),
                new ServiceMoreRecommendOperator()
        );
        // Kept in a field because the far case of scrollToPosition starts its smooth scroller on
        // this manager.
        linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        enhanceTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                KLog.e("onTabSelected tab " + tab.getPosition());
                // Only the tab position drives the scroll. The tab text is logged and has no
                // effect.
                scrollToPosition(tab.getPosition());
                if (tab != null && tab.getText() != null) {
                    KLog.e("tab.getText().toString() " + tab.getText().toString());

                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


        // rv_label is a horizontal list whose data, the service tags, is set in the type-218
        // branch.
        RefreshUtils.initList(this, rv_label, LinearLayoutManager.HORIZONTAL);
        serviceTagAdapter = new ServiceTagAdapter();
        rv_label.setAdapter(serviceTagAdapter);
    }

    /**
     * Left empty. Clicks from the injector arrive through onClick(View) instead.
     */
    @Override
    protected void onClick(int id) {

    }

    private LinearLayoutManager linearLayoutManager;

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Reloading on every resume refreshes the detail, collect icon and logged-in user id, for
        // example after returning from PhoneLoginActivity. This also means Success(218) runs again
        // and rebuilds the banner and adapter.
        initData();
        // The Umeng page start and resume calls pair with the page end and pause calls in onPause.
        MobclickAgent.onPageStart("PensionServiseDetailActivity");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }


    /**
     * Without a network, the only effect is a toast and no request is sent. Otherwise it sends
     * getOneSever with the stored user_id, or "" when none is saved. For the hospice type it also
     * sends the hospice id, otherwise "". It then calls custom().
     */
    private void initData() {

        if (NetworkHelper.isNetworkConnected(this)) {
            KLog.e("mSever_id " + mSever_id);
            if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                mPresenter.getOneSever(this, "", mSever_id, pension_type == Pension_Type.养老院养老.getType() ? nursinghomebean.getHospice_id() : "");
            } else {
                mPresenter.getOneSever(this, SPUtils.get(this, "user_id", "").toString(), mSever_id, pension_type == Pension_Type.养老院养老.getType() ? nursinghomebean.getHospice_id() : "");
            }

            mPresenter.custom();
        } else {
            ToastUtil.TextToast(PensionServiseDetailNewActivity.this, "请检查网络连接");
        }
    }

    private Dialog dialog_call_telephone;
    private AlertDialog sheareDialog;

    /**
     * Dispatches every bound click by view id. Each path that returns early calls onClickEventExit
     * first, so enter and exit stay paired. Any new early return needs the same call.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back:
                this.finish();
                break;
            case R.id.vr_sv:
                // Pauses the player before leaving. The VR URL comes from mServiseDetail, so this
                // relies on a detail reply having arrived, and vr_sv is hidden when that URL is
                // empty.
                JZVideoPlayer.goOnPlayOnPause();
                Intent eurl = new Intent(this, UniversityBannerUrlActivity.class);
                eurl.putExtra("Url", mServiseDetail.getVr_url());
                eurl.putExtra("Title", "VR");
                startActivity(eurl);
                break;
            // pic_sv and video_sv swap the two button fill colours and hide or show the player.
            // Only the picture button pauses playback.
            case R.id.pic_sv:
                JZVideoPlayer.goOnPlayOnPause();
                binding.videoSv.setSv_fillColor(getResources().getColor(R.color.black_translucent60));
                binding.picSv.setSv_fillColor(getResources().getColor(R.color.color_FEBF55));
                binding.videoplayer.setVisibility(View.GONE);
                break;
            case R.id.video_sv:
                binding.videoSv.setSv_fillColor(getResources().getColor(R.color.color_FEBF55));
                binding.picSv.setSv_fillColor(getResources().getColor(R.color.black_translucent60));
                binding.videoplayer.setVisibility(View.VISIBLE);
                break;
            case R.id.banner_iv:
                Intent intent = new Intent(PensionServiseDetailNewActivity.this, ShoppingHomeNewActivity.class);
                startActivity(intent);
                break;
            // All three phone ids open the same confirmation dialog.
            case R.id.telphone_sv:
            case R.id.org_tel_iv:
            case R.id.nuring_phone:
                openCallPhoneDialog();
                break;
            // For the hospice type, this opens the order screen with the detail. Otherwise it
            // opens provider choice with is_Reserve false, while yuyue opens the same screen with
            // true.
            case R.id.org_reserve_check_in_iv:
                if (pension_type == Pension_Type.养老院养老.getType()) {
                    startActivity(new Intent(this, OrderServiceDetailActivity.class).putExtra("ServiseDetail", mServiseDetail));
                } else {
                    startActivity(new Intent(this, ChooseServiceProviderActivity.class)
                            .putExtra("Pension_Type", pension_type)
                            .putExtra("is_Reserve", false)
                            .putExtra("ServiseDetail", mServiseDetail));
                }
                break;
            // Collecting requires a saved user_id, otherwise the login screen opens. The reply
            // arrives as type 219 and switches the icon by its message.
            case R.id.collection_iv:
                if (!SPUtils.get(this, "user_id", "").toString().equals("")) {
                    if (NetworkHelper.isNetworkConnected(this)) {
                        mPresenter.collectSever(this, SPUtils.get(this, "user_id", "").toString(), mSever_id);
                    } else {
                        ToastUtil.TextToast(this, "请检查网络连接");
                    }
                } else {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                break;
            case R.id.share_iv:
                // The share dialog opens only after WRITE_EXTERNAL_STORAGE is granted. A refusal
                // shows a toast instead.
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
            case R.id.yuyue:
                // For the hospice type, booking is a direct request guarded against a missing
                // detail. A successful reply arrives as type 8006 and shows a toast.
                if (pension_type == Pension_Type.养老院养老.getType()) {
                    if (mServiseDetail == null) {
                        ToastUtils.showMsg("数据异常，请重试");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                    mPresenter.booknow(mServiseDetail.getSever_id(), mServiseDetail.getHospice_id());
                } else {
                    startActivity(new Intent(this, ChooseServiceProviderActivity.class)
                            .putExtra("Pension_Type", pension_type)
                            .putExtra("is_Reserve", true)
                            .putExtra("ServiseDetail", mServiseDetail));
                }
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * show() runs before the window is styled, so padding, a transparent background, full display
     * width (width × 1.0) and the dialog_share content are all applied to the already shown
     * dialog. Each option reads fields set up for sharing; shareUrl and the SMS text both read
     * mServiseDetail.
     */
    private void showSheareDialog() {
        sheareDialog = new AlertDialog.Builder(this).create();
        sheareDialog.show();
        Window window = sheareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_share, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true);
        Display dm = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = (int) (dm.getWidth() * 1.0);
        window.setAttributes(params);
        window.setContentView(view);
        //微信好友分享
        view.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // WeChat shares go ahead only when isWXAppInstalledAndSupported passes. The dialog
                // is dismissed in either case.
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(PensionServiseDetailNewActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //微信朋友圈分享
        view.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                } else {
                    Toast.makeText(PensionServiseDetailNewActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // QQ好友分享
        view.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // QQ installation is checked through UMShareAPI before sharing.
                if (UMShareAPI.get(PensionServiseDetailNewActivity.this).isInstall(PensionServiseDetailNewActivity.this, SHARE_MEDIA.QQ)) {
                    shareUrl(SHARE_MEDIA.QQ);
                } else {
                    Toast.makeText(PensionServiseDetailNewActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //短信分享
        view.findViewById(R.id.qqZone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The SMS text is built from the service name, price, hospice address and grade of
                // mServiseDetail.
                String sendString = "服务名称:" + mServiseDetail.getSever_name() + "，服务价格:"
                        + mServiseDetail.getSever_money()
                        + "，机构地址:" + mServiseDetail.getHospice_address()
                        + "，评分:" + mServiseDetail.getSever_grade() + "分，下载地址:";
                sendSMS(sendString);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //取消分享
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
     * Returns true when the WeChat SDK reports an installed app at or above the API level
     * constant. Failing that, it scans installed packages for "com.tencent.mm", ignoring case, and
     * returns true on a match. A null package list leaves the result false.
     */
    private boolean isWXAppInstalledAndSupported() {
        boolean sIsWXAppInstalledAndSupported = false;
        sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 570425345;

        // SDK 判断失败时，再从已安装应用列表中查找微信
        if (!sIsWXAppInstalledAndSupported) {
            final List<PackageInfo> packageInfos = this.getPackageManager().getInstalledPackages(0);
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    if (packageInfos.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                        sIsWXAppInstalledAndSupported = true;
                        break;
                    }
                }
            }
        }
        return sIsWXAppInstalledAndSupported;
    }

    private void sendSMS(String sendString) {

        // "smsto:" with no number opens the messaging app without a recipient, and the sms_body
        // extra prefills the text.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);
        intent.putExtra("sms_body", sendString);
        startActivity(intent);
    }

    /**
     * Builds the web link from mSever_id and, for the hospice type, appends "&hospice_id=" plus
     * the hospice id. It then shares the link, titled with the service name, through the Umeng
     * ShareAction. shareListener reports the outcome.
     */
    public void shareUrl(SHARE_MEDIA shareMedia) {
        String url = "https://admin.service.example/public/index.php"
                + "/api/share/homecare?sever_id=" + mSever_id + (pension_type == Pension_Type.养老院养老.getType() ? "&hospice_id=" + nursinghomebean.getHospice_id() : "");
        UMWeb umWeb = new UMWeb(url);
        umWeb.setTitle(this.mServiseDetail.getSever_name());
        umWeb.setThumb(new UMImage(this, R.drawable.shengquanlogo));
        umWeb.setDescription("我发现了一个不错的服务,来看看吧");

        new ShareAction(this).withMedia(umWeb)
                .setPlatform(shareMedia)
                .setCallback(shareListener).share();
    }

    /**
     * Each outcome toasts a message, and the error case appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onResult(SHARE_MEDIA share_media) {
            Toast.makeText(PensionServiseDetailNewActivity.this, "分享成功", Toast.LENGTH_LONG).show();

        }

        @Override
        public void onError(SHARE_MEDIA share_media, Throwable throwable) {

            Toast.makeText(PensionServiseDetailNewActivity.this, "分享失败" + throwable.getMessage(), Toast.LENGTH_LONG).show();

        }

        @Override
        public void onCancel(SHARE_MEDIA share_media) {
            Toast.makeText(PensionServiseDetailNewActivity.this, "取消分享", Toast.LENGTH_LONG).show();

        }
    };


    @Override
    public void setPresenter(PensionServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Parses the reply envelope with fastjson. On errcode 200, the type code selects the branch.
     * On any other errcode, the message is toasted. In addition, 303 opens OtherLoginActivity and
     * finishes, and 506 sets result 506 and finishes the first time only.
     */
    @Override
    public void Success(String data, int type) {
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        KLog.e(" type "+type);

        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 8006:
                    ToastUtils.showMsg("预约成功");
                    break;
                case 218:
                    KLog.e("resultStr" + resultString);
                    // Parses data into mServiseDetail. A null parse leaves the screen unchanged
                    // and skips the rest of the branch.
                    mServiseDetail = JSON.parseObject(resultString.getData(), ServiseDetail.class);

                    if (mServiseDetail != null) {
                        binding.serveNameTv.setText(mServiseDetail.getSever_name());
                        // Strips ".00" from the price, so "128.00" shows as "128" and "128.50"
                        // stays as is.
                        binding.bottomPriceTv.setText("¥ " + mServiseDetail.getSever_money().replace(".00", ""));
                        binding.priceTv.setText(mServiseDetail.getSever_money().replace(".00", ""));
                        binding.locationTv.setText(mServiseDetail.getHospice_address());
                        binding.serveShopNameTv.setText(mServiseDetail.getHos_name());

                        KLog.e("mServiseDetail " + mServiseDetail.getBanner_imgurl());
                        ImageLoaderUtils.displayImage(mServiseDetail.getBanner_imgurl(), binding.bannerIv);

                        // For the hospice type, the three list sections are added right away.
                        // Otherwise serviceOrganization is requested with the saved longitude and
                        // latitude, and the sections are added when the type-8005 reply arrives.
                        if (pension_type == Pension_Type.养老院养老.getType()) {
                            adapter.clear();
                            KLog.e(" mServiseDetail.getService_imgurl() " + mServiseDetail.getService_imgurl() + " mServiseDetail.getService_imgurl() " + mServiseDetail.getService_imgurl() + " mServiseDetail.getMore_recommend() " + mServiseDetail.getMore_recommend());

                            adapter.add(new ServiceDetailBean(mServiseDetail.getSever_info(), mServiseDetail.getService_imgurl()));
                            adapter.add(new ServiceMoreRecommendTwoBean(""));
                            adapter.add(new ServiceMoreRecommendBean(""));

                        } else {
                            mPresenter.serviceOrganization(mServiseDetail.getSever_id()
                                    , SaveLocationSingleton.Companion.getInstance().getLongitude()
                                    , SaveLocationSingleton.Companion.getInstance().getLatitude(), "", "1", "10", null);
                        }

                        serviceTagAdapter.setNewData(mServiseDetail.getService_tag());

                        // When a list item was passed in the intent, overwrites the hospital
                        // fields with its values. Later reads of mServiseDetail, such as share, SMS and
                        // booking extras, see these values.
                        if (mServiseItem != null) {
                            mServiseDetail.setHos_name(mServiseItem.getHospice_name());
                            mServiseDetail.setHospice_id(mServiseItem.getHospice_id());
                            mServiseDetail.setHospice_address(mServiseItem.getHos_address());
                        }

                        // With sever_img "a,b,c", the banner gets three images and the counter
                        // starts at "1/3". An empty value skips the banner setup.
                        if (!TextUtils.isEmpty(mServiseDetail.getSever_img())) {
                            imsg = mServiseDetail.getSever_img().split(",");
                            imgs = new ArrayList<>();
                            for (int i = 0; i < imsg.length; i++) {
                                imgs.add(imsg[i]);
                            }
                            count_imgs_tv.setText("1/" + imsg.length);
                            initBanner(imgs);
                        }
                        // The video button is hidden when there is no video URL. The same URL is
                        // passed as both video and thumbnail source.
                        if (TextUtils.isEmpty(mServiseDetail.getDetail_vedio_url())) {
                            binding.videoSv.setVisibility(View.GONE);
                        } else {
                            initVideo(mServiseDetail.getDetail_vedio_url(), mServiseDetail.getDetail_vedio_url());
                        }
                        if (TextUtils.isEmpty(mServiseDetail.getVr_url())) {
                            binding.vrSv.setVisibility(View.GONE);
                        }
                        // The picture button is hidden only when there is neither a video nor a VR
                        // URL, since it then has nothing to switch from.
                        if (TextUtils.isEmpty(mServiseDetail.getDetail_vedio_url()) && TextUtils.isEmpty(mServiseDetail.getVr_url())) {
                            binding.picSv.setVisibility(View.GONE);
                        }
                        if (mServiseDetail.isIf_collect()) {
                            collection_iv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.nav_icon_collection_2, 0, 0, 0);
                        } else {
                            collection_iv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.nav_icon_collection1, 0, 0, 0);
                        }

                        // Records the viewed service with the access_token, the literal "3", name,
                        // grade and hospital name. It runs after the mServiseItem overrides, so
                        // the overridden hospital name is sent.
                        mPresenter.saveFootPrint(SPUtils.get(this, "access_token", "").toString(), "3", mServiseDetail.getSever_name(),
                                "", mServiseDetail.getSever_grade(), mServiseDetail.getHos_name());
                    }
                    break;
                case 219:
                    if (resultString.getMsg().equals("收藏成功")) {
                        collection_iv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.nav_icon_collection_2, 0, 0, 0);
                    } else if (resultString.getMsg().equals("取消收藏")) {
                        collection_iv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.nav_icon_collection1, 0, 0, 0);
                    }
                    ToastUtils.showMsg(resultString.getMsg());
                    break;
                case 2010:
                    // The custom list is cleared before being filled, so repeated replies do not
                    // accumulate entries, and the reply message is kept in customMsg.
                    customBeanList.clear();
                    Gson gson = new Gson();
                    Type custom_type = new TypeToken<List<CustomBean>>() {
                    }.getType();
                    List<CustomBean> list = (List<CustomBean>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), custom_type);
                    customBeanList.addAll(list);
                    customMsg = resultString.getMsg();
                    break;
                // Reads mServiseDetail, which is set because this request is sent only from the
                // type-218 branch. It rebuilds the adapter with the organization list as the
                // middle section.
                case 8005:
                    Gson gson1 = new Gson();
                    Type custom_type1 = new TypeToken<ServiceOrgamizationDateBean>() {
                    }.getType();
                    ServiceOrgamizationDateBean serviceOrgamizationDateBean = (ServiceOrgamizationDateBean) NBSGsonInstrumentation.fromJson(gson1, resultString.getData(), custom_type1);
                    adapter.clear();
                    adapter.add(new ServiceDetailBean(mServiseDetail.getSever_info(), mServiseDetail.getService_imgurl()));
                    adapter.add(new ServiceBuyKnowBean("", serviceOrgamizationDateBean.getList()));
                    adapter.add(new ServiceMoreRecommendBean(""));
                    break;

            }
        } else {
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode() == 506) {
                if (isfirst) {
                    isfirst = false;
                    setResult(506, new Intent());
                    finish();
                }
            }
        }
    }



    /**
     * Sets up the player with an empty title and no back button, title or battery indicator, and
     * loads the thumbnail through Glide with load_error as placeholder. The orientation settings
     * are static on JZVideoPlayer, so they apply to every player in the app.
     */
    private void initVideo(final String videoUrl, String videoThumb) {

        binding.videoplayer.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        binding.videoplayer.setOnClickState(new CourseJZVideoPlayerStandard.OnClickState() {
            @Override
            public void startVideo() {

            }

            @Override
            public void onCompletion() {

            }

            @Override
            public void onAutoCompletion() {

            }

            @Override
            public void onStatePause() {

            }
        });
        binding.videoplayer.setUp(videoUrl, JZVideoPlayer.SCREEN_WINDOW_NORMAL, "");
        JZVideoPlayer.FULLSCREEN_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;//横向
        JZVideoPlayer.NORMAL_ORIENTATION = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;//竖向
        binding.videoplayer.backButton.setVisibility(View.GONE);
        binding.videoplayer.titleTextView.setVisibility(View.GONE);
        binding.videoplayer.batteryLevel.setVisibility(View.GONE);


        RequestOptions ro = new RequestOptions();
        ro.placeholder(R.drawable.load_error);
        Glide.with(this).load(videoThumb).apply(ro).into(binding.videoplayer.thumbImageView);

    }

    /**
     * Configures and starts the banner. The later NOT_INDICATOR style replaces the earlier
     * CIRCLE_INDICATOR, and count_imgs_tv shows the position instead. Taps open ImageZoom with the
     * current URL and the full list.
     */
    private void initBanner(final List<String> images) {
        //设置样式，里面有很多种样式可以自己都看看效果
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        mBanner.setImageLoader(new XutilsGlideImageLoader());
        //设置图片网址或地址的集合
        mBanner.setImages(images);
        //设置轮播的动画效果，里面有很多种特效，可以看效果
        mBanner.setBannerAnimation(Transformer.DepthPage);
        //设置是否为自动轮播，默认是true
        mBanner.isAutoPlay(true);
        //设置指示器的位置，小点点，左中右。
        mBanner.setIndicatorGravity(BannerConfig.RIGHT);

        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        //轮播图的点击监听
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                //点击查看大图
                ImageZoom.show(PensionServiseDetailNewActivity.this, curImageUrl, imgs);
            }
        });
        //轮播图的开始轮播！
        mBanner.start();
        mBanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                NBSActionInstrumentation.onPageSelectedEnter(position, this);
                // Page positions are reduced modulo the image count. With 3 images, position 4
                // gives index 1, so the label reads "2/3".
                curImageUrl = imsg[position % images.size()];
                final int index = position % images.size();
                    count_imgs_tv.setText((index + 1) + "/" + images.size());
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result to UMShareAPI lets share flows that return through an activity
        // result reach shareListener.
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("PensionServiseDetailActivity");
        MobclickAgent.onPause(this);
    }


    /**
     * 打开拨打电话Dialog
     */
    private void openCallPhoneDialog() {
        if (dialog_call_telephone != null && !dialog_call_telephone.isShowing()) {
            dialog_call_telephone.show();
            return;
        }
        dialog_call_telephone = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView dialog_content_tv = (TextView) dialogView.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancle_tv = (TextView) dialogView.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = (TextView) dialogView.findViewById(R.id.dialog_commit_tv);
        dialog_content_tv.setText("是否要拨打电话?");
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_call_telephone.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_call_telephone.dismiss();
                requestCallPhonePermission();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_call_telephone.setContentView(dialogView);
        dialog_call_telephone.show();
    }

    /**
     * 请求打电话权限
     */
    private void requestCallPhonePermission() {
        // From Android M on, CALL_PHONE is checked at runtime. Request code 100 must match the
        // case in onRequestPermissionsResult, which calls callPhone on grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty grantResults, which arises when the request is interrupted, is treated
                // as a denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    Toast.makeText(this, "请开启打电话权限", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and places no call itself. The
     * hospice type uses the hospice's number, and other types use a fixed number.
     */
    private void callPhone() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + (pension_type == Pension_Type.养老院养老.getType() ? nursinghomebean.getHos_moblie() : "400-555-0100"));
        intent.setData(data);
        startActivity(intent);
    }

    @Override
    public void Faild() {

    }



    @Override
    public void finishLoad() {

    }

    /**
     * Record the target and flag of the far-scroll case in scrollToPosition.
     */
    private int mToPosition;
    private boolean mShouldScroll;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses any playing video so playback does not continue after the screen is gone.
        JZVideoPlayer.goOnPlayOnPause();
    }

    /**
     * Scrolls the list so the section for a tab reaches the top. A target above the first visible
     * item is smooth-scrolled into view. A visible target is scrolled by its child's top offset,
     * for example first 0 and target 1 give child 1. A target at or past the last visible item
     * uses a snap-to-start scroller. With no laid-out children the positions are negative and
     * nothing happens.
     */
    private void scrollToPosition(int showPositon) {

        int firstItem = binding.recyclerView.getChildLayoutPosition(binding.recyclerView.getChildAt(0));
        int lastItem = binding.recyclerView.getChildLayoutPosition(binding.recyclerView.getChildAt(binding.recyclerView.getChildCount() - 1));

        KLog.e("firstItem " + firstItem + " lastItem " + lastItem+" position "+showPositon);
        if (firstItem < 0 || lastItem < 0) {
            return;
        }
        //然后区分情况
        if (showPositon < firstItem) {
            //当要置顶的项在当前显示的第一个项的前面时
            KLog.e("position < firstItem");
            binding.recyclerView.smoothScrollToPosition(showPositon);
        } else if (showPositon < lastItem) {
            //当要置顶的项已经在屏幕上显示时
            KLog.e("position < lastItem");
            int movePosition = showPositon - firstItem;
            binding.recyclerView.smoothScrollToPosition(showPositon);
            if (movePosition >= 0 && movePosition < binding.recyclerView.getChildCount()) {
                int top = binding.recyclerView.getChildAt(movePosition).getTop();
                KLog.e("top " + top);
                binding.recyclerView.smoothScrollBy(0, top);
            }
        } else {
            mToPosition = showPositon;
            mShouldScroll = true;
            // SNAP_TO_START aligns the target's top with the list's top. Posting the start defers
            // it until the RecyclerView's queued work has run.
            final LinearSmoothScroller mLinearSmoothScroller = new LinearSmoothScroller(this) {
                @Override
                protected int getVerticalSnapPreference() {
                    return LinearSmoothScroller.SNAP_TO_START;
                }
            };
            mLinearSmoothScroller.setTargetPosition(showPositon);
            binding.recyclerView.post(new Runnable() {
                @Override
                public void run() {
                    linearLayoutManager.startSmoothScroll(mLinearSmoothScroller);
                }
            });
        }
    }

    private boolean scrollToPosition = false;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The instrumentation logs the key before normal handling, and the return value is
        // unchanged.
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

    @Override
    protected void setListener() {

    }
}
