/*
 * Lets the user type a new SIM number for a device and submit it. initViews inflates the layout,
 * binds the views, creates a HealthManagerPresenter for this view and reads the DeviceInfoItem
 * passed in the launching intent; setPresenter stores the presenter that later calls use. Tapping
 * save validates the text and, when a network is available, setSIM sends the access token, device
 * id and number through the presenter. When Success sees errcode 200 for request 318, the number
 * goes back to the caller and the activity closes.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.DeviceInfoItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.AccountValidatorUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;


public class UpdateSIMActivity extends BaseActivity<HealthManagerContract.Presenter> implements HealthManagerContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    TextView right_tv;

    DeviceInfoItem deviceInfoItem;
    EditText code_edt;

    /**
     * Set from the text field on each save tap. setSIM sends this value and Success returns it to
     * the caller, so it must be assigned before the request goes out.
     */
    private String SIMCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the measured
        // span covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_update_sim);
        ButterKnife.inject(this);
        // The new presenter object is not kept here; mPresenter is filled only through
        // setPresenter.
        new HealthManagerPresenter(this);

        // setSIM reads the device id from this item, so the key must match the one the launching
        // screen used.
        deviceInfoItem = (DeviceInfoItem) getIntent().getSerializableExtra("DeviceInfoItem");

        title_tv.setText("修改SIM卡号");
        right_tv.setText("保存");
        // The right-hand title text serves as the save button; its clicks reach onClick through
        // the view binding.
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setTextColor(getResources().getColor(R.color.purple));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
            case R.id.right_tv:
                SIMCode = code_edt.getText().toString();
                // An empty field shows a prompt and sends nothing. A non-empty value that fails
                // AccountValidatorUtil.isMobile shows a different toast. Only a value that passes
                // both checks reaches setSIM.
                if (TextUtils.isEmpty(SIMCode)) {
                    ToastUtils.showMsg("请输入SIM卡号");
                }else if(!AccountValidatorUtil.isMobile(SIMCode)){
                    Toast.makeText(this, "请输入正确的手机号码", Toast.LENGTH_SHORT).show();
                }else{
                    setSIM();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    public void setSIM(){
        if (NetworkHelper.isNetworkConnected(this)) {
            // The token is read from SPUtils with an empty string passed as the default and
            // converted with toString.
            mPresenter.setSIM(SPUtils.get(this, "access_token","").toString(),deviceInfoItem.getDev_id(),SIMCode);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Empty; clicks are handled by onClick(View).
     */
    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(HealthManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int what) {
        // The raw reply is parsed as a ResultString. Only errcode 200 continues; any other code is
        // ignored and no message is shown.
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        if(resultString.getErrcode() == 200){
            Intent intent = new Intent();
            switch (what) {
                // 318 identifies the set-SIM reply; other request ids fall through the switch with
                // no effect.
                case 318:
                    intent.putExtra("SIMCode", SIMCode);
                    // The caller receives the number under "SIMCode" with result code 200 rather
                    // than RESULT_OK, so it has to test for 200.
                    setResult(200, intent);
                    finish();
                    break;
            }
        }
    }

    /**
     * Left empty, so a failed request leaves the screen as it was.
     */
    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to instrumentation before the default handling, so back still
        // behaves as usual.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets its superclass call with instrumentation begin and end
        // marks. The marks must stay on both sides of the super call.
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
        // Stopping only reports the state change before the super call; there is no end mark.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
