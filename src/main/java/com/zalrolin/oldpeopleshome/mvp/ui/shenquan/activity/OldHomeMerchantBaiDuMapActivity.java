/*
 * Shows a care home on a Baidu map, adds markers for the merchants around it, and hands navigation
 * off to an external map app or a browser. initViews reads the coordinates, home id and address
 * from the Intent and draws the home marker centred at zoom 14. initData then asks the presenter
 * for nearby merchants if the network is up. The reply arrives in Success, which parses the
 * merchants into items and calls addMerchantLocation to add one marker per merchant. Tapping a
 * merchant marker opens an info window that links to that merchant's store page.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.ui.home.activity.shopping.GoodsStoreDetailActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailContract;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.RoomsDetailPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.MerchantLoationItem;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.bean.OldHomeRoomDetail;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.PackageManagerUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

//养老院地图
public class OldHomeMerchantBaiDuMapActivity extends BaseActivity<RoomsDetailContract.Presenter> implements RoomsDetailContract.View {

    public NBSTraceUnit _nbs_trace;
    /**
     * Bound by the view injector in initViews. Its lifecycle must be forwarded from onPause,
     * onResume and onDestroy below.
     */
    MapView mMapView;
    TextView title_tv;

    /**
     * Read from the Intent and used only as the coordinate fallback when no longitude extra was
     * sent.
     */
    OldHomeRoomDetail oldHomeRoomDetail;
    /**
     * Passed to aroundMerchant to choose which home's neighbouring merchants are loaded.
     */
    private String hospice_id;//养老院ID
    private String merchant_id;//商家ID
    /**
     * Inserted as the destination name into every navigation URI built below.
     */
    private String hos_address;//养老院地址
    private BaiduMap mBaiduMap;
    /**
     * Destination coordinates, filled in initViews; -1 marks a missing Intent extra before the
     * fallback runs.
     */
    private double latitude;
    private double longitude;
    /**
     * Both icons are created once, when the activity is constructed. markerIcon is used only for
     * the home; crruereBd is used for every merchant marker.
     */
    BitmapDescriptor markerIcon = BitmapDescriptorFactory.fromResource(R.drawable.icon_gcoding);//养老机构图标
    BitmapDescriptor crruereBd = BitmapDescriptorFactory.fromResource(R.drawable.icon_map_drink_click);//周边商家图标

    private LatLng hospiceLatLng;
    /**
     * Grows with every successful merchant reply; addMerchantLocation draws the whole list each
     * time it runs.
     */
    List<MerchantLoationItem> items = new ArrayList<>();//周边列表
    List<OverlayOptions> options;//地图上显示点位

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_old_home_bai_du_map);
        // Injection must come right after setContentView and before title_tv or mMapView is used.
        ButterKnife.inject(this);
        // Built before initData, which calls mPresenter.aroundMerchant.
        new RoomsDetailPresenter(this);
        title_tv.setText("养老院地图");
        oldHomeRoomDetail = (OldHomeRoomDetail) getIntent().getSerializableExtra("OldHomeRoomDetail");

        // -1 is the default when the caller sent no coordinates. Only longitude is tested; if it
        // is -1, both values come from oldHomeRoomDetail, so that extra must be present in that
        // case.
        longitude = getIntent().getDoubleExtra("longitude", -1);
        latitude = getIntent().getDoubleExtra("latitude", -1);
        hospice_id = getIntent().getStringExtra("hospice_id");
        hos_address = getIntent().getStringExtra("hos_address");
        if (longitude == -1) {
            longitude = oldHomeRoomDetail.getLongitude();
            latitude = oldHomeRoomDetail.getLatitude();
        }

        initData();
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //缩放比例
        MapStatusUpdate u = MapStatusUpdateFactory
                .zoomTo(14);
        mMapView.showScaleControl(false);//隐藏比例尺
        //地图是否显示放大缩小按钮
        mMapView.showZoomControls(false);
        //contral控制设置地图的放大缩小
        mBaiduMap.setMapStatus(u);
        // LatLng takes latitude first and longitude second.
        hospiceLatLng = new LatLng(latitude, longitude);
        //养老院位置
        OverlayOptions markOptions = new MarkerOptions().position(hospiceLatLng)
                .icon(markerIcon).zIndex(9).draggable(true);
        mBaiduMap.addOverlay(markOptions);
        // Recentres the map on the home at the same zoom 14 applied above.
        MapStatus mMapStatus = new MapStatus.Builder()
                .target(hospiceLatLng)
                .zoom(14)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);

    }

    private void initData() {
        // With no network, only a toast is shown and no merchants are requested, so the map keeps
        // just the home marker.
        if (!NetworkHelper.isNetworkConnected(OldHomeMerchantBaiDuMapActivity.this)) {
            ToastUtil.TextToast(OldHomeMerchantBaiDuMapActivity.this, "请检查网络连接");
        } else {
            mPresenter.aroundMerchant(this, hospice_id, "1", "20");
        }
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // house_address_tv starts navigation to the home. An app detected by haveGaodeMap is tried
        // first, then a Baidu map app, and the browser is the last resort.
        switch (v.getId()) {
            case R.id.comeback_img:
                finish();
                break;
            case R.id.house_address_tv:
                if (PackageManagerUtil.haveGaodeMap(this)) {
                    openGaodeMapToGuide();
                } else if (PackageManagerUtil.haveBaiduMap(this)) {
                    openBaiduMapToGuide();
                } else {
                    openBrowserToGuide();
                }
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        // MapView的生命周期与Activity同步，当activity销毁时需调用MapView.destroy()
        mMapView.onDestroy();
        super.onDestroy();
    }


    @Override
    public void setPresenter(RoomsDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int transId) {
        // Only errcode 200 with transId 1107 is handled; any other code or id is ignored without
        // feedback.
        ResultString resultString = JSON.parseObject(result, ResultString.class);
        switch (resultString.getErrcode()) {
            case 200:
                switch (transId) {
                    case 1107://周边商家
                        try {
                            // data holds a JSON array string, and each element is parsed again
                            // with fastjson into a MerchantLoationItem. On a JSONException the
                            // loop stops, items already added stay in the list, and no markers are
                            // drawn for this reply.
                            JSONArray jsonArray = new JSONArray(resultString.getData());
                            for (int i = 0; i < jsonArray.length(); i++) {
                                MerchantLoationItem item = JSON.parseObject(jsonArray.getString(i), MerchantLoationItem.class);
                                items.add(item);
                            }
                            addMerchantLocation();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        break;

                }
                break;
        }
    }

    /**
     * Builds one MarkerOptions per entry in items and stores the item in the marker's extraInfo
     * Bundle under the key MerchantLoationItem. It adds all markers in one batch, then sets the
     * map's marker click listener.
     */
    private void addMerchantLocation() {

        options = new ArrayList<OverlayOptions>();
        //通过不同标签标识不同的位置
        for (int i = 0; i < items.size(); i++) {
            Bundle bundle = new Bundle();
            //在添加marker中设置最关键的两句,通过Bundle 传递值,之后得到发生点击事件的marker后,再次通过 Bundle 取出数据,达到传值的目的
            bundle.putSerializable("MerchantLoationItem", items.get(i));
            LatLng latLng = new LatLng(items.get(i).getLatitude(), items.get(i).getLongitude());
            OverlayOptions option = new MarkerOptions()
                    .position(latLng).extraInfo(bundle).icon(crruereBd);
            options.add(option);

        }
        // 在地图上批量添加

        mBaiduMap.addOverlays(options);
        // Returning true marks every marker tap as handled. Markers without extraInfo, such as the
        // home marker, show no window.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(final Marker marker) {
                Bundle extraInfo = marker.getExtraInfo();
                if (extraInfo != null) {
                    final MerchantLoationItem item = (MerchantLoationItem) extraInfo.getSerializable("MerchantLoationItem");
                    // Stored in the field rather than captured. The link below reads merchant_id
                    // when it is tapped, so it opens the merchant of the most recently tapped
                    // marker.
                    merchant_id = item.getMerchant_id();
                    View view = LayoutInflater.from(OldHomeMerchantBaiDuMapActivity.this).inflate(R.layout.item_location_layout, null);
                    TextView tv = (TextView) view.findViewById(R.id.address_tv);
                    tv.setText(item.getMerchant_address());

                    // The info window anchor is the marker position after it is converted to
                    // screen pixels and back; the logged x and y are that screen point.
                    LatLng ll = marker.getPosition();
                    Point point = mBaiduMap.getProjection().toScreenLocation(ll);
                    Log.e("", "--!" + point.x + " , " + point.y);
                    ll = mBaiduMap.getProjection().fromScreenLocation(point);

                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            NBSActionInstrumentation.onClickEventEnter(v, this);
                            startActivity(new Intent(OldHomeMerchantBaiDuMapActivity.this, GoodsStoreDetailActivity.class)
                                    .putExtra("Merchant_id", merchant_id));
                            NBSActionInstrumentation.onClickEventExit();
                        }
                    });
                    InfoWindow.OnInfoWindowClickListener listeners = new InfoWindow.OnInfoWindowClickListener() {
                        @Override
                        public void onInfoWindowClick() {
                            mBaiduMap.hideInfoWindow();//使这个弹出框消失
                        }
                    };
                    //-200的偏移量是为了使弹出框位于定位点的上方
                    InfoWindow mInfoWindow = new InfoWindow(view, ll, -200);
                    mBaiduMap.showInfoWindow(mInfoWindow);

                }

                return true;
            }
        });
    }

    /**
     * Opens a Baidu map app with a driving route, using hos_address and the home's coordinates as
     * the destination; the address is inserted without encoding.
     */
    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?" +
                "destination=name:" + hos_address + "|latlng:" + latitude + "," + longitude + "&mode=driving&sy=3&index=0&target=1"));
        startActivity(intent);
    }

    /**
     * Opens navigation in the app detected by haveGaodeMap, passing the coordinates and
     * hos_address as the destination name.
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setData(Uri.parse("androidamap://navi?sourceApplication=amap&" +
                "lat=" + latitude + "&lon=" + longitude + "&dname=" + hos_address + "&dev=0&style=2"));
        startActivity(intent);
    }

    /**
     * Used when neither map app is installed: opens a web navigation page in whatever app handles
     * ACTION_VIEW, with latitude, longitude and hos_address as the target.
     */
    private void openBrowserToGuide() {
        String urlString = "http://uri.amap.com/navigation?to=" + latitude + "," + longitude + "," + hos_address + "&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0";
        Uri uri = Uri.parse(urlString);
        final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        startActivity(intent);
    }

    /**
     * A failed request leaves the map showing only the home marker.
     */
    @Override
    public void Faild() {
    }

    @Override
    public void finishLoad() {
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(i, getClass().getName());
        return super.onKeyDown(i, event);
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
