/*
 * Lets a signed-in user bind a new mobile number: they type the number, request a verification
 * code, then submit both. Requesting a code checks the format, rejects the number already stored
 * under "mobile", and sends an RSA-encrypted string of timestamp plus number through the
 * presenter. Submitting sends the number, the code and the access token. Replies reach Success
 * keyed by flag: 93 starts the resend countdown and 97 stores the new number and closes the
 * screen. One TextWatcher enables commit_tv only while both fields are non-empty.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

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

import com.google.gson.internal.$Gson$Preconditions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.presen.BandNewPhoneContract;
import com.zalrolin.oldpeopleshome.mvp.presen.BandNewPhonePresenter;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.RSAUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class BandNewPhoneActivity extends BaseActivity<BandNewPhoneContract.Presenter> implements BandNewPhoneContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    TextView get_code_tv;
    TextView phone_tv, phone_tv1;
    EditText phone_edt, code_edt;
    TextView commit_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {

            case R.id.title_back_iv:// 返回

                finish();
                break;
            case R.id.commit_tv:// 完成


                // Submitting checks only the number format; the code is passed on as typed, along
                // with the stored access_token (empty string if absent).
                if (!AccountValidatorUtil.isMobile(phone_edt.getText().toString())) {
                    Toast.makeText(BandNewPhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();

                } else {

                    mPresenter.editBindMobile(BandNewPhoneActivity.this, phone_edt.getText().toString(), code_edt.getText().toString(), SPUtils.get(BandNewPhoneActivity.this, "access_token", "").toString());

                }
                break;

            case R.id.get_code_tv:// 获取验证码

                if (!AccountValidatorUtil.isMobile(phone_edt.getText().toString())) {
                    Toast.makeText(BandNewPhoneActivity.this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();

                } else {


                    // The typed number is compared with the one saved under "mobile"; the exit
                    // call is made here because the early return skips the one at the end.
                    if (SPUtils.get(BandNewPhoneActivity.this, "mobile", "").toString().equals(phone_edt.getText().toString())) {

                        ToastUtils.showMsg("手机号不能与原手机号相同");
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }

                    // Whole seconds since the epoch, e.g. 1700000000123 ms becomes "1700000000",
                    // placed before the number ahead of encryption.
                    String timestamp = "" + System.currentTimeMillis() / 1000;


                    try {
                        // If encryption throws, the exception is only printed, so no code is
                        // requested and the user sees no message.
                        String phone = RSAUtils.encryptWithRSA(timestamp + phone_edt.getText().toString());

                        // The request is sent only with a network connection; otherwise a toast
                        // asks the user to check it.
                        if (NetworkHelper.isNetworkConnected(this)) {


                            mPresenter.sendMessage(phone);
                        } else {

                            ToastUtil.TextToast(this, "请检查网络连接");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void initViews() {
        // The shared layout is switched into entry mode: phone_edt is shown, phone_tv1 is hidden
        // and the labels are set for a new number.
        setContentView(R.layout.activity_band_phone);
        ButterKnife.inject(this);
        new BandNewPhonePresenter(this);

        title_tv.setText("绑定手机");
        phone_tv.setText("新手机号码");
        phone_edt.setVisibility(View.VISIBLE);
        phone_tv1.setVisibility(View.GONE);
        phone_edt.setHint("请输入新手机号码");
        commit_tv.setText("完成");

    }

    @Override
    protected void setListener() {
        // Both fields share one watcher, so an edit in either one rechecks both.
        phone_edt.addTextChangedListener(textWatcher);
        code_edt.addTextChangedListener(textWatcher);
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

            // After every edit commit_tv is enabled and shown with the active background only if
            // getViewDataIsFinish returns true, otherwise it is disabled with the other
            // background.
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
     * True only when both fields are non-empty; the content itself is not validated here.
     */
    private boolean getViewDataIsFinish() {

        if (TextUtils.isEmpty(phone_edt.getText().toString())) return false;

        if (TextUtils.isEmpty(code_edt.getText().toString())) return false;

        return true;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void Success(String s, int flag) {
        try {
            JSONObject jsonObject = new JSONObject(s);

            if (jsonObject.getInt("errcode") == 200) {
                switch (flag) {


                    case 97:// 绑定新手机

                        // The new number is saved under "mobile", so a later code request for the
                        // same number is rejected as unchanged.
                        SPUtils.put(BandNewPhoneActivity.this, "mobile", phone_edt.getText().toString());

                        finish();
                        ToastUtils.showMsg(jsonObject.getString("msg"));
                        break;
                    case 93:// 发送验证码

                        ToastUtils.showMsg(jsonObject.getString("msg"));
                        // The countdown starts only after the server confirms sending, so a failed
                        // request leaves get_code_tv clickable.
                        timer.start();
                        break;

                }
            } else {
                // 303 opens OtherLoginActivity and closes this screen; the server's msg is still
                // toasted for every non-200 code, 303 included.
                if (jsonObject.getInt("errcode") == 303) {
                    startActivity(new Intent(BandNewPhoneActivity.this, OtherLoginActivity.class));
                    finish();
                }

                ToastUtils.showMsg(jsonObject.getString("msg"));


            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(BandNewPhoneContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so mPresenter is never set to null here.
        this.mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    /**
     * Runs 61000 ms with 1000 ms ticks; calling start again restarts it from the full length.
     */
    CountDownTimer timer = new CountDownTimer(61000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            // Shows whole seconds left minus one, e.g. 45800 ms left gives 45 - 1 = 44 seconds;
            // the button stays disabled until onFinish restores it.
            get_code_tv.setText(millisUntilFinished / 1000 - 1 + "秒");
            get_code_tv.setEnabled(false);
        }

        @Override
        public void onFinish() {
            get_code_tv.setText("重新获取");
            get_code_tv.setEnabled(true);
        }
    };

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
