/*
 * Shows the user's ginkgo-leaf count and a paged record list that switches between two record
 * kinds. initViews binds the views, sets up pull-to-refresh and load-more, then requests the first
 * list page and the week sign data through mPresenter. initData builds the list request from the
 * page, limit and status fields. Success branches on the reply code: 4000 fills the count, and
 * 4001 replaces or appends list pages. The click handlers, the refresh listener and Success share
 * page, status, isEnd and list, and finishLoad ends every loading indicator.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in;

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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.gyf.immersionbar.ImmersionBar;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSGsonInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in.SignInContract;
import com.zalrolin.oldpeopleshome.mvp.presen.mine.sign_in.SignInPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.adapter.GinkgoLeafListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.GinkgoRecordItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.sign_in.bean.WeekSign;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

/**
 * 银杏叶
 */

public class GinkgoLeafActivity extends BaseActivity<SignInContract.Presenter> implements SignInContract.View {

    public NBSTraceUnit _nbs_trace;

    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.ginkgo_count_tv)
    TextView ginkgo_count_tv;
    @InjectView(R.id.Consumption_record_tv)
    TextView Consumption_record_tv;
    @InjectView(R.id.get_record_tv)
    TextView get_record_tv;

    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    /**
     * Created in initViews with list. Success changes that list in place and then calls
     * notifyDataSetChanged.
     */
    GinkgoLeafListAdapter adapter;

    /**
     * Load-more increments page, while refresh and tab switches reset it to 1. Success clears list
     * only when page is 1, so page 1 replaces the list and later pages append to it.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Set by each list reply and read by load-more. It starts false, so the first load-more always
     * sends a request.
     */
    private boolean isEnd;
    @Override
    protected void setListener() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and the create-end mark follows it, so the measured
        // span covers the base class setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    private WeekSign mWeekSign;
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_ginkgo_leaf);
        ButterKnife.inject(this);
        // The created presenter is not stored here. mPresenter is assigned only in setPresenter,
        // and that must have happened before initData below uses it.
        new SignInPresenter(this);
        title_tv.setText("我的银杏叶");
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Once a short page has set isEnd, load-more only shows a toast and closes its
                // indicator, with no request.
                if (isEnd){
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                }else{
                    // For example, after page 1, page becomes 2 and initData sends page=2 with the
                    // current limit and status.
                    page++;
                    initData();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Resetting to 1 makes Success clear list before adding the reply, so a refresh
                // replaces rather than duplicates items.
                page = 1;
                initData();
            }
        });
        adapter = new GinkgoLeafListAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        // finishLoad hides this indicator through hiddenLoadding.
        showLoadding();
        initData();
        RequestParams requestParams = new RequestParams("https://admin.app-backend.example/public/index.php/api/sign/get_sign_week");
        // The token is read from SPUtils under access_token, with an empty default when none is
        // stored.
        requestParams.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());

        mPresenter.get_sign_week(requestParams);
    }

    private List<GinkgoRecordItem> list = new ArrayList<>();
    private int status = 0; //0：消费，1：获取

    /**
     * The request reads page, limit and status at call time, so callers set those fields first.
     * The 4001 branch of Success parses the reply as a list of GinkgoRecordItem.
     */
    private void initData() {
        RequestParams requestParams = new RequestParams("https://admin.app-backend.example/public/index.php/api/sign/get_ginkgo_list");
        requestParams.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());

        requestParams.addBodyParameter("page",page+"");
        requestParams.addBodyParameter("limit",limit+"");
        requestParams.addBodyParameter("status",status+"");
        mPresenter.get_goods(requestParams);
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.left_ll:
                finish();
                break;
            // Selects the status 0 tab. It shows tv_xiaofei, hides tv_huode and highlights this
            // label. It then reloads from page 1, so the other tab's items are dropped when the
            // reply arrives.
            case R.id.Consumption_record_tv:
                tv_xiaofei.setVisibility(View.VISIBLE);
                tv_huode.setVisibility(View.INVISIBLE);
                Consumption_record_tv.setTextColor(getResources().getColor(R.color.color_46b7ff));
                get_record_tv.setTextColor(getResources().getColor(R.color.color_666666));
                status = 0;
                page = 1;
                showLoadding();
                initData();
                break;
            // Mirror of the status 0 case. It shows tv_huode, highlights get_record_tv and reloads
            // status 1 from page 1.
            case R.id.get_record_tv:
                tv_xiaofei.setVisibility(View.INVISIBLE);
                tv_huode.setVisibility(View.VISIBLE);
                Consumption_record_tv.setTextColor(getResources().getColor(R.color.color_666666));
                get_record_tv.setTextColor(getResources().getColor(R.color.color_46b7ff));

                status = 1;
                page = 1;
                showLoadding();
                initData();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(SignInContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int code) {
        // Any errcode other than 200 shows the reply's message. Errcode 303 also opens
        // OtherLoginActivity and closes this screen.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (code) {
                case 4000:
                    mWeekSign = JSON.parseObject(resultString.getData(), WeekSign.class);
                    if (mWeekSign != null) {
                        // The count is shown with a leading space and only when the data parses to
                        // a WeekSign.
                        ginkgo_count_tv.setText(" "+mWeekSign.getGinkgo());
                    }
                    break;
                case 4001:
                    if (page == 1) {
                        list.clear();
                    }
                    Gson gson = new Gson();
                    String data = resultString.getData();
                    Type type = new TypeToken<List<GinkgoRecordItem>>() {}.getType();
                    // Data is parsed through the instrumentation wrapper around Gson into
                    // GinkgoRecordItem objects.
                    List<GinkgoRecordItem> newList = (List<GinkgoRecordItem>) NBSGsonInstrumentation.fromJson(gson, data, type);
                    list.addAll(newList);
                    // A full page of 10 items, matching limit, leaves isEnd false. For example, a
                    // reply of 7 items sets isEnd true, so the next load-more stops.
                    if (newList.size() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    adapter.notifyDataSetChanged();
                    // An empty list hides the RecyclerView and disables load-more, leaving
                    // pull-to-refresh as the way to reload.
                    if (list.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }
                    break;
            }
        } else {
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode() == 303) {
                startActivity(new Intent(GinkgoLeafActivity.this, OtherLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Closes the loading dialog and both refresh-layout indicators, whichever request just
        // ended.
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void movable_switch_Success(String result) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * These lifecycle overrides wrap their super calls with instrumentation begin and end marks.
     * onStart and onStop report to the state monitor before calling super.
     */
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

    /**
     * Marks under the two tab labels. Each tab click makes one of them VISIBLE and the other
     * INVISIBLE.
     */
    @InjectView(R.id.tv_xiaofei)
    TextView tv_xiaofei;
    @InjectView(R.id.tv_huode)
    TextView tv_huode;

}
