/*
 * Shows a paged list of comments for one service person, with a header that shows that person's
 * score as text and as stars. onCreate reads the person from the intent, wires pull-to-refresh in
 * both directions, asks the presenter for page 1 and builds the adapter. The presenter answers
 * through Success, which parses the rows into the shared list and decides whether more pages
 * exist, while finishLoad stops the spinner. page, isEnd and list are shared by the refresh
 * listener, initData and Success, and every request asks for ten rows.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServiseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServisePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.AtHomeCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServiseCommentItem;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonDetail;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class ServisePersonCommentListActivity extends BaseActivity<AtHomeServiseContract.Presenter> implements AtHomeServiseContract.View  {
    public NBSTraceUnit _nbs_trace;
    RecyclerView mRecyclerView;
    SwipyRefreshLayout swipe_container;
    /**
     * The adapter is given this list and Success changes it in place before notifying, so the list
     * object must not be replaced.
     */
    AtHomeCommentListAdapter adapter; List<ServiseCommentItem> list = new ArrayList<>();
    /**
     * page is the 1-based page last requested; isEnd turns true once a page returns fewer than ten
     * rows and then blocks load-more.
     */
    private int page = 1; private boolean isEnd;
    TextView title_tv;
    /**
     * Header widgets shown above the comments; servisePersonDetail is the person whose comments
     * are listed.
     */
    private View headView; private TextView grade_tv,lable_tv; RatingBar appraise_ratingbar; ServisePersonDetail servisePersonDetail; @Override
    protected void initViews() {
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_comment_list);
        ButterKnife.inject(this);
        // the presenter registers itself through setPresenter
        new AtHomeServisePresenter(this);
        // Must be present in the intent, because it is dereferenced for the score below and for
        // the user id on every request.
        servisePersonDetail = (ServisePersonDetail) getIntent().getSerializableExtra("ServisePersonDetail");
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top restarts at page 1, so Success replaces the rows instead of
                // appending.
                if (direction == SwipyRefreshLayoutDirection.TOP) {page = 1;
                    initData();//下拉刷新
                } else {
                    // Example: with page 2 loaded and isEnd false, a bottom pull requests page 3;
                    // when isEnd is true no request runs, so the spinner has to be stopped here.
                    if (!isEnd) {page = page + 1;
                    initData();//加载更多
                    } else {ToastUtils.showMsg("没有更多数据");
                    swipe_container.setRefreshing(false);
                    }
                }
            }
        });
        initData();
        title_tv.setText("全部评价");
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        headView = LayoutInflater.from(this).inflate(R.layout.head_oldhome_comment_layout, null, false);
        appraise_ratingbar = (RatingBar) headView.findViewById(R.id.headview_appraise_ratingbar);
        grade_tv = (TextView) headView.findViewById(R.id.headview_oldhome_grade_tv);
        lable_tv = (TextView) headView.findViewById(R.id.headview_sever_lable_tv);
        // The score arrives as a string and parseFloat throws on null or non-numeric text; halving
        // maps it onto the stars, e.g. "7.0" gives 3.5.
        float v = Float.parseFloat(servisePersonDetail.getScore());
        appraise_ratingbar.setRating(v/2);
        grade_tv.setText(servisePersonDetail.getScore());
        adapter=new AtHomeCommentListAdapter(this,list);
        adapter.addHeaderView(headView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(mLayoutManager);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    @Override
    public void setPresenter(AtHomeServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int Code) {
        // Any errcode other than 200 only shows the server message and leaves the list untouched.
        ResultString rs = JSON.parseObject(result, ResultString.class);
        if(rs.getErrcode()==200){
            // Only responses tagged with request code 268 change the list; other successful codes
            // are ignored here.
            if(Code==268){
                try {
                    // Clearing only on page 1 lets a top refresh replace the rows while load-more
                    // appends.
                    if(page==1){
                        list.clear();
                    }
                    JSONArray array=new JSONArray(rs.getData());
                    for (int i = 0; i < array.length(); i++) {
                        ServiseCommentItem p=JSON.parseObject(array.getString(i),ServiseCommentItem.class);
                        list.add(p);
                    }
                    // A short page marks the end: 10 rows keeps isEnd false, 7 rows sets it true,
                    // matching the page size of 10 sent by initData.
                    if(array.length()<10){
                        isEnd=true;
                    }else{
                        isEnd=false;
                    }
                    adapter.notifyDataSetChanged();
                }catch (JSONException e ){
                    e.printStackTrace();
                }
            }
        }else{
            ToastUtils.showMsg(rs.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Stops the spinner whichever direction started it.
        swipe_container.setRefreshing(false);
    }
    @Override
    public void onClick(View view) {NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the back view is handled, and it closes the screen.
        if (view.getId() == R.id.back_lin) {finish();}
        NBSActionInstrumentation.onClickEventExit(); }
    private void initData() {if (NetworkHelper.isNetworkConnected(this)) {
        // Sends the user id, page and page size as strings; the caller has already moved page
        // forward or back to 1.
        mPresenter.getAllEvaluate(servisePersonDetail.getHouse_user_id() + "",page + "", "10");
     } else {ToastUtil.TextToast(ServisePersonCommentListActivity.this, "请检查网络连接");
        // With no network, a page advanced by load-more is rolled back, e.g. 3 back to 2, so the
        // next pull retries it; page 1 is left as is.
        if (page > 1) {page = page - 1;}
        swipe_container.setRefreshing(false);}
    }

    /**
     * This and the lifecycle overrides below only report to the monitoring agent around the
     * superclass call and add no screen logic.
     */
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
