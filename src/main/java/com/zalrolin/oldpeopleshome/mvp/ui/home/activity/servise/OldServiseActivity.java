/*
 * Shows the service-category list screen. initViews sets up a RecyclerView with a header image and
 * a pull-to-refresh layout, then asks the presenter for both the categories and the
 * customer-service contacts. Results arrive in Success by request code: categories replace the
 * list behind the adapter, while contacts fill customBeanList and customMsg, which the
 * customer-service click later reads. A category tap opens its detail screen with the chosen item,
 * and the header image opens another service screen. Lifecycle overrides wrap the base calls with
 * NBS tracing.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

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
import com.zalrolin.oldpeopleshome.mvp.model.entity.CustomBean;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionSercisePresenter;
import com.zalrolin.oldpeopleshome.mvp.presen.PensionServiseContract;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.servise.bean.OldServiseCategoryItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.OldServiseListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.my.MyServiceActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 服务分类列表页
 */
public class OldServiseActivity extends BaseActivity<PensionServiseContract.Presenter> implements
        PensionServiseContract.View{

    public NBSTraceUnit _nbs_trace;

    @InjectView(R.id.mRecyclerView)
    RecyclerView       mRecyclerView;
    OldServiseListAdapter adapter;

    /**
     * The adapter holds this same list, so Success changes it in place and calls
     * notifyDataSetChanged; assigning a new list to this field would cut it off from the adapter.
     */
    List<OldServiseCategoryItem> list = new ArrayList<>();
    @InjectView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Message from the last successful customer-service response, shown as the toast when no
     * usable contact exists; it stays null until that response arrives.
     */
    private String customMsg;
    private List<CustomBean> customBeanList = new ArrayList<>();

    @Override
    protected void initViews() {
        // The layout must be set before ButterKnife.inject, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_old_servise);
        ButterKnife.inject(this);
        new PensionSercisePresenter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.VERTICAL);

        mRecyclerView.setLayoutManager(manager);
        // The adapter is built before initHeadView and severCategory because both rely on it: the
        // header is added to it and Success notifies it.
        adapter = new OldServiseListAdapter(this, list);
        mRecyclerView.setAdapter(adapter);
        initHeadView();
        severCategory();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is used directly as the index into list, which holds only the category
                // items, not the header.
                startActivity(new Intent(OldServiseActivity.this, OldServiseCategoryActivity.class)
                        .putExtra("OldServiseCategoryItem", list.get(position)));
            }
        });
        // Only pull-to-refresh is used; load-more is switched off, so the empty onLoadmore is not
        // expected to run.
        smartRefreshLayout.setEnableLoadmore(false);
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                severCategory();
            }
        });
    }

    /**
     * Sends both requests together when online; offline it shows a network-error toast and ends
     * any refresh in progress so the spinner stops.
     */
    private void severCategory() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.severCategory(this);
            mPresenter.custom();
        } else {
            ToastUtil.TextToast(OldServiseActivity.this, "请检查网络连接");
            finishLoad();
        }

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {

     }

    ImageView bg_img_iv;

    private void initHeadView() {
        // The header is inflated with no parent and attached as the adapter's header view, so it
        // scrolls above the category rows.
        View view = LayoutInflater.from(this).inflate(R.layout.item_old_servise_layout, null, false);
        adapter.addHeaderView(view);
        bg_img_iv = (ImageView) view.findViewById(R.id.bg_img_iv);
        view.findViewById(R.id.bg_img_iv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                startActivity(new Intent(OldServiseActivity.this, PensionServiseActivity.class));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    @Override
    public void setPresenter(PensionServiseContract.Presenter presenter) {
        mPresenter = presenter;
    }


    /**
     * Handles each presenter response: the JSON envelope is parsed first, errcode 200 picks a
     * branch by mRequest, and any other code shows the server's message.
     */
    @Override
    public void Success(String data, int mRequest) {
        ResultString resultString = JSON.parseObject(data, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (mRequest){
                // 客服列表
                case 2010:
                    // Cleared first so a refresh replaces the contacts instead of appending them;
                    // the TypeToken subclass keeps the generic List<CustomBean> element type for
                    // Gson at runtime.
                    customBeanList.clear();
                    Type customType = new TypeToken<List<CustomBean>>(){}.getType();
                    List<CustomBean> customBeanLists = (List<CustomBean>) NBSGsonInstrumentation.fromJson(new Gson(),
                            resultString.getData(), customType);
                    customBeanList.addAll(customBeanLists);
                    customMsg=resultString.getMsg();

                    break;
                // 服务分类
                case 2014:
                    Type categoryType = new TypeToken<List<OldServiseCategoryItem>>(){}.getType();
                    List<OldServiseCategoryItem> severcategoriesList = (List<OldServiseCategoryItem>) NBSGsonInstrumentation.fromJson(
                            new Gson(), resultString.getData(), categoryType);
                    // Cleared and refilled in place so the adapter, which holds this same list,
                    // shows the new categories after notifyDataSetChanged.
                    list.clear();
                    list.addAll(severcategoriesList);
                    adapter.notifyDataSetChanged();
                    break;
                default:

            }


        } else {
            ToastUtils.showMsg(resultString.getMsg());
            // Code 303 also opens OtherLoginActivity and finishes this screen, after the message
            // toast.
            if (resultString.getErrcode()==303){
                startActivity(new Intent(OldServiseActivity.this,OtherLoginActivity.class));
                finish();
            }
        }
    }
    @InjectView(R.id.title_back_iv)
    ImageView          title_back_iv;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_back_iv:
                finish();
                break;
            case R.id.Customer_service_iv:
                // Needs at least two contacts and uses the second, index 1; with fewer, or when
                // that entry is null or has an empty custom_id, the stored customMsg is shown
                // instead.
                if (customBeanList.size() > 1 && customBeanList.get(1) != null) {
                    if (!TextUtils.isEmpty(customBeanList.get(1).getCustom_id())){
                        startActivity(new Intent(OldServiseActivity.this, MyServiceActivity.class)
                                .putExtra("custom_id", customBeanList.get(1).getCustom_id())
                                .putExtra("title",customBeanList.get(1).getCustom_name())
                                .putExtra("custom_cate_id","2")
                                .putExtra("phone",customBeanList.get(1).getCustom_mobile()));
                    }else {
                        ToastUtil.TextToast(OldServiseActivity.this, customMsg);
                    }
                } else {
                    ToastUtil.TextToast(OldServiseActivity.this, customMsg);
                }



        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void finishLoad() {
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void Faild() {

     }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate and the end marker follows it, so the base
        // activity's creation work falls inside the measured span.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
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
        // The state monitor hears of the start before the base call, and an end marker follows it;
        // onStop only reports to the monitor.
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
