/*
 * Shows a paged, pull-to-refresh list of courses, optionally filtered by a course type picked from
 * tabs. initViews wires the adapter, the refresh listener and the tab listener, then fires the
 * course-type request and the first course-list request through the presenter. The answers come
 * back into Success, Faild and finishLoad. Success tells the two kinds of answer apart by its
 * errcode argument. The shared fields page, isEnd, course_type_id and classTypeItems decide what
 * the next request asks for.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shengquanuniversiy.ZalroLinUniversityPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.ZalroLinUniversityListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.ClassTypeItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CourseItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.ui.shopping.view.EnhanceTabLayout;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class ClassListActivity extends BaseActivity<ZalroLinUniversityContract.Presenter>
implements ZalroLinUniversityContract.View {

    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @InjectView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @InjectView(R.id.tab_layout)
    EnhanceTabLayout mTabLayout;
    ZalroLinUniversityListAdapter adapter;
    /**
     * Backing list handed to the adapter and mutated in place before notifyDataSetChanged.
     * Assigning a new list to this field would leave the adapter showing the old one.
     */
    List<CourseItem> list = new ArrayList<>();
    /**
     * 1-based page sent to the server. It is incremented before a load-more request and reset to 1
     * on refresh or on a tab change.
     */
    private int page = 1;
    private int limit = 10;
    /**
     * Set by Success when the last page held fewer than limit items. While it is true, load-more
     * only shows a toast.
     */
    private boolean isEnd;
    /**
     * Null or empty means recommended courses are requested; otherwise the value is sent as
     * course_type_id. It starts from the intent extra and is replaced when a tab is selected.
     */
    String course_type_id;
    /**
     * Course types from the server, with an added first entry of id 0; tab positions index
     * straight into this list. It stays null until the type response arrives.
     */
    private List<ClassTypeItem> classTypeItems;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the span covers the base activity's setup, and
        // activityCreateEndIns closes it afterwards.
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks up required views in it.
        setContentView(R.layout.activity_class_list);
        ButterKnife.inject(this);
        // The instance is not kept here. mPresenter is assigned in setPresenter, and both request
        // methods depend on it.
        new ZalroLinUniversityPresenter(this);
        course_type_id = getIntent().getStringExtra("course_type_id");
        ImmersionBar.with(this)
                .statusBarColor(R.color.color_FCF5F1)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
        if (TextUtils.isEmpty(getIntent().getStringExtra("name")))
        {
            title_tv.setText("精品课程");

        }
        else
        {
            title_tv.setText(getIntent().getStringExtra("name"));

        }
        adapter = new ZalroLinUniversityListAdapter(this, list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                startActivity(new Intent(ClassListActivity.this, CourseDetailActivity.class)
                .putExtra("course_id", list.get(position).getCourse_id())
                .putExtra("name", list.get(position).getCourse_name()));

            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Once the last page was short, no request is made. finishLoadmore must still be
                // called, or the footer keeps spinning.
                if (isEnd) {
                    ToastUtils.showMsg("没有更多数据");

                    smartRefreshLayout.finishLoadmore();
                } else {
                    page++;
                    get_course_list();

                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                get_course_list();


            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Ignores positions beyond the loaded types and fetches only when the type really
                // changes. For example, with course_type_id null, picking the first tab (id 0)
                // sets it to "0", resets page to 1 and requests course_type_id=0 instead of the
                // recommended list.
                if (classTypeItems.size() > position) {
                    if (course_type_id == null || !course_type_id.equals(""+classTypeItems.get(position).getCourse_type_id())) {
                        course_type_id = ""+classTypeItems.get(position).getCourse_type_id();
                        page = 1;
                        get_course_list();
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        showLoadding();
        getClassType();
        get_course_list();
    }

    /**
     * Builds the course-list request from the current page, type and limit. It adds the stored
     * access token as a header (an empty string if none is stored) and hands the request to the
     * presenter. Success handles the answer under errcode 5002.
     */
    private void get_course_list() {
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/university_v2/get_course_list");
        params.addBodyParameter("page",page+"") ;
        // without a course type only recommended courses are requested
        if (TextUtils.isEmpty(course_type_id)) {
            params.addBodyParameter("is_recommend","1") ;
        }
        else {
            params.addBodyParameter("course_type_id", course_type_id);
        }
        params.addBodyParameter("limit", limit + "");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_course_list(params);
    }

    @Override
    protected void onClick(int id) {

    }

    @OnClick({R.id.back_ll, R.id.Customer_service_iv})
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.Customer_service_iv:
                startActivity(new Intent(this, CustomerServiceCentreActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Steps page back after a failed load-more so the next attempt asks for the same page. A
     * failure on page 3 leaves page at 2, and the next load-more requests 3 again; page 1 stays as
     * is.
     */
    @Override
    public void Faild() {
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void Success(String s, int errcode) {
        ResultString resultBean = JSON.parseObject(s, ResultString.class);
        if (resultBean.getErrcode() == 200) {
            switch (errcode) {
                case 5002:
                    // A first page replaces the list; later pages are appended.
                    if (page == 1)
                        list.clear();
                    Gson gson = new Gson();
                    List<CourseItem> items = (List<CourseItem>) NBSGsonInstrumentation.fromJson(gson, resultBean.getData(), new TypeToken<List<CourseItem>>() {
                    }.getType());

                    list.addAll(items);
                    adapter.notifyDataSetChanged();
                    // a page shorter than the limit means there is nothing more to load
                    if (items.size() >= limit) {
                        isEnd = false;
                    } else {
                        isEnd = true;
                    }
                    // An empty result on page 1 hides the list and disables load-more; any items
                    // turn both back on.
                    if (list.size() > 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        smartRefreshLayout.setEnableLoadmore(true);
                    } else {
                        mRecyclerView.setVisibility(View.GONE);
                        smartRefreshLayout.setEnableLoadmore(false);
                    }


                    break;
                case 5001:
                    // Rebuilds every tab from the response after inserting the id-0 entry first,
                    // so tab index i matches classTypeItems index i.
                    Gson gson1 = new Gson();
                    classTypeItems = (List<ClassTypeItem>) NBSGsonInstrumentation.fromJson(gson1, resultBean.getData(), new TypeToken<List<ClassTypeItem>>() {
                    }.getType());
                    mTabLayout.removeAllTabs();
                    ClassTypeItem item=new ClassTypeItem();
                    item.setType_name("全部");
                    item.setCourse_type_id(0);
                    classTypeItems.add(0,item);
                    for (int i = 0; i < classTypeItems.size(); i++) {
                        mTabLayout.addTab(classTypeItems.get(i).getType_name());
                    }
                    // Tabs show only when the server returned at least one type, because the list
                    // always holds the added first entry.
                    if (classTypeItems.size()>1)
                    mTabLayout.setVisibility(View.VISIBLE);
                    else
                        mTabLayout.setVisibility(View.GONE);
                    break;
            }

        } else {
            ToastUtils.showMsg(resultBean.getMsg());
            if (resultBean.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }

        }
    }

    /**
     * Ends both the refresh and the load-more indicators and hides the loading view, whichever
     * request was running.
     */
    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        // The analytics page start here pairs with the page end in onPause under the same page
        // name.
        MobclickAgent.onPageStart("ClassListActivity");
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ClassListActivity");
        MobclickAgent.onPause(this);
    }
    /**
     * Requests the course types with the access token as a header; Success handles the answer
     * under errcode 5001.
     */
    private void getClassType() {
        RequestParams params = new RequestParams("https://admin.backend.example/public/index.php/api/university_v2/get_course_type");
        params.addHeader("access-token", SPUtils.get(this, "access_token", "").toString());
        mPresenter.get_course_type(params);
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
