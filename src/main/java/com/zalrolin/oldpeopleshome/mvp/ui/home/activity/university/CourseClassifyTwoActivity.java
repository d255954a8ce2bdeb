/*
 * Shows a two-column, paged list of courses for one course type passed in through the launching
 * intent, and opens a course's details when an item is tapped. initViews binds the views, creates
 * the presenter, reads the intent extras and asks the presenter for page 1 with 20 items.
 * Pull-to-refresh resets page to 1, and load-more increments it. Results come back through
 * Success, which replaces mList for page 1 and appends to it otherwise; mList is the same list the
 * adapter renders. finishLoad stops both refresh indicators, and the lifecycle overrides wrap the
 * superclass calls with tracing hooks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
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
import com.zalrolin.oldpeopleshome.mvp.presen.university.CourseClassifyTwoPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.CourseClassifyTwoServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.university.CourseClassifyTwo;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CourseClassifyTwoActivity extends BaseActivity<CourseClassifyTwoServiseContract.Presenter> implements CourseClassifyTwoServiseContract.View {
    public NBSTraceUnit _nbs_trace;

    ImageView title_back_iv;

    TextView title_tv;

    SmartRefreshLayout smartRefreshLayout;

    RecyclerView recyclerView;


    private Activity mContent = CourseClassifyTwoActivity.this;

    private String course_type_two;
    private String title_text;

    /**
     * Handed to the adapter at construction, so changes made here show up after
     * notifyDataSetChanged, and adapter positions index straight into it.
     */
    private List<CourseClassifyTwo> mList = new ArrayList<>();

    private BaseQuickAdapter<CourseClassifyTwo, BaseViewHolder> mAdapter;

    /**
     * The page number the next or most recent request asked for; Success reads it to decide
     * between replacing and appending.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_course_classify_two);

        ButterKnife.inject(this);

        new CourseClassifyTwoPresenter(this);


        course_type_two = getIntent().getStringExtra("course_type_two");
        title_text = getIntent().getStringExtra("title_text");
        // Concatenating with an empty string turns a missing extra into the text "null" instead of
        // passing null to setText.
        title_tv.setText(title_text + "");


        GridLayoutManager manager = new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);


        mAdapter = new BaseQuickAdapter<CourseClassifyTwo, BaseViewHolder>(R.layout.item_course_classify_two, mList) {
            @Override
            protected void convert(BaseViewHolder helper, CourseClassifyTwo item) {
                ImageView img_iv = helper.getView(R.id.img_iv);
                helper.setText(R.id.content_tv, item.getCourse_name());
                helper.setText(R.id.position_tv, item.getCourse_status());
                helper.setText(R.id.browse_number_tv, item.getWatch_number());
                // For example, a course_hour of 12 is shown as "共12课".
                helper.setText(R.id.class_hour_tv, "共" + item.getCourse_hour() + "课");

                RequestOptions options = new RequestOptions();
                // Glide shows the placeholder drawable until the image at getCourse_img() has
                // loaded.
                options.placeholder(R.drawable.load_error);
                Glide.with(mContent)
                        .load(item.getCourse_img()).apply(options).into(img_iv);
            }


        };
        recyclerView.setAdapter(mAdapter);


        //请求服务器数据 - 课程列表
        mPresenter.getCourse("" + page, "20",course_type_two);

    }

    @Override
    protected void setListener() {

        title_back_iv.setOnClickListener(this);

        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, after the first page, page goes from 1 to 2 and the next 20 items
                // are requested; Success then appends them because page is no longer 1.
                page = page + 1;
                //请求服务器数据 - 课程列表
                mPresenter.getCourse("" + page, "20",course_type_two);

            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Setting page back to 1 makes Success clear mList before adding the fresh
                // results.
                page = 1;
                //请求服务器数据 - 课程列表
                mPresenter.getCourse("" + page, "20",course_type_two);


            }
        });


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mContent, NurseCourseDetailsActivity.class);
                // position is valid for mList because mList is the adapter's own data list.
                intent.putExtra("course_id", mList.get(position).getCourse_id());
                intent.putExtra("times", 0);
                startActivity(intent);

            }
        });


    }

    @Override
    protected void onClick(int viewId) {
        // Only the back icon is handled here; it closes the screen.
        if (viewId == R.id.title_back_iv) {
            finish();
        }
    }

    @Override
    public void setPresenter(CourseClassifyTwoServiseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result) {
        // The response is an envelope whose errcode of 200 means success; its data field holds the
        // course list as a JSON string.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {

            // Only a first-page response replaces the list. Any later page is appended to what is
            // already shown.
            if (page == 1) {
                mList.clear();
            }

            Gson gson = new Gson();
            Type type = new TypeToken<List<CourseClassifyTwo>>() {
            }.getType();
            // The TypeToken keeps the element type List<CourseClassifyTwo> so Gson can build typed
            // items from the data string.
            List<CourseClassifyTwo> viewFilters = (List<CourseClassifyTwo>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), type);

            mList.addAll(viewFilters);
            // The whole data set is refreshed because the list may have been cleared as well as
            // extended.
            mAdapter.notifyDataSetChanged();

        } else {
            // On any other errcode the server's message is shown and mList is left unchanged.
            ToastUtils.showMsg(resultString.getMsg());
        }

    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

        // Both indicators are stopped whichever gesture started the request, so one handler serves
        // refresh and load-more.
        smartRefreshLayout.finishLoadmore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Each lifecycle and key override records the event with the tracing agent and still
        // delegates to the superclass.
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
