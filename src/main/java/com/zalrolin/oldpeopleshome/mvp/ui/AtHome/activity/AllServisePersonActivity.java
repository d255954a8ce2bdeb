/*
 * Lists service staff, optionally limited to the city passed in the cityName extra, as a
 * three-column grid loaded ten at a time through a SmartRefreshLayout. All setup runs in
 * initViews: it binds the views, creates the presenter, sets the title, wires refresh and
 * load-more, builds the adapter over personItems and requests the first page. onCreate itself only
 * adds tracing around super.onCreate. initData sends the request for the current page; Success,
 * finishLoad and onActivityResult then update personItems, page and isEnd, which the refresh
 * listener reads. Tapping a person opens ServisePersonActivity with that person's house_user_id.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServiseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServisePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.AtServisePersonAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 类说明：
 * 全部服务人员
 */

public class AllServisePersonActivity extends BaseActivity<AtHomeServiseContract.Presenter>
        implements AtHomeServiseContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv; //标题
    RecyclerView mRecyclerView; //列表
    SmartRefreshLayout smartRefreshLayout; //刷新

    AtServisePersonAdapter atServisePersonAdapter;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_all_servise_person);
        ButterKnife.inject(this);
        new AtHomeServisePresenter(this);  //绑定presenter
        // cityName may be null or empty; the title then reads nationwide, and the same value is
        // still passed to houseUserList unchanged.
        cityName = (String) getIntent().getSerializableExtra("cityName");
        if (TextUtils.isEmpty(cityName)) {
            title_tv.setText("全国-全部服务人员");
        } else {
            title_tv.setText(cityName + "-全部服务人员");
        }
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
                                                            @Override
                                                            public void onLoadmore(RefreshLayout refreshlayout) {
                                                                // After a short page, the load-more gesture is ended
                                                                // without a request, and page stays unchanged.
                                                                if (isEnd) {
                                                                    smartRefreshLayout.finishLoadmore();
                                                                } else {
                                                                    page++;
                                                                    initData();
                                                                }
                                                            }

                                                            @Override
                                                            public void onRefresh(RefreshLayout refreshlayout) {
                                                                // Refresh restarts at page 1 so that Success
                                                                // replaces the list instead of appending to it.
                                                                page = 1;
                                                                initData();
                                                            }
                                                        }
        );
        atServisePersonAdapter = new AtServisePersonAdapter(this, personItems);
        // Three persons per row.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(atServisePersonAdapter);
        //点击事件
        atServisePersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes personItems directly, the same list the adapter was built over,
                // so the two must stay in step.
                startActivity(new Intent(AllServisePersonActivity.this, ServisePersonActivity.class)
                        .putExtra("house_user_id", personItems.get(position).getHouse_user_id()));
            }
        });
        initData(); //初始化数据
    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            // The page number and a fixed size of 10 are sent as strings; Success treats fewer
            // than 10 returned items as the last page.
            mPresenter.houseUserList(cityName, "" + page, "10");
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
            // Rolls back a load-more increment so the failed page is requested again, for example
            // page 3 back to 2; finishLoad then ends whichever gesture was running.
            if (page > 1) {
                page--;
            }
            finishLoad();
        }
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    protected void setListener() {

    }


    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_color://返回按钮
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(AtHomeServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate; the view setup itself is done in initViews.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * The adapter's backing list; Success edits it in place, and item clicks read from it by
     * position.
     */
    List<ServisePersonItem> personItems = new ArrayList<>();
    private int page = 1;
    String cityName;
    /**
     * Stays false until Success receives a page with fewer than 10 items; a refresh does not reset
     * it, only the next response does.
     */
    private boolean isEnd = false;

    /**
     * 方法回调
     */

    @Override
    public void Success(String data, int reqType) {
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        // Only errcodes 200 and 504 are handled; any other code is ignored without a message, and
        // the list stays as it was.
        if (resultString.getErrcode() == 200) {
            switch (reqType) {
                // 276 is the only request type this screen processes; other reqType values fall
                // through with no effect.
                case 276:
                    try {
                        // The array is parsed before the page-1 clear, so a malformed response
                        // throws first and the old items remain on screen.
                        JSONArray array = new JSONArray(resultString.getData());
                        if (page == 1) {
                            personItems.clear();
                        }
                        for (int i = 0; i < array.length(); i++) {
                            ServisePersonItem servisePersonItem = JSON.parseObject(array.getString(i), ServisePersonItem.class);
                            personItems.add(servisePersonItem);
                            // With an empty array no notify runs; the empty-list branch below
                            // hides the grid instead.
                            atServisePersonAdapter.notifyDataSetChanged();
                        }
                        // For example, 10 items leaves isEnd false, so load-more asks for the next
                        // page; 4 items sets it to true.
                        if (array.length() >= 10) {
                            isEnd = false;
                        } else {
                            isEnd = true;
                        }
                        // An empty result hides the grid and turns off load-more; any items turn
                        // load-more back on.
                        if (personItems.size() > 0) {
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
        } else if (resultString.getErrcode() == 504) {
            // For a 504 on the list request, the grid's visibility follows what is already loaded;
            // personItems, page and isEnd are left untouched.
            if (reqType == 276) {
                if (personItems.size() == 0) {
                    mRecyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                } else {
                    mRecyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                }
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Ends both gestures, because the caller does not track whether a refresh or a load-more
        // started the request.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 506 from a launched screen reloads the list from page 1.
        if (resultCode == 506) {
            page = 1;
            initData();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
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
