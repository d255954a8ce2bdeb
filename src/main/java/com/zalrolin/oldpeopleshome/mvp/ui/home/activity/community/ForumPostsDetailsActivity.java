/*
 * Shows a page titled 健康养老论坛 with a header view above a vertical list. The list has one row per
 * entry of a fixed nine-item list, each row inflated from adapter_forum_posts_details. initViews
 * sets up the layout, header and adapter. setListener wires the back button, which finishes the
 * activity through onClick.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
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

import java.util.ArrayList;
import java.util.List;

public class ForumPostsDetailsActivity extends BaseActivity {
    public NBSTraceUnit _nbs_trace;
    /**
     * Used as the context when the header is inflated.
     */
    private Activity mContent = this;
    ImageView title_back_iv;
    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;
    private BaseQuickAdapter<Integer, BaseViewHolder> adapter;
    private View headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_forum_posts_details);
        // Must follow setContentView, so the injected fields find their views in this layout.
        ButterKnife.inject(this);
        title_tv.setText("健康养老论坛");
        // Inflated without a parent. setHeaderView then places it above the rows.
        headView = LayoutInflater.from(mContent).inflate(R.layout.head_forum_posts_details, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Each of the nine entries yields one row below the header.
        List<Integer> integers = new ArrayList<>();
        integers.add(1);
        integers.add(1);
        integers.add(2);
        integers.add(5);
        integers.add(2);
        integers.add(3);
        integers.add(1);
        integers.add(1);
        integers.add(1);

        adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.adapter_forum_posts_details, integers) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {

            }
        };
        adapter.setHeaderView(headView);
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void setListener() {
        // Clicks reach onClick with the view's ID, where the back button closes the screen.
        title_back_iv.setOnClickListener(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

            }
        });
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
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
