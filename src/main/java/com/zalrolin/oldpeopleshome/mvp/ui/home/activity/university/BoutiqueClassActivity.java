/*
 * Shows a paged list of recommended courses fetched through the presenter, twenty per page, with
 * pull-to-refresh and load-more driven by the page field. initViews sets the layout, binds the
 * views, creates the presenter and requests page 1. setListener then wires refresh, load-more,
 * item taps and the back button. The presenter answers through Success or Faild, and finishLoad
 * stops the loading indicators. Success replaces the list for page 1 and appends for later pages,
 * and a failed page beyond the first rolls page back so that the same page is asked for again.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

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
import com.zalrolin.oldpeopleshome.mvp.presen.university.BoutiqueClassPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.BoutiqueClassServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.RecommendCourse;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 精品课程
 * */
public class BoutiqueClassActivity extends BaseActivity<BoutiqueClassServiseContract.Presenter> implements BoutiqueClassServiseContract.View {

    public NBSTraceUnit _nbs_trace;

    ImageView title_back_iv;
    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView recyclerView;

    private Activity mContent=this;
    private BaseQuickAdapter<RecommendCourse,BaseViewHolder> boutiqueAdapter;
    /**
     * The adapter is built over this same list object, so Success edits it in place and then
     * notifies the adapter instead of assigning a new list.
     */
    private List<RecommendCourse>recommendCourseList=new ArrayList<>();
    /**
     * Last page number requested, starting at 1; it is sent as a string together with a fixed page
     * size of "20".
     */
    private int page=1;

    /**
     * Reloads from page 1 when an event with this tag is posted, and the string payload is never
     * read. Registration in initViews and unregistration in onDestroy bound when this can fire.
     */
    @Subscriber(tag = "NurseCourseDetailsActivity")
    public void sub(String ss){

        showLoadding();
        page=1;
        mPresenter.getRecommendCourse(page+"","20");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {

        // The layout must be set before ButterKnife.inject, which looks up the bound views inside
        // it.
        setContentView(R.layout.activity_boutique_class);
        EventBus.getDefault().register(this);
        ButterKnife.inject(this);

         // A presenter must be in place before the getRecommendCourse call at the end of this
         // method; setPresenter is the method that stores one into mPresenter.
         new BoutiqueClassPresenter(this);
        title_tv.setText("精品课程");

        LinearLayoutManager manager=new LinearLayoutManager(mContent);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Each course row shows the name, the hour count wrapped as 共N课时, the watch number and the
        // status text, plus the cover image with load_error as its placeholder.
        boutiqueAdapter=new BaseQuickAdapter<RecommendCourse, BaseViewHolder>(R.layout.adapter_boutique_class,recommendCourseList) {
            @Override
            protected void convert(BaseViewHolder helper, RecommendCourse item) {

                ImageView img_iv=helper.getView(R.id.img_iv);

                helper.setText(R.id.content_tv,item.getCourse_name());//标题
                helper.setText(R.id.class_hour_tv,"共"+item.getCourse_hour()+"课时");//课时数
                helper.setText(R.id.browse_number_tv,item.getWatch_number());//浏览量
                helper.setText(R.id.position_tv,item.getCourse_status());//上下架标记

                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.load_error);
                Glide.with(mContent).load(item.getCourse_img()).apply(options).into(img_iv);
            }
        };
        recyclerView.setAdapter(boutiqueAdapter);

       // Initial load: show the loader and request page 1; finishLoad hides it again.
       showLoadding();
       mPresenter.getRecommendCourse(page+"","20");
    }

    @Override
    protected void setListener() {

        title_back_iv.setOnClickListener(this);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Advance first, then request. For example, at page 2 a load-more asks for 3; if
                // that fails, page returns to 2, so the next load-more asks for 3 again.
                page++;
                mPresenter.getRecommendCourse(page+"","20");
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Restarting at page 1 makes Success clear the list before it adds the new
                // results.
                page=1;
                mPresenter.getRecommendCourse(page+"","20");
            }
        });

        boutiqueAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // The adapter has no header, so the click position indexes recommendCourseList
                // directly; the detail screen receives the course id and times set to 0.
                Intent intent=new Intent(mContent, NurseCourseDetailsActivity.class);
                intent.putExtra("course_id",recommendCourseList.get(position).getCourse_id());
                intent.putExtra("times",0);
                startActivity(intent);

            }
        });
    }

    @Override
    protected void onClick(int id) {

        if (id==R.id.title_back_iv){
            finish();
        }

    }

    @Override
    public void setPresenter(BoutiqueClassServiseContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void Success(String result) {

        // The response is an envelope whose data field is itself a JSON string holding the course
        // array. It is therefore parsed twice: fastjson reads the envelope and Gson reads the
        // list.
        ResultString resultString= JSON.parseObject(result,ResultString.class);
        // Only errcode 200 counts as success; any other code shows the returned msg.
        if (resultString.getErrcode()==200){

            // Page 1 replaces the list, and later pages append to it.
            if (page==1){
                recommendCourseList.clear();
            }

            Gson gson = new Gson();
            String lists = resultString.getData();
            Type type = new TypeToken<List<RecommendCourse>>() {
            }.getType();
            List<RecommendCourse> list = (List<RecommendCourse>) NBSGsonInstrumentation.fromJson(gson, lists, type);
            recommendCourseList.addAll(list);
            boutiqueAdapter.notifyDataSetChanged();

            // With no courses at all the list is hidden and load-more is turned off; any content
            // turns load-more back on.
            if (recommendCourseList.size()>0){
                recyclerView.setVisibility(View.VISIBLE);
                smartRefreshLayout.setEnableLoadmore(true);
            }else {
                recyclerView.setVisibility(View.GONE);
                smartRefreshLayout.setEnableLoadmore(false);
            }

        }else {
            // Undoes the increment from onLoadmore so the rejected page is retried; page never
            // drops below 1.
            if (page>1){
                page--;
            }
            ToastUtils.showMsg(resultString.getMsg());
        }

    }

    @Override
    public void Faild() {
        // Same rollback as for a rejected response, here for a request that failed outright.
        if (page>1){
            page--;
        }
    }

    @Override
    public void finishLoad() {
        // Stops the full-screen loader and both refresh-layout animations, whichever of them
        // started the request.
        hiddenLoadding();
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The remaining overrides only wrap the framework callbacks with NBS tracing calls around
        // the superclass call.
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
