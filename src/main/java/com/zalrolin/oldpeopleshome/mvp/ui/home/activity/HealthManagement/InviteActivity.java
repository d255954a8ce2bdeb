/*
 * Lets the user enter an invitation code and ask to join a circle with it. The ok button reads
 * numberEd, rejects an empty code and checks for a network connection. It then asks the presenter
 * to join, sending the stored access token. The presenter answers through Success with a request
 * code; only code 315 with errcode 200 is acted on, which returns result 200 to the caller and
 * closes the screen. Other error codes are shown as toasts, and 303 also sends the user to the
 * login screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;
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

public class InviteActivity extends BaseActivity<HealthManagerContract.Presenter> implements HealthManagerContract.View {

    public NBSTraceUnit _nbs_trace;

    ImageView finish_img;
    TextView ok_tv;
    EditText numberEd;

    /**
     * Holds the last entered code between the click and joinCircle, which reads it.
     */
    private String familyName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_invite);
        ButterKnife.inject(this);
        // The presenter object is not kept here; mPresenter is assigned only in setPresenter, and
        // joinCircle depends on that.
        new HealthManagerPresenter(this);
    }

    @Override
    protected void setListener() {
        ok_tv.setOnClickListener(this);
        finish_img.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id){
            case R.id.finish_img:
                finish();
                break;
            case R.id.ok_tv:
                // The code is taken exactly as typed, without trimming, so a code made only of
                // spaces passes the empty check.
                familyName = numberEd.getText().toString();
                if (TextUtils.isEmpty(familyName)){
                    ToastUtils.showMsg("请输入邀请码");
                    return;
                }
                joinCircle();
                break;
        }

    }


    /**
     * Without a connection only a toast appears and no request is sent. Otherwise the access token
     * stored in preferences is sent together with the entered code.
     */
    public void joinCircle() {
        if (!NetworkHelper.isNetworkConnected(this)) {
            ToastUtil.TextToast(this, "请检查网络连接");
            return;
        }
        mPresenter.joinCircle(SPUtils.get(this, "access_token", "").toString(), familyName);
    }

    /**
     * t identifies which request the reply belongs to. Only 315 is handled, so any other code with
     * errcode 200 does nothing.
     */
    @Override
    public void Success(String string,int t) {
        ResultString resultString = JSON.parseObject(string, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (t) {
                case 315:
                    ToastUtils.showMsg("申请成功");
                    // Result code 200 with an empty intent tells the starting activity that the
                    // join request went through.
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
     * Faild and finishLoad are empty, so a failed request gives no feedback on this screen.
     */
    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void setPresenter(HealthManagerContract.Presenter presenter) {
        mPresenter = presenter;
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
