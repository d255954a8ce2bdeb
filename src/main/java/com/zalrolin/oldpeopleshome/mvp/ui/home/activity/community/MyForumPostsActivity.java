/*
 * Lists the signed-in user's own forum posts in a pull-to-refresh, load-more list, and lets the
 * user like or unlike a post or open its details. getData sends page, limit and the stored user_id
 * and access_token to the presenter's friend_get_forum. The presenter replies through Success with
 * a msg_id: 3001 carries one page of InvitationBean, and 3017 confirms a like change, after which
 * page 1 is reloaded. Refresh resets page to 1, and load-more increments it unless the last page
 * came back short. An empty list shows null_tv, which opens the post-issuing screen and reloads
 * when that screen returns result code 400.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.RequestOptions;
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.IssueOldFriendCircleActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OldFriendCircleAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MyForumPostsActivity extends BaseActivity<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {

    public NBSTraceUnit _nbs_trace;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    ImageView title_back_iv;
    TextView title_tv;
    TextView null_tv;
    /**
     * This is the Context used when starting the post-issuing screen for a result.
     */
    private Activity mContent = this;
    OldFriendCircleAdapter adapter;
    /**
     * Shared with the adapter and every click handler by reference, so it is only cleared and
     * appended to, never replaced.
     */
    List<InvitationBean> list = new ArrayList<>();
    /**
     * Page numbers are 1-based; a value of 1 makes Success clear the list before adding, so the
     * fetch replaces the list instead of extending it.
     */
    private int page = 1;
    /**
     * Success tests against a literal 10 rather than this field, so the two must change together.
     */
    private int limit = 10;
    /**
     * Set true when the last page returned fewer than 10 items; it blocks further load-more
     * requests.
     */
    private boolean isEnd;
    RequestOptions options = new RequestOptions();
    private int mPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_forum_posts);
        ButterKnife.inject(this);
        new OldFriendCirclePresenter(this);
        title_tv.setText("我的帖子");
        //刷新加载监听
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    // No request is made on this path, so finishLoad never runs; the load-more
                    // spinner has to be stopped here.
                    smartRefreshLayout.finishLoadmore();
                } else {
                    page++;
                    getData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to page 1 makes the next 3001 reply clear the list first.
                page = 1;
                getData();
                mPresenter.friend_get_type("");
            }
        });

        adapter=new OldFriendCircleAdapter(this,list,false);
        adapter .setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition=position;
                //点赞或取消点赞
                if (view.getId() == R.id.praise_number_ll) {
                    // Without a stored user_id the user is sent to log in and no like request is
                    // made.
                    if (TextUtils.isEmpty(SPUtils.get(MyForumPostsActivity.this, "user_id", "").toString())) {
                        startActivity(new Intent(MyForumPostsActivity.this,PhoneLoginActivity.class));
                    } else {
                        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/forum/add_num");
                        // The position indexes list directly; this adapter has no header view, so
                        // adapter positions match list indices.
                        params.addBodyParameter("forum_id", list.get(position).getForum_id() + "");
                        // Here the token goes in a header, while getData sends it as a body
                        // parameter.
                        params.addHeader("access-token", SPUtils.get(MyForumPostsActivity.this, "access_token", "").toString());
                        // The status depends on the post's current state: is_like 1 sends status
                        // "2", is_like 0 sends status "1". The type is "2" either way.
                        if (list.get(position).getIs_like()>0) {
                            params.addBodyParameter("status", "2");
                            params.addBodyParameter("type", "2");
                        } else {
                            params.addBodyParameter("status", "1");
                            params.addBodyParameter("type", "2");
                        }
                        // A successful reply arrives in Success as msg_id 3017.
                        mPresenter.add_num2(params);
                    }
                }
            }
        });
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        //条目点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent inten=new Intent(MyForumPostsActivity.this, InvitationDetailsActivity.class);
                inten.putExtra("forum_id",list.get(position).getForum_id()+"");
                startActivity(inten);
            }
        });
        // The first load uses page 1, so Success starts from an empty list.
        showLoadding();
        getData();

    }
    private void getData() {
        // Each call asks for the current page with limit items. type "1" and order "0" are fixed,
        // and the stored user_id and access_token default to empty strings when absent.
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/friend/get_forum");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limit", limit + "");
        params.addBodyParameter("type", "1");
        params.addBodyParameter("order", "0");
        params.addBodyParameter("user_id", SPUtils.get(this, "user_id", "").toString());
        params.addBodyParameter("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.friend_get_forum(params);
    }

    @Override
    protected void setListener() {
        // Passing this as the listener routes both clicks to onClick(int) by view id.
        title_back_iv.setOnClickListener(this);
        null_tv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        switch (id) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.null_tv:
                // Request code 400 is used here, but onActivityResult checks only the result code.
                startActivityForResult(new Intent(mContent, IssueOldFriendCircleActivity.class), 400);
                break;
        }
    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String object, int msg_id) {
        // Errcode 200 means success; msg_id then tells which request the reply belongs to.
        ResultString mResultString = JSON.parseObject(object, ResultString.class);
        if (mResultString.getErrcode() == 200) {
            switch (msg_id) {
                case 3001:
                    if (page == 1) {
                        list.clear();
                        // Notifying right after the clear keeps the view in step with the emptied
                        // list before the new page is parsed.
                        adapter.notifyDataSetChanged();
                    }
                    Gson gson = new Gson();
                    String data = mResultString.getData();
                    Type type = new TypeToken<List<InvitationBean>>() {
                    }.getType();
                    List<InvitationBean> items = (List<InvitationBean>) (!(gson instanceof Gson) ? gson.fromJson(data, type)
                            : NBSGsonInstrumentation.fromJson(gson, data, type));
                    // A page of 10 or more leaves load-more open; e.g. a reply with 7 posts sets
                    // isEnd true and the next load-more only shows the "no more data" toast. A
                    // full page of exactly 10 allows one more request, which may return nothing.
                    if (items.size() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    list.addAll(items);
                    adapter.notifyDataSetChanged();
                    // The placeholder text is hidden once any post is listed and shown again when
                    // the list is empty.
                    if (list.size()>0){
                        null_tv.setVisibility(View.GONE);
                    }else{
                        null_tv.setVisibility(View.VISIBLE);
                    }
                    break;
                //点赞完成
                case 3017:
                    // After a like change the list is refetched from page 1, so it is cleared and
                    // holds only the first page again, whatever was loaded before.
                    page = 1;
                    getData();
                    break;

            }
        } else {
            ToastUtils.showMsg(mResultString.getMsg());
            // Errcode 303 shows its message, then sends the user to the login screen and closes
            // this one.
            if (mResultString.getErrcode() == 303) {
                startActivity(new Intent(this,PhoneLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // This ends every indicator the screen may have started, the loading dialog and both pull
        // gestures, whichever request just finished.
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 400 triggers a reload from page 1; any other result leaves the list as
        // it is.
        if (resultCode == 400) {
            page = 1;
            getData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key press is reported to the action instrumentation, then handled normally.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        // Restart and resume are each bracketed by begin and end instrumentation calls around
        // super.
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
        // The state monitor is told of the start before super.onStart, and the end marker is
        // recorded after it.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        // The stop is reported before super.onStop runs.
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
