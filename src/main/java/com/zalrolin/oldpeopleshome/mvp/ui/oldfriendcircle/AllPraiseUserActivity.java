/*
 * Shows a paged list of the users who liked a post and lets each one be followed or unfollowed.
 * initViews wires the refresh layout, the adapter and the follow clicks, then loads page 1.
 * getData builds a like_list request from page and limit, and the presenter answers through
 * Success with a request code. The page counter, the isEnd flag and the list shared with the
 * adapter are the state every path changes. finishLoad stops whichever spinner is running once a
 * request ends.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.common.Constant;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCircleContract;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCirclePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.AllApraiseUserListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.LikeUserListItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import org.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.List;

/**
 * 点赞的人: the users who liked one post (extra forum_id), 10 a page, each with a follow button
 * (hidden on the user's own row). Like UserFansListActivity: 3014 is a page of the like list,
 * 3006 a follow change, after which the list reloads from page 1.
 */
public class AllPraiseUserActivity extends BaseActivity<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {

    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * Starts at 1. Load-more increments it before the request, while pull-to-refresh and a
     * successful follow reset it to 1.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * True once a page comes back shorter than limit. With limit 10, a page of 7 rows sets it; a
     * full page of 10 leaves it false, so the next load-more may fetch an empty page before it
     * turns true.
     */
    private boolean isEnd;
    private String forum_id;
    /**
     * The adapter is handed this same instance, so the list is changed in place and followed by
     * notifyDataSetChanged, never replaced.
     */
    List<LikeUserListItem> list = new ArrayList<>();
    AllApraiseUserListAdapter adapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_user_fans_list);
        title_tv = findViewById(R.id.title_tv);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        // mPresenter is assigned only in setPresenter, so the requests below depend on that call
        // having happened before getData runs.
        new OldFriendCirclePresenter(this);
        forum_id = getIntent().getStringExtra("forum_id");
        title_tv.setText("点赞的人");
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    // No request is sent on this path, so no finishLoad callback will arrive; the
                    // load-more spinner has to be stopped here directly.
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The rows are not cleared yet; the old ones stay on screen until the page-1
                // response clears them.
                page = 1;
                getData();
            }
        });
        adapter = new AllApraiseUserListAdapter(this, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.follow_tv) {
                    showLoadding();
                    RequestParams params = new RequestParams(Constant.Base_Url + Constant.follow_user);
                    params.addBodyParameter("user_id", "" + list.get(position).getUser_id());
                    // An is_follow above 0 sends type "2" and anything else sends "1", so the same
                    // button toggles. The token goes both as a header and as a body field.
                    params.addBodyParameter("type", list.get(position).getIs_follow() > 0 ? "2" : "1");
                    params.addHeader("access-token", SPUtils.get(AllPraiseUserActivity.this, "access_token", "").toString());
                    params.addBodyParameter("access-token", SPUtils.get(AllPraiseUserActivity.this, "access_token", "").toString());
                    mPresenter.follow(params);
                }
            }
        });
        showLoadding();
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams(Constant.Base_Url + Constant.like_list);
        params.addBodyParameter("forum_id", forum_id);
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("limit", "" + limit);
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.like_list(params);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.title_back_iv).setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.title_back_iv) {
            finish();
        }
    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int requestCode) {
        ResultString bean = JSON.parseObject(result, ResultString.class);
        if (bean.getErrcode() == 200) {
            switch (requestCode) {
                case 3006:
                    ToastUtils.showMsg("操作成功");
                    // Reloading from page 1 refreshes every row's is_follow after the change. It
                    // also drops any pages loaded beyond the first.
                    page = 1;
                    getData();
                    break;
                case 3014:
                    if (page == 1) {
                        // Only a page-1 response clears the list, so a refresh replaces the rows
                        // while later pages append to them.
                        list.clear();
                    }
                    List<LikeUserListItem> listNow = JSON.parseArray(bean.getData(), LikeUserListItem.class);
                    isEnd = listNow.size() < limit;
                    list.addAll(listNow);
                    adapter.notifyDataSetChanged();
                    break;
            }
        } else if (bean.getErrcode() == 303) {
            // Code 303 opens the login screen and closes this one, then shows the server message.
            startActivity(new Intent(this, OtherLoginActivity.class));
            finish();
            ToastUtils.showMsg(bean.getMsg());
        } else {
            ToastUtils.showMsg(bean.getMsg());
        }
    }

    /**
     * A failed request shows nothing here; the spinners are stopped only through finishLoad.
     */
    @Override
    public void Faild() {
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
        // Both are stopped, since either a refresh or a load-more may have started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
