/*
 * Shows a paged list of posts from followed users, fetched ten per page through the presenter into
 * a list that the adapter shares. initView wires up pull-to-refresh (back to page 1), load-more
 * (next page unless the last page was short), a like request per item and a tap that opens the
 * post's detail screen, then requests the first page. Replies arrive in Success keyed by a request
 * type: 3013 carries a page of posts and 3017 triggers a reload from page 1. finishLoad closes
 * every spinner, whichever one started the request.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.myoldfriend.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCircleContract;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCirclePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.InvitationDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OldFriendCircleAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class FollowPostFragment extends BaseFragment<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private String mParam1;
    private String mParam2;
    /**
     * One-based page number sent with each request; refresh and 3017 replies reset it to 1, and
     * load-more increments it before fetching.
     */
    private int page = 1;
    /**
     * Sent as the limit, but the end-of-list check in Success compares against a literal 10, so
     * changing only this value changes when isEnd is set.
     */
    private int limit = 10;
    /**
     * The same list object is given to the adapter and indexed by position in the click handlers,
     * so it is cleared and appended in place rather than replaced.
     */
    List<InvitationBean> list = new ArrayList<>();
    OldFriendCircleAdapter adapter;
    private int mPosition;
    /**
     * True once a page came back with fewer than 10 posts; load-more then only shows a toast
     * instead of requesting another page.
     */
    private boolean isEnd;

    public FollowPostFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the two strings as fragment arguments, which Android keeps across recreation;
     * onCreate reads them back.
     */
    public static FollowPostFragment newInstance(String param1, String param2) {
        FollowPostFragment fragment = new FollowPostFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void lzyLoadData() {
        super.lzyLoadData();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_follow_post, container, false);
        // Binding must come before the listener and adapter setup below, which dereference
        // smartRefreshLayout and mRecyclerView.
        ButterKnife.inject(this, view);
        // The instance is not kept here; mPresenter is assigned only in setPresenter, and getData
        // at the end of this method calls it, so the presenter must be attached by then.
        new OldFriendCirclePresenter(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: a page-2 reply with 6 posts sets isEnd, so the next pull shows the
                // no-more-data toast and ends the load-more animation here without sending a
                // request.
                if (isEnd)
                {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                } else {
                    // page is advanced before the request, so the 3013 reply appends to the list
                    // rather than clearing it.
                    page++;
                    getData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
            }
        });

        adapter = new OldFriendCircleAdapter(getContext(), list, false);
        //设置点击
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                switch (view.getId()) {
                    case R.id.praise_number_ll:
                        // With no stored user id the tap opens phone login, and no like request is
                        // sent.
                        if (TextUtils.isEmpty(SPUtils.get(getContext(), "user_id", "").toString())) {
                            startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                        } else {
                            showLoadding();
                            RequestParams params = new RequestParams("https://admin.example/public/index.php/api/forum/add_num");
                            params.addBodyParameter("forum_id", "" + list.get(position).getForum_id());
                            params.addHeader("access-token", SPUtils.get(getContext(), "access_token", "").toString());
                            // status is 2 when the post's is_like is positive and 1 otherwise;
                            // type is 2 in both branches.
                            if (list.get(position).getIs_like() > 0) {
                                params.addBodyParameter("status", "2");
                                params.addBodyParameter("type", "2");
                            } else {
                                params.addBodyParameter("status", "1");
                                params.addBodyParameter("type", "2");
                            }
                            mPresenter.add_num2(params);
                        }
                        break;
                }
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // forum_id is sent as a string extra, and the detail screen is opened without
                // expecting a result.
                Intent intent = new Intent(getContext(), InvitationDetailsActivity.class);
                intent.putExtra("forum_id", "" + list.get(position).getForum_id());
                startActivity(intent);
            }
        });
        // The loading indicator is shown only for this first request; later refreshes and
        // load-more rely on the refresh layout's own animation.
        showLoadding();
        getData();
        return view;
    }

    public void refreshData() {
        // Resetting page before getData makes Success clear the list before adding the reply.
        page = 1;
        getData();
    }

    private void getData() {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/friend/follow_user_forum");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("limit", "" + limit);
        // The token is read from preferences on each call and defaults to an empty string when
        // none is stored.
        params.addHeader("access-token", SPUtils.get(getContext(), "access_token", "").toString());
        mPresenter.follow_user_forum(params);
    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // fastjson parses the reply into ResultString, whose data field is itself a JSON string
        // parsed again below; only errcode 200 and 303 lead to any action.
        ResultString str = JSON.parseObject(result, ResultString.class);
        if (str.getErrcode() == 200) {
            switch (type) {
                // Shows the server message and reloads from page 1, which replaces the whole list.
                case 3017:
                    ToastUtils.showMsg(str.getMsg());
                    page = 1;
                    getData();
                    break;
                case 3013:           //关注列表
                    // On page 1 the old rows are dropped first, so a refresh replaces the list; on
                    // later pages the reply is appended.
                    if (page == 1)
                    {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    try {
                        // Here data is an object whose list field holds the post array, which Gson
                        // decodes into InvitationBean entries.
                        JSONObject jsonObject = new JSONObject(str.getData());
                        Gson gson = new Gson();
                        String listJson = jsonObject.getString("list");
                        List<InvitationBean> newList = gson.fromJson(listJson, new TypeToken<List<InvitationBean>>() {
                        }.getType());
                        // A full page of 10 or more means more may follow: for example, 10 posts
                        // keep load-more live, while 4 posts set isEnd.
                        if (newList.size() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        list.addAll(newList);
                        adapter.notifyDataSetChanged();
                        // An empty result hides the list and turns off load-more, so only
                        // pull-to-refresh remains.
                        if (list.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }


        } else if (str.getErrcode() == 303) {
            // Errcode 303 opens the other-login screen and finishes the host activity before
            // showing the server message.
            startActivity(new Intent(getContext(), OtherLoginActivity.class));
            getActivity().finish();
            ToastUtils.showMsg(str.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void Faild() {

    }
}
