/*
 * Binds a phone number to the account given by the launching Intent's wx_id extra. initViews
 * inflates the layout and reads the profile extras. setListener hooks a shared watcher that
 * enables the commit button only while both phone and code are non-empty. onClick sends either an
 * encrypted code request or the full registration through mPresenter. Replies arrive in
 * loginSuccess keyed by a type code: 93 starts a 60-second resend countdown, while 92 copies the
 * returned data object into SPUtils storage and finishes with result code 4. The lifecycle
 * overrides bracket each super call with instrumentation hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.entity.login.User;
import com.zalrolin.oldpeopleshome.mvp.presen.LoginContract;
import com.zalrolin.oldpeopleshome.mvp.presen.LoginPresenter;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.RSAUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class WeChatBandPhoneActivity extends BaseActivity<LoginContract.Presenter> implements LoginContract.View {
    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.get_code_tv)
    TextView get_code_tv;
    @InjectView(R.id.phone_edt)
    EditText phone_edt;
    @InjectView(R.id.code_edt)
    EditText code_edt;
    @InjectView(R.id.commit_tv)
    TextView commit_tv;
    @InjectView(R.id.injoin_phone_edt)
    EditText injoin_phone_edt;
    /**
     * wx_id, device_id and device are copied from Intent extras in initViews and passed unchanged
     * to wxRegister.
     */
    String wx_id;
    String device_id;
    String device;
    /**
     * Derived from gender in initViews and sent as its decimal text.
     */
    private int sex;
    private String screen_name;
    private String gender;
    private String profile_image_url;


    /**
     * Shared by phone_edt and code_edt, so editing either field re-evaluates whether commit_tv is
     * usable. The two drawables mirror the enabled state.
     */
    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (getViewDataIsFinish()) {
                commit_tv.setEnabled(true);
                commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
            } else {
                commit_tv.setEnabled(false);
                commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
            }
        }
    };

    @Override
    protected void initViews() {
        // The layout must be set and ButterKnife.inject run before any injected field such as
        // phone_edt is touched below.
        setContentView(R.layout.activity_we_chat_band_phone);
        ButterKnife.inject(this);
        // The presenter object is not kept here. mPresenter is assigned only through setPresenter,
        // and onClick needs it set before calling sendMessage or wxRegister.
        new LoginPresenter(this);
        phone_edt.setFocusable(true);
        showKeyWord();
        wx_id = getIntent().getStringExtra("wx_id");
        device_id = getIntent().getStringExtra("device_id");
        device = getIntent().getStringExtra("device");
        screen_name = getIntent().getStringExtra("screen_name");
        gender = getIntent().getStringExtra("gender");
        profile_image_url = getIntent().getStringExtra("profile_image_url");
        // Compares the gender text: "男" gives sex 1, and any other text gives 2.
        if (gender.equals("男")) {
            sex = 1;
        } else {
            sex = 2;
        }
        title_tv.setText("绑定手机");
        injoin_phone_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the extra number at 100 characters, so pasting 120 characters keeps the
                // first 100. The setText call re-enters this callback, but the length is then
                // exactly 100, so it stops there.
                if (s.length() > 100)
                    injoin_phone_edt.setText(injoin_phone_edt.getText().toString().substring(0, 100));
            }
        });
    }

    @Override
    protected void setListener() {
        phone_edt.addTextChangedListener(textWatcher);
        code_edt.addTextChangedListener(textWatcher);

    }

    /**
     * Checks only emptiness; the phone's format is validated separately in onClick through
     * AccountValidatorUtil.isMobile.
     */
    private boolean getViewDataIsFinish() {

        if (TextUtils.isEmpty(phone_edt.getText().toString()))
            return false;
        else if (TextUtils.isEmpty(code_edt.getText().toString()))
            return false;
        return true;
    }

    @Override
    protected void onClick(int id) {

    }


    @Override
    @OnClick({R.id.get_code_tv, R.id.commit_tv, R.id.back_img})
    public void onClick(View view) {
        // Every path out of this method must reach onClickEventExit to pair with this enter call,
        // which is why both early returns call it themselves.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
            case R.id.get_code_tv: {
                if (!AccountValidatorUtil.isMobile(phone_edt.getText().toString())) {
                    Toast.makeText(WeChatBandPhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Seconds since the epoch as decimal text. It is placed directly before the phone
                // text with no separator and encrypted as one string.
                String timeStamp = (System.currentTimeMillis() / 1000) + "";
                try {
                    String ciphertxt = RSAUtils.encryptWithRSA(timeStamp + phone_edt.getText().toString());
                    if (NetworkHelper.isNetworkConnected(this)) {
                        mPresenter.sendMessage(ciphertxt);
                    } else
                        ToastUtil.TextToast(this, "请检查网络连接");
                } catch (Exception e) {
                    // An encryption failure is only printed: no request is sent and no message is
                    // shown.
                    e.printStackTrace();
                }
            }

            break;
            case R.id.commit_tv:
                // Only the phone format is checked here; an empty code is not rejected by this
                // method.
                if (!AccountValidatorUtil.isMobile(phone_edt.getText().toString())) {
                    Toast.makeText(WeChatBandPhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // sex goes as text, so 2 becomes "2". The extra number may be empty.
                mPresenter.wxRegister(wx_id, phone_edt.getText().toString(), code_edt.getText().toString(), device, device_id, screen_name, profile_image_url, sex + "", injoin_phone_edt.getText().toString());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(LoginContract.Presenter presenter) {
        this.mPresenter = presenter;
    }


    @Override
    public void loginSuccess(String jsonString, int type) {
        // The reply is parsed into ResultString first. Only errcode 200 reaches the type switch;
        // any other code just shows msg.
        ResultString resultString = JSON.parseObject(jsonString, ResultString.class);
        if (resultString.getErrcode()==200) {
            switch (type) {
                case 93: {
                    // verification code sent
                    ToastUtils.showMsg(resultString.getMsg());
                    // Starts the countdown that keeps get_code_tv disabled until it finishes.
                    timer.start();
                }
                break;
                case 92:
                    //登录成功
                    User user = JSON.parseObject(resultString.getData(), User.class);
                    try {
                        // The raw JSON is parsed again so that every key of the data object is
                        // stored in SPUtils under its own name, one entry per key.
                        JSONObject json = new JSONObject(jsonString);
                        Iterator it = json.getJSONObject("data").keys();
                        String key;
                        String value;

                        while (it.hasNext()) {
                            key = it.next().toString();
                            value = null;
                            try {
                                // If a value cannot be read as a string, the key is still stored,
                                // with a null value.
                                value = json.getJSONObject("data").getString(key);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            SPUtils.put(this, key, value);
                        }
                        // setResult comes before finish so that result code 4 is returned to the
                        // caller.
                        setResult(4, new Intent());
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        }else {
            ToastUtils.showMsg(resultString.getMsg());
        }

    }

    @Override
    public void loginFaild() {

    }

    /**
     * Counts down 60000 ms in 1000 ms ticks. Each tick shows the whole seconds left, so 42800 ms
     * shows "42s", and keeps the button disabled; onFinish re-enables it with the resend label.
     */
    CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            get_code_tv.setText(millisUntilFinished / 1000 + "s");
            get_code_tv.setEnabled(false);
            get_code_tv.setTextColor(getResources().getColor(R.color.titleFont));
        }

        @Override
        public void onFinish() {
            get_code_tv.setText("重新获取");
            get_code_tv.setEnabled(true);
            get_code_tv.setTextColor(getResources().getColor(R.color.yellow));
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end hook runs after it, so the traced span
        // covers the whole creation.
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
        // The same begin-super-end bracketing as onCreate, so each hook pair spans the framework
        // call.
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
        // The stop is reported before super.onStop, and no end hook follows here.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
