/*
 * Shows the user's collected courses as a paged, pull-to-refresh vertical list and opens a
 * course's detail screen when it is tapped. initView binds the views, creates the collect
 * presenter with this fragment as its view, and wires the refresh, load-more and item-tap
 * listeners. Each of these ends in initData, which asks the presenter for the page held in page.
 * Success handles type 1105 by merging that page into list, the same list the adapter displays.
 * page is shared state: refresh paths reset it to 1, load-more increments it, and a page of 1
 * makes Success replace the list instead of appending to it.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.collect;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseFragment;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.collect.CollectManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.collect.CollectManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.CourseDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.MyBuyCourseListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.MyCourseItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.RecommendCourse;
import com.zalrolin.oldpeopleshome.mvp.ui.login.PhoneLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class CourseFragment extends BaseFragment<CollectManagerContract.Presenter> implements CollectManagerContract.View {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.no_seachData_tv)
    TextView no_seachData_tv;

    private String mParam1;
    private String mParam2;

    /**
     * Current page, counted from 1. onRefresh, refreshData and onActivityResult set it to 1,
     * onLoadmore adds 1, and initData takes the increment back when there is no network.
     */
    private int page = 1;
    MyBuyCourseListAdapter adapter;
    private BaseQuickAdapter<RecommendCourse, BaseViewHolder> boutiqueAdapter;
    /**
     * Backing list handed to the adapter. Success clears it on page 1 and appends to it on later
     * pages, and the item-tap listener indexes it by adapter position.
     */
    private List<MyCourseItem> list = new ArrayList<>();

    /**
     * Stores both strings in the arguments bundle, which onCreate reads back into mParam1 and
     * mParam2. Fragment arguments survive re-creation, unlike constructor fields.
     */
    public static CourseFragment newInstance(String param1, String param2) {
        CourseFragment fragment = new CourseFragment();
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
        View mView = inflater.inflate(R.layout.fragment_collect_organization_layout, container, false);
        // Must run before the RecyclerView and refresh layout are used below, because it fills
        // those fields from mView.
        ButterKnife.inject(this, mView);
        // The presenter is built with this fragment as its view and is not kept here. mPresenter,
        // which initData calls, is filled in through setPresenter.
        new CollectManagerPresenter(this);
        adapter = new MyBuyCourseListAdapter(getContext(), list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

        // Pull-down resets to page 1 so that Success replaces the list. Pull-up asks for the next
        // page: with pages 1 and 2 shown, the next request is for page 3.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                page++;
                initData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the root_view_ll child open the detail screen. position indexes
                // list, so the adapter must be showing that same list. The course id is sent as a
                // string, while the watch time and course hour id come from the item's
                // course_watch record.
                switch (view.getId()) {
                    case R.id.root_view_ll:
                        Intent intent = new Intent(getContext(), CourseDetailActivity.class);
                        intent.putExtra("course_id", list.get(position).getCourse_id() + "");
                        intent.putExtra("times", list.get(position).getCourse_watch().getWatch_time());
                        intent.putExtra("course_hour_id", list.get(position).getCourse_watch().getCourse_hour_id());
                        intent.putExtra("name", list.get(position).getCourse_name());
                        // Request code 400 is matched in onActivityResult, which reloads page 1
                        // once the detail screen returns.
                        startActivityForResult(intent, 400);
                        break;
                }
            }
        });

        return mView;
    }

    /**
     * Full reload from page 1 with the loading indicator shown first, for callers outside the
     * fragment.
     */
    public void refreshData() {
        showLoadding();
        page = 1;
        initData();
    }

    /**
     * Requests one page of 10 with the stored access token, or an empty string if none is stored.
     * Without a connection a toast is shown, the indicators are stopped, a load-more page bump is
     * undone and no request is sent.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(getContext())) {
            mPresenter.course_collect_list(getContext(), SPUtils.get(getContext(), "access_token", "").toString(), page + "", "10");
        } else {
            ToastUtil.TextToast(getContext(), "请检查网络连接");
            // Example: load-more moves page from 2 to 3, and it drops back to 2 here so the next
            // attempt asks for page 3 again. Page 1 is never lowered.
            if (page > 1) {
                page--;
            }
            // Stops whichever indicator was spinning, since no request went out whose reply could
            // stop it.
            finishLoad();
        }
    }

    @Override
    public void setPresenter(CollectManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Faild() {

    }


    private boolean isEnd;

    @Override
    public void Success(String result, int type) {

        // The response envelope is parsed with fastjson. errcode 200 is the only success branch,
        // and any other code shows the server's message.
        ResultString string = JSON.parseObject(result, ResultString.class);

        if (string.getErrcode() == 200) {

            // 1105: collected course list
            if (type == 1105) {
                // A page-1 result replaces the list and later pages append, so a refresh after
                // scrolling drops the older pages.
                if (page == 1) {
                    list.clear();
                }
                Gson gson = new Gson();
                // The data text is a JSON array parsed with Gson into MyCourseItem objects. A
                // TypeToken is needed because the list's element type is erased at runtime.
                List<MyCourseItem> courseItems = gson.fromJson(string.getData(), new TypeToken<List<MyCourseItem>>() {
                }.getType());
                list.addAll(courseItems);
                adapter.notifyDataSetChanged();
                if (list.size() >= 10) {
                    isEnd = false;
                } else {
                    isEnd = true;
                }
                // An empty result hides the list and turns off load-more, since there is nothing
                // to page past. Any non-empty list turns load-more back on.
                if (list.size() > 0) {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                } else {
                    mRecyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }

            }

        } else {
            ToastUtils.showMsg(string.getMsg());
            // 303: login expired, go back to login
            if (string.getErrcode() == 303) {
                // Code 303 opens phone login and finishes the host activity.
                startActivity(new Intent(getContext(), PhoneLoginActivity.class));
                getActivity().finish();
            }

        }
    }

    @Override
    public void finishLoad() {
        // Ends both the load-more and the refresh animation, because callers do not track which
        // one started the request.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result for request 400 reloads page 1, whatever the resultCode, so the list is
        // fetched fresh after the detail screen closes.
        switch (requestCode) {
            case 400:
                page = 1;
                initData();
                break;
        }
    }

}
