/*
 * Shows every service comment in a vertical list that loads ten items per page: pulling down on
 * the swipe layout reloads page 1, and pulling up fetches the next page. initData asks the
 * presenter for the current page, and the results come back through Success and finishLoad.
 * Success fills the shared list that the adapter displays. page and isEnd carry paging state
 * between these calls: page is the page the last request asked for, and isEnd says whether the
 * last page received was short. Clicking the title_color view closes the screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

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
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServiseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServisePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.AtHomeCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServiseCommentItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 类说明：
 * 全部评价页面
 */

public class AllCommentListActivity extends BaseActivity<AtHomeServiseContract.Presenter>
        implements AtHomeServiseContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    RecyclerView mRecyclerView;
    SwipyRefreshLayout swipe_container;
    AtHomeCommentListAdapter adapter;
    /**
     * The adapter is built over this same list, so Success changes it in place and then notifies
     * the adapter.
     */
    List<ServiseCommentItem> list = new ArrayList<>(); //评论list
    private int page = 1;  //起始页
    /**
     * Set by Success after each comment page; while it is true, a pull-up only shows a toast and
     * sends no request.
     */
    private boolean isEnd; //是否是最后一页

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_comment_list);
        ButterKnife.inject(this);
        // The new presenter is not kept here; mPresenter is assigned only in setPresenter, and
        // initData depends on it before calling allEvaluate.
        new AtHomeServisePresenter(this);
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,  //设置颜色
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {   //回调
                // A pull-down restarts at page 1 so that Success clears the list; a pull-up from
                // page 1 asks for page 2 unless the previous page was short.
                if (direction == SwipyRefreshLayoutDirection.TOP) {  //刷新
                    page = 1;
                    initData();
                } else if (!isEnd) {
                    page++;
                    initData();
                } else {
                    // No request is sent on this path, so nothing will call finishLoad, and the
                    // spinner for this pull is stopped here directly.
                    ToastUtils.showMsg("没有更多数据");
                    swipe_container.setRefreshing(false);
                }

            }
        });
        initData();
        title_tv.setText("全部评价");
        //添加列表项
        LinearLayoutManager manager = new LinearLayoutManager(AllCommentListActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        adapter = new AtHomeCommentListAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {

    }
    /**
     * 获取评论列表
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // The page number is sent as a string, with a fixed page size of 10 that Success also
            // uses to detect the last page.
            mPresenter.allEvaluate("" + page, "10");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
            // Undoes the increment made by a pull-up, so after a failed pull for page 2 the next
            // pull asks for page 2 again instead of page 3; page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            swipe_container.setRefreshing(false);
        }
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_color://返回
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(AtHomeServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int reqType) {
        ResultString string = JSON.parseObject(data, ResultString.class);
        // Any other errcode shows the server's msg and leaves the list and the paging state as
        // they were.
        if (string.getErrcode() == 200) {
            switch (reqType) {
                case 269: //全部评论列表
                    try {
                        // Only a first-page response replaces the list; later pages are appended
                        // after the items already shown.
                        if (page == 1) {
                            list.clear();
                        }
                        JSONArray array = new JSONArray(string.getData());
                        for (int i = 0; i < array.length(); i++) {
                            ServiseCommentItem item = JSON.parseObject(array.getString(i), ServiseCommentItem.class);
                            list.add(item);
                        }
                        // A full page of 10 or more items means more may follow; for example, 7
                        // items sets isEnd, so the next pull-up stops with a toast.
                        if (array.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            ToastUtils.showMsg(string.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Stops the swipe spinner for either pull direction once a request ends.
        swipe_container.setRefreshing(false);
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
