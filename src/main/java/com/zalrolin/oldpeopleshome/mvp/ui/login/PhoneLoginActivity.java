/*
 * Login screen that first tries carrier one-tap login through JVerificationInterface and, when
 * that is not available, shows its own panel of login choices. initViews obtains READ_PHONE_STATE
 * where needed, fills the device fields, then calls get_phone. get_phone's token result decides
 * through c_view whether the full-screen auth page (cl_video) or the local panel (rl_login) is
 * shown. One-tap logins call fastLoin and WeChat authorization through UMShareAPI calls wxLogin.
 * loginSuccess handles the JSON reply: it copies the server data into SPUtils, then EMClient logs
 * in with the stored hx credentials, and a LOGIN_OK event closes the screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.PrivacyBean;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Preconditions;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.luck.picture.lib.permissions.RxPermissions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.common.Constant;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.presen.LoginContract;
import com.zalrolin.oldpeopleshome.mvp.presen.LoginPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.SignConfigValueEntity;
import com.zalrolin.oldpeopleshome.utils.GlideUtils;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SingletonAll.StartSwitchSingleton;
import com.zalrolin.oldpeopleshome.utils.SystemUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.SampleCoverVideoTwo;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareConfig;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class PhoneLoginActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    View title_line;
    CheckBox agreement_isChecked_ck;
    ConstraintLayout cl_video;
    RelativeLayout rl_login;
    SampleCoverVideoTwo video_view; //视频部分
    ImageView iv_img; //视频部分图片
    ConstraintLayout cl_root;
    /**
     * Set together in umAuthListener.onComplete from the chosen uid. wx_id is what wxLogin
     * receives and what the binding screen gets as an extra.
     */
    private String thirdKey, wx_id;
    private IWXAPI api;
    /**
     * Chooses which key of the authorization map becomes the uid: 3 reads unionid, 4 reads
     * access_token, anything else reads uid. go_weixin_login sets it back to 3 on every call.
     */
    private int loginType = 3;//默认微信授权
    /**
     * device, device_id and system are filled only after READ_PHONE_STATE is granted. Until then
     * they stay null and are passed as null to fastLoin, wxLogin and the binding screen.
     */
    private String gender, screen_name, profile_image_url, device_id, device, system;
    /**
     * hx_username and hx_pwd are read back from SPUtils just before loginHx, after loginSuccess or
     * the binding screen has stored them.
     */
    private String versionName, hx_username, hx_pwd;
    private String name;
    /**
     * Both auth-page config builders clear this one list, refill it with the two agreement entries
     * and pass it to their builder.
     */
    private List<PrivacyBean> privacyBeans = new ArrayList<>();
    /**
     * Half the screen height converted to dp, used as the base vertical offset for the full-screen
     * auth page. Example: 2340 px high at density 3.0 gives 1170 px, which px2dp turns into 390.
     */
    private int center_height = 0;
    /**
     * Tracks the privacy checkbox on the auth page, using auth page events 6 and 7. The custom
     * WeChat button reads it because this code has no other way to see that checkbox.
     */
    private boolean checkboxAgreement = false;
    /**
     * fixedValue, login_width and login_heigth are set from the density bands in onCreate. They
     * position and size the custom WeChat button on the full-screen auth page.
     */
    private int fixedValue = 0;
    private int login_width = 0;
    private int login_heigth = 0;
    /**
     * winHeight always holds the longer side of the display in px and winWidth the shorter,
     * whatever the orientation.
     */
    private int winHeight;
    private int winWidth;
    private float scale;
    private int densityDpi;
    /**
     * Request code that onRequestPermissionsResult matches to recognise its own permission
     * request.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;
    protected final String[] neededPermissions = {
            Manifest.permission.READ_PHONE_STATE,
    };

    /**
     * Display size and density are read before super.onCreate, while center_height is computed
     * after it. Both the full-screen and the dialog auth configs depend on these values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point point = new Point();
        defaultDisplay.getSize(point);
        // Swaps the sides when the display is wider than tall. Example: a landscape 2340x1080
        // reading gives winHeight 2340 and winWidth 1080.
        if (point.x > point.y) {
            winHeight = point.x;
            winWidth = point.y;
        } else {
            winHeight = point.y;
            winWidth = point.x;
        }
        // Read from the system resources, not the activity's, so app-level resource overrides do
        // not change the density bands below.
        scale = Resources.getSystem().getDisplayMetrics().density;
        densityDpi = Resources.getSystem().getDisplayMetrics().densityDpi;
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).hideBar(BarHide.FLAG_HIDE_STATUS_BAR).init();
        // Three density bands. At 3.5 and above the values are 60, 285 and 85. Below 3.0 they are
        // 60, 275 and 85. From 3.0 up to just under 3.5 they are 0, 245 and 75, so a density of
        // exactly 3.0 falls into this last band.
        if (scale >= 3.5) {
            fixedValue = 60;
            login_width = 285;
            login_heigth = 85;
        } else if (scale < 3.0) {
            fixedValue = 60;
            login_width = 275;
            login_heigth = 85;
        } else {
            fixedValue = 0;
            login_width = 245;
            login_heigth = 75;
        }
        // ScreenUtils gives the height in px and SizeUtils.px2dp divides it by density. The
        // integer halving happens before conversion, so an odd pixel height loses half a pixel.
        center_height = SizeUtils.px2dp(ScreenUtils.getScreenHeight() / 2);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks up every bound view in it
        // and fails if one is missing.
        setContentView(R.layout.activity_phonelogin);
        ButterKnife.inject(this);
        // The loader stays up until c_view(false) or one of the login result paths hides it.
        showLoadding();
        // Runtime permissions exist only from API 23, so older devices go straight to the token
        // request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            get_phone();
        } else {
            // The device fields sent to fastLoin and wxLogin are filled here when permission is
            // already granted, and otherwise in onRequestPermissionsResult and showContacts.
            List<String> deniedPermissions = findDeniedPermissions(this, neededPermissions);
            // When the permission is missing, the request is sent and onRequestPermissionsResult
            // continues with get_phone whether it is granted or not. Otherwise the fields are
            // filled right here.
            if (!deniedPermissions.isEmpty()) {
                ActivityCompat.requestPermissions(this, neededPermissions, BAIDU_READ_PHONE_STATE);
            } else {
                system = SystemUtil.getSystemVersion();
                device_id = SystemUtil.getIMEI(PhoneLoginActivity.this);
                device = SystemUtil.getSystemModel();
                try {
                    versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                get_phone();
            }
        }
        // The shared title bar is emptied and its divider hidden, since this screen shows its own
        // header.
        title_tv.setText("");
        title_line.setVisibility(View.GONE);
        // The new presenter is not kept in a local variable. mPresenter is assigned in
        // setPresenter, which rejects null through checkNotNull.
        new LoginPresenter(this);
        // Registering lets sub receive the LOGIN_OK event posted by loginHx.
        EventBus.getDefault().register(this);
        // The WeChat API handle is needed by isWXAppInstalledAndSupported before any WeChat
        // authorization starts.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false);
        api.registerApp("YOUR_WECHAT_APP_ID");
    }

    /**
     * Returns the requested permissions that are not yet granted, in the order given. An empty
     * list means all are granted.
     */
    private List<String> findDeniedPermissions(Activity activity, String... permission) {
        List<String> denyPermissions = new ArrayList<>();
        for (String value : permission) {
            if (ActivityCompat.checkSelfPermission(activity, value) != PackageManager.PERMISSION_GRANTED) {
                denyPermissions.add(value);
            }
        }
        return denyPermissions;
    }

    /**
     * Parses the startup diagram JSON held by StartSwitchSingleton. A null result or a type other
     * than 1 loads only the black placeholder. Type 1 loads the picture, as an animated GIF when
     * its path contains ".gif" or ".GIF". Any other casing, such as ".Gif", goes through the
     * static loader.
     */
    private void init_video() {
        Gson gson = new Gson();
        SignConfigValueEntity signConfigValueEntity = gson.fromJson(StartSwitchSingleton.getInstance().getStartup_diagram(), SignConfigValueEntity.class);
        if (signConfigValueEntity == null || signConfigValueEntity.getType() != 1) {
            GlideUtils.loadGlideImage(this, null, iv_img, R.color.black);
        } else {
            if (signConfigValueEntity.getPicture().contains(".gif") || signConfigValueEntity.getPicture().contains(".GIF")) {
                GlideUtils.loadGlideImageGIF(PhoneLoginActivity.this, signConfigValueEntity.getPicture(), iv_img, R.color.black);
            } else {
                GlideUtils.loadGlideImage(PhoneLoginActivity.this, signConfigValueEntity.getPicture(), iv_img, R.color.black);
            }
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void get_phone() {
        Log.e("get_time: ", "111111111");
        // Asks for a carrier token with a 5000 ms timeout. The callback either opens the
        // full-screen auth page or falls back to the local panel through c_view(false).
        JVerificationInterface.getToken(PhoneLoginActivity.this, 5000, new VerifyListener() {
            @Override
            public void onResult(final int code, String content, String operator) {
                Log.e("get_time: ", "22222222");
                // The auth page opens only when all three checks pass: the token succeeded, the
                // start page switch is 0, and checkVerifyEnable is true. Each failing check ends
                // in c_view(false), which hides the loader and shows rl_login.
                if (code == Constant.FETCH_TOKEN_SUCCESS) {
                    if (StartSwitchSingleton.getInstance().getStart_page_switch() == 0) {
                        Log.e("get_time: ", "3333333333");
                        Log.e("onResult: ", "code=" + code);
                        if (JVerificationInterface.checkVerifyEnable(PhoneLoginActivity.this)) {
                            // The same full-screen config is supplied for both orientations, so
                            // rotation does not change the layout.
                            JVerificationInterface.setCustomUIWithConfig(getDialogPortraitConfig(), getDialogPortraitConfig());
                            JVerificationInterface.loginAuth(PhoneLoginActivity.this, false, new VerifyListener() {
                                @Override
                                public void onResult(final int code, final String content, String operator) {
                                    Log.e("get_time: ", "444444444");
                                    Log.e("onResult", "onResult: code=" + code + ",operator=" + operator);
                                    final String errorMsg = ("operator=" + operator + ",code=" + code + "\n" + "content=" + content);
                                    // The result is moved to the UI thread before it calls the
                                    // presenter, hides the loader or finishes the activity.
                                    PhoneLoginActivity.this.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (code == Constant.CODE_LOGIN_SUCCESS) {
                                                Log.e("onResult", "onResult: loginSuccess");
                                                // content carries the login token, which the
                                                // presenter receives together with the device fields
                                                // gathered after the permission step.
                                                mPresenter.fastLoin(content, versionName, device, device_id, system);
                                            } else if (code == Constant.CODE_LOGIN_CANCELD) {
                                                hiddenLoadding();
                                                finish();
                                                Log.e("onResult", "onResult: loginError--" + errorMsg);
                                            } else {
                                                finish();
                                                hiddenLoadding();
                                            }
                                        }
                                    });
                                }
                            }, new AuthPageEventListener() {
                                @Override
                                public void onEvent(int i, String s) {
                                    // Only events 6 and 7 change the flag; every other event code
                                    // leaves it as it was.
                                    if (6 == i) {
                                        checkboxAgreement = true;
                                    } else if (7 == i) {
                                        checkboxAgreement = false;
                                    }
                                }
                            });
                            // c_view(true) runs right after loginAuth is called. The loader stays
                            // visible and rl_login is hidden behind the auth page.
                            c_view(true);
                        } else {
                            c_view(false);
                        }
                    } else {
                        c_view(false);
                    }
                } else {
                    c_view(false);
                }
            }
        });
    }

    /**
     * true shows cl_video, hides rl_login and leaves the loader up. false hides the loader, hides
     * cl_video and shows rl_login.
     */
    private void c_view(boolean flag) {
        if (!flag) {
            hiddenLoadding();
        }
        cl_video.setVisibility(flag ? View.VISIBLE : View.GONE);
        rl_login.setVisibility(flag ? View.GONE : View.VISIBLE);
    }

    /**
     * Asks for READ_PHONE_STATE through RxPermissions and fills the same device fields as
     * initViews when it is granted. Unlike the permission result callback, it does not call
     * get_phone afterwards.
     */
    public void showContacts() {
        RxPermissions permissions = new RxPermissions(this);
        permissions.request(Manifest.permission.READ_PHONE_STATE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            system = SystemUtil.getSystemVersion();
                            device_id = SystemUtil.getIMEI(PhoneLoginActivity.this);
                            device = SystemUtil.getSystemModel();
                            try {
                                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                            } catch (PackageManager.NameNotFoundException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(getApplicationContext(), "没有读取权限,请手动开启权限", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * The system reports the answer to the request made in initViews. Both grant and denial end in
     * get_phone, so the screen always moves on; after a denial the device fields stay null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            // An empty grantResults array, as for an interrupted request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                system = SystemUtil.getSystemVersion();
                device_id = SystemUtil.getIMEI(PhoneLoginActivity.this);
                device = SystemUtil.getSystemModel();
                try {
                    versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
            } else {
                Toast.makeText(getApplicationContext(), "获取读取权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
            get_phone();
        }
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    protected void setListener() {
    }

    /**
     * Called with the presenter the screen uses for fastLoin and wxLogin. A null argument throws
     * at once instead of failing later on first use.
     */
    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Parses the reply and branches first on errcode, then on type. errcode 200 with type 90 or 91
     * stores the data and logs in to chat, 200 with 93 starts the timer, 450 with 91 opens the
     * binding screen, and any other errcode shows the server message.
     */
    @Override
    public void loginSuccess(String result, int type) {
        try {
            JSONObject response = new JSONObject(result);
            if (response.getInt("errcode") == 200) {
                if (type == 90 || type == 91) {
                    // Every key of data is copied into SPUtils as a string, including hx_username
                    // and hx_pwd, which the chat login reads back next.
                    Iterator keys = response.getJSONObject("data").keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        String value = null;
                        try {
                            // If a value cannot be read as a string, the exception is logged and
                            // the key is stored with a null value.
                            value = response.getJSONObject("data").getString(key);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        SPUtils.put(this, key, value);
                    }
                    hx_username = SPUtils.get(this, "hx_username", "").toString();
                    hx_pwd = SPUtils.get(this, "hx_pwd", "").toString();
                    // Without an hx_username the chat login is skipped and the loader hidden, so
                    // the user stays on this screen.
                    if (TextUtils.isEmpty(hx_username)) {
                        hiddenLoadding();
                        ToastUtils.showMsg("环信信息不完整");
                    } else {
                        loginHx();
                    }
                } else if (type == 93) {
                    ToastUtils.showMsg("发送成功");
                    // Starts the 61-second countdown; its tick and finish callbacks do nothing.
                    timer.start();
                }
            } else if (response.getInt("errcode") == 450) {
                // Only type 91 acts on this errcode. It opens WeChatBandPhoneActivity with request
                // code 4 and passes the WeChat profile fields; onActivityResult picks up its
                // result.
                if (type == 91) {
                    Intent intent = new Intent(this, WeChatBandPhoneActivity.class);
                    intent.putExtra("wx_id", wx_id);
                    intent.putExtra("device_id", device_id);
                    intent.putExtra("device", device);
                    intent.putExtra("screen_name", screen_name);
                    intent.putExtra("gender", gender);
                    intent.putExtra("profile_image_url", profile_image_url);
                    startActivityForResult(intent, 4);
                    hiddenLoadding();
                }
            } else {
                // Every other errcode hides the loader and shows the server's msg field.
                hiddenLoadding();
                ToastUtils.showMsg(response.getString("msg"));
            }
        } catch (JSONException e) {
            // A malformed reply is only logged, and the loader is left as it was.
            e.printStackTrace();
        }
    }

    /**
     * Logs in to EMClient with the stored credentials. On success it loads groups and
     * conversations, then on the UI thread shows a toast, posts LOGIN_OK with 110 and finishes. On
     * error it shows the code and message and keeps the screen open.
     */
    private void loginHx() {
        KLog.e(" hx_username " + hx_username);
        EMClient.getInstance().login(hx_username, hx_pwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Log.e("wolf", "登录聊天服务器成功1！");
                PhoneLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMsg("登录成功");
                        hiddenLoadding();
                        // The event reaches sub here and any other LOGIN_OK subscriber. finish()
                        // follows straight after in this same block.
                        EventBus.getDefault().post(Integer.valueOf(110), "LOGIN_OK");
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {
            }

            @Override
            public void onError(final int code, final String message) {
                KLog.e("wolf", "登录聊天服务器失败1！" + ":" + code + message);
                PhoneLoginActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMsg("环信登录失败 code " + code + " message " + message);
                        hiddenLoadding();
                    }
                });
            }
        });
    }

    /**
     * Dispatches the clicks wired by the view injector. One-tap and WeChat login first require the
     * agreement checkbox to be ticked. Each early return calls onClickEventExit itself, so every
     * enter hook is paired with an exit.
     */
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.one_login_ll:
                if (!agreement_isChecked_ck.isChecked()) {
                    com.blankj.utilcode.util.ToastUtils.showShort("请先勾选用户协议");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                One_click_login();
                break;
            case R.id.register_login_ll:
                go_free_registration();
                break;
            case R.id.WeChat_login_ll:
                if (!agreement_isChecked_ck.isChecked()) {
                    ToastUtils.showMsg("请先勾选用户协议");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                go_weixin_login();
                break;
            case R.id.forget_password_tv:
                go_forget_password();
                break;
            case R.id.password_login_ll:
                go_password_login();
                break;
            case R.id.agreement_tv:
                // Both agreement links open AgreementActivity. The privacy link adds the isying
                // extra so that activity can tell the two apart.
                startActivity(new Intent(PhoneLoginActivity.this, AgreementActivity.class));
                break;
            case R.id.privacy_policy_tv:
                startActivity(new Intent(PhoneLoginActivity.this, AgreementActivity.class).putExtra("isying", true));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 一键登录点击
     */
    public void One_click_login() {
        // Entered from the one_login_ll button. It shows the small dialog auth page when
        // checkVerifyEnable allows it; otherwise it asks the user to turn on mobile data.
        showLoadding();
        if (JVerificationInterface.checkVerifyEnable(this)) {
            // The dialog config is built here, and building it hides the loader shown just above.
            JVerificationInterface.setCustomUIWithConfig(getDialogPortraitConfigSmall(), getDialogPortraitConfigSmall());
            JVerificationInterface.loginAuth(this, new VerifyListener() {
                @Override
                public void onResult(final int code, final String content, String operator) {
                    Log.e("onResult", "onResult: code=" + code + ",operator=" + operator);
                    final String errorMsg = ("operator=" + operator + ",code=" + code + "\n" + "content=" + content);
                    PhoneLoginActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (code == Constant.CODE_LOGIN_SUCCESS) {
                                Log.e("onResult", "onResult: loginSuccess");
                                mPresenter.fastLoin(content, versionName, device, device_id, system);
                            } else if (code == Constant.CODE_LOGIN_CANCELD) {
                                hiddenLoadding();
                                ToastUtils.showMsg("已取消授权");
                                Log.e("onResult", "onResult: loginError--" + errorMsg);
                            } else {
                                ToastUtils.showMsg(errorMsg);
                                hiddenLoadding();
                            }
                        }
                    });
                }
            });
        } else {
            ToastUtils.showMsg("请开启移动数据流量");
            hiddenLoadding();
        }
    }

    /**
     * First trusts the WeChat API's install and support check. If that check fails, it scans the
     * installed packages for the WeChat package name, ignoring case, so a client that is present
     * still counts as installed.
     */
    private boolean isWXAppInstalledAndSupported() {
        boolean bIsWXAppInstalledAndSupported = api.isWXAppInstalled() && api.getWXAppSupportAPI() >= 570425345;
        if (bIsWXAppInstalledAndSupported) {
            return bIsWXAppInstalledAndSupported;
        } else {
            PackageManager pm = getPackageManager();
            List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
            // getInstalledPackages is guarded against null; a null list leaves the result false.
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String packageName = packageInfos.get(i).packageName;
                    if (packageName.equalsIgnoreCase("com.tencent.mm")) {
                        bIsWXAppInstalledAndSupported = true;
                        break;
                    }
                }
            }
        }
        return bIsWXAppInstalledAndSupported;
    }

    /**
     * Receives the result of the authorization started by authListener. onComplete picks the uid
     * according to loginType and, when it is not empty, stores the profile fields and calls
     * wxLogin. An empty uid ends the flow without a message and without showing the loader.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        // 成功回调的方法，本步骤中可以获取第三方平台的用户uid、token等用于校验
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            String uid;
            if (loginType == 3) {
                // screen_name is taken only for loginType 3; for the other types it keeps whatever
                // value it had before.
                uid = data.get("unionid");
                screen_name = data.get("screen_name");
            } else if (loginType == 4) {
                uid = data.get("access_token");
            } else {
                uid = data.get("uid");
            }

            if (!TextUtils.isEmpty(uid)) {
                thirdKey = uid;
                gender = data.get("gender");
                profile_image_url = data.get("profile_image_url");
                wx_id = thirdKey;
                showLoadding();
                KLog.e("onComplete ");
                // wx_id and screen_name come from this callback. The device fields are whatever
                // the permission step left, possibly null.
                mPresenter.wxLogin(wx_id, device, device_id, screen_name, system);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            // Failure and cancel both end with a toast only; the loader was never shown on this
            // path, so nothing needs hiding.
            Toast.makeText(getApplicationContext(), "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(getApplicationContext(), "授权取消", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {
        }
    };

    /**
     * Fetches the platform's user info with umAuthListener as the callback. go_weixin_login sets
     * the config first so that authorization happens before the info is returned.
     */
    private void authListener(SHARE_MEDIA media) {
        UMShareAPI.get(PhoneLoginActivity.this).getPlatformInfo(PhoneLoginActivity.this, media, umAuthListener);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4 && resultCode == 4) {
            showLoadding();
            hx_username = SPUtils.get(this, "hx_username", "").toString();
            hx_pwd = SPUtils.get(this, "hx_pwd", "").toString();
            loginHx();
        } else if (resultCode == 400) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share library's resources held for this activity.
        UMShareAPI.get(this).release();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the share library save its own state next to the activity's.
        UMShareAPI.get(this).onSaveInstanceState(outState);
    }

    /**
     * Builds the full-screen auth page used by get_phone, with all vertical offsets taken from
     * center_height. Example: with center_height 390 the number sits at 300, the slogan at 330 and
     * the login button at 370. At density 3.0 the WeChat button margin is 390 + 40 + 0 = 430 dp.
     */
    private JVerifyUIConfig getDialogPortraitConfig() {
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder();
        builder.setAuthBGGifPath("login_phone");
        builder.setStatusBarHidden(true);
        builder.setStatusBarTransparent(true);
        builder.setNavHidden(true);
        builder.setNumberColor(0xFFFFFFFF);
        builder.setNumberSize(25);
        builder.setNumFieldOffsetY(center_height - 90);
        builder.setNumberColor(0xFFFFFFFF);
        builder.setSloganOffsetY(center_height - 60);
        builder.setSloganTextColor(0xFFFFFFFF);
        builder.setSloganTextSize(18);
        builder.setLogBtnImgPath("login_back_yellow");
        builder.setLogBtnText("");
        builder.setLogBtnHeight(60);
        builder.setLogBtnWidth(250);
        builder.setLogBtnTextSize(15);
        builder.setLogBtnOffsetY(center_height - 20);
        builder.setLogoHidden(true);
        builder.setAppPrivacyColor(0xFFFFFFFF, 0xFF56A4F1);
        builder.setPrivacyText("登录即同意", "");
        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyTextCenterGravity(false);
        builder.setPrivacyCheckboxInCenter(false);
        builder.setPrivacyState(false);
        builder.setCheckedImgPath("login_no");
        builder.setUncheckedImgPath("login_yes");
        // If the login button is tapped before the privacy box is ticked, this toast appears
        // instead of the login.
        builder.enableHintToast(true, Toast.makeText(this, "请先勾选协议", Toast.LENGTH_SHORT));
        builder.setPrivacyWithBookTitleMark(true);
        builder.setPrivacyCheckboxSize(SizeUtils.dp2px(6));
        builder.setPrivacyTextSize(14);
        builder.setPrivacyOffsetY(13);
        builder.setPrivacyOffsetX(15);
        // The list is cleared before refilling so it holds the two agreement entries and nothing
        // left from the dialog config.
        privacyBeans.clear();
        PrivacyBean protocol1 = new PrivacyBean("《颐年用户协议》", "http://www.site.example/page1000143", "、");
        PrivacyBean protocol2 = new PrivacyBean("《颐年隐私政策》", "http://www.site.example/page1000144", "、");
        privacyBeans.add(protocol1);
        privacyBeans.add(protocol2);
        builder.setPrivacyNameAndUrlBeanList(privacyBeans);

        // A top-centred container, 70 dp from the top, that holds the bold header text.
        LinearLayout linearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, SizeUtils.dp2px(70), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        linearLayout.setLayoutParams(layoutParams);
        TextView textView = new TextView(this);
        textView.setText("想养老，来颐年");
        textView.setTextSize(24);
        textView.setTextColor(0xffffffff);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.setMargins(0, 0, SizeUtils.dp2px(6), 0);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.setMargins(0, 0, SizeUtils.dp2px(4), 0);

        linearLayout.addView(textView, params5);
        builder.addCustomView(linearLayout, false, null);
        ImageView btn_wx = new ImageView(this);
        btn_wx.setImageResource(R.drawable.one_weixing);
        RelativeLayout.LayoutParams params_wx = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin moves with center_height and the density band's fixedValue. Width and
        // height come from the same band.
        params_wx.setMargins(0, SizeUtils.dp2px(center_height + 40 + fixedValue), 0, 0);//每款手机需要调整
        params_wx.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        params_wx.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params_wx.width = SizeUtils.dp2px(login_width);
        params_wx.height = SizeUtils.dp2px(login_heigth);
        btn_wx.setLayoutParams(params_wx);
        // The page's own checkbox state reaches this code only through checkboxAgreement, so the
        // button checks that flag before starting WeChat login.
        builder.addCustomView(btn_wx, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {
                if (checkboxAgreement) {
                    go_weixin_login();
                } else {
                    ToastUtils.showMsg("请先勾选协议");
                }
            }
        });
        // A bottom row 70 dp above the edge with three icons: password login, leave, and register.
        LinearLayout linearLayout_bottom = new LinearLayout(this);
        RelativeLayout.LayoutParams layoutParams_bottom = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams_bottom.setMargins(0, 0, 0, SizeUtils.dp2px(70));
        layoutParams_bottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutParams_bottom.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams_bottom.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        linearLayout_bottom.setLayoutParams(layoutParams_bottom);
        ImageView imageView = new ImageView(this);
        ImageView imageView2 = new ImageView(this);
        ImageView imageView3 = new ImageView(this);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                go_password_login();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        imageView2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                // The guest icon closes the auth page first, then this activity, so neither is
                // left behind on the stack.
                JVerificationInterface.dismissLoginAuthActivity();
                finish();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        imageView3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                go_free_registration();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        imageView.setImageResource(R.drawable.one_mima);
        imageView2.setImageResource(R.drawable.one_youke);
        imageView3.setImageResource(R.drawable.one_zhuce);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout_bottom.addView(imageView, params);
        linearLayout_bottom.addView(imageView2, params);
        linearLayout_bottom.addView(imageView3, params);
        LinearLayout.LayoutParams params_mima = new LinearLayout.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(80));
        params_mima.setMargins(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        imageView.setLayoutParams(params_mima);
        LinearLayout.LayoutParams params_youke = new LinearLayout.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(80));
        params_youke.setMargins(SizeUtils.dp2px(20), 0, SizeUtils.dp2px(15), 0);
        imageView2.setLayoutParams(params_youke);
        LinearLayout.LayoutParams params_zhuce = new LinearLayout.LayoutParams(SizeUtils.dp2px(60), SizeUtils.dp2px(80));
        params_zhuce.setMargins(SizeUtils.dp2px(15), 0, SizeUtils.dp2px(15), 0);
        imageView3.setLayoutParams(params_zhuce);
        // The click callback for the row is empty; each icon acts through its own
        // View.OnClickListener set above.
        builder.addCustomView(linearLayout_bottom, false, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });

        // Forgot-password text pinned to the top-right corner, 20 dp in from the top and right
        // edges, opening ForgetPasswordActivity.
        TextView textView_wangjimima = new TextView(this);
        textView_wangjimima.setText("忘记密码?");
        textView_wangjimima.setTextColor(getResources().getColor(R.color.white));
        textView_wangjimima.setTextSize(17);
        RelativeLayout.LayoutParams layoutParams_wangjimima = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams_wangjimima.setMargins(0, SizeUtils.dp2px(20), SizeUtils.dp2px(20), 0);
        layoutParams_wangjimima.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams_wangjimima.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        textView_wangjimima.setLayoutParams(layoutParams_wangjimima);
        builder.addCustomView(textView_wangjimima, false, new JVerifyUIClickCallback() {

            @Override
            public void onClicked(Context context, View view) {
                go_forget_password();
            }
        });
        return builder.build();
    }

    private void go_forget_password() {
        // Opened without expecting a result; the ForgetPasswor extra is passed with the value
        // true.
        startActivity(new Intent(this, ForgetPasswordActivity.class).putExtra("ForgetPasswor", true));
    }

    private void go_password_login() {
        // Request code 400. onActivityResult finishes this screen when resultCode is 400, whatever
        // the request code.
        startActivityForResult(new Intent(PhoneLoginActivity.this, PasswordLoginActivity.class), 400);
    }

    private void go_free_registration() {
        // Request code 200 has no matching branch in onActivityResult, so only a resultCode of 400
        // from registration affects this screen.
        startActivityForResult(new Intent(this, RegisterActivity.class), 200);
    }


    private void go_weixin_login() {
        // loginType goes back to 3 so umAuthListener reads unionid.
        loginType = 3;
        boolean mFlag = isWXAppInstalledAndSupported();
        if (mFlag) {
            UMShareConfig config = new UMShareConfig();
            // The share config is set before getPlatformInfo so the user-info request goes through
            // authorization first.
            config.isNeedAuthOnGetUserInfo(true);
            UMShareAPI.get(PhoneLoginActivity.this).setShareConfig(config);
            authListener(SHARE_MEDIA.WEIXIN);
        } else {
            Toast.makeText(PhoneLoginActivity.this, "未安装微信客户端", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Closes this screen after a chat login only while cl_video is visible, that is on the
     * full-screen auth page flow. The auth page is dismissed first. Any value other than 110 is
     * ignored.
     */
    @Subscriber(tag = "LOGIN_OK")
    public void sub(int s) {
        if (s == 110) {
            if (cl_video.getVisibility() == View.VISIBLE) {
                JVerificationInterface.dismissLoginAuthActivity();
                finish();
            }
        }
    }

    /**
     * Builds the small dialog auth page used by One_click_login. Its width is the screen's short
     * side in dp minus 120, and its height is 270. Example: 1080 px at density 3.0 gives 360 dp,
     * so the dialog is 240 wide.
     */
    private JVerifyUIConfig getDialogPortraitConfigSmall() {

        int with = SizeUtils.px2dp(winWidth);
        int height = 270;
        JVerifyUIConfig.Builder builder = new JVerifyUIConfig.Builder()
                .setDialogTheme(with - 120, height, 0, 0, false);
        builder.setLogoHidden(true);
        builder.setNumFieldOffsetY(104).setNumberColor(0xFF000000);
        builder.setSloganOffsetY(135);
        builder.setSloganTextColor(0xFFD0D0D9);
        builder.setLogBtnOffsetY(161);
        builder.setPrivacyOffsetY(15);
        builder.setPrivacyOffsetX(15);
        builder.setNumberColor(0xFF222328);
        builder.setLogBtnImgPath("bg_btn_red");
        builder.setLogBtnText("一键登录");
        builder.setLogBtnHeight(50);
        builder.setLogBtnWidth(200);

        builder.setAppPrivacyColor(0xFFBBBCC5, 0xFF8998FF);
        builder.setPrivacyText("登录即同意", "");
        builder.setPrivacyCheckboxHidden(false);
        builder.setPrivacyTextCenterGravity(false);
        builder.setPrivacyCheckboxInCenter(false);
        builder.setPrivacyState(false);
        builder.enableHintToast(true, Toast.makeText(this, "请先勾选协议", Toast.LENGTH_SHORT));
        builder.setPrivacyWithBookTitleMark(true);
        builder.setPrivacyCheckboxSize(SizeUtils.dp2px(5));
        builder.setPrivacyTextSize(10);

        // As in the full-screen config, the shared list is cleared and refilled with the same two
        // entries.
        privacyBeans.clear();
        PrivacyBean protocol1 = new PrivacyBean("《颐年用户协议》", "http://www.site.example/page1000143", "、");
        PrivacyBean protocol2 = new PrivacyBean("《颐年隐私政策》", "http://www.site.example/page1000144", "、");
        privacyBeans.add(protocol1);
        privacyBeans.add(protocol2);
        builder.setPrivacyNameAndUrlBeanList(privacyBeans);


        // Header text centred 50 dp from the dialog's top.
        LinearLayout linearLayout = new LinearLayout(this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, SizeUtils.dp2px(50), 0, 0);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setLayoutDirection(LinearLayout.LAYOUT_DIRECTION_LTR);
        linearLayout.setLayoutParams(layoutParams);
        TextView textView = new TextView(this);
        textView.setText("颐年认证");
        textView.setTextSize(19);
        textView.setTextColor(0xff000000);
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.setMargins(0, 0, SizeUtils.dp2px(6), 0);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.setMargins(0, 0, SizeUtils.dp2px(4), 0);
        linearLayout.addView(textView, params5);
        builder.addCustomView(linearLayout, false, null);
        ImageView customView4 = new ImageView(this);
        RelativeLayout.LayoutParams layoutParams4 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.setMargins(0, SizeUtils.dp2px(10), SizeUtils.dp2px(10), 0);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams4.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        customView4.setLayoutParams(layoutParams4);
        customView4.setImageResource(R.drawable.icon_delete1);
        // Close icon in the top-right corner. It is the one custom view added with true, and its
        // click callback is empty.
        builder.addCustomView(customView4, true, new JVerifyUIClickCallback() {
            @Override
            public void onClicked(Context context, View view) {

            }
        });
        // The loader from One_click_login is hidden here because the dialog is about to appear.
        hiddenLoadding();
        return builder.build();
    }

    private boolean getViewDataIsFinish() {
        return true;
    }


    @Override
    public void finishLoad() {

    }

    @Override
    public void loginFaild() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports every key press to the instrumentation, then keeps the default handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * CountDownTimer
     */
    CountDownTimer timer = new CountDownTimer(61000, 1000) {
        // Ticks each second across the 61000 ms countdown that loginSuccess starts for type 93.
        // Both callbacks are empty, so running it has no visible effect.
        public void onTick(long millisUntilFinished) {
        }

        public void onFinish() {
        }
    };

    @Override
    public void onRestart() {
        // Restart, start and stop all report to the networkbench instrumentation around the super
        // call so the screen's lifecycle timings are recorded.
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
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
