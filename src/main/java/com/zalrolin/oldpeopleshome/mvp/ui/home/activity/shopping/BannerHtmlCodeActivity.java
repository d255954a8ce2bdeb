/*
 * Shows an HTML article in a WebView under a title bar whose style and content depend on intent
 * extras. Student content comes entirely from extras. A notification message is fetched by id
 * through the presenter and displayed in Success. A banner item is read from a serialized extra
 * and shown directly. The share icon first asks for storage permission, then opens a full-width
 * dialog whose buttons share a link through the Umeng share library. shareListener and
 * onActivityResult handle the share outcome, and the lifecycle overrides wrap the base calls in
 * NBS tracing hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessageContract;
import com.zalrolin.oldpeopleshome.mvp.presen.message.MessagePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CustomerServiceCentreActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.message.NotifiMessageItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SystemManager;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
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

import java.lang.reflect.InvocationTargetException;
import java.text.SimpleDateFormat;
import java.util.List;

public class BannerHtmlCodeActivity extends BaseActivity<MessageContract.Presenter> implements MessageContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * Set only in the student branch of initViews. shareUrl reads it to build the shared link.
     */
    String college_student_id;
    private AlertDialog sheareDialog;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the work done during the base class's creation
        // falls inside the trace.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Handles presenter replies, where bactions names the request and only 2009 is acted on. Any
     * errcode other than 200 shows the server message. Errcode 303 also opens the login screen and
     * closes this one.
     */
    @Override
    public void Success(String json, int bactions) {
        ResultString result = JSON.parseObject(json, ResultString.class);
        if (result.getErrcode() == 200) {
            switch (bactions) {
                case 2009:
                    // Replaces the item read from the intent with the full detail parsed from the
                    // reply data.
                    notifiMessageItem = JSON.parseObject(result.getData(),NotifiMessageItem.class);
                    title_tv.setText(notifiMessageItem.getMsg_title());
                    title_name_tv.setText(notifiMessageItem.getMsg_title());
                    // Created time is in seconds, and the 1000L factor turns it into the
                    // milliseconds the formatter expects as a long. For example, 86400 becomes
                    // 86,400,000 ms, one day after the epoch.
                    time_tv.setText(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(notifiMessageItem.getCreated_time() * 1000L));
                    // A null base URL loads the wrapped HTML with no page origin, so relative
                    // links inside it have nothing to resolve against.
                    webView.loadDataWithBaseURL(null, SystemManager.getHtmlData(notifiMessageItem.getMsg_content()), "text/html", "UTF-8", null);
                    break;
            }
        }else {
            ToastUtils.showMsg(result.getMsg());
            if (result.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void Faild() {
    }

    @Override
    public void finishLoad() {
        // Hides the loading indicator that initViews shows before sending the message detail
        // request.
        hiddenLoadding();
    }

    @Override
    protected void initViews() {
        // The content view must exist before ButterKnife.inject, because inject looks the bound
        // views up in it.
        setContentView(R.layout.activity_banner_html_code);
        ButterKnife.inject(this);
        // The presenter is not stored here. mPresenter is assigned only through setPresenter.
        new MessagePresenter(this);
        // Creates and registers the API handle that isWXAppInstalledAndSupported later queries.
        api = WXAPIFactory.createWXAPI(this, "WX_APP_ID_PLACEHOLDER", false);
        api.registerApp("WX_APP_ID_PLACEHOLDER");
        WebSettings settings=webView.getSettings();
        settings.setJavaScriptEnabled(true);//支持js
        settings.setAllowFileAccess(true);//支持文件流操作
        settings.setPluginState(WebSettings.PluginState.ON);//支持插件
        settings.setBuiltInZoomControls(false);//不支持缩放
        settings.setPluginState(WebSettings.PluginState.ON);
        webView.setWebChromeClient(new WebChromeClient());
        // isStudent selects a blue title bar filled entirely from extras. Otherwise the bar is
        // white and shows either a fetched message or a banner item.
        if (getIntent().getBooleanExtra("isStudent", false)) {

            title_back_iv.setImageResource(R.drawable.icon_back_white);
            title_content_rl.setBackgroundColor(getResources().getColor(R.color.title_blue));
            title_tv.setTextColor(getResources().getColor(R.color.white));
            // Student content shows the share icon unless isUShome is true.
            if(!getIntent().getBooleanExtra("isUShome",false)){
                right_iv.setVisibility(View.VISIBLE);
                right_iv.setImageResource(R.drawable.btn_share_white);
            }
            String content = getIntent().getStringExtra("content");
            title = getIntent().getStringExtra("title");
            // A missing created_time defaults to 0, which formats as the epoch start in the device
            // time zone.
            long created_time = getIntent().getLongExtra("created_time", 0);
            title_tv.setText(title);
            title_name_tv.setVisibility(View.VISIBLE);
            title_name_tv.setText(getIntent().getStringExtra("title2"));
            college_student_id = getIntent().getStringExtra("college_student_id");
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // created_time is already a long, so the product stays long. For example, 1600 seconds
            // becomes 1,600,000 ms.
            time_tv.setText(format.format(created_time * 1000));
            webView.loadDataWithBaseURL(null, SystemManager.getHtmlData(content), "text/html", "utf-8", null);
            // The customer-service icon appears only when isShowServer is true.
            if(getIntent().getBooleanExtra("isShowServer",false)){
                Customer_service_iv.setVisibility(View.VISIBLE);
            }

        } else {
            title_back_iv.setImageResource(R.drawable.icon_back);
            title_content_rl.setBackgroundColor(getResources().getColor(R.color.white));
            title_tv.setTextColor(getResources().getColor(R.color.titleFont));
            // In message mode the intent's item supplies only its id. Title, time and body are
            // filled in by Success once the presenter replies.
            if(getIntent().getBooleanExtra("isNotifiMessageItem",false)){
                notifiMessageItem = (NotifiMessageItem) getIntent().getSerializableExtra("NotifiMessageItem");
                // The loading indicator is shown before the request, and finishLoad hides it.
                showLoadding();
                messageDetail(notifiMessageItem.getId());
            }else {
                // Banner mode renders the serialized item directly with no request. The
                // IndexBannerItem extra must be present, or the getTitle call fails.
                indexBannerItem = (IndexBannerItem) getIntent().getSerializableExtra("IndexBannerItem");
                title_tv.setText((indexBannerItem.getTitle()));
                title_name_tv.setText(indexBannerItem.getTitle());
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                time_tv.setText(format.format((indexBannerItem.getCreated_time() * 1000L)));
                webView.loadDataWithBaseURL(null, SystemManager.getHtmlData(indexBannerItem.getDescription()), "text/html", "UTF-8", null);
            }

        }
    }

    /**
     * Sends the detail request only when a network is connected. Otherwise it shows a toast and
     * sends nothing.
     */
    private void messageDetail(String mId) {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.messageDetail(mId);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(MessageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onClick(int id) {
    }


    /**
     * These view fields are assigned by the view injector and set back to null by its reset.
     */
    ImageView right_iv;

    TextView title_tv;

    RelativeLayout title_content_rl;

    ImageView title_back_iv;

    /**
     * Shared click handler for the three listeners the view injector attaches. It dispatches on
     * view id and is bracketed by the instrumentation hooks.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.right_iv:
                // Write-storage permission is requested on every share tap. The dialog opens only
                // when permission is granted; otherwise a toast reports that it is off.
                RxPermissions permissions = new RxPermissions(this);
                permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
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
            case R.id.Customer_service_iv:
                startActivity(new Intent(this, CustomerServiceCentreActivity.class));
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Hold whichever item the non-student branch of initViews read. Success replaces
     * notifiMessageItem with the parsed detail.
     */
    IndexBannerItem indexBannerItem;

    NotifiMessageItem notifiMessageItem;

    TextView title_name_tv;

    TextView time_tv;

    WebView webView;

    ImageView Customer_service_iv;


    /**
     * Builds a new dialog on each call and keeps it in sheareDialog so the button listeners can
     * dismiss it. show() comes first because an AlertDialog installs its own content when shown,
     * which would override a view set on the window beforehand.
     */
    private void showSheareDialog() {
        sheareDialog = new AlertDialog.Builder(this).create();
        sheareDialog.show();
        Window window = sheareDialog.getWindow();
        // Removing the decor padding, together with the transparent background, lets the inflated
        // layout reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(this, R.layout.dialog_share, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        sheareDialog.setCanceledOnTouchOutside(true);
        Display d = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = window.getAttributes();
        // A factor of 1.0 gives the full display width. For example, a 1080 px display gives a
        // 1080 px wide dialog.
        p.width = (int) (d.getWidth() * 1.0);
        window.setAttributes(p);
        window.setContentView(view);
        view.findViewById(R.id.weixin_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Each share button checks for its client first and then either shares or shows a
                // toast. The dialog is dismissed in both cases.
                if (isWXAppInstalledAndSupported()) {
                    shareUrl(SHARE_MEDIA.WEIXIN);
                } else {
                    Toast.makeText(BannerHtmlCodeActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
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
                    Toast.makeText(BannerHtmlCodeActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.qq_friend_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // The QQ check asks the share API whether the client is installed, not the WeChat
                // SDK.
                if (UMShareAPI.get(BannerHtmlCodeActivity.this).isInstall(BannerHtmlCodeActivity.this, SHARE_MEDIA.QQ)) {
                    shareUrl(SHARE_MEDIA.QQ );
                } else {
                    Toast.makeText(BannerHtmlCodeActivity.this, "未安装QQ客户端", Toast.LENGTH_SHORT).show();
                }
                sheareDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The QQ Zone option is hidden, leaving three share targets plus cancel.
        TextView qqZone_tv = (TextView) view.findViewById(R.id.qqZone_tv);
        qqZone_tv.setVisibility(View.GONE);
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
     * Shares a link built from college_student_id, titled with the title2 extra, with a fixed logo
     * and description. shareListener reports how the share ended.
     */
    public void shareUrl(SHARE_MEDIA share_media) {
        String url = "https://admin.app.example/public/index.php/api//share/soundInfo/activity_id/"+college_student_id+"/type/2";
        UMWeb web = new UMWeb(url);
        web.setTitle(getIntent().getStringExtra("title2"));
        web.setThumb(new UMImage(this, R.drawable.shengquanlogo));
        web.setDescription("我发现了一篇不错的文章，快来看看吧");
        new ShareAction(this).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
    }

    private IWXAPI api;
    /**
     * Accepts the SDK answer when the client is installed and its API level meets the fixed
     * minimum. Otherwise it scans installed packages for the client's package name, ignoring case,
     * so a client the SDK rejects still counts as present.
     */
    private boolean isWXAppInstalledAndSupported() {
        // The api field is only set in initViews, so this check depends on initViews having run.
        boolean sIsWXAppInstalledAndSupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= 570425345;

        if (sIsWXAppInstalledAndSupported) {
            return sIsWXAppInstalledAndSupported;
        }

        // fall back to looking for the WeChat package among installed apps
        List<PackageInfo> installedPackages = getPackageManager().getInstalledPackages(0);
        if (installedPackages != null) {
            for (int i = 0; i < installedPackages.size(); i++) {
                if (installedPackages.get(i).packageName.equalsIgnoreCase("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * onStart does nothing. The other callbacks show a long toast for success, for failure with
     * the error message, or for cancellation.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(BannerHtmlCodeActivity.this, "分享成功", Toast.LENGTH_LONG).show();
        }
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(BannerHtmlCodeActivity.this, "分享失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(BannerHtmlCodeActivity.this, "取消分享", Toast.LENGTH_LONG).show();
        }
    };
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        try {
            // WebView.onResume is called through reflection. Any reflection failure is printed and
            // the resume continues.
            webView.getClass().getMethod("onResume").invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // WebView.onPause is called through reflection after the base pause. Failures are
            // printed and ignored.
            webView.getClass().getMethod("onPause").invoke(webView, (Object[]) null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API so it can finish shares that return through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for the instrumentation and leaves handling to the base class.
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
        // Start and stop report to the NBS state monitor before the base call runs.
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
