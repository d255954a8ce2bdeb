/*
 * Shows one family circle: its name as the title, and a vertical list of those members whose
 * is_device is 0. initViews reads circle_id from the launching Intent, binds the views and builds
 * the adapter over memberBeanList. It then asks the presenter for the circle detail, using the
 * stored access_token. The presenter answers through Success, which refills that same list and
 * sets the title. Tapping a row's content_rl opens FamilyAccountManagerActivity for that member,
 * and the lifecycle overrides only wrap the superclass calls in tracing hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.FamilyParticularsContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.FamilyParticularsPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.FamilyParticularsBean;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter.FamilyCirclelChildListAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 家庭圈子详情
 */

public class FamilyDetailActivity extends BaseActivity<FamilyParticularsContract.Presenter> implements FamilyParticularsContract.View {
    public NBSTraceUnit _nbs_trace;
    RecyclerView mRecyclerView;
    FamilyCirclelChildListAdapter adapter;
    ImageView finish_img;
    TextView title_tv;
    private FamilyParticularsBean familyParticularsBean;
    /**
     * Filtered member list that is passed to the adapter and used by the row-click lookup; it is
     * created once and never replaced, only cleared and refilled in Success.
     */
    private List<FamilyParticularsBean.MemberBean> memberBeanList = new ArrayList<>();
    /**
     * Id of the circle to show, taken from the "circle_id" Intent extra; it is null when the
     * caller left the extra out, and it is passed to circleDetail as it is.
     */
    private String circle_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void setPresenter(FamilyParticularsContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks up mRecyclerView,
        // finish_img and title_tv by id inside it.
        setContentView(R.layout.activity_family_detail);
        ButterKnife.inject(this);
        circle_id = getIntent().getStringExtra("circle_id");
        // The new presenter is not stored here. mPresenter, used below, is filled through
        // setPresenter, so the presenter must have called it before circleDetail runs.
        new FamilyParticularsPresenter(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FamilyCirclelChildListAdapter(this, memberBeanList);
        mRecyclerView.setAdapter(adapter);
        // Shows a loading indicator, then requests the circle detail; the access_token preference
        // falls back to an empty string when it is not stored.
        showLoadding();
        mPresenter.circleDetail(circle_id, SPUtils.get(this, "access_token", "").toString());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on a row's content_rl open the account page. position indexes the
                // filtered memberBeanList, so with members whose is_device is 0, 1, 0, position 1
                // is the third member.
                if (view.getId() == R.id.content_rl) {
                    startActivity(new Intent(FamilyDetailActivity.this, FamilyAccountManagerActivity.class).putExtra("MemberBean", (Serializable) memberBeanList.get(position)));
                }
            }
        });
    }

    @Override
    protected void setListener() {
        // Routes taps on the back arrow to this activity; the R.id.finish_img case in onClick(int)
        // finishes the screen.
        finish_img.setOnClickListener(this);
    }

    @Override
    protected void onClick(int v) {
        switch (v) {
            case R.id.finish_img:
                finish();
                break;
        }
    }

    @Override
    public void Success(String json, int i) {
        // The body is acted on only when errcode is 200 and the request code i is 1042; any other
        // response leaves the list and title unchanged.
        ResultString result = JSON.parseObject(json, ResultString.class);
        if (result.getErrcode() == 200 && i == 1042) {
            memberBeanList.clear();
            Gson gson = new Gson();
            // The data field holds the circle JSON as a string, which Gson parses into a
            // FamilyParticularsBean through the tracing wrapper.
            familyParticularsBean = (FamilyParticularsBean) NBSGsonInstrumentation.fromJson(gson, result.getData(), new TypeToken<FamilyParticularsBean>() {
            }.getType());
            // Keeps only members whose is_device is 0, in server order; members with any other
            // value are left out of both the list and the click lookup.
            for (int n = 0; n < familyParticularsBean.getMember().size(); n++) {
                if (familyParticularsBean.getMember().get(n).getIs_device() == 0) {
                    memberBeanList.add(familyParticularsBean.getMember().get(n));
                }
            }
            // Redraws the list after the clear and refill, then shows the circle's name as the
            // title.
            adapter.notifyDataSetChanged();
            title_tv.setText(familyParticularsBean.getCircle().getName());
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
        // Records the key press for tracing, then falls back to the default key handling.
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
    }

    /**
     * Restart, resume, start and stop each wrap the superclass call in tracing hooks and add no
     * other behaviour.
     */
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
