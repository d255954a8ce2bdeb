/*
 * Lists news banners page by page with pull-to-refresh and load-more. initViews binds the views,
 * creates the presenter, shows the loading dialog and asks for page 1 through initData, which
 * calls importantNews when the device is online. Success parses the returned JSON array into
 * IndexBannerItems, replacing the list on page 1 and appending on later pages, and sets isEnd when
 * fewer than 10 came back. A tap opens a link, rich text or goods screen chosen by the banner
 * type. The lifecycle overrides report to the NetworkBench and Umeng analytics SDKs.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomePageContract;
import com.zalrolin.oldpeopleshome.mvp.presen.home.HomePagePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerMoreGoodsActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.BannerUrlActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.NewGoodsDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.MoreImportantNewsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.IndexBannerItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class MoreImportantNewsActivity extends BaseActivity<HomePageContract.Presenter> implements HomePageContract.View {

    /**
     * Trace unit field kept for the NetworkBench tracing calls made in the lifecycle methods.
     */
    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * One-based page sent to the presenter; it goes back to 1 on refresh and rises by one on
     * load-more.
     */
    private int page = 1;
    /**
     * Set when the last page held fewer than 10 items; load-more then only ends the spinner and
     * shows a toast.
     */
    private boolean isEnd;

    MoreImportantNewsListAdapter adapter;
    List<IndexBannerItem> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the whole creation is measured, and it is closed
        // after super returns.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_more_important_news);
        ButterKnife.inject(this);
        new HomePagePresenter(this);
        // The loading dialog opened here is closed by finishLoad.
        showLoadding();
        initData();
        title_tv.setText("养老要闻");
        list = new ArrayList<>();
        LinearLayoutManager pouplinearLayoutManager = new LinearLayoutManager(this);
        pouplinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(pouplinearLayoutManager);
        adapter = new MoreImportantNewsListAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (isEnd) {
                    smartRefreshLayout.finishLoadmore();
                    ToastUtils.showMsg("没有更多数据");
                } else {
                    // Raised before the request; if the device is offline, initData lowers it
                    // again.
                    page = page + 1;
                    initData();
                }

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The list is not cleared here; Success drops the old rows when the page-1 reply
                // arrives.
                page = 1;
                initData();
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // banner type: 1 = link, 2 = rich text, 3 = goods
                switch (list.get(position).getBanner_type()) {
                    case 1:

                        startActivity(new Intent(MoreImportantNewsActivity.this, BannerUrlActivity.class).putExtra("IndexBannerItem", list.get(position))
                                .putExtra("isImportNews", true));
                        break;
                    case 2:
                        startActivity(new Intent(MoreImportantNewsActivity.this, HomeBannerHtmlCodeActivity.class).putExtra("IndexBannerItem", list.get(position))
                                .putExtra("type", 2)
                                .putExtra("isImportNews", true));
                        break;
                    case 3:
                        // goods_id may hold several ids joined by commas: "12,34" splits into two
                        // and opens the multi-goods screen, while "12" gives one id and opens that
                        // goods' detail with request code 1.
                        String id = list.get(position).getGoods_id();
                        String[] goodsid = id.split(",");
                        if (goodsid.length > 1) {
                            startActivity(new Intent(MoreImportantNewsActivity.this, BannerMoreGoodsActivity.class).putExtra("IndexBannerItem", list.get(position)));
                        } else {
                            startActivityForResult(new Intent(MoreImportantNewsActivity.this, NewGoodsDetailActivity.class).putExtra("Goods_id", goodsid[0]), 1);
                        }
                        break;
                }
            }
        });
    }

    private void initData() {
        // When offline, a toast is shown, any page increment already made by onLoadmore is undone,
        // and the dialog and spinners are closed.
        if (NetworkHelper.isNetworkConnected(this)) {
            // Page and page size go as strings; the size 10 matches the end-of-data threshold in
            // Success.
            mPresenter.importantNews(page + "", 10 + "");
        } else {
            ToastUtil.TextToast(this,"请检查网络连接");
            // Example: if a load-more took page from 2 to 3 while offline, page goes back to 2, so
            // the next attempt asks for 3 again.
            if (page > 1) {
                page = page - 1;
            }
            finishLoad();
        }
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int i) {

    }

    /**
     * The back view closes the screen; the NetworkBench enter and exit calls wrap the handling.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_relayout:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(HomePageContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String data, int type) {
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // Only replies of type 249 are handled; other successful types change nothing.
            if (type == 249) {
                try {
                    // The data field is a JSON array string, and each element is parsed again with
                    // fastjson into an IndexBannerItem.
                    JSONArray jsonArray = new JSONArray(resultString.getData());
                    if (page == 1) {
                        list.clear();
                    }
                    for (int i = 0; i < jsonArray.length(); i++) {
                        IndexBannerItem indexBannerItem = JSON.parseObject(jsonArray.getString(i), IndexBannerItem.class);
                        list.add(indexBannerItem);
                    }
                    adapter.notifyDataSetChanged();
                    // Example: 10 items keeps load-more able to ask for the next page, while 6
                    // marks the end.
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
            }
        } else {
            // After an error toast, a failed first page empties the list, so the recycler is
            // hidden and load-more turned off.
            ToastUtils.showMsg(resultString.getMsg());
            if (page == 1) {
                list.clear();
            }
            if (list.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            } else {
                mRecyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }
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

    /**
     * The page name given to onPageStart must match the one in onPageEnd in onPause for Umeng to
     * pair them.
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        MobclickAgent.onPageStart("养老要闻");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("养老要闻");
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Logs the key press for NetworkBench and then keeps the default key handling.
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
        // NetworkBench is told about start and stop before the base class handles them.
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }

}
