/*
 * Lets the user edit their nickname and submit it through the PersonCentreContract presenter.
 * initViews loads the layout, binds the views with ButterKnife, creates the presenter and sets up
 * the title bar. The save button sends the typed name with the stored access token. Success reads
 * the JSON reply and then closes the screen, shows the server message, or on code 303 sends the
 * user to OtherLoginActivity. The lifecycle overrides only wrap their super calls in tracing
 * hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.internal.$Gson$Preconditions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.presen.PersonCentreContract;
import com.zalrolin.oldpeopleshome.mvp.presen.PersonCentrePresenter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdateNickNameActivity extends BaseActivity<PersonCentreContract.Presenter> implements PersonCentreContract.View {

    /**
     * Trace handle for the instrumentation agent; nothing in this class reads it.
     */
    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    TextView right_tv;
    EditText nickName_edt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end is marked after it, so the measured
        // span covers all of the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onClick(View view) {
        // Every way out of this method must call onClickEventExit to pair with this enter call,
        // which is why the empty-name branch calls it before returning.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()){
            case R.id.right_tv://保存
                String name = nickName_edt.getText().toString();
                // Only null or zero-length text is refused; a name made only of spaces passes
                // through to the request.
                if (TextUtils.isEmpty(name)){
                    ToastUtils.showMsg("昵称不能为空");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Only the name argument carries data; the next two arguments are passed empty.
                // The token falls back to an empty string when none has been saved.
                mPresenter.editUserInfo(this,name,"","",
                        SPUtils.get(this, "access_token","").toString());//请求修改昵称
                break;
            case R.id.back_ll:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_update_nick_name);
        ButterKnife.inject(this);
        // The new presenter is not kept here. mPresenter is filled through setPresenter, and the
        // save click needs it to be non-null.
        new PersonCentrePresenter(this);
        setViewData();
    }

    /**
     * Fills the shared title bar: sets the title and makes the right-hand text visible as the save
     * button.
     */
    private void setViewData(){
        title_tv.setText("昵称");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setText("保存");
    }

    //************** 网络请求 *****************
    @Override
    public void setPresenter(PersonCentreContract.Presenter presenter) {
        // checkNotNull throws on a null presenter, so a missing presenter fails here instead of at
        // the first save.
        mPresenter = $Gson$Preconditions.checkNotNull(presenter);
    }

    @Override
    public void Success(String result, int requestTag) {
        // errcode 200 closes the screen, then shows msg. Code 303 opens OtherLoginActivity and
        // closes this screen, and msg is still shown afterwards. Any other code only shows msg. A
        // reply that is not JSON, or lacks errcode or msg, is logged and otherwise ignored.
        try {
            JSONObject dataObject = new JSONObject(result);
            if (dataObject.getInt("errcode") == 200){//请求成功
                finish();
                ToastUtils.showMsg(dataObject.getString("msg"));
            }else{
                if (dataObject.getInt("errcode") == 303){
                    Intent intent = new Intent(UpdateNickNameActivity.this,OtherLoginActivity.class);
                    startActivity(intent);
                    finish();
                }
                ToastUtils.showMsg(dataObject.getString("msg"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loginFaild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        // This key-down hook and the lifecycle overrides below call super unchanged and only
        // report the event to the tracing agent.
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
