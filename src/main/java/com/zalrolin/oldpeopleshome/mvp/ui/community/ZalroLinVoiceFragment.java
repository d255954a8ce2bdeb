/*
 * Lists voice items of one activity type in a pull-to-refresh, paged view, using the same
 * presenter contract and page counter logic as the public-good list. It also tracks whether the
 * last page was reached: Success sets isEnd from the size of each page, and load-more then refuses
 * to request further. A refresh resets the page to 1, and errors step the page back. Tapping a row
 * opens a detail screen with the tapped item itself as an extra.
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
 * 盛泉之声
 */
public class ZalroLinVoiceFragment extends BaseFragment<ActivityTypeContract.Presenter> implements ActivityTypeContract.View {

    /**
     * Bundle keys: the second carries the activity type id, and the first is only stored.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;


    private String mParam1;
    private String activity_type_id;

    private int page = 1;
    /**
     * Recomputed on every successful response, so a refresh that returns a full page clears it
     * again.
     */
    private boolean isEnd = false;//是否是最后一页

    ZalroLinVoiceListAdapter adapter;
   /**
    * Shared with the adapter given it in initView. Success clears and refills it in place before
    * notifying that adapter.
    */
   List<ActivityVioceItem> list=new ArrayList<>();

    public ZalroLinVoiceFragment() {
        // Required empty public constructor
    }

    public static ZalroLinVoiceFragment newInstance(String param1, String param2) {
        ZalroLinVoiceFragment fragment = new ZalroLinVoiceFragment();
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
            activity_type_id = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fragment_sheng_quan_voice, container, false);
        ButterKnife.inject(this, view);
        // Not stored here, because mPresenter is assigned only through setPresenter, which must
        // happen before getData runs below.
        new ActivityTypePresenter(this);
        LinearLayoutManager manager=new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new ZalroLinVoiceListAdapter(getContext(),list);
        mRecyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // No request is made here, so finishLoad will not be called. The load-more
                // indicator has to be stopped directly.
                if (isEnd) {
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
                // The item is put as an extra directly, which compiles only because
                // ActivityVioceItem is Serializable or Parcelable.
                startActivity(new Intent(getContext(), ZalroLinVioceDetailActivity.class).putExtra("ActivityVioceItem",list.get(position)));
            }
        });
        showLoadding();
        getData();
        return view;
    }


    /**
     * Does not reset isEnd. The next successful page sets it again.
     */
    public void refreshData() {
        page = 1;
        getData();
    }

    private void getData() {
        // The page size "10" must match the threshold of 10 in Success, or a full last page would
        // be misread as having more after it.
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
            if (page == 1) {
                list.clear();
            }
            Gson gson = new Gson();
            java.lang.reflect.Type type = new TypeToken<List<ActivityVioceItem>>(){}.getType(); //获得转换类型
            List<ActivityVioceItem> datalist = gson.fromJson(resultString.getData(), type);
            list.addAll(datalist);
            // A short page marks the end. Seven items set isEnd to true, and exactly 10 leave it
            // false, so one more load-more may return an empty page.
            if (datalist.size()>=10) {
                isEnd = false;
            }else {
                isEnd = true;
            }
            adapter.notifyDataSetChanged();
            // Load-more stays on whenever rows exist, and onLoadmore relies on isEnd to stop at
            // the end.
            if (list.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
        } else {
            // An error code steps the page back to no lower than 1 and leaves isEnd as it was.
            if (page > 1) {
                page--;
            }
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
        // Rollback without a toast when no response arrived.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Ends both indicators, since the same callback follows refresh and load-more requests.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Starts analytics tracking under this page name, paired with onPageEnd in onPause.
        MobclickAgent.onPageStart("盛泉之声");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("盛泉之声");

    }
}
