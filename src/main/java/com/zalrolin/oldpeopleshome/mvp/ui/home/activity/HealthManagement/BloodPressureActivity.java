/*
 * Shows one person's blood pressure readings for either a single day or a Monday-to-Sunday week.
 * It also lists a fixed table of reference rows. `initViews` binds the views, fills the table,
 * sets the date to today and makes the first request. Clicks switch between day mode (type 1) and
 * week mode (type 2), or move one day or one week back or forward. Each such click updates the
 * shared date fields and the date label, then calls `initData`, which builds request parameters
 * from `type`, the date fields and `imei` and hands them to the presenter. `Success` parses the
 * reply, shows the latest reading and plots diastolic and systolic values as two scatter series,
 * with x-axis labels taken from the static `times` list.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.graphics.Color;
import android.icu.util.Calendar;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.github.mikephil.charting.charts.ScatterChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.data.ScatterDataSet;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IScatterDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.model.ResultString;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerContract;
import com.zalrolin.oldpeopleshome.mvp.presen.HealthManager.healthdna.HealthManagerPresenter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.BloodPressureListAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.BloodPressureItem;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.BoolPressureItem;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONException;
import org.xutils.http.RequestParams;

public class BloodPressureActivity extends BaseActivity<HealthManagerContract.Presenter> implements HealthManagerContract.View  {

    public NBSTraceUnit _nbs_trace;

    TextView title_tv;
    TextView select_day_tv;
    TextView select_week_tv;
    TextView before_day_tv;
    TextView after_day_tv;
    TextView time_tv;
    TextView blood_pressure_tv;
    TextView blood_pressure_time_tv;
    TextView value_tv;
    ScatterChart scatterChart;
    RecyclerView mRecyclerView;
    BloodPressureListAdapter adapter;

    /**
     * In day mode, `currentTime` (milliseconds) and `currentDate` hold the same instant, and
     * `datetime` is that instant in whole seconds as a string.
     */
    private long currentTime;
    private Date currentDate;
    /**
     * The week bounds hold the current time of day, not midnight. `start_time` and `end_time` are
     * their values in seconds as strings and are sent only in week mode.
     */
    private Date currentWeekMonday;
    private Date currentWeekSunday;
    private String datetime;
    private String start_time;
    private String end_time;
    private String imei;
    private int type = 1;//1 日 2周
    private static final String[] dates = new String[]{"","60", "90", "140"};
    /**
     * `list` holds the fixed reference rows shown by the adapter. `bloodPressureItems` holds the
     * readings from the latest accepted reply.
     */
    List<BoolPressureItem> list = new ArrayList<>();
    List<BloodPressureItem> bloodPressureItems = new ArrayList<>();

    private Random random;


    @Override
    protected void initViews() {
        // `setContentView` must run before `ButterKnife.inject`, and `inject` must run before any
        // view field is used.
        setContentView(R.layout.activity_blood_pressure);
        ButterKnife.inject(this);
        // The new presenter is not kept here; `mPresenter` is only assigned in `setPresenter`, and
        // `initData` below dereferences it.
        new HealthManagerPresenter(this);
        title_tv.setText("血压");
        value_tv.setText("<基准血压:120/70mmHg>");
        // Each reference row has a range label and four numeric strings; they are created once and
        // never changed.
        list.add(new BoolPressureItem("16-20", "115", "110","73","70"));
        list.add(new BoolPressureItem("21-25", "115", "110","73","71"));
        list.add(new BoolPressureItem("21-25", "115", "112","75","73"));
        list.add(new BoolPressureItem("31-35", "117", "114","76","74"));
        list.add(new BoolPressureItem("36-40", "120", "116","80","76"));
        list.add(new BoolPressureItem("41-45", "124", "122","81","78"));
        list.add(new BoolPressureItem("46-50", "128", "128","82","79"));
        list.add(new BoolPressureItem("51-55", "134", "134","84","80"));
        list.add(new BoolPressureItem("56-60", "137", "139","84","82"));
        list.add(new BoolPressureItem("61-65", "148", "145","83","83"));


        adapter = new BloodPressureListAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(adapter);


        // The day label and request start from the current moment. For example, 1700000000123 ms
        // gives a `datetime` of "1700000000", because integer division drops the milliseconds.
        Calendar calendar = Calendar.getInstance();
        currentTime = calendar.getTime().getTime();
        currentDate = calendar.getTime();
        time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
        datetime = currentTime / 1000 + "";
        // `imei` comes from the launching intent and is sent unchanged with every request.
        imei = this.getIntent().getStringExtra("imei");

        initData();

        random = new Random();
    }

    /**
     * Without a network connection, only a toast is shown: no request is sent and the chart and
     * headline keep their old contents. Otherwise, `type` decides whether one `datetime` or a
     * `start_time`/`end_time` pair is sent.
     */
    private void initData() {
        if (NetworkHelper.isNetworkConnected(this)) {
            RequestParams params = new RequestParams("https://admin.example/public/index.php/api/Watchphone/healthData");
            params.addBodyParameter("imei", imei);
            params.addBodyParameter("type", type + "");//     1 日模式  2周模式
            params.addBodyParameter("method", "4");
            if (type == 1) {
                params.addBodyParameter("datetime", datetime);
            } else {
                // `start_time` is always filled before week mode reaches this point, because the
                // week click sets `type` to 2 and then sets the bounds before calling `initData`.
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


    /**
     * `times` is static, so all instances share it. Entry x values index into it, so `Success`
     * clears it and refills it in the same order as the entries.
     */
    static List<String> times = new ArrayList<>();
    /**
     * An empty `dataSets` leaves `data` null, so `setData(null)` makes the chart show its no-data
     * text. That text and its colour are set before `setData` so they apply to that case.
     */
    private void initScatterChart(ArrayList<IScatterDataSet> dataSets) {
        // create a data object with the data sets
        ScatterData data = null;
        if (dataSets.size() > 0) {
            data = new ScatterData(dataSets);
        }
        scatterChart.setNoDataText("暂无数据");
        scatterChart.setNoDataTextColor(getResources().getColor(R.color.titleFont));
        // set data
        scatterChart.setData(data);
        Legend legend = scatterChart.getLegend();
        legend.setPosition(Legend.LegendPosition.ABOVE_CHART_LEFT);
        legend.setForm(Legend.LegendForm.CIRCLE);
        // The legend's position and shape are set, but the legend is then hidden, so those
        // settings have no visible effect.
        legend.setEnabled(false);
        scatterChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        scatterChart.setBackgroundColor(Color.WHITE);//背景颜色
        scatterChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        scatterChart.getAxisRight().setEnabled(false);
        scatterChart.getAxisLeft().setDrawAxisLine(false);

        scatterChart.getXAxis().setGridColor(Color.parseColor("#eeeeee"));// 设置x轴网格线颜色
        scatterChart.getAxisLeft().setGridColor(getResources().getColor(R.color.cp_divider));
        scatterChart.getXAxis().setDrawAxisLine(true);// 是否绘制x轴 的线
        scatterChart.setDescription(null);// 不显示描述

        scatterChart.getXAxis().setAxisLineColor(Color.parseColor("#eeeeee"));// 設置x轴的颜色
        // A granularity of 1 keeps x labels on whole numbers, matching the integer indices used as
        // entry x values in `Success`.
        scatterChart.getXAxis().setGranularity(1f);
        scatterChart.getXAxis().setGranularityEnabled(true);


        scatterChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The y value is truncated toward zero. For example, 108.7 shows as "108", and any
                // value below zero shows as blank.
                int intValue = (int)value;
                if (intValue < 0) {
                    return "";
                } else {
                    return intValue + "";
                }
            }
        });

        scatterChart.getXAxis().setValueFormatter(new IAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // The x value is truncated to an index into `times`. For example, with three
                // labels, 2.0 gives the third label and 3.0 gives a blank.
                int index = (int) value;
                if (index >= times.size()) {
                    return "";
                }
                return times.get(index);
            }
        });

        scatterChart.animateXY(1000,1000);

        scatterChart.setContentDescription("");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);
        // The return view closes the screen. Every other handled view changes the mode or date and
        // then re-requests data.
        switch (view.getId()) {
            case R.id.return_pic:
                finish();
                break;
            // Switching to day mode always resets to today and leaves the stored week bounds
            // untouched.
            case R.id.select_day_tv: {
                type = 1;
                select_week_tv.setTextColor(getResources().getColor(R.color.purple));
                select_week_tv.setBackgroundResource(R.color.transparent);
                select_day_tv.setTextColor(Color.WHITE);
                select_day_tv.setBackgroundResource(R.drawable.item_login_shadow_purple_left_bg);
                before_day_tv.setText("前一天");
                after_day_tv.setText("后一天");
                Calendar calendar = Calendar.getInstance();
                currentTime = calendar.getTime().getTime();
                currentDate = calendar.getTime();
                time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
                datetime = currentTime / 1000 + "";
                initData();
            }
            break;
            // Switching to week mode always jumps back to the current week, whatever day was shown
            // before.
            case R.id.select_week_tv: {
                type = 2;
                select_week_tv.setTextColor(Color.WHITE);
                select_week_tv.setBackgroundResource(R.drawable.item_login_shadow_purple_right_bg);
                select_day_tv.setTextColor(getResources().getColor(R.color.purple));
                select_day_tv.setBackgroundResource(R.color.transparent);
                before_day_tv.setText("前一周");
                after_day_tv.setText("后一周");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                // 获得当前日期
                Calendar cal = Calendar.getInstance();
                // 2 is Calendar.MONDAY. The week is taken to start on Monday, so the Monday
                // of the current Monday-to-Sunday week is picked.
                cal.setFirstDayOfWeek(Calendar.MONDAY);
                cal.set(Calendar.DAY_OF_WEEK, 2);
                currentWeekMonday = cal.getTime();
                // 周一日期
                String mondayDate = sdf.format(cal.getTime());
                // Setting the day of month to 6 more lets the lenient calendar roll over the month
                // end. For example, a Monday on the 29th of a 30-day month gives day 35, which
                // becomes the 5th of the next month.
                cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 6);
                // 周日日期
                currentWeekSunday = cal.getTime();
                String weekEndSunday = sdf.format(cal.getTime());

                time_tv.setText(mondayDate + "-" + weekEndSunday);
                // The bounds keep the current clock time, so the range runs from Monday at this
                // time to Sunday at this time, in seconds.
                start_time = currentWeekMonday.getTime() / 1000 + "";
                end_time = currentWeekSunday.getTime() / 1000 + "";
                initData();
            }
            break;
            case R.id.before_day_tv: {
                // In day mode, the previous day is found by moving `currentDate` back one calendar
                // day, keeping its time of day. `currentTime` and `datetime` are refreshed from
                // it.
                if (type == 1) {
                    Calendar calendar = Calendar.getInstance();//获得当前时间
                    calendar.setTime(currentDate);
                    calendar.add(Calendar.DATE, -1);
                    currentTime = calendar.getTime().getTime();
                    currentDate = calendar.getTime();
                    time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
                    datetime = currentTime / 1000 + "";
                    initData();
                } else {
                    // In week mode, Monday and Sunday are each moved back seven days on their own
                    // calendar, so the six-day gap between them is kept.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(currentWeekMonday);
                    cal.add(Calendar.DATE, -7);
                    currentWeekMonday = cal.getTime();
                    // 周一日期
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    String mondayDate = sdf.format(cal.getTime());

                    cal = Calendar.getInstance();
                    cal.setTime(currentWeekSunday);
                    cal.add(Calendar.DATE, -7);
                    // 周日日期
                    currentWeekSunday = cal.getTime();
                    String weekEndSunday = sdf.format(cal.getTime());

                    time_tv.setText(mondayDate + "-" + weekEndSunday);
                    start_time = currentWeekMonday.getTime() / 1000 + "";
                    end_time = currentWeekSunday.getTime() / 1000 + "";
                    initData();
                }
            }
            break;
            case R.id.after_day_tv: {
                // This mirrors the previous-day step, moving forward one calendar day instead.
                if (type == 1) {
                    Calendar calendar = Calendar.getInstance();//获得当前时间
                    calendar.setTime(currentDate);
                    calendar.add(Calendar.DATE, 1);
                    currentDate = calendar.getTime();
                    currentTime = calendar.getTime().getTime();
                    time_tv.setText(new SimpleDateFormat("yyyy年MM月dd日").format(currentTime));
                    datetime = currentTime / 1000 + "";
                    initData();
                } else {
                    // Here Monday moves forward seven days and Sunday is recomputed as that Monday
                    // plus six days, rolling over the month end as in week selection.
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(currentWeekMonday);
                    cal.add(Calendar.DATE, 7);
                    currentWeekMonday = cal.getTime();
                    // 周一日期
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy年MM月dd日");
                    String monDayDate = sdf.format(cal.getTime());
                    cal.set(Calendar.DAY_OF_MONTH, cal.get(Calendar.DAY_OF_MONTH) + 6);
                    // 周日日期
                    currentWeekSunday = cal.getTime();
                    String weekEndSunday = sdf.format(cal.getTime());
                    time_tv.setText(monDayDate + "-" + weekEndSunday);
                    start_time = currentWeekMonday.getTime() / 1000 + "";
                    end_time = currentWeekSunday.getTime() / 1000 + "";
                    initData();
                }
            }
            break;
            default:
                break;

        }
        // This closes the enter call made at the start of this method. Clicks from the injector's
        // listeners arrive already inside their own enter and exit pair.
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void setPresenter(HealthManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void Faild() {
    }

    /**
     * The reply is acted on only when its error code is 200 and `result` is 321; any other reply
     * leaves the screen unchanged. Readings replace the previous ones, and the last one in the
     * array becomes the headline.
     */
    @Override
    public void Success(String msg, int result) {
        ResultString re = JSON.parseObject(msg, ResultString.class);
        if (re.getErrcode() == 200 && result == 321) {
            try {
                JSONArray jsonArray = new JSONArray(re.getData());
                bloodPressureItems.clear();
                // `times` is cleared together with the readings, so label index i always matches
                // entry x value i.
                times.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    BloodPressureItem item = JSON.parseObject(jsonArray.getString(i), BloodPressureItem.class);
                    bloodPressureItems.add(item);
                }
                if (bloodPressureItems.size() > 0) {
                    // The headline shows systolic over diastolic for the last reading. A
                    // `time_begin` of the form yyyy-MM-dd HH:mm:ss loses its last three
                    // characters, ":ss".
                    blood_pressure_tv.setText(bloodPressureItems.get(bloodPressureItems.size() - 1).getSbp() + "/" + bloodPressureItems.get(bloodPressureItems.size() - 1).getDbp());
                    blood_pressure_time_tv.setText(bloodPressureItems.get(bloodPressureItems.size() - 1).getTime_begin().substring(0, bloodPressureItems.get(bloodPressureItems.size() - 1).getTime_begin().length() - 3));

                }else {
                    // With no readings, the headline shows "0/0" and the time is blank.
                    blood_pressure_tv.setText("0/0");
                    blood_pressure_time_tv.setText("");
                }

                // Entries use the list index as x, not the reading's time, so points are evenly
                // spaced whatever the gaps between readings.
                ArrayList<Entry> low = new ArrayList<Entry>();
                for(int i = 0;i<bloodPressureItems.size();i++){
                    low.add(new Entry(i,bloodPressureItems.get(i).getDbp()));

                    // For a `time_begin` of the form yyyy-MM-dd HH:mm:ss, characters 5 to 10 give
                    // "MM-dd" and the range from length-8 to length-3 gives "HH:mm". The label
                    // stacks them on two lines. Both modes build the same label.
                    String time = bloodPressureItems.get(i).getTime_begin().substring(5,10);
                    String timISY = bloodPressureItems.get(i).getTime_begin().substring(bloodPressureItems.get(i).getTime_begin().length()-8,bloodPressureItems.get(i).getTime_begin().length()-3);
                    if (type == 1)
                        times.add(time + "\n" + timISY);
                    else
                        times.add(time + "\n" + timISY);
                }

                ArrayList<Entry> high = new ArrayList<Entry>();
                for(int i = 0;i<bloodPressureItems.size();i++){
                    high.add(new Entry(i,bloodPressureItems.get(i).getSbp()));
                }
                ArrayList<IScatterDataSet> dataSets = new ArrayList<>();
                // With no readings, `dataSets` stays empty and `initScatterChart` shows the
                // no-data text instead of an empty plot.
                if(bloodPressureItems.size()>0){
                    // `set1` holds the diastolic values and `set2` the systolic ones. They differ
                    // only in colour and are added in that order.
                    ScatterDataSet set1 = new ScatterDataSet(low, "");
                    set1.setColors(new int[]{getResources().getColor(R.color.lable2)});
                    set1.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                    set1.setScatterShapeSize(20f);

                    set1.setValueTextColor(getResources().getColor(R.color.titleFont));
                    set1.setValueTextSize(10f);
                    ScatterDataSet set2 = new ScatterDataSet(high, "");
                    set2.setColors(new int[]{getResources().getColor(R.color.orange)});
                    set2.setScatterShape(ScatterChart.ScatterShape.CIRCLE);
                    set2.setScatterShapeSize(20f);
                    set2.setValueTextSize(10f);
                    set2.setValueTextColor(getResources().getColor(R.color.titleFont));
                    dataSets.add(set1); // add the datasets
                    dataSets.add(set2); // add the datasets
                }



                initScatterChart(dataSets);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * The lifecycle overrides below each call `super`, placing NBS tracing or state calls before
     * it and, in most of them, after it as well.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(this.getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }

    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        NBSActionInstrumentation.onKeyDownAction(keyCode, this.getClass().getName());
        return super.onKeyDown(keyCode, event);
    }

}
