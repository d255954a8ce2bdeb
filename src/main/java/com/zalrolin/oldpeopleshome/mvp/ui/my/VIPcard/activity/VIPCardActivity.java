/*
 * Shows a paged list of VIP cards filtered by one of three tabs, plus a count of the cards the
 * user can use. Tab clicks, pull-to-refresh and load-more first set page and type, then call one
 * of three request helpers, which call mPresenter only when the network is up. Success parses each
 * reply, rolls back a failed load-more, replaces or appends to list, redraws the adapter, and uses
 * the batch size to decide whether more pages exist. page, type, loadingMore and isEnd are shared
 * by all of these paths.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar.VIPCarManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.vipcar.VIPCarPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.adapter.VIPCarListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.VIPcard.bean.VIPCarItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Typed on the contract's Presenter, so mPresenter here is a VIPCarManagerContract.Presenter;
 * Success, Faild and finishLoad are the View entry points through which results come in.
 */
public class VIPCardActivity extends BaseActivity<VIPCarManagerContract.Presenter> implements VIPCarManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    /**
     * The view fields are package-private and non-final because VIPCardActivity$$ViewInjector
     * assigns them during ButterKnife.inject and nulls them in reset.
     */
    TextView count_tv;
    RecyclerView mRecyclerView;
    TextView all_vipcar_tv;
    View all_vipcar_v;
    TextView hospice_vipcar_tv;
    View hospice_vipcar_v;
    TextView atHome_vipcar_tv;
    View atHome_vipcar_v;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Read from the launching Intent; a non-empty value selects the hospice tab at start and is
     * sent with every cardHospiceList request.
     */
    String hospice_id;
    VIPCarListAdapter adapter;
    /**
     * The same instance backs the adapter; Success clears it for page 1 and appends for later
     * pages, and item clicks index into it directly.
     */
    List<VIPCarItem> list = new ArrayList<>();
    /**
     * Set by Success when a list batch has fewer than 10 items, which stops onLoadmore from
     * requesting another page; it starts as false.
     */
    private boolean isEnd;
    /**
     * 1-based page number sent with every list request; load-more raises it before the request,
     * and cancelLoadmore lowers it again if that request fails.
     */
    private int page = 1;
    /**
     * True only while a load-more request is outstanding; cancelLoadmore uses it to decide whether
     * page must be rolled back.
     */
    private boolean loadingMore;
    int type=0;//0为所有vip会员 1为养老院vip会员  2为居家vip会员

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // traced span, and activityCreateEndIns marks where it ends.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_vipcard);
        // inject must follow setContentView, because the views are looked up in the inflated
        // layout, and must come before any use of the fields below.
        ButterKnife.inject(this);
        // The presenter is built before any request helper runs, because those helpers call
        // mPresenter, which this class assigns only in setPresenter.
        new VIPCarPresenter(this);
        hospice_id = getIntent().getStringExtra("hospice_id");
        // An absent or empty hospice_id opens the all-cards tab with type left at 0; otherwise the
        // hospice tab is highlighted and type is set to 1, the same as the hospice_vipcar_rl click
        // branch.
        if (TextUtils.isEmpty(hospice_id)) {
            showLoadding();
            allCardList();
        } else {
            defaultText();
            hospice_vipcar_tv.setTextColor(getResources().getColor(R.color.yellow));
            hospice_vipcar_v.setVisibility(View.VISIBLE);
            page = 1;
            type=1;
            showLoadding();
            cardHospiceList();
        }
        // The adapter wraps the same list that Success changes, so calling notifyDataSetChanged
        // there is enough to show new items.
        adapter = new VIPCarListAdapter(list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes list directly, and the clicked VIPCarItem goes to the detail
                // screen as the VIPCarItem extra.
                startActivity(new Intent(VIPCardActivity.this, VIPCarDetailActivity.class).putExtra("VIPCarItem", list.get(position)));
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When the last batch was short, no request is made: finishLoadmore stops the
                // spinner and a toast says there is no more data.
                if (isEnd) {
                    smartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                } else {
                    // Example: on page 2, page becomes 3 and loadingMore is set; if the request
                    // then fails, cancelLoadmore sets page back to 2. A type other than 0, 1 or 2
                    // matches no case, so nothing is sent.
                    page++;
                    loadingMore = true;
                    switch (type){
                        case 0:
                            allCardList();
                            break;
                        case 1:
                            cardHospiceList();
                            break;
                        case 2:
                            cardHouse();
                            break;
                    }

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts the current tab at page 1, so Success clears list before adding
                // the new batch.
                page = 1;
                switch (type){
                    case 0:
                        allCardList();
                        break;
                    case 1:
                        cardHospiceList();
                        break;
                    case 2:
                        cardHouse();
                        break;
                }
            }
        });

    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // The usable-card count is requested on every resume, so it is refreshed after returning
        // from other screens; a missing access_token falls back to the default passed to
        // SPUtils.get.
        mPresenter.myCardNumber(SPUtils.get(this, "access_token", "").toString());
        NBSAppInstrumentation.activityResumeEndIns();
    }

    private void allCardList() {
        if (NetworkHelper.isNetworkConnected(VIPCardActivity.this)) {
            // Page and page size are sent as strings, e.g. page 3 goes out as "3" with size "10";
            // that size matches the 10-item threshold Success uses for isEnd.
            mPresenter.allCardList(page + "", "10");
        } else {
            // Offline, nothing is sent: the toast asks the user to check the connection, a pending
            // load-more is rolled back, and finishLoad closes the loading indicators.
            ToastUtil.TextToast(this, "请检查网络连接");
            cancelLoadmore();
            finishLoad();
        }
    }

    /**
     * Undoes the page++ from onLoadmore only while a load-more is outstanding, so a failed refresh
     * or tab switch at page 1 leaves page unchanged.
     */
    private void cancelLoadmore() {
        if (loadingMore) {
            page--;
            loadingMore = false;
        }
    }

    private void cardHospiceList() {
        if (NetworkHelper.isNetworkConnected(VIPCardActivity.this)) {
            mPresenter.cardHospiceList(hospice_id,page + "", "10");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
            cancelLoadmore();
            finishLoad();
        }
    }

    /**
     * Same shape as allCardList and cardHospiceList: send the request when connected, otherwise
     * show the toast, roll back load-more and finish loading.
     */
    private void cardHouse() {
        if (NetworkHelper.isNetworkConnected(VIPCardActivity.this)) {
            mPresenter.cardHouse("",page + "", "10");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
            cancelLoadmore();
            finishLoad();
        }
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // count_tv, back and right_tv navigate. Each of the three tab rows resets the highlight,
        // marks its own tab, returns to page 1, sets type and shows the loading indicator before
        // making its request.
        switch (view.getId()) {
            case R.id.count_tv:
                startActivity(new Intent(this, MyVipCarListActivity.class));
                break;
            case R.id.back:
                finish();
                break;
            case R.id.right_tv:
                startActivity(new Intent(this, VIPCardPresentationActivity.class));
                break;
            case R.id.all_vipcar_rl:
                defaultText();
                all_vipcar_tv.setTextColor(getResources().getColor(R.color.yellow));
                all_vipcar_v.setVisibility(View.VISIBLE);
                // page and type are set before the request, so the helper and any later load-more
                // or refresh work on the new tab from its first page.
                page = 1;
                type=0;
                showLoadding();
                allCardList();
                break;
            case R.id.hospice_vipcar_rl:
                defaultText();
                hospice_vipcar_tv.setTextColor(getResources().getColor(R.color.yellow));
                hospice_vipcar_v.setVisibility(View.VISIBLE);
                page = 1;
                type=1;
                showLoadding();
                cardHospiceList();
                break;
            case R.id.atHome_vipcar_rl:
                defaultText();
                atHome_vipcar_tv.setTextColor(getResources().getColor(R.color.yellow));
                atHome_vipcar_v.setVisibility(View.VISIBLE);
                page = 1;
                type = 2;
                showLoadding();
                cardHouse();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Puts all three tabs into the unselected look; each caller then highlights one tab, so one
     * indicator stays visible.
     */
    private void defaultText() {
        all_vipcar_tv.setTextColor(getResources().getColor(R.color.content_text));
        all_vipcar_v.setVisibility(View.GONE);
        hospice_vipcar_tv.setTextColor(getResources().getColor(R.color.content_text));
        hospice_vipcar_v.setVisibility(View.GONE);
        atHome_vipcar_tv.setTextColor(getResources().getColor(R.color.content_text));
        atHome_vipcar_v.setVisibility(View.GONE);
    }

    @Override
    public void setPresenter(VIPCarManagerContract.Presenter presenter) {

        this.mPresenter=presenter;
    }

    @Override
    public void Success(String result, int type) {
        // Every reply is parsed into a ResultString first; its errcode and data drive everything
        // that follows.
        ResultString res = JSON.parseObject(result, ResultString.class);
        // Type 293 replies carry the card count and leave paging state alone; for any other type,
        // success ends the load-more and failure rolls back its page.
        if (type != 293) {
            if (res.getErrcode() == 200) {
                loadingMore = false;
            } else {
                cancelLoadmore();
            }
        }
        if (res.getErrcode() == 200) {
            JSONArray jsonArray;
            switch (type) {
                case 293:
                    // data is placed inside the sentence as the number of cards usable right now.
                    count_tv.setText("当前可使用"+res.getData()+"张");
                    break;
                case 283:
                    try {
                        // data holds a JSON array; each element is parsed again, with fastjson,
                        // into a VIPCarItem.
                        jsonArray = new JSONArray(res.getData());
                        // Page 1 replaces the list (first load, refresh or tab switch); later
                        // pages append to it.
                        if (page == 1) {
                            list.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            VIPCarItem vipCarItem = JSON.parseObject(jsonArray.getString(i), VIPCarItem.class);
                            list.add(vipCarItem);
                        }
                        adapter.notifyDataSetChanged();
                        // A full batch of 10 or more means another page may exist: 10 items leave
                        // isEnd false, while 7 items set it true and block further load-more.
                        if (jsonArray.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }

                        // An empty list hides the RecyclerView and disables load-more, so the user
                        // can only refresh.
                        if (list.size() > 0) {
                            mRecyclerView.setVisibility(View.VISIBLE);
                            smartRefreshLayout.setEnableLoadmore(true);
                        } else {
                            mRecyclerView.setVisibility(View.GONE);
                            smartRefreshLayout.setEnableLoadmore(false);
                        }

                    } catch (JSONException e) {
                        // A JSONException is only printed; the adapter is not notified and isEnd
                        // is not updated for that reply.
                        e.printStackTrace();
                    }
                    break;
                // Cases 283, 284 and 285 run the same parsing, paging and visibility steps; only
                // the reply type differs.
                case 284:
                    try {
                        jsonArray = new JSONArray(res.getData());
                        if (page == 1) {
                            list.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            VIPCarItem vipCarItem = JSON.parseObject(jsonArray.getString(i), VIPCarItem.class);
                            list.add(vipCarItem);
                        }
                        adapter.notifyDataSetChanged();
                        if (jsonArray.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }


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
                case 285:
                    try {
                        jsonArray = new JSONArray(res.getData());
                        if (page == 1) {
                            list.clear();
                        }
                        for (int i = 0; i < jsonArray.length(); i++) {
                            VIPCarItem vipCarItem = JSON.parseObject(jsonArray.getString(i), VIPCarItem.class);
                            list.add(vipCarItem);
                        }
                        adapter.notifyDataSetChanged();
                        if (jsonArray.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }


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
        } else {
            // errcode 303 opens OtherLoginActivity and closes this screen; for every non-200 code,
            // 303 included, the server's msg is shown as a toast.
            if(res.getErrcode()==303){
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(res.getMsg());
        }
    }

    @Override
    public void Faild() {
        // A failed request only rolls back a pending load-more; other requests leave page as it
        // is.
        cancelLoadmore();
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press for instrumentation, then leaves handling to the superclass.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onStart() {
        // The start, restart and stop overrides only wrap the superclass call with instrumentation
        // markers.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

    @Override
    protected void setListener() {
    }
}
