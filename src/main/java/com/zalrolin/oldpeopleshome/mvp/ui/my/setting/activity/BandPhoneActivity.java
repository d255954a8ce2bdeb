/*
 * Lets the user confirm the phone number stored under "mobile" by requesting an SMS code and
 * submitting it with the saved access token, then moves on to BandNewPhoneActivity. initViews
 * inflates the layout, binds views through ButterKnife and creates BandNewPhonePresenter with this
 * view; mPresenter is filled only through setPresenter. Clicks go through onClick(View), which
 * validates the number and calls the presenter. Replies come back through Success with a type code
 * that decides whether to start the resend countdown or move on. A shared TextWatcher keeps the
 * commit button enabled only while both fields hold text.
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

public class BandPhoneActivity  extends BaseActivity<BandNewPhoneContract.Presenter> implements BandNewPhoneContract.View{
    public NBSTraceUnit _nbs_trace;
    /**
     * Filled by BandPhoneActivity$$ViewInjector during ButterKnife.inject in initViews; null
     * before that and after reset.
     */
    TextView title_tv;
    TextView get_code_tv;
    TextView phone_edt;
    EditText code_edt;
    TextView commit_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_band_phone);
        // ButterKnife.inject must follow setContentView, since the injector looks views up in the
        // inflated layout, and the title and phone lines below use the bound fields.
        ButterKnife.inject(this);
        // The presenter is not stored here; mPresenter is set only when setPresenter is called
        // with it.
        new BandNewPhonePresenter(this);
        title_tv.setText("绑定手机");
        // With no stored mobile the default empty string leaves the field blank.
        phone_edt.setText(SPUtils.get(this,"mobile","").toString());
    }
    @Override
    protected void setListener() {
        // Both fields share one watcher, so a change to either re-runs getViewDataIsFinish.
        phone_edt.addTextChangedListener(textWatcher);
        code_edt.addTextChangedListener(textWatcher);
    }
    /**
     * 验证当前页面是否可以发送（数据填写是否完整）
     */
    private boolean getViewDataIsFinish() {
        // Returns true only when both fields hold at least one character; the number's format is
        // checked separately in onClick.
        if(TextUtils.isEmpty(phone_edt.getText().toString())){
            return false;
        }else if(TextUtils.isEmpty(code_edt.getText().toString())){
            return false;
        }else{
            return true;
        }
    }
    @Override
    protected void onClick(int id) {

    }
    @Override
    public void onClick(View v) {
        // Every path out of this method must call onClickEventExit to pair with this enter call,
        // which is why the early returns call it themselves.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.commit_tv:
                // Commit checks the number with AccountValidatorUtil.isMobile, then calls
                // verifyOldMobile with the number, the code and the stored access token (empty
                // string if none).
                if(!AccountValidatorUtil.isMobile(phone_edt.getText().toString())){
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                mPresenter.verifyOldMobile(this, phone_edt.getText().toString(), code_edt.getText().toString(),
                        SPUtils.get(this,"access_token","").toString());
                break;
            case R.id.get_code_tv:
                if(!AccountValidatorUtil.isMobile(phone_edt.getText().toString())){
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The plain text is the current time in whole seconds followed by the number, e.g.
                // 1000 s and 13800000000 give 100013800000000, which is then RSA-encrypted.
                String time=System.currentTimeMillis()/1000+"";
                String rsaStr=null;
                try {
                    rsaStr=RSAUtils.encryptWithRSA(time+phone_edt.getText().toString());
                    // The network check comes after encryption, so an offline tap still encrypts
                    // but sends nothing and shows a toast.
                    if(NetworkHelper.isNetworkConnected(this)){
                        mPresenter.sendMessage(rsaStr);
                    }else{
                        ToastUtil.TextToast(this,"请检查网络连接");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    TextWatcher textWatcher=new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }
        @Override
        public void afterTextChanged(Editable editable) {
            // Enabled state and background change together, so the button looks disabled whenever
            // it cannot be clicked.
            if(getViewDataIsFinish()){
                commit_tv.setEnabled(true);
                commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
            }else{
                commit_tv.setEnabled(false);
                commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
            }
        }
    };
    /**
     * Runs 61 seconds in 1-second ticks. It is started only by a successful type-93 reply in
     * Success, and while running it keeps get_code_tv disabled.
     */
    CountDownTimer timer = new CountDownTimer(61*1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows one less than the whole seconds left, e.g. 45600 ms gives 45 - 1 = 44.
            get_code_tv.setText((millisUntilFinished/1000-1)+"秒");
            get_code_tv.setEnabled(false);
        }

        @Override
        public void onFinish() {
            // When the count ends the button is re-enabled so a new code can be requested.
            get_code_tv.setText("重新获取");
            get_code_tv.setEnabled(true);
        }
    };
    @Override
    public void setPresenter(BandNewPhoneContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so a failed hand-off shows up here rather than
        // at the first click.
        mPresenter=$Gson$Preconditions.checkNotNull(presenter);
    }
    @Override
    public void Success(String result, int type) {
        try {
            JSONObject obj=new JSONObject(result);
            if(obj.getInt("errcode")==200){
                // Type 93 starts the countdown, and type 96 opens BandNewPhoneActivity and closes
                // this screen. Any other type with errcode 200 does nothing.
                if(type == 93){
                    ToastUtils.showMsg(obj.getString("msg"));
                    timer.start();
                }else if(type == 96){
                    ToastUtils.showMsg(obj.getString("msg"));
                    startActivity(new Intent(this,BandNewPhoneActivity.class));
                    finish();
                }
            }else{
                // For errcode 303 the user is sent to OtherLoginActivity and this screen finishes,
                // and the msg toast is still requested afterwards.
                if(obj.getInt("errcode")==303){
                    startActivity(new Intent(this,OtherLoginActivity.class));
                    finish();
                }
                ToastUtils.showMsg(obj.getString("msg"));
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
    public boolean onKeyDown(int i, KeyEvent event) {
        // This and the lifecycle overrides below wrap each super call in instrumentation begin and
        // end calls; keep the super call between them.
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
