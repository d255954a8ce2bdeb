/*
 * Lets the user choose when a reminder repeats, either once or on any set of weekdays, and returns
 * the choice to the caller. initViews binds the views, then builds eight checkable rows from the
 * frequencyTime extra: "once" at index 0, followed by Sunday, Saturday and then Monday to Friday.
 * Tapping a row updates the check marks together with alert_type and cycle. The confirm button
 * turns the check marks into a display name and a seven-digit mask, and returns these with
 * alert_type and cycle under result code 4. The back button just closes the screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.RemindFrequencyAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.AlertTimeItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 提醒频率
 */
public class SetRemindFrequencyActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    RecyclerView mRecyclerView;
    TextView title_tv,right_tv;
    RemindFrequencyAdapter adapter;
    /**
     * Row 0 is always "once" and rows 1 to 7 follow the mask's weekday order; both the parsing
     * below and the confirm loop depend on this order.
     */
    List<AlertTimeItem> list=new ArrayList<>();
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_set_remind_frequency);
        // Must come before the lines below, which use the fields that the injector fills.
        ButterKnife.inject(this);
        title_tv.setText("提醒频率");
        right_tv.setText("确认");
        right_tv.setVisibility(View.VISIBLE);
        frequencyTime = getIntent().getStringExtra("frequencyTime");
        right_tv.setTextColor(getResources().getColor(R.color.purple));
        // No extra means nothing is pre-checked, "0" means "once" is pre-checked, and anything
        // else is read as a weekday mask.
        if (TextUtils.isEmpty(frequencyTime)) {
            list.add(new AlertTimeItem("仅一次", false));
            list.add(new AlertTimeItem("每周日", false));
            list.add(new AlertTimeItem("每周六", false));
            list.add(new AlertTimeItem("每周一", false));
            list.add(new AlertTimeItem("每周二", false));
            list.add(new AlertTimeItem("每周三", false));
            list.add(new AlertTimeItem("每周四", false));
            list.add(new AlertTimeItem("每周五", false));
        } else if (frequencyTime.equals("0")) {
            list.add(new AlertTimeItem("仅一次", true));
            list.add(new AlertTimeItem("每周日", false));
            list.add(new AlertTimeItem("每周六", false));
            list.add(new AlertTimeItem("每周一", false));
            list.add(new AlertTimeItem("每周二", false));
            list.add(new AlertTimeItem("每周三", false));
            list.add(new AlertTimeItem("每周四", false));
            list.add(new AlertTimeItem("每周五", false));
        } else {
            list.add(new AlertTimeItem("仅一次", false));
            // A mask means a weekly reminder, so the type values are set the same way a weekday
            // tap sets them.
            alert_type = 0;
            cycle = 1;
            // Each of the first seven characters maps to one row in order: '0' leaves that day
            // unchecked and any other character checks it. For "1000001", Sunday and Friday are
            // checked and the rest are not. The string needs at least seven characters, or
            // substring throws.
            if (frequencyTime.substring(0, 1).equals("0"))
                list.add(new AlertTimeItem("每周日", false));
            else
                list.add(new AlertTimeItem("每周日", true));
            if (frequencyTime.substring(1, 2).equals("0"))
                list.add(new AlertTimeItem("每周六", false));
            else
                list.add(new AlertTimeItem("每周六", true));
            if (frequencyTime.substring(2, 3).equals("0"))
                list.add(new AlertTimeItem("每周一", false));
            else
                list.add(new AlertTimeItem("每周一", true));
            if (frequencyTime.substring(3, 4).equals("0"))
                list.add(new AlertTimeItem("每周二", false));
            else
                list.add(new AlertTimeItem("每周二", true));
            if (frequencyTime.substring(4, 5).equals("0"))
                list.add(new AlertTimeItem("每周三", false));
            else
                list.add(new AlertTimeItem("每周三", true));
            if (frequencyTime.substring(5, 6).equals("0"))
                list.add(new AlertTimeItem("每周四", false));
            else
                list.add(new AlertTimeItem("每周四", true));
            if (frequencyTime.substring(6, 7).equals("0"))
                list.add(new AlertTimeItem("每周五", false));
            else
                list.add(new AlertTimeItem("每周五", true));
        }
        adapter = new RemindFrequencyAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Choosing "once" clears every weekday and sets alert_type 1 and cycle 2.
                if (position == 0) {
                    for (int i = 0; i < list.size(); i++) list.get(i).setChecked(false);
                    list.get(position).setChecked(true);
                    alert_type = 1;
                    cycle = 2;
                }else {
                    // A weekday tap unchecks "once" and toggles only that day. alert_type stays 0
                    // and cycle stays 1 even when the last checked day is toggled off.
                    list.get(0).setChecked(false);
                    if (list.get(position).isChecked())
                        list.get(position).setChecked(false);
                    else
                        list.get(position).setChecked(true);
                    alert_type = 0;
                    cycle = 1;
                }
                // The whole list is redrawn because row 0 may have changed along with the tapped
                // row.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Both checkeName and time are rebuilt from scratch on each confirm.
     */
    private String checkeName = "";
    private String time;
    /**
     * These defaults are returned if the user confirms without tapping any item, unless a weekday mask was passed in.
     */
    private int alert_type = 1;
    private int cycle =1;
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        int id = v.getId();
        switch (id) {
            case R.id.ib_back:
                finish();
                break;
            case R.id.right_tv:
                checkeName = "";
                time = "";
                // If row 0 is checked, the result is "0" with the "once" name, set again on every
                // pass. Otherwise each of rows 1 to 7 adds one digit, so time has seven characters
                // in the same order as the incoming mask. Example: Sunday and Friday checked give
                // "1000001" and "每周日、每周五、" before the trailing separator is removed.
                for (int i = 0; i < list.size(); i++)
                    if (list.get(0).isChecked()){
                        time = "0";
                        checkeName = "仅一次";
                    }else if (i != 0){
                        if (list.get(i).isChecked()){
                            checkeName += list.get(i).getName()+"、";
                            time += "1";
                        }else
                            time += "0";
                    }
                // drop the trailing separator
                if (alert_type == 0 && checkeName.length() > 0)
                    checkeName = checkeName.substring(0, checkeName.length()-1);
                Intent intent = new Intent();
                intent.putExtra("checkeName",checkeName);
                intent.putExtra("alert_type",alert_type);
                intent.putExtra("cycle",cycle);
                intent.putExtra("time",time);
                // The caller reads the four extras by these keys when the result code is 4.
                setResult(4,intent);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * The raw extra as received; it is null or empty when the caller passed none.
     */
    String frequencyTime;

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onCreate(Bundle bundle) {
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
