/*
 * Builds one device reminder from three choices and posts it to a remote API. Content comes from a
 * four-column grid of preset names, whose last cell opens a free-text dialog. Frequency comes back
 * from SetRemindFrequencyActivity under request code 4, and the time comes from two wheels for
 * hour and minute. On commit the click handler checks all three, builds the time string and asks
 * the presenter to log in. Success with type 1001 then posts the alert, and success with type 1003
 * returns result 4 and closes. The choices live in shared fields until commit reads them:
 * alert_type, cycle and frequencyTime from the frequency screen, hour, minute and startTime from
 * the time dialog, and name from the content.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.util.ConvertUtils;
import cn.addapp.pickers.widget.WheelListView;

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
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.RemindContentAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.AlertNameItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class EquipmentRemindActivity extends BaseActivity<WatchManagerContract.Presenter> implements WatchManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    private Dialog selectTimeDialog;
    CircleImageView headImg_civ;
    TextView Frequency_tv;
    RecyclerView mRecyclerView;
    TextView name_tv;
    TextView title_tv;
    /**
     * The adapter is built on this same list, so checked flags changed here appear only after
     * notifyDataSetChanged.
     */
    List<AlertNameItem> list = new ArrayList<>();
    RemindContentAdapter adapter;
    TextView time_tv;
    TextView content_tv;
    private WheelListView wheelview_single1, wheelview_single2;
    /**
     * Wheel positions, 0 to 23 and 0 to 59. They persist between openings, so the wheels reopen at
     * the last pick.
     */
    private int selectStardHour, selectStardMinute;
    private String username, avatar, imei;
    private ImageOptions options;
    /**
     * Index of the custom item, stored before the name dialog opens so that the dialog's commit
     * marks that item checked.
     */
    private int mPosition;
    private Dialog dialog_UpdateName;
    private String name = "";
    private String hour, minute, frequencyTime, time, selectName;
    private long currentTime;
    /**
     * alert_type -1 and startTime 0 are what commit reads as "not chosen". size comes from the
     * intent (default -1) and is the last segment of the alert URL.
     */
    private int startTime, alert_type = -1, cycle, size;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Every path leaves through onClickEventExit, either at the end or just before an early
        // return, so the enter and exit calls stay paired.
        switch (v.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.SetRemind_Frequency_rl:
                // Request code 4 is the one onActivityResult checks. The current frequencyTime is
                // passed along and is null before any choice.
                startActivityForResult(new Intent(this, SetRemindFrequencyActivity.class).putExtra("frequencyTime", frequencyTime), 4);
                break;
            case R.id.alertTime_rl:
                showSelectTimeDialog();
                break;
            case R.id.commit_tv:
                // The checks run in order: content, then frequency, then time. Only the first
                // missing choice is reported.
                if (TextUtils.isEmpty(content_tv.getText().toString())) {
                    ToastUtils.showMsg("请选择提醒内容");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (alert_type == -1) {
                    ToastUtils.showMsg("请选择提醒频率");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (startTime == 0) {
                    ToastUtils.showMsg("请选择提醒时间");
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // A single reminder uses today's date as eight digits followed by HHmm and "00",
                // so a 09:05 pick ends in "090500". This also overwrites frequencyTime, and that
                // value is what the next visit to the frequency screen receives.
                if (alert_type == 1) {//单次
                    currentTime = Calendar.getInstance().getTime().getTime();
                    frequencyTime = new SimpleDateFormat("yyyyMMdd").format(currentTime);
                    time = frequencyTime + hour + minute + "00";
                } else {
                    // A repeating reminder joins the frequency screen's time with plus signs:
                    // frequencyTime F at 09:05 gives "F+09+05+".
                    time = frequencyTime + "+" + hour + "+" + minute + "+";
                }
                name = content_tv.getText().toString();
                // The alert is not sent here. Login goes first, and setAlertTime runs only when
                // the 1001 reply reports success.
                loginWatch();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    private void setAlertTime() {
        // The imei and size from the launching intent form the path, so a missing size puts -1 in
        // the URL.
        String url = "http://api.aiqiangua.com:8888/api/device/" + imei + "/alerts/" + size;
        if (NetworkHelper.isNetworkConnected(EquipmentRemindActivity.this)) {
            RequestParams params = new RequestParams(url);
            // Every alert is sent as enabled. The numeric fields are sent as strings.
            params.addBodyParameter("enable", "1");
            params.addBodyParameter("name", name);
            params.addBodyParameter("alert_type", "" + alert_type);
            params.addBodyParameter("cycle", "" + cycle);
            params.addBodyParameter("time", "" + time);
            mPresenter.setAlertTime(params);
        } else {
            // With no connection nothing is sent and the screen stays open.
            ToastUtil.TextToast(EquipmentRemindActivity.this, "请检查网络连接");
        }

    }

    private void loginWatch() {
        if (NetworkHelper.isNetworkConnected(EquipmentRemindActivity.this)) {
            // The result comes back through Success with a request type, which decides the next
            // step.
            mPresenter.loginWatch();
        } else {
            ToastUtil.TextToast(EquipmentRemindActivity.this, "请检查网络连接");
        }
    }

    private void setUpdateNameDialog() {
        // A new dialog and a new layout are built on every call. The field only holds the most
        // recent one.
        dialog_UpdateName = new Dialog(EquipmentRemindActivity.this, R.style.Custom_Progress);
        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.update_name_layout, null);
        TextView dialog_content_tv = (TextView) view.findViewById(R.id.dialog_content_tv);
        dialog_content_tv.setText("提醒内容");
        final EditText name_edt = (EditText) view.findViewById(R.id.name_edt);
        // The edit box starts from the current name, so a second edit begins from the last text
        // entered.
        name_edt.setText(name);
        name_edt.setHint("请输入新的提醒内容(10字以内)");
        TextView dialog_commit_tv = (TextView) view.findViewById(R.id.dialog_commit_tv);
        dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // An empty entry is accepted here. Commit rejects it later because content_tv is
                // then empty.
                name = name_edt.getText().toString();
                content_tv.setText(name);
                dialog_UpdateName.dismiss();
                for (int i = 0; i < list.size(); i++) {
                    list.get(i).setChecked(false);
                }
                // This relies on mPosition having been set by the grid click that opened the
                // dialog.
                list.get(mPosition).setChecked(true);
                adapter.notifyDataSetChanged();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        TextView dialog_cancle_tv = (TextView) view.findViewById(R.id.dialog_cancle_tv);
        dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Cancel leaves name and content_tv unchanged, but the grid click has already
                // checked the custom item.
                dialog_UpdateName.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        dialog_UpdateName.setCanceledOnTouchOutside(false);
        dialog_UpdateName.setContentView(view);
        dialog_UpdateName.show();
        dialog_UpdateName.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Success(String result, int requesType) {
        // Every reply is parsed into the same type. Types other than 1001 and 1003, and replies
        // that are not successful, are ignored without a message.
        WatchResultString resultString = JSON.parseObject(result, WatchResultString.class);
        switch (requesType) {
            case 1001:
                // 1001 is the login reply. Only on success is the alert itself posted.
                if (resultString.isSuccess()) {
                    setAlertTime();
                }
                break;
            case 1003:
                if (resultString.isSuccess()) {
                    ToastUtils.showMsg("添加成功");
                    // Result code 4 with an empty intent tells the caller that a reminder was
                    // added.
                    setResult(4, new Intent());
                    finish();
                }
                break;
        }
    }

    @Override
    public void Faild() {

    }


    @Override
    protected void initViews() {
        setContentView(R.layout.activity_equipment_remind);
        // The views must be bound after setContentView, because the lookups search the content
        // view just set.
        ButterKnife.inject(EquipmentRemindActivity.this);
        // The new presenter is not stored here; mPresenter is set only in setPresenter.
        new WatchManagerPresenter(this);
        imei = getIntent().getStringExtra("imei");
        size = getIntent().getIntExtra("size", -1);
        title_tv.setText("设备提醒");
        options = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.icon_default_avatar)
                .setUseMemCache(true).setIgnoreGif(false).build();
        avatar = getIntent().getStringExtra("avatar");
        // If the avatar fails to load, the default avatar drawable is shown.
        x.image().bind(headImg_civ, avatar, options);
        username = getIntent().getStringExtra("username");
        name_tv.setText(username);
        list.add(new AlertNameItem("吃药", false));
        list.add(new AlertNameItem("喝水", false));
        list.add(new AlertNameItem("运动", false));
        list.add(new AlertNameItem("接孩子", false));
        list.add(new AlertNameItem("起床", false));
        // The custom entry must stay last, because the item click treats position size()-1 as
        // custom.
        list.add(new AlertNameItem("自定义", false));
        adapter = new RemindContentAdapter(this, list);
        // Four columns lay the six entries out as rows of four and two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing custom checks that item right away and opens the dialog. content_tv
                // changes only when the dialog is committed.
                if (position == list.size() - 1) {  //自定义
                    mPosition = position;
                    setUpdateNameDialog();
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(position).setChecked(true);
                } else if (list.get(position).isChecked()) {
                    selectName = list.get(position).getName();
                    content_tv.setText(selectName);
                } else {
                    // Uncheck everything so that exactly one item shows as selected.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                    list.get(position).setChecked(true);
                    selectName = list.get(position).getName();
                    content_tv.setText(selectName);
                }
                // Runs after every branch so the grid shows the new flags.
                adapter.notifyDataSetChanged();

            }
        });
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(WatchManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    //初始化时间选择器
    private void showSelectTimeDialog() {
        if (selectTimeDialog == null) {
            // The dialog object is reused, but the layout and both wheels are rebuilt on each
            // opening.
            selectTimeDialog = new AlertDialog.Builder(this).create();
        }
        // The window content is replaced after show, so the layout the AlertDialog installs when
        // it is created does not cover the custom view.
        selectTimeDialog.show();
        Window window = selectTimeDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        final View view = View.inflate(this, R.layout.dialog_select_alert_time_layout, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.select_Area_ll).setBackgroundColor(getResources().getColor(R.color.white));
        wheelview_single1 = (WheelListView) view.findViewById(R.id.wheelview_single1);
        wheelview_single2 = (WheelListView) view.findViewById(R.id.wheelview_single2);
        setSelectTimeData();
        selectTimeDialog.setCanceledOnTouchOutside(false);
        Display display = getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = window.getAttributes();
        double d = display.getWidth();
        // The factor 1.0 makes the dialog as wide as the display.
        lp.width = (int) (d * 1.0);
        window.setAttributes(lp);
        window.setContentView(view);
        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                selectTimeDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        view.findViewById(R.id.cimmit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                hour = "";
                minute = "";
                // Pads to two digits: 9 becomes "09" and 14 stays "14". These strings go directly
                // into the time sent on commit.
                if (selectStardHour < 10) {
                    hour = "0" + selectStardHour;
                } else {
                    hour = "" + selectStardHour;
                }
                if (selectStardMinute < 10) {
                    minute = "0" + selectStardMinute;
                } else {
                    minute = "" + selectStardMinute;
                }
                String stTime = hour + ":" + minute;
                time_tv.setText(stTime);
                // Milliseconds since midnight. For 09:05 that is (9*60+5)*60*1000 = 32,700,000.
                // Commit uses this value only to test for zero.
                startTime = (selectStardHour * 60 + selectStardMinute) * 60 * 1000;
                selectTimeDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    private void setSelectTimeData() {
        // Array index equals the hour or minute value, so a wheel position can be stored as the
        // value directly.
        final String[] strings = new String[24];
        final String[] strings1 = new String[60];
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                strings[i] = "0" +i +"时";
            } else strings[i] = "" + i+"时";

        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                strings1[i] = "0" + i+"分";
            } else strings1[i] = "" + i+"分";
        }
        LineConfig config = new LineConfig();
        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(EquipmentRemindActivity.this, 1));// 线粗细
        config.setShadowVisible(false);
        // The initial selection is the last pick, so reopening the dialog keeps the previous time.
        wheelview_single1.setItems(strings, selectStardHour);
        wheelview_single1.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        wheelview_single1.setLineConfig(config);
        wheelview_single1.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserScroll, int position, String item) {
                // Only the field changes. hour, minute and time_tv update when the dialog's
                // confirm button is tapped.
                selectStardHour = position;
            }
        });
        wheelview_single2.setItems(strings1, selectStardMinute);
        // The same LineConfig is reused with the same values, so both wheels get matching divider
        // lines.
        config.setColor(getResources().getColor(R.color.cp_divider));
        config.setAlpha(100);
        config.setThick(ConvertUtils.toPx(EquipmentRemindActivity.this, 1));// 线粗细
        config.setShadowVisible(false);
        wheelview_single2.setLineConfig(config);
        wheelview_single2.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        wheelview_single2.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserScroll, int position, String item) {
                selectStardMinute = position;
            }
        });
    }

    @Override
    protected void onClick(int viewId) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result is applied only when both codes are 4 and data is present. A cancelled return
        // leaves earlier choices in place.
        if (requestCode == 4 && resultCode == 4 && data != null) {
            String checkeName = data.getStringExtra("checkeName");
            alert_type = data.getIntExtra("alert_type", -1);
            // cycle falls back to -1 when the frequency screen does not supply it.
            cycle = data.getIntExtra("cycle", -1);
            // For every alert_type the result's time becomes frequencyTime and checkeName becomes
            // the label shown.
            if (alert_type == 0) {
                frequencyTime = data.getStringExtra("time");
                Frequency_tv.setText(checkeName);
            } else {
                frequencyTime = data.getStringExtra("time");
                Frequency_tv.setText(checkeName);
            }

        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end mark comes after it, so the trace
        // covers the base class's creation work.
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
        // The start is reported to the state monitor before super.onStart, and the end mark comes
        // after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
