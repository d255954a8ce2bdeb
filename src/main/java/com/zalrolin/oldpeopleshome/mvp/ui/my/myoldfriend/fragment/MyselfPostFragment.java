/*
 * Shows a paged list of the signed-in user's own posts, fetched ten per page through the presenter
 * into a list that the adapter shares. initView wires up pull-to-refresh (page 1 plus a type
 * request), load-more (next page unless the last page was short), a like request per item and a
 * tap that opens the post's detail screen for a result, then requests the first page. Success
 * treats type 3001 as a page of posts and 3017 as a signal to reload from page 1. Returning from
 * the detail screen with code 300 also reloads.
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ForumClassBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OldFriendCircleAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MyselfPostFragment extends BaseFragment<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    private String mParam1;
    private String mParam2;
    /**
     * The same list object is shared with the adapter and indexed by click position, so it is
     * cleared and appended in place.
     */
    List<InvitationBean> list = new ArrayList<>();
    List<ForumClassBean> typeLists = new ArrayList<>();
    /**
     * One-based page number; refresh, 3017 replies and a 300 result from the detail screen reset
     * it to 1.
     */
    private int page = 1;
    /**
     * Sent as the limit, but Success tests against a literal 10, so changing only this value
     * changes when isEnd is set.
     */
    private int limit = 10;
    OldFriendCircleAdapter adapter;
    private int mPosition;
    /**
     * Set when the last page held fewer than 10 posts; load-more then only shows a toast and ends
     * its animation.
     */
    private boolean isEnd;

    public MyselfPostFragment() {
        // Required empty public constructor
    }


    public static MyselfPostFragment newInstance(String param1, String param2) {
        MyselfPostFragment fragment = new MyselfPostFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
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
        View view = inflater.inflate(R.layout.fragment_myself_post, container, false);
        // Binding has to happen before the listener and adapter setup below dereference the two
        // views.
        ButterKnife.inject(this, view);
        // mPresenter is assigned only in setPresenter, and getData at the end of this method uses
        // it, so the presenter must be attached by then.
        new OldFriendCirclePresenter(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd)
                {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                } else {
                    // page is advanced before the request, so the 3001 reply appends to the list
                    // instead of clearing it.
                    page++;
                    getData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
                mPresenter.friend_get_type("");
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
                        // Without a stored user id the tap opens phone login, and no like request
                        // is sent.
                        if (TextUtils.isEmpty(SPUtils.get(getContext(), "user_id", "").toString())) {
                            startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                        } else {
                            showLoadding();
                            RequestParams params = new RequestParams("https://admin.example/public/index.php/api/forum/add_num");
                            params.addBodyParameter("forum_id", "" + list.get(position).getForum_id());
                            params.addHeader("access-token", SPUtils.get(getContext(), "access_token", "").toString());
                            // status is 2 when is_like is positive and 1 otherwise; type is 2
                            // either way.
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
                Intent intent = new Intent(getContext(), InvitationDetailsActivity.class);
                intent.putExtra("forum_id", "" + list.get(position).getForum_id());
                // Request code 300 pairs with onActivityResult, which reloads only when the detail
                // screen also returns result code 300.
                startActivityForResult(intent, 300);
            }
        });
        // The first page is requested without showing the loading indicator; finishLoad hides it
        // regardless.
        getData();
        return view;
    }

    public void refreshData() {
        // page must be reset before getData so that the reply clears the list instead of being
        // appended.
        page = 1;
        getData();
    }


    @Override
    protected void lzyLoadData() {
        super.lzyLoadData();
    }

    private void getData() {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/friend/get_forum");
        params.addBodyParameter("page", "" + page);
        params.addBodyParameter("limit", "" + limit);
        // The filter values are fixed at type 1 and order 0, plus the stored user id; the token
        // goes both in the body and in a header, and missing preferences send empty strings.
        params.addBodyParameter("type", "1");
        params.addBodyParameter("order", "0");
        params.addBodyParameter("user_id", SPUtils.get(getContext(), "user_id", "").toString());
        params.addBodyParameter("access-token", SPUtils.get(getContext(), "access_token", "").toString());
        params.addHeader("access-token", SPUtils.get(getContext(), "access_token", "").toString());
        mPresenter.friend_get_forum(params);
    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {

        // Only errcode 200 leads to any action here; other codes are ignored after parsing.
        ResultString str = JSON.parseObject(result, ResultString.class);
        if (str.getErrcode() == 200) {
            switch (type) {
                // Here data is the post array itself, decoded directly with Gson rather than read
                // from a wrapping list field.
                case 3001:           //动态列表
                    // Page 1 drops the old rows first, so a refresh replaces the list.
                    if (page == 1)
                    {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                        Gson gson = new Gson();
                        List<InvitationBean> newList = gson.fromJson(str.getData(), new TypeToken<List<InvitationBean>>() {
                        }.getType());
                        // Example: 10 posts leave load-more active, while 3 posts set isEnd, so
                        // the next pull only shows a toast.
                        if (newList.size() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        list.addAll(newList);
                        adapter.notifyDataSetChanged();
                        // An empty list hides the RecyclerView and disables load-more, which
                        // leaves only pull-to-refresh.
                        if (list.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }
                    break;
                // Shows the server message and reloads from page 1, so the whole list is fetched
                // again.
                case 3017:
                    ToastUtils.showMsg(str.getMsg());
                    page = 1;
                    getData();
                    break;
            }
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 300; any other return from the detail screen leaves the list as it
        // is.
        if (requestCode == 300 && resultCode == 300) {
            page = 1;
            getData();
        }
    }

}
