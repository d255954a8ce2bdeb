/*
 * Shows a paged, pull-to-refresh list of exam records and opens a detail screen for a tapped item.
 * initViews binds the views, builds the presenter, hooks refresh and load-more to initData, and
 * loads page 1. initData picks one of two presenter requests depending on whether a user_id extra
 * was passed. Replies come back through Success, which fills or appends to list, sets isEnd, and
 * updates the count label and the empty view. Faild and finishLoad let the presenter step back a
 * page and close the spinners, and page, isEnd and list are the state shared between the listeners
 * and the replies.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.DNAPhysicalExaminationPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.DNAPhysicalRecordListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ExamRecordItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class DNAPhysicalRecordActivity extends BaseActivity<DNAPhysicalExaminationContract.Presenter> implements DNAPhysicalExaminationContract.View {
    /**
     * Filled and cleared by Success; item clicks read list.get(i) with the clicked adapter
     * position.
     */
    List<ExamRecordItem> list=new ArrayList<>();
    TextView title_tv;
    TextView title_count_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    LinearLayout no_seachData_ll;

    DNAPhysicalRecordListAdapter adapter;
    int recordCount;
    /**
     * 1-based page number sent with every request. Load-more raises it before requesting, refresh
     * resets it to 1, and a failed or offline load-more lowers it again.
     */
    private int page = 1;
    /**
     * Set by Success when the last page held fewer than 10 items; while true, load-more only
     * closes its spinner and shows a no-more-data toast.
     */
    private boolean isEnd;
    /**
     * Optional extra; when it is empty or missing, requests are keyed by the stored access token
     * instead.
     */
    private String user_id;
    @Override
    protected void setListener() {

    }
    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.inject, which looks the required views
        // up in it.
        setContentView(R.layout.activity_dnaphysical_record);
        ButterKnife.inject(this);
        // The constructed presenter is not stored here; in this class mPresenter is only assigned
        // by setPresenter.
        new DNAPhysicalExaminationPresenter(this);
        recordCount = getIntent().getIntExtra("recordCount",-1);
        // The label reads (0) until a Success reply writes a count.
        title_count_tv.setText("(0)");

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: page 2 came back with 7 items, so isEnd is true and this pull sends no
                // request.
                if(isEnd){
                    smartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                }else{
                    // Raised before the request; Faild or the offline branch of initData lowers it
                    // again if that page never arrives.
                    page++;
                    initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes Success clear the list before adding the fresh items.
                page = 1;
                initData();
            }
        });
        adapter = new DNAPhysicalRecordListAdapter(this,list);

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        // Read before the first initData call, because it decides which request is sent.
        user_id=getIntent().getStringExtra("user_id");
        initData();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                // The clicked position indexes list directly, so the tapped row's order_num is
                // passed to the detail screen.
                startActivity(new Intent(DNAPhysicalRecordActivity.this, PhysicalRecordDetailActivity.class).
                        putExtra("order_num",list.get(i).getOrder_num()));
            }
        });
    }
    /**
     * Requests the current page. When offline, no request is sent: a toast is shown, the spinners
     * are closed and a load-more page step is undone.
     */
    public void initData(){
        if (NetworkHelper.isNetworkConnected(this)){
            if (TextUtils.isEmpty(user_id)) {
                // With no user_id, the request is keyed by the saved access_token (an empty string
                // if unset), the page and a fixed page size of 10.
                mPresenter.examRecord(SPUtils.get(this,"access_token","").toString(),page+"", "10");
            }else{
                // With a user_id, the list request also sends "1,2" as its second argument; the
                // page size stays 10, which Success relies on to set isEnd.
                mPresenter.examRecord_list(user_id,"1,2",page+"", "10");
            }
        }else{
            ToastUtil.TextToast(this,"请检查网络连接");
            // Example: load-more raised page to 3; offline drops it back to 2, so the next pull
            // retries page 3. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            finishLoad();
        }
    }
    @Override
    protected void onClick(int i) {

    }
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only back_img is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.back_img:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(DNAPhysicalExaminationContract.Presenter presenter) {
mPresenter=presenter;
    }

    @Override
    public void Success(String json, int type) {
        // The reply is parsed into ResultString and branches on errcode. 200 updates the list, 303
        // opens OtherLoginActivity and closes this screen, and any other code runs the error
        // branch. Only reply type 304 touches the list.
        ResultString resultString = JSON.parseObject(json,ResultString.class);
        if(resultString.getErrcode() == 200){
            if(type == 304) {
                try {
                    // Page 1 replaces the list; later pages append to it.
                    if (page == 1) {
                        list.clear();
                    }
                    // data holds a JSON array string, and each element is parsed into an
                    // ExamRecordItem.
                    JSONArray data = new JSONArray(resultString.getData());
                    for (int i = 0; i < data.length(); i++) {
                        ExamRecordItem schoolItem = JSON.parseObject(data.getString(i), ExamRecordItem.class);
                        list.add(schoolItem);
                    }

                    // A page of 10 or more items means another page may exist, and fewer marks the
                    // end. Example: 10 items keep isEnd false, while 3 set it true.
                    if(data.length()>=10){
                        isEnd=false;
                    }else{
                        isEnd=true;
                    }
                    adapter.notifyDataSetChanged();
                    if(list.size()>0){
                        no_seachData_ll.setVisibility(View.GONE);
                        // The label shows the first item's count field, not list.size(). With 10
                        // rows loaded and count 25 on the first item, it reads (25).
                        title_count_tv.setText("(" + list.get(0).getCount() + ")");
                    }else{
                        no_seachData_ll.setVisibility(View.VISIBLE);
                        title_count_tv.setText("(0" + ")");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }else if(resultString.getErrcode() == 303){
            startActivity(new Intent(this,OtherLoginActivity.class));
            finish();

        }else{
            if(type == 304){
                // On an error reply, page 1 empties the list and shows the empty view, while a
                // later page keeps the rows already shown; page is not changed here.
                if(page==1){
                    list.clear();
                }
                if(list.size()>0){
                    no_seachData_ll.setVisibility(View.GONE);
                    title_count_tv.setText("(" + list.get(0).getCount() + ")");
                }else{
                    title_count_tv.setText("(0" + ")");
                    no_seachData_ll.setVisibility(View.VISIBLE);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }
    @Override
    public void finishLoad() {
        // Closes both spinners, whichever one was running; initData calls it directly when
        // offline.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
    @Override
    public void Faild() {
        // Steps back a load-more so the next pull asks for the same page again; page 1 is left as
        // is.
        if (page > 1) {
            page--;
        }
    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate, and its end marker follows it, so the base class's
        // creation work falls between the two calls.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public void onStart() {
        // Each lifecycle override brackets its super call with tracing-agent calls keyed by the
        // class name; all other behaviour comes from the superclass.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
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
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
}
