/*
 * Runs a screen for sharing an app download link. Tapping the share icon first requests
 * write-external-storage permission, and only a granted result opens a full-width dialog offering
 * WeChat friend, WeChat moments and QQ targets. Each target checks that its client is installed
 * before calling shareUrl, which hands a web link to the Umeng ShareAction; the outcome comes back
 * as a toast through shareListener. onActivityResult forwards results to UMShareAPI, and the other
 * lifecycle overrides only wrap their super calls in NBS tracing hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import io.reactivex.functions.Consumer;

import java.util.List;

public class APPDownloadActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    /**
     * Package-private so APPDownloadActivity$$ViewInjector can assign them during
     * ButterKnife.inject and null them in reset.
     */
    TextView title_tv;
    ImageView right_iv;

    /**
     * Recreated on every granted permission request; the button handlers inside the dialog dismiss
     * whichever instance this field holds when they run.
     */
    private AlertDialog sheareDialog;
    /**
     * Assigned in initViews and read only by isWXAppInstalledAndSupported, so the WeChat check
     * depends on initViews having run first.
     */
    private IWXAPI api;

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, or the injector's required-view
        // lookups find nothing and fail.
        setContentView(R.layout.activity_appdownload);
        ButterKnife.inject(this);
        // Created with the same app id string that registerApp uses next; the false argument is
        // the SDK's signature-check flag.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID", false);
        // 将应用的appId注册到微信
        api.registerApp("WX_APP_ID");
        // The share icon is the entry point to the share dialog, so it is made visible and given
        // its image here.
        right_iv.setVisibility(View.VISIBLE);
        right_iv.setImageResource(R.drawable.ic_share1);
        title_tv.setText("APP下载");
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.right_iv:
                // A new RxPermissions is built on each tap. The request emits true only when the
                // permission is granted, so the dialog opens only then; otherwise a toast reports
                // that the permission is off.
                RxPermissions rxPermissions = new RxPermissions(this); // where this is an Activity instance
                rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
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
            case R.id.finish_iv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Receives share outcomes from ShareAction. onStart shows nothing, while result, error and
     * cancel each show a long toast, and the error toast appends the throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(APPDownloadActivity.this,"分享成功",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(APPDownloadActivity.this,"分享失败"+t.getMessage(),Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(APPDownloadActivity.this,"取消分享",Toast.LENGTH_LONG).show();
        }
    };

    /**
     * Builds a new dialog on every call. show() runs before the window is customised because
     * AlertDialog installs its own content when first shown, so a content view set earlier would
     * be replaced.
     */
    private void showSheareDialog() {
        sheareDialog = new AlertDialog.Builder(this).create();
        sheareDialog.show();
        Window window = sheareDialog.getWindow();
        // Zero decor padding together with the transparent background lets the inflated layout
        // reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        View dialogView = View.inflate(this, R.layout.dialog_share, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // The width is the display width times 1.0, so a 1080-pixel-wide display gives 1080.
        attributes.width = (int) (defaultDisplay.getWidth() * 1.0);

        // The modified attributes must be written back for the new width to take effect.
        window.setAttributes(attributes);
        window.setContentView(dialogView);

        // Each target dismisses the dialog whether or not sharing started, so a missing client
        // leaves only the toast on screen.
        dialogView.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                }else {
                    Toast.makeText(APPDownloadActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        dialogView.findViewById(R.id.weixin_circle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(isWXAppInstalledAndSupported()){
                    shareUrl(SHARE_MEDIA.WEIXIN_CIRCLE);
                }else {
                    Toast.makeText(APPDownloadActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // QQ uses Umeng's own install check instead of the WeChat API object.
        dialogView.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if(UMShareAPI.get(APPDownloadActivity.this).isInstall(APPDownloadActivity.this, SHARE_MEDIA.QQ)){
                    shareUrl(SHARE_MEDIA.QQ);
                }else {
                    Toast.makeText(APPDownloadActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The QQ zone entry in the dialog layout is hidden, which leaves three share targets plus
        // cancel.
        TextView qqZone_tv = (TextView) dialogView.findViewById(R.id.qqZone_tv);
        qqZone_tv.setVisibility(View.GONE);

        dialogView.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Builds a new UMWeb on each share with a fixed link, title, logo thumbnail and description;
     * only the platform changes between calls. The result is delivered to shareListener.
     */
    public void shareUrl(SHARE_MEDIA medie) {
        UMWeb web = new UMWeb("https://share-host.example/public/index.php/api/share/app");
        web.setTitle("APP下载");//标题
        UMImage umImage = new UMImage(this, R.drawable.shengquanlogo);
        web.setThumb(umImage);  //缩略图
        web.setDescription("我发现了一个不错的APP，快来看看吧");//描述
        new ShareAction(this)
                .withMedia(web)
                .setPlatform(medie)
                .setCallback(shareListener)
                .share();
    }

    /**
     * Returns true at once when the WeChat API reports an installed client whose supported API
     * level is at least the constant below. Otherwise it scans the installed packages for the
     * WeChat package name, ignoring case, and returns true on a match even though the API-level
     * check failed. A null list or no match returns false.
     */
    private boolean isWXAppInstalledAndSupported() {
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 570425345;
        if (sIsWXAppInstalledAndSupported) {
            return sIsWXAppInstalledAndSupported;
        } else {
            // Fall back to scanning installed packages for the WeChat client
            PackageManager pm = getPackageManager();
            List<PackageInfo> pinfoList = pm.getInstalledPackages(0);
            if (pinfoList != null) {
                for (int i = 0; i < pinfoList.size(); i++) {
                    String pn = pinfoList.get(i).packageName;
                    if (pn.equalsIgnoreCase("com.tencent.mm")) {
                        sIsWXAppInstalledAndSupported = true;
                        break;
                    }
                }
            }
        }
        return sIsWXAppInstalledAndSupported;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share SDK so that outcomes returned through an activity
        // result can reach shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The lifecycle overrides below call a begin hook before super and an end hook after it, which
     * keeps the super work inside the measured span.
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
        // onStop records the stop before super and has no end hook.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
