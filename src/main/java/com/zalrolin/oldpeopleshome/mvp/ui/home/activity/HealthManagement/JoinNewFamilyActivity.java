/*
 * Lets the user join a new family circle by typing an invitation code. initViews binds the views,
 * creates the presenter and turns the title bar's right text into a visible purple confirm button.
 * Clicks reach onClick(View) through the listeners set by the view injector. The confirm path
 * checks for an empty code and a network connection, then asks the presenter to join using the
 * stored access token. Success acts only on request code 315, returning result 200 and closing;
 * errors are shown as toasts, and 303 also opens the login screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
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
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

public class JoinNewFamilyActivity extends BaseActivity<HealthManagerContract.Presenter> implements HealthManagerContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * Holds the entered code from the click until joinCircle sends it.
     */
    private String familyName;

    TextView title_tv;
    TextView right_tv;
    EditText JoinCode_edt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_join_new_family);
        ButterKnife.inject(this);
        // The presenter object is not kept here; mPresenter is assigned only in setPresenter.
        new HealthManagerPresenter(this);
        title_tv.setText("加入新家庭圈");
        right_tv.setText("确定");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setTextColor(getResources().getColor(R.color.purple));

    }

    /**
     * Empty, because the view injector attaches this screen's click listeners.
     */
    @Override
    protected void setListener() {

    }

    /**
     * Left empty; this screen's clicks arrive in onClick(View) instead.
     */
    @Override
    protected void onClick(int id) {

    }

    // Bound to the back button and right_tv by the view injector
    @Override
    public void onClick(View view) {
        // Every path out of this method, including the early return, calls onClickEventExit to
        // pair with this enter call.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.right_tv:
                // The code is taken exactly as typed. An empty field only shows a toast, and
                // nothing is sent.
                familyName = JoinCode_edt.getText().toString();
                if (TextUtils.isEmpty(familyName)){
                    ToastUtils.showMsg("请输入邀请码");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                joinCircle();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Without a network connection only a toast appears. Otherwise the code goes to the presenter
     * together with the access token read from preferences.
     */
    public void joinCircle() {
        if (!NetworkHelper.isNetworkConnected(this)) {
            ToastUtil.TextToast(this, "请检查网络连接");
            return;
        }
        mPresenter.joinCircle(SPUtils.get(this, "access_token", "").toString(), familyName);
    }

    @Override
    public void setPresenter(HealthManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * t names the request the reply is for. Only 315 with errcode 200 is acted on, and result 200
     * with an empty intent tells the caller that the join request went through.
     */
    @Override
    public void Success(String string,int t) {
        ResultString resultString = JSON.parseObject(string, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (t) {
                case 315:
                    ToastUtils.showMsg("申请成功");
                    setResult(200,new Intent());
                    finish();
                    break;
            }
        } else {
            // For 303 the message is shown, the login screen opens and this screen closes; any
            // other error only shows the message.
            if (resultString.getErrcode() == 303) {
                ToastUtils.showMsg(resultString.getMsg());
                Intent intent = new Intent(this, OtherLoginActivity.class);
                startActivity(intent);
                finish();
            } else {
                ToastUtils.showMsg(resultString.getMsg());
            }
        }
    }

    /**
     * Shows a toast when the request itself fails, whereas InviteActivity stays silent in this
     * case.
     */
    @Override
    public void Faild() {
        ToastUtils.showMsg("网络请求错误");
    }

    @Override
    public void finishLoad() {

    }

    /**
     * This and the remaining overrides report key presses and lifecycle steps to the tracing agent
     * around the base calls.
     */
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
