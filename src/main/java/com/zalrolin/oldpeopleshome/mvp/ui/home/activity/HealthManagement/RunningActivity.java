/*
 * Shows a step-count line chart for the device named by the imei intent extra, either for one day
 * or for a Monday-to-Sunday week. The selector and previous/next clicks update the shared date
 * state, refresh the date label and call initData, which sends the request through the presenter.
 * Success receives each result by type: health data is parsed into items and times and drawn by
 * setLineChartData, setXAxis and setLegend. Watch login and watch info results drive the pedometer
 * checkbox, and toggling it sends the opposite state, then refetches the info.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.icu.util.Calendar;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.model.WatchResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.ChartMarkerView;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.RunningItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.WatchInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

/**
 * Acts as both the screen and the presenter's view: requests go out through mPresenter, and
 * answers come back through Success, keyed by an integer result type.
 */
public class RunningActivity extends BaseActivity<HealthManagerContract.Presenter> implements HealthManagerContract.View {
    public NBSTraceUnit _nbs_trace;
    @InjectView(R.id.title_tv)
    TextView title_tv;
    @InjectView(R.id.select_day_tv)
    TextView select_day_tv;
    @InjectView(R.id.select_week_tv)
    TextView select_week_tv;
    @InjectView(R.id.before_day_tv)
    TextView before_day_tv;
    @InjectView(R.id.after_day_tv)
    TextView after_day_tv;
    @InjectView(R.id.chart)
    LineChart mLineChart;
    @InjectView(R.id.time_tv)
    TextView time_tv;
    @InjectView(R.id.pedometer_enable_ck)
    CheckBox pedometer_enable_ck;

    /**
     * Decides which request parameters initData sends and how Success turns each begin time into
     * an axis label; it starts at 1, so the first load is a day.
     */
    private int type = 1;//1为天,2为周
    private String datetime;
    /**
     * Kept in step with currentDate; only currentTime is formatted into the label and divided into
     * datetime.
     */
    private long currentTime;
    private Date currentDate;
    private String imei;

    /**
     * Both bounds keep the time of day at which the week was selected, because only the date
     * fields are changed.
     */
    private Date currentWeekMonday;
    private Date currentWeekSunday;
    /**
     * Both are epoch seconds as strings; they stay null until the week selector is clicked.
     */
    private String start_time;
    private String end_time;
    List<RunningItem> items = new ArrayList<>();
    /**
     * Static, so every instance shares one label list; the X axis formatter reads it by entry
     * index.
     */
    static List<String> times = new ArrayList<>();
    private WatchInfo watchInfo;
    String[] dataObjects = {"00:00", "06:00", "12:00", "18:00", "24:00"};
    /**
     * Holds 1 or 0 and is sent as the pedometer_enable body parameter by setEquipment.
     */
    private int pedometer_enable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    @Override
    protected void initViews() {
        // The layout must be set before inject, because inject looks the views up by id in it.
        setContentView(R.layout.activity_running);
        ButterKnife.inject(this);

        // The new presenter is not stored here; in this class, mPresenter is assigned only in
        // setPresenter, and loginWatch needs it on the next line.
        new HealthManagerPresenter(this);
        loginWatch();

        title_tv.setText("步数");
        Calendar calendar = Calendar.getInstance();
        // currentTime and currentDate come from the same calendar reading, so the label and the
        // request describe the same moment.
        currentTime = calendar.getTime().getTime();
        currentDate = calendar.getTime();
        time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
        // Milliseconds divided by 1000 give epoch seconds, converted to a string for the request
        // body.
        datetime = currentTime / 1000 + "";
        // Read before initData because that method sends imei with the health-data request.
        imei = getIntent().getStringExtra("imei");
        initData();
    }

    private void loginWatch() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.loginWatch();
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private void getWatchInfo() {
        if (NetworkHelper.isNetworkConnected(this)) {
            mPresenter.getWatchInfo(imei);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    public void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams requestParams = new RequestParams("https://admin.company.example/public/index.php/api/Watchphone/healthData");
            requestParams.addBodyParameter("imei", imei);
            requestParams.addBodyParameter("type", type + "");
            requestParams.addBodyParameter("method", "1");
            // A day request sends only datetime, while a week request sends the start and end of
            // the range.
            if (type == 1) {
                requestParams.addBodyParameter("datetime", datetime);
            } else {
                // If the week was never selected, start_time is still null, and the request goes
                // out with no range.
                if (!TextUtils.isEmpty(start_time)) {
                    requestParams.addBodyParameter("start_time", start_time);
                    requestParams.addBodyParameter("end_time", end_time);
                }
            }
            // The answer arrives in Success under result type 321.
            mPresenter.healthData(requestParams);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private LineDataSet setLineChartData(List<Entry> list) {
        //将所有数据设置到集合当中
        LineDataSet set1 = null;
        // The data set is built even for an empty list, so the styling below always has an object
        // to configure.
        set1 = new LineDataSet(list, "");

        // create the data object with the datasets
        LineData data = null;
        // For an empty list, data stays null and setData clears the chart, so the no-data text set
        // below is shown.
        if (list.size() > 0) {
            data = new LineData(set1);
        }
        // 用y轴的集合来设置参数
        set1.setColors(new int[]{Color.WHITE});// 线条颜色
        set1.setCircleRadius(4f);// 设置坐标点半径
        set1.setHighLightColor(getResources().getColor(R.color.purple1));
        set1.setHighlightEnabled(true);
        set1.setDrawCircleHole(false);
        set1.enableDashedLine(10, 5, 0);
        set1.enableDashedHighlightLine(10, 5, 0);

        set1.setCircleColor(getResources().getColor(R.color.purple1));// 坐标点颜色
        set1.setDrawFilled(true);
        set1.setValueTextColor(Color.WHITE);// 文字颜色
        set1.setFillAlpha(50);
        // Drawable fills are used only from JELLY_BEAN_MR2 up; older versions get a plain white
        // fill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Drawable drawable = ContextCompat.getDrawable(this, R.drawable.step_number_bg);
            set1.setFillDrawable(drawable);
        } else {
            set1.setFillColor(Color.WHITE);
        }
        // The chart receives data before the styling below, and setLegend's invalidate redraws it
        // with both.
        mLineChart.setData(data);
        mLineChart.setBackgroundColor(Color.WHITE);
        Description description = new Description();
        description.setText("");
        description.setTextColor(Color.RED);
        mLineChart.setDescription(description);
        mLineChart.setNoDataText("暂无数据");//没有数据时显示的文字
        mLineChart.setNoDataTextColor(R.color.titleFont);//没有数据时显示文字的颜色
        mLineChart.setDrawGridBackground(false);//不绘制绘图区后面的背景矩形
        mLineChart.setGridBackgroundColor(ContextCompat.getColor(this, R.color.white));//网格背景颜色
        mLineChart.setDrawBorders(true);//绘制图表边框的线
        mLineChart.setBorderColor(ContextCompat.getColor(this, R.color.white));//设置 chart 边界线的颜色。
        mLineChart.setBorderWidth(2);//设置 chart 边界线的宽度，单位 dp。
        // 基本设置
        mLineChart.setMaxVisibleValueCount(14);// 最多显示数据的条数
        // 是否禁止交互
        mLineChart.setTouchEnabled(true);// 设置是否可以触摸
        mLineChart.setDragEnabled(true);// 是否可以拖拽
        mLineChart.setScaleEnabled(true);// 是否可以缩放 x轴和y轴
        mLineChart.setScaleXEnabled(true);
        mLineChart.setScaleYEnabled(true);
        mLineChart.setPinchZoom(true);// 设置x轴和y轴能否同时缩放
        // 设置是否能扩大扩小
        mLineChart.setDoubleTapToZoomEnabled(true);// 设置是否可以通过双击屏幕放大图表
        // 拖拽后是否有惯性滑动
        mLineChart.setDragDecelerationEnabled(true);
        mLineChart.setDragDecelerationFrictionCoef(0.9f);
        // The gesture and selection listeners do nothing, so touches only zoom and drag through
        // the settings above.
        mLineChart.setOnChartGestureListener(new OnChartGestureListener() {
            @Override
            public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {

            }

            @Override
            public void onChartLongPressed(MotionEvent me) {

            }

            @Override
            public void onChartDoubleTapped(MotionEvent me) {

            }

            @Override
            public void onChartSingleTapped(MotionEvent me) {

            }

            @Override
            public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

            }

            @Override
            public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

            }

            @Override
            public void onChartTranslate(MotionEvent me, float dX, float dY) {

            }
        });

        mLineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {
            }

            @Override
            public void onNothingSelected() {
            }
        });
        // Returned so the result can be passed on to setXAxis.
        return set1;
    }

    /**
     * 设置X轴
     */
    private void setXAxis(LineDataSet dataSets) {
        XAxis xAxis = mLineChart.getXAxis();
        // 控制X轴位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴在底部
        YAxis yAxisRight = mLineChart.getAxisRight();
        yAxisRight.setEnabled(false);//右边的y轴
        xAxis.setEnabled(true);//x轴
        xAxis.setDrawLabels(true);//绘制X轴标签
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(false);//x轴表格连接线
        xAxis.setLabelCount(5);//X轴标签数量
        // Each X value is an entry index, and this formatter maps it to the label at that index in
        // times.
        mLineChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float v, AxisBase axisBase) {
                // Values at or past the end get an empty label; with three entries, 2 shows
                // times[2] and 3 shows nothing.
                if (v >= times.size()) {
                    return "";
                } else {
                    return times.get((int) v);
                }

            }
        });
        //设置Y轴
        YAxis leftAxis = mLineChart.getAxisLeft();
        leftAxis.setDrawAxisLine(true);//绘制左侧y轴线
        leftAxis.setDrawGridLines(false);//左侧y轴表格连接线
        leftAxis.enableGridDashedLine(10f, 10f, 0f);//y左侧表格连接线变成虚线
        leftAxis.setDrawZeroLine(false);//是否绘制零线
        leftAxis.setTextColor(Color.parseColor("#666666"));//左侧y轴文字
        leftAxis.setTextSize(12);//左侧y轴文字大小
        // This second call sets the final label colour, replacing the grey set two lines above.
        leftAxis.setTextColor(Color.parseColor("#ffffff"));//左侧y轴文字颜色

    }

    /**
     * 设置图例、动画和标记
     */
    private void setLegend() {
        //隐藏图例
        mLineChart.getLegend().setEnabled(false);
        // Requests a redraw with the data and axes set up earlier, before the animation begins.
        mLineChart.invalidate(); // refresh

        //关闭日志
        mLineChart.setLogEnabled(false);
        // Draws the line from left to right over 3000 ms with a quadratic ease-in.
        mLineChart.animateX(3000, Easing.EasingOption.EaseInQuad);
        // 自定义点击后显示的文本样式
        mLineChart.setMarker(new ChartMarkerView(this, R.layout.item_chart_indicator, "温度:", "℃"));
        // 不自动缩放Y轴最小最大值
        mLineChart.setAutoScaleMinMaxEnabled(false);
        //旋转时不保持位置
        mLineChart.setKeepPositionOnRotation(false);
    }

    @Override
    public void onClick(View view) {
        // Every path through the switch falls through to the matching exit call at the end.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.select_day_tv:
                // Switching to day view resets to today rather than keeping the previously shown
                // day.
                type = 1;
                select_week_tv.setTextColor(getResources().getColor(R.color.purple));
                select_week_tv.setBackgroundResource(R.color.transparent);
                select_day_tv.setTextColor(Color.WHITE);
                select_day_tv.setBackgroundResource(R.drawable.item_login_shadow_purple_left_bg);

                before_day_tv.setText("前一天");
                after_day_tv.setText("后一天");

                Calendar calendar1 = Calendar.getInstance();
                currentTime = calendar1.getTime().getTime();
                currentDate = calendar1.getTime();
                time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
                datetime = currentTime / 1000 + "";
                initData();
                break;
            case R.id.select_week_tv: {
                type = 2;
                select_week_tv.setTextColor(Color.WHITE);
                select_week_tv.setBackgroundResource(R.drawable.item_login_shadow_purple_right_bg);
                select_day_tv.setTextColor(getResources().getColor(R.color.purple));
                select_day_tv.setBackgroundResource(R.color.transparent);

                before_day_tv.setText("前一周");
                after_day_tv.setText("后一周");
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                Calendar cal = Calendar.getInstance();
                // With Monday as the first day, setting DAY_OF_WEEK to MONDAY moves to the Monday
                // of the current week, and the time of day is kept.
                cal.setFirstDayOfWeek(Calendar.MONDAY);
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                currentWeekMonday = cal.getTime();
                String monday = simpleDateFormat.format(cal.getTime());

                // Adding 6 to the date field of that Monday gives the Sunday of the same week.
                cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 6);
                currentWeekSunday = cal.getTime();
                String sunday = simpleDateFormat.format(cal.getTime());
                time_tv.setText(monday + "-" + sunday);

                // Both bounds are turned into epoch seconds in the same way as datetime.
                start_time = (currentWeekMonday.getTime()) / 1000 + "";
                end_time = (currentWeekSunday.getTime()) / 1000 + "";
                initData();
                break;
            }
            case R.id.before_day_tv:
                // type picks whether the button steps one day or one week.
                if (type == 1) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentDate);
                    calendar.add(Calendar.DATE, -1);
                    currentTime = calendar.getTime().getTime();
                    currentDate = calendar.getTime();
                    time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
                    datetime = currentTime / 1000 + "";
                    initData();
                } else {
                    // The Monday and the Sunday are each moved back 7 days on their own calendar,
                    // so the gap between them stays 6 days.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(currentWeekMonday);
                    cal.add(Calendar.DATE, -1 * 7);
                    currentWeekMonday = cal.getTime();
                    String monday = new SimpleDateFormat("yyyy年MM月dd日").format(cal.getTime());

                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentWeekSunday);
                    calendar.add(Calendar.DATE, -1 * 7);
                    currentWeekSunday = calendar.getTime();
                    String sunday = new SimpleDateFormat("yyyy年MM月dd日").format(calendar.getTime());
                    time_tv.setText(monday + "-" + sunday);

                    start_time = (currentWeekMonday.getTime()) / 1000 + "";
                    end_time = (currentWeekSunday.getTime()) / 1000 + "";
                    initData();
                }

                break;
            case R.id.after_day_tv:
                if (type == 1) {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(currentDate);
                    calendar.add(Calendar.DATE, +1);
                    //获取当前指定的时间
                    currentDate = calendar.getTime();
                    currentTime = calendar.getTime().getTime();
                    time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
                    datetime = currentTime / 1000 + "";
                    initData();
                } else {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(currentWeekMonday);
                    // Moving forward, only the Monday is shifted 7 days, and the Sunday is rebuilt
                    // from it as Monday plus 6.
                    cal.add(Calendar.DATE, 7);
                    currentWeekMonday = cal.getTime();
                    String monday = new SimpleDateFormat("yyyy年MM月dd日").format(cal.getTime());

                    cal.set(Calendar.DATE, cal.get(Calendar.DATE) + 6);
                    currentWeekSunday = cal.getTime();
                    String sunday = new SimpleDateFormat("yyyy年MM月dd日").format(cal.getTime());
                    time_tv.setText(monday + "-" + sunday);

                    start_time = (currentWeekMonday.getTime()) / 1000 + "";
                    end_time = (currentWeekSunday.getTime()) / 1000 + "";
                    initData();
                }
                break;
            // Closes the screen; no request is sent.
            case R.id.back_rl:
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {
        pedometer_enable_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Until the watch info has loaded, a tap changes only the checkbox and sends
                // nothing; the exit call runs before returning so that enter and exit stay paired.
                if (watchInfo == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                // Sends the opposite of the last fetched state: if the pedometer was on, 0 is
                // sent, and if it was off, 1 is sent.
                if (watchInfo.getObj().isPedometer_enable()) {
                    pedometer_enable = 0;
                } else {
                    pedometer_enable = 1;
                }
                // The checkbox is not set here; a successful change refetches the watch info, and
                // result type 1002 then sets it.
                setEquipment();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    private void setEquipment() {
        String url = "http://api.aiqiangua.com:8888/api/device/" + imei + "/edit";
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams requestParams = new RequestParams(url);
            // Only the new pedometer state goes in the body, while the device is named by imei in
            // the URL path.
            requestParams.addBodyParameter("pedometer_enable", pedometer_enable + "");
            mPresenter.setEquipment(requestParams);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }


    @Override
    public void setPresenter(HealthManagerContract.Presenter presenter) {
        // This is the only place in this class where mPresenter is assigned, so every request
        // method depends on it having run.
        mPresenter = presenter;
    }

    @Override
    public void Success(String result, int typeResult) {
        switch (typeResult) {
            // Runs only when errcode is 200, and any other code leaves the chart as it was.
            case 321:
                ResultString resultString = JSON.parseObject(result, ResultString.class);
                if (resultString.getErrcode() == 200) {
                    try {
                        // The data field holds a JSON array text, and each element is parsed into
                        // a RunningItem.
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        // Cleared before parsing, so a new answer replaces the old items rather
                        // than adding to them.
                        items.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            RunningItem item = JSON.parseObject(jsonArray.getString(i), RunningItem.class);
                            items.add(item);
                        }

                        times.clear();
                        List<Entry> entries = new ArrayList<Entry>();
                        for (int i = 0; i < items.size(); i++) {
                            float f = items.get(i).getValue();
                            // Labels depend on the current type, so a type change made before this
                            // answer arrives changes how it is labelled.
                            if (type == 1) {
                                // For a begin time such as "yyyy-MM-dd HH:mm:ss" (19 characters),
                                // substring(11, 16) keeps "HH:mm".
                                times.add(items.get(i).getTime_begin().substring(11, items.get(i).getTime_begin().length() - 3));
                            } else {
                                // Characters 5 to 10 of the same layout give "MM-dd", a day label
                                // within the week.
                                times.add(items.get(i).getTime_begin().substring(5, 10));
                            }
                            // The X value is the item's index, which is also its position in
                            // times, so the formatter finds the matching label.
                            entries.add(new Entry(i, f));
                        }
                        // setXAxis receives the styled data set from setLineChartData, and
                        // setLegend then refreshes and animates the chart.
                        setXAxis(setLineChartData(entries));
                        setLegend();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // A successful watch login is followed by the watch info request.
            case 1001:
                WatchResultString watchResultString = JSON.parseObject(result, WatchResultString.class);
                if (watchResultString.isSuccess()) {
                    getWatchInfo();
                }
                break;
            case 1002:
                watchResultString = JSON.parseObject(result, WatchResultString.class);
                if (watchResultString.isSuccess()) {
                    watchInfo = JSON.parseObject(result, WatchInfo.class);
                    // Keeps pedometer_enable the same as the fetched state, and the checkbox is
                    // set to match.
                    if (watchInfo.getObj().isPedometer_enable()) {
                        pedometer_enable = 1;
                    } else {
                        pedometer_enable = 0;
                    }
                    pedometer_enable_ck.setChecked(watchInfo.getObj().isPedometer_enable());
                }
                break;
            // After a pedometer change, success refetches the watch info so the checkbox shows the
            // stored state; failure shows a retry message.
            case 1005:
                watchResultString = JSON.parseObject(result, WatchResultString.class);
                if (watchResultString.isSuccess()) {
                    getWatchInfo();
                } else {
                    ToastUtils.showMsg("设置失败,请重试");
                }
                break;
        }
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Faild() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Records the key press, then keeps the default handling by returning the superclass
        // result.
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode,event);
    }

    @Override
                    public void onRestart() {
                        // Each lifecycle method brackets its superclass call with instrumentation
                        // begin and end calls for that stage.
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
