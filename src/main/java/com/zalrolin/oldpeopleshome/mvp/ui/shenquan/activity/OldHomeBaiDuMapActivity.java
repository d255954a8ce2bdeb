/*
 * Shows one location on a Baidu map with a marker and offers navigation to it. initViews binds the
 * views and reads coordinates and address from the intent, falling back to the OldHomeRoomDetail
 * extra when no longitude was passed, then centres the map on the marker. The isServise and
 * isUniversity flags change the title and the address control. Tapping the address text hands
 * latitude, longitude and address to an installed map app or, failing that, to a browser page, and
 * the MapView follows the activity's pause, resume and destroy calls.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.utils.PackageManagerUtil;

public class OldHomeBaiDuMapActivity extends BaseActivity {

    public NBSTraceUnit _nbs_trace;

    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.mMapView)
    MapView mMapView;
    @InjectView(R.id.house_address_tv)
    TextView house_address_tv;
    String address;

    private BaiduMap mBaiduMap;
    private LatLng llA;
    /**
     * Marker icon created once per activity instance when the fields are initialised, then reused
     * by initViews.
     */
    BitmapDescriptor bd = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);
    OldHomeRoomDetail oldHomeRoomDetail;
    private double longitude;
    private double latitude;

    /**
     * All view setup lives in initViews; onCreate only wraps the super call with tracing.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
         NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_old_home_bai_du_map);
        ButterKnife.inject(this);
        title_tv.setText("养老院地图");
        oldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");
        // -1 is the default that signals no coordinates were passed; the fallback below checks for
        // it.
        longitude = getIntent().getDoubleExtra("longitude",-1);
        latitude = getIntent().getDoubleExtra("latitude",-1);
        address = getIntent().getStringExtra("address");
        mBaiduMap = mMapView.getMap();
        //普通地图
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // This zoom-14 status is applied first and then replaced by the zoom-20 status centred on
        // the marker, so the map opens at 20.
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.zoomTo(14f);
        mMapView.showScaleControl(false);//设置比例尺控件
        mMapView.showZoomControls(false);//缩放控件
        mBaiduMap.setMapStatus(mapStatusUpdate);

        // Only longitude is tested, so latitude is also taken from oldHomeRoomDetail whenever
        // longitude is missing; that extra must then be present.
        if(longitude==-1){
            longitude = oldHomeRoomDetail.getLongitude();
            latitude = oldHomeRoomDetail.getLatitude();
        }
        llA = new LatLng(latitude, longitude);
        //marker标识物
        MarkerOptions markerOptionsA = new MarkerOptions().position(llA).icon(bd).zIndex(9).draggable(true);
        mBaiduMap.addOverlay(markerOptionsA);

        //进入地图显示目标位置
        MapStatus ms = new MapStatus.Builder().target(llA).zoom(20.0f).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(ms);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

        if(getIntent().getBooleanExtra("isServise",false)){
            title_tv.setText("服务地图");
            house_address_tv.setText("服务位置");
        }
        // This check runs after isServise, so when both flags are set this title wins and the
        // address control is hidden, leaving no way to start navigation.
        if(getIntent().getBooleanExtra("isUniversity",false)){
            title_tv.setText("地图详情");
            house_address_tv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    //点击入口处
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()) {
            case R.id.title_btn:   //  返回键
                finish();
                break;

            // Targets are tried in a fixed order: the app checked by haveGaodeMap, then
            // haveBaiduMap, then the browser page, so each tap starts exactly one navigation
            // intent.
            case R.id.house_address_tv:
                //如果安装了高德地图（优先）
                if (PackageManagerUtil.haveGaodeMap(this)) {
                    //打开高德地图应用
                    openGaodeMapToGuide();
                }
                //或者安装了百度地图
                else if (PackageManagerUtil.haveBaiduMap(this)) {
                    openBaiduMapToGuide();
                } else {
                    openBrowserToGuide();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * 唤起百度地图并进行导航
     */
    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        // Builds a driving-direction URI whose destination carries the address as its name plus
        // the latitude,longitude pair, all joined into the string as is.
        intent.setData(Uri.parse("baidumap://map/direction?destination=name:" + address + "|latlng:" + latitude + "," + longitude + "&mode=driving&sy=3&index=0&target=1"));
        startActivity(intent); // 启动调用
    }

    /**
     * 唤起高德地图并进行导航
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setData(Uri.parse("androidamap://navi?sourceApplication=amap" + "&lat=" + latitude + "&lon=" + longitude + "&dname=" + address + "&dev=0&style=2"));
        startActivity(intent);
    }

    /**
     * 当用户没有安装百度地图和高德地图时，通过浏览器打开H5进行导航
     */
    private void openBrowserToGuide() {
        // The browser fallback puts latitude, longitude and address in the to parameter with car
        // mode, and ACTION_VIEW opens it with whatever app handles http links.
        Uri mapUri = Uri.parse("http://uri.amap.com/navigation?to=" + latitude + "," + longitude + "," + address + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent loction = new Intent(Intent.ACTION_VIEW, mapUri);
        startActivity(loction);
    }


    @Override
    public void onPause() {
        // The MapView is paused before the activity so map rendering stops with it; onResume and
        // onDestroy forward the same way.
        mMapView.onPause();
        super.onPause();
    }

    /**
     * 活动恢复，重写onResume方法
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        mMapView.onResume();
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * 活动销毁，重写onDestory方法
     */
    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses and the remaining lifecycle calls are only reported to the NBS
        // instrumentation before being passed to super.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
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
