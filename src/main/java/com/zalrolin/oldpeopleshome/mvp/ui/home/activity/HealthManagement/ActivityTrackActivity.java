/*
 * Shows the places a watch wearer visited on one day, as a Baidu map with a single avatar marker
 * above a list of those places. initViews sets up the map, the list and a date label for today,
 * puts a marker at the coordinates from the intent, and calls initData, which sends the device
 * imei and the day as a seconds timestamp to the presenter. The reply comes back through Success,
 * which refills the shared list, refreshes the adapter and moves the marker to the first place.
 * Picking a date in the calendar popup sends the request again, and tapping a list row moves the
 * marker.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.ActivityTrackListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.ActivityAddressItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.CustomPopuWindow;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

// 运动轨迹
public class ActivityTrackActivity extends BaseActivity<HealthManagerContract.Presenter> implements HealthManagerContract.View {


    RelativeLayout title_rl;
    CheckBox select_times_ck;
    MapView mMapView;
    RecyclerView mRecyclerView;
    LinearLayout no_seachData_ll;
    /**
     * Backing list shared with the adapter. Success clears and refills it in place and row clicks
     * index into it, so it must stay the same list object.
     */
    List<ActivityAddressItem> list = new ArrayList<>();
    ActivityTrackListAdapter adapter;
    private CustomPopuWindow popupWindow;
    private BaiduMap mBaiduMap;
    private LatLng llA;// 标记点坐标
    BitmapDescriptor bd_temp;
    private View view;
    private MaterialCalendarView calendarView;
    /**
     * currentTime (milliseconds) and currentDate describe the same moment; both are set together,
     * in initViews and in the calendar callback.
     */
    private long currentTime;
    private Date currentDate;
    CircleImageView headImg_civ;
    private String avatar;
    private ImageOptions options;
    /**
     * Requested day as whole seconds since the epoch, in text form; 90,500 ms gives "90".
     */
    private String datetime;
    private String imei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_track);
        ButterKnife.inject(this);
        // initData depends on mPresenter, which this class assigns only in setPresenter.
        new HealthManagerPresenter(this);
        options = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.icon_default_avatar)
                .setUseMemCache(true)
                .setIgnoreGif(false)
                .build();
        // A missing extra defaults to -1, which with the offset below would put the first marker
        // at (-0.994, -0.9935).
        latitude = getIntent().getDoubleExtra("latitude", -1);
        lontitude = getIntent().getDoubleExtra("lontitude", -1);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
        // 设置地图Zoom
        MapStatusUpdate msu = MapStatusUpdateFactory.zoomTo(14.0f);

        mMapView.showScaleControl(false);
        mMapView.showZoomControls(false);
        mBaiduMap.setMapStatus(msu);
        // 坐标偏移后作为标记位置
        llA = new LatLng(latitude + 0.006, lontitude + 0.0065);
        // 构建Marker图标
        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.baidumap_layout, null);
        // The inflated marker layout is never attached to the window; it only serves as the source
        // of the marker bitmap.
        headImg_civ = view.findViewById(R.id.headImg_civ);
        adapter = new ActivityTrackListAdapter(this, list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setAdapter(adapter);
        final Calendar instance = Calendar.getInstance();
        currentTime = instance.getTime().getTime();
        currentDate = instance.getTime();
        // The label uses the pattern year年month月day日, the same pattern used when a date is picked
        // in the calendar.
        select_times_ck.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
        datetime = currentTime / 1000 + "";
        imei = getIntent().getStringExtra("imei");
        avatar = getIntent().getStringExtra("avatar");
        // Loads the avatar URL from the intent into the marker view; a failed load shows the
        // default avatar set in options.
        x.image().bind(headImg_civ, avatar, options);
        // The marker icon is a bitmap captured from the view at this moment.
        bd_temp = BitmapDescriptorFactory.fromView(view);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions().position(llA).icon(bd_temp).zIndex(9).draggable(true);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
        // Recentres on the marker at zoom 19, which replaces the zoom of 14 set above.
        MapStatusUpdate u = MapStatusUpdateFactory
                .newMapStatus(new MapStatus.Builder().target(llA).zoom(19).build());
        mBaiduMap.setMapStatus(u);
        // The first request uses the timestamp for the current moment computed above, so datetime
        // and imei must be set before this call.
        initData();
        select_times_ck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The popup opens only on a check; its dismiss listener unchecks the box, so the
                // next tap opens it again.
                if (isChecked) {
                    showPopupWindow();
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing first keeps a single marker on the map; the marker view, icon and
                // camera are then rebuilt the same way Success does it.
                mBaiduMap.clear();
                latitude = list.get(position).getLat();
                lontitude = list.get(position).getLon();
                // Every marker adds 0.006 to latitude and 0.0065 to longitude, so a row at 30.0,
                // 120.0 is marked at 30.006, 120.0065.
                llA = new LatLng(latitude + 0.006, lontitude + 0.0065);
                // 构建Marker图标
                view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.baidumap_layout, null);
                headImg_civ = view.findViewById(R.id.headImg_civ);
                x.image().bind(headImg_civ, avatar, options);
                bd_temp = BitmapDescriptorFactory.fromView(view);
                // 构建MarkerOption，用于在地图上添加Marker
                OverlayOptions option = new MarkerOptions().position(llA).icon(bd_temp).zIndex(9).draggable(true);
                // 在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
                MapStatusUpdate u = MapStatusUpdateFactory
                        .newMapStatus(new MapStatus.Builder().target(llA).zoom(19).build());
                mBaiduMap.setMapStatus(u);
            }
        });
    }

    /**
     * Needs imei and datetime to be set. Without a network only a toast appears and the list and
     * map stay as they are.
     */
    public void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams requestParams = new RequestParams("https://api.example/public/index.php/api/Watchphone/healthData");
            requestParams.addBodyParameter("imei", imei);
            requestParams.addBodyParameter("type", "1");
            requestParams.addBodyParameter("method", "5");
            requestParams.addBodyParameter("datetime", datetime);
            mPresenter.healthData(requestParams);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int viewId) {
    }

    @Override
    public void onClick(View v) {
        // Only the back icon, bound by the view injector, arrives here, and it closes the screen.
        if (v.getId() == R.id.left_iv) {
            finish();
        }
    }

    private void showPopupWindow() {
        // The popup and its calendar are built once and reused. Later opens skip this block, so
        // the calendar is preselected from currentDate only the first time and afterwards keeps
        // its own selection.
        if (popupWindow == null) {
            LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.pop_select_deta_layout, null);
            calendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);
            calendarView.setSelectedDate(currentDate);
            view.findViewById(R.id.top_rl).setBackgroundColor(Color.WHITE);
            view.findViewById(R.id.content_ll).setBackgroundColor(Color.WHITE);
            // The bottom area is a partly transparent backdrop (alpha 100 of 255); tapping it
            // closes the popup without changing the date.
            view.findViewById(R.id.bottom_ll).getBackground().setAlpha(100);
            view.findViewById(R.id.bottom_ll).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popupWindow.dismiss();
                }
            });
            calendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {
                    // A picked day updates both time fields, the label and the request timestamp,
                    // reloads that day's places and closes the popup; a day at 86,400,000 ms gives
                    // datetime "86400".
                    currentTime = date.getDate().getTime();
                    currentDate = date.getDate();
                    datetime = date.getDate().getTime() / 1000 + "";
                    select_times_ck.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
                    initData();
                    popupWindow.dismiss();
                }
            });
            popupWindow = new CustomPopuWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        // Focus, outside touch and a background drawable together let a tap outside the popup or
        // the back key close it.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.showAsDropDown(title_rl, 0, 0);
        // 添加pop窗口关闭事件
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                select_times_ck.setChecked(false);
            }
        });
    }

    /**
     * Marker coordinates before the offset, taken from the intent, from a clicked row or from the
     * first result.
     */
    double latitude;
    double lontitude;

    @Override
    public void onPause() {
        // The Baidu MapView needs the activity's pause, resume and destroy passed on to it, as
        // these three methods do.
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
    public void finishLoad() {

    }


    @Override
    public void setPresenter(HealthManagerContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void Success(String json, int requestCode) {
        // Only errcode 200 together with request code 321 is handled; any other reply is ignored.
        ResultString resultString = JSON.parseObject(json, ResultString.class);
        if (resultString.getErrcode() == 200) {
            if (requestCode == 321) {
                try {
                    // data holds a JSON array in text form, and each element is parsed on its own
                    // into an ActivityAddressItem.
                    JSONArray jsonArray = new JSONArray(resultString.getData());
                    // Clearing before refilling makes a new day's result replace the previous list
                    // rather than add to it.
                    list.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        ActivityAddressItem addressItem = JSON.parseObject(jsonArray.getString(i), ActivityAddressItem.class);
                        list.add(addressItem);
                    }
                    adapter.notifyDataSetChanged();
                    // A non-empty result hides the no-data view and moves the marker to the first
                    // place. An empty one shows the no-data view and leaves the old marker on the
                    // map.
                    if (list.size() > 0) {
                        no_seachData_ll.setVisibility(View.GONE);
                        latitude = list.get(0).getLat();
                        lontitude = list.get(0).getLon();
                        llA = new LatLng(latitude + 0.006, lontitude + 0.0065);
                        mBaiduMap.clear();
                        View view = LayoutInflater.from(getApplicationContext()).inflate(R.layout.baidumap_layout, null);
                        headImg_civ = view.findViewById(R.id.headImg_civ);
                        x.image().bind(headImg_civ, avatar, options);
                        bd_temp = BitmapDescriptorFactory.fromView(view);
                        // 构建MarkerOption，用于在地图上添加Marker
                        OverlayOptions option = new MarkerOptions().position(llA).icon(bd_temp).zIndex(9).draggable(true);
                        // 在地图上添加Marker，并显示
                        mBaiduMap.addOverlay(option);
                        MapStatusUpdate u = MapStatusUpdateFactory
                                .newMapStatus(new MapStatus.Builder().target(llA).zoom(19).build());
                        mBaiduMap.setMapStatus(u);
                    } else {
                        no_seachData_ll.setVisibility(View.VISIBLE);
                    }
                } catch (JSONException e) {
                    // A parse failure is only logged, and the map is left as it was.
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A failed request does nothing here, so the current list and marker stay on screen.
     */
    @Override
    public void Faild() {

    }
}
