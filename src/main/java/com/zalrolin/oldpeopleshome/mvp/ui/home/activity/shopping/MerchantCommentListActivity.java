/*
 * Shows every customer comment for one merchant passed in the intent, under a header that shows
 * the merchant's grade as a star rating. The list reloads on a pull from the top and loads the
 * next page on a pull from the bottom. Refresh gestures and the first load go through initData,
 * which asks the presenter for ten comments of the current page. The presenter answers through
 * Success and finishLoad. The page and isEnd fields carry paging state between those calls. The
 * list field is the same object the adapter displays, so it is changed in place and the adapter is
 * then notified.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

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
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.MerchantDetialCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.MerchantDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.StoreCommentItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 功能：商户的所有的评论列表
 */
public class MerchantCommentListActivity extends BaseActivity<ShoppingContract.Presenter>
        implements ShoppingContract.View {

    public NBSTraceUnit _nbs_trace;

    @InjectView(R.id.title_tv)
    TextView title_tv;

    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;

    @InjectView(R.id.swipe_container)
    SwipyRefreshLayout swipe_container;

    MerchantDetialCommentListAdapter adapter;

    /**
     * Shared with the adapter, so it must be mutated rather than replaced.
     */
    List<StoreCommentItem> list = new ArrayList<>();

    MerchantDetail mMerchantDetail;

    private TextView grade_tv;

    private TextView lable_tv;

    RatingBar appraise_ratingbar;

    private View headView;

    /**
     * One-based page index sent to the server; a pull from the bottom advances it and a pull from
     * the top resets it to 1.
     */
    private int page = 1;

    /**
     * Set in Success when a page returns fewer than ten items, and checked before another page is
     * requested.
     */
    private boolean isEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_comment_list);
        ButterKnife.inject(this);
        // the presenter registers itself through setPresenter
        new ShoppingPresenter(this);
        mMerchantDetail = (MerchantDetail) getIntent().getSerializableExtra("MerchantDetail");
        swipe_container.setColorSchemeResources(
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A pull from the top restarts at page 1 so that Success clears the list. A pull
                // from the bottom advances the page unless the last response marked the end. In
                // that case the spinner is stopped here, because no request is sent.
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
        // Without a merchant nothing is requested, and the header below keeps its layout defaults.
        if (mMerchantDetail != null) {
            initData();
        }
        title_tv.setText("评价详情");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        headView = LayoutInflater.from(this).inflate(R.layout.head_oldhome_comment_layout, null, false);
        appraise_ratingbar = (RatingBar) headView.findViewById(R.id.headview_appraise_ratingbar);
        grade_tv = (TextView) headView.findViewById(R.id.headview_oldhome_grade_tv);
        lable_tv = (TextView) headView.findViewById(R.id.headview_sever_lable_tv);
        lable_tv.setVisibility(View.GONE);
        if (mMerchantDetail != null) {
            // The grade is halved for the rating bar, so "9" becomes 4.5 stars; the grade string
            // must parse as a float or this throws NumberFormatException.
            float rating = Float.parseFloat(mMerchantDetail.getMerchant_grade()) / 2;
            appraise_ratingbar.setRating(rating);
            grade_tv.setText(mMerchantDetail.getMerchant_grade());
        }
        adapter = new MerchantDetialCommentListAdapter(this, list);
        adapter.addHeaderView(headView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(manager);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Requests the current page with a page size of "10", which matches the threshold Success uses
     * to decide isEnd.
     */
    private void initData() {
        if (mMerchantDetail == null) {
            swipe_container.setRefreshing(false);
            return;
        }
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.merchantEvaluate(mMerchantDetail.getMerchant_id() + "", page + "", "10");
        } else {
            // Undoes the page++ from a pull at the bottom so the next attempt asks for the same
            // page again; for example, page 3 falls back to 2.
            if (page > 1) page--;
            swipe_container.setRefreshing(false);
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void initViews() {

    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {
    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // Only the back image in the title bar is handled, and it closes the screen.
        switch (view.getId()) {
            case R.id.title_lift_img:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    @Override
    public void Success(String result, int type) {
        final ResultString resultString = JSON.parseObject(result, ResultString.class);
        // Only errcode 200 is treated as success; any other code shows the server's msg as a
        // toast.
        if (resultString.getErrcode() == 200) {
            // 252: merchant evaluation list request
            if (type == 252) {
                try {
                    // A first-page response replaces the list, while later pages are appended to
                    // it.
                    if (page == 1) {
                        list.clear();
                    }
                    JSONArray itemarr = new JSONArray(resultString.getData());
                    for (int i = 0; i < itemarr.length(); i++) {
                        StoreCommentItem item = JSON.parseObject(itemarr.getString(i), StoreCommentItem.class);
                        list.add(item);
                    }
                    // A full page of ten means more may follow. For example, seven items mark the
                    // end, so the next pull from the bottom only shows a toast.
                    if (itemarr.length() >= 10) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    adapter.notifyDataSetChanged();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }


        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        swipe_container.setRefreshing(false);
    }

    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * This override and the lifecycle overrides below only report the event to the instrumentation
     * agent around the superclass call; they add no screen behavior.
     */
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
