/*
 * Shows a watch's enabled voice alerts in a list and lets the user delete one or open another
 * screen to add one, refreshing after each change. Every server path begins with loginWatch. Its
 * reply (what 1001) either requests the watch info or, when isDeleteLoading has been set by
 * confirming a delete, disables the chosen alert. A watch-info reply (1002) rebuilds list from the
 * enabled alerts and shows the add footer while fewer than four are enabled. A successful disable
 * (1003) clears the flag and reloads, and returning from the add screen with request code 4
 * reloads too.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.WatchResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.VoiceCautionListLeftDeleteAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.WatchInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;


public class VoiceCautionActivity extends BaseActivity<WatchManagerContract.Presenter>
        implements WatchManagerContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;

    RecyclerView mRecyclerView;
    VoiceCautionListLeftDeleteAdapter adapter;
    /**
     * Handed to the adapter at creation, then only cleared and refilled in place and never
     * reassigned.
     */
    List<WatchInfo.ObjBean.AlertsBean> list = new ArrayList<WatchInfo.ObjBean.AlertsBean>();
    private View foot_layout;
    private TextView content_tv;
    LinearLayout content_ll;
    /**
     * Built on the first delete request and reused afterwards. Its confirm handler starts the
     * delete sequence.
     */
    private Dialog dialog_deleteCricle_tip;
    /**
     * Decides what the login reply does next: false requests the watch info, true disables the
     * alert at mPosition. The dialog's confirm button sets it, and only a successful 1003 reply
     * clears it.
     */
    private boolean isDeleteLoading;
    /**
     * Index into list of the alert picked for deletion. It stays -1 until a delete button is
     * tapped, and setAlertTime reads it.
     */
    private int mPosition=-1;
    /**
     * The last parsed watch info, kept so the footer click can find a free alert slot. It stays
     * null until the first successful 1002 reply.
     */
    private WatchInfo watchInfo;

    /**
     * Device identifier from the launching intent. It is used for the watch-info request, in the
     * alert address, and passed on to the add screen.
     */
    private String imei;


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_voice_caution);
        ButterKnife.inject(this);
        // The presenter object is not kept here; mPresenter is set through setPresenter.
        new WatchManagerPresenter(this);

        imei = getIntent().getStringExtra("imei");
        title_tv.setText("语音提醒");
        adapter = new VoiceCautionListLeftDeleteAdapter(this, list);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // Only the delete button inside a row is handled. The row index is stored before the
        // dialog opens because the confirm handler receives no position of its own.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener(){
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.btnDelete:
                        mPosition=position;
                        showDeleteCricleDialog();
                        break;
                }
            }
        });
        // Loading starts with a login; the watch info is requested only when the login reply
        // reaches Success.
        loginWatch();


        foot_layout = LayoutInflater.from(this).inflate(R.layout.foot_layout, null);
        content_tv = (TextView) foot_layout.findViewById(R.id.content_tv);
        content_ll = (LinearLayout) foot_layout.findViewById(R.id.content_ll);
        content_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // A click before any watch info has arrived does nothing.
                if (watchInfo == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // seqid of the first disabled alert slot
                int size=0;
                // Example: alerts with seqids 1, 2, 3 and 4 where only 3 is disabled give size 3.
                // If every alert is enabled, size stays 0.
                for (int i = 0; i < watchInfo.getObj().getAlerts().size(); i++) {
                    if(!watchInfo.getObj().getAlerts().get(i).isEnable()){
                        size=watchInfo.getObj().getAlerts().get(i).getSeqid();
                        break;
                    }
                }

                Intent intent = new Intent(VoiceCautionActivity.this, EquipmentRemindActivity.class);
                intent.putExtra("imei",imei);
                intent.putExtra("size",size);
                intent.putExtra("avatar",getIntent().getStringExtra("avatar"));
                intent.putExtra("username",getIntent().getStringExtra("username"));
                // Request code 4 makes onActivityResult reload the list when the add screen
                // returns.
                startActivityForResult(intent,4);
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // The footer is added once; Success only changes its visibility.
        adapter.addFooterView(foot_layout);
    }

    @Override
    protected void setListener() {
    }

    private  void loginWatch(){
        if (NetworkHelper.isNetworkConnected(VoiceCautionActivity.this)) {
            mPresenter.loginWatch();
        } else {
            ToastUtil.TextToast(VoiceCautionActivity.this, "请检查网络连接");
        }
    }

    private void showDeleteCricleDialog() {
        // A dialog that exists but is hidden is shown again. Otherwise a new dialog is built and
        // assigned, and this also happens while the old one is still showing.
        if (dialog_deleteCricle_tip != null && !dialog_deleteCricle_tip.isShowing()) {
            dialog_deleteCricle_tip.show();
        } else {
            dialog_deleteCricle_tip = new Dialog(VoiceCautionActivity.this, R.style.myDialogStyleNoAnimation);
            View recieveVoucher = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);

            TextView content_tv = (TextView) recieveVoucher.findViewById(R.id.dialog_content_tv);
            TextView dialog_cancle_tv = (TextView) recieveVoucher.findViewById(R.id.dialog_cancle_tv);
            TextView dialog_commit_tv = (TextView) recieveVoucher.findViewById(R.id.dialog_commit_tv);

            dialog_commit_tv.setTextColor(getResources().getColor(R.color.purple));
            content_tv.setText("是否删除该提醒？");

            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_deleteCricle_tip.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_deleteCricle_tip.dismiss();
                    // Confirming does not delete directly. It sets the flag and logs in again, and
                    // the login reply then calls setAlertTime.
                    isDeleteLoading=true;
                    loginWatch();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });

            dialog_deleteCricle_tip.setContentView(recieveVoucher);
            dialog_deleteCricle_tip.show();

        }

    }

    /**
     * Requests the watch info for imei, which Success handles as 1002. Without a connection only a
     * toast is shown.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getWatchInfo(imei);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.left_iv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(WatchManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private void setAlertTime(){
        // The address combines imei with the seqid of the chosen list entry, so mPosition must
        // still index list as it stood when the delete button was tapped.
        String baseUrla ="http://api.aiqiangua.com:8888/api/device/"+imei+"/alerts/"+list.get(mPosition).getSeqid();
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams requestParams = new RequestParams(baseUrla);
            // Deletion sends enable=0 for that seqid instead of removing the alert. The alert then
            // drops out of list, which keeps only enabled alerts.
            requestParams.addBodyParameter("enable","0");

            mPresenter.setAlertTime(requestParams);
        } else {
            ToastUtil.TextToast(VoiceCautionActivity.this, "请检查网络连接");
        }
    }

    @Override
    public void Success(String data, int what) {
        // Every reply is first parsed as a WatchResultString to check isSuccess; in each case an
        // unsuccessful reply is ignored.
        WatchResultString resultString = JSON.parseObject(data, WatchResultString.class);
        switch (what) {
            // 1001 is the login reply; the flag chooses between a refresh and a pending delete.
            case 1001:
                if (resultString.isSuccess()) {
                    if(!isDeleteLoading){
                        initData();
                    }else{
                        setAlertTime();
                    }

                }
                break;
            case 1002:
                if (resultString.isSuccess()) {
                    watchInfo = JSON.parseObject(data, WatchInfo.class);

                    list.clear();
                    // Disabled alerts count as free slots, so only enabled ones go into list.
                    for (int i = 0; i <watchInfo.getObj().getAlerts().size(); i++) {
                        if(watchInfo.getObj().getAlerts().get(i).isEnable()){
                            list.add(watchInfo.getObj().getAlerts().get(i));
                        }
                    }

                    // Example: three enabled alerts make content_tv report 3 added and 1
                    // remaining, and the footer is shown. With four or more, the footer is hidden.
                    if(list.size()<4){
                        content_tv.setText("您已添加"+list.size()+"个提醒，还可以添加"+(4-list.size())+"个提醒");
                        foot_layout.setVisibility(View.VISIBLE);
                    }else{
                        foot_layout.setVisibility(View.GONE);
                    }

                    adapter.notifyDataSetChanged();
                }
                break;
            case 1003:
                if (resultString.isSuccess()) {
                    // The flag is cleared before reloading so the next login reply requests the
                    // info instead of disabling again.
                    isDeleteLoading=false;
                    initData();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, so any result from the add screen triggers a reload,
        // including a cancel.
        if (requestCode == 4) {
            initData();
        }

    }

    /**
     * Left empty; a failed request changes nothing on screen.
     */
    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the measured
        // span covers the base class's creation work.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to instrumentation before the default handling runs.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override brackets its superclass call with instrumentation begin and end
        // marks, which must stay on both sides of the super call.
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
        // Stopping only reports the state change before the super call; there is no end mark.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
