/*
 * Shows the SIM number, IMEI, type and version of one device passed in the Intent as a
 * DeviceInfoItem, and draws a QR code made from the IMEI. Clicks reach onClick(View) through the
 * listeners the injector sets, so setListener and onClick(int) are left empty. The owner of the
 * device can open the SIM update screen with request code 4. A result of 200 writes the returned
 * SIM number into the view, and anyone else gets a notice dialog instead.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.DeviceInfoItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class EquipmentInfoActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    ImageView code_img_iv;
    TextView sim_num_tv;
    TextView imei_tv;
    TextView device_type_tv;
    TextView device_version_tv;
    /**
     * Read once in initViews from the "DeviceInfoItem" extra, and used by the display, the code
     * image and the ownership check.
     */
    DeviceInfoItem deviceInfoItem;
    private Bitmap mBitmap;
    /**
     * This screen uses no presenter, so the callback does nothing.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_equipment_info);
        ButterKnife.inject(this);
        // The extra must be present, because every line below reads from the item.
        deviceInfoItem = (DeviceInfoItem) getIntent().getSerializableExtra("DeviceInfoItem");
        title_tv.setText("设备信息");
        sim_num_tv.setText(deviceInfoItem.getSim_num());
        imei_tv.setText(deviceInfoItem.getImei());
        device_type_tv.setText(deviceInfoItem.getDevice_type());
        device_version_tv.setText(deviceInfoItem.getDevice_version());

        // Encodes the IMEI as a 400 by 400 pixel bitmap, with null passed as the last argument.
        // The bitmap is kept in mBitmap.
        mBitmap = CodeUtils.createImage(deviceInfoItem.getImei(), 400, 400, null);
        code_img_iv.setImageBitmap(mBitmap);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_return_iv:
                finish();
                break;
            case R.id.show_code_img_ll:
                // The code screen gets only the IMEI, under the key "Imei", and not the whole
                // item.
                startActivity(new Intent(this,ShowCodeImgActivity.class).putExtra("Imei",deviceInfoItem.getImei()));
                break;
            case R.id.update_SIM_rl:
                String user_id = SPUtils.get(EquipmentInfoActivity.this, "user_id", "").toString();
                // The device's owner id is compared with the signed-in user id held in SPUtils,
                // and only a match may edit the SIM.
                if (deviceInfoItem.getUser_id().equals(user_id)) {
                    // Request code 4 is the one onActivityResult checks to pick up the new SIM
                    // number.
                    startActivityForResult(new Intent(EquipmentInfoActivity.this, UpdateSIMActivity.class)
                            .putExtra("DeviceInfoItem", deviceInfoItem), 4);
                } else {
                    // 不是自己设备可修改资料提示
                    openNoticeDialog();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * 不是自己设备时不可修改资料的提示dialog
     */
    private Dialog dialog_notice;

    /**
     * An existing dialog that is not showing is shown again rather than rebuilt. Otherwise a new
     * dialog is inflated and replaces the field.
     */
    private void openNoticeDialog() {
        if (dialog_notice != null && !dialog_notice.isShowing()) {
            dialog_notice.show();
            return;
        }
        dialog_notice = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View viewone = getLayoutInflater().inflate(R.layout.dialog_no_changeinfo_tips, null);
        TextView commit_tv = (TextView) viewone.findViewById(R.id.dialog_commit_tv);
        commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Dismissing keeps the Dialog object, so the next call can reuse it.
                dialog_notice.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_notice.setContentView(viewone);
        dialog_notice.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the SIM update request with result 200 changes the view, and a null data Intent
        // leaves the old number shown.
        if (requestCode == 4 && resultCode == 200) {
            if(data != null){
                String SIMCode = data.getStringExtra("SIMCode");
                // Only the label changes. deviceInfoItem still holds the old SIM number, so it is
                // the value passed to a later update screen.
                sim_num_tv.setText(SIMCode);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Adds nothing beyond the base class teardown.
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // This and the lifecycle overrides below only surround the super call with the monitoring
        // agent's hooks.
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
