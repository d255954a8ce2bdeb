/*
 * Lets the user name and create a family circle. initViews binds the views and attaches the
 * presenter. Tapping the confirm text checks that a name was typed, then sends it with the stored
 * access token through createFamily. On errcode 200 for key 307, a toast is shown and the screen
 * closes with result 4, which the circle-list screen uses to reload.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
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
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.FamilyCircleManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.FamilyCircleManagerPresenter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

public class CreatNewFamilyCircleActivity extends BaseActivity<FamilyCircleManagerContract.Presenter> implements FamilyCircleManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView right_tv;
    EditText family_name_edt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and ends with activityCreateEndIns after it.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_creat_new_family_circle);
        ButterKnife.inject(this);
        // The instance is not stored here. createFamily later goes through mPresenter, which this
        // class assigns only in setPresenter.
        new FamilyCircleManagerPresenter(this);
        title_tv.setText("创建新家庭圈");
        right_tv.setText("确定");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setTextColor(getResources().getColor(R.color.purple));
    }

    @Override
    protected void onClick(int position) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.left_layout://返回
                finish();
                break;
            case R.id.right_tv://确定

                String name = family_name_edt.getText().toString();
                // TextUtils.isEmpty rejects only null and the empty string, so a name made of
                // spaces is still sent.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showMsg("请输入家庭圈名称");
                    // The early return must make the exit call itself to keep it paired with the
                    // enter call above.
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The request is sent without a network check or loading indicator, and finishLoad
                // below is empty.
                mPresenter.createFamily(SPUtils.get(this, "access_token", "").toString(), name);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(FamilyCircleManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int key) {
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        // Any errcode other than 200, or a key other than 307, is ignored with no message.
        if (resultString.getErrcode() == 200) {
            switch (key) {
                case 307://创建家庭圈
                    ToastUtils.showMsg("新建成功");
                    // ChoiseFamilyCircleActivity.onActivityResult checks for result 4 to reload
                    // its list or close itself.
                    setResult(4);
                    finish();
                    break;
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key and lifecycle overrides below only add NBS hooks around the super call.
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
