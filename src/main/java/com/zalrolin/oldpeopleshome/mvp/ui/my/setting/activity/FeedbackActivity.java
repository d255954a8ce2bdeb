/*
 * Collects free-text feedback and submits it with the stored access token through
 * FeekBackPresenter. initViews inflates the layout before ButterKnife.inject so the injector can
 * find title_tv and content_edt. Clicks reach onClick(View), and the presenter's reply returns
 * through Success. Success then closes the screen, sends the user to OtherLoginActivity on errcode
 * 303, or just shows the server's msg.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.presen.FeekBackContract;
import com.zalrolin.oldpeopleshome.mvp.presen.FeekBackPresenter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity<FeekBackContract.Presenter> implements FeekBackContract.View{
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    EditText content_edt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_feedback);
        // Must follow setContentView, since the injector looks views up in the inflated layout.
        ButterKnife.inject(this);
        // The presenter is kept only through setPresenter, where checkNotNull rejects null.
        new FeekBackPresenter(this);
        title_tv.setText("意见反馈");
    }
    @Override
    protected void setListener() {

    }
    @Override
    protected void onClick(int id) {

    }
    @Override
    public void onClick(View v) {
        // Paired with onClickEventExit at the end; the early return for empty text calls it itself
        // so the pair stays balanced.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.back_img:
                finish();
                break;
            case R.id.commit_tv:
                // Only a zero-length string is rejected; text made only of spaces passes and is
                // sent as typed.
                if(TextUtils.isEmpty(content_edt.getText().toString())){
                    Toast.makeText(this, "意见不能为空哦！", Toast.LENGTH_SHORT).show();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // The token read from SPUtils defaults to an empty string when none is stored.
                mPresenter.userFeedback(this, content_edt.getText().toString(),
                        SPUtils.get(this,"access_token","").toString());
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    @Override
    public void setPresenter(FeekBackContract.Presenter presenter) {
        mPresenter=$Gson$Preconditions.checkNotNull(presenter);
    }
    @Override
    public void Success(String result) {
        try {
            JSONObject obj=new JSONObject(result);
            // errcode 200 closes the screen and shows the server's msg. finish only schedules the
            // close, so the toast call after it still runs.
            if(obj.getInt("errcode")==200){
                finish();
                ToastUtils.showMsg(obj.getString("msg"));
            }else{
                // 303 also opens OtherLoginActivity and finishes. Every non-200 reply, 303
                // included, ends with the msg toast.
                if(obj.getInt("errcode")==303){
                    startActivity(new Intent(this,OtherLoginActivity.class));
                    finish();
                }
                ToastUtils.showMsg(obj.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void Faild() {

    }
    @Override
    public void finishLoad() {

    }
    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // This and the lifecycle overrides below wrap each super call in instrumentation begin and
        // end calls; keep the super call between them.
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
