/*
 * Drives the launch screen. A three-second animation that changes nothing acts as a timer. After
 * it, the startup flow in Getinto begins, except on a first launch, where the terms dialog must be
 * accepted first. Getinto fires two background requests that fill shared singletons, lets a
 * relaunch or push hand control to NotifyStartActivitySingleton, then chains
 * JVerificationInterface pre-login and token fetch. With a stored user_id it logs into the chat
 * server through EMClient before startActivity turns push extras into the home screen plus an
 * optional detail screen and closes this one.
 */
package com.zalrolin.oldpeopleshome.mvp.main;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;

import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.common.Constant;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.ui.home.HomeBannerHtmlCodeActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ActivityDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.message.NewMessageCenterActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.mvvm.home.api.HomeService;
import com.zalrolin.oldpeopleshome.mvvm.home.ui.NewHomeActivity;
import com.zalrolin.oldpeopleshome.okhttpnet.api.SQApiManager;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ShareUtils;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.NotifyStartActivitySingleton;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.SaveHomeBannerImgSingleton;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.StartSwitchSingleton;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.dialog.ConfirmDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * mExtras, hx_username and hx_pwd are written by one step and read by a later one, so the call
 * order Getinto, set_information, start_login, loginHx, startActivity is what keeps them filled
 * when read.
 */
public class SplashActivity extends Activity {
    public NBSTraceUnit _nbs_trace;

    /**
     * Also cleared when the terms dialog opens, so onAnimationEnd does not start the flow while
     * the user still has to choose.
     */
    private boolean first = true; // 是否第一次执行

    /**
     * 启动界面 自动登陆账号 第一次使用应该提示用户阅读
     * 用户协议 隐私政策
     */
    private ConfirmDialog confirmDialog;

    private static final int REQUEST_CALL_PHONE = 100;
    private String TAG = "SplashActivity";

    /**
     * Obtained once at field initialisation from SQApiManager and used only by getAd.
     */
    private HomeService homeService = SQApiManager.INSTANCE.getService(HomeService.class);

    /**
     * Read from SPUtils in start_login and consumed by loginHx.
     */
    private String hx_username, hx_pwd;
    private LinearLayout splash_main_ll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Starts the instrumentation trace before any setup; activityCreateEndIns at the end of
        // onCreate closes it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, so these two
        // calls must stay above it.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        splash_main_ll = findViewById(R.id.splash_main_ll);
        // Scales from 1.0 to 1.0 on both axes, so nothing moves; the 3000 ms animation only serves
        // as a timer whose start and end callbacks drive the flow.
        final ScaleAnimation animation = new ScaleAnimation(1.0f, 1.0f, 1.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
        animation.setFillAfter(true);
        animation.setDuration(3000);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // 动画开始的回调
                if (ShareUtils.isFirst(SplashActivity.this)) {
                    // On a first launch the flow can continue only through the dialog's agree
                    // button, because onAnimationEnd now sees first as false.
                    first = false;
                    confirmDialog.showDialog(SplashActivity.this, "用户协议和隐私政策", "", "不同意", "同意", new ConfirmDialog.OnLeftListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            // The left button's label holds the dialog state. The first press on
                            // "不同意" rewrites the message and relabels the button "退出程序". A second
                            // press, now matching "退出程序", ends the process with System.exit(0).
                            if (confirmDialog.getTv_left().getText().toString().equals("不同意")) {
                                confirmDialog.getTv_msg().setText("如果不同意\"用户协议\"和\"隐私政策\"各条款，将无法使用该程序。");
                                confirmDialog.getTv_left().setText("退出程序");
                            } else if (confirmDialog.getTv_left().getText().toString().equals("退出程序")) {
                                System.exit(0);
                            }
                        }
                    }, new ConfirmDialog.OnRightListener() {
                        @Override
                        public void onClick(ConfirmDialog dialog) {
                            // Storing isFirst as false makes later launches skip the dialog and
                            // reach Getinto through onAnimationEnd instead.
                            ShareUtils.putBoolean(SplashActivity.this, "isFirst", false);
                            Getinto();
                        }
                    }, Gravity.CENTER, false, true);

                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // 动画结束的回调
                if (!ShareUtils.isFirst(SplashActivity.this) && first) {
                    Getinto();
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        splash_main_ll.startAnimation(animation);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private Bundle mExtras;

    private void set_information() {
        // Runs before the intent is inspected so app data is ready even when a notification tap
        // leads straight to another screen.
        BaseApplication.getInstance().initialization();//提前点击通知进入app 初始化数据
        Intent intent = getIntent();
        if (intent != null) {
            mExtras = intent.getExtras();
        }
        // A MAIN/LAUNCHER intent reaching a non-root activity means the task already holds other
        // screens, for example the launcher icon tapped while the app runs in the background. The
        // extras are passed on and this screen closes instead of restarting the flow.
        if (!isTaskRoot() && intent != null) {
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                NotifyStartActivitySingleton.getInstance().Notify_Start(SplashActivity.this, mExtras);
                finish();
                return;
            }
        }
        // A non-empty Offline_push string is handed on as it is, unlike the Bundle above. The
        // finish() here is what isFinishing() in Getinto detects.
        if (!TextUtils.isEmpty(intent.getStringExtra("Offline_push"))) {
            NotifyStartActivitySingleton.getInstance().Notify_Start(SplashActivity.this, intent.getStringExtra("Offline_push"));
            finish();
        }
    }

    private void Getinto() {
        // The requests are started first and nothing waits for them, so their results may reach
        // the singletons after the next screen has opened.
        getAd();
        set_information();
        // A push handed on by set_information has closed this screen: the startup flow stops here.
        if (isFinishing()) return;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            start_login();
        } else {
            start_login();
        }
    }

    /**
     * 返回未授予的权限
     */
    private List<String> findDeniedPermissions(Activity activity, String... permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, perm) !=
                    PackageManager.PERMISSION_GRANTED) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }


    protected final String[] neededPermissions = new String[]{
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // For REQUEST_CALL_PHONE (100), login continues whatever the user chose. A denied first
        // result is recorded under getLocationPermission as false.
        switch (requestCode) {
            case REQUEST_CALL_PHONE:
                start_login();
                if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    ShareUtils.putBoolean(this, "getLocationPermission", false);
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    private void start_login() {
        // Both calls use a 5000 ms timeout. The token fetch starts whatever code preLogin reports,
        // so a failed pre-login still reaches getToken.
        JVerificationInterface.preLogin(this, 5000, new PreLoginListener() {
            @Override
            public void onResult(final int code, final String content) {
                Log.d(TAG, "[" + code + "]message=" + content);
                JVerificationInterface.getToken(SplashActivity.this, 5000, new VerifyListener() {
                    @Override
                    public void onResult(int code, String content, String operator) {
                        // Records 0 when code equals Constant.FETCH_TOKEN_SUCCESS and 1 otherwise,
                        // so a timeout code, for instance, stores 1.
                        StartSwitchSingleton.getInstance().setStart_authorization_page(code == Constant.FETCH_TOKEN_SUCCESS ? 0 : 1);
                        // A non-empty stored user_id means an account was logged in before, so its
                        // chat credentials are loaded. Otherwise the next screen opens directly.
                        if (!SPUtils.get(SplashActivity.this, "user_id", "").toString().equals("")) {
                            hx_username = SPUtils.get(SplashActivity.this, "hx_username", "").toString();
                            hx_pwd = SPUtils.get(SplashActivity.this, "hx_pwd", "").toString();
                            // Only the username is checked. An empty username stops here after the
                            // toast, while an empty password still goes on to loginHx.
                            if (TextUtils.isEmpty(hx_username)) {
                                ToastUtils.showMsg("登录环信信息不完整");
                                return;
                            }
                            loginHx();
                        } else {
                            startActivity();
                        }
                    }
                });
            }
        });
    }

    //首页广告图及启动页开关配置
    @SuppressLint("CheckResult")
    private void getAd() {
        // The callback receives either a result or a throwable. On an error agency is null and it
        // returns, so the previously stored banner list stays as it was.
        homeService.getBannerImgs("1").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((agency, throwable) -> {
            if (agency == null || agency.getData() == null) {
                return;
            }
            SaveHomeBannerImgSingleton.getInstance().setIndexBannerItems(agency.getData());
        });
        // The config value is parsed as an int; "1", for example, stores 1. A missing or empty
        // value leaves the switch unchanged.
        homeService.getConfig("start_page_switch").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((it, e) -> {
            if (it != null && it.getData() != null && !TextUtils.isEmpty(it.getData().getValue())) {
                StartSwitchSingleton.getInstance().setStart_page_switch(Integer.parseInt(it.getData().getValue()));
            }
        });
    }

    private void loginHx() {
        // Both result paths post startActivity through runOnUiThread, so it runs on the main
        // thread whichever thread delivers these callbacks.
        EMClient.getInstance().login(hx_username, hx_pwd, new EMCallBack() {
            @Override
            public void onSuccess() {
                login_hx_success();
            }

            @Override
            public void onError(int code, String message) {
                // Only this exact code and message pair counts as success. Every other error
                // opens the next screen without calling login_hx_success.
                if (code == 200 && TextUtils.equals(message, "Same User is already login")) {
                    login_hx_success();
                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            startActivity();
                        }
                    });
                }
            }

            @Override
            public void onProgress(int progress, String status) {

            }
        });
    }

    private void login_hx_success() {
        // Loads groups and conversations on the calling thread before the next screen is posted,
        // so they are in memory when it opens.
        EMClient.getInstance().groupManager().loadAllGroups();
        EMClient.getInstance().chatManager().loadAllConversations();
        Log.i("wolf", "登录聊天服务器成功1！");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                startActivity();
            }
        });
    }

    /**
     * Routes the launch from the saved extras. A push of type "outside" opens home plus a detail
     * screen chosen by banner type. Another push type opens home plus the message centre. Without
     * push JSON it defers to NotifyStartActivitySingleton. The splash always finishes.
     */
    private void startActivity() {
        JSONObject jsonObject = new JSONObject();
        String msg_type = "";
        // Key "e" carries the push as JSON text and key "f" its message type. Any other key is
        // only logged, and with no "e" the JSON stays empty.
        if (mExtras != null) {
            for (String key : mExtras.keySet()) {
                Log.i("MSGRECEIVER", "Key=" + key + ", content=" + mExtras.getString(key));
                if (key.equals("e")) {
                    jsonObject = JSON.parseObject(mExtras.getString(key));
                } else if (key.equals("f")) {
                    msg_type = mExtras.getString(key);
                }
            }
        }
        if (!jsonObject.isEmpty()) {
            Intent innerIntent = null;
            if (msg_type != null && msg_type.equals("outside")) {
                final IndexBannerItem IndexBanner = new IndexBannerItem();
                if (jsonObject.containsKey("banner_type")) {
                    // banner_type is preferred and msg_type is the fallback. Going through
                    // String.valueOf accepts both a JSON number and a numeric string, for example
                    // 3 or "3" both become 3.
                    IndexBanner.setBanner_type(Integer.valueOf(String.valueOf(jsonObject.get("banner_type"))));
                } else {
                    IndexBanner.setBanner_type(Integer.valueOf(String.valueOf(jsonObject.get("msg_type"))));
                }
                // relation_id doubles as the goods id and, for types 20 to 24, the activity id.
                // String.valueOf turns a missing key into the text "null".
                IndexBanner.setGoods_id(String.valueOf(jsonObject.get("relation_id")));
                if (jsonObject.containsKey("other_title")) {
                    IndexBanner.setTitle(String.valueOf(jsonObject.get("other_title")));
                } else {
                    IndexBanner.setTitle(String.valueOf(jsonObject.get("title")));
                }
                IndexBanner.setBanner_id(Integer.parseInt(String.valueOf(jsonObject.get("msg_id"))));
                IndexBanner.setUrl_path(String.valueOf(jsonObject.get("url_path")));
                IndexBanner.setDescription(String.valueOf(jsonObject.get("msg_content")));
                IndexBanner.setCreated_time(Long.valueOf(String.valueOf(jsonObject.get("created_time"))));
                //公共跳转页面的代码
                switch (IndexBanner.getBanner_type()) {
                    case 1://跳转外部链接
                        innerIntent = new Intent(this, BannerUrlActivity.class);
                        innerIntent.putExtra("IndexBannerItem", IndexBanner);
                        break;
                    case 2://跳转HTMLcode链接
                        innerIntent = new Intent(this, HomeBannerHtmlCodeActivity.class);
                        innerIntent.putExtra("IndexBannerItem", IndexBanner);
                        break;
                    case 3://跳转商品
                        // Example: "12,34" splits into two ids and opens the multi-goods list with
                        // isPush. "12" gives one id and opens the goods detail with Goods_id "12".
                        String[] split = IndexBanner.getGoods_id().split(",");
                        if (split.length > 1) {
                            innerIntent = new Intent(this, BannerMoreGoodsActivity.class);
                            innerIntent.putExtra("isPush", true);
                            innerIntent.putExtra("IndexBannerItem", IndexBanner);
                        } else {
                            innerIntent = new Intent(this, NewGoodsDetailActivity.class);
                            innerIntent.putExtra("Goods_id", split[0]);
                        }
                        break;
                    // Types 20, 21 and 22 build the same item from the title, created time,
                    // description and relation id parsed as an int, for example "57" becomes 57.
                    case 20://跳转活动
                        ActivityVioceItem activityVioceItem = new ActivityVioceItem();
                        activityVioceItem.setActivity_name(IndexBanner.getTitle());
                        activityVioceItem.setCreated_time(IndexBanner.getCreated_time());
                        activityVioceItem.setActivity_introduce(IndexBanner.getDescription());
                        activityVioceItem.setActivity_id(Integer.parseInt(IndexBanner.getGoods_id()));
                        innerIntent = new Intent(this, ZalroLinVioceDetailActivity.class);
                        innerIntent.putExtra("ActivityVioceItem", activityVioceItem);
                        innerIntent.putExtra("isHome", true);
                        break;
                    case 21://跳转活动
                        ActivityVioceItem ActivityVioce = new ActivityVioceItem();
                        ActivityVioce.setActivity_name(IndexBanner.getTitle());
                        ActivityVioce.setCreated_time(IndexBanner.getCreated_time());
                        ActivityVioce.setActivity_introduce(IndexBanner.getDescription());
                        ActivityVioce.setActivity_id(Integer.parseInt(IndexBanner.getGoods_id()));
                        innerIntent = new Intent(this, ZalroLinVioceDetailActivity.class);
                        innerIntent.putExtra("ActivityVioceItem", ActivityVioce);
                        innerIntent.putExtra("isHome", true);
                        break;
                    case 22://跳转活动
                        ActivityVioceItem ActivityVioceting = new ActivityVioceItem();
                        ActivityVioceting.setActivity_name(IndexBanner.getTitle());
                        ActivityVioceting.setCreated_time(IndexBanner.getCreated_time());
                        ActivityVioceting.setActivity_introduce(IndexBanner.getDescription());
                        ActivityVioceting.setActivity_id(Integer.parseInt(IndexBanner.getGoods_id()));
                        innerIntent = new Intent(this, ZalroLinVioceDetailActivity.class);
                        innerIntent.putExtra("ActivityVioceItem", ActivityVioceting);
                        innerIntent.putExtra("isHome", true);
                        break;
                    // Unlike the other activity types, the id is passed as the raw string without
                    // parsing.
                    case 23:
                        innerIntent = new Intent(this, ActivityDetailsActivity.class);
                        innerIntent.putExtra("activity_id", IndexBanner.getGoods_id());
                        break;
                    // Same as types 20 to 22, plus the isHealth flag.
                    case 24://跳转活动
                        ActivityVioceItem ActivityVioceItem = new ActivityVioceItem();
                        ActivityVioceItem.setActivity_name(IndexBanner.getTitle());
                        ActivityVioceItem.setCreated_time(IndexBanner.getCreated_time());
                        ActivityVioceItem.setActivity_introduce(IndexBanner.getDescription());
                        ActivityVioceItem.setActivity_id(Integer.parseInt(IndexBanner.getGoods_id()));
                        innerIntent = new Intent(this, ZalroLinVioceDetailActivity.class);
                        innerIntent.putExtra("ActivityVioceItem", ActivityVioceItem);
                        innerIntent.putExtra("isHome", true);
                        innerIntent.putExtra("isHealth", true);
                        break;
                }
            } else {
                innerIntent = new Intent(this, NewMessageCenterActivity.class);
            }
            // Home is always started first. A banner type without a case leaves innerIntent null,
            // so only home opens.
            startActivity(new Intent(this, NewHomeActivity.class));
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            if (innerIntent != null) {
                // The detail screen starts after home with FLAG_ACTIVITY_NEW_TASK so it appears
                // above it.
                innerIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(innerIntent);
            }
        } else {
            // No usable push JSON: mExtras, which may be null, goes to
            // NotifyStartActivitySingleton to decide the target.
            NotifyStartActivitySingleton.getInstance().Notify_Start(SplashActivity.this, mExtras);
        }
        // Closing here in both branches keeps the splash out of the back stack.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key to the instrumentation before default handling, which still decides the
        // return value.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override wraps the super call with matching begin and end instrumentation
        // calls.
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
        // Start and stop are reported to the application state monitor, which tracks foreground
        // and background changes.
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
