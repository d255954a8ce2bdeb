/*
 * Lets the user set a six-digit pay password after asking for a verification code for the mobile
 * number stored in SPUtils. initViews builds the layout, binds views and creates the presenter,
 * which registers itself through setPresenter. The watcher keeps the commit button disabled until
 * every field has text. onClick validates input and calls the presenter. Success then dispatches
 * on the errcode and the request type it is given. The shared countdown timer disables the code
 * button for about a minute after a code request succeeds.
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
import com.zalrolin.oldpeopleshome.mvp.BaseNewActivity;
import com.zalrolin.oldpeopleshome.mvp.presen.SetPayPassWordContract;
import com.zalrolin.oldpeopleshome.mvp.presen.SetPayPasswordPresenter;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.RSAUtils;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class PayPassWordManagerActivity extends BaseNewActivity<SetPayPassWordContract.Presenter> implements SetPayPassWordContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView get_code_tv;
    TextView phone_tv;
    EditText code_edt;
    EditText pay_password_edt;
    EditText pay_re_password_edt;
    TextView commit_tv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_pay_pass_word_manager);
        ButterKnife.inject(this);

        // the presenter registers itself through setPresenter
        new SetPayPasswordPresenter(this);
        title_tv.setText("支付密码");
        // The number comes from SPUtils under "mobile" with an empty default. If nothing is
        // stored, the phone stays empty, getViewDataIsFinish stays false and commit can never be
        // enabled.
        phone_tv.setText(  SPUtils.get(this,"mobile","").toString() );
    }

    @Override
    protected void setListener() {
        // Commit starts disabled, and only the watcher turns it on. The phone view has no watcher,
        // since it is filled once in initViews.
        commit_tv.setEnabled(false);
        code_edt.addTextChangedListener(textWatcher);
        pay_re_password_edt.addTextChangedListener(textWatcher);
        pay_password_edt.addTextChangedListener(textWatcher);
    }

    /**
     * Returns true only when the phone, code and both password fields all hold text.
     * TextUtils.isEmpty checks length only, so a field of spaces counts as filled.
     */
    private boolean getViewDataIsFinish() {

        if (TextUtils.isEmpty(phone_tv.getText().toString())) {
            return false;
        }

        if (TextUtils.isEmpty(code_edt.getText().toString())) {
            return false;
        }

        if (TextUtils.isEmpty(pay_password_edt.getText().toString())) {
            return false;
        }

        if (TextUtils.isEmpty(pay_re_password_edt.getText().toString())) {
            return false;
        }
        return true;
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

            // Runs after any edit in the three watched fields. The background drawable is swapped
            // together with the enabled state so the button's look matches.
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
    protected void onClick(int id) {


    }

    @Override
    public void onClick(View v) {
        // Every early return below calls onClickEventExit before returning, so each enter is
        // matched by one exit.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.get_code_tv:
                if (!AccountValidatorUtil.isMobile(phone_tv.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                long currentTimeMillis = System.currentTimeMillis();
                // Seconds since the epoch as text. For example, 5000123 ms gives "5000", and the
                // phone number is appended before RSA encryption.
                String msg= currentTimeMillis / 1000 + "";
                try {
                   msg = RSAUtils.encryptWithRSA(msg+phone_tv.getText().toString());
                    // The network check runs after encryption. When offline, only a toast is
                    // shown. An exception from encryption or sending is printed and the click ends
                    // normally.
                    if(NetworkHelper.isNetworkConnected(this)) {
                        mPresenter.sendMessage(msg);
                    }else {
                        ToastUtil.TextToast(this,"请检查网络连接");
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            case R.id.commit_tv:
                if (!AccountValidatorUtil.isMobile(phone_tv.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The match check comes before the length check. "123456" against "12345" reports
                // the mismatch, while "12345" typed twice passes here and fails the six-character
                // check below.
                if(!pay_password_edt.getText().toString().equals(pay_re_password_edt.getText().toString()))
                {
                    Toast.makeText(this, "密码不一致", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if(pay_password_edt.getText().toString().length()!=6){
                    Toast.makeText(this, "请输入6位支付密码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The loading view is hidden later by finishLoad or by the type 98 branch of
                // Success.
                showLoadding();
                mPresenter.setPayPassword(this
                        ,phone_tv.getText().toString()
                        ,code_edt.getText().toString()
                        ,pay_password_edt.getText().toString()
                        ,pay_re_password_edt.getText().toString()
                        ,SPUtils.get(this,"access_token","").toString());
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(SetPayPassWordContract.Presenter presenter) {
        // checkNotNull throws NullPointerException on null, so this never sets mPresenter to null.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void Success(String data, int netWorkTrpe) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            // Only errcode 200 reaches the type branches. A 200 reply with any type other than 93,
            // 98 or 100 does nothing.
            if (jsonObject.getInt("errcode") == 200) {
                if(netWorkTrpe== 93) {
                    ToastUtils.showMsg(jsonObject.getString("msg"));
                    // The countdown starts only after the server accepts the request, so a failed
                    // send leaves get_code_tv usable.
                    timer.start();
                }else if(netWorkTrpe==98){
                    ToastUtils.showMsg(jsonObject.getString("msg"));
                    //支付密码设置成功后，重新拉取用户信息
                    if (getIntent().getBooleanExtra("isPay",false)) getUserInfo();
                    else{
                        // Without the "isPay" extra, the screen closes here. With it, the
                        // user-info request is sent and the screen stays open.
                        hiddenLoadding();
                        finish();
                    }
                }else if(netWorkTrpe== 100){
                    JSONObject jsonData = jsonObject.getJSONObject("data");
                    // Copies every field of data into SPUtils under its own key, then finishes. If
                    // getString fails for a key, string stays null and is still passed to put.
                    Iterator<String>  jsonKeys  =jsonData.keys();
                    while(jsonKeys.hasNext()) {
                        String  key  =  jsonKeys.next();
                        String string = null;
                        try {
                            string = jsonObject.getJSONObject("data").getString(key);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        SPUtils.put(this,key,string);
                    }
                    finish();
                }
            } else if (jsonObject.getInt("errcode") == 303) {
                // errcode 303 opens OtherLoginActivity, closes this screen, then shows the server
                // message.
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
                ToastUtils.showMsg(jsonObject.getString("msg"));

            } else {
                ToastUtils.showMsg(jsonObject.getString("msg"));
            }


        } catch (JSONException e) {
            // Unparsable data is only printed, so the user sees no message.
            e.printStackTrace();
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
    }

    private void getUserInfo(){
        // The stored access token is sent both as the "access-token" header and as a body
        // parameter. The presenter then runs the request.
        RequestParams requestParams =new RequestParams("https://admin.service-host.example/public/index.php/api/User/getUserInfo");
        requestParams.addHeader("access-token", SPUtils.get(this,"access_token","").toString());
        requestParams.addBodyParameter("access_token",SPUtils.get(this,"access_token","").toString());
        mPresenter.getUserInfo(requestParams);
    }
    /**
     * 61000 ms in 1000 ms steps. A tick with 60500 ms left shows 60500/1000 - 1 = 59s, so the
     * label counts down to about 0s before onFinish.
     */
    CountDownTimer timer = new CountDownTimer(61000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            get_code_tv.setText(
                    (millisUntilFinished / 1000 - 1) + "s");
            // Setting disabled on every tick keeps the button blocked for the whole countdown.
            get_code_tv.setEnabled(false);
        }

        @Override
        public void onFinish() {
            get_code_tv.setText("重新获取");
            // Re-enables the button so a new code can be requested.
            get_code_tv.setEnabled(true);
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These key and lifecycle overrides only wrap the super calls with instrumentation
        // reports, so the base activity's behavior is unchanged.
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
        // The start and stop of this screen are reported to the application state monitor before
        // the super calls.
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
