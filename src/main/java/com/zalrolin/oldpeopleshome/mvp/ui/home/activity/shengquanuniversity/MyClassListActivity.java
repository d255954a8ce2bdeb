/*
 * Shows one paged list of courses, using the title extra to pick one of three endpoints:
 * course_collect_list, get_course_watch or course_order_list. Each loader builds a request with
 * the current page, the limit and the stored access token, then hands it to
 * mPresenter.get_course_list. Replies come back through Success, which replaces the list on page 1
 * and appends on later pages. finishLoad ends the refresh and load-more animations, and Faild
 * rolls page back. The refresh, load-more, resume and return-from-detail paths share page, isEnd
 * and list, and each sets page before it calls a loader.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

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
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.MyBuyCourseListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.MyCourseItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class MyClassListActivity extends BaseActivity<ZalroLinUniversityContract.Presenter> implements ZalroLinUniversityContract.View {

    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    MyBuyCourseListAdapter adapter;
    /**
     * Read from the intent in initViews and compared on every load to choose the endpoint; a value
     * other than the three expected titles makes every load path send no request.
     */
    private String title;
    /**
     * page is 1-based; limit is both the page size sent to the server and the threshold Success
     * uses to set isEnd.
     */
    private int page=1,limit=10;
    /**
     * Starts false and is reset by each accepted page; true means the last page had fewer than
     * limit items, so load-more shows a toast instead of requesting.
     */
    private boolean isEnd;
    /**
     * Backing list handed to the adapter; it is changed in place, so the adapter only needs
     * notifyDataSetChanged to see new rows.
     */
    private List<MyCourseItem> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_my_class_list);
        // Must follow setContentView, because the injector looks up title_tv, smartRefreshLayout
        // and mRecyclerView in the inflated layout, and those views are used right below.
        ButterKnife.inject(this);
        // The instance is not kept here; mPresenter is assigned through setPresenter.
        new ZalroLinUniversityPresenter(this);
        title=getIntent().getStringExtra("title");
        ImmersionBar.with(this).statusBarColor(R.color.color_FCF5F1).statusBarDarkFont(true).fitsSystemWindows(true).init();
        title_tv.setText(title);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Example: page 2 returned 7 items, so isEnd is true and this branch just ends the
                // load-more animation. Had it returned 10 items, page would move to 3 and the
                // matching loader would run.
                if (isEnd){
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                }else {
                    // page advances before the request is sent; if the request fails, Faild steps
                    // it back.
                    page++;
                    if (title.equals("已收藏课程")) {
                        //收藏
                        initData();
                    } else if (title.equals("已观看课程")) {
                        //观看
                        get_course_watch();
                    } else if (title.equals("已购买课程")) {
                        //购买
                        course_order_list();
                    }
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1, which makes Success clear the list before adding the
                // reply.
                page=1;
                if (title.equals("已收藏课程")) {
                    //收藏
                    initData();
                } else if (title.equals("已观看课程")) {
                    //观看
                    get_course_watch();
                } else if (title.equals("已购买课程")) {
                    //购买
                    course_order_list();
                }
            }
        });
        // The adapter and list share one instance, so Success fills the list and then only
        // notifies.
        adapter=new MyBuyCourseListAdapter(this,list);
        LinearLayoutManager manager=new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(adapter);

    }

    /**
     * Requests page number page from course_collect_list. The three loaders differ only in the
     * URL, and all of them go through mPresenter.get_course_list.
     */
    private void initData() {
        /**
         * 我的收藏列表
         * page int 页码
         * limit int 返回数据总数
         * access_token 用户id string
         * */
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/university_v2/course_collect_list");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limit", limit + "");
        // The token is read through SPUtils under the access_token key and sent as the
        // access-token header, not as a body parameter like page and limit.
        params.addHeader("access-token", SPUtils.get(MyClassListActivity.this, "access_token", "").toString());
        mPresenter.get_course_list(params);
    }

    private void get_course_watch() {
        /**
         *已观看课程（最近）
         * page int 页码
         * limit int 返回数据总数
         * access_token 用户id string
         * */
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/university_v2/get_course_watch");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limit", limit + "");
        params.addHeader("access-token", SPUtils.get(MyClassListActivity.this, "access_token", "").toString());
        mPresenter.get_course_list(params);
    }
    private void course_order_list() {
        /**
         *课程订单列表
         * page int 页码
         * limit int 返回数据总数
         * access_token 用户id string
         * */
        RequestParams params = new RequestParams("https://api.example/public/index.php/api/university_v2/course_order_list");
        params.addBodyParameter("page", page + "");
        params.addBodyParameter("limit", limit + "");
        params.addHeader("access-token", SPUtils.get(MyClassListActivity.this, "access_token", "").toString());
        mPresenter.get_course_list(params);
    }
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // These two ids are the ones the injector wires to this method: back closes the screen,
        // and the service icon opens CustomerServiceCentreActivity.
        switch (view.getId()) {
            case R.id.back_ll:
                finish();
                break;
            case R.id.Customer_service_iv:
                startActivity(new Intent(this,CustomerServiceCentreActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void setListener() {
        // Uses adapter, so it depends on initViews having created it first.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.root_view_ll:
                        Intent intent = new Intent(MyClassListActivity.this, CourseDetailActivity.class);
                        // The course id is sent as a string, while the watch time and hour id come
                        // from the item's course_watch object.
                        intent.putExtra("course_id", list.get(position).getCourse_id() + "");
                        intent.putExtra("times",list.get(position).getCourse_watch().getWatch_time());
                        intent.putExtra("course_hour_id",list.get(position).getCourse_watch().getCourse_hour_id());
                        intent.putExtra("name",list.get(position).getCourse_name());
                        // Request code 400 makes onActivityResult reload page 1 when the detail
                        // screen returns, whatever its result code.
                        startActivityForResult(intent, 400);
                        break;
                }
            }
        });
    }

    @Override
    public void setPresenter(ZalroLinUniversityContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String result, int type) {
        // The reply envelope is parsed with fastjson, while its data payload is parsed below with
        // Gson into a list of MyCourseItem.
        ResultString resultString = JSON.parseObject(result,ResultString.class);
        if (resultString.getErrcode() ==200){
            // Replies of any other type change nothing here, even when errcode is 200.
            if (type==5002) {
                // Page 1 replaces the list and later pages append to it, so a refresh or resume
                // starts from an empty list.
                if (page==1){
                    list.clear();
                }
                Gson gson = new Gson();
                List<MyCourseItem> myCourseItemList = (List<MyCourseItem>) NBSGsonInstrumentation.fromJson(gson, resultString.getData(), new TypeToken<List<MyCourseItem>>() {
                }.getType());
                list.addAll(myCourseItemList);
                adapter.notifyDataSetChanged();
                // a full page means there may be more to load
                if (myCourseItemList.size()>=limit){
                    isEnd=false;
                }else {
                    isEnd=true;
                }
                // An empty result hides the list and disables load-more until a later reply brings
                // rows.
                if (list.size()>0){
                    mRecyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                }else {
                    mRecyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }
            }
        }else {
            // Any code other than 200 shows the server message; 303 also opens OtherLoginActivity
            // and closes this screen.
            ToastUtils.showMsg(resultString.getMsg());
            if (resultString.getErrcode()==303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void finishLoad() {
        // Both animations are ended whichever one started the request, because the same loaders
        // serve refresh, load-more, resume and return.
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void Faild() {
        // Undoes the step load-more made, so the same page is asked for again. Example: load-more
        // moves page from 2 to 3, the call fails, page goes back to 2, and the next load-more
        // requests 3 again. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        // Every resume reloads from page 1, so the first rows shown are fetched here rather than
        // in initViews. Pages already loaded beyond the first are dropped when Success clears the
        // list.
        page=1;
        if (title.equals("已收藏课程")) {
            //收藏
            initData();
        } else if (title.equals("已观看课程")) {
            //观看
            get_course_watch();
        } else if (title.equals("已购买课程")) {
            //购买
            course_order_list();
        }
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the detail screen's request code triggers a reload; resultCode and data are not
        // read.
        if (requestCode==400){
            page=1;
            if (title.equals("已收藏课程")) {
                //收藏
                initData();
            } else if (title.equals("已观看课程")) {
                //观看
                get_course_watch();
            } else if (title.equals("已购买课程")) {
                //购买
                course_order_list();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The key is only reported to tracing; the inherited handling still decides the return
        // value.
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
