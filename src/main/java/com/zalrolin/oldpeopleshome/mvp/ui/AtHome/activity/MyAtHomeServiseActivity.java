/*
 * Lists the service entries from a HouseSeverInfo passed in the launching Intent, one row each in
 * a vertical RecyclerView, under the title 我的服务 (my services). In initViews the layout is set and
 * views are bound. Then the info's code items are copied into list, which goes to
 * MyAtHomeServiseTimesListAdapter. The back button is the only handled click and closes the
 * screen. The lifecycle overrides put tracing and state hooks around the superclass calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.MyAtHomeServiseTimesListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.CodeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HouseSeverInfo;

import java.util.ArrayList;
import java.util.List;

public class MyAtHomeServiseActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    RecyclerView mRecyclerView;
    /**
     * Starts empty and gets every CodeItem from houseSeverInfo in initViews, before it is passed
     * to the adapter.
     */
    List<CodeItem> list = new ArrayList<>();
    HouseSeverInfo houseSeverInfo;
    MyAtHomeServiseTimesListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass's setup falls inside the traced
        // span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_at_home_servise);
        // Injection must follow setContentView, because it finds title_tv, mRecyclerView and
        // back_ll in the view tree that was just set.
        ButterKnife.inject(this);
        // The extra is read under the key HouseSeverInfo, and its getCode() items become the list
        // rows.
        houseSeverInfo = (HouseSeverInfo) getIntent().getSerializableExtra("HouseSeverInfo");
        title_tv.setText("我的服务");
        list.addAll(houseSeverInfo.getCode());
        LinearLayoutManager mLayoutManager =
                new LinearLayoutManager(MyAtHomeServiseActivity.this);
        // Vertical orientation stacks one row per CodeItem from top to bottom.
        mLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(mLayoutManager);
        adapter = new MyAtHomeServiseTimesListAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * No listeners are attached here; the back button's listener comes from the view injector.
     */
    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        // Enter and exit wrap the dispatch. Only back_ll is matched, and any other id goes
        // straight to the exit call.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Empty: this screen uses no presenter and no click handling by item position.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onClick(int position) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key code with the class name, then lets the superclass handle the key and
        // returns its result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Each lifecycle override here calls the superclass between matching begin and end hooks.
        // onStart and onStop report to the state monitor first, and onStop has no end hook.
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
