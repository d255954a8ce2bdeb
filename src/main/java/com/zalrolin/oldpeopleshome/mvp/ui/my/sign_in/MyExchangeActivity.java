/*
 * Shows the current user's exchange orders in a paged, pull-to-refresh list. initViews binds the
 * views, sets up refresh and load-more, attaches the adapter and requests the first page. initData
 * posts page, limit and the stored access token through the presenter, whose answers come back
 * through Success, Faild and finishLoad. Success replaces or extends the list and uses the size of
 * each page to decide whether more pages exist. When a request fails, page is rolled back so the
 * next load-more asks for the same page again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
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
import com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in.SignInContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in.SignInPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.adapter.MyGoodsExchangeListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.MyExchangeItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MyExchangeActivity extends BaseActivity<SignInContract.Presenter> implements SignInContract.View {
    public NBSTraceUnit _nbs_trace;

    @Override
    protected void onClick(int id) {

    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i,getClass().getName());
        return super.onKeyDown(i, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init();
        NBSAppInstrumentation.activityCreateEndIns();}

    @Override
    protected void setListener() {

    }

    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    MyGoodsExchangeListAdapter adapter;
    /**
     * One-based page number sent with each request; it is raised before a load-more and set back
     * to 1 on refresh.
     */
    private int page=1;
    private int limit=10;
    /**
     * Set only in Success. It stays at its last value during a refresh until the new first page
     * arrives.
     */
    private boolean isEnd;
    /**
     * Only ever cleared and appended to, never reassigned, so the instance passed to the adapter
     * is the one that gets filled.
     */
    private List<MyExchangeItem> list=new ArrayList<>();

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.inject, because the views are looked up
        // inside it.
        setContentView(R.layout.activity_my_exchange);
        ButterKnife.inject(this);
        new SignInPresenter(this);
        title_tv.setText("我的兑换");
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Once a short page has arrived, load-more just shows a message and stops the
                // spinner without sending a request.
                if (isEnd){
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                }else {
                    page++;
                    initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page=1;
                initData();
            }
        });
        adapter=new MyGoodsExchangeListAdapter(this,list);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // initData calls mPresenter, which this class assigns only in setPresenter, so it must be
        // set by this point.
        initData();
    }

    @Override
    public void onClick(View view){
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()){
            case R.id.btn_return:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    /**
     * 获取本人的兑换
     */
    private void initData(){
        RequestParams params= new RequestParams("https://admin.example/public/index.php/api/sign/get_my_order");
        // The token is read from shared preferences with an empty default, so an absent token is
        // sent as an empty header.
        params.addHeader("access-token",SPUtils.get(this, "access_token", "").toString());
        params.addBodyParameter("page", ""+page);
        params.addBodyParameter("limit", ""+limit);
        mPresenter.get_goods(params);
    }

    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void Success(String result, int type) {
        ResultString resultString= JSON.parseObject(result,ResultString.class);
        switch (resultString.getErrcode()){
            case 200:
                switch (type) {
                    case 4001:
                        // A first page, whether from the initial load or a refresh, replaces the
                        // old items instead of being added after them.
                        if (page==1){
                            list.clear();
                        }
                        Gson gson=new Gson();
                        java.lang.reflect.Type listType = new TypeToken<List<MyExchangeItem>>() {}.getType();
                        List<MyExchangeItem> itemList=(List<MyExchangeItem>) NBSGsonInstrumentation.fromJson(gson,resultString.getData(),listType);
                        list.addAll(itemList);
                        // A full page means more may follow. With limit 10, a page of 10 items
                        // keeps load-more active and a page of 7 ends it. If exactly 10 items
                        // exist, the extra request returns 0 items and only then sets isEnd.
                        if (itemList.size()>=limit){
                            isEnd=false;
                        }else {
                            isEnd=true;
                        }
                        adapter.notifyDataSetChanged();
                        // With no items at all, the list is hidden and load-more is turned off, so
                        // only pull-to-refresh can retry.
                        if (list.size()>0){
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        }else {
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }
                        break;
                }
                break;
            case 303:
                // token invalid: send the user to log in again
                ToastUtils.showMsg(resultString.getMsg());
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
                break;
            default:
                // Undoes the page++ done by onLoadmore, so a failed page 3 leaves page at 2 and
                // the next load-more asks for 3 again.
                if (page>1){
                    page--;
                }
                ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        // Stops the loading indicator and both refresh spinners, so the layout is ready for the
        // next gesture whether the request succeeded or failed.
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void Faild() {
        // Same rollback as the default error branch in Success, for requests that failed without a
        // parsed result.
        if (page>1){
            page--;
        }
    }

    @Override
    public void movable_switch_Success(String result) {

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
}
