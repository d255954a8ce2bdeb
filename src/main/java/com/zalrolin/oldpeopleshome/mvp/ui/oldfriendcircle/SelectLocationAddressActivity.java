/*
 * Lets the user pick a nearby place and returns it to the caller. initViews builds the list over
 * nearList, reads the current coordinates from the application object and starts a reverse
 * geocode. The geocoder calls back into onGetReverseGeoCodeResult, which fills nearList behind an
 * empty first entry. Tapping a row ends the activity with RESULT_OK, carrying the chosen PoiInfo
 * unless the first row was tapped. onDestroy releases the geocoder, and the lifecycle overrides
 * wrap each super call in tracking calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.ui.oldfriendcircle.adapter.SelectLocationAddressAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectLocationAddressActivity extends BaseActivity implements OnGetGeoCoderResultListener {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    RecyclerView mRecyclerView;

    private PoiSearch mPoiSearch;
    SelectLocationAddressAdapter adapter;
    private double mCurrentLantitude;
    private double mCurrentLongitude;
    private GeoCoder mSearch;

    /**
     * Backs the adapter directly, so list positions equal adapter positions; it stays empty until
     * a reverse geocode result with places arrives.
     */
    private List<PoiInfo> nearList = new ArrayList<>();
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_select_location_address);
        // Injection must follow setContentView, since the views are looked up in the layout it
        // just set.
        ButterKnife.inject(this);
        title_tv.setText("所在位置");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        adapter = new SelectLocationAddressAdapter(this,nearList);
        mRecyclerView.setAdapter(adapter);

        // The coordinates are read once here; the reverse geocode below uses these values, not a
        // live location.
        mCurrentLantitude = BaseApplication.getInstance().getLatitude();
        mCurrentLongitude = BaseApplication.getInstance().getLontitude();
        searchNeayBy(BaseApplication.getInstance().getStreet());

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                // Row 0 is the empty placeholder, so it returns an intent without a "location"
                // extra; row 3, for example, returns the third place from the geocode result.
                if(position != 0){
                    intent.putExtra("location",nearList.get(position));
                }
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * 根据当前经纬度反向地理编码，获取附近位置（参数未使用）
     */
    private void searchNeayBy(String city) {
        Log.i("WOLF","经度："+mCurrentLantitude+"纬度："+mCurrentLongitude);
        // A new GeoCoder is kept in mSearch so onDestroy can release it, and its results come back
        // to this activity's listener methods.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(new LatLng(mCurrentLantitude,mCurrentLongitude)));
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {
    }

    /**
     * Reached from the injected back-image listener; only a view whose id is back_iv closes the
     * activity, and any other id just passes through the tracking calls.
     */
    public void onClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.back_iv:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        // Forward geocoding is never started in this activity, so this result is ignored.
        if (geoCodeResult != null && geoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null result, an error code, or a missing or empty place list leaves nearList and the
        // list untouched.
        if (reverseGeoCodeResult != null && reverseGeoCodeResult.error == SearchResult.ERRORNO.NO_ERROR) {
            if(reverseGeoCodeResult.getPoiList() != null && reverseGeoCodeResult.getPoiList().size() > 0){
                // 首项为空位置，选中时不返回地址
                PoiInfo poiInfo = new PoiInfo();
                nearList.add(poiInfo);
                // Places follow the placeholder, so place i of the result shows at row i + 1.
                nearList.addAll(reverseGeoCodeResult.getPoiList());
                adapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the GeoCoder created in searchNeayBy after the base class has done its
        // teardown.
        mSearch.destroy();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Tracing starts before super.onCreate so the base class's creation work falls inside the
        // trace, which activityCreateEndIns closes.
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
        // Restart, resume and start each mark a begin before and an end after the super call;
        // onStop reports the stop before it.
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
