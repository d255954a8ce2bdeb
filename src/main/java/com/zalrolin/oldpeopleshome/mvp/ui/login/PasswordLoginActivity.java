/*
 * Password login screen: the user enters a phone number and password, the click handler validates
 * them and hands them with device details to the presenter, and the presenter reports back through
 * Success or loginFaild. On success each field of the response's data object is saved to SPUtils,
 * then the chat account read back from there is used for a second login through EMClient. Only
 * when that second login succeeds does the screen post a LOGIN_OK event, set result 400 and close.
 * Device model, system version and IMEI are gathered once READ_PHONE_STATE is granted, either at
 * start-up or in the permission callback.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.internal.$Gson$Preconditions;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.entity.login.User;
import com.zalrolin.oldpeopleshome.mvp.presen.PasswordLoginContract;
import com.zalrolin.oldpeopleshome.mvp.presen.PasswordLoginPresenter;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.KLog;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SystemUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class PasswordLoginActivity extends BaseActivity<PasswordLoginContract.Presenter> implements
        PasswordLoginContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    EditText phone_edt;
    EditText password_edt;
    CheckBox agreement_isChecked_ck;
    TextView login_tv;


    /**
     * Number passed in the "phone" intent extra; when non-empty it pre-fills the phone field.
     */
    String phone;
    private String hx_username;
    private String hx_pwd;
    /**
     * Device details sent with the login request; they stay null until READ_PHONE_STATE has been
     * granted and showContacts or the permission callback fills them in.
     */
    private String device,versionName,system,device_id;


    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, because injection finds each required
        // view in it.
        setContentView(R.layout.activity_login);
        ButterKnife.inject(this);
        phone = getIntent().getStringExtra("phone");
        // The presenter instance is not kept here; mPresenter is assigned only in setPresenter,
        // which the login click relies on.
        new PasswordLoginPresenter(this);
        title_tv.setText("密码登录");
        if(!TextUtils.isEmpty(phone))phone_edt.setText(phone);

        showContacts();
    }

    public void showContacts() {
        // Request code 100 is the one onRequestPermissionsResult matches; without the permission
        // the device fields stay unset and a login can still be submitted with them null.
        if (ActivityCompat.checkSelfPermission(this,
                Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "没有读取权限,请手动开启权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 100);
        } else {
            system = SystemUtil.getSystemVersion();
            device_id = SystemUtil.getIMEI(this);
            device = SystemUtil.getSystemModel();
            try {
                versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 100:
                // The length check guards an empty result array, as when the request is cancelled;
                // on a grant the same values are read as in showContacts.
                if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    system = SystemUtil.getSystemVersion();
                    device_id = SystemUtil.getIMEI(this);
                    device = SystemUtil.getSystemModel();
                    try {
                        versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                } else {
                    Toast.makeText(getApplicationContext(), "获取读取权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Same value as the literal request code 100 used in showContacts and in the callback's case
     * label.
     */
    private static final int BAIDU_READ_PHONE_STATE = 100;

    @Override
    protected void setListener() {
        // Login starts disabled and is re-enabled only by the watcher, once both fields have text.
        login_tv.setEnabled(false);
        phone_edt.addTextChangedListener(textWatcher);
        password_edt.addTextChangedListener(textWatcher);
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only emptiness is checked: with phone "138" and an empty password the button stays
            // disabled with the no_bg background; typing one password character enables it, and
            // real validation waits for the click.
            if (getViewDataIsFinish()) {
                login_tv.setEnabled(true);
                login_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
            } else {
                login_tv.setEnabled(false);
                login_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
            }
        }
    };


    /**
     * 点击事件
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Checks run in the order phone format, password length, agreement box, and the first
        // failure shows its toast and returns; each early return calls onClickEventExit itself so
        // it stays paired with the enter call at the top.
        switch (view.getId()) {
            //返回
            case R.id.back:
                finish();
                break;
            case R.id.login_tv:
                KeyboardUtils.hideSoftInput(this);
                if (!AccountValidatorUtil.isMobile(phone_edt.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else if (password_edt.getText().toString().length() < 6 ||
                        password_edt.getText().toString().length() > 20) {
                    Toast.makeText(this, "请输入6-20位密码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                } else if (!agreement_isChecked_ck.isChecked()) {
                    Toast.makeText(this, "请勾选用户协议", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The loading indicator shown here is hidden by loginFaild, by Success on a
                // non-200 code or a missing chat account, or by the chat login callbacks.
                showLoadding();
                mPresenter.passwordLogin(phone_edt.getText().toString(), password_edt.getText().toString(),
                        device, device_id, system);
                break;
            case R.id.user_agreement:
                startActivity(new Intent(PasswordLoginActivity.this, AgreementActivity.class));
                break;
            case R.id.privacy_policy_tv:
                startActivity(new Intent(PasswordLoginActivity.this, AgreementActivity.class).putExtra("isying", true));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /*
     * 检测输入是否完整
     */
    private boolean getViewDataIsFinish() {
        // Returns true as soon as both fields are non-empty; a field holding only spaces counts as
        // filled.
        if (TextUtils.isEmpty(phone_edt.getText().toString()))
            return false;
        else if (TextUtils.isEmpty(password_edt.getText().toString()))
            return false;
        else
            return true;
    }


    /**
     * 请求回调
     *
     * @param result
     */
    @Override
    public void Success(String result) {
        // Only errcode 200 counts as success; any other code shows the server's msg. A
        // JSONException from parsing is only logged.
        try {
            JSONObject json = new JSONObject(result);
            if (json.getInt("errcode") == 200) {
                User bean = JSON.parseObject(json.getString("data"), User.class);

                // Every key of data is stored in SPUtils as a string, and the chat credentials
                // below are read back from that storage; if a value cannot be read as a string,
                // null is stored for that key.
                Iterator<String> iterator = json.getJSONObject("data").keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    String string = null;
                    try {
                        string = json.getJSONObject("data").getString(key);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    SPUtils.put(this, key, string);
                }

                // An empty hx_username ends the login here with a toast, before any chat login is
                // tried; hx_pwd is not checked.
                hx_username = SPUtils.get(this, "hx_username", "").toString();
                hx_pwd = SPUtils.get(this, "hx_pwd", "").toString();

                if (TextUtils.isEmpty(hx_username)) {
                    hiddenLoadding();
                    ToastUtils.showMsg("环信信息不完整");
                    return;
                }
                loginHx();
            } else {
                ToastUtils.showMsg(json.getString("msg"));
                hiddenLoadding();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    ///登录环信
    private void loginHx() {
        KLog.e("hx_username " + hx_username);
        // The callbacks are not assumed to run on the main thread, so all UI work from them is
        // posted with runOnUiThread.
        EMClient.getInstance().login(hx_username, hx_pwd, new EMCallBack() {//回调
            @Override
            public void onSuccess() {

                // Groups and conversations are loaded before the screen closes.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();

                Log.e("wolf", "登录聊天服务器成功1！");

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.showMsg("登录成功");
                        hiddenLoadding();
                        // Posts 110 with tag LOGIN_OK for subscribers, then returns result code
                        // 400 to the caller before finishing.
                        EventBus.getDefault().post(110, "LOGIN_OK");
                        setResult(400);
                        finish();
                    }
                });
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                KLog.e("wolf", "登录聊天服务器失败1！:" + code + message);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // On chat login failure the screen stays open, showing the code and
                        // message, and the login button remains usable for another try.
                        ToastUtils.showMsg("环信登录失败" + " code " + code + " message " + message);
                        hiddenLoadding();
                    }
                });
            }
        });
    }

    /**
     * 请求失败回调
     */
    @Override
    public void loginFaild() {
        // Called by the presenter when the request itself fails; hides the loader shown in
        // onClick.
        hiddenLoadding();
        ToastUtils.showMsg("网络请求错误");
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(PasswordLoginContract.Presenter presenter) {
        // Throws if presenter is null, so mPresenter is never set to null through this path.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so that the base class's onCreate work falls inside
        // the trace.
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
        // Each lifecycle override calls its begin hook before super and its end hook after, so the
        // measured span covers the base call.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
