/*
 * Shows one user's posts as a paged list with pull-to-refresh in both directions, and lets the
 * reader like or unlike a post. Requests go through the presenter, and results come back through
 * the view methods Success, Faild and finishLoad. page, isEnd and loadingMore are shared by the
 * refresh listener, getData, Success and Faild. A top pull reloads page 1, while a bottom pull
 * asks for the next page unless the last page was short.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCircleContract;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCirclePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.InvitationDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OldFriendCircleAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.bean.OtherUserInfo;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MySwipyRefreshLayout;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class UserDynamicFragment extends BaseFragment<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {
    private int mPosition;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private OtherUserInfo mOtherUserInfo;
    private String user_id;
    MySwipyRefreshLayout mSwipeRefresh;
    RecyclerView mRecyclerView;
    OldFriendCircleAdapter adapter;
    /**
     * Shared with the adapter, so its indices are the adapter positions used by the click
     * listeners; only Success changes it.
     */
    List<InvitationBean> list = new ArrayList<>();
    /**
     * One-based page number sent with each list request; limit is the page size sent alongside it.
     */
    private int page = 1;
    private int limit = 10;
    private int fragmentID = 0;
    /**
     * isEnd is set when the last list response held fewer than 10 posts; loadingMore marks a
     * bottom pull in flight so Faild knows to roll page back.
     */
    private boolean isEnd;
    private boolean loadingMore;

    public UserDynamicFragment() {
    }

    /**
     * The arguments are read back in onCreate, and user_id is sent with every list request.
     */
    public static UserDynamicFragment newInstance(String param1, OtherUserInfo param2, String user_id) {
        UserDynamicFragment fragment = new UserDynamicFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putSerializable(ARG_PARAM2, param2);
        args.putString("user_id", user_id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mParam1, mOtherUserInfo and user_id stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mOtherUserInfo = (OtherUserInfo) getArguments().getSerializable(ARG_PARAM2);
            user_id = getArguments().getString("user_id");
        }
    }

    public void setFragmentID(int id) {
        this.fragmentID = id;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_user_dynamic, container, false);
        ButterKnife.inject(this,view);
        // getData below calls mPresenter, so the presenter built here has to be set through
        // setPresenter before that call.
        new OldFriendCirclePresenter(this);
        getData();
        mSwipeRefresh.setColorSchemeResources(android.R.color.holo_orange_light, android.R.color.holo_green_light, android.R.color.holo_blue_bright, android.R.color.holo_red_light);
        mSwipeRefresh.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull restarts at page 1, and Success then clears the list before adding
                // the new posts.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    getData();
                } else {
                    // When the last page was short, no request is sent, so the spinner is stopped
                    // here instead of in finishLoad.
                    if (isEnd) {
                        mSwipeRefresh.setRefreshing(false);
                        ToastUtils.showMsg("没有更多数据");
                    } else {
                        // page moves forward before the request. For example, at page 2 a pull-up
                        // asks for page 3. A failed request moves it back.
                        page++;
                        loadingMore = true;
                        getData();
                    }
                }
            }
        });
        adapter = new OldFriendCircleAdapter(getContext(), list, false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                switch (view.getId()) {
                    case R.id.praise_number_ll:
                        // Without a stored user_id the login screen opens and no like request is
                        // sent.
                        if(TextUtils.isEmpty(SPUtils.get(getContext(), "user_id", "").toString())){
                            startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                            return;
                        }
                        RequestParams params = new RequestParams("https://app-server.example/public/index.php/api/forum/add_num");
                        params.addBodyParameter("forum_id", list.get(position).getForum_id() + "");
                        params.addHeader("access-token", SPUtils.get(getContext(), "access_token", "").toString());
                        // status is 2 when the post's is_like is above zero and 1 otherwise; type
                        // is 2 in both cases.
                        if (list.get(position).getIs_like() > 0) {
                            params.addBodyParameter("status", "2");
                            params.addBodyParameter("type", "2");
                        } else {
                            params.addBodyParameter("status", "1");
                            params.addBodyParameter("type", "2");
                        }
                        // The list is not changed locally; a 3017 response in Success reloads it
                        // from page 1.
                        mPresenter.add_num2(params);
                        break;
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), InvitationDetailsActivity.class);
                // The detail screen gets forum_id as a string.
                intent.putExtra("forum_id", list.get(position).getForum_id() + "");
                startActivity(intent);
            }
        });

        return view;
    }

    /**
     * Reloads from page 1 for callers outside the fragment; isEnd and loadingMore are left as they
     * are until the response comes in.
     */
    public void getRelashData(){
        page = 1;
        getData();
    }

    private void getData() {
        // The body carries page and limit as strings, for example page "3" and limit "10", plus
        // type and order fixed at 1; the access token goes both in the body and in a header.
        RequestParams params = new RequestParams("https://app-server.example/public/index.php/api/friend/get_forum");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limit", limit + "");
        params.addBodyParameter("type", "1");
        params.addBodyParameter("order", "1");
        params.addBodyParameter("user_id", user_id);
        params.addBodyParameter("access-token", SPUtils.get(getContext(), "access_token", "").toString());
        params.addHeader("access-token", SPUtils.get(getContext(), "access_token", "").toString());
        mPresenter.friend_get_forum(params);
    }
    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String json, int type) {
        // type tells which request answered: 3001 fills the list and 3017 restarts it from page 1,
        // and other types are ignored.
        ResultString resultString = JSON.parseObject(json, ResultString.class);
        // Any errcode other than 200 shows the server message. The list and isEnd stay unchanged,
        // and a failed pull-up moves page back.
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 3001:
                    loadingMore = false;
                    // Page 1 replaces the list; higher pages append to it.
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    Type listType = new TypeToken<List<InvitationBean>>() {
                    }.getType();
                    List<InvitationBean> newList = (List<InvitationBean>) NBSGsonInstrumentation.fromJson(new Gson(), resultString.getData(), listType);
                    // A batch of 10 or more leaves room for another page; with 7 posts, for
                    // example, isEnd becomes true and the next bottom pull only shows a toast.
                    if (newList.size() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    list.addAll(newList);
                    adapter.notifyDataSetChanged();
                    break;
                case 3017:
                    // The server message is shown and the list is fetched again from page 1, so
                    // the whole list is rebuilt from the server's data.
                    ToastUtils.showMsg(resultString.getMsg());
                    page = 1;
                    getData();
                    break;
            }
        }else {
            // Only a list response rolls page back through Faild; a failed 3017 only shows the
            // message.
            if (type == 3001) {
                Faild();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
        // Only a failed bottom pull past page 1 is undone: page 3 goes back to 2, while a failed
        // top pull keeps page 1.
        if (loadingMore && page > 1) {
            page--;
        }
        loadingMore = false;
    }

    @Override
    public void finishLoad() {
        // Stops the spinner for either direction of pull.
        hiddenLoadding();
        mSwipeRefresh.setRefreshing(false);
    }

}
