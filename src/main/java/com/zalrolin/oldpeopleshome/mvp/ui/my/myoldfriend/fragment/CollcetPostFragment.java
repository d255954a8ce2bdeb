/*
 * Lists the user's collected forum posts with paging, lets the user like or unlike a post and
 * opens a post's detail screen on tap. initView builds the presenter, wires refresh and load-more
 * to page, and sends the first request; getData posts page, limit and the stored access token
 * through mPresenter. Replies return through Success keyed by a type code: 3001 carries a page of
 * posts, and 3017, marked as like and unlike, reloads from page 1. finishLoad ends the loading
 * dialog and both gesture animations.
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

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class CollcetPostFragment extends BaseFragment<OldFriendCircleContract.Presenter> implements OldFriendCircleContract.View {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    /**
     * Page of the next request: 1 at start, on refresh, in refreshData and after a like toggle;
     * plus one per allowed load-more.
     */
    private int page = 1;
    private int limit = 10;
    private boolean isEnd; //判断是否是最后一页数据
    OldFriendCircleAdapter adapter;
    /**
     * Backing data of the adapter; Success clears it for page 1 and appends later pages.
     */
    List<InvitationBean> list = new ArrayList<>();

    private int mPosition;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    public CollcetPostFragment() {
        // Required empty public constructor
    }
    public static CollcetPostFragment newInstance(String param1, String param2) {
        CollcetPostFragment fragment = new CollcetPostFragment();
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
    protected void lzyLoadData() {
        super.lzyLoadData();
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_collcet_post, container, false);
        ButterKnife.inject(this, view);
        // mPresenter is assigned in this class only through setPresenter, so the getData call at
        // the end of initView relies on the presenter having been delivered there first.
        new OldFriendCirclePresenter(this);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // isEnd is set by the last 3001 reply; when true no request is made, and
                // finishLoadmore stops the load-more animation.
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
            }
        });
        adapter = new OldFriendCircleAdapter(getContext(),list,false);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                mPosition = position;
                // Only the praise area reacts. A non-empty stored user_id counts as logged in;
                // otherwise the phone login screen opens and no request is sent.
                if (view.getId() == R.id.praise_number_ll) {
                    if (!TextUtils.isEmpty(SPUtils.get(getContext(), "user_id","").toString())) {
                        showLoadding();
                        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/forum/add_num");
                        params.addBodyParameter("forum_id",list.get(position).getForum_id()+"");
                        params.addHeader("access-token", SPUtils.get(getContext(), "access_token","").toString() );
                        // An is_like above 0 marks the post as already liked, so status 2 is sent
                        // for it and status 1 for an unliked post; type is 2 in both cases.
                        // Example: is_like 1 gives status 2.
                        if(list.get(position).getIs_like() > 0){
                            params.addBodyParameter("status","2");
                            params.addBodyParameter("type","2");
                        }else{
                            params.addBodyParameter("status","1");
                            params.addBodyParameter("type","2");
                        }
                        // The reply is handled in Success under case 3017, which reloads from page
                        // 1, so the like states shown come from the fresh list.
                        mPresenter.add_num2(params);
                    }else {
                        startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                    }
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
                Intent intent = new Intent(getContext(),InvitationDetailsActivity.class);
                // The detail screen receives the post's forum_id as a String extra.
                intent.putExtra("forum_id",list.get(position).getForum_id()+"");
                startActivity(intent);
            }
        });
        // Shows the loading dialog for the first request; finishLoad hides it.
        showLoadding();
        getData();
        return view;
    }

    /**
     * Same reload as a pull-to-refresh, callable from outside the fragment, without the refresh
     * animation.
     */
    public void refreshData() {
        page = 1;
        getData();
    }
    /**
     * Sends page and limit as strings, with the access token read from SPUtils, defaulting to an
     * empty value when none is stored.
     */
    private void getData() {
        RequestParams params = new RequestParams("https://admin.example/public/index.php/api/friend/my_collect_forum");
        params.addBodyParameter("page",""+page);
        params.addBodyParameter("limit",""+limit);
        params.addHeader("access-token", SPUtils.get(getContext(), "access_token","").toString() );
        mPresenter.friend_get_forum(params);
    }

    @Override
    public void setPresenter(OldFriendCircleContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // errcode 200 is handled by type, 303 sends the user to OtherLoginActivity and closes the
        // host activity, and any other code changes nothing.
        ResultString resultString = JSON.parseObject(result,ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 3001:
                    // A page-1 reply replaces the list rather than appending, so a refresh does
                    // not show duplicates.
                    if (page == 1) {
                        list.clear();
                        adapter.notifyDataSetChanged();
                    }
                    try {
                        JSONObject jsonObject = new JSONObject(resultString.getData());
                        String newlistValue = jsonObject.getString("list");
                        Gson gson=new Gson();
                        Type listType = new TypeToken<List<InvitationBean>>(){}.getType();
                        List<InvitationBean> newlist = gson.fromJson(newlistValue, listType);
                        // A full page means more may follow. Example with limit 10: 10 posts give
                        // isEnd false, 7 give true. If the last page holds exactly 10, one more
                        // load-more is made, returns 0 posts and then sets isEnd.
                        if (newlist.size() >= limit) {
                            isEnd = false;
                        } else {
                            isEnd =true;
                        }
                        list.addAll(newlist);
                        adapter.notifyDataSetChanged();
                        // An empty result hides the list and turns off load-more, so no further
                        // pages are asked for.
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
                case 3017: //点赞&取消点赞
                    ToastUtils.showMsg(resultString.getMsg());
                    // Reloads from page 1 so the changed like state is read back from the server.
                    page = 1;
                    getData();
                    break;
            }
        } else if (resultString.getErrcode() == 303) {
            startActivity(new Intent(getContext(),OtherLoginActivity.class));
            getActivity().finish();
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
}
