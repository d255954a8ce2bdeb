/*
 * Shows shipment tracking for one order, identified by the order_sn intent extra. initViews binds
 * the views, sends the tracking request through ShoppingCarPresenter and builds the list with a
 * header for status, tracking number and goods image. Success parses the reply into
 * LogisticsDetail, flags which entries are checked, refills the shared list and fills the header,
 * while finishLoad ends the refresh. Pull-to-refresh repeats the request; load-more is turned off.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarContract;
import com.zalrolin.oldpeopleshome.mvp.presen.shop.ShoppingCarPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.shopping.LogisticsListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.LogisticsDetail;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.shopping.LogisticsItem;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.OtherLoginActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity<ShoppingCarContract.Presenter> implements ShoppingCarContract.View {


    TextView title_tv;
    SmartRefreshLayout smartRefreshLayout;
    RecyclerView mRecyclerView;
    LogisticsListAdapter adapter;
    TextView status_tv;
    private TextView express_number_tv;
    private ImageView image_iv;
    private TextView goods_amount_tv;
    /**
     * Kept as an Activity reference for Glide.with when loading the goods image.
     */
    private Activity mContent = this;
    private LogisticsDetail logisticsDetail;
    /**
     * Order number read from the intent in initViews and sent with each tracking request.
     */
    String order_sn;


    /**
     * Same list instance given to the adapter; Success clears and refills it so
     * notifyDataSetChanged shows the new entries.
     */
    private List<LogisticsItem> logisticsItems = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout and injection come first because title_tv and the other view fields are null
        // until inject runs.
        setContentView(R.layout.activity_logistics);
        ButterKnife.inject(this);
        new ShoppingCarPresenter(this);
        order_sn = getIntent().getStringExtra("order_sn");
        title_tv.setText("物流信息");
        // initRecyclerViewSetData creates the adapter and the header views that Success fills.
        initData();
        initRecyclerViewSetData();
    }
    private void initRecyclerViewSetData() {
        adapter = new LogisticsListAdapter(LogisticsActivity.this, logisticsItems);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(adapter);
        // The header is added after the adapter is attached; its fields are the ones Success
        // writes status, number and image into.
        setHeadView();
    }
    private void initData() {
        // Offline, no request is sent and only a toast is shown.
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getTransportInfo(this,order_sn);
        } else {ToastUtil.TextToast(this, "请检查网络连接");}
    }


    private void setHeadView() {
        View headView = LayoutInflater.from(this).inflate(R.layout.head_logistics_layout, null);
        status_tv = headView.findViewById(R.id.status_tv);
        express_number_tv = headView.findViewById(R.id.express_number_tv);
        image_iv = headView.findViewById(R.id.image_iv);
        adapter.addHeaderView(headView);
    }
    /**
     * Load-more is disabled and its callback only marks loading finished; a pull down re-runs
     * initData, whose reply replaces the list in Success.
     */
    @Override
    protected void setListener() {
        //是否启用上拉加载功能
        smartRefreshLayout.setEnableLoadmore(false);
        //监听刷新事件
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                smartRefreshLayout.setLoadmoreFinished(true);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    @Override
    protected void onClick(int id) {

    }

    public NBSTraceUnit _nbs_trace;

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // Only goods_car_iv is handled and closes the screen.
        switch (v.getId()) {
            case R.id.goods_car_iv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(ShoppingCarContract.Presenter presenter) {mPresenter = presenter;}


    @Override
    public void Success(String result, int type) {
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (type== 246){
                // Clearing first makes each refresh replace, not append to, the shown entries.
                logisticsItems.clear();
                logisticsDetail = JSON.parseObject(resultString.getData(),LogisticsDetail.class);
                // Collects every state-3 entry so the last one's time can be compared below.
                List<LogisticsItem> sign_order_state = new ArrayList<>();
                for (int i = 0; i <logisticsDetail.getData().size(); i++) {
                    if (logisticsDetail.getData().get(i).getState()==3){
                        sign_order_state.add(logisticsDetail.getData().get(i));
                    }
                }
                // Entries in any other state are all checked; among state-3 entries only those
                // whose time equals the last state-3 entry's time are checked. With state-3 times
                // t1, t2, t3 in list order, only the t3 entry is checked. The lookup is reached
                // only inside the state-3 branch, so sign_order_state is never empty there.
                for (int i = 0; i <logisticsDetail.getData().size(); i++) {
                    if (logisticsDetail.getData().get(i).getState()==3){
                        if (sign_order_state.get(sign_order_state.size()-1).getTime().equals(logisticsDetail.getData().get(i).getTime())){
                            logisticsDetail.getData().get(i).setChecked(true);
                        }else {
                            logisticsDetail.getData().get(i).setChecked(false);
                        }
                    }else {
                        logisticsDetail.getData().get(i).setChecked(true);
                    }
                }
                logisticsItems.addAll(logisticsDetail.getData());
                adapter.notifyDataSetChanged();
                // The header status comes from the first entry's state, 1 through 6 each mapping
                // to a fixed label; any other state leaves the text unchanged.
                switch (logisticsDetail.getData().get(0).getState()) {
                    case 1:
                        status_tv.setText("已发货");
                        break;
                    case 2:
                        status_tv.setText("已揽收");
                        break;
                    case 3:
                        status_tv.setText("运输中");
                        break;
                    case 4:
                        status_tv.setText("派送中");
                        break;
                    case 5:
                        status_tv.setText("待取件");
                        break;
                    case 6:
                        status_tv.setText("已签收");
                        break;
                }

                // Glide shows the placeholder drawable until the goods image loads.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.pic_no_pictures_available_1);
                Glide.with(mContent).load(logisticsDetail.getGoods_img()).apply(requestOptions).into(image_iv);
                // The number line is the logistics field then the tracking number, joined by a
                // colon.
                express_number_tv.setText(logisticsDetail.getLogistics()+":" + logisticsDetail.getNu());
            }
        } else {
            if (resultString.getErrcode()==303) {
                startActivity(new Intent(this, OtherLoginActivity.class));
                finish();
            }
            ToastUtils.showMsg(resultString.getMsg());
        }

    }

    @Override
    public void finishLoad() {
        smartRefreshLayout.setLoadmoreFinished(true);
        smartRefreshLayout.finishRefresh(true);
    }

    @Override
    public void Faild() {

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
