/*
 * Shows a watch wearer's position and stored safety fence on a Baidu map, and lets the user redraw
 * the fence and its active time window, then submit both. initViews reads the intent extras,
 * places the avatar marker and calls setSafeArea, which draws the stored fence and fills the eight
 * time digit views. Map taps are gated by the noCanEditArea flag and collect up to four corners
 * into pts. The time dialog writes the select hour and minute fields, and on confirm it writes
 * startTime and endTime in seconds. Submitting encodes pts into safe_area and calls the
 * presenter's loginWatch; Success then chains to setLocation and finishes after the next
 * successful result.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.util.ConvertUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.alibaba.fastjson.JSON;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.WatchResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.WatchManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.WatchInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.zalrolin.oldpeopleshome.view.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.image.ImageOptions;
import org.xutils.x;

public class SetSafetyRailActivity extends BaseActivity<WatchManagerContract.Presenter> implements WatchManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    MapView mMapView;
    private String avatar;

    private BaiduMap mBaiduMap;
    private LatLng llA;
    private MarkerOptions ooA;
    BitmapDescriptor bd_temp;
    WatchInfo mWatchInfo;
    private String imei;
    private ImageOptions options;
    /**
     * safeAreas holds the stored fence vertices, and safeAreaBorder holds the same vertices plus a
     * closing copy of the first one. pts holds the corners that will be submitted; it is seeded
     * from the stored fence and replaced by map taps while editing.
     */
    List<LatLng> safeAreas = new ArrayList<>();
    List<LatLng> safeAreaBorder = new ArrayList<>();
    List<LatLng> pts = new ArrayList<>();
    double latitude;
    double lontitude;
    CircleImageView headImg_civ;
    LinearLayout bottom_ll;
    /**
     * While true, map taps add fence corners. It is set by the edit control and cleared once four
     * corners exist.
     */
    boolean noCanEditArea = false;
    private String safe_area = "";
    private Dialog dialog_notice;
    private int Time_begin, Time_end;
    /**
     * Seconds since midnight, sent as time_begin and time_end by setLocation; they are loaded from
     * the stored fence and replaced when the time dialog is confirmed.
     */
    private int startTime;
    private int endTime;
    private String time_begin = "0";
    private String time_end = "0";
    /**
     * The eight views show the window as HH MM HH MM, one digit per view: start hour, start
     * minute, end hour, end minute.
     */
    TextView time_1;
    TextView time_2;
    TextView time_3;
    TextView time_4;
    TextView time_5;
    TextView time_6;
    TextView time_7;
    TextView time_8;
    private AlertDialog selectAreaDialog;
    private WheelListView wheelview_single1;
    private WheelListView wheelview_single2;
    private WheelListView wheelview_single3;
    private WheelListView wheelview_single4;
    /**
     * Current wheel selections. They are seeded from the stored times in setSafeArea, written by
     * the wheel listeners, and read when the dialog is confirmed.
     */
    private int selectStardHour;
    private int selectStardMinute;
    private int selectEndHour;
    private int selectEndMinute;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_set_safety_rail);
        // Injection must follow setContentView so that the views it looks up already exist in the
        // window.
        ButterKnife.inject(this);
        new WatchManagerPresenter(this);
        avatar = getIntent().getStringExtra("avatar");
        options = new ImageOptions.Builder()
                .setFailureDrawableId(R.drawable.icon_default_avatar)
                // 设置使用缓存
                .setUseMemCache(true)
                // 设置支持gif
                .setIgnoreGif(false)
                .build();
        mWatchInfo = (WatchInfo) getIntent().getSerializableExtra("WatchInfo");
        imei = getIntent().getStringExtra("imei");
        // -1 is the fallback when the caller passed no coordinate extras.
        latitude = getIntent().getDoubleExtra("latitude", -1);
        lontitude = getIntent().getDoubleExtra("lontitude", -1);

        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL); //设置地图模式
        // This zoom of 14 is only the first view; initViews ends by moving the camera to zoom 19
        // centred on llA.
        MapStatusUpdate update = MapStatusUpdateFactory.zoomTo(14.0f); //设置放大倍数
        mMapView.showScaleControl(false);    //去掉比例尺
        mMapView.showZoomControls(false);    //去掉放大缩小图标
        mBaiduMap.setMapStatus(update);

        // The marker and camera use the passed position shifted by fixed offsets of 0.006 in
        // latitude and 0.0065 in longitude.
        llA = new LatLng(latitude + 0.006, lontitude + 0.0065);


        // listener is a field initialiser, so it is already built by the time initViews runs.
        mBaiduMap.setOnMapClickListener(listener);

        View baidumap_layout = LayoutInflater.from(getApplicationContext()).inflate(R.layout.baidumap_layout,null);//这里就是自定义的一个xml布局
        headImg_civ = baidumap_layout.findViewById(R.id.headImg_civ);
        x.image().bind(headImg_civ, avatar, options);
        // The avatar layout is turned into a bitmap descriptor once and kept in bd_temp, so the
        // edit and reset controls can redraw the same marker after clearing the map.
        bd_temp = BitmapDescriptorFactory.fromView(baidumap_layout);

        MarkerOptions option = new MarkerOptions().position(llA).icon(bd_temp)
                .zIndex(9).draggable(true);
        mBaiduMap.addOverlay(option);


        // setSafeArea writes to the time digit views, which ButterKnife has already bound above.
        setSafeArea();


        MapStatus mMapStatus = new MapStatus.Builder()
                .target(llA)
                .zoom(19)
                .build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        mBaiduMap.setMapStatus(mMapStatusUpdate);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * Reuses the existing dialog if it is hidden. When none exists yet, or the existing one is
     * already showing, a fresh dialog is built and shown.
     */
    private void openNoticeDialog() {
        if (dialog_notice != null && !dialog_notice.isShowing()) {
            dialog_notice.show();
        } else {
            dialog_notice = new Dialog(SetSafetyRailActivity.this, R.style.myDialogStyleNoAnimation);
            View view = getLayoutInflater().inflate(R.layout.dialog_safe_area_tips, null);
            TextView dialog_commit_tv = view.findViewById(R.id.dialog_commit_tv);


            // The confirm text only dismisses the dialog; it changes no editing state.
            dialog_commit_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_notice.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });


            dialog_notice.setContentView(view);
            dialog_notice.show();

        }
    }

    /**
     * Collects fence corners from taps. The first three each add a small circle marker; the fourth
     * also draws the filled polygon, shows the bottom bar and ends editing.
     */
    BaiduMap.OnMapClickListener listener = new BaiduMap.OnMapClickListener() {
        /**
         * 地图单击事件回调函数
         *
         * @param point 点击的地理坐标
         */
        @Override
        public void onMapClick(LatLng point) {
            if (noCanEditArea) {
                // At most four corners are kept; once pts is full, further taps are ignored until
                // the edit or reset controls clear it.
                if (pts.size() < 4) {
                    pts.add(point);
                    //定义Maker坐标点
                    BitmapDescriptor bitmap = BitmapDescriptorFactory
                            .fromResource(R.drawable.ic_circle);
                    MarkerOptions option = new MarkerOptions().position(point).icon(bitmap);
                    mBaiduMap.addOverlay(option);


                    if (pts.size() >= 4) {
                        int strokeWidth = 1;
                        int strokeColor = 0xAAFF3300;//边线颜色
                        int fillColor = 0xAAFF6666;//填充的颜色

                        Stroke stroke = new Stroke(strokeWidth, strokeColor);
                        OverlayOptions ooPolygon = new PolygonOptions()
                                .points(pts).stroke(stroke).fillColor(fillColor);
                        mBaiduMap.addOverlay(ooPolygon);
                        bottom_ll.setVisibility(View.VISIBLE);
                        // Turning the flag off means taps no longer add corners until edit is
                        // pressed again.
                        noCanEditArea = false;
                    }


                }
            }

        }

        /**
         * 地图内 Poi 单击事件回调函数
         *
         * @param mapPoi 点击的 poi 信息
         */
        @Override
        public boolean onMapPoiClick(MapPoi mapPoi) {
            return false;

        }
    };

    /**
     * Requires WatchInfo with at least one fence and reads only the first one. When its safe_area
     * is null, nothing is drawn and startTime and endTime stay 0.
     */
    private void setSafeArea() {

        if (mWatchInfo.getObj().getFences().get(0).getSafe_area() != null) {
            startTime = Time_begin = mWatchInfo.getObj().getFences().get(0).getTime_begin();
            endTime = Time_end = mWatchInfo.getObj().getFences().get(0).getTime_end();
            for (int i = 0; i < mWatchInfo.getObj().getFences().get(0).getSafe_area().getCoordinates().get(0).size(); i++) {
                double v = 0, v2 = 0;
                // Within each coordinate entry, index 0 becomes the first LatLng argument and
                // index 1 the second. Any further values are ignored, and a missing value leaves
                // 0.
                for (int i1 = 0; i1 < mWatchInfo.getObj().getFences().get(0).getSafe_area().getCoordinates().get(0).get(i).size(); i1++) {

                    if (i1 == 0) {
                        v = mWatchInfo.getObj().getFences().get(0).getSafe_area().getCoordinates().get(0).get(i).get(i1);
                    } else if (i1 == 1) {
                        v2 = mWatchInfo.getObj().getFences().get(0).getSafe_area().getCoordinates().get(0).get(i).get(i1);
                    }
                }
                LatLng latLng = new LatLng(v, v2);
                safeAreas.add(latLng);
                safeAreaBorder.add(latLng);
                pts.add(latLng);
            }
            // 闭合虚线边框
            safeAreaBorder.add(safeAreaBorder.get(0));


            for (int i = 0; i < safeAreas.size(); i++) {
                //定义Maker坐标点
                BitmapDescriptor bitmap = BitmapDescriptorFactory
                        .fromResource(R.drawable.ic_circle);
                OverlayOptions option = null;
                // Each vertex gets a centred circle marker whose zIndex equals its position in the
                // list.
                switch (i) {
                    case 0:
                        option = new MarkerOptions().position(safeAreas.get(i)).icon(bitmap).perspective(false).anchor(.5f, .5f).zIndex(i);
                        break;
                    case 1:
                        option = new MarkerOptions().position(safeAreas.get(i)).icon(bitmap).perspective(false).anchor(.5f, .5f).zIndex(i);
                        break;
                    case 2:
                        option = new MarkerOptions().position(safeAreas.get(i)).icon(bitmap).perspective(false).anchor(.5f, .5f).zIndex(i);
                        break;
                    case 3:
                        option = new MarkerOptions().position(safeAreas.get(i)).icon(bitmap).perspective(false).anchor(.5f, .5f).zIndex(i);
                        break;
                }
                //在地图上添加Marker，并显示
                mBaiduMap.addOverlay(option);
            }


            //多边形
            OverlayOptions ooPolygon = new PolygonOptions()
                    .points(safeAreas)
                    .fillColor(0xAAF5797B);
            OverlayOptions ooPolyline = new PolylineOptions().width(4)
                    .color(0xCCFF0000).points(safeAreaBorder).dottedLine(true);

            //在地图上添加多边形及虚线边框并显示
            mBaiduMap.addOverlay(ooPolygon);
            mBaiduMap.addOverlay(ooPolyline);


            // Decodes seconds since midnight; for example, 30600 gives 30600/60/60 = 8 hours and
            // 30600/60%60 = 30 minutes.
            selectStardHour = startTime / 60 / 60;
            selectStardMinute = startTime / 60 % 60;
            selectEndHour = endTime / 60 / 60;
            selectEndMinute = endTime / 60 % 60;
            // Splits each value into two digit views. For example, 8 shows as "0" and "8", and 14
            // as "1" and "4", so 08:30 fills time_1 to time_4 with 0, 8, 3, 0.
            if (selectStardHour < 10) {
                time_1.setText("0");
                time_2.setText(selectStardHour + "");
            } else {
                time_1.setText(selectStardHour / 10 + "");
                time_2.setText(selectStardHour % 10 + "");
            }
            if (selectStardMinute < 10) {
                time_3.setText("0");
                time_4.setText(selectStardMinute + "");
            } else {
                time_3.setText(selectStardMinute / 10 + "");
                time_4.setText(selectStardMinute % 10 + "");
            }
            if (selectEndHour < 10) {
                time_5.setText("0");
                time_6.setText(selectEndHour + "");
            } else {
                time_5.setText(selectEndHour / 10 + "");
                time_6.setText(selectEndHour % 10 + "");
            }
            if (selectEndMinute < 10) {
                time_7.setText("0");
                time_8.setText(selectEndMinute + "");
            } else {
                time_7.setText(selectEndMinute / 10 + "");
                time_8.setText(selectEndMinute % 10 + "");
            }

        }

    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.set_safe_time_tv:
                showSelectArea();
                break;
            case R.id.imageButton:
                finish();
                break;
            case R.id.right_tv:
                // Fewer than four corners cannot be submitted, so the notice opens instead. This
                // early return has to call onClickEventExit itself to keep the tracing calls
                // paired.
                if (pts.size() < 4) {
                    openNoticeDialog();
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }

                // Encodes corners as "lat,lng" pairs joined by semicolons. Two points (1.0,2.0)
                // and (3.0,4.0) build "1.0,2.0;3.0,4.0;", and the substring drops the final
                // semicolon; pts is never empty here because of the check above.
                safe_area = "";
                for (int i = 0; i < pts.size(); i++) {
                    String area = pts.get(i).latitude + "," + pts.get(i).longitude;
                    safe_area += area + ";";
                }
                safe_area = safe_area.substring(0, safe_area.length() - 1);

                showLoadding();
                // The result comes back through Success, where a successful task 1001 goes on to
                // setLocation.
                mPresenter.loginWatch();
                break;
            case R.id.edit_area_tv:
                // Starts a fresh drawing: old corners are dropped, the bottom bar is hidden, and
                // clearing the map also removes the avatar marker, so it is added again from
                // bd_temp.
                noCanEditArea = true;
                pts.clear();
                bottom_ll.setVisibility(View.GONE);
                mBaiduMap.clear();
                ooA = new MarkerOptions().position(llA).icon(bd_temp)
                        .zIndex(9).draggable(true);
                mBaiduMap.addOverlay(ooA);
                openNoticeDialog();
                break;
            case R.id.reset_tv:

                // Clears the map and the corners and restores the avatar marker. It leaves
                // noCanEditArea unchanged, so taps add corners again only while editing is still
                // on.
                mBaiduMap.clear();
                pts.clear();
                ooA = new MarkerOptions().position(llA).icon(bd_temp)
                        .zIndex(9).draggable(true);
                mBaiduMap.addOverlay(ooA);


                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Posts the fence through the presenter. enable, name and freq are fixed at "1", the times are
     * sent in seconds, and safe_area carries the encoded corners. With no network, a toast is
     * shown and nothing is sent.
     */
    public void setLocation() {
        if (NetworkHelper.isNetworkConnected(this)) {
            String url = "http://api.aiqiangua.com:8888/api/device/" + imei + "/fences/1";
            RequestParams params = new RequestParams(url);

            params.addBodyParameter("enable", "1");
            params.addBodyParameter("name", "1");
            params.addBodyParameter("freq", 1 + "");
            params.addBodyParameter("time_begin", startTime + "");
            params.addBodyParameter("time_end", endTime + "");
            params.addBodyParameter("safe_area", safe_area);
            mPresenter.healthIndex(params);
        } else {
            ToastUtil.TextToast(SetSafetyRailActivity.this, "请检查网络连接");
        }
    }


    /**
     * The dialog object is created once and reused, but each opening inflates a new layout and
     * looks up new wheel views. show() runs first so the dialog's window is set up before its
     * content is replaced.
     */
    private void showSelectArea() {
        if (selectAreaDialog == null)
            selectAreaDialog = new AlertDialog.Builder(this).create();

        selectAreaDialog.show();
        Window window = selectAreaDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        View view = View.inflate(SetSafetyRailActivity.this,
                R.layout.dialog_select_safe_area_time_layout, null);
        window.setBackgroundDrawableResource(android.R.color.transparent);
        view.findViewById(R.id.select_Area_ll).setBackgroundColor(getResources().getColor(R.color.white));

        wheelview_single1 = (WheelListView) view.findViewById(R.id.wheelview_single1);
        wheelview_single2 = (WheelListView) view.findViewById(R.id.wheelview_single2);
        wheelview_single3 = (WheelListView) view.findViewById(R.id.wheelview_single3);
        wheelview_single4 = (WheelListView) view.findViewById(R.id.wheelview_single4);
        setSelectAreaData();
        selectAreaDialog.setCanceledOnTouchOutside(false);

        Display d = getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams p =window.getAttributes(); // 获取对话框当前的参数值
        // Makes the dialog as wide as the screen.
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕的1.0

        window.setAttributes(p);
        window.setContentView(view);

        view.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                selectAreaDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Copies the wheel selections into the digit views and converts them to seconds; for
        // example, 8:30 gives (8*60+30)*60 = 30600. Cancel only dismisses, so startTime and
        // endTime keep their previous values.
        view.findViewById(R.id.cimmit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (selectStardHour < 10) {
                    time_1.setText("0");
                    time_2.setText(selectStardHour + "");
                } else {
                    time_1.setText(selectStardHour / 10 + "");
                    time_2.setText(selectStardHour % 10 + "");
                }
                if (selectStardMinute < 10) {
                    time_3.setText("0");
                    time_4.setText(selectStardMinute + "");
                } else {
                    time_3.setText(selectStardMinute / 10 + "");
                    time_4.setText(selectStardMinute % 10 + "");
                }
                if (selectEndHour < 10) {
                    time_5.setText("0");
                    time_6.setText(selectEndHour + "");
                } else {
                    time_5.setText(selectEndHour / 10 + "");
                    time_6.setText(selectEndHour % 10 + "");
                }
                if (selectEndMinute < 10) {
                    time_7.setText("0");
                    time_8.setText(selectEndMinute + "");
                } else {
                    time_7.setText(selectEndMinute / 10 + "");
                    time_8.setText(selectEndMinute % 10 + "");
                }
                startTime = (selectStardHour * 60 + selectStardMinute)*60;
                endTime = (selectEndHour * 60 + selectEndMinute)*60;
                selectAreaDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

    }

    /**
     * Fills the four wheels with zero-padded labels such as "05时" and "05分". Each wheel starts at
     * the current selection, so reopening the dialog shows the last values. One LineConfig object
     * is shared by all wheels and given the same settings each time.
     */
    private void setSelectAreaData() {
        String[] hours = new String[24];
        String[] minuts = new String[60];
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours[i] = "0" + i + "时";
            } else {
                hours[i] = i + "时";
            }
        }
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                minuts[i] = "0" + i + "分";
            } else {
                minuts[i] = i + "分";
            }
        }
        LineConfig config = new LineConfig();


        wheelview_single1.setItems(hours, selectStardHour);

        wheelview_single1.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this,  1));//线粗
        config.setShadowVisible(false);//切换时是否有阴影
        wheelview_single1.setLineConfig(config);//线配置
        wheelview_single1.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserScroll, int index, String item) {
                // A label's index equals its value, so the index is stored directly as the hour;
                // the other wheels do the same for minutes and the end time.
                selectStardHour = index;
            }
        });

        wheelview_single2.setItems(minuts, selectStardMinute);

        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗
        config.setShadowVisible(false);//切换时是否有阴影
        wheelview_single2.setLineConfig( config);//线配置
        wheelview_single2.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        wheelview_single2.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserScroll, int index, String item) {
                selectStardMinute = index;
            }
        });


        wheelview_single3.setItems(hours, selectEndHour);


        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗
        config.setShadowVisible(false);//切换时是否有阴影
        wheelview_single3.setLineConfig(config);//线配置
        wheelview_single3.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        wheelview_single3.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserScroll, int index, String item) {
                selectEndHour = index;
            }
        });

        wheelview_single4.setItems(minuts, selectEndMinute);
        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗
        config.setShadowVisible(false);//切换时是否有阴影
        wheelview_single4.setLineConfig(config);//线配置
        wheelview_single4.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        wheelview_single4.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserScroll, int index, String item) {
                selectEndMinute = index;
            }
        });


    }


    //在activity执行onpause时执行mMapView. onpause ()，实现地图生命周期管理
    @Override
    public void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    //在activity执行onResume时执行mMapView.onResume()，实现地图生命周期管理
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        mMapView.onResume();
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    @Override
    protected void onDestroy() {
        // The map view is destroyed before the base class tears down the activity.
        mMapView.onDestroy();
        super.onDestroy();
    }




    @Override
    public void finishLoad() {

    }

    @Override
    public void Faild() {

    }

    /**
     * Parses every response as WatchResultString. A successful 1001 keeps the loading indicator up
     * and calls setLocation; a successful 1000 hides the indicator, shows success and closes the
     * screen. Any failure hides the indicator and shows a failure toast, and other task ids are
     * ignored.
     */
    @Override
    public void Success(String url, int task_id) {
        WatchResultString mMuserinfo = JSON.parseObject(url, WatchResultString.class);
        switch (task_id) {

            case 1000:
                if (mMuserinfo.isSuccess()) {
                    hiddenLoadding();
                    ToastUtils.showMsg("设置成功");
                    finish();
                } else {
                    hiddenLoadding();
                    ToastUtils.showMsg("设置失败");
                }
                break;
            case 1001:
                if (mMuserinfo.isSuccess()) {
                    setLocation();
                } else {
                    hiddenLoadding();
                    ToastUtils.showMsg("设置失败");
                }
                break;
        }
    }

    @Override
    public void setPresenter(WatchManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Starts a trace named after the class before the base onCreate runs and marks its end
     * afterwards, so the trace covers the base class setup.
     */
    @Override
    public void onCreate(Bundle bundle) {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(bundle);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key presses are reported for tracing and then handled by the base class unchanged.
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
        // Reports the start and stop of the activity to the application state monitor before the
        // base class handles them.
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
