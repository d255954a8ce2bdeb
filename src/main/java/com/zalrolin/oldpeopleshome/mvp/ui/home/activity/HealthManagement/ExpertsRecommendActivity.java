/*
 * Shows a paged list of doctors for the category passed in the intent extra ids, and opens
 * DoctorDetailsActivity when a row is tapped. initViews sets the title from ids, builds the row
 * adapter over mList and requests page 1. The refresh listeners request page 1 again or the next
 * page with the same fixed arguments. Success decodes the response and replaces or extends mList.
 * finishLoad stops both indicators.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ExpertsRecommendContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.healthChat.ExpertsRecommendPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.HealthChatBean.HealthChat;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Function: 专家介绍
 * Project:OldpeopleShome
 */

public class ExpertsRecommendActivity extends BaseActivity<ExpertsRecommendContract.Presenter> implements ExpertsRecommendContract.View {

    public NBSTraceUnit _nbs_trace;
    ImageView title_back_iv;
    RecyclerView recyclerView;
    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    private Activity mContent = this;
    /**
     * Category id from the intent. It picks the title and is passed to every allDoctor request.
     */
    private String ids;
    /**
     * Shared image options; the placeholder set in initViews applies to every row's head image.
     */
    RequestOptions options = new RequestOptions();
    private BaseQuickAdapter<HealthChat.ListBean, BaseViewHolder> mAdapter;
    /**
     * Second reference to this activity, used as the Glide context in rows.
     */
    private Activity mConten = this;
    private List<HealthChat.ListBean> mList = new ArrayList<>();
    /**
     * Page of the most recent request, starting at 1. Success clears mList only when it is 1.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate and its end mark follows it, bracketing creation.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_experts_recommend);
        // Must follow setContentView and come before the view fields are used.
        ButterKnife.inject(this);
        new ExpertsRecommendPresenter(this);
        // Must be set before rows bind, because every row applies these options.
        options.placeholder(R.drawable.load_error);
        ids = getIntent().getStringExtra("ids");
        // Only "1" and "2" change the title; any other value leaves the title text as the layout
        // sets it.
        switch (ids) {
            case "1":
                title_tv.setText("儿科专家推荐");
                break;
            case "2":
                title_tv.setText("老年科专家推荐");
                break;
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mAdapter = new BaseQuickAdapter<HealthChat.ListBean, BaseViewHolder>(R.layout.item_brand_detail, mList) {
            @Override
            protected void convert(BaseViewHolder helper, HealthChat.ListBean item) {
                ImageView head_img = helper.getView(R.id.head_img);
                helper.setText(R.id.status_tv, item.getTitle_name());
                helper.setText(R.id.name_tv, item.getDoctor_name());
                helper.setText(R.id.duty_tv, item.getDepartment_name());
                helper.setText(R.id.describe_tv, item.getDoctor_introduce());
                // The price is parsed as a double and shown with two decimals, so "88" shows as
                // ¥88.00.
                helper.setText(R.id.price_tv, "¥" + String.format("%.2f", Double.valueOf(item.getPrice())));
                TextView tv_one = helper.getView(R.id.one_tv);
                TextView tv_two = helper.getView(R.id.two_tv);
                TextView tv_three = helper.getView(R.id.three_tv);
                // A null or empty label list hides all three label views. The visibility is always
                // set, because rows are reused.
                if (item.getLabel() == null || item.getLabel().size() < 1){
                    tv_one.setVisibility(View.GONE);
                    tv_two.setVisibility(View.GONE);
                    tv_three.setVisibility(View.GONE);
                }else{
                    // One to three labels fill that many views and hide the rest. Each branch sets
                    // all three visibilities, so a reused row never shows stale labels.
                    switch (item.getLabel().size()) {
                        case 1:
                            tv_one.setVisibility(View.VISIBLE);
                            tv_two.setVisibility(View.GONE);
                            tv_three.setVisibility(View.GONE);
                            tv_one.setText(item.getLabel().get(0).getLabel_name());
                            break;
                        case 2:
                            tv_one.setVisibility(View.VISIBLE);
                            tv_two.setVisibility(View.VISIBLE);
                            tv_three.setVisibility(View.GONE);
                            tv_one.setText(item.getLabel().get(0).getLabel_name());
                            tv_two.setText(item.getLabel().get(1).getLabel_name());
                            break;
                        case 3:
                            tv_one.setVisibility(View.VISIBLE);
                            tv_two.setVisibility(View.VISIBLE);
                            tv_three.setVisibility(View.VISIBLE);
                            tv_one.setText(item.getLabel().get(0).getLabel_name());
                            tv_two.setText(item.getLabel().get(1).getLabel_name());
                            tv_three.setText(item.getLabel().get(2).getLabel_name());
                            break;
                        // More than three labels: only the first three are shown.
                        default:
                            tv_one.setVisibility(View.VISIBLE);
                            tv_two.setVisibility(View.VISIBLE);
                            tv_three.setVisibility(View.VISIBLE);
                            tv_one.setText(item.getLabel().get(0).getLabel_name());
                            tv_two.setText(item.getLabel().get(1).getLabel_name());
                            tv_three.setText(item.getLabel().get(2).getLabel_name());
                            break;
                    }
                }
                Glide.with(mConten).load(item.getHead_img()).apply(options).into(head_img);

            }
        };
        recyclerView.setAdapter(mAdapter);
        showLoadding();
        // Requests page 1 with 20 per page and ids as the category. The other fixed arguments are
        // the same in every call in this class.
        mPresenter.allDoctor("" + page, "20", "", ids, "", "1");
    }

    @Override
    protected void setListener() {
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // page is raised before the request, so the Success for it appends rather than
                // replaces.
                page++;
                mPresenter.allDoctor("" + page, "20", "", ids, "", "1");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Back to page 1, so Success clears mList before adding the fresh rows.
                page = 1;
                mPresenter.allDoctor("" + page, "20", "", ids, "", "1");

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes mList directly because the adapter was built on that same list.
                startActivity(new Intent(mContent, DoctorDetailsActivity.class)
                        .putExtra("doctor_id", mList.get(position).getDoctor_id())

                );
            }
        });
        title_back_iv.setOnClickListener(this);
    }

    @Override
    protected void onClick(int id) {
        if (id == R.id.title_back_iv) {
            finish();
        }
    }

    @Override
    public void setPresenter(ExpertsRecommendContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result) {
        // fastjson parses the envelope; errcode 200 means success, and any other value shows msg.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            // Page 1 replaces the list; later pages are appended to it.
            if (page == 1) {
                mList.clear();
            }
            Gson gson = new Gson();
            // The data field is decoded by Gson into a HealthChat whose list holds the rows for
            // this page.
            Type type = new TypeToken<HealthChat>() {
            }.getType();
            HealthChat healthChat = (HealthChat) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), type);
            mList.addAll(healthChat.getList());
            mAdapter.notifyDataSetChanged();
        } else {
            ToastUtils.showMsg(resultString.getMsg());
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Both indicators are stopped because this callback ends either a load-more or a refresh.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to the instrumentation hooks and keeps the default key handling.
        NBSActionInstrumentation.onKeyDownAction(keyCode, getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

    /**
     * This lifecycle override and the ones below only wrap the super call with instrumentation
     * hooks.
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
}
