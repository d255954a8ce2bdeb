/*
 * Shows a paged, pull-to-refresh list of comments, either for a service (mServiseDetail) or for a
 * room detail (oldHomeRoomDetail), chosen by the isServiseComment intent extra. onCreate binds the
 * views, builds the adapter over the shared list, reads the matching detail object and calls
 * initData, which asks the presenter for one page of 10 items. Success parses each response,
 * clears the list on page 1, appends the items and sets isEnd when a page comes back short;
 * finishLoad stops the spinner. page and isEnd are shared by the refresh listener, initData and
 * Success, so the listener moves page before each request.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.servise.ServiseDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.adapter.OldHomeDetialCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeCommentItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class OldCommentListActivity extends BaseActivity<RoomsDetailContract.Presenter> implements RoomsDetailContract.View {
    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    OldHomeDetialCommentListAdapter adapter;
    /**
     * The adapter is built over this instance, so Success changes it in place and then notifies
     * the adapter rather than replacing it.
     */
    List<OldHomeCommentItem> list = new ArrayList<>();
    @InjectView(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;
    /**
     * Success sets this when the last page held fewer than 10 items; a bottom pull then shows a
     * toast instead of requesting more.
     */
    private boolean isEnd;
    /**
     * 1-based page number sent with each request; a top pull resets it to 1, and a bottom pull
     * increments it before initData runs.
     */
    private int page = 1;
    private View headView;
    private TextView grade_tv;
    RatingBar appraise_ratingbar;
    private TextView lable_tv;
    OldHomeRoomDetail oldHomeRoomDetail ;
    ServiseDetail mServiseDetail;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
       NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_comment_list);
        ButterKnife.inject(this);
        // In this class, mPresenter (used by initData) is assigned only through setPresenter.
        new RoomsDetailPresenter(this);
        title_tv.setText("评价详情");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
       adapter = new OldHomeDetialCommentListAdapter(list);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // initData reads the same extra again to pick the request, so each branch must fill the
        // object initData needs: mServiseDetail for services, oldHomeRoomDetail otherwise.
        if(getIntent().getBooleanExtra("isServiseComment",false)){
             mServiseDetail = (ServiseDetail) getIntent().getSerializableExtra("ServiseDetail");
            //添加头布局
            headView = LayoutInflater.from(this).inflate(R.layout.head_oldhome_comment_layout, null, false);
            appraise_ratingbar = (RatingBar) headView.findViewById(R.id.headview_appraise_ratingbar);
            grade_tv = (TextView) headView.findViewById(R.id.headview_oldhome_grade_tv);
            lable_tv = (TextView) headView.findViewById(R.id.headview_sever_lable_tv);
            lable_tv.setText(mServiseDetail.getGrade_label());
            grade_tv.setText(mServiseDetail.getSever_grade());
            // The grade string is parsed and halved for the rating bar, e.g. "9" gives 4.5; a
            // non-numeric grade throws NumberFormatException here.
            appraise_ratingbar.setRating(Float.parseFloat(mServiseDetail.getSever_grade())/2);
            adapter.addHeaderView(headView);
        }else{
            oldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");
        }

        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        //下拉刷新

        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // TOP restarts at page 1 so that Success clears the list. A bottom pull asks for
                // the next page unless isEnd is set; in that case no request is made, so the
                // spinner is stopped here.
                if (direction == SwipyRefreshLayoutDirection.TOP) {
                    page = 1;
                    initData();
                } else {
                    if (!isEnd) {
                        page++;
                        initData();
                    } else {
                        ToastUtils.showMsg("没有更多数据");
                        swipe_container.setRefreshing(false);
                    }
                }
            }
        });
        initData();
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {

    }

    /**
     * Sends one page request with page as a string and the page size fixed at "10", which matches
     * the short-page check in Success.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            if(getIntent().getBooleanExtra("isServiseComment",false)){
                mPresenter.getSeverEvaluate(mServiseDetail.getSever_id(),page+"","10");
            }else{
                mPresenter.roomEvaluate(oldHomeRoomDetail.getHospice_id(), page+"", "10");
            }
            } else {
            ToastUtil.TextToast(this, "请检查网络连接");
            // A bottom pull already incremented page, so it is stepped back to retry the same page
            // next time, e.g. 3 returns to 2; page 1 stays 1.
            if (page > 1) {
                page--;
            }
            swipe_container.setRefreshing(false);
        }
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void onClick(int id) {

    }

    /**
     * Only the title button is handled, and it closes the activity.
     */
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.title_btn:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(RoomsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (type) {
                case 114:
                    try {
                        // Page 1 replaces the list and later pages append, e.g. pages 1 and 2 of
                        // 10 items each leave 20 rows.
                        if (page == 1) {
                            list.clear();
                        }
                        // data is itself a JSON array string: org.json splits it, and fastjson
                        // maps each element to OldHomeCommentItem.
                        JSONArray array = new JSONArray(resultString.getData());
                        for(int i=0;i<array.length();i++){
                            OldHomeCommentItem oldHomeCommentItem = JSON.parseObject(array.getString(i), OldHomeCommentItem.class);
                            list.add(oldHomeCommentItem);
                        }
                        // A page shorter than the requested 10 marks the end, e.g. 23 comments
                        // arrive as 10, 10 and 3, so isEnd turns true after page 3. A total that
                        // is an exact multiple of 10 needs one more, empty page to set it.
                        if (array.length() < 10) {
                            isEnd = true;
                        } else {
                            isEnd = false;
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 225:
                    try {
                        if (page == 1) {
                            list.clear();
                        }
                        JSONArray array = new JSONArray(resultString.getData());
                        for(int i=0;i<array.length();i++){
                            OldHomeCommentItem oldHomeCommentItem = JSON.parseObject(array.getString(i), OldHomeCommentItem.class);
                            list.add(oldHomeCommentItem);
                        }
                        if (array.length() < 10) {
                            isEnd = true;
                        } else {
                            isEnd = false;
                        }
                        adapter.notifyDataSetChanged();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
            }

        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void finishLoad() {
        swipe_container.setRefreshing(false);
    }

    @Override
    public void Faild() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
