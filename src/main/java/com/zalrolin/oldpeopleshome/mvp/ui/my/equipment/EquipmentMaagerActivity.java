/*
 * Shows the signed-in user's device list in a pull-to-refresh RecyclerView and lets each row be
 * restarted, unbound or opened for details. Requests go through the MineManegerContract presenter
 * with the stored access token, and replies come back through Success, keyed by a numeric type
 * code. A row tap stores that row's imei and dev_id in fields, which the confirm dialog and the
 * asynchronous restart chain read later. A restart needs two round trips in order: a watch login
 * first, then the restart request, sent only after the login reports success.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.equipment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.WatchResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.ChoiseFamilyCircleActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement.EquipmentInfoActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.DeviceInfoItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MineManegerContract;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MineManegerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class EquipmentMaagerActivity extends BaseActivity<MineManegerContract.Presenter> implements MineManegerContract.View {
    /**
     * Handles the back and commit views wired by the view injector; request code 6 makes
     * onActivityResult reload the list when the family-circle screen returns.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.commit_tv:
                startActivityForResult(new Intent(this,
                        ChoiseFamilyCircleActivity.class).putExtra("isMyEquipment", true),6);
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The adapter is built over this same list, so Success refills it in place and needs only
     * notifyDataSetChanged, never a new adapter.
     */
    MyEquipmentListAdapter adapter;
    List<DeviceInfoItem> list = new ArrayList<>();
    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * Set from the last tapped row; a restart or unbind acts on these values, not on a row index,
     * so they must still hold that row when the confirm click or the login reply arrives.
     */
    private String imei,device_id;
    /**
     * Holds the most recent confirm dialog; its button listeners dismiss whichever dialog this
     * field refers to at click time.
     */
    private Dialog dialog_Restart_tip;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_equipment_maager);
        // Must come after setContentView and before any use of title_tv, smartRefreshLayout or
        // mRecyclerView, which stay null until the injector fills them.
        ButterKnife.inject(this);
        // initData below dereferences mPresenter, so the presenter has to be set by this point.
        new MineManegerPresenter(this);
        title_tv.setText("我的设备");
        adapter = new MyEquipmentListAdapter(this, list);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        initData();
        // Load-more is turned off, and its callback only marks loading as finished; the list
        // arrives in one request with no paging.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                smartRefreshLayout.setLoadmoreFinished(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh reissues the full list request; the spinner is stopped through
                // finishLoad.
                initData();
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both ids are captured for every child click, content_rl included, before the
                // branch on which child view was hit.
                imei=list.get(position).getImei();
                device_id=list.get(position).getDev_id();
                switch (view.getId()){
                    case R.id.unbundle_Equipment_ll:
                        showRestartDialog(2);
                        break;
                    case R.id.restart_Equipment_ll:
                        showRestartDialog(1);
                        break;
                    case R.id.content_rl:
                        // Request code 4 is not handled in onActivityResult, so returning from the
                        // detail screen does not reload the list.
                        startActivityForResult(new Intent(EquipmentMaagerActivity.this, EquipmentInfoActivity.class)
                                .putExtra("DeviceInfoItem",list.get(position)),4);
                        break;
                }
            }
        });
    }

    @Override
    protected void setListener() {

    }

    /**
     * First step of a restart: the login reply arrives in Success with type 1001, which then calls
     * restartEquipment.
     */
    private void loginWatch() {
        if (NetworkHelper.isNetworkConnected(EquipmentMaagerActivity.this)) {
            mPresenter.loginWatch();
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Requests the device list, whose reply lands in Success with type 325; it runs again after an
     * unbind succeeds and after request code 6 returns.
     */
    public void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.myDevice(SPUtils.get(this, "access_token", "").toString());
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Sends device_id from the last tapped row; the reply lands in Success with type 326, which
     * reloads the list on success.
     */
    public void unbindDevice() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.unbindDevice(device_id,SPUtils.get(this, "access_token", "").toString());
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    // isType: 1 = restart the device, 2 = unbind the device
    private void showRestartDialog(final int isType) {
        dialog_Restart_tip = new Dialog(this, R.style.myDialogStyleNoAnimation);
        View inflate = getLayoutInflater().inflate(R.layout.dialog_delete_address_layout, null);
        TextView dialog_content_tv = (TextView) inflate.findViewById(R.id.dialog_content_tv);
        TextView dialog_cancle_tv = (TextView) inflate.findViewById(R.id.dialog_cancle_tv);
        TextView dialog_commit_tv = (TextView) inflate.findViewById(R.id.dialog_commit_tv);
        dialog_commit_tv.setTextColor(getResources().getColor(R.color.purple));
        // Any isType other than 1 or 2 keeps the layout's default text, and the confirm button
        // then only dismisses the dialog.
        switch (isType) {
            case 1:
                dialog_content_tv.setText("确定要重新启动设备？");
                break;
            case 2:
                dialog_content_tv.setText("确定要解绑设备？");
                break;
        }


        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_Restart_tip.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                dialog_Restart_tip.dismiss();
                // The dialog is dismissed before the request starts, so the outcome is reported
                // only through toasts.
                switch (isType){
                    case 1:
                        loginWatch();
                        break;
                    case 2:
                        unbindDevice();
                        break;
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_Restart_tip.setContentView(inflate);
        dialog_Restart_tip.show();
    }

    @Override
    public void setPresenter(MineManegerContract.Presenter presenter) {
        // Stores the presenter that every request method here calls.
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int type) {
        switch (type) {
            // device list
            case 325:
                // Errcode 200 refills the list; 303 shows the message, opens OtherLoginActivity
                // and closes this screen; any other code only shows the message.
                ResultString resultString1 = JSON.parseObject(data, ResultString.class);
                if (resultString1.getErrcode() == 200) {
                    try {
                        // The data field holds a JSON array as a string, and each element is
                        // parsed again into a DeviceInfoItem, so an empty array leaves the list
                        // empty with the adapter still notified.
                        JSONArray array=new JSONArray(resultString1.getData());
                        // Clearing happens only after the array parses, so malformed data leaves
                        // the old rows in place and just logs the exception.
                        list.clear();
                        for (int i=0;i<array.length();i++){
                            DeviceInfoItem item = JSON.parseObject(array.getString(i),DeviceInfoItem.class);
                            list.add(item);
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else if (resultString1.getErrcode() == 303) {
                    ToastUtils.showMsg(resultString1.getMsg());
                    startActivity(new Intent(this, OtherLoginActivity.class));
                    finish();
                } else {
                    ToastUtils.showMsg(resultString1.getMsg());
                }
                break;
            // unbind device
            case 326:
                ResultString resultString2 = JSON.parseObject(data, ResultString.class);
                if (resultString2.getErrcode() == 200) {
                    ToastUtils.showMsg("解绑成功");
                    // Reloads the list from the server after the unbind succeeds.
                    initData();
                } else if (resultString2.getErrcode() == 303) {
                    ToastUtils.showMsg(resultString2.getMsg());
                    startActivity(new Intent(this, OtherLoginActivity.class));
                    finish();
                } else {
                    ToastUtils.showMsg(resultString2.getMsg());
                }
                break;
            // watch login, followed by the restart request
            case 1001:
                WatchResultString result = JSON.parseObject(data, WatchResultString.class);
                if (result.isSuccess()) {
                    // Only a successful login goes on to the restart; the imei it uses belongs to
                    // whichever row was tapped last.
                    restartEquipment();
                } else {
                    ToastUtils.showMsg("设备登录失败");
                }
                break;
            // restart result
            case 1006:
                // Final step of the restart chain; only a toast reports the outcome, and the list
                // is not reloaded.
                WatchResultString result1 = JSON.parseObject(data, WatchResultString.class);
                if (result1.isSuccess()) {
                    ToastUtils.showMsg("设置成功");
                } else {
                    ToastUtils.showMsg("设置失败");
                }
                break;
        }
    }

    @Override
    public void Faild() {

    }

    private void restartEquipment() {
        // The request address is built by appending the stored imei and a restart suffix, so a row
        // tap must already have set imei.
        String user = "http://api.aiqiangua.com:8888/api/device/" + imei + "/restart";
        if (NetworkHelper.isNetworkConnected(EquipmentMaagerActivity.this)) {
            org.xutils.http.RequestParams params = new org.xutils.http.RequestParams(user);
            mPresenter.restartEquipment(params);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void finishLoad() {
        // Clears both the refresh and the load-more states, and is the only place in this class
        // that calls finishRefresh.
        smartRefreshLayout.setLoadmoreFinished(true);
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the family-circle screen launched with code 6 triggers a reload; the result code
        // and data are ignored.
        if (requestCode==6)initData();
    }

    /**
     * This and the lifecycle overrides below report to the NBS hooks and otherwise defer to the
     * superclass unchanged.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());

        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());

        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());

        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());

        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());

        super.onStop();
    }
    public NBSTraceUnit _nbs_trace;

}
