/*
 * Collects a withdrawal account and the holder's real name, then asks the presenter to withdraw an
 * amount. initViews takes the amount from the "money" extra and a payment type from "pay_type".
 * Clicks arrive through onClick(View), which the injector wires, and commit validates both fields
 * before showing a loading indicator and calling score_to_money. A reply with code 327 sets result
 * code 4 and closes the screen, while the error handling mirrors the recharge screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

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
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

public class WithdrawInfoActivity extends BaseActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    EditText number_edt;
    EditText username_edt;
    /**
     * score and pay_type are fixed from the intent in initViews; number and username are read
     * again on each commit.
     */
    private String number, username, score, pay_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_withdraw_info);
        ButterKnife.inject(this);
        new AccountManagerPresenter(this);
        // The "money" extra is stored as score and sent as the withdrawal amount.
        score = getIntent().getStringExtra("money");
        pay_type = getIntent().getStringExtra("pay_type");
        title_tv.setText("提现");
    }

    @Override
    protected void setListener() {

    }

    /**
     * Left empty because the injector routes clicks to onClick(View) instead, which is also why
     * setListener does nothing.
     */
    @Override
    protected void onClick(int viewId) {
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.commit_tv:
                number = number_edt.getText().toString();
                username = username_edt.getText().toString();
                // The account is checked before the name; each early return calls onClickEventExit
                // itself so every enter call is paired with an exit.
                if (TextUtils.isEmpty(number)) {
                    ToastUtils.showMsg("请输入提现账号");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (TextUtils.isEmpty(username)) {
                    ToastUtils.showMsg("请输入真实姓名");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The loading indicator goes up before the request; finishLoad takes it down, and
                // the offline branch calls finishLoad at once.
                showLoadding();
                score_to_money();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void score_to_money() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // Arguments are passed in the order amount, pay type, account, token, name.
            mPresenter.score_to_money(score, pay_type, number, SPUtils.get(this, "access_token", "").toString(), username);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
            finishLoad();
        }
    }

    @Override
    public void setPresenter(AccountManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String jsonString, int code) {
        ResultString resultString = JSON.parseObject(jsonString, ResultString.class);
        // On any errcode other than 200 the message is shown first, and 303 then also opens the
        // login screen and closes this one.
        if (resultString.getErrcode() != 200) {
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            return;
        }
        switch (code) {
            case 327:
                ToastUtils.showMsg("提现申请成功，请等待审核");
                // Result code 4 with an empty intent tells a caller that checks for 4, as
                // RechargeCarActivity does for request 3, to refresh its data.
                setResult(4, new Intent());
                finish();
                break;
        }
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
    }

    @Override
    public void Faild() {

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
