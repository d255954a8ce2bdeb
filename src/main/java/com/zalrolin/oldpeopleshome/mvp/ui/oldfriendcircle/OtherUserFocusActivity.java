/*
 * Shows a paged, pull-to-refresh list of the users a given user follows, and lets the viewer
 * follow or unfollow each one. initViews reads user_id from the intent, picks the title by
 * comparing it with the stored user id, and fetches page one; onResume fetches page one again on
 * every resume. Replies come to Success by request code: list replies fill the list behind the
 * adapter, and a follow reply reloads page one. Faild steps page back when a load-more request did
 * not complete.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class OtherUserFocusActivity extends BaseActivity<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {
    public NBSTraceUnit _nbs_trace;

    ImageView title_back_iv;

    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;

    RecyclerView mRecyclerView;
    OtherUserFollowListAdapter adapter;
    String user_id;
    /**
     * 1-based page sent with each list request; it is reset to 1 by refresh, by resume and after a
     * follow change.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * True when the last list reply had fewer than ten items, which stops further load-more
     * requests.
     */
    private boolean isEnd;
    /**
     * True from a load-more until its list reply or Faild, so Faild undoes page++ only for
     * load-more and not for a refresh.
     */
    private boolean loadingMore;

    List<OtherUserFollowItem> list = new ArrayList<>();

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_other_user_focus);
        ButterKnife.inject(this);
        new OldFriendCirclePresenter(this);
        user_id = getIntent().getStringExtra("user_id");
        // Own follow list or someone else's
        if(user_id.equals(SPUtils.get(this,"user_id","").toString())){
            title_tv.setText("我的关注");
        }else {
            title_tv.setText("关注的用户");
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // After a short page, load-more closes at once without raising page.
                if (isEnd){
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                page++;
                // Set before the request, so a failure can undo the increment: for example, a
                // failed page 3 puts page back to 2.
                loadingMore = true;
                getData();

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
            }
        });

        adapter = new OtherUserFollowListAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the follow button in a row sends a request; other child clicks do nothing.
                if (view.getId() == R.id.follow_tv) {

                    showLoadding();
                    RequestParams params = new RequestParams("https://admin.example/public/index.php/api/user_v2/follow");
                    params.addBodyParameter("user_id", "" + list.get(position).getUser_id());
                    // A positive is_follow sends type 2, and zero or less sends type 1.
                    if (list.get(position).getIs_follow() > 0) {
                        params.addBodyParameter("type", "2");
                    } else {
                        params.addBodyParameter("type", "1");
                    }
                    // The access token is sent both as a header and as a body field.
                    params.addHeader("access-token", SPUtils.get(OtherUserFocusActivity.this, "access_token", "").toString());
                    params.addBodyParameter("access-token", SPUtils.get(OtherUserFocusActivity.this, "access_token", "").toString());
                    mPresenter.follow(params);
                }
            }
        });

        showLoadding();
        getData();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Each resume reloads page 1, which replaces the list and drops any later pages loaded
        // before.
        page = 1;
        getData();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.title_back_iv:
                // Result code 400 is set before finishing, so an activity that started this one
                // for a result receives it.
                setResult(400);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int code) {
        ResultString resultString = JSON.parseObject(result,ResultString.class);
        // Unlike the collected-posts screen, errcodes other than 200 and 303 show the server's
        // message as a toast.
        if (resultString.getErrcode() == 200) {
            switch (code){
                // followed users list
                case 3007:
                    // A list reply ends any load-more in progress, so a later Faild does not roll
                    // page back.
                    loadingMore = false;
                    if (page == 1) {
                        list.clear();
                    }
                    Gson gson = new Gson();
                    Type collectionType = new TypeToken<List<OtherUserFollowItem>>() {
                    }.getType();
                    // Here data is the JSON array of follow items itself and is parsed directly,
                    // with no outer object.
                    List<OtherUserFollowItem> listNow = (List<OtherUserFollowItem>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), collectionType);
                    // The fixed 10 equals limit, so a reply of, for example, 4 items marks the end
                    // of the list.
                    if (listNow.size() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    list.addAll(listNow);
                    adapter.notifyDataSetChanged();
                    break;
                // follow state toggled
                case 3006:
                    ToastUtils.showMsg("操作成功");
                    // Reloading from page 1 shows the changed follow state across the whole list.
                    page = 1;
                    getData();
                    break;


            }


        } else if (resultString.getErrcode() == 303) {
            startActivity(new Intent(this, OtherLoginActivity.class));
            finish();
            ToastUtils.showMsg(resultString.getMsg());
        }else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
        // The page > 1 check keeps page from going below 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    /**
     * Builds the list request from page, limit 10 and the viewed user's id. The token goes in a
     * header only, unlike the collected-posts request.
     */
    private void getData() {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/user_v2/user_follow");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("limit", "" + limit);
        params.addBodyParameter("user_id", user_id);
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.user_follow(params);
    }

    @Override
    public void onCreate(Bundle bundle) {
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
