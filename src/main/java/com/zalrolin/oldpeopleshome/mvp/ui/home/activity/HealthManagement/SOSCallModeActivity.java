/*
 * Lets the user choose whether a watch's SOS dial cycles once or nine times. On creation it logs
 * in to the watch through the presenter. A successful login (type 1001) fetches device info (type
 * 1002), which sets the two checkboxes from the stored cycle count. Tapping a checkbox stores 1 or
 * 9 and posts it as an edit for the device whose imei came from the intent. A successful save
 * (type 1005) re-fetches device info so the boxes match the server. Each network step is skipped
 * with a toast when there is no connection.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.WatchResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.WatchInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.xutils.http.RequestParams;

/**
 * sos呼叫模式
 */
public class SOSCallModeActivity extends BaseActivity<WatchManagerContract.Presenter> implements WatchManagerContract.View{
    TextView title_tv;
    CheckBox is_onece_call_iv;
    CheckBox is_n_call_iv;
    private WatchInfo watchInfo;
    /**
     * Cycle count sent by setEquipment. Only 1 or 9 are ever assigned, either from a tap or from
     * fetched device info.
     */
    private int sos_dial_cycle_times;
    /**
     * Device id taken from the launching intent's "imei" extra. It goes into both the edit URL and
     * the device info request.
     */
    private String imei;
    @Override
    protected void onClick(int viewId) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_soscall_mode);
        ButterKnife.inject(this);
        // loginWatch on the next line needs mPresenter. In this class mPresenter is assigned only
        // through setPresenter.
        new WatchManagerPresenter(this);
        imei = getIntent().getStringExtra("imei");
        loginWatch();
        title_tv.setText("sos呼叫模式设置");
    }
    /**
     * Login comes first. Device info is requested only after a successful type 1001 response
     * reaches Success.
     */
    private void loginWatch(){
        if(NetworkHelper.isNetworkConnected(this)){
            mPresenter.loginWatch();
        }else {
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }

    private void initData(){
        if(NetworkHelper.isNetworkConnected(this)){
            mPresenter.getWatchInfo(imei);
        }else {
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }

    private void setEquipment(){
        String url = "http://api.aiqiangua.com:8888/api/device/"+imei+"/edit";
        if(NetworkHelper.isNetworkConnected(this)){
            RequestParams params = new RequestParams(url);
            // The count is sent as a string form field, so 9 becomes "9".
            params.addBodyParameter("sos_dial_cycle_times",""+sos_dial_cycle_times);
            mPresenter.setEquipment(params);
        }else {
            ToastUtil.TextToast(this,"请检查网络连接");
        }
    }
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // A checkbox toggles its own checked state when tapped. This code leaves the other box
        // alone and only sends the new count. Both boxes are resynced when a save succeeds and
        // initData re-reads the device.
        switch (view.getId()) {
            case R.id.is_n_call_iv:
                sos_dial_cycle_times = 9;
                setEquipment();
                break;
            case R.id.is_onece_call_iv:
                sos_dial_cycle_times = 1;
                setEquipment();
                break;
            case R.id.back_rl:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(WatchManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String date, int type) {
        // Every response is first parsed as a WatchResultString only for its success flag. The
        // type code then decides what to do.
        WatchResultString watchResultString = JSON.parseObject(date,WatchResultString.class);
        switch (type) {
            case 1001://登录手表
                if (watchResultString.isSuccess()) {
                   initData();
                }
                break;
            case 1002://获取设备信息
                if (watchResultString.isSuccess()) {
                    watchInfo = JSON.parseObject(date,WatchInfo.class);
                    // This local shadows the field. Values other than 1 and 9 leave the field and
                    // both checkboxes unchanged. For example, a stored 9 sets the field to 9,
                    // unchecks the once box and checks the nine-times box.
                    int sos_dial_cycle_times = watchInfo.getObj().getSos_dial_cycle_times();
                    switch (sos_dial_cycle_times){
                        case 1:
                            this.sos_dial_cycle_times = 1;
                            is_onece_call_iv.setChecked(true);
                            is_n_call_iv.setChecked(false);
                            break;
                        case 9:
                            this.sos_dial_cycle_times = 9;
                            is_onece_call_iv.setChecked(false);
                            is_n_call_iv.setChecked(true);
                            break;
                    }
                }
                break;
            case 1005://设置设备
                if (watchResultString.isSuccess()) {
                    // Re-reads the device after a save, which goes back through type 1002 and
                    // resets the checkboxes.
                    initData();
                    ToastUtils.showMsg("设置成功");
                }else {
                    ToastUtils.showMsg("设置失败");
                }
                break;
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 自动生成的性能监控代码
     * 不要改动
     */
    public NBSTraceUnit _nbs_trace;
    /**
     * These lifecycle overrides only wrap the super calls with performance tracing and add no
     * screen behaviour of their own.
     */
    @Override protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override public void onRestart(){
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override public void onResume(){
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override public void onStart(){
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override public void onStop(){
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
