/*
 * Shows a paged, pull-to-refresh list of activity items for one activity type, loaded ten at a
 * time through an ActivityTypeContract presenter. initView binds the views, creates the presenter,
 * wires refresh and load-more and sends the first request, and results return through Success,
 * Faild and finishLoad. The page counter, isEnd and the list shared with the adapter carry state
 * between these calls. A refresh resets page so Success replaces the list, and a load-more
 * advances it so Success appends.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.community;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityTypeContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityTypePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community.ZalroLinVioceDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.ZalroLinVoiceListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 健康养生
 */
public class HealthFragment extends BaseFragment<ActivityTypeContract.Presenter> implements ActivityTypeContract.View {

    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;

    ZalroLinVoiceListAdapter adapter;
    /**
     * Next page number to request, starting at 1; it is rolled back after a failed load-more so
     * the same page is asked for again.
     */
    private int page = 1;
    /**
     * Backing data shared with the adapter and the click handler; it is cleared only when a page-1
     * result with errcode 200 arrives.
     */
    List<ActivityVioceItem> list = new ArrayList<ActivityVioceItem>();
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String activity_type_id;
    private boolean isEnd;//是否无更多

    public HealthFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment HealthFragment.
     */
    public static HealthFragment newInstance(String param1, String param2) {
        HealthFragment fragment = new HealthFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        // onCreate reads this back as activity_type_id, the type sent with every request.
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            activity_type_id = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_health, container, false);
        ButterKnife.inject(this, view);
        // The presenter object is not kept here; getData relies on mPresenter having been assigned
        // through setPresenter before it runs.
        new ActivityTypePresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        adapter = new ZalroLinVoiceListAdapter(getContext(), list);
        mRecyclerView.setAdapter(adapter);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // isEnd comes from the last successful page; the indicator must still be finished,
                // or the load-more spinner would keep running.
                if(isEnd){
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                }else{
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
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is taken from list at the tapped position and attached under the key
                // ActivityVioceItem.
                startActivity(new Intent(getContext(), ZalroLinVioceDetailActivity.class).putExtra("ActivityVioceItem", list.get(position)));
            }
        });
        showLoadding();
        getData();
        return view;
    }

    public void refreshData() {
        this.page = 1;
        this.getData();
    }

    private void getData() {
        // Page number and page size go as strings; the size 10 matches the threshold Success uses
        // to set isEnd.
        mPresenter.get_activity(getContext(), activity_type_id, page + "", "10");
    }

    @Override
    public void setPresenter(ActivityTypeContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if(page == 1){
                list.clear();
            }
            Gson gson = new Gson();
            // The data field of the fastjson-parsed envelope is a JSON array string, decoded here
            // with Gson into ActivityVioceItem objects.
            List<ActivityVioceItem> datalist = gson.fromJson(resultString.getData(),new TypeToken<List<ActivityVioceItem>>() {}.getType());
            list.addAll(datalist);
            // A full page of 10 or more means more may follow; for example 7 items on page 3 set
            // isEnd, so the next load-more only shows a toast.
            if(datalist.size()>=10){
                isEnd = false;
            }else{
                isEnd = true;
            }
            adapter.notifyDataSetChanged();
            // An empty result hides the list and disables load-more, leaving pull-to-refresh as
            // the way to fetch again.
            if (list.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        } else {
            // Roll back a failed load-more, e.g. page 3 returns to 2 so the next load-more asks
            // for page 3 again; page 1 is never decremented.
            if (page > 1) {
                page--;
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same name, so the analytics page view spans
        // the time the fragment is resumed.
        MobclickAgent.onPageStart("健康养生");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("健康养生");
    }
}
