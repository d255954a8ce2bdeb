/*
 * Shows a paged, pull-to-refresh list of health items for the activity type id passed in the
 * starting Intent, and opens a detail screen when an item is tapped. initViews binds the views,
 * creates the presenter, wires the refresh layout and requests page 1; getData then asks the
 * presenter for the current page in groups of 10. The presenter answers through Success or Faild
 * and then finishLoad. These share page, isEnd and list with the listeners: a refresh resets page
 * to 1, a load-more advances it, and a failure steps it back. The lifecycle overrides add
 * instrumentation and analytics page timing around the superclass calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityTypeContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityTypePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.ZalroLinVoiceListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 健康养生
 */
public class HealthLifeActivity extends BaseActivity<ActivityTypeContract.Presenter> implements ActivityTypeContract.View {

    public NBSTraceUnit _nbs_trace;

    /**
     * These are package-private so the view injector in the same package can assign them. They
     * stay null until ButterKnife.inject runs in initViews.
     */
    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Page number sent to the server, starting at 1. onLoadmore raises it before fetching, and
     * Faild or a non-200 reply lowers it again, though never below 1.
     */
    private int page = 1;
    /**
     * Set from the size of the latest page in Success. While it is true, load-more shows a toast
     * instead of fetching.
     */
    private boolean isEnd;
    private String activity_type_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the superclass's work falls inside the trace
        // that activityCreateEndIns closes.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_health_life);
        // This must follow setContentView, because the injector looks the views up in the layout
        // just set.
        ButterKnife.inject(this);
        title_tv.setText("健康养生");
        new ActivityTypePresenter(this);
        // This is null when the Intent carries no such extra, and it is passed on unchanged with
        // every request.
        activity_type_id=getIntent().getStringExtra("activity_type_id");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter is built on the same list object that Success clears and fills, so that list
        // is changed in place and never replaced.
        adapter=new ZalroLinVoiceListAdapter(this,list);
        mRecyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: the last reply held 7 items, so isEnd is true. No request goes out, so
                // the spinner is stopped here because finishLoad will not be called.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page goes back to 1 first, so Success clears the old rows before adding the new
                // ones.
                page=1;
                getData();

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped item itself goes into the Intent as an extra under the key
                // ActivityVioceItem.
                startActivity(new Intent(HealthLifeActivity.this,ZalroLinVioceDetailActivity.class).putExtra("ActivityVioceItem",list.get(position)));
            }
        });
        // The loading indicator appears before the first request. Page is still 1, so that reply
        // fills an empty list.
        showLoadding();
        getData();

    }
    private void getData(){
        // Page number and page size are sent as strings. The size of 10 matches the threshold
        // Success uses to set isEnd.
        mPresenter.get_activity(this,activity_type_id,  page+"", "10");
    }

    /**
     * Back navigation is handled in onClick(View), which the injector attaches to the back icon.
     */
    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.title_back_iv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(ActivityTypeContract.Presenter presenter) {
       this.mPresenter=presenter;
    }

    @Override
    public void Success(String result) {
        // Only errcode 200 counts as success. Any other code shows the server message and rolls
        // back a load-more step.
        ResultString resultString = JSON.parseObject(result, ResultString.class);

        if (resultString.getErrcode() == 200) {
            // Page 1 means a first load or a refresh, so the old rows are dropped. On later pages
            // the new rows are appended.
            if (page == 1) {
                list.clear();
            }
            Gson gson = new Gson();
            String resultStr = resultString.getData();
            Type type = new TypeToken<List<ActivityVioceItem>>() {
            }.getType();
            // The data field is a JSON string, parsed a second time into item objects through the
            // instrumented Gson call.
            List<ActivityVioceItem> arr = (List<ActivityVioceItem>) NBSGsonInstrumentation.fromJson(gson, resultStr, type);

            list.addAll(arr);
            // a short page means the last page has been reached
            if (arr.size() >= 10) {
                isEnd = false;
            } else {
                isEnd = true;
            }
            adapter.notifyDataSetChanged();
            // An empty list hides the RecyclerView and turns load-more off, leaving only
            // pull-to-refresh.
            if (list.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
            // Example: a load-more for page 3 gets an error, page returns to 2, and the next
            // load-more asks for page 3 again.
            if (page > 1) {
                page--;
            }
        }
    }

    @Override
    public void Faild() {
        // Same rollback as for a non-200 reply, applied when the request brought no usable answer.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Both animations are ended because this follows either kind of request, and this class
        // does not track which one is running.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    List<ActivityVioceItem> list = new ArrayList<>();
    ZalroLinVoiceListAdapter adapter;
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Page start and page end use the same name so the analytics agent can pair them.
        MobclickAgent.onPageStart("健康养生");
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("健康养生");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is recorded and then passed on unchanged, so the default key handling still
        // applies.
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
