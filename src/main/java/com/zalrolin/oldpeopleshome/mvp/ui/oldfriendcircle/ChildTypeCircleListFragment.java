/*
 * Shows one forum category's posts as a paged list with pull-to-refresh, load-more, a sort
 * drop-down in the list header and a like toggle on each row. The first view, refresh, load more,
 * a sort change, a StateType 112 event and a return from the posting screen all set page and call
 * getData, which sends the request through the presenter. Replies arrive in Success keyed by a
 * response code: 3001 fills or extends the shared list, and 3017 updates the row saved in
 * likePosition and Is_like. Faild rolls back a failed load-more page, and finishLoad stops every
 * loading indicator.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.even.StateType;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCircleContract;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCirclePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.InvitationDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ForumClassBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OldFriendCircleAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.PopuwindowListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.CompositeItem;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.TeamPopuwindow;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.http.RequestParams;

/**
 * 社区，子类
 */
public class ChildTypeCircleListFragment extends BaseFragment<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {
    /**
     * getData and the like tap call mPresenter, so it must be set before the first request;
     * initView builds the presenter with this view just before that request.
     */
    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;

    /**
     * One-based page number sent to the server; a value of 1 makes Success replace the list rather
     * than append to it.
     */
    private int page = 1;
    /**
     * Page size sent as limit; Success compares the returned count against 10 to decide isEnd.
     */
    private int limit = 10;
    /**
     * Backs the adapter, so every change here is followed by notifyDataSetChanged.
     */
    List<InvitationBean> list = new ArrayList<>();
    OldFriendCircleAdapter adapter;
    ForumClassBean forumClassBean;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    /**
     * Zero means requests are sent without two_id; any other value sends Forum_type_id as two_id.
     */
    private int type;
    private boolean isEnd;
    /**
     * True only while a load-more request is pending, so Faild can tell a failed next page from a
     * failed refresh.
     */
    private boolean loadingMore;

    private View headVeiw;
    private TextView sort_tv;
    private ImageView btn_select_iv;
    private TeamPopuwindow compositeTeamPopuwindow;
    /**
     * Sort choices shown in the header drop-down, in the order whose index becomes the order
     * parameter.
     */
    private List<CompositeItem> popList = new ArrayList<>();
    private int compositeType;

    /**
     * Creates a new instance of this fragment with the given parameters.
     */
    public static ChildTypeCircleListFragment newInstance(int param1, String param2, ForumClassBean forumClassBean) {
        // The Bundle keys must match those read in onCreate; forumClassBean is stored as
        // Serializable and getData reads it on every request.
        ChildTypeCircleListFragment fragment = new ChildTypeCircleListFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        args.putSerializable("ForumClassBean", forumClassBean);
        fragment.setArguments(args);
        return fragment;
    }

    public ChildTypeCircleListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getInt(ARG_PARAM1);
            Forum_type_id = getArguments().getString(ARG_PARAM2);
            forumClassBean = (ForumClassBean) getArguments().getSerializable("ForumClassBean");
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_child_type_circle_list, container, false);
        // Must run before any use of mRecyclerView or smartRefreshLayout, because it fills those
        // fields from the inflated view.
        ButterKnife.inject(this, view);
        new OldFriendCirclePresenter(this);
        // headVeiw is assigned before initHeadView, which looks up the sort views inside it.
        headVeiw = LayoutInflater.from(getContext()).inflate(R.layout.head_childoldfriend_layout,null);
        initHeadView();
        adapter = new OldFriendCircleAdapter(getContext(), list, true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.addHeaderView(headVeiw);
        // Opens the detail screen for the tapped post, passing its forum_id as a string.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), InvitationDetailsActivity.class);
                intent.putExtra("forum_id", list.get(position).getForum_id() + "");
                startActivity(intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                switch (view.getId()) {
                    case R.id.praise_number_ll:
                        // An empty stored user_id means nobody is logged in, so the login screen
                        // opens and no request is sent.
                        if (TextUtils.isEmpty(SPUtils.get(getContext(), "user_id", "").toString())) {
                            startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                            return;
                        }
                        showLoadding();
                        RequestParams params = new RequestParams("https://api.example/public/index.php/api/forum/add_num");
                        params.addBodyParameter("forum_id", list.get(position).getForum_id() + "");
                        params.addHeader("access-token", SPUtils.get(getContext(), "access_token", "").toString());
                        // The row index and its current like state are kept so the 3017 reply can
                        // update that same row.
                        likePosition = position;
                        // A positive is_like means the post is already liked, so status 2 is sent;
                        // otherwise status 1. type is 2 either way.
                        if (list.get(position).getIs_like()>0) {
                            Is_like = true;
                            params.addBodyParameter("status", "2");
                            params.addBodyParameter("type", "2");
                        } else {
                            Is_like = false;
                            params.addBodyParameter("status", "1");
                            params.addBodyParameter("type", "2");
                        }
                        mPresenter.add_num2(params);
                        break;
                }
            }
        });
        // The initial load shows the loading indicator only for type 0; finishLoad hides it when
        // the request ends.
        if (type == 0) {
            showLoadding();
            getData("");
        } else {
            getData(Forum_type_id);
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load more asks for the next page, and a failed request moves it back. Refresh
                // goes back to page 1, which makes Success clear the list.
                page++;
                loadingMore = true;
                if (type == 0) {
                    getData("");
                } else {
                    getData(Forum_type_id);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Page 1 makes Success clear the list before adding the first page.
                page = 1;
                if (type == 0) {
                    getData("");
                } else {
                    getData(Forum_type_id);
                }
            }
        });
        return view;
    }

    private void initHeadView() {
        initCompositeTeamPopuwindow();
        sort_tv = (TextView) headVeiw.findViewById(R.id.sort_tv);
        btn_select_iv = (ImageView) headVeiw.findViewById(R.id.btn_select_iv);
        sort_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow points up while the drop-down is open; the dismiss listener turns it
                // back down however the window closes.
                if (!compositeTeamPopuwindow.isShowing()) {
                    btn_select_iv.setImageResource(R.drawable.icon_choose_identity_up);
                    compositeTeamPopuwindow.showAsDropDown(sort_tv);
                }
            }
        });
    }

    private void initCompositeTeamPopuwindow() {
        compositeTeamPopuwindow = new TeamPopuwindow(getActivity());
        // The first entry starts checked, matching the initial order value of 0.
        popList.add(new CompositeItem(true, "默认排序"));
        popList.add(new CompositeItem(false, "热门话题"));
        popList.add(new CompositeItem(false, "最新主题"));
        compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(getContext(), popList, 0));
        compositeTeamPopuwindow.setOnItemClickListener(new TeamPopuwindow.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single selection: only the tapped entry stays checked.
                for (int i = 0; i < popList.size(); i++) {
                    if (i == position) {
                        popList.get(i).setCheckd(true);
                    } else {
                        popList.get(i).setCheckd(false);
                    }
                }
                // The tapped index is sent as order, so the three entries send 0, 1 and 2.
                order = position;
                compositeType = position;
                // A new adapter is set so the changed checkmarks are drawn.
                compositeTeamPopuwindow.setAdapter(new PopuwindowListAdapter(getContext(), popList, 0));
                sort_tv.setText(popList.get(position).getName());
                btn_select_iv.setImageResource(R.drawable.icon_choose_identity_down);
                compositeTeamPopuwindow.dismiss();
                // A new sort order starts again from page 1, so the old results are replaced.
                page = 1;
                showLoadding();
                if (type == 0) {
                    getData("");
                } else {
                    getData(Forum_type_id);
                }
                compositeTeamPopuwindow.dismiss();
            }
        });
        compositeTeamPopuwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                btn_select_iv.setImageResource(R.drawable.icon_choose_identity_down);
            }
        });
    }

    //监听刷新
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void helloEventBus(StateType message) {
        // Only events of type 112 trigger a reload.
        if (message.getMsgType() == 112) {
            // A true flag reloads only the fragment whose type equals the event's position; a
            // false flag reloads every registered instance.
            if (message.isTrue()) {
                // page is reset only when this fragment reloads.
                if (message.getPosition() == type) {
                    page = 1;
                    if (type == 0) {
                        getData("");
                    } else {
                        getData(Forum_type_id);
                    }
                }
            } else {
                page = 1;
                if (type == 0) {
                    getData("");
                } else {
                    getData(Forum_type_id);
                }
            }
        }
    }

    //一级Id
    private String one_id;
    //二级ID
    private String two_id;
    //如果是0   就传一级    否则传二级
    private String Forum_type_id;
    private int pageIndex;
    private boolean Is_like;
    private int likePosition;
    //帖子 排序方式  【1:点赞数；2时间】
    private int order = 0;

    /**
     * Builds the post-list request from the current page, limit and order. An empty or null
     * argument omits two_id, so the server filters by the top-level category alone. The access
     * token goes both as a body field and as a header.
     */
    private void getData(String Forum_type_id) {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/friend/get_forum");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limit", limit + "");
        // one_id always comes from the category passed to newInstance, so forumClassBean must not
        // be null here.
        params.addBodyParameter("one_id", forumClassBean.getForum_type_id() + "");
        if (!TextUtils.isEmpty(Forum_type_id)) {
            params.addBodyParameter("two_id", Forum_type_id);
        }
        params.addBodyParameter("type", "1");
        params.addBodyParameter("order", order + "");
        params.addBodyParameter("access-token", SPUtils.get(getContext(), "access_token", "").toString());
        params.addHeader("access-token", SPUtils.get(getContext(), "access_token", "").toString());

        mPresenter.friend_get_forum(params);

    }

    @Override
    public void Success(String result, int type) {
        // The outer JSON holds a status code, a message and a data string; only errcode 200 counts
        // as success.
        ResultString string = JSON.parseObject(result, ResultString.class);
        if (string.getErrcode() == 200) {
            switch (type) {
                case 3001:
                    loadingMore = false;
                    // On page 1 the old rows are cleared before the new page is added.
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    Gson gson = new Gson();
                    String json = string.getData();
                    Type listType = new TypeToken<List<InvitationBean>>() {
                    }.getType();
                    List<InvitationBean> beans = gson.fromJson(json, listType);
                    // Example: a page of 10 posts sets isEnd to false, while a page of 7 sets it
                    // to true.
                    if (beans.size() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    list.addAll(beans);
                    adapter.notifyDataSetChanged();
                    if (page == 1) {
                        // After a first page the list is scrolled back to the top.
                        mRecyclerView.scrollTo(0, 0);
                    }
                    // An empty result hides the list and turns off load-more, so pull-up does
                    // nothing until a refresh brings posts.
                    if (list.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
                case 3017://点赞
                    ToastUtils.showMsg(string.getMsg());
                    Gson datagson = new Gson();
                    String datajson = string.getData();
                    Type datatype = new TypeToken<List<InvitationBean.CollectListBean>>() {
                    }.getType();
                    List<InvitationBean.CollectListBean> data = datagson.fromJson(datajson, datatype);
                    // The saved row's flag is flipped: a post that was liked when tapped becomes
                    // 0, and one that was not becomes 1.
                    if (Is_like) {
                        list.get(likePosition).setIs_like(0);
                    } else {
                        list.get(likePosition).setIs_like(1);
                    }
                    // The like count is taken from the size of the returned list rather than
                    // adjusted by one.
                    list.get(likePosition).setLike_amount(data.size());
                    list.get(likePosition).setCollect_list(data);
                    adapter.notifyDataSetChanged();

                    break;
            }
        } else if (type == 3001) {
            Faild();
        }
    }

    @Override
    public void Faild() {
        // Example: a load-more for page 3 that fails sets page back to 2, so the next pull-up asks
        // for page 3 again; a failed refresh leaves page at 1.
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

    private int mPosition;

    /**
     * The view injector routes clicks on promptly_issue_tv here.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.promptly_issue_tv:
                if (TextUtils.isEmpty(SPUtils.get(getContext(), "user_id", "").toString())) {
                    startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                    return;
                }
                // Opens the posting screen with this category and this fragment's type as select1,
                // using request code 400.
                startActivityForResult(new Intent(getContext(), IssueOldFriendCircleActivity.class).putExtra("ForumClassBean", forumClassBean).putExtra("select1", type), 400);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 400 reloads the first page so a new post appears.
        if (resultCode == 400) {
            page = 1;
            if (type == 0) {
                getData("");
            } else {
                getData(Forum_type_id);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate, so events no longer reach a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
