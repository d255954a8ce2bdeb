/*
 * Takes complaint text about an order and submits it through the account presenter, with the order
 * and merchant ids read from the "order_sn" and "merchant_id" extras of the starting Intent.
 * initViews injects the views and creates an AccountManagerPresenter, and mPresenter is assigned
 * in setPresenter. A commit click checks that the text is not empty, shows loading and calls
 * userComplain. Success parses the reply: errcode 200 with type 6006 shows the message, returns
 * RESULT_OK and closes the screen, while any other code shows the message, and 303 also opens
 * OtherLoginActivity and closes the screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

public class ComplaintActivity extends BaseActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView content_edt;
    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_complaint);
        ButterKnife.inject(this);
        new AccountManagerPresenter(this);
        title_tv.setText("投诉");

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        int id = view.getId();
        if (id == R.id.commit_tv){
            // The text is not trimmed, so content made only of spaces passes this check.
            if (TextUtils.isEmpty(content_edt.getText().toString())){
                ToastUtils.showMsg("请输入投诉内容");
            }else {
                showLoadding();
                // getStringExtra returns null for a missing extra, and that null is passed to
                // userComplain unchanged.
                mPresenter.userComplain(this,
                        content_edt.getText().toString(),
                        getIntent().getStringExtra("order_sn"),
                        getIntent().getStringExtra("merchant_id"));
            }
        }else if (id == R.id.title_left_button_area){
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void setPresenter(AccountManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String obj, int type) {
        ResultString resultString = JSON.parseObject(obj, ResultString.class);
        // A 200 reply of any type other than 6006 does nothing, so the screen stays open and
        // clearing the loading state is left to finishLoad.
        if (resultString.getErrcode() == 200){
            if (type == 6006){
                ToastUtils.showMsg(resultString.getMsg());
                // A caller that used startActivityForResult gets RESULT_OK here; leaving with Back
                // keeps the default RESULT_CANCELED.
                ComplaintActivity.this.setResult(RESULT_OK);
                finish();
            }
        }else {
            // After a 303 the message is still shown, because finish() only marks the activity to
            // close and execution continues to the toast line.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override places NBS hooks around super; the super calls must stay,
        // because Android requires them for these callbacks.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
