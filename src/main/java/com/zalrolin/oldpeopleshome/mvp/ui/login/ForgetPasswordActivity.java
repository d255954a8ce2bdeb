/*
 * Handles both resetting a forgotten password and changing the current one, chosen by the
 * ForgetPasswor extra. The user asks for an SMS code through get_code_tv, which encrypts a
 * timestamp plus the phone and hands the result to the presenter. A shared TextWatcher enables
 * commit_tv only while all four fields are filled, and the commit click validates the input before
 * calling forgetPassword. The presenter reports back through Success, where typeCode 93 starts the
 * 61-second resend countdown and 95 closes the screen. Lifecycle overrides add NBS instrumentation
 * around the base calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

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

import com.google.gson.internal.$Gson$Preconditions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.presen.ForgetPasswordContract;
import com.zalrolin.oldpeopleshome.mvp.presen.ForgetPasswordPresenter;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.RSAUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity<ForgetPasswordContract.Presenter> implements ForgetPasswordContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView get_code_tv;
    EditText phone_edt;
    EditText code_edt;
    EditText password_edt;
    EditText re_password_edt;
    /**
     * Views bound by ForgetPasswordActivity$$ViewInjector; commit_tv starts disabled and
     * textWatcher turns it on and off.
     */
    TextView commit_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_forget_password);
        ButterKnife.inject(this);
        new ForgetPasswordPresenter(this);
        // Without the extra, the screen changes the password and pre-fills the phone from the
        // stored mobile preference, which is an empty string if none is stored.
        if(getIntent().getBooleanExtra("ForgetPasswor",false)){
            title_tv.setText("忘记密码");
        }else{
            title_tv.setText("修改密码");
            String mobile = SPUtils.get(this,"mobile","").toString();
            phone_edt.setText(mobile);
        }
    }

    @Override
    protected void setListener() {
        // commit_tv starts disabled. One watcher on all four inputs re-checks them after every
        // edit, so the button state follows the latest content.
        commit_tv.setEnabled(false);
        phone_edt.addTextChangedListener(textWatcher);
        code_edt.addTextChangedListener(textWatcher);
        password_edt.addTextChangedListener(textWatcher);
        re_password_edt.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_tv:
                finish();
                break;
            case R.id.get_code_tv:
                // Each early return calls onClickEventExit itself, so every enter call is paired
                // with an exit.
                if (!AccountValidatorUtil.isMobile(phone_edt.getText().toString())) {
                    Toast.makeText(ForgetPasswordActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The payload is the time in whole seconds followed by the phone. For example,
                // 12345 ms gives "12", and "12" plus the number is RSA-encrypted.
                long l = System.currentTimeMillis();
                String timestamp = l/1000 +"";
                try {
                    String RSA = RSAUtils.encryptWithRSA(timestamp+phone_edt.getText().toString());
                    if(NetworkHelper.isNetworkConnected(ForgetPasswordActivity.this)) {
                        mPresenter.sendMessage(RSA);
                    }else{
                        ToastUtil.TextToast(ForgetPasswordActivity.this,"请检查网络连接");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                break;
            case R.id.commit_tv:
                // Checks run in order: valid mobile, both passwords 6 to 20 characters, then
                // equality. The SMS code only has to be non-empty, which the watcher enforces. A
                // 5-character password stops at the second check.
                if (!AccountValidatorUtil.isMobile(phone_edt.getText().toString())) {
                    Toast.makeText(ForgetPasswordActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (password_edt.getText().toString().length()<6 || password_edt.getText().toString().length()>20){
                    Toast.makeText(ForgetPasswordActivity.this, "请输入6-20位密码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (re_password_edt.getText().toString().length()<6 || re_password_edt.getText().toString().length()>20){
                    Toast.makeText(ForgetPasswordActivity.this, "请输入6-20位密码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!password_edt.getText().toString().equals(re_password_edt.getText().toString())){
                    Toast.makeText(ForgetPasswordActivity.this, "密码不一致", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mPresenter.forgetPassword(phone_edt.getText().toString(),code_edt.getText().toString()
                        ,password_edt.getText().toString(),re_password_edt.getText().toString());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Shared by all four inputs. After any change it sets commit_tv's enabled state and matching
     * background from getViewDataIsFinish.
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

    /**
     * True only when the phone, the code and both passwords are non-empty. It checks presence, not
     * format, which onClick checks later.
     */
    private boolean getViewDataIsFinish() {
        if (TextUtils.isEmpty(phone_edt.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(code_edt.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(password_edt.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(re_password_edt.getText().toString())) {
            return false;
        }
        return true;
    }
    @Override
    public void setPresenter(ForgetPasswordContract.Presenter presenter) {
        // $Gson$Preconditions.checkNotNull throws on a null presenter, so a missing presenter
        // fails here rather than at the first click.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void Success(String json, int typeCode) {
        // A non-200 errcode shows the server msg. A 200 with an unknown typeCode does nothing, and
        // a malformed body is only printed.
        try {
            JSONObject object = new JSONObject(json);
            if(object.getInt("errcode") == 200) {
                switch (typeCode) {
                    case 93://获取验证码
                        ToastUtils.showMsg(object.getString("msg"));
                        // The countdown starts only after the server accepts the request, and it
                        // keeps get_code_tv disabled until it ends.
                        timer.start();
                        break;
                    case 95://忘记密码
                        ToastUtils.showMsg(object.getString("msg"));
                        finish();
                        break;
                }
            }else{
                ToastUtils.showMsg(object.getString("msg"));
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }
    /**
     * Runs 61 s with 1 s ticks. Each tick shows the seconds left minus one and disables
     * get_code_tv; for example, 30500 ms left shows "29s". onFinish restores the resend label and
     * enables the button.
     */
    CountDownTimer timer=new CountDownTimer(61*1000, 1000) {//用于获取验证码倒计时
        public void onTick(long millisUntilFinished) {
            get_code_tv.setText(millisUntilFinished/1000-1+"s");
            get_code_tv.setEnabled(false);
        }

        public void onFinish() {
            get_code_tv.setText("重新获取");
            get_code_tv.setEnabled(true);
        }
    };
    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
