/*
 * Shows a watch's last known position on a Baidu map with an avatar marker, its address and a
 * relative update time, and offers refresh, navigation, ringing and safety-rail setup. initViews
 * fills the screen from the intent's WatchLocationInfo and starts a login request through the
 * presenter. Presenter replies arrive in Success keyed by a type code: a successful 1001 reply
 * triggers a watch-info request, and a successful 310 reply redraws the position through
 * setViewData. latitude, lontitude, address and watchLatLng are shared state. initViews,
 * setViewData and the location listener rewrite them, and the navigation and rail-setup actions
 * read them. MapView lifecycle calls are forwarded from onPause, onResume and onDestroy.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.Poi;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.BaseApplication;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.WatchResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.HealthHomeData;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.WatchLocationInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.WatchInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.service.LocationService;
import com.zalrolin.oldpeopleshome.utils.PackageManagerUtil;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class SafetyRailActivity extends BaseActivity<WatchManagerContract.Presenter> implements WatchManagerContract.View{

    @InjectView(R.id.headImg_civ)
    CircleImageView headImg_civ_title;
    @InjectView(R.id.name_tv)
    TextView name_tv;
    @InjectView(R.id.mMapView)
    MapView mMapView;
    @InjectView(R.id.address_city_tv)
    TextView address_city_tv;
    @InjectView(R.id.time_tv)
    TextView time_tv;
    /**
     * Not injected. It is reassigned to the avatar view inside each newly inflated marker layout,
     * so it refers to the most recent marker view.
     */
    CircleImageView headImg_civ;

    private ImageOptions options;
    /**
     * Marker and camera position. initViews and setViewData store it shifted by 0.006 in latitude
     * and 0.0065 in longitude from the reported point. The location listener stores the point
     * unshifted.
     */
    private LatLng watchLatLng;
    BitmapDescriptor bd_temp;
    String imei;
    private BaiduMap mBaiduMap;
    private WatchInfo watchInfo;
    private String avatar;
    private List<LatLng> safeAreas = new ArrayList<>();
    private HealthHomeData healthHomeData;
    WatchLocationInfo mWatchLocationInfo;
    /**
     * Unshifted coordinates of the last shown position. These values, not watchLatLng, are sent to
     * the navigation intents and to SetSafetyRailActivity.
     */
    double latitude,lontitude;
    private String address;

    private LocationService locationService;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_safety_rail);
        ButterKnife.inject(this);
        // The new presenter is not stored here. mPresenter is assigned only in setPresenter, so
        // every later mPresenter call depends on that callback having run.
        new WatchManagerPresenter(this);

        // Callers must supply a WatchLocationInfo extra, because it is dereferenced below without
        // a null check.
        imei = getIntent().getStringExtra("imei");
        avatar = getIntent().getStringExtra("avatar");
        mWatchLocationInfo = (WatchLocationInfo) getIntent().getSerializableExtra("WatchLocationInfo");

        options = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.icon_default_avatar) //加载失败后默认显示图片
                .setUseMemCache(true)  //启用内存缓存
                .setIgnoreGif(false)
                .build();
        // The title avatar and name come from saved preferences, not from the intent. The avatar
        // extra is used only for the map marker.
        x.image().bind(headImg_civ_title,SPUtils.get(this,"avatar","").toString(),options);
        name_tv.setText(SPUtils.get(this,"username","").toString());

        // Started before the map is configured; its reply arrives later through Success.
        loginWatch();

        mBaiduMap = mMapView.getMap();
        //设置地图类型
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        //隐藏比例尺
        mMapView.showScaleControl(false);
        //隐藏放大，缩小
        mMapView.showZoomControls(false);

        latitude = mWatchLocationInfo.getLat();
        lontitude = mWatchLocationInfo.getLon();
        // Example: a reported point of 30.0, 120.0 puts the marker and camera at 30.006, 120.0065,
        // while latitude and lontitude keep 30.0 and 120.0.
        watchLatLng = new LatLng(latitude+0.006,lontitude+0.0065);

        //自定义图标层
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.baidumap_layout, null);
        headImg_civ = (CircleImageView) view.findViewById(R.id.headImg_civ);
        // The marker is drawn only when this image load finishes, inside markerCallback. Until
        // then this screen places no marker on the map.
        x.image().bind(headImg_civ,avatar,options,markerCallback(view));

        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(watchLatLng).zoom(19).build());
        mBaiduMap.setMapStatus(mapStatusUpdate);

        address = mWatchLocationInfo.getAddress();
        address_city_tv.setText(mWatchLocationInfo.getAddress());
        // created_time is turned into a string here and parsed back into a number by
        // getStandardDate, which expects whole seconds.
        time_tv.setText("更新于:"+ getStandardDate(mWatchLocationInfo.getCreated_time()+""));
    }

    /**
     * 把秒级时间戳字符串转为“多久以前”的描述，解析失败时返回空字符串
     */
    public static String getStandardDate(String strDate) {
        String str = "";
        try {
            // Both values are whole seconds, and elapsed time is measured back from now.
            long nowtime = System.currentTimeMillis() / 1000;
            long time = Long.parseLong(strDate);
            long elapsedSeconds = (nowtime - time);
            // A month is counted as 30 days, and only the largest non-zero unit is reported.
            // Example: 90061 seconds gives month 0 and day 1, so the result is 1天前. 3700 seconds
            // gives day 0 and hour 1, so 1小时前. 59 seconds gives 0分钟前.
            long month = (elapsedSeconds / (30 * 3600 * 24));// 月
            long day = (elapsedSeconds / (24 * 3600));// 天
            // hour and min are remainders after whole days and then whole hours are removed. For a
            // non-negative elapsed time they stay within 0–23 and 0–59.
            long hour = (elapsedSeconds - day * 24 * 3600) / 3600;// 小时
            long min = (elapsedSeconds - day * 24 * 3600 - hour * 3600) / 60;// 分钟
            if (month > 0) {
                str = month + "月前";
            } else if (day > 0) {
                str = day + "天前";
            } else if (hour > 0) {
                str = hour + "小时前";
            } else {
                str = min + "分钟前";
            }
            return str;
        } catch (Exception pe) {
            pe.printStackTrace();
        }
        return str;
    }

    private void loginWatch() {
        // Without a connection the request is skipped and only a toast is shown; nothing here
        // retries it.
        if (NetworkHelper.isNetworkConnected(this)){
            mPresenter.loginWatch();
        }else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)){
            // Reached only after a successful 1001 reply, so watch info is requested only once
            // login has succeeded.
            mPresenter.getWatchInfo(imei);
        }else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    /**
     * The int-based handler is left empty; clicks arrive through the View-based onClick below.
     */
    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {

    }

    @Override
    @OnClick({R.id.iv_back,R.id.location_address_tv,R.id.Refresh_location_tv,R.id.set_SetSafetyRail_tv,R.id.ring_tv})
    public void onClick(View view){
        // All five bound views route here, and the view id picks the action.
        switch (view.getId()){
            case R.id.Refresh_location_tv:
                // Sends the saved access token and the current imei. A successful type 310 reply
                // is what redraws the position through setViewData.
                mPresenter.healthIndex(SPUtils.get(this,"access_token","").toString(),
                        imei,true);
                break;
            case R.id.location_address_tv:
                // Navigation prefers the Gaode app, then the Baidu app, and otherwise opens the
                // Gaode web page in a browser. Every route targets the current latitude, lontitude
                // and address.
                if (PackageManagerUtil.haveGaodeMap(this)){
                    openGaodeMapToGuide();
                }else if (PackageManagerUtil.haveBaiduMap(this)){
                    openBaiduMapToGuide();
                }else {
                    openBrowserToGuide();
                }
                break;
            case R.id.set_SetSafetyRail_tv:
                // Tapping does nothing until a successful 1002 reply has stored watchInfo. Request
                // code 4 makes onActivityResult log in again when the rail screen returns,
                // whatever its result code.
                if (watchInfo != null){
                    startActivityForResult(new Intent(this, SetSafetyRailActivity.class)
                            .putExtra("imei", getIntent().getStringExtra("imei"))
                            .putExtra("WatchInfo",watchInfo)
                            .putExtra("avatar",avatar)
                            .putExtra("latitude",latitude)
                            .putExtra("lontitude",lontitude), 4);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.ring_tv:
                ring();
                break;
        }
    }

    private void ring() {
        // The ring URL is built from imei and handed to the presenter's restartEquipment with no
        // other parameters set.
        String url = "http://api.aiqiangua.com:8888/api/device/"+imei+"/ring";

        if (NetworkHelper.isNetworkConnected(this)){
            RequestParams params = new RequestParams(url);
            mPresenter.restartEquipment(params);
        }else {
            ToastUtil.TextToast(SafetyRailActivity.this, "请检查网络连接");
        }
    }

    /**
     * 使用百度地图App进行导航
     */
    private void openBaiduMapToGuide() {
        Intent intent = new Intent();
        // The destination is given both by name and by the unshifted latitude and longitude.
        intent.setData(Uri.parse("baidumap://map/direction?" +
                "destination="
                +"name:"+address+"|latlng:"+
                latitude+","+lontitude+"&" +
                "mode=driving&" +
                "sy=3&index=0&target=1"));
        startActivity(intent);
    }

    /**
     * 使用高德地图App进行导航
     */
    private void openGaodeMapToGuide() {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.addCategory("android.intent.category.DEFAULT");
        // Uses the same unshifted coordinates and address as the other navigation routes.
        intent.setData(Uri.parse("androidamap://" +
                "navi?sourceApplication="+
                "amap&lat="+latitude+
                "&lon="+lontitude
                +"&dname="+address+
                "&dev=0&style=2"));
        startActivity(intent);
    }

    /**
     * 调用高德地图 Web URI API 使用高德地图网页进行导航
     */
    private void openBrowserToGuide() {
        // The web route receives the same unshifted values that are sent to the apps.
        Uri mapUri = Uri.parse("http://uri.amap.com/navigation?"
                + "to="+latitude+","+lontitude+","+address+"&mode=car&policy=1&src=mypage&coordinate=gaode&callnative=0");
        Intent loction = new Intent(Intent.ACTION_VIEW,mapUri);
        startActivity(loction);
    }

    @Override
    public void setPresenter(WatchManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Success(String result, int type) {
        // type selects how result is parsed, and any type not listed is ignored.
        switch (type) {
            case 1001:
                // Only a successful 1001 reply moves on to requesting watch info.
                WatchResultString watchResultString = JSON.parseObject(result, WatchResultString.class);
                if (watchResultString.isSuccess()) {
                    initData();
                }
                break;
            case 1006:
                WatchResultString watchResultString6 = JSON.parseObject(result, WatchResultString.class);
                if (watchResultString6.isSuccess()) {
                    ToastUtils.showMsg("设置成功");
                } else {
                    ToastUtils.showMsg("设置失败");
                }
                break;
            case 1002:
                WatchResultString watchResultString1 = JSON.parseObject(result, WatchResultString.class);
                // safeAreas is emptied on every 1002 reply, even a failed one. On failure,
                // watchInfo keeps its previous value.
                safeAreas.clear();
                if (watchResultString1.isSuccess()) {
                    // The same JSON text is parsed a second time as WatchInfo, so the watch fields
                    // must sit at its top level.
                    watchInfo = JSON.parseObject(result, WatchInfo.class);
                }
                break;
            case 310:
                ResultString resultString1 = JSON.parseObject(result, ResultString.class);
                // Only errcode 200 counts as success; any other code leaves the screen unchanged.
                if (resultString1.getErrcode() == 200) {
                    healthHomeData = JSON.parseObject(resultString1.getData(), HealthHomeData.class);
                    setViewData();
                }else {
                    int errcode = resultString1.getErrcode();
                }
                break;
        }
    }

    /**
     * The marker icon is a snapshot of the inflated view taken once the avatar load finishes; it
     * replaces the markers shown before.
     */
    private Callback.CommonCallback<Drawable> markerCallback(final View view) {
        return new Callback.CommonCallback<Drawable>() {
            @Override
            public void onSuccess(Drawable result) {
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // onFinished runs after success, error and cancellation alike, so a marker is
                // placed even when the avatar fails to load and the failure drawable is showing.
                // watchLatLng is read when the callback fires, not when it was created, so the
                // newest position is used.
                bd_temp = BitmapDescriptorFactory.fromView(view);
                OverlayOptions ooGuide = new MarkerOptions().position(watchLatLng)
                        .icon(bd_temp).zIndex(9).draggable(true);
                mBaiduMap.clear();
                mBaiduMap.addOverlay(ooGuide);
            }
        };
    }

    private void setViewData() {
        // A reply without a location leaves the map, address and time as they were.
        if (healthHomeData.getLocation()!=null){
            latitude = healthHomeData.getLocation().getLat();
            lontitude = healthHomeData.getLocation().getLon();
            // Applies the same shift as initViews, so a refreshed marker is placed the same way as
            // the first one.
            watchLatLng = new LatLng(latitude+0.006,lontitude+0.0065);

            //自定义图标层
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.baidumap_layout, null);
            headImg_civ = (CircleImageView) view.findViewById(R.id.headImg_civ);
            x.image().bind(headImg_civ,avatar,options,markerCallback(view));

            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(watchLatLng).zoom(19).build());
            mBaiduMap.setMapStatus(mapStatusUpdate);

            address = healthHomeData.getLocation().getAddress();
            address_city_tv.setText(healthHomeData.getLocation().getAddress());
            time_tv.setText("更新于:"+ getStandardDate(healthHomeData.getLocation().getCreated_time()+""));
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void onPause() {
        // Each lifecycle call is forwarded to the MapView so that the map pauses, resumes and
        // releases along with the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        mMapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 4:
                // Re-running login repeats the 1001 path, so watch info is requested again after
                // the rail screen closes.
                loginWatch();
                break;
        }
    }

    /**
     * Handles a device location fix. It builds a log text from the fix, moves the shared position
     * and the marker to it and stores it in BaseApplication. It then unregisters itself and stops
     * locationService, so later fixes are not handled.
     */
    private BDAbstractLocationListener mListener = new BDAbstractLocationListener(){
        @Override
        public void onReceiveLocation(BDLocation location) {
            // The early return on TypeServerError, TypeNetWorkException and TypeCriteriaException
            // means the matching branches below are never reached.
            if (location == null || location.getLocType() == BDLocation.TypeServerError
                    || location.getLocType() == BDLocation.TypeNetWorkException
                    || location.getLocType() == BDLocation.TypeCriteriaException) {
                return;
            }

            StringBuffer sb = new StringBuffer(256);

            sb.append("time : ");
            sb.append(location.getTime());

            /**
             * 获取定位类型、定位错误返回码
             */
            sb.append("\nlocType : ");// 定位类型
            sb.append(location.getLocType());
            sb.append("\nlocType description : ");// *****对应的定位类型说明*****
            sb.append(location.getLocTypeDescription());
            sb.append("\nlatitude : ");// 纬度
            sb.append(location.getLatitude());
            sb.append("\nlontitude : ");// 经度
            sb.append(location.getLongitude());
            sb.append("\nradius : ");// 半径
            sb.append(location.getRadius());
            sb.append("\nCountryCode : ");// 国家码
            sb.append(location.getCountryCode());
            sb.append("\nCountry : ");// 国家名称
            sb.append(location.getCountry());
            sb.append("\ncitycode : ");// 城市编码
            sb.append(location.getCityCode());
            sb.append("\ncity : ");// 城市
            sb.append(location.getCity());
            sb.append("\nDistrict : ");// 区
            sb.append(location.getDistrict());
            sb.append("\nStreet : ");// 街道
            sb.append(location.getStreet());
            sb.append("\naddr : ");// 地址信息
            sb.append(location.getAddrStr());
            // address is overwritten here, so any later navigation targets this fix's address.
            address = location.getAddrStr();
            sb.append("\nUserIndoorState: ");// *****返回用户室内外判断结果*****
            sb.append(location.getUserIndoorState());
            sb.append("\nDirection(not all devices have value): ");
            sb.append(location.getDirection());// 方向
            sb.append("\nlocationdescribe: ");
            sb.append(location.getLocationDescribe());// 位置语义化信息
            sb.append("\nPoi: ");// POI信息
            if (location.getPoiList() != null && !location.getPoiList().isEmpty()) {
                for (int i = 0; i < location.getPoiList().size(); i++) {
                    Poi poi = (Poi) location.getPoiList().get(i);
                    sb.append(poi.getName() + ";");
                }
            }
            latitude = location.getLatitude();
            lontitude = location.getLongitude();
            BaseApplication.getInstance().setLatitude(location.getLatitude());
            BaseApplication.getInstance().setLontitude(location.getLongitude());
            // No offset is added here, unlike in initViews and setViewData.
            watchLatLng = new LatLng(latitude,lontitude);

            //自定义图标层
            View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.baidumap_layout, null);
            headImg_civ = (CircleImageView) view.findViewById(R.id.headImg_civ);
            // The snapshot below is taken right after this bind starts rather than when it
            // completes. The map is not cleared first, so this marker is added beside any existing
            // ones.
            x.image().bind(headImg_civ,avatar,options);

            bd_temp = BitmapDescriptorFactory.fromView(view);
            OverlayOptions ooGuide = new MarkerOptions().position(watchLatLng)
                    .icon(bd_temp).zIndex(9).draggable(true);
            mBaiduMap.addOverlay(ooGuide);

            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().target(watchLatLng).zoom(19).build());
            mBaiduMap.setMapStatus(mapStatusUpdate);

            if (location.getLocType() == BDLocation.TypeGpsLocation){// GPS定位结果
                sb.append("\nspeed : ");
                sb.append(location.getSpeed());// 速度
                sb.append("\nsatellite : ");
                sb.append(location.getSatelliteNumber());// 卫星数目
                sb.append("\nheight : ");
                sb.append(location.getAltitude());// 海拔高度
                sb.append("\ngps status : ");
                sb.append(location.getGpsAccuracyStatus());// *****gps质量判断*****
                sb.append("\ndescribe : ");
                sb.append("gps定位成功");
            } else if (location.getLocType() == BDLocation.TypeNetWorkLocation){// 网络定位结果
                if (location.hasAltitude()) {// *****如果有海拔高度*****
                    sb.append("\nheight : ");
                    sb.append(location.getAltitude());
                }
                sb.append("\noperationers : ");// 运营商信息
                sb.append(location.getOperators());
                sb.append("\ndescribe : ");
                sb.append("网络定位成功");
            } else if (location.getLocType() == BDLocation.TypeOffLineLocation) {// 离线定位结果
                sb.append("\ndescribe : ");
                sb.append("离线定位成功，离线定位结果也是有效的");
            } else if (location.getLocType() == BDLocation.TypeServerError) {
                sb.append("\ndescribe : ");
                sb.append("服务端网络定位失败，可以反馈IMEI号和大体定位时间到loc-bugs@baidu.com，会有人追查原因");
            } else if (location.getLocType() == BDLocation.TypeNetWorkException) {
                sb.append("\ndescribe : ");
                sb.append("网络不同导致定位失败，请检查网络是否通畅");
            } else if (location.getLocType() == BDLocation.TypeCriteriaException) {
                sb.append("\ndescribe : ");
                sb.append("无法获取有效定位依据导致定位失败，一般是由于手机的原因，处于飞行模式下一般会造成这种结果，可以试着重启手机");
            }
            // The assembled text goes only to the error log; nothing on screen uses it.
            Log.e("LocationListener", sb.toString());

            // Requires locationService to be set before this listener receives a fix.
            locationService.unregisterListener(mListener); //注销掉监听
            locationService.stop(); //停止定位服务
        }
    };
}
