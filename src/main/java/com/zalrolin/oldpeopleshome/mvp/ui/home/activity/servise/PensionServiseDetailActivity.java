/*
 * Shows one care service in detail: a picture banner, name, price, addresses, time, rating and an
 * HTML description, with actions to favourite, read comments, book, contact support, share and
 * open a map. initViews binds the views, builds the presenter, reads the service id from the
 * intent and calls initData, and onResume calls initData again so the data is refetched on each
 * return. Replies arrive through Success, keyed by request type: 218 fills mServiseDetail and the
 * views, 219 updates the favourite icon, and 2010 refills customBeanList. The click handlers read
 * that stored state.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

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
import android.widget.ImageView;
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
import com.zalrolin.oldpeopleshome.mvp.presen.PensionSercisePresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.ServiseDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.service.OrderServiceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldCommentListActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity.OldHomeBaiDuMapActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.ServiseItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.XutilsGlideImageLoader;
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
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.BannerConfig;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class PensionServiseDetailActivity extends BaseActivity<PensionServiseContract.Presenter> implements PensionServiseContract.View {

    public NBSTraceUnit _nbs_trace;

    Banner mBanner;

    TextView count_imgs_tv;

    WebView webView;

    TextView sever_name_tv;

    TextView sever_money_tv;

    TextView unit_tv;

    TextView sever_address_tv;

    TextView hospice_address_tv;

    TextView sever_time_tv;

    TextView comment_grade_tv;

    TextView comment_lables_tv;

    TextView comment_count_tv;

    ImageView collection_iv;

    /**
     * Filled from the "ServiseItem" extra. When that extra is absent, the id comes from the
     * "mSever_id" string extra instead.
     */
    ServiseItem mServiseItem;

    /**
     * A new dialog is built on each permitted share tap, and the item listeners dismiss whichever
     * instance this field holds at that moment.
     */
    private AlertDialog sheareDialog;
    /**
     * Stays null until a type-218 reply parses, and is passed whole to the comment and booking
     * screens. The map handler does nothing while it is null.
     */
    private ServiseDetail mServiseDetail;
    private IWXAPI api;
    /**
     * Lets a 506 reply set the result and finish only once, even though initData can send requests
     * again from onResume.
     */
    private boolean isfirst = true;

    private String   mSever_id;
    /**
     * The comma-split pieces of the image string. imgs holds the same entries as a list for the
     * banner and the zoom viewer.
     */
    private String[] imsg;

    /**
     * Refilled on every type-2010 reply. custom_tv reads only the entry at index 1.
     */
    private List<CustomBean> customBeanList = new ArrayList<CustomBean>();
    /**
     * The message of the last 2010 reply, toasted when index 1 holds no usable custom_id.
     */
    private String          customMsg;

    private ArrayList<String> imgs;
    /**
     * Updated on each page selection and handed to the zoom viewer as the image to open.
     */
    private String            curImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end is marked after it, so the recorded
        // span covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * ButterKnife.inject must run right after setContentView, because every field access below
     * needs the bound views. The following alpha call uses mutate so only this view's background
     * gets the 75-of-255 alpha, not other views sharing that drawable. The WeChat API object
     * created here is what isWXAppInstalledAndSupported queries later.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pension_servise_detail);
        ButterKnife.inject(this);
        new PensionSercisePresenter(this);

        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
        //设置count_imgs_tv的背景颜色透明度
        count_imgs_tv.getBackground().mutate().setAlpha(75);
        // Either extra supplies the id. If neither is present, mSever_id stays null and goes into
        // the request as null.
        mServiseItem = (ServiseItem) getIntent().getSerializableExtra("ServiseItem");
        if (mServiseItem != null) {
            mSever_id = mServiseItem.getSever_id();
        } else {
            mSever_id = getIntent().getStringExtra("mSever_id");
        }

        // The description WebView gets JavaScript and file access. Its HTML arrives later in the
        // 218 reply.
        WebSettings settings = webView.getSettings();
        //支持js功能
        settings.setJavaScriptEnabled(true);
        //设置支持File协议
        settings.setAllowFileAccess(true);
        //关闭webView 放大缩小工具
        settings.setBuiltInZoomControls(false);

        //启用插件
        settings.setPluginState(WebSettings.PluginState.ON);

        // Since onResume also calls initData, each return to this screen sends the detail and
        // support requests again.
        initData();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        initData();
        MobclickAgent.onPageStart("PensionServiseDetailActivity");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Online, this sends the detail request and then the support-contact request; offline it only
     * shows a toast. In both branches the request carries the saved user id, which is the empty
     * string when none is stored, so the detail request also works without a login.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                mPresenter.getOneSever(this, "", mSever_id, "");
            } else {
                mPresenter.getOneSever(this, SPUtils.get(this, "user_id", "").toString(), mSever_id, "");
            }
            mPresenter.custom();
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Every path ends with onClickEventExit. The favourite case returns early, so it calls the
     * exit itself to keep the instrumentation pair matched.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.collection_iv:
                // Favouriting needs a saved user id. Without one the login screen opens and no
                // request is sent.
                if (SPUtils.get(this, "user_id", "").toString().equals("")) {
                    startActivity(new Intent(this, PhoneLoginActivity.class));
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (NetworkHelper.isNetworkConnected(this)) {
                    // The reply comes back to Success as type 219, which sets the icon from the
                    // returned message.
                    mPresenter.collectSever(this, SPUtils.get(this, "user_id", "").toString(), mSever_id);
                } else {
                    ToastUtil.TextToast(this, "请检查网络连接");
                }
                break;
            case R.id.comment_count_tv:
                // Both the comment list and the booking screen receive the whole detail object
                // under the "ServiseDetail" extra.
                startActivity(new Intent(this, OldCommentListActivity.class).putExtra("isServiseComment", true).putExtra("ServiseDetail", mServiseDetail));
                break;
            case R.id.reservation_servise_tv:
                startActivity(new Intent(this, OrderServiceDetailActivity.class).putExtra("ServiseDetail", mServiseDetail));
                break;
            case R.id.custom_tv:
                // Only the second support entry is used. For example, if the 2010 reply held one
                // entry, the size is 1, the check fails and customMsg is toasted instead. The
                // opened screen receives that entry's id, name and mobile number, with the
                // category fixed to "2".
                if (customBeanList.size() > 1 && customBeanList.get(1) != null && !TextUtils.isEmpty(customBeanList.get(1).getCustom_id())) {
                    startActivity(new Intent(this, MyServiceActivity.class).putExtra("custom_id", customBeanList.get(1).getCustom_id()).putExtra("title", customBeanList.get(1).getCustom_name()).putExtra("custom_cate_id", "2").putExtra("phone", customBeanList.get(1).getCustom_mobile()));
                } else {
                    ToastUtil.TextToast(this, customMsg);
                }
                break;
            case R.id.share_iv:
                // Storage write permission is requested first, and the share dialog opens only
                // once it is granted.
                RxPermissions rxPermission = new RxPermissions(this);
                rxPermission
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

            case R.id.address_iv:
                // Coordinates and address come from the loaded detail, so before a 218 reply the
                // tap does nothing.
                if (mServiseDetail == null) break;
                startActivity(new Intent(this, OldHomeBaiDuMapActivity.class)
                        .putExtra("longitude", mServiseDetail.getLongitude())
                        .putExtra("latitude", mServiseDetail.getLatitude())
                        .putExtra("address", mServiseDetail.getSever_address())
                        .putExtra("isServise", true));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 弹出分享选框
     * show share item dialog
     */
    private void showSheareDialog() {
        // show is called before the window is adjusted, because an AlertDialog installs its own
        // content when shown. The custom layout set on the window afterwards therefore replaces
        // it.
        sheareDialog = new AlertDialog.Builder(this).create();
        sheareDialog.show();

        Window window = sheareDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        // 设置宽度为屏宽。
        View view = View.inflate(this, R.layout.dialog_share, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true);
        Display d = this.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The width equals the display width (factor 1.0). Together with the zeroed decor padding,
        // this lets the share layout span the screen.
        lp.width = (int) (d.getWidth() * 1.0);
        window.setAttributes(lp);

        window.setContentView(view);

        view.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The WeChat targets use the SDK check with a package-list fallback, while QQ uses
                // the share library's own install check.
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(PensionServiseDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(PensionServiseDetailActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (UMShareAPI.get(PensionServiseDetailActivity.this).isInstall(PensionServiseDetailActivity.this, SHARE_MEDIA.QQ)) {
                    shareUrl(SHARE_MEDIA.QQ);
                } else {
                    Toast.makeText(PensionServiseDetailActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.qqZone_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // This item builds a plain-text summary from the loaded detail (name, price,
                // institution address, grade and a download-address label) and hands it to the SMS
                // composer instead of the share library.
                String str = "服务名称:" + mServiseDetail.getSever_name() + "，服务价格:" + mServiseDetail.getSever_money() + "，机构地址:" + mServiseDetail.getHospice_address() + "，评分:" + mServiseDetail.getSever_grade() + "分，下载地址:";
                sendSMS(str);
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

    private boolean isWXAppInstalledAndSupported() {
        // True when the SDK reports WeChat installed with a supported API level at or above this
        // threshold. Otherwise the installed packages are scanned for the WeChat package name,
        // compared case-insensitively, so an installed client still counts when the SDK check
        // fails.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
        if (sIsWXAppInstalledAndSupported) {
            return sIsWXAppInstalledAndSupported;
        }
        //再在已安装应用列表中查找微信
        List<PackageInfo> packageInfos = getPackageManager().getInstalledPackages(0);
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                if (packageInfos.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

    private void sendSMS(String smsBody) {
        // An smsto: URI with no number opens a composer with no recipient. Only the body is
        // prefilled, through the "sms_body" extra.
        Uri smsToUri = Uri.parse("smsto:");
        Intent intent = new Intent(Intent.ACTION_SENDTO, smsToUri);

        intent.putExtra("sms_body", smsBody);
        startActivity(intent);
    }

    //分享服务链接
    public void shareUrl(SHARE_MEDIA share_media) {

        // The shared page is addressed by mSever_id as its sever_id query parameter. The title
        // comes from the loaded detail, and the thumbnail is a bundled drawable.
        String url = "https://admin.example/public/index.php/api/share/sever" + "?" + "sever_id=" + mSever_id;
        UMWeb web = new UMWeb(url);
        web.setTitle(mServiseDetail.getSever_name());//标题
        web.setThumb(new UMImage(this, R.drawable.shengquanlogo));  //缩略图
        web.setDescription("我发现了一个不错的服务,来看看吧");//描述

        new ShareAction(this).withMedia(web)
                .setPlatform(share_media)
                .setCallback(shareListener).share();

    }

    /**
     * Reports each share outcome as a long toast. On error, the throwable's message is appended to
     * the text.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(PensionServiseDetailActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PensionServiseDetailActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(PensionServiseDetailActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void setPresenter(PensionServiseContract.Presenter presenter) {
        // The presenter stored here is the one initData and the click handlers call.
        this.mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Success(String result, int type) {
        // Each reply is parsed as a ResultString first. errcode 200 dispatches on the request
        // type, and any other code toasts the message after the special cases. For example, a 219
        // reply with msg "收藏成功" shows the filled icon and toasts that text.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 218:
                    //获取服务的详情
                    mServiseDetail = JSON.parseObject(resultString.getData(), ServiseDetail.class);
                    // The views are filled only when the data parses to a non-null detail;
                    // otherwise they keep their previous text.
                    if (mServiseDetail != null) {
                        sever_name_tv.setText(mServiseDetail.getSever_name());
                        sever_money_tv.setText(mServiseDetail.getSever_money());
                        unit_tv.setText("/" + mServiseDetail.getUnit());
                        sever_address_tv.setText(mServiseDetail.getSever_address());
                        hospice_address_tv.setText("地址:" + mServiseDetail.getHospice_address());
                        if (TextUtils.isEmpty(mServiseDetail.getSever_time())) {
                            sever_time_tv.setText("服务时间:");
                        } else {
                            sever_time_tv.setText("服务时间:" + mServiseDetail.getSever_time());
                        }
                        comment_grade_tv.setText(mServiseDetail.getSever_grade());
                        comment_lables_tv.setText(mServiseDetail.getGrade_label());
                        comment_count_tv.setText(mServiseDetail.getEvaluate_amount() + "条评价");

                        // SystemManager rewrites the description HTML before it is loaded as UTF-8
                        // text with no base URL.
                        String endHtml = SystemManager.updateWebViewContent(this, mServiseDetail.getSever_info(), false, true);
                        webView.loadDataWithBaseURL(null, endHtml, "text/html", "UTF-8", null);
                        // For example, "a.jpg,b.jpg,c.jpg" splits into three entries, the counter
                        // reads 1/3 and the banner starts with those three. With an empty image
                        // string the banner is not set up at all.
                        if (!TextUtils.isEmpty(mServiseDetail.getSever_img())) {
                            imsg = mServiseDetail.getSever_img().split(",");
                            imgs = new ArrayList<>();
                            for (int i = 0; i < imsg.length; i++) {
                                imgs.add(imsg[i]);
                            }
                            count_imgs_tv.setText("1/" + imsg.length);
                            initBanner(imgs);
                        }
                        // The detail says whether the current user has already favourited the
                        // service, and the icon is set from that flag.
                        if (mServiseDetail.isIf_collect()) {
                            collection_iv.setImageResource(R.drawable.nav_icon_collection_2);
                        } else {
                            collection_iv.setImageResource(R.drawable.nav_icon_collection1);
                        }
                    }
                    break;
                case 219:
                    // Only these two exact messages change the icon. Any other message is just
                    // toasted.
                    if (resultString.getMsg().equals("收藏成功")) {
                        collection_iv.setImageResource(R.drawable.nav_icon_collection_2);
                    } else if (resultString.getMsg().equals("取消收藏")) {
                        collection_iv.setImageResource(R.drawable.nav_icon_collection1);
                    }
                    ToastUtils.showMsg(resultString.getMsg());
                    break;
                case 2010:
                    // The list is cleared before adding, so the repeated requests from onResume do
                    // not pile up duplicate entries.
                    customBeanList.clear();
                    Gson gson = new Gson();
                    List<CustomBean> mList = (List<CustomBean>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(),
                            new TypeToken<List<CustomBean>>() {
                            }.getType());
                    customBeanList.addAll(mList);
                    customMsg = resultString.getMsg();
                    break;
            }
        } else {
            // 303 opens the other login screen and closes this one. 506 hands result code 506 back
            // to the caller and finishes, and isfirst stops that from repeating. The message is
            // toasted in every non-200 case.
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

    @Override
    public void Faild() {

    }

    /**
     * Tapping the banner opens the zoom viewer with curImageUrl and the full list. Page changes
     * keep curImageUrl and the counter text in step with the visible image.
     */
    private void initBanner(final List<String> images) {
        mBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        mBanner.setImageLoader(new XutilsGlideImageLoader());
        mBanner.setImages(images);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.isAutoPlay(true);
        mBanner.setIndicatorGravity(BannerConfig.RIGHT);
        mBanner.setBannerStyle(BannerConfig.NOT_INDICATOR);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                ImageZoom.show(PensionServiseDetailActivity.this, curImageUrl, imgs);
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
                // The modulo keeps the index inside the list whatever position the banner reports.
                // For example, with 3 images a position of 4 gives pos 1, selects images.get(1)
                // and shows 2/3.
                int pos = position % images.size();
                curImageUrl = images.get(pos);
                count_imgs_tv.setText((pos + 1) + "/" + images.size());
                NBSActionInstrumentation.onPageSelectedExit();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes activity results on to the share library so it receives the outcome of the
        // sharing screens it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page begun in onResume, under the same page name.
        MobclickAgent.onPageEnd("PensionServiseDetailActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This override and the restart, start and stop overrides below add only NBS monitoring
        // calls around the base behaviour.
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
