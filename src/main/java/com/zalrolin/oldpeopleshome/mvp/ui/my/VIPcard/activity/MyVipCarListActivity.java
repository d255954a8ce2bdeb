/*
 * Shows the user's member cards as a paged list with pull-to-refresh and load-more. initViews
 * inflates and injects the views, creates the presenter and requests page 1. The presenter answers
 * through Success, Faild and finishLoad. The refresh listener and these callbacks share page and
 * isEnd. A response for page 1 replaces the list, and later pages are appended to it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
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
import com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar.VIPCarManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar.VIPCarPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.adapter.MyVIPCarListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.MyVIPCarItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MyVipCarListActivity extends BaseActivity<VIPCarManagerContract.Presenter> implements VIPCarManagerContract.View{
    public NBSTraceUnit _nbs_trace;

    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    /**
     * This same list object is handed to the adapter below, and Success edits it and then calls
     * notifyDataSetChanged.
     */
    List<MyVIPCarItem> list = new ArrayList<>();
    MyVIPCarListAdapter myVIPCarListAdapter;
    /**
     * Success sets this when a page returns fewer than 10 items, and load-more then stops
     * requesting.
     */
    private boolean isEnd;
    /**
     * Page numbers are 1-based and are sent to the presenter as a string.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_vip_car_list);
        ButterKnife.inject(this);
        title_tv.setText("我的会员卡");

        // This comes before initData because initData calls mPresenter, which only setPresenter
        // assigns here.
        new VIPCarPresenter(this);
        initData();
        myVIPCarListAdapter = new MyVIPCarListAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(myVIPCarListAdapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes Success clear the list instead of appending to it.
                page = 1;
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd){
                    smartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                }else {
                    // The page is advanced before the request, and Faild or a missing network
                    // rolls it back.
                    page++;
                    initData();
                }
            }
        });
    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // The page size of 10 matches the threshold Success uses for isEnd. The token read
            // from preferences defaults to an empty string.
            mPresenter.usersCard(SPUtils.get(this,"access_token","").toString(),page+"","10");
        } else {
            // This undoes a load-more increment so a retry asks for the same page, and it never
            // goes below 1.
            if (page > 1) {
                page--;
            }
            // No request is made, so the refresh and load-more spinners must be stopped here.
            finishLoad();
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void onClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.return_back_btn:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(VIPCarManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int Statue_code) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // 290: response of the users' card list request
            if (Statue_code == 290) {
                // Only page 1 clears the list. For example, page 3 appends its items after those
                // from pages 1 and 2.
                if (page == 1) {
                    list.clear();
                }
                try {
                    JSONArray array = new JSONArray(resultString.getData());
                    for (int i = 0; i< array.length(); i++){
                        MyVIPCarItem myVIPCarItem = JSON.parseObject(array.getString(i),MyVIPCarItem.class);
                        list.add(myVIPCarItem);
                    }
                    myVIPCarListAdapter.notifyDataSetChanged();
                    // A page of 10 items keeps isEnd false, so load-more asks for the next page,
                    // while 7 items sets it true. A final page of exactly 10 costs one more
                    // request, which returns fewer.
                    if (array.length() >= 10){
                        isEnd = false;
                    }else {
                        isEnd = true;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } else{
            // Code 303 opens the login screen and closes this list.
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            } else if (Statue_code == 290) {
                if (page == 1){
                    list.clear();
                }
                myVIPCarListAdapter.notifyDataSetChanged();
            }
            // The server message is shown for every non-200 response, including 303.
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
        // This rolls back the increment made by load-more, so the next attempt repeats the failed
        // page.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Both finish calls are made because either gesture may be the one in progress.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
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
