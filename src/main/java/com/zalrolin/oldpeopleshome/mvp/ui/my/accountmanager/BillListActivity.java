/*
 * Lists the user's bills ten per request and opens BillDetailActivity for a tapped entry.
 * initViews binds the views, creates the presenter and requests page 1. The refresh layout resets
 * page to 1 on pull-down and raises it on load-more unless the last page came back short. The
 * presenter answers through Success, which parses the JSON reply into the list shown by the
 * adapter, and through finishLoad, which stops the spinners. page, isEnd and list are the state
 * these callbacks share.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager;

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
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.AccountManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.adapter.MyBillListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.accountmanager.bean.MyBillItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class BillListActivity extends BaseActivity<AccountManagerContract.Presenter> implements AccountManagerContract.View {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * A 1-based page number sent to get_bill. It is raised before a load-more request and lowered
     * again when no request could be sent.
     */
    private int page = 1;

    /**
     * Set when the last reply held fewer than 10 items; while set, load-more sends no request.
     */
    private boolean isEnd;

    MyBillListAdapter mMyBillListAdapter;

    /**
     * The adapter's backing list. It is cleared and refilled in place and never reassigned, so the
     * adapter always sees the same instance.
     */
    List<MyBillItem> list = new ArrayList<>();;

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
        setContentView(R.layout.activity_bill_list);
        ButterKnife.inject(this);

        // The new presenter is not stored here, because mPresenter is assigned only through
        // setPresenter.
        new AccountManagerPresenter(this);

        initData();


        title_tv.setText("账单");

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
          // With isEnd set nothing is requested, so the load-more spinner is stopped here
          // directly.
          if(isEnd){
              smartRefreshLayout.finishLoadmore();
              ToastUtils.showMsg("没有更多数据");
          }else{
              // page is raised before the request so that get_bill receives the next page; from
              // page 2, for example, this asks for page 3.
              page++;
              initData();
          }



            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes Success clear the list before adding the
                // reply.
                page = 1;
                initData();
            }
        });

        // The adapter shares list, so calling notifyDataSetChanged after editing list is enough to
        // redraw.
        mMyBillListAdapter = new MyBillListAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(BillListActivity.this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mMyBillListAdapter);


        mMyBillListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {


                // The extras are read by BillDetailActivity.initViews. types, trans_type and
                // back_reason are not set here, so that screen falls back to their defaults.
                startActivity(new Intent(BillListActivity.this,BillDetailActivity.class)
                                 .putExtra("type",list.get(position).getType())
                                .putExtra("money",list.get(position).getMoney())
                                .putExtra("status",list.get(position).getStatus())
                                .putExtra("pay_type",list.get(position).getPay_type())
                                .putExtra("time",list.get(position).getCreated_time())
                        .putExtra("name",list.get(position).getIntro())
                );

            }
        });
    }


    private void initData(){
        if (NetworkHelper.isNetworkConnected(BillListActivity.this)) {
            // The access token is read from SPUtils on every request. The page size "10" matches
            // the end check in Success.
            mPresenter.get_bill(BillListActivity.this, SPUtils.get(BillListActivity.this,"access_token","").toString()
            , page+"","10");
        }else{
            // No request is sent, so the page is restored and the loaders are stopped here.
            if (page > 1) {
                page--;
            }
            finishLoad();
            ToastUtil.TextToast(BillListActivity.this,"请检查网络连接");
        }
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()){
            case R.id.title_back_iv:
            finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(AccountManagerContract.Presenter presenter) {
        // initData calls mPresenter, so this must have run before the first request.
        mPresenter = presenter;
    }

    @Override
    public void Faild() {

    }

    /**
     * type identifies which request answered, and only 281 is handled here.
     */
    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (type == 281) {

                try {
                    JSONArray array = new JSONArray(resultString.getData());
                    // Page 1 replaces the list and later pages append to it. For example, 10 items
                    // on page 1 and then 4 on page 2 give 14 rows and set isEnd.
                    if(page == 1){
                        list.clear();
                    }
                    for (int i = 0; i < array.length(); i++) {
                        MyBillItem item = JSON.parseObject(array.getString(i), MyBillItem.class);
                        list.add(item);
                    }

                    // A full page of 10 or more means more may follow, while a short page ends
                    // load-more.
                    if(array.length()>=10){
                        isEnd = false;
                    }else{
                        isEnd = true;
                    }

                    mMyBillListAdapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        } else {

            // Errcode 303 opens OtherLoginActivity. Other failures for request 281 empty the list
            // on page 1 so no stale rows remain, and the server message is toasted in every
            // non-200 case.
            if(resultString.getErrcode() == 303){
                startActivity(new Intent(BillListActivity.this, OtherLoginActivity.class));
            }else{
                if (type == 281) {
                    if(page == 1){
                        list.clear();
                    }
                    mMyBillListAdapter.notifyDataSetChanged();
                }
            }
            ToastUtils.showMsg(resultString.getMsg());

        }
    }

    @Override
    public void finishLoad() {
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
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
