/*
 * Runs the phone registration screen, which collects a phone number, an SMS code, a password and
 * an optional extra phone number. It requests a verification code and submits registration through
 * a RegisterContract.Presenter. initViews sets the layout and injects the views, setListener hooks
 * a shared watcher that enables the commit button, and onClick routes button presses. Device
 * details gathered in showContacts or onRequestPermissionsResult are sent along with registration.
 * Success parses each presenter reply and, by its state value, either starts the resend countdown
 * or moves on to password login.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v4.app.ActivityCompat;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.google.gson.internal.$Gson$Preconditions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.presen.RegisterContract;
import com.zalrolin.oldpeopleshome.mvp.presen.RegisterPresenter;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.RSAUtils;
import com.zalrolin.oldpeopleshome.utils.SystemUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterActivity extends BaseActivity<RegisterContract.Presenter> implements RegisterContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    TextView right_tv;
    EditText phone_edt;
    EditText code_edt;
    EditText injoin_phone_edt;
    TextView get_code_tv;
    EditText password_edt;
    CheckBox see_password_ck;
    TextView commit_tv;
    CheckBox agreement_isChecked_ck;
    private String versionName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_register);
        // Injection must follow setContentView because views are found in the inflated layout;
        // every view field used below is null until then.
        ButterKnife.inject(this);
        // The new presenter is not kept here; mPresenter is assigned in setPresenter.
        new RegisterPresenter(this);

        title_tv.setText("手机注册");
        right_tv.setText("直接登录");
        // If the permission is already held, the device fields are filled immediately. Otherwise
        // they stay null until the permission result arrives.
        showContacts();

        right_tv.setVisibility(View.VISIBLE);
        setShowORHinPassword();
        injoin_phone_edt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the extra phone field at 100 characters, so 130 typed characters are cut to
                // the first 100. The setText call re-enters this watcher once with length 100,
                // which ends the loop.
                if(s.length() > 100){
                    injoin_phone_edt.setText(injoin_phone_edt.getText().toString().substring(0,100));
                }
            }
        });
    }

    private static final int BAIDU_READ_PHONE_STATE = 100;

    private String system, device_id, device;

    public void showContacts() {
        // When READ_PHONE_STATE is missing, a toast is shown and the permission is requested. The
        // answer comes back to onRequestPermissionsResult under request code 100.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(getApplicationContext(), "没有读取权限,请手动开启权限", Toast.LENGTH_SHORT).show();
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        } else {
            system = SystemUtil.getSystemVersion();
            device_id = SystemUtil.getIMEI(this);
            // An empty IMEI falls back to the unique identification code, so device_id still gets
            // a value.
            if (TextUtils.isEmpty(device_id)) {
                device_id = SystemUtil.getUniqueIdentificationCode(this);
            }
            Log.e("device_id: ", "" + device_id);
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
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            // An empty grantResults array is treated as a refusal. This path stores the IMEI as
            // returned, with no fallback when it is empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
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
        }
    }

    /**
     * A 61-second countdown that ticks once a second and is started from Success. It keeps the
     * get-code button disabled and restores it when finished.
     */
    CountDownTimer timer = new CountDownTimer(61000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Shows one second less than the whole seconds left: with 60500 ms remaining,
            // 60500/1000 is 60 and the label reads 59s.
            get_code_tv.setText(millisUntilFinished / 1000 - 1 + "s");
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
    protected void setListener() {
        // The commit button starts disabled, and the shared watcher on phone, code and password
        // toggles it after each edit. The extra phone field is not watched, so it never affects
        // the button.
        commit_tv.setEnabled(false);
        phone_edt.addTextChangedListener(textWatcher);
        code_edt.addTextChangedListener(textWatcher);
        password_edt.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onClick(int id) {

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
            // Enables commit with the yellow background when all three required fields are
            // non-empty; otherwise it disables commit and switches to the other background. The
            // content itself is only checked later, in onClick.
            if (getViewDataIsFinish()) {
                commit_tv.setEnabled(true);
                commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
            } else {
                commit_tv.setEnabled(false);
                commit_tv.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);

            }
        }
    };

    private void setShowORHinPassword() {
        see_password_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Checked shows the password as plain text; unchecked restores the masked text
                // input type.
                if (isChecked) {
                    password_edt.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);

                } else {
                    password_edt.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);

                }
            }
        });
    }

    /**
     * 验证是否符合条件
     */
    private boolean getViewDataIsFinish() {
        // Only emptiness is tested, so a single space counts as filled; the extra phone field is
        // not consulted.
        if (TextUtils.isEmpty(phone_edt.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(code_edt.getText().toString())) {
            return false;
        }
        if (TextUtils.isEmpty(password_edt.getText().toString())) {
            return false;
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        // Every return path calls onClickEventExit, so each enter call is paired with exactly one
        // exit.
        NBSActionInstrumentation.onClickEventEnter(view, this);
                switch (view.getId()){
            case R.id.right_tv:
                finish();
                break;
            case R.id.get_code_tv:
                if (!AccountValidatorUtil.isMobile(phone_edt.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Whole seconds since the epoch are prefixed to the phone number before RSA
                // encryption, so the encrypted text changes from one second to the next.
                String time = System.currentTimeMillis() / 1000 + "";
                try {
                    String phone = RSAUtils.encryptWithRSA(time + phone_edt.getText().toString());
                    if (NetworkHelper.isNetworkConnected(this)) {
                        mPresenter.sendMessage(phone);
                    }else{
                        ToastUtil.TextToast(this,"请检查网络连接");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.commit_tv:
                if (!AccountValidatorUtil.isMobile(phone_edt.getText().toString())) {
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The password must be 6 to 20 characters inclusive, so a length of 5 is rejected
                // and 20 is accepted.
                if (password_edt.getText().toString().length() < 6 || password_edt.getText().toString().length() > 20) {
                    Toast.makeText(this, "请输入6-20位密码", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (!agreement_isChecked_ck.isChecked()) {
                    Toast.makeText(this, "请勾选用户协议", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Reached only after the phone, password-length and agreement checks pass in that
                // order; the first failed check shows its toast and nothing is sent.
                KeyboardUtils.hideSoftInput(this);
                if(NetworkHelper.isNetworkConnected(this)){
                // device, device_id and system may still be null here if READ_PHONE_STATE was
                // refused.
                mPresenter.register(phone_edt.getText().toString(),
                        code_edt.getText().toString(),
                        password_edt.getText().toString(), device, device_id, system, injoin_phone_edt.getText().toString());
                }else{
                    ToastUtil.TextToast(this,"请检查网络连接");
                }
                break;
            case R.id.agreement_tv:
                startActivity(new Intent(this, AgreementActivity.class));
                break;
            case R.id.back_iv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(RegisterContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so the failure surfaces here rather than at the
        // first click.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void Success(String msg, int state) {
        try {
            JSONObject object = new JSONObject(msg);
            // Only errcode 200 is dispatched by state; any other code shows the server's msg. A
            // missing key or malformed body throws JSONException, which is only printed.
            if (object.getInt("errcode") == 200) {
                switch (state) {
                    // State 93 shows a sent notice and starts the countdown that locks the
                    // get-code button.
                    case 93:
                        ToastUtils.showMsg("发送成功");
                        timer.start();
                        break;
                    // State 94 shows the server message and opens password login with the typed
                    // phone as the "phone" extra. It then sets result code 400 for the caller and
                    // closes this screen.
                    case 94:
                        ToastUtils.showMsg(object.getString("msg"));
                        startActivity(new Intent(this, PasswordLoginActivity.class).putExtra("phone", phone_edt.getText().toString()));
                        setResult(400);
                        finish();
                        break;
                }
            } else {
                ToastUtils.showMsg(object.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void loginFaild() {
        ToastUtils.showMsg("网络请求错误");
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle override reports to the NBS agent around its super call, with the begin
        // call before super and the end call after it, so the measured span covers the framework
        // work.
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
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
