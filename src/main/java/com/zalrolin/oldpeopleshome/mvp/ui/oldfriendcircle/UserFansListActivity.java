/*
 * Shows a paged list of users who follow the current user, with pull-to-refresh, load-more and a
 * follow/unfollow button on each row. Requests are built here as form parameters and passed to the
 * presenter. Replies come back through Success, tagged with a type code, while Faild and
 * finishLoad close out each request. The page counter, the loadingMore flag and isEnd are shared
 * by the refresh listener, the request builder and the reply handlers, and together they decide
 * whether a reply replaces the list or extends it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCircleContract;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCirclePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OtherUserFollowListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.OtherUserFollowItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class UserFansListActivity extends BaseActivity<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {

    public NBSTraceUnit _nbs_trace;

    ImageView title_back_iv;
    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Page number sent with the next request; 1 means a reply replaces the list instead of
     * appending to it.
     */
    private int page=1;
    private int limit=10;
    /**
     * Set by Success when a page comes back short; while it is true, load-more does not issue a
     * request.
     */
    private boolean isEnd;
    /**
     * Marks that the request in flight came from load-more, so Faild knows whether to undo the
     * page increment.
     */
    private boolean loadingMore;

    List<OtherUserFollowItem> list=new ArrayList<>();
    OtherUserFollowListAdapter adapter;

    String user_id;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_user_fans_list);
        ButterKnife.inject(this);
        // mPresenter is assigned through setPresenter, and getData and the follow click both call
        // it, so this line has to come before the first request.
        new OldFriendCirclePresenter(this);
        user_id=getIntent().getStringExtra("user_id");
        title_tv.setText("我的粉丝");

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if(isEnd){
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // The page is advanced before the request; if it fails, Faild steps it back. For
                // example, a failed load of page 3 leaves page at 2, so the next load-more asks
                // for page 3 again.
                page++;
                loadingMore=true;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // loadingMore stays false here, so a failed refresh leaves page at 1, and a
                // successful one clears the list in Success.
                page=1;
                getData();
            }
        });

        adapter=new OtherUserFollowListAdapter(UserFansListActivity.this,list);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(UserFansListActivity.this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.follow_tv){
                    showLoadding();
                    RequestParams params=new RequestParams("https://admin.backend.example/public/index.php/api/user_v2/follow");
                    params.addBodyParameter("user_id",""+list.get(position).getUser_id());
                    // A positive is_follow means the row is already followed, so type 2 is sent to
                    // unfollow; otherwise type 1 follows.
                    if(list.get(position).getIs_follow()>0){
                        params.addBodyParameter("type","2");
                    }else {
                        params.addBodyParameter("type","1");
                    }
                    // The token is sent both as a header and as a body field.
                    params.addHeader("access-token",SPUtils.get(UserFansListActivity.this,"access_token","").toString());
                    params.addBodyParameter("access-token",SPUtils.get(UserFansListActivity.this,"access_token","").toString());
                    mPresenter.follow(params);
                }
            }
        });

        // The loading indicator shown here is hidden again in finishLoad.
        showLoadding();
        getData();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Every resume reloads page 1 and replaces the list, so follow changes made on other
        // screens show up on return.
        page=1;
        getData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Sends the current page and limit together with the stored user id and token; the reply
     * reaches Success with the list-page type.
     */
    private void getData() {
        RequestParams params=new RequestParams("https://admin.backend.example/public/index.php/api/user_v2/to_user_follow");
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("limit",""+limit);
        params.addBodyParameter("user_id",SPUtils.get(UserFansListActivity.this,"user_id","").toString());
        params.addHeader("access-token",SPUtils.get(UserFansListActivity.this,"access_token","").toString());
        mPresenter.user_follow(params);
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_back_iv:
                // Result code 400 is set before finish so the screen that started this one
                // receives it.
                setResult(400);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Faild() {
        // Only a failed load-more rolls back the page. A failed refresh has page 1 and loadingMore
        // false, so neither condition changes anything.
        if(loadingMore&&page>1){
            page--;
        }
        loadingMore=false;
    }

    @Override
    public void Success(String mesg, int type) {
        // Errcode 200 is success, 303 sends the user to the login screen and closes this one, and
        // any other code only shows the server's message.
        ResultString bean = JSON.parseObject(mesg, ResultString.class);
        if (bean.getErrcode() == 200) {
            // 3006: follow/unfollow result, 3007: a page of the fans list
            switch (type) {
                case 3006:
                    ToastUtils.showMsg("操作成功");
                    // After a follow change, page 1 is reloaded so every row's is_follow flag and
                    // button reflect the server.
                    page=1;
                    getData();
                    break;
                case 3007:
                    loadingMore=false;
                    if(page==1){
                        list.clear();
                    }
                    Gson gson=new Gson();
                    List<OtherUserFollowItem> listNow=(List<OtherUserFollowItem>) NBSGsonInstrumentation.fromJson(gson, bean.getData(), new TypeToken<List<OtherUserFollowItem>>() {
                    }.getType());
                    // A page shorter than 10 is taken as the last one. For example, 7 items set
                    // isEnd to true. If exactly 10 remain, the next load-more returns 0 items and
                    // only then sets isEnd.
                    if(listNow.size()>=10){
                        isEnd=false;
                    }else {
                        isEnd=true;
                    }
                    list.addAll(listNow);
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else if (bean.getErrcode() == 303) {
            startActivity(new Intent(UserFansListActivity.this, OtherLoginActivity.class));
            finish();
            ToastUtils.showMsg(bean.getMsg());
        } else {
            ToastUtils.showMsg(bean.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate, so the creation work falls inside the traced span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
