/*
 * Shows the user's university orders as a paged list with pull-to-refresh and load-more. initViews
 * binds the views, creates the presenter, wires the adapter and refresh listener, shows a loading
 * indicator and requests page 1. initData posts page, limit and the stored access token through
 * mPresenter. Results come back through Success, which parses the response, replaces or appends to
 * the shared list and sets isEnd, while Faild rolls the page counter back; finishLoad closes
 * whichever indicator is showing. Tapping a row opens the order detail screen for that order.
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
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversityOrderPresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.university.UniversityOrderServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.adapter.UniversityOrderListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shengquanuniversity.bean.CollegeOrderItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.university.UniversityOrderDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;

public class UniversityOrderActivity extends BaseActivity<UniversityOrderServiseContract.Presenter> implements UniversityOrderServiseContract.View{

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Built over list; Success only clears and appends to that same list and then notifies the
     * adapter.
     */
    UniversityOrderListAdapter adapter;
    List<CollegeOrderItem> list = new ArrayList<>();
    /**
     * Page requested by initData, starting at 1. It is raised before a load-more request and
     * lowered again by Success's error branch or by Faild when that request does not succeed.
     */
    private int page = 1;
    private int limit = 10;
    private boolean isEnd;//是否加载到最后一条数据

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Order matters here: the layout must be set before ButterKnife.inject can find the bound
     * views, and mPresenter must be set before initData is first called.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_university_order2);
        ButterKnife.inject(this);
        new UniversityOrderPresenter(this);
        title_tv.setText("大学订单");
        adapter = new UniversityOrderListAdapter(this,list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(UniversityOrderActivity.this,UniversityOrderDetailActivity.class);
                // The order id is passed as a String built by concatenation, together with a fixed
                // typess of 0.
                intent.putExtra("college_order_id",""+ list.get(position).getCollege_order_id());
                intent.putExtra("typess",0);
                startActivity(intent);
            }
        });
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh restarts at page 1 so that Success clears the old rows before adding
                // the new ones.
                page = 1;
                initData();
            }

            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // When the last response held fewer than ten items, no request is made;
                // finishLoadmore is called directly because no finishLoad will follow.
                if (isEnd){
                    ToastUtils.showMsg("没有更多数据");
                    smartRefreshLayout.finishLoadmore();
                }else {
                    // The page is advanced before the request. If the request fails it is stepped
                    // back, e.g. a failed load of page 3 leaves page at 2, so the next pull asks
                    // for 3 again.
                    page++;
                    initData();
                }
            }
        });
        showLoadding();
        initData();
    }

    /**
     * Builds a form request carrying the current page and limit plus the access token saved in
     * SPUtils, with an empty token when none is stored, and hands it to the presenter.
     */
    private void initData() {
        RequestParams requestParams = new RequestParams("https://api.example/public/index.php/api/school/order_list");
        requestParams.addBodyParameter("page",""+page);
        requestParams.addBodyParameter("limit",""+limit);
        requestParams.addHeader("access-token",SPUtils.get(this,"access_token","").toString());
        mPresenter.school_order_list(requestParams);
    }
    @Override
    protected void onClick(int viewId) {

    }

    /**
     * Receives the clicks from both listeners set by the view injector: the back icon closes the
     * screen and the customer-service icon opens the service centre.
     */
    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.Customer_service_iv://客服
                startActivity(new Intent(this,CustomerServiceCentreActivity.class));
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(UniversityOrderServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Parses the common envelope first; only errcode 200 with type 5013 updates the list, and
     * other success types are ignored.
     */
    @Override
    public void Success(String result, int type) {
        ResultString bean = JSON.parseObject(result, ResultString.class);
        if (bean.getErrcode() == 200) {
            if (type == 5013){
                if (page == 1){
                    list.clear();
                }
                Gson gson = new Gson();
                String data = bean.getData();
                Type type2 = new TypeToken<List<CollegeOrderItem>>(){}.getType();
                // data holds a JSON array string, which is parsed a second time into
                // CollegeOrderItem objects.
                List<CollegeOrderItem> mList = (List<CollegeOrderItem>) NBSGsonInstrumentation.fromJson(gson, data, type2);
                list.addAll(mList);
                adapter.notifyDataSetChanged();
                // a full page means more may follow
                if (mList.size() >= 10){
                    isEnd = false;
                }else {
                    // E.g. a response of 7 items sets isEnd, so the next load-more pull only shows
                    // a toast; exactly 10 items still allows one more request.
                    isEnd = true;
                }
                // Load-more is disabled while the list is empty, so an empty first page leaves
                // only pull-to-refresh.
                if (list.size() > 0){
                    recyclerView.setVisibility(View.VISIBLE);
                    smartRefreshLayout.setEnableLoadmore(true);
                }else {
                    recyclerView.setVisibility(View.GONE);
                    smartRefreshLayout.setEnableLoadmore(false);
                }

            }
        }else {
            // Undoes the increment made by onLoadmore so the same page is retried; page never
            // drops below 1.
            if (page > 1){
                page--;
            }
            ToastUtils.showMsg(bean.getMsg());
            // Errcode 303 additionally opens OtherLoginActivity and closes this screen.
            if (bean.getErrcode() == 303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
        }
    }

    @Override
    public void Faild() {
        // The same page rollback as the error branch of Success, with no message shown.
        if (page > 1){
            page--;
        }
    }

    @Override
    public void finishLoad() {
        hiddenLoadding();
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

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
