/*
 * Screen that starts device binding by opening the scanner. Tapping the scan text checks camera
 * permission through Utils. If it is granted, RichScanCodeActivity opens with request code 4 and
 * receives the FamilyMemberItem extra taken from this screen's own intent. When that scanner
 * returns RESULT_OK, this screen sets result 4 and closes, so its caller sees result 4. A separate
 * branch handles replies under REQUEST_CODE by reading result_type from the reply extras.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.utils.Utils;

/**
 * 绑定设备
 */

public class BandEquipmentActivity extends BaseActivity {

    /**
     * Replies under this code are expected to carry result_type and result_string in their extras.
     */
    public static final int REQUEST_CODE = 111;
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;

    private static final int REQUECT_CODE_SDCARD = 2;
    /**
     * Only the camera permission is checked before the scanner opens.
     */
    private String[] permissions = {Manifest.permission.CAMERA};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing begins before super.onCreate so that the call is inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before injection, because title_tv is looked up by id in it.
        setContentView(R.layout.activity_band_equipment);

        ButterKnife.inject(this);

        title_tv.setText("绑定设备");
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onClick(View view) {
        // Both cases fall through to the single exit call at the end, keeping enter and exit
        // paired.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.btn_back:
                this.finish();
                break;
            case R.id.go_RichScan_tv:
                // When the check fails only a toast is shown; no permission request is made from
                // this screen.
                if (Utils.DetectingAddressPermissions(this,permissions)){
                    // FamilyMemberItem is forwarded unchanged and is null if this screen's caller
                    // did not supply it.
                    startActivityForResult(new Intent(this,RichScanCodeActivity.class).putExtra("FamilyMemberItem",getIntent().getSerializableExtra("FamilyMemberItem")),4);
                }else {
                    ToastUtils.showMsg("请开启照相机权限");
                }

                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onClick(int res) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This branch does not look at resultCode. A result_type of 1 shows the decoded text, sets
        // result 4 and closes the screen; 2 shows a failure toast; any other value does nothing.
        if (requestCode == REQUEST_CODE) {
            //处理扫描结果（在界面上显示）
            if (null != data) {
                Bundle bundle = data.getExtras();
                // Returning here also skips the code-4 check below, which could not match anyway
                // because requestCode is 111 on this path.
                if (bundle == null) {
                    return;
                }
                if (bundle.getInt("result_type") == 1) {
                    Toast.makeText(BandEquipmentActivity.this, "解析结果:" + bundle.getString("result_string"), Toast.LENGTH_LONG).show();
                    setResult(4);
                    finish();
                } else if (bundle.getInt("result_type") == 2) {
                    Toast.makeText(BandEquipmentActivity.this, "解析二维码失败", Toast.LENGTH_LONG).show();
                }
            }
        }

        // Only RESULT_OK under code 4 closes the screen with result 4; any other result leaves it
        // open for another scan.
        if (requestCode == 4 && resultCode == RESULT_OK){
            setResult(4);
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported to the instrumentation, and handling is left to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Begin and end calls surround super.onRestart to measure the restart.
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        // Resume is measured the same way, around super.onResume.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        // The state monitor is told of the start before super.onStart runs.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop; no end call follows.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
