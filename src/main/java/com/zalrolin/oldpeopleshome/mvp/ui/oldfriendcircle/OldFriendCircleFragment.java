/*
 * Shows a paged feed of forum posts under a header grid of post categories, with a title bar whose
 * back icon appears only when the first argument is 1. initView binds the views, creates the
 * presenter, sets up both lists and requests the categories and page one of the posts.
 * Pull-to-refresh and load-more change the shared page counter before calling getData. The
 * presenter's Success callback dispatches on a numeric tag to fill the categories, replace or
 * append posts, or apply a like toggle to the remembered row, and finishLoad stops the spinners.
 * Login-gated actions check a stored user id and open the phone login screen when it is empty.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCircleContract;
import com.zalrolin.oldpeopleshome.mvp.presen.oldfriendcircle.OldFriendCirclePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.InvitationDetailsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.MyForumPostsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ForumClassBean;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.InvitationBean;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OldFriendCircleAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.OldFriendCircleParentTypeAdapter;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 老友圈
 */
public class OldFriendCircleFragment extends BaseFragment<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {

    ImageView title_back_iv;
    TextView title_tv;
    TextView right_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    RecyclerView head_RecyclerView;

    // 帖子
    OldFriendCircleAdapter adapter;
    /**
     * Backing list shared with the post adapter; it is changed in place and then
     * notifyDataSetChanged is called, so it must not be replaced by a new list.
     */
    List<InvitationBean> list = new ArrayList<>();
    private int mPosition;//点击的哪一个
    OldFriendCircleParentTypeAdapter parentTypeAdapter;
    /**
     * Category list shared the same way with the header grid adapter, and read by index when a
     * category is tapped.
     */
    List<ForumClassBean> typeLists = new ArrayList<>();
    //头布局
    private View headVeiw;

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Set from the "param1" argument; a value of 1 makes the back icon visible.
     */
    private int mParam1;
    private String mParam2;
    /**
     * page is the next page to request and starts at 1; limit is sent as the page size.
     */
    private int page = 1, limit = 10;
    /**
     * Becomes true once a posts response holds fewer than 10 items; after that, load-more only
     * shows a message and sends no request.
     */
    private boolean isEnd;
    /**
     * Row index and prior liked state saved when a like request is sent and read back when the tag
     * 3017 response arrives; a second tap before that response overwrites them.
     */
    private int likePosition;
    private boolean Is_like;
    public static OldFriendCircleFragment newInstance(int param1, String param2) {
        OldFriendCircleFragment fragment = new OldFriendCircleFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public OldFriendCircleFragment() {
    }

    /**
     * isCreated is set in onCreate and lets setUserVisibleHint ignore calls that arrive before it.
     */
    private boolean isCreated, mVisiable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isCreated = true;
        if (getArguments() != null) {
            mParam1 = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_old_friend_circle, container, false);
        ButterKnife.inject(this, view);
        // The new presenter is not stored here; mPresenter is set in setPresenter, which must
        // already have run before the friend_get_type call further down.
        new OldFriendCirclePresenter(this);//Presenter关联

        if (mParam1 == 1) {
            title_back_iv.setVisibility(View.VISIBLE);
        } else {
            title_back_iv.setVisibility(View.GONE);
        }
        title_tv.setText("老友圈");
        right_tv.setText("我的帖子");
        right_tv.setVisibility(View.VISIBLE);

        //刷新
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                } else {
                    page++;
                    getData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                getData();
                mPresenter.friend_get_type("");//分类
            }
        });
        adapter = new OldFriendCircleAdapter(getContext(), list, false);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // With no stored user id, a like tap opens login under request code 400. Otherwise
                // status 2 is sent for a post already liked (is_like above 0) and status 1 for one
                // not liked, with type 2 in both cases, and the position is saved for the
                // response.
                mPosition = position;
                if (view.getId() == R.id.praise_number_ll) {//赞
                    if (TextUtils.isEmpty(SPUtils.get(getContext(), "user_id", "").toString())) {
                        startActivityForResult(new Intent(getContext(), PhoneLoginActivity.class), 400);
                    } else {
                        showLoadding();
                        RequestParams params = new RequestParams("https://api.example/public/index.php/api/forum/add_num");
                        params.addBodyParameter("forum_id", list.get(position).getForum_id() + "");
                        params.addHeader("access-token", SPUtils.get(getContext(), "access_token", "").toString());
                        likePosition = position;
                        if (list.get(position).getIs_like() > 0){
                            Is_like = true;
                            params.addBodyParameter("status", "2");
                            params.addBodyParameter("type", "2");
                        }else{
                            Is_like = false;
                            params.addBodyParameter("status", "1");
                            params.addBodyParameter("type", "2");
                        }

                        mPresenter.add_num2(params);
                    }
                }
            }
        });

        //头布局
        headVeiw = LayoutInflater.from(getContext()).inflate(R.layout.head_oldfriendcircle_layout, null);
        initHeadView();
        adapter.addHeaderView(headVeiw);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the post detail under request code 300, and onActivityResult answers that
                // code by reloading page one.
                Intent intent = new Intent(getContext(), InvitationDetailsActivity.class);
                intent.putExtra("forum_id", list.get(position).getForum_id() + "");
                startActivityForResult(intent, 300);
            }
        });

        mPresenter.friend_get_type("");//分类
        getData();//帖子

        return view;
    }

    public void refreshData() {
        page = 1;
        getData();
    }

    /**
     * Builds the posts request from the current page and limit, for example page=3 and limit=10
     * after two load-mores. The access token is read from preferences on each call and sent both
     * as a body parameter and as a header.
     */
    private void getData() {
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/friend/get_forum");
        params.addBodyParameter("page", page + "");//当前页
        params.addBodyParameter("limit", limit + "");//每页显示条数
        params.addBodyParameter("type", "1");
        params.addBodyParameter("order", "0");
        params.addBodyParameter("user_id", "");
        params.addBodyParameter("access-token", SPUtils.get(getContext(), "access_token", "").toString());
        params.addHeader("access-token", SPUtils.get(getContext(), "access_token", "").toString());
        mPresenter.friend_get_forum(params);
    }

    //头布局
    private void initHeadView() {
        // Five columns per row. A category tap passes the whole ForumClassBean as an extra, which
        // compiles only if the bean is Parcelable or Serializable.
        head_RecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
        parentTypeAdapter = new OldFriendCircleParentTypeAdapter(getContext(), typeLists);
        head_RecyclerView.setAdapter(parentTypeAdapter);
        parentTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(getContext(), ChildTypeCircleActivity.class).putExtra("ForumClassBean", typeLists.get(position)));
            }
        });
    }

    /**
     * Handles the three clicks wired by the view injector. Publishing opens the editor with
     * select1 = 3 under request code 400. Both publishing and My Posts go to login first when no
     * user id is stored.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.promptly_issue_tv://立即发布
                if (TextUtils.isEmpty(SPUtils.get(getContext(), "user_id", "").toString())) {
                    startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                } else {
                    startActivityForResult(new Intent(getContext(), IssueOldFriendCircleActivity.class).putExtra("select1", 3), 400);
                }
                break;
            case R.id.title_back_iv:
                getActivity().finish();
                break;
            case R.id.right_tv://我的帖子
                if (TextUtils.isEmpty(SPUtils.get(getContext(), "user_id", "").toString())) {
                    startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                } else {
                    startActivity(new Intent(getContext(), MyForumPostsActivity.class));
                }
                break;
        }
    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String data, int tag) {
        // Errcode 200 marks success; any other code only shows the server message and leaves the
        // lists and state unchanged.
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (tag) {
                case 3000: {//分类
                    // The categories are cleared before the new ones are added only while the
                    // posts page counter is 1.
                    if (page == 1) {
                        typeLists.clear();
                        parentTypeAdapter.notifyDataSetChanged();
                    }
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<ForumClassBean>>() {}.getType();
                    List<ForumClassBean> lists = gson.fromJson(resultString.getData(), type);
                    typeLists.addAll(lists);
                    parentTypeAdapter.notifyDataSetChanged();
                    break;
                }
                case 3001: {//帖子
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<InvitationBean>>() {}.getType();
                    List<InvitationBean> lists = gson.fromJson(resultString.getData(), type);
                    // A page counts as full at 10 items: a reply of 10 keeps isEnd false, while a
                    // reply of 7 sets it true, so the next load-more stops.
                    if (lists.size() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    list.addAll(lists);
                    adapter.notifyDataSetChanged();
                    break;
                }
                case 3017:{//赞
                    ToastUtils.showMsg(resultString.getMsg());
                    Gson gson = new Gson();
                    Type type = new TypeToken<List<InvitationBean.CollectListBean>>() {}.getType();
                    List<InvitationBean.CollectListBean> lists = gson.fromJson(resultString.getData(), type);
                   // The response carries the post's updated collect list, and its size becomes
                   // the like count. The liked flag is flipped from the state saved when the
                   // request was sent, so a post that was liked (Is_like true) is set to 0.
                   if (Is_like){
                        list.get(likePosition).setIs_like(0);
                   }else{
                        list.get(likePosition).setIs_like(1);
                   }
                    list.get(likePosition).setLike_amount(lists.size());
                    list.get(likePosition).setCollect_list(lists);
                    adapter.notifyDataSetChanged();
                    break;
                }
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This reload depends on the returned result code 400, not on which request was made.
        if (resultCode == 400) {
            page = 1;
            getData();//刷新帖子
        }

        // Returning from a post detail reloads page one with the loading dialog shown, whatever
        // the result code.
        if (requestCode == 300) {
            if (requestCode == 300) {
                page = 1;
                showLoadding();
                getData();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page timing starts and ends here in onResume and onPause, and also on hide/show and on
        // user-visible changes, so the same page name is reported from each path.
        MobclickAgent.onPageStart("老友圈"); //！！！统计页面开始
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("老友圈"); // 手动统计页面结束
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (false == hidden) {//可见
            mVisiable = true;
            MobclickAgent.onPageStart("老友圈"); //！！！统计页面开始
        } else {
            mVisiable = false;
            MobclickAgent.onPageEnd("老友圈"); // 手动统计页面结束
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive before onCreate; until isCreated is true, no analytics
        // call is made.
        if (!isCreated) {
            return;
        }
        if (isVisibleToUser) {//可见
            MobclickAgent.onPageStart("老友圈"); //！！！统计页面开始
        } else {
            MobclickAgent.onPageEnd("老友圈"); // 手动统计页面结束
        }
    }


}
