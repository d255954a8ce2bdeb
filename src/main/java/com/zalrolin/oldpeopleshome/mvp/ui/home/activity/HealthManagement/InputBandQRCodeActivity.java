/*
 * Lets the user enter a binding code and pass it on to KinsfolkInfoActivity in bind mode.
 * initViews pre-fills the field from the "result" extra when present and shows a purple "确定"
 * action in the title bar. Confirming with a non-empty code starts KinsfolkInfoActivity for
 * request 4, carrying the FamilyMemberItem, the code and IsBand=true. When that screen returns 200
 * for request 4, this activity sets result 4 and closes, so the success travels one more step back
 * to its caller.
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

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberItem;

public class InputBandQRCodeActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView right_tv;
    EditText family_name_edt;
    /**
     * Taken from the "FamilyMemberItem" extra and forwarded unchanged; it is null if the caller
     * supplied none.
     */
    FamilyMemberItem familyMemberItem;
    /**
     * Holds the pre-filled code first, then whatever was typed when the confirm button is pressed.
     */
    String resultCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_input_band_qrcode);
        ButterKnife.inject(this);

        familyMemberItem = (FamilyMemberItem) getIntent().getSerializableExtra("FamilyMemberItem");
        resultCode = getIntent().getStringExtra("result");
        // An absent or empty "result" extra leaves the field as laid out.
        if (!TextUtils.isEmpty(resultCode)){
            family_name_edt.setText(resultCode);
        }
        title_tv.setText("输入绑定码");
        right_tv.setText("确定");
        right_tv.setVisibility(View.VISIBLE);
        right_tv.setTextColor(getResources().getColor(R.color.purple));
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_tv:
                // Reads the field's current text, so any edit to the pre-filled code is what gets
                // sent.
                resultCode = family_name_edt.getText().toString();
                // An empty code starts nothing. Both the early-return path and the fall-through
                // path make exactly one onClickEventExit call.
                if(TextUtils.isEmpty(resultCode)){
                    if (TextUtils.isEmpty("请输入20位绑定码")){
                        NBSActionInstrumentation.onClickEventExit();
                        return;
                    }
                }else{
                    Intent intent = new Intent(this, KinsfolkInfoActivity.class);
                    intent.putExtra("FamilyMemberItem",familyMemberItem);
                    intent.putExtra("resultCode",resultCode);
                    intent.putExtra("IsBand",true);
                    // The request code 4 must match the check in onActivityResult.
                    startActivityForResult(intent,4);
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request or result code, including a plain back press from
        // KinsfolkInfoActivity, keeps this screen open.
        if (requestCode==4&&resultCode==200){
            setResult(4);
            finish();
        }
    }

    @Override
    protected void onClick(int resId) {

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

    @Override
    public void setPresenter(Object presenter) {

    }
}
