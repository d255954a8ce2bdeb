/*
 * Shows a product's comments in a paged list under a header with the product's grade, fed by a
 * ShoppingPresenter request. The GoodDetail passed in the intent drives everything: without it no
 * request is sent. Swipe-down from the top reloads page 1, swipe-up asks for the next page unless
 * the last reply marked the end, and initData sends the request. Success fills the shared list and
 * adapter and sets isEnd, while finishLoad stops the refresh spinner.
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.GoodsDetialCommentListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodCommentItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.GoodDetail;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class GoodsCommentListActivity extends BaseActivity<ShoppingContract.Presenter> implements ShoppingContract.View {
    TextView title_tv;

    GoodsDetialCommentListAdapter adapter;
    /**
     * Backing list handed to the adapter; Success clears it for page 1 and appends for later
     * pages, so the adapter sees the same instance throughout.
     */
    List<GoodCommentItem> list = new ArrayList<>();
    RecyclerView mRecyclerView;

    SwipyRefreshLayout swipe_container;
    private View headView;
    RatingBar appraise_ratingbar;
    private TextView grade_tv;
    private TextView lable_tv;
    /**
     * Current page, starting at 1; raised before a bottom load and lowered again in initData when
     * offline.
     */
    private int page = 1;
    /**
     * Set by Success when a page returns fewer than 10 items; a bottom pull then shows a toast
     * instead of loading.
     */
    private boolean isEnd;
    GoodDetail goodDetail;

    @Override
    protected void initViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        // The layout must be set and injected before any view field is touched below.
        setContentView(R.layout.activity_old_comment_list);
        ButterKnife.inject(this);
        new ShoppingPresenter(this);
        goodDetail= (GoodDetail) getIntent().getSerializableExtra("GoodDetail");
        swipe_container.setColorSchemeResources(android.R.color.holo_orange_light,
                android.R.color.holo_green_light,
                android.R.color.holo_blue_bright,
                android.R.color.holo_red_light);
        swipe_container.setOnRefreshListener(new SwipyRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh(SwipyRefreshLayoutDirection direction) {
                // A top pull resets to page 1 so Success clears the list; a bottom pull advances
                // the page only while more data may exist, otherwise it stops the spinner itself
                // because no request is sent.
                if (direction==SwipyRefreshLayoutDirection.TOP){
                    page = 1;
                    initData();
                }else {
                    if (!isEnd){
                        page++;
                        initData();
                    }else {
                        ToastUtils.showMsg("没有更多数据");
                        swipe_container.setRefreshing(false);
                    }
                }
            }
        });
        if (goodDetail!=null)
            initData();
        title_tv.setText("评价详情");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The header is inflated without a parent and added to the adapter as its header, so it
        // scrolls with the comments.
        headView = LayoutInflater.from(GoodsCommentListActivity.this).inflate(R.layout.head_oldhome_comment_layout, null, false);
        appraise_ratingbar = headView.findViewById(R.id.headview_appraise_ratingbar);
        grade_tv = headView.findViewById(R.id.headview_oldhome_grade_tv);
        lable_tv = headView.findViewById(R.id.headview_sever_lable_tv);
        // The label view is hidden, though its text is still filled below.
        lable_tv.setVisibility(View.GONE);
        if (goodDetail!=null) {
        // The grade is halved for the rating bar, so a grade of "8" shows 4 stars while the text
        // shows 8.
        appraise_ratingbar.setRating(Float.parseFloat(goodDetail.getGoods_grade())/2);
        grade_tv.setText(goodDetail.getGoods_grade());
        lable_tv.setText(goodDetail.getGoods_label());
        }
        adapter = new GoodsDetialCommentListAdapter(list);
        adapter.addHeaderView(headView);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    private void initData() {
        // Without a GoodDetail there is no goods id to request, so only the spinner is stopped.
        if (goodDetail == null) {
            swipe_container.setRefreshing(false);
            return;
        }
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.goodsEvaluate( goodDetail.getGoods_id()+"");
        } else {
            // Undoes the increment made by a bottom pull so a retry asks for the same page; for
            // example page 2 falls back to 1, while page 1 stays 1.
            if (page > 1) page--;
            swipe_container.setRefreshing(false);
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }
    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onClick(View v) {
        // Only goods_car_iv is handled, which closes the screen; other ids fall through with no
        // action.
        NBSActionInstrumentation.onClickEventEnter(v, this);switch (v.getId()) {
            case R.id.goods_car_iv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (type==233){
                try {
                    if (page==1)
                        list.clear();
                    JSONArray jsonArray = new JSONArray(resultString.getData());
                    for (int i = 0; i <jsonArray.length(); i++) {
                        GoodCommentItem goodCommentItem = JSON.parseObject(jsonArray.getString(i),GoodCommentItem.class);
                        list.add(goodCommentItem);
                    }
                    // A full page of 10 or more items means another page may follow; for example 7
                    // items sets isEnd and the next bottom pull stops at a toast.
                    if (jsonArray.length()>=10){
                        isEnd=false;
                    }else {
                        isEnd=true;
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
    public void finishLoad() {
        swipe_container.setRefreshing(false);
    }

    @Override
    public void Faild() {

    }

    @Override
    public void setPresenter(ShoppingContract.Presenter presenter) {
        mPresenter=presenter;
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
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
