/*
 * Lists family circles and their members, and returns the member the user taps to the caller.
 * initViews inflates and binds the layout, builds the presenter, and attaches an adapter that
 * shares the list field. It then calls initData, which sends a circle request with the stored
 * access token. Success handles an errcode of 200 for request 308 by rebuilding the list from the
 * data array and refreshing the adapter. A member tap sends that member back under result code 5
 * and closes the screen. Lifecycle callbacks are wrapped with NBS instrumentation.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.FamilyCirclelEquipmentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.FamilyMemberList;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 家庭圈设备
 */

public class FamilyEquipmentActivity extends BaseActivity<FamilyCircleManagerContract.Presenter> implements FamilyCircleManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    RecyclerView mRecyclerView;
    /**
     * The adapter holds this same list object, so Success refills it in place instead of assigning
     * a new list. A new list would leave the adapter showing the old one.
     */
    List<FamilyMemberList> list = new ArrayList<>();
    FamilyCirclelEquipmentListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_family_equipment);
        // Must follow setContentView, because the bound views are looked up in the inflated
        // layout. It must also come before title_tv and mRecyclerView are used below.
        ButterKnife.inject(this);
        // Nothing in this class assigns mPresenter except setPresenter, so initData needs the
        // presenter to have been handed over by then.
        new FamilyCircleManagerPresenter(this);
        title_tv.setText("家庭圈设备");
        adapter = new FamilyCirclelEquipmentListAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemOnClickMember(new FamilyCirclelEquipmentListAdapter.ItemOnClickMember() {
            @Override
            public void ItemOnClickMember(int parentPosition, int childPositon) {
                Intent intent = new Intent();
                // parentPosition indexes a circle in list and childPositon indexes a member inside
                // it. For example, (1, 0) returns the first member of the second circle. The
                // member must be Serializable for this cast and the extra to work.
                intent.putExtra("FamilyMemberItem", (Serializable) list.get(parentPosition).getMember().get(childPositon));
                // The caller reads the picked member from this result code together with the
                // "FamilyMemberItem" extra.
                setResult(5, intent);
                finish();
            }
        });
        // Runs last so that any response fills a list whose adapter is already attached.
        initData();
    }


    /**
     * The token is read from SPUtils under "access_token", with an empty string as the default.
     * When offline, only a toast is shown and no request is sent.
     */
    public void initData() {
        showLoadding();
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.myCircle(SPUtils.get(this, "access_token", "").toString(), "1");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * Left empty. The only click this screen handles, the back icon, arrives through onClick(View)
     * from the view injector.
     */
    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        if (v.getId() == R.id.title_back_iv) {
            finish();
        }
        NBSActionInstrumentation.onClickEventExit();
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
     * Responses other than errcode 200 with request code 308 are ignored. A data value of
     * "[{...},{...}]" yields two FamilyMemberList entries and one adapter refresh.
     */
    @Override
    public void Success(String json, int requestCode) {
        ResultString resultString = JSON.parseObject(json, ResultString.class);
        switch (resultString.getErrcode()) {
            case 200:
                if (requestCode == 308) {
                    try {
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        // Clearing first makes a repeated response replace the circles instead of
                        // appending duplicates.
                        list.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            FamilyMemberList member = JSON.parseObject(jsonArray.getString(i), FamilyMemberList.class);
                            list.add(member);
                        }
                        adapter.notifyDataSetChanged();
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
        // The start is reported before super.onStart, and the end mark is set after it, so the
        // callback's own work falls between the two.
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
