/*
 * Lets a user pick a service duration and an address, then lists the service staff who cover the
 * chosen county and opens an order screen for the one picked. initViews reads intent extras, then
 * requests duration options through getSeverHour and saved addresses through
 * mPresenter.getAddress. Replies arrive in Success, keyed by a type code. A duration reply builds
 * the IndicatorSeekBar, and its progress sets hour and calls initData, which fetches staff in
 * pages of 10. The page, isEnd and list fields drive paging, and results from child screens update
 * the address or close this activity.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.AtHome.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.zalrolin.oldpeopleshome.mvp.model.entity.AddressItem;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServiseContract;
import com.zalrolin.oldpeopleshome.mvp.presen.atHome.AtHomeServisePresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.adapter.SubscribeServicePersonListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.ServisePersonItem;
import com.zalrolin.oldpeopleshome.mvp.ui.AtHome.bean.SeverHour;
import com.zalrolin.oldpeopleshome.mvp.ui.my.setting.activity.AddressManagerActivity;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.MyListView;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * @Description: 居家服务
 */
public class SubscribeServiseActivity extends BaseActivity<AtHomeServiseContract.Presenter>
        implements AtHomeServiseContract.View {
    public NBSTraceUnit _nbs_trace;
    TextView title_tv;
    TextView right_tv;
    SmartRefreshLayout smartRefreshLayout;
    MyListView myListView;
    LinearLayout add_IndicatorSeekBar;
    /**
     * Built anew on each initIndicatorSeekBar call and placed inside add_IndicatorSeekBar. It
     * stays null until the first duration reply arrives.
     */
    IndicatorSeekBar mIndicatorSeekBar;


    /**
     * Read from the launching intent, -1 when absent, and only passed on to the order screen.
     */
    int h_sever_id;
    LinearLayout add_address_ll;
    TextView address_tv;
    RelativeLayout update_address_rl;//更新
    /**
     * First taken from the "SeverHour" intent extra, then replaced by each type 256 reply. Its
     * first entry supplies the default hour.
     */
    SeverHour severHour;

    /**
     * Refreshed on every seek-bar progress change from the bar's indicator content view, so
     * content_tv always points at the current slider's price text.
     */
    private View mView;
    private TextView content_tv;
    int type_id;
    private String cityName;
    /**
     * The selected duration sent to getHouseUser. It stays 0 unless set from severHour's first
     * entry or from the seek bar.
     */
    private int hour;
    /**
     * Set from intent extras when NoMatching is true, or from child-screen results. areaName +
     * detailAddress is sent to the order screen as its "detailAddress" extra.
     */
    private String areaName, detailAddress, phone;//服务电话
    /**
     * areaId goes to both getSeverHour and getHouseUser, and it is also the county filter in
     * Success when addressItem is null.
     */
    private String provinceId, cityId, areaId;
    /**
     * Becomes true once a staff page returns fewer than 10 rows; onLoadmore then stops requesting.
     */
    private boolean isEnd;

    /**
     * Shared with the adapter, so it is changed in place and followed by notifyDataSetChanged;
     * assigning a new list would leave the adapter on the old one.
     */
    List<ServisePersonItem> list = new ArrayList<>();
    SubscribeServicePersonListAdapter adapter;
    TextView no_seachData_tv, select_hour_tv;

    /**
     * When set, its county id takes priority over areaId for filtering staff.
     */
    private AddressItem addressItem;
    private String name, county_id;
    /**
     * 1-based page number sent to getHouseUser. It is reset to 1 whenever the address or hour
     * changes, so that the next reply replaces the list instead of appending to it.
     */
    private int page = 1;
    private boolean isfirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();

    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_subscribe_servise);
        // Fills the view fields through SubscribeServiseActivity$$ViewInjector. It must follow
        // setContentView so that the ids exist.
        ButterKnife.inject(this);
        // The new presenter is not kept here, so mPresenter must already be set through
        // setPresenter by the time getSeverHour and getAddress below use it.
        new AtHomeServisePresenter(this);
        severHour = (SeverHour) getIntent().getSerializableExtra("SeverHour");
        h_sever_id = getIntent().getIntExtra("h_sever_id", -1);
        // Seeds hour with the first offered duration, so a staff query made before the slider
        // exists still has a value. With no extra, hour stays 0.
        if (severHour != null && severHour.getData().size() > 0) {
            hour = severHour.getData().get(0).getHour();
        }
        type_id = getIntent().getIntExtra("type_id", -1);
        cityName = getIntent().getStringExtra("cityName");
        title_tv.setText("预约服务");
        right_tv.setText("服务介绍");
        right_tv.setVisibility(View.VISIBLE);
        // A NoMatching launch carries a full address, so the address row switches straight to its
        // filled-in form.
        if (getIntent().getBooleanExtra("NoMatching", false)) {
            phone = getIntent().getStringExtra("phone");
            areaName = getIntent().getStringExtra("areaName");
            detailAddress = getIntent().getStringExtra("detailAddress");
            provinceId = getIntent().getStringExtra("provinceId");
            cityId = getIntent().getStringExtra("cityId");
            areaId = getIntent().getStringExtra("areaId");
            update_address_rl.setVisibility(View.VISIBLE);
            address_tv.setText(areaName + detailAddress);
            add_address_ll.setVisibility(View.GONE);
            page = 1;
            getSeverHour();
        } else {
            getSeverHour();
        }


        // Load-more advances page only while isEnd is false. Refresh restarts at page 1 so that
        // Success clears the list first.
        smartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                if (!isEnd) {
                    page++;
                    initData();
                } else {
                    ToastUtils.showMsg("没有更多数据");
                    // Marks load-more as finished on the layout so that it stops offering more.
                    smartRefreshLayout.setLoadmoreFinished(true);
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                page = 1;
                initData();
            }
        });

        adapter = new SubscribeServicePersonListAdapter(this, list);
        adapter.setmOnItemOnClick(new SubscribeServicePersonListAdapter.OnItemOnClick() {
            @Override
            public void setOnItemOnClick(int position) {
                // An empty address text blocks ordering. The text is filled by the default-address
                // reply, by an address pick, or by the NoMatching extras.
                if (TextUtils.isEmpty(address_tv.getText().toString()))
                {
                    ToastUtils.showMsg("请选择服务地址");
                    return;
                }
                // Uses request code 4; onActivityResult finishes this screen when the order screen
                // returns result 4. addressItem may still be null here when the address came only
                // from intent extras.
                startActivityForResult(new Intent(SubscribeServiseActivity.this, AtHomeServiseOrderCommitActivity.class)
                        .putExtra("type_id", type_id)
                        .putExtra("ServisePersonItem", list.get(position))
                        .putExtra("phone", phone)
                        .putExtra("cityName", cityName)
                        .putExtra("detailAddress", areaName + detailAddress)
                        .putExtra("provinceId", provinceId)
                        .putExtra("cityId", cityId)
                        .putExtra("h_sever_id", h_sever_id)
                        .putExtra("areaId", areaId)
                        .putExtra("hour", hour)
                        .putExtra("AddressItem", addressItem), 4);
            }
        });

        myListView.setAdapter(adapter);

        // Fetches saved addresses with the stored access token, or an empty string if none is
        // stored. The type 105 reply then picks out the default address.
        mPresenter.getAddress(SubscribeServiseActivity.this, SPUtils.get(SubscribeServiseActivity.this, "access_token", "").toString(), null);


    }

    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            // Both address rows open the same address picker with request code 5, and its reply is
            // handled in onActivityResult.
            case R.id.add_address_ll:
                startActivityForResult(new Intent(SubscribeServiseActivity.this, AddressManagerActivity.class).putExtra("isOrder", true), 5);
                break;
            case R.id.right_tv://服务介绍
                // Request code 506 pairs with the resultCode 506 check in onActivityResult, which
                // passes 506 on and closes this screen.
                startActivityForResult(new Intent(SubscribeServiseActivity.this, AtHomeServiseDetailActivity.class)
                        .putExtra("type_id", type_id).putExtra("isOk", ("1")), 506);
                break;
            case R.id.update_address_rl:
                startActivityForResult(new Intent(SubscribeServiseActivity.this, AddressManagerActivity.class).putExtra("isOrder", true), 5);
                break;
            case R.id.iv_finish:
                finish();
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Address fields arrive here as separate extras. Staff are reloaded at page 1, and
        // durations are requested again for the new areaId.
        if (requestCode == 3 && data != null) {
            phone = data.getStringExtra("phone");
            areaName = data.getStringExtra("areaName");
            detailAddress = data.getStringExtra("detailAddress");
            provinceId = data.getStringExtra("provinceId");
            cityId = data.getStringExtra("cityId");
            areaId = data.getStringExtra("areaId");
            update_address_rl.setVisibility(View.VISIBLE);
            address_tv.setText(areaName + detailAddress);
            add_address_ll.setVisibility(View.GONE);
            page = 1;
            initData();
            getSeverHour();
        }
        // The order screen's result 4 is forwarded to this activity's caller as result 5 before
        // closing.
        if (requestCode == 4 && resultCode == 4) {
            setResult(5, new Intent());
            finish();
        }
        // addressItem becomes the filter source, so its county id wins over areaId in Success. The
        // hour is kept and only the page is reset.
        if (requestCode == 5 && resultCode == 5) {
            addressItem = (AddressItem) data.getSerializableExtra("AddressItem");

            address_tv.setText(addressItem.getAddress_info());
            phone = addressItem.getMobile();
            areaName = addressItem.getAddress();
            detailAddress = addressItem.getAddress_info();
            provinceId = addressItem.getProvince_id();
            cityId = addressItem.getCity_id();
            areaId = addressItem.getCounty_id();
            update_address_rl.setVisibility(View.VISIBLE);
            add_address_ll.setVisibility(View.GONE);
            page = 1;
            initData();
        }

        // This check ignores requestCode, so result 506 from any child screen closes this one and
        // passes 506 on.
        if (resultCode == 506) {
            setResult(506, new Intent());
            finish();
        }
    }

    /**
     * 获取服务时长
     */
    private void getSeverHour() {

        // When offline, only a toast is shown and no request is made, so the slider keeps its
        // earlier state.
        if (NetworkHelper.isNetworkConnected(SubscribeServiseActivity.this)) {
            mPresenter.getSeverHour(cityName, areaId,
                    "", "");
        } else {
            ToastUtil.TextToast(SubscribeServiseActivity.this, "请检查网络连接");
        }

    }

    private void initData() {

        if (NetworkHelper.isNetworkConnected(SubscribeServiseActivity.this)) {
            // Every argument is sent as a string: hour 2, type_id 7 and page 3 become "2", "7" and
            // "3", with a fixed page size of "10" that the isEnd check in Success relies on.
            mPresenter.getHouseUser(cityName, areaId, hour + "", type_id + "",
                    page + "", 10 + "");
        } else {
            ToastUtil.TextToast(SubscribeServiseActivity.this, "请检查网络连接");
        }


    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(AtHomeServiseContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String t, int type) {
        // Every reply is first parsed as ResultString to read errcode and data. Only 200 reaches
        // the type switch; any other code shows the message and, for type 258, still refreshes the
        // list and empty state.
        ResultString result = JSON.parseObject(t, ResultString.class);
        if (result.getErrcode() == 200) {
            switch (type) {
                case 256:
                    // The whole reply is parsed again, this time as SeverHour, and the slider is
                    // rebuilt from it.
                    severHour = JSON.parseObject(t, SeverHour.class);
                    initIndicatorSeekBar();
                    break;
                case 105:
                    try {
                        JSONArray array = new JSONArray(result.getData());
                        for (int i = 0; i < array.length(); i++) {
                            AddressItem item = JSON.parseObject(array.getString(i), AddressItem.class);
                            // Each default entry overwrites addressItem, so if several are marked
                            // default the last one wins. If none is marked, the address row is
                            // left as it was.
                            if (item.isIs_default()) {
                                addressItem = item;
                                address_tv.setText(item.getAddress_info());
                                update_address_rl.setVisibility(View.VISIBLE);
                                add_address_ll.setVisibility(View.GONE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;
                case 258:
                    try {
                        // Page 1 replaces the list; later pages append to it.
                        if (page == 1) {
                            list.clear();
                        }
                        JSONArray array = new JSONArray(result.getData());
                        for (int i = 0; i < array.length(); i++) {
                            ServisePersonItem item = JSON.parseObject(array.getString(i), ServisePersonItem.class);
                            Log.e("getCounty_id", item.getCounty_id() + "");
                            // Staff are matched against the chosen address's county: addressItem's
                            // county id if one is set, otherwise areaId.
                            String addressCountyId = addressItem != null ? addressItem.getCounty_id() : areaId;
                            Log.e("getCounty_id2", addressCountyId + "");
                            // county_id may hold a comma list: "12,15" against addressCountyId
                            // "15" keeps the item. A single value must match exactly, and an empty
                            // value drops the item.
                            if (!TextUtils.isEmpty(item.getCounty_id()))
                                if (item.getCounty_id().indexOf(",") != -1) {
                                    String[] county = item.getCounty_id().split(",");
                                    for (int j = 0; j < county.length; j++) {
                                        if (county[j].equals(addressCountyId)) {
                                            list.add(item);
                                            break;
                                        }
                                    }
                                } else {
                                    if (item.getCounty_id().equals(addressCountyId)) {
                                        list.add(item);
                                    }
                                }
                        }
                        adapter.notifyDataSetChanged();

                        // Compares the raw row count before county filtering with the page size of
                        // 10. A page of 10 rows with only 3 matches still allows another load,
                        // while a page of 9 rows ends paging.
                        if (array.length() >= 10) isEnd = false;
                        else isEnd = true;

                        // Switches between the list and the no-data text according to the filtered
                        // list, not the raw reply.
                        if (list.size() > 0) {
                            no_seachData_tv.setVisibility(View.GONE);
                            myListView.setVisibility(View.VISIBLE);
                        } else {
                            no_seachData_tv.setVisibility(View.VISIBLE);
                            myListView.setVisibility(View.GONE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    break;

            }
        } else {
            ToastUtils.showMsg(result.getMsg());
            switch (type) {
                case 258:
                    // On an error reply for page 1 the list is emptied, so staff from an earlier
                    // query are not shown; for later pages, what was already loaded is kept.
                    if (page == 1) {
                        list.clear();
                    }
                    adapter.notifyDataSetChanged();

                    if (list.size() > 0) {
                        no_seachData_tv.setVisibility(View.GONE);
                        myListView.setVisibility(View.VISIBLE);
                    } else {
                        no_seachData_tv.setVisibility(View.VISIBLE);
                        myListView.setVisibility(View.GONE);
                    }
                    break;
            }

        }

    }

    /**
     * Entries must be in ascending hour order, because the first gives the minimum, the default
     * and the starting price, and the last gives the maximum.
     */
    private void initIndicatorSeekBar() {

        // An empty duration list leaves any earlier slider in place and sends no staff query.
        if (severHour.getData().size() == 0) {
            return;
        }
        List<String> tickTextsList = new ArrayList<>();
        for (int i = 0; i < severHour.getData().size(); i++) {
            // Each tick label appends "h": hours 2, 4 and 6 give "2h", "4h" and "6h".
            tickTextsList.add(severHour.getData().get(i).getHour() + "h");
        }
        String[] titleText = new String[tickTextsList.size()];
        for (int i = 0; i < tickTextsList.size(); i++) {
            titleText[i] = tickTextsList.get(i);
        }

        // The custom indicator view starts out showing the first entry's price.
        View decorView = LayoutInflater.from(this).inflate(R.layout.custom_top_content_view_rect, null);
        TextView priceView = (TextView) decorView.findViewById(R.id.content_tv);
        priceView.setText(severHour.getData().get(0).getPrice() + "元");
        mIndicatorSeekBar = new IndicatorSeekBar.Builder(SubscribeServiseActivity.this)
                .setIndicatorStay(true)
                .setMax(severHour.getData().get(severHour.getData().size() - 1).getHour())
                .setMin(severHour.getData().get(0).getHour())
                .setProgress(severHour.getData().get(0).getHour())     //默认滑动的值
                .setBackgroundTrackSize(2)
                .setBackgroundTrackColor(Color.parseColor("#bbbbbb"))
                .setProgressTrackSize(4)
                .setProgressTrackColor(Color.parseColor("#f6aa16"))
                .setTickSize(tickTextsList.size())  //刻度值
                .showIndicator(true)
                .setSeekBarType(3)   //显示底下的刻度值
                .setTickNum(tickTextsList.size())    //刻度数
                .setTickType(0)
                .setIndicatorStay(true) //设置指示器常亮
                .setThumbDrawable(R.mipmap.icon_slide)
                .setThumbWidth(25)
                .setIndicatorColor(Color.parseColor("#00000000"))
                .setIndicatorCustomTopContentView(decorView)
                .setTextArray(titleText)
                .setTextColor(getResources().getColor(R.color.content_text))
                .build();

        mIndicatorSeekBar.setOnSeekChangeListener(new IndicatorSeekBar.OnSeekBarChangeListener() {

            @Override
            public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String tickBelowText, boolean fromUserTouch) {

            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

            }

            @Override
            public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
                // hour takes the raw progress. The price text changes only when progress equals an
                // offered hour exactly; for any other value the previous price stays.
                SubscribeServiseActivity.this.hour = progress;
                page = 1;
                select_hour_tv.setText(hour + "");
                SubscribeServiseActivity.this.mView = seekBar.getIndicator().getmContentView();
                content_tv = (TextView) mView.findViewById(R.id.content_tv);
                for (int i = 0; i < severHour.getData().size(); i++) {
                    if (progress == severHour.getData().get(i).getHour()) {
                        content_tv.setText(severHour.getData().get(i).getPrice() + "元起");
                    }
                }

                if (isfirst) {
                    initData();
                    isfirst = false;
                } else {
                    initData();
                }

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Releasing the thumb queries again, on top of the queries already issued from
                // onProgressChanged.
                initData();
            }

        });
        // Removes any slider from an earlier duration reply before adding the new one.
        add_IndicatorSeekBar.removeAllViews();

        add_IndicatorSeekBar.addView(mIndicatorSeekBar);
        // Without an indicator, hour is set and the first staff query is issued here directly.
        // With an indicator, only the progress and the label are set here.
        if (mIndicatorSeekBar.getIndicator() != null) {
            mIndicatorSeekBar.setProgress(severHour.getData().get(0).getHour());
            select_hour_tv.setText(severHour.getData().get(0).getHour() + "");
        } else {
            hour = severHour.getData().get(0).getHour();
            select_hour_tv.setText(hour + "");
            initData();
        }


    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {
        // Ends both the refresh and the load-more states, whichever one is running.
        smartRefreshLayout.finishRefresh(true);
        smartRefreshLayout.finishLoadmore();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Reports the key press to instrumentation, then keeps the default handling. The lifecycle
        // overrides below likewise only wrap the super calls.
        NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode,event);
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
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();

    }

    @Override
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }
}
