/*
 * Keeps one growing list of articles and fills it page by page through the presenter, 10 items per
 * request, with the current page number held in page. A pull to refresh sets page back to 1 and
 * loading more raises it by one before each request. Success replaces the list on page 1 and
 * appends on later pages, and a page holding fewer than 10 items sets isEnd. Faild steps page
 * back, and finishLoad ends whichever indicator is running. A tap passes the tapped row's item to
 * the detail screen.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.community;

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
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityTypeContract;
import com.zalrolin.oldpeopleshome.mvp.presen.community.ActivityTypePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.ZalroLinVoiceListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.community.ActivityVioceItem;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 颐康之声: the articles of one type (extra activity_type_id), 10 a page, like HealthLifeActivity;
 * a tap opens the article.
 */
public class ZalroLinVoiceActivity extends BaseActivity<ActivityTypeContract.Presenter> implements ActivityTypeContract.View {

    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    /**
     * The page index is 1-based and goes with every request: refresh sets it to 1, load-more
     * raises it before the request, and Faild takes the raise back.
     */
    private int page = 1;
    /**
     * Once true, load-more only shows a toast and stops its spinner, and no request is sent.
     */
    private boolean isEnd;
    private String activity_type_id;
    /**
     * Rows are changed here in place, followed by notifyDataSetChanged; item clicks look rows up
     * in this list by position.
     */
    List<ActivityVioceItem> list = new ArrayList<>();
    ZalroLinVoiceListAdapter adapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_health_life);
        title_tv = findViewById(R.id.title_tv);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        mRecyclerView = findViewById(R.id.mRecyclerView);
        title_tv.setText("颐康之声");
        // The view is handed to a new presenter before any request; getData reads mPresenter,
        // which this class assigns only in setPresenter.
        new ActivityTypePresenter(this);
        activity_type_id = getIntent().getStringExtra("activity_type_id");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ZalroLinVoiceListAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");
                    // No request runs on this path, so finishLoad is never called and the spinner
                    // has to be stopped here.
                    smartRefreshLayout.finishLoadmore();
                    return;
                }
                // Example: page 2 came back full, so load-more asks for page 3; if that request
                // fails, Faild sets page back to 2 and the next pull asks for page 3 again.
                page++;
                getData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Success clears the list when page is 1, so a refresh replaces everything loaded
                // so far.
                page = 1;
                getData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ZalroLinVoiceActivity.this, ZalroLinVioceDetailActivity.class).putExtra("ActivityVioceItem", list.get(position)));
            }
        });
        showLoadding();
        getData();
    }

    private void getData() {
        // Page number and page size are sent as strings; the size "10" must match the 10 that
        // Success uses to set isEnd.
        mPresenter.get_activity(this, activity_type_id, page + "", "10");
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
    public void setPresenter(ActivityTypeContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        // Any other errcode leaves the list and page as they were and only shows the server's
        // message.
        if (resultString.getErrcode() == 200) {
            if (page == 1) {
                list.clear();
            }
            List<ActivityVioceItem> arr = JSON.parseArray(resultString.getData(), ActivityVioceItem.class);
            list.addAll(arr);
            // Example: a reply of 7 items sets isEnd; a full reply of 10 leaves it false, so one
            // more request follows, and if that returns 0 items it sets isEnd then.
            isEnd = arr.size() < 10;
            adapter.notifyDataSetChanged();
            // Load-more is turned off while the list is empty, for example when the first page
            // returns no items.
            smartRefreshLayout.setEnableLoadmore(list.size() > 0);
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {
        // page never drops below 1 here, so a failed refresh leaves it at 1.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Both refresh and load-more indicators are stopped, because either one may have started
        // the request.
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
}
