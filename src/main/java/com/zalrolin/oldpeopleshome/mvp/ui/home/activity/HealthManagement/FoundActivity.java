/*
 * Collects a name for a new family circle and creates it through the presenter. setListener makes
 * the activity the listener for the invitation and back views, and onClick(int) switches on their
 * ids. A non-empty name is sent with the stored access token. A successful reply for request 307
 * yields circle_id and invite_code. The activity then posts an EventBus event tagged
 * JIA_TING_DANG_AN_SHUA_XIN, opens AddKinsfolkActivity with both values, and closes itself.
 * Lifecycle callbacks are wrapped with NBS instrumentation.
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
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.FamilyCircleManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.FamilyCircleManagerPresenter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;
import org.simple.eventbus.EventBus;

/**
 * 创建新家庭圈
 */

public class FoundActivity extends BaseActivity<FamilyCircleManagerContract.Presenter> implements FamilyCircleManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView invitation_tv;
    ImageView title_back_iv;
    TextView title_tv;
    EditText family_name_edt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {
        // Both views must already be bound, since a null field would fail here.
        invitation_tv.setOnClickListener(this);
        title_back_iv.setOnClickListener(this);

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_found);
        ButterKnife.inject(this);
        new FamilyCircleManagerPresenter(this);
        title_tv.setText("创建新家庭圈");
    }

    @Override
    protected void onClick(int id) {

        switch (id) {
            case R.id.invitation_tv:
                // TextUtils.isEmpty only checks length, so a name such as "  " passes and is sent
                // to createFamily as it stands.
                String s = family_name_edt.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showMsg("请输入家庭圈名称");
                } else {
                    mPresenter.createFamily(SPUtils.get(this, "access_token", "").toString(), s);
                }
                break;
            // Also reached through setListener, which registered this activity for the back icon.
            case R.id.title_back_iv:
                finish();
                break;
        }
    }

    @Override
    public void setPresenter(FamilyCircleManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Faild() {

    }

    /**
     * Only errcode 200 with request code 307 is acted on. Other codes and other requests are
     * ignored.
     */
    @Override
    public void Success(String json, int requestCode) {
        ResultString resultString = JSON.parseObject(json, ResultString.class);
        switch (resultString.getErrcode()) {
            case 200:
                if (requestCode == 307) {
                    try {
                        JSONObject jsonObject = new JSONObject(resultString.getData());
                        // getString throws JSONException when a key is missing. In that case the
                        // catch below skips the event, the navigation and finish.
                        String circle_id = jsonObject.getString("circle_id");
                        // Reparses the same data string to read invite_code, so both values come
                        // from one payload.
                        String invite_code = new JSONObject(resultString.getData()).getString("invite_code");
                        // The payload is an empty string, and only subscribers registered under
                        // this tag receive it.
                        EventBus.getDefault().post("", "JIA_TING_DANG_AN_SHUA_XIN");
                        startActivity(new Intent(this, AddKinsfolkActivity.class)
                                .putExtra("circle_id", circle_id).putExtra("invite_code", invite_code));
                        // Closing here keeps this form off the back stack, so leaving
                        // AddKinsfolkActivity does not return to it.
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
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
