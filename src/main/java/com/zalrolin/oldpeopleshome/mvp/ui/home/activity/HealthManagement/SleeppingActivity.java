/*
 * Shows a watch wearer's sleep data for one day, as a line chart of sleep levels plus a pie chart
 * and hour totals, or for one week, as stacked bars, and lets the user edit the watch's sleep
 * period and its on/off flag. initViews binds the views, builds the hour and minute label arrays,
 * requests today's data through initData and logs in to the watch service. Presenter replies
 * arrive in Success and are told apart by a numeric type: 1001 leads to getWatchInfo, 1002 fills
 * watchInfo and the picker indices, 321 renders sleep data, and 1005 refetches the watch info on
 * success. Button clicks change dayType and the date range, then call initData again. initData
 * reads those fields to build the request, and the static times and weekTimes lists hold the axis
 * labels the chart formatters read later.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.addapp.pickers.common.LineConfig;
import cn.addapp.pickers.util.ConvertUtils;
import cn.addapp.pickers.widget.WheelListView;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.SleepDetail;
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
 * mPresenter, inherited from BaseActivity, is assigned through setPresenter; initViews constructs
 * a HealthManagerPresenter with this view before sending any request.
 */
public class SleeppingActivity extends BaseActivity<HealthManagerContract.Presenter> implements HealthManagerContract.View {

    /**
     * These view fields are filled by the view injector during ButterKnife.inject and nulled by
     * its reset; they are package-private so the injector in the same package can assign them.
     */
    TextView title_tv;
    LineChart lineChart;
    PieChart mChart;
    LinearLayout mBarChart_ll;
    BarChart mBarChart;
    TextView select_day_tv;
    TextView select_week_tv;
    TextView before_day_tv;
    TextView after_day_tv;
    TextView time_tv;
    LinearLayout is_show_day_ll;
    TextView depth_hour_tv;
    TextView middle_hour_tv;
    TextView shallow_hour_tv;
    TextView Depth_hour_percent_tv;
    TextView sleep_period_time_tv;
    CheckBox sleep_enable_ck;

    public NBSTraceUnit _nbs_trace;
    protected Typeface mTf;

    /**
     * Millisecond timestamp of the day shown in day mode; dividing it by 1000 gives datetime.
     */
    private long currentTime;

    /**
     * Passed as valueType to notifyDataSetChanged; the shown code only ever passes dayValue.
     */
    public static int dayValue = 0;
    public static int weekValue = 1;
    public static int monthValue = 2;

    /**
     * 1 selects day mode and 2 selects week mode; initData sends it as the type parameter, and the
     * 321 reply checks it to choose between line/pie and bar rendering.
     */
    private int dayType = 1;//1日 2周

    /**
     * Day-mode request time in whole seconds as a string; for example, a currentTime of
     * 1700000000123 ms gives "1700000000".
     */
    private String datetime;

    /**
     * Week range in seconds, taken from currentWeekMonday and currentWeekSunday; they stay null
     * until week mode is first chosen, and initData checks for that before sending them.
     */
    private String start_time;
    private String end_time;
    private Date currentDate;
    private Date currentWeekMonday;
    private Date currentWeekSunday;

    /**
     * Static, so every instance shares them: times holds the day chart's x-axis labels and
     * weekTimes the bar chart's; getData and the week branch of Success clear and refill them.
     */
    static List<String> times = new ArrayList<>();
    static List<String> weekTimes = new ArrayList<>();

    /**
     * Labels for the line chart's y-axis. The formatter maps a value v to dates[v-1], so 1, 2 and
     * 3 read light, middle and deep sleep, matching the values getData gives to states 0, 1 and 2.
     * A value of 4 maps to the blank last entry.
     */
    private static final String[] dates = new String[]{
            "浅睡", "中睡", "深睡", ""
    };

    /**
     * Read from the launching intent; sent with the data and watch info requests and placed in the
     * edit URL.
     */
    private String imei;

    /**
     * Set by a successful 1002 reply and null until then, so a checkbox click does nothing before
     * that reply.
     */
    private WatchInfo watchInfo;

    @Override
    protected void initViews() {
        // The layout has to be set before ButterKnife.inject, because injection looks the views up
        // in it.
        setContentView(R.layout.activity_sleepping);
        ButterKnife.inject(this);
        // The presenter is created before initData and loginWatch, because both send their
        // requests through mPresenter.
        new HealthManagerPresenter(this);

        title_tv.setText("睡眠");

        Calendar ca = Calendar.getInstance();
        currentTime = ca.getTime().getTime();
        currentDate = ca.getTime();

        time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));

        // Integer division drops the milliseconds, so the server receives whole seconds.
        datetime = currentTime / 1000 + "";

        imei = getIntent().getStringExtra("imei");

        // Builds 24 hour labels with a leading zero below ten, for example 7 becomes "07时". The
        // array index equals the hour, which both the 1002 reply and the picker's index fields
        // rely on.
        for (int i = 0; i < 24; i++) {
            if (i < 10) {
                hours[i] = "0" + i + "时";
            } else {
                hours[i] = i + "时";
            }
        }

        // Builds the 60 minute labels the same way, so time[i] is minute i with a zero pad and the
        // minute suffix.
        for (int i = 0; i < 60; i++) {
            if (i < 10) {
                time[i] = "0" + i + "分";
            } else {
                time[i] = i + "分";
            }
        }

        // Requests today's data first, since dayType starts at 1, and sets up the pie chart; the
        // login reply then chains to the watch info request.
        initData();
        initPicChart();

        loginWatch();
    }

    /**
     * Like the other request helpers, this checks connectivity first; when offline it only shows a
     * toast and sends nothing, so no Success call follows.
     */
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

    /**
     * Sets up a line chart for sleep levels: a fixed left axis from 0 to 4 with level labels, no
     * right axis or legend, and the same chart is returned for chaining.
     */
    public static LineChart initChart(LineChart mChart) {
        mChart.getDescription().setEnabled(false);
        mChart.setNoDataText("暂无数据");
        mChart.setDrawGridBackground(false);
        mChart.setScaleEnabled(true);
        mChart.setExtraOffsets(5.0f, 5.0f, 5.0f, 5.0f);
        mChart.getAxisRight().setEnabled(false);
        mChart.getLegend().setEnabled(false);
        mChart.setExtraLeftOffset(-15);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawGridLines(true);
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTextColor(Color.parseColor("#666666"));
        xAxis.setTextSize(12f);
        xAxis.setGridColor(Color.parseColor("#30FFFFFF"));
        xAxis.setYOffset(0);

        YAxis left = mChart.getAxisLeft();
        left.setDrawAxisLine(true);
        left.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        left.setDrawGridLines(false);
        left.enableGridDashedLine(10, 10, 0);
        left.setDrawZeroLine(false);
        left.setTextColor(Color.parseColor("#666666"));
        left.setTextSize(12f);
        left.setXOffset(20);
        left.setAxisMinimum(0f);
        left.setAxisMaximum(4f);
        left.setLabelCount(4);
        left.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // For an axis value of 2.0 the index becomes 1, which reads middle sleep; a value
                // of 0 gives -1 and an empty label.
                int valueInt = (int) value;
                valueInt = valueInt - 1;
                if (valueInt >= 0) {
                    return dates[valueInt];
                } else {
                    return "";
                }
            }
        });

        mChart.invalidate();
        return mChart;
    }

    /**
     * An empty list leaves lineData null, so the chart shows its no-data text instead of an empty
     * line.
     */
    public static void setChartData(LineChart mchart, List<Entry> yValues) {
        mchart.setNoDataText("暂无数据");
        mchart.setNoDataTextColor(R.color.titleFont);
        LineData lineData = null;
        if (yValues.size() > 0) {

            LineDataSet lineDataSet = new LineDataSet(yValues, "");
            lineDataSet.setColor(Color.parseColor("#8981df"));
            lineDataSet.setMode(LineDataSet.Mode.CUBIC_BEZIER);
            lineDataSet.setLineWidth(4f);
            lineDataSet.setDrawCircles(false);
            lineDataSet.setDrawValues(false);
            lineDataSet.setHighlightEnabled(false);
            lineData = new LineData(lineDataSet);
        }
        mchart.setData(lineData);
        mchart.invalidate();
    }

    /**
     * Installs an x-axis formatter that reads the shared times list at the truncated x value, so
     * times must already hold labels for these entries. In Success, getData runs as an argument
     * before this method body, which fills times first.
     */
    public static void notifyDataSetChanged(LineChart mchart, List<Entry> yValues, final int valueType) {
        mchart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                return times.get((int) value);
            }
        });
        mchart.invalidate();
        setChartData(mchart, yValues);
    }

    /**
     * Turns each sleep sample into an entry at x=i with y 1, 2 or 3 for state 0, 1 or 2. Other
     * states add no entry but still add a time label, so x values keep matching indexes in times.
     * A null detail returns an empty list and leaves times as it was.
     */
    private List<Entry> getData(SleepDetail sleepDetail) {

        List<Entry> dataList = new ArrayList<>();

        if (sleepDetail != null) {
            times.clear();
            for (int i = 0; i < sleepDetail.getSleep().size(); i++) {
                if (sleepDetail.getSleep().get(i).getState() == 0) {
                    dataList.add(new Entry(i, 1f));
                } else if (sleepDetail.getSleep().get(i).getState() == 1) {
                    dataList.add(new Entry(i, 2f));
                } else if (sleepDetail.getSleep().get(i).getState() == 2) {
                    dataList.add(new Entry(i, 3f));
                }
                // The label is the sample's time string with its first eleven characters removed.
                times.add(sleepDetail.getSleep().get(i).getTime().substring(11, sleepDetail.getSleep().get(i).getTime().length()));

            }
        }
        return dataList;
    }

    private void initPicChart() {
        // Entries are plotted as raw hour values rather than converted to percentages.
        mChart.setUsePercentValues(false);//百分比流动设置
        mChart.getDescription().setEnabled(false);
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // Animates the slices in over 1400 ms when data is set.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelColor(Color.WHITE);
        mChart.setEntryLabelTextSize(10f);


        //中心圆设置
        mChart.setDrawHoleEnabled(false);
        // The hole and centre text settings below only have an effect if the hole and centre text
        // are drawn, and both are switched off here.
        mChart.setHoleRadius(28f);
        mChart.setTransparentCircleRadius(31f);
        mChart.setTransparentCircleColor(Color.BLACK);
        mChart.setHoleColor(Color.WHITE);

        mChart.setDrawCenterText(false);
        mChart.setCenterText("Test");
        mChart.setCenterTextSize(10f);
        mChart.setCenterTextColor(Color.RED);

        Legend l = mChart.getLegend();
        l.setEnabled(false);
    }

    /**
     * Fills the pie from the given entries with slice labels and values hidden; two colors are
     * supplied, and the library cycles through them when there are more slices than colors.
     */
    private void setData(ArrayList<PieEntry> yValues) {
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.parseColor("#8982df"));
        colors.add(Color.parseColor("#87cbf0"));

        PieDataSet dataSet = new PieDataSet(yValues, "");
        dataSet.setSliceSpace(3f);//item 与item 之间的距离 ；
        dataSet.setSelectionShift(10f); //item选中后图片高出的距离；
        //color
        dataSet.setColors(colors);
        dataSet.setDrawValues(false);

        PieData data = new PieData(dataSet);
        data.setDrawValues(false);
        data.setValueTextColor(Color.BLUE);
        data.setValueTextSize(12f);

        mChart.setData(data);
        // undo all highlights
        mChart.highlightValues(null);
        mChart.invalidate();
    }

    /**
     * Looks mBarChart up again by id and sets up its axes; it runs on each week reply and installs
     * a left-axis formatter that prints whole hours, for example 7.5 becomes "7h".
     */
    private void initBarChart() {
        mBarChart = (BarChart) findViewById(R.id.mBarChart);
        mBarChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        mBarChart.getXAxis().setDrawGridLines(false);
        mBarChart.getAxisRight().setEnabled(false);
        mBarChart.getAxisLeft().setAxisMinValue(0);//设置Y轴的数值从0开始
        mBarChart.getAxisLeft().setDrawGridLines(false);
        mBarChart.setDescription(null);

        YAxis left = mBarChart.getAxisLeft();
        left.setAxisMinimum(0f);
        left.setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                int valueInt = (int) value;
                if (valueInt >= 0) {
                    return valueInt + "h";
                } else {
                    return "";
                }
            }
        });
    }

    /**
     * Each entry is one stacked bar of light, middle and deep hours in that order, matching
     * getColors and the stack labels; an empty list leaves data null, so the no-data text shows.
     */
    private void setBarChartData(ArrayList<BarEntry> yValues) {

        BarData data = null;
        if (yValues.size() > 0) {
            BarDataSet dataSet = new BarDataSet(yValues, "");
            dataSet.setColors(getColors());
            dataSet.setStackLabels(new String[]{"浅睡", "中睡", "深睡"});
            dataSet.setLabel("");

            ArrayList<IBarDataSet> dataSets = new ArrayList<>();
            dataSets.add(dataSet);
            data = new BarData(dataSets);
            data.setBarWidth(0.2f);
            data.setDrawValues(false);
        }
        mBarChart.setScaleEnabled(true);
        mBarChart.setPinchZoom(true);

        mBarChart.setData(data);
        mBarChart.setNoDataText("暂无数据");
        mBarChart.setNoDataTextColor(R.color.titleFont);

        mBarChart.getAxisRight().setEnabled(false);
        Legend legend = mBarChart.getLegend();
        mBarChart.setEnabled(false);
        mBarChart.setFitBars(true);

        // the labels that should be drawn on the XAxis
        mBarChart.getXAxis().setLabelCount(yValues.size());
        // Returns an empty label for any x position at or past the end of weekTimes, so axis ticks
        // beyond the bars stay blank.
        mBarChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                if (value >= weekTimes.size()) {
                    return "";
                }
                return weekTimes.get((int) value);
            }
        });
        mBarChart.invalidate();
    }

    //各柱子的颜色
    private int[] getColors() {
        // One color per stack segment, in the same order as the light, middle and deep values in
        // each BarEntry.
        int stacksize = 3;

        int[] colors = new int[stacksize];
        colors[0] = Color.parseColor("#92d2f4");
        colors[1] = Color.parseColor("#65a4e5");
        colors[2] = Color.parseColor("#b982df");

        return colors;
    }

    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Left empty; the injected listeners call the public onClick(View) below instead.
     */
    @Override
    protected void onClick(int viewId) {

    }

    @Override
    protected void setListener() {
        // Sends the opposite of the sleep flag from the last fetched watchInfo, together with the
        // current startTime and endTime. Exit is called before the early return so each enter call
        // is paired with an exit.
        sleep_enable_ck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                if (watchInfo == null) {
                    NBSActionInstrumentation.onClickEventExit();
                    return;
                }
                if (watchInfo.getObj().isSleep_enable()) {
                    sleep_enable = 0;
                } else {
                    sleep_enable = 1;
                }
                setEquipment();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    @Override
    public void setPresenter(HealthManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    /**
     * Dispatches on the request type code given with the reply; codes not listed here are ignored.
     */
    @Override
    public void Success(String data, int UrlType) {
        ResultString resultString;
        switch (UrlType) {
            case 1001:
                // Watch info is only requested after the login reply reports success.
                if (JSON.parseObject(data, WatchResultString.class).isSuccess()) {
                    getWatchInfo();
                }
                break;
            case 321:
                // An errcode of 200 counts as success; data holds a JSON array of sleep details,
                // which are parsed one element at a time.
                resultString = JSON.parseObject(data, ResultString.class);
                if (resultString.getErrcode() == 200) {
                    SleepDetail sleepDetail = null;
                    List<SleepDetail> healthReports = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(resultString.getData());
                        for (int i = 0; i < jsonArray.length(); i++) {
                            sleepDetail = JSON.parseObject(jsonArray.getString(i), SleepDetail.class);
                            healthReports.add(sleepDetail);
                        }

                        // Day mode uses only the first report in the array.
                        if (dayType == 1) {
                            ArrayList<PieEntry> yvalues = new ArrayList<>();
                            if (healthReports.size() > 0) {
                                SleepDetail sleepDetail1 = healthReports.get(0);
                                if (sleepDetail1 != null) {
                                    initChart(lineChart);
                                    notifyDataSetChanged(lineChart, getData(sleepDetail1), dayValue);

                                    // The deep share of the three totals, cut down to a whole
                                    // percent: 2.5 h deep out of 8 h gives 0.3125 and shows "31%".
                                    float DepthHourPercent = sleepDetail1.getDepth_hour() / (sleepDetail1.getDepth_hour() + sleepDetail1.getMiddle_hour() + sleepDetail1.getShallow_hour());
                                    Depth_hour_percent_tv.setText((int) (DepthHourPercent * 100) + "%");

                                    // Hours and minutes come from a fractional hour value: 2.75
                                    // gives 2 hours and (0.75*60)=45 minutes.
                                    depth_hour_tv.setText("深睡时间  " + ((int) sleepDetail1.getDepth_hour()) + "小时" + (int) ((sleepDetail1.getDepth_hour() - (int) sleepDetail1.getDepth_hour()) * 60) + "分钟");
                                    middle_hour_tv.setText("中睡时间  " + ((int) sleepDetail1.getMiddle_hour()) + "小时" + (int) ((sleepDetail1.getMiddle_hour() - (int) sleepDetail1.getMiddle_hour()) * 60) + "分钟");
                                    shallow_hour_tv.setText("浅睡时间  " + ((int) sleepDetail1.getShallow_hour()) + "小时" + (int) ((sleepDetail1.getShallow_hour() - (int) sleepDetail1.getShallow_hour()) * 60) + "分钟");

                                    // The slices are added in the order deep, middle, light.
                                    PieEntry pieEntry = new PieEntry(sleepDetail1.getDepth_hour(), "");
                                    PieEntry pieEntry1 = new PieEntry(sleepDetail1.getMiddle_hour(), "");
                                    PieEntry pieEntry2 = new PieEntry(sleepDetail1.getShallow_hour(), "");

                                    yvalues.add(pieEntry);
                                    yvalues.add(pieEntry1);
                                    yvalues.add(pieEntry2);
                                    setData(yvalues);
                                }
                            } else {
                                // With no reports, sleepDetail is still null here, so getData
                                // returns an empty list and the line chart shows its no-data text.
                                notifyDataSetChanged(lineChart, getData(sleepDetail), dayValue);

                                Depth_hour_percent_tv.setText("0%");
                                depth_hour_tv.setText("深睡时间  0小时");
                                middle_hour_tv.setText("中睡时间  0小时");
                                shallow_hour_tv.setText("浅睡时间  0小时");

                                // When there is no data, a placeholder pie of 0 and 100 is drawn,
                                // so the chart shows one full circle in the second color.
                                PieEntry pieEntry = new PieEntry(0, "");
                                PieEntry pieEntry1 = new PieEntry(100, "");

                                yvalues.add(pieEntry);
                                yvalues.add(pieEntry1);
                                setData(yvalues);
                            }
                        } else {
                            // Each report becomes one stacked bar at x=i, labelled with characters
                            // 5 to 9 of its end time.
                            ArrayList<BarEntry> yValues1 = new ArrayList<>();
                            weekTimes.clear();
                            for (int i = 0; i < healthReports.size(); i++) {
                                yValues1.add(new BarEntry(i, new float[]{healthReports.get(i).getShallow_hour(),
                                        healthReports.get(i).getMiddle_hour(), healthReports.get(i).getDepth_hour()}));
                                weekTimes.add(healthReports.get(i).getTime_end().substring(5, 10));
                            }

                            initBarChart();
                            setBarChartData(yValues1);
                            // setBarChartData has just set a freshly built data object, so this
                            // toggles highlighting on that new object on each reply; null data,
                            // from an empty week, skips it.
                            if (mBarChart.getData() != null) {
                                boolean set = mBarChart.getData().isHighlightEnabled();
                                mBarChart.getData().setHighlightEnabled(!set);
                                Legend l = mBarChart.getLegend();
                                l.setEnabled(false);
                                mBarChart.invalidate();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 1002:
                if (JSON.parseObject(data, WatchResultString.class).isSuccess()) {
                    // The reply is parsed twice: first for the success flag, then into WatchInfo.
                    watchInfo = JSON.parseObject(data, WatchInfo.class);
                    // Begin and end are read by fixed position, characters 8-9 as the hour and
                    // 10-11 as the minute, which is the layout the dialog builds as eight zeros
                    // followed by HHmm. Each pair is compared with the label arrays minus their
                    // suffix to find the wheel index; if nothing matches, the previous index
                    // stays.
                    String startHour = watchInfo.getObj().getSleep_period_begin().substring(8, 10);
                    for (int i = 0; i < hours.length; i++) {
                        if (startHour.equals(hours[i].replace("时", ""))) {
                            selectStardHour = i;
                        }
                    }
                    // The local strings selectStardMinute, selectEndHour and selectEndMinute share
                    // their names with the int index fields, which is why the loops assign to them
                    // through this.
                    String selectStardMinute = watchInfo.getObj().getSleep_period_begin().substring(10, 12);
                    for (int i = 0; i < time.length; i++) {
                        if (selectStardMinute.equals(time[i].replace("分", ""))) {
                            this.selectStardMinute = i;
                        }
                    }
                    String selectEndHour = watchInfo.getObj().getSleep_period_end().substring(8, 10);
                    for (int i = 0; i < hours.length; i++) {
                        if (selectEndHour.equals(hours[i].replace("时", ""))) {
                            this.selectEndHour = i;
                        }
                    }
                    String selectEndMinute = watchInfo.getObj().getSleep_period_end().substring(10, 12);
                    for (int i = 0; i < time.length; i++) {
                        if (selectEndMinute.equals(time[i].replace("分", ""))) {
                            this.selectEndMinute = i;
                        }
                    }

                    startTime = watchInfo.getObj().getSleep_period_begin();
                    sleep_enable = watchInfo.getObj().isSleep_enable() ? 1 : 0;
                    endTime = watchInfo.getObj().getSleep_period_end();

                    // Shows the period as HH:mm-HH:mm, built from the two-digit substrings read
                    // above.
                    sleep_period_time_tv.setText(startHour + ":" + selectStardMinute + "-" + selectEndHour + ":" + selectEndMinute);
                }
                break;
            case 1005:
                if (JSON.parseObject(data, WatchResultString.class).isSuccess()) {
                    getWatchInfo();
                } else {
                    ToastUtils.showMsg("设置失败,请重试");
                }
                break;
        }
    }

    @Override
    public void Faild() {

    }

    /**
     * Shared handler for all the clickable views the injector binds; it branches on the view id.
     */
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.title_red_back:
                finish();
                break;
            case R.id.select_day_tv:
                dayType = 1;
                select_week_tv.setTextColor(getResources().getColor(R.color.purple));
                select_week_tv.setBackgroundResource(R.color.transparent);
                select_day_tv.setTextColor(Color.WHITE);
                select_day_tv.setBackgroundResource(R.drawable.item_login_shadow_purple_left_bg);

                before_day_tv.setText("前一天");
                after_day_tv.setText("后一天");

                // Switching to day mode always resets the view to today, not to the day last
                // shown.
                Calendar ca = Calendar.getInstance();
                currentTime = ca.getTime().getTime();
                currentDate = ca.getTime();

                time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));

                datetime = currentTime / 1000 + "";


                mBarChart.setVisibility(View.GONE);
                mBarChart_ll.setVisibility(View.GONE);
                lineChart.setVisibility(View.VISIBLE);
                is_show_day_ll.setVisibility(View.VISIBLE);

                initData();
                break;
            case R.id.select_week_tv: {
                dayType = 2;
                select_week_tv.setTextColor(Color.WHITE);
                select_week_tv.setBackgroundResource(R.drawable.item_login_shadow_purple_right_bg);
                select_day_tv.setTextColor(getResources().getColor(R.color.purple));
                select_day_tv.setBackgroundResource(R.color.transparent);

                before_day_tv.setText("前一周");
                after_day_tv.setText("后一周");

                // Week mode starts from the current week, Monday through the Sunday after it.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日");
                Calendar cal = Calendar.getInstance();
                // 获取本周一的日期
                cal.setFirstDayOfWeek(Calendar.MONDAY);
                // The first day of the week is set before DAY_OF_WEEK, so the Monday is the one
                // that starts the current Monday-based week; on a Sunday this moves back six days.
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                currentWeekMonday = cal.getTime();
                String imptimeBegin = dateFormat.format(cal.getTime());

                // Adding 6 through DAY_OF_MONTH lets the calendar roll over into the next month:
                // Monday the 29th of a 30-day month gives the 5th.
                cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 6);
                currentWeekSunday = cal.getTime();

                String imptimeEnd = dateFormat.format(cal.getTime());

                time_tv.setText(imptimeBegin + "-" + imptimeEnd);

                // Both bounds keep the current time of day, because the calendar started from the
                // present moment and only its date was changed.
                start_time = currentWeekMonday.getTime() / 1000 + "";
                end_time = currentWeekSunday.getTime() / 1000 + "";

                mBarChart.setVisibility(View.VISIBLE);
                mBarChart_ll.setVisibility(View.VISIBLE);
                lineChart.setVisibility(View.GONE);
                is_show_day_ll.setVisibility(View.GONE);

                initData();
                break;
            }
            case R.id.before_day_tv:
                // Moves the shown day back by one from currentDate, updates the label and
                // datetime, then refetches.
                if (dayType == 1) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(currentDate);
                    cal.add(Calendar.DATE, -1);
                    currentTime = cal.getTime().getTime();
                    currentDate = cal.getTime();

                    time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));

                    datetime = currentTime / 1000 + "";

                    initData();
                } else {
                    // The Monday and the Sunday are each moved back seven days separately.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(currentWeekMonday);
                    cal.add(Calendar.DATE, -7);
                    currentWeekMonday = cal.getTime();
                    String imptimeBegin = new SimpleDateFormat("yyyy年MM月dd日").format(cal.getTime());

                    Calendar cal1 = Calendar.getInstance();
                    cal1.setTime(currentWeekSunday);
                    cal1.add(Calendar.DATE, -7);
                    currentWeekSunday = cal1.getTime();
                    String imptimeEnd = new SimpleDateFormat("yyyy年MM月dd日").format(cal1.getTime());

                    time_tv.setText(imptimeBegin + "-" + imptimeEnd);

                    start_time = currentWeekMonday.getTime() / 1000 + "";
                    end_time = currentWeekSunday.getTime() / 1000 + "";

                    initData();
                }
                break;
            case R.id.after_day_tv:
                if (dayType == 1) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(currentDate);
                    cal.add(Calendar.DATE, 1);
                    currentDate = cal.getTime();
                    currentTime = cal.getTime().getTime();

                    time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));

                    datetime = currentTime / 1000 + "";

                    initData();
                } else {
                    // Going forward, the Sunday is worked out again as the new Monday plus six
                    // days, rather than shifting the stored Sunday.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(currentWeekMonday);
                    cal.add(Calendar.DATE, 7);
                    currentWeekMonday = cal.getTime();
                    String imptimeBegin = new SimpleDateFormat("yyyy年MM月dd日").format(cal.getTime());

                    cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 6);
                    currentWeekSunday = cal.getTime();
                    String imptimeEnd = new SimpleDateFormat("yyyy年MM月dd日").format(cal.getTime());

                    time_tv.setText(imptimeBegin + "-" + imptimeEnd);

                    start_time = currentWeekMonday.getTime() / 1000 + "";
                    end_time = currentWeekSunday.getTime() / 1000 + "";

                    initData();
                }
                break;
            case R.id.sleep_period_time_tv:
                showSelectSleepTime();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * 1 or 0, sent as the sleep_enable body parameter; it is taken from watchInfo in the 1002
     * reply and flipped by the checkbox.
     */
    private int sleep_enable;

    /**
     * The sleep period strings sent with every edit; they come from the 1002 reply or are built by
     * the dialog's confirm button.
     */
    private String startTime;
    private String endTime;

    /**
     * The dialog object is created once and reused, but its content view and wheels are inflated
     * again each time it opens, starting from the current index fields.
     */
    private void showSelectSleepTime() {
        if (selectSleepTimeDialog == null) {
            selectSleepTimeDialog = new AlertDialog.Builder(this).create();
        }
        selectSleepTimeDialog.show();
        Window win = selectSleepTimeDialog.getWindow();
        win.getDecorView().setPadding(0, 0, 0, 0);
        View v = View.inflate(this, R.layout.dialog_select_sleep_time_layout, null);
        win.setBackgroundDrawableResource(android.R.color.transparent);
        v.findViewById(R.id.select_Area_ll).setBackgroundColor(getResources().getColor(R.color.white));
        wheelview_single1 = (WheelListView) v.findViewById(R.id.wheelview_single1);
        wheelview_single2 = (WheelListView) v.findViewById(R.id.wheelview_single2);
        wheelview_single3 = (WheelListView) v.findViewById(R.id.wheelview_single3);
        wheelview_single4 = (WheelListView) v.findViewById(R.id.wheelview_single4);
        setSelectAreaData();
        selectSleepTimeDialog.setCanceledOnTouchOutside(false);
        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        WindowManager.LayoutParams p = win.getAttributes(); // 获取对话框当前的参数值
        // The dialog window is set to the full screen width.
        p.width = (int) (d.getWidth() * 1.0); // 宽度设置为屏幕宽度
        win.setAttributes(p);
        win.setContentView(v);
        // Cancel only closes the dialog, but the wheel listeners have already written their
        // indices into the fields, so a cancelled choice is still preselected the next time the
        // dialog opens.
        v.findViewById(R.id.cancle_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                selectSleepTimeDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        v.findViewById(R.id.cimmit_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Each index is padded to two digits and added after eight zeros: hour 7 and
                // minute 5 give "000000000705", the same layout the 1002 reply is read with.
                String startHour = "";
                if (selectStardHour >= 10) {
                    startHour = selectStardHour + "";
                } else {
                    startHour = "0" + selectStardHour;
                }
                String startMinute = "";
                if (selectStardMinute >= 10) {
                    startMinute = selectStardMinute + "";
                } else {
                    startMinute = "0" + selectStardMinute;
                }
                String endHour = "";
                if (selectEndHour >= 10) {
                    endHour = selectEndHour + "";
                } else {
                    endHour = "0" + selectEndHour;
                }
                String endMinute = "";
                if (selectEndMinute >= 10) {
                    endMinute = selectEndMinute + "";
                } else {
                    endMinute = "0" + selectEndMinute;
                }
                startTime = "00000000" + startHour + startMinute;
                endTime = "00000000" + endHour + endMinute;
                setEquipment();
                selectSleepTimeDialog.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Posts the sleep flag and both period strings to the device edit endpoint for imei; the
     * presenter delivers the reply to Success.
     */
    private void setEquipment() {
        String url = "http://api.aiqiangua.com:8888/api/device/" + imei + "/edit";
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams params = new RequestParams(url);
            params.addBodyParameter("sleep_enable", sleep_enable + "");
            params.addBodyParameter("sleep_period_begin", startTime);
            params.addBodyParameter("sleep_period_end", endTime);
            mPresenter.setEquipment(params);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    private AlertDialog selectSleepTimeDialog;
    private WheelListView wheelview_single1, wheelview_single2, wheelview_single3, wheelview_single4;
    /**
     * Wheel indices, which equal the hour 0-23 and the minute 0-59 because hours and time are
     * built in index order.
     */
    private int selectStardHour, selectEndHour, selectStardMinute, selectEndMinute;
    /**
     * Filled in initViews, before the dialog can be opened; setSelectAreaData shows them in the
     * wheels.
     */
    String[] hours = new String[24];
    String[] time = new String[60];

    /**
     * One LineConfig is shared by all four wheels and set again before each one; each wheel opens
     * at its stored index and writes the user's choice straight back into the matching field.
     */
    private void setSelectAreaData() {
        final LineConfig config = new LineConfig();

        wheelview_single1.setItems(hours, selectStardHour);
        wheelview_single1.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗细
        config.setShadowVisible(false);
        wheelview_single1.setLineConfig(config);
        wheelview_single1.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserScroll, int index, String item) {
                selectStardHour = index;
            }
        });

        wheelview_single2.setItems(time, selectStardMinute);

        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗细
        config.setShadowVisible(false);
        wheelview_single2.setLineConfig(config);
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
        config.setThick(ConvertUtils.toPx(this, 1));//线粗细
        config.setShadowVisible(false);
        wheelview_single3.setLineConfig(config);
        wheelview_single3.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        wheelview_single3.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserScroll, int index, String item) {
                selectEndHour = index;
            }

        });

        wheelview_single4.setItems(time, selectEndMinute);
        config.setColor(getResources().getColor(R.color.cp_divider));//线颜色
        config.setAlpha(100);//线透明度
        config.setThick(ConvertUtils.toPx(this, 1));//线粗细
        config.setShadowVisible(false);
        wheelview_single4.setLineConfig(config);
        wheelview_single4.setSelectedTextColor(getResources().getColor(R.color.titleFont));
        wheelview_single4.setOnWheelChangeListener(new WheelListView.OnWheelChangeListener() {
            @Override
            public void onItemSelected(boolean isUserScroll, int index, String item) {
                selectEndMinute = index;
            }
        });
    }

    /**
     * Builds the health data request from dayType: day mode sends datetime, and week mode sends
     * start_time and end_time only once they have been set; method is always 3.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams params = new RequestParams("https://admin.healthapp.example/public/index.php/api/Watchphone/healthData");
            params.addBodyParameter("imei", imei);
            params.addBodyParameter("type", dayType + "");
            params.addBodyParameter("method", "3");
            if (dayType == 1) {
                params.addBodyParameter("datetime", datetime);
            } else {
                if (!TextUtils.isEmpty(start_time)) {
                    params.addBodyParameter("start_time", start_time);
                    params.addBodyParameter("end_time", end_time);
                }
            }
            mPresenter.healthData(params);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Each lifecycle override places instrumentation calls around the call to super, so the
        // measured span includes the base class's work.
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
