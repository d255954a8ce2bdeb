/*
 * Shows one day's health summary (steps, heart rate, sleep, blood pressure) for the device given
 * by the imei intent extra, under a seven-day date strip. The constructor works out today's year,
 * month and week of month. initViews builds the strip and requests data for the current moment.
 * Tapping a day requests that day's data at local midnight through initData. A horizontal fling
 * moves the strip one week, with getCurrent rolling months and years. Success parses the JSON
 * reply and, for code 312, fills the text views, with zero placeholders for any missing section.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.HealthManagement;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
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
import com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager.DateAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.HealthHomeData;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.healthmanager.watch.WatchInfo;
import com.zalrolin.oldpeopleshome.net.NetworkHelper;
import com.zalrolin.oldpeopleshome.utils.SPUtils;
import com.zalrolin.oldpeopleshome.utils.SpecialCalendar;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class HealthRecordActivity extends BaseActivity<HealthManagerContract.Presenter>
        implements HealthManagerContract.View, GestureDetector.OnGestureListener
{


    TextView title_tv;
    TextView data_tv;
    TextView step_tv;
    TextView step_num_tv;
    TextView heart_tv;
    TextView heart_time_tv;
    TextView sleep_tv;
    TextView most_text;
    TextView blood_pressure_tv;
    TextView blood_pressure_times_tv;
    TextView shallow_hour_tv;
    TextView middle_hour_tv;


    private static String TAG = "ZzL";
    public NBSTraceUnit _nbs_trace;
    WatchInfo watchInfo;
    private HealthHomeData healthHomeData;

    private ViewFlipper flipper1 = null;
    private GridView gridView = null;
    private GestureDetector gestureDetector = null;
    private static int jumpMonth = 0;
    private static int jumpYear = 0;
    private static int jumpWeek = 0;

    /**
     * Today's date, fixed at construction. week_c is today's 1-based week of the month.
     */
    private int year_c = 0;
    private int month_c = 0;
    private int day_c = 0;
    private int week_c = 0;
    private int week_num = 0;
    private String currentDate = "";

    /**
     * Written by getCalendar and read by getWeeksOfMonth(). In this class they only ever describe
     * the month passed from the constructor, which is today's month.
     */
    private int daysOfMonth = 0;      //某月的天数
    private int dayOfWeek = 0;        //具体某一天是星期几
    private int weeksOfMonth = 0;     //当一月已星期为单位分割时的周数
    private SpecialCalendar sc = null;
    private boolean isLeapyear = false;  //是否为闰年

    /**
     * Grid column (0 to 6) of the highlighted day. It is kept across flings, so the same weekday
     * column stays selected in the new week.
     */
    private int selectPostion = 0;
    /**
     * Day-of-month labels for the seven columns. They are refreshed from the adapter whenever a
     * new DateAdapter is built, and item clicks read them by position.
     */
    private String[] dayNumbers = new String[7];
    private DateAdapter dateAdapter;

    /**
     * All date state is built here, before onCreate, from the device clock in the default time
     * zone. The unpadded "yyyy-M-d" pattern split on "-" always yields three integers.
     */
    public HealthRecordActivity() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d");
        currentDate = sdf.format(date); //当期日期
        year_c = Integer.parseInt(currentDate.split("-")[0]);
        month_c = Integer.parseInt(currentDate.split("-")[1]);
        day_c = Integer.parseInt(currentDate.split("-")[2]);

        currentYear = year_c;
        currentMonth = month_c;
        currentDay = day_c;


        sc = new SpecialCalendar();
        // Must come before getWeeksOfMonth(), which reads the daysOfMonth and dayOfWeek fields set
        // here.
        getCalendar(year_c, month_c);
        week_num = getWeeksOfMonth(); //当前月分割成几周
        currentNum = getWeeksOfMonth();
        // A first weekday of 7 is treated as a full first week. Otherwise the first week holds 7 -
        // dayOfWeek days. Example with dayOfWeek 3: day 4 gives week 1. Day 11 gives 11 - 4 = 7,
        // an exact multiple, so 7 / 7 + 1 = 2. Day 12 gives 8 / 7 + 2 = 3.
        if (dayOfWeek == 7) {
            week_c = (day_c - 1) / 7 + 1;
        } else {
            if (day_c <= 7 - dayOfWeek) { //当本月的日数小于第一周的日数，则本月天数在第一周内完成
                week_c = 1;
            } else if ((day_c - (7 - dayOfWeek)) % 7 == 0) { //否则，用减去第一周日数后，然后除以7，如果余数为0，则整除，不够完整的一周则加一周
                week_c = (day_c - (7 - dayOfWeek)) / 7 + 1;
            } else {
                week_c = (day_c - (7 - dayOfWeek)) / 7 + 2;
            }
        }


       currentWeek = week_c;

        // When today is in the month's last week, getCurrent can move the starting view to week 1
        // of the next month.
        getCurrent();

    }
    /**
     * datetime is a whole-seconds epoch timestamp as a decimal string, sent with every request.
     */
    private String imei;
    private String datetime;
    private boolean isStart;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    protected void initViews() {
        // The layout and ButterKnife.inject must precede any use of the bound TextView fields
        // below.
        setContentView(R.layout.activity_health_record);
        ButterKnife.inject(this);

        // The presenter is created before initData runs, and initData calls
        // mPresenter.healthRecord.
        new HealthManagerPresenter(this);

        watchInfo= (WatchInfo) getIntent().getSerializableExtra("WatchInfo");
        title_tv.setText("健康记录");

        // Read before initData, because the request and every detail screen use this value.
        imei= getIntent().getStringExtra("imei");

        // Without a WatchInfo extra, the step goal falls back to "0步".
        if (watchInfo!=null){
            step_num_tv.setText(watchInfo.getObj().getStep_objective()+"步");
        }else {
            step_num_tv.setText("0步");
        }

        // The first request covers the current moment rather than midnight. Day clicks later
        // switch it to midnight of the chosen day.
        datetime=""+System.currentTimeMillis()/1000;
        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
        String time=format.format(System.currentTimeMillis());
        data_tv.setText(time+"  "+getWeek(time));

        initData();
        most_text.setText(year_c + "年" + month_c + "月");
        // 手势监听
        gestureDetector = new GestureDetector(this);
        flipper1 = (ViewFlipper) findViewById(R.id.flipper1);
        // The adapter gets the week picked by the constructor and getCurrent. The final flag is
        // true only when that week is week 1.
        dateAdapter = new DateAdapter(this, this.getResources(), currentYear,currentMonth,currentWeek,currentNum,selectPostion,(currentWeek==1)?true:false);

        addGridView();
        dayNumbers = dateAdapter.getDayNumbers();
        gridView.setAdapter(dateAdapter);
        // Replaces the initial 0 with the adapter's column for today, so the grid opens with today
        // selected. The grid becomes the flipper's only child.
        selectPostion = dateAdapter.getTodayPosition();
        gridView.setSelection(selectPostion);
        flipper1.addView(gridView, 0);
    }

    public void initData() {

        if (NetworkHelper.isNetworkConnected(this)) {
            // Sends the stored access token (empty string if none is saved), the device id and the
            // current datetime. Without a network it only shows a toast, and the text views keep
            // their old values.
            mPresenter.healthRecord(SPUtils.get(this,"access_token","").toString(),imei,datetime);
        } else {
            ToastUtil.TextToast(this, "请检查网络连接");
        }
    }


    @Override
    public void onClick(View view) {
        NBSActionInstrumentation.onClickEventEnter(view, this);

        // Each detail screen receives only the imei, not the day selected in the strip.
        switch (view.getId()){
            case R.id.back_rl:
                finish();
                break;
            case R.id.running_rl:
                startActivity(new Intent(HealthRecordActivity.this, RunningActivity.class).putExtra("imei",imei));
                break;
            case R.id.HeartRate_rl:
                startActivity(new Intent(HealthRecordActivity.this, HeartRateActivity.class).putExtra("imei",imei));
                break;
            case R.id.Sleepping_rl:
                startActivity(new Intent(HealthRecordActivity.this, SleeppingActivity.class).putExtra("imei",imei));
                break;
            case R.id.blood_pressure_rl:
                startActivity(new Intent(HealthRecordActivity.this, BloodPressureActivity.class).putExtra("imei",imei));
                break;
            default:
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    /**
     * Left empty; clicks reach onClick(View) through the bindings set in inject.
     */
    @Override
    protected void onClick(int viewID) {

    }


    @Override
    protected void setListener() {

    }

    /**
     * 获取某年某月是否闰年、该月天数及第一天是星期几
     */
    public void getCalendar(int year, int month) {
        isLeapyear = sc.isLeapYear(year); //是否为闰年
        daysOfMonth = sc.getDaysOfMonth(isLeapyear, month); //某月的总天数
        dayOfWeek = sc.getWeekdayOfMonth(year, month); //某月第一天为星期几
    }

    /**
     * Pads the month with the days before its first day (a value of 7 counts as 0), then rounds up
     * to whole weeks. Example: first day 3 and 31 days gives 34, which is not a multiple of 7, so
     * 34 / 7 + 1 = 5. First day 7 and 28 days gives 28 / 7 = 4.
     */
    public int getWeeksOfMonth() {
        int firstDayOfWeek = dayOfWeek;
        if (firstDayOfWeek == 7) {
            firstDayOfWeek = 0;
        }
        if ((firstDayOfWeek + daysOfMonth) % 7 == 0) {

            weeksOfMonth = (firstDayOfWeek + daysOfMonth) / 7;
        } else {
            weeksOfMonth = (firstDayOfWeek + daysOfMonth) / 7 + 1;

        }

        return weeksOfMonth;
    }

    public int getLastDayOfWeek(int year, int month) {

        // The day count uses isLeapyear as last set by getCalendar, not a value computed from
        // year.
        return sc.getWeekDayOfLastMonth(year, month, sc.getDaysOfMonth(isLeapyear, month));
    }

    public int getWhichDayOfWeek(int year, int month) {
        return sc.getWeekdayOfMonth(year, month);
    }


    /**
     * Same rounding as getWeeksOfMonth(), but computed from the arguments. It also overwrites the
     * weeksOfMonth field.
     */
    public int getWeeksOfMonth(int year, int month) {
        int preMonthRelax = getWhichDayOfWeek(year, month);
        int days = sc.getDaysOfMonth(sc.isLeapYear(year), month);
        int weeks;
        if (preMonthRelax == 7) {
            preMonthRelax = 0;  //若第一天为星期天，则置为0
        }
        if ((days + preMonthRelax) % 7 == 0) {
            weeks = (days + preMonthRelax) / 7;
        } else {
            weeks = (days + preMonthRelax) / 7 + 1;
        }

        weeksOfMonth=weeks;
        return weeksOfMonth;
    }

    /**
     * Builds a fresh seven-column grid on every call and replaces the gridView field. Callers must
     * set its adapter and add it to the flipper.
     */
    private void addGridView() {
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        gridView = new GridView(this);
        gridView.setNumColumns(7);
        gridView.setGravity(Gravity.CENTER_VERTICAL);
        gridView.setSelector(new ColorDrawable(Color.TRANSPARENT)); // 去除gridView边框
        gridView.setVerticalSpacing(1);
        gridView.setHorizontalSpacing(1);
        gridView.setOnTouchListener(new View.OnTouchListener() {

            // 将gridview中的触摸事件回传给gestureDetector
            public boolean onTouch(View v, MotionEvent event) {
                // Forwarding raw touches lets a fling that starts on the grid switch weeks. Taps
                // still reach the item click listener.
                return HealthRecordActivity.this.gestureDetector.onTouchEvent(event);
            }
        });
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                NBSActionInstrumentation.onItemClickEnter(v, position, this);
                Log.i(TAG, "day:" + dayNumbers[position]);
                // Updates the selection, then the header, from the adapter's year and month for
                // that column, which can differ from currentMonth in a week spanning two months.
                selectPostion = position;
                dateAdapter.setSeclection(position);
                dateAdapter.notifyDataSetChanged();
                most_text.setText(dateAdapter.getCurrentYear(selectPostion)+"年"+dateAdapter.getCurrentMonth(selectPostion)+ "月");
                // Builds an unpadded "year年month月day日" string. SimpleDateFormat still parses it
                // with the padded pattern, because the Chinese characters separate the numeric
                // fields.
                String s=(dateAdapter.getCurrentYear(selectPostion)+"")+"年"+(dateAdapter.getCurrentMonth(selectPostion)+"")+"月"+dayNumbers[position]+"日";
                SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
                Calendar mCalendar = Calendar.getInstance();

                data_tv.setText(s+"  "+getWeek(s));
                try {
                    mCalendar.setTime(format.parse(s));
                    // Midnight of the chosen day in the default time zone, in seconds. If parsing
                    // fails, datetime keeps its old value and no request is sent.
                    datetime=mCalendar.getTime().getTime()/1000+"";
                    initData();
                }catch (ParseException e){
                    e.printStackTrace();
                }
                NBSActionInstrumentation.onItemClickExit();
            }});
        gridView.setLayoutParams(param);
    }
    /**
     * Maps Calendar.DAY_OF_WEEK (1 = Sunday through 7 = Saturday) to its Chinese weekday name.
     * Exactly one branch matches, so the result is a single name.
     */
    public static String getWeek(String pTime) {
        String Week = "";
        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");

        Calendar mCalendar = Calendar.getInstance();
        try {
            // On a parse failure the calendar keeps the current time, so the result is today's
            // weekday.
            mCalendar.setTime(format.parse(pTime));
        }catch (ParseException e){
            e.printStackTrace();
        }
        if ( mCalendar.get(Calendar.DAY_OF_WEEK)==1) {
            Week +="星期日";
        }
        if ( mCalendar.get(Calendar.DAY_OF_WEEK)==2) {
            Week +="星期一";
        }
        if ( mCalendar.get(Calendar.DAY_OF_WEEK)==3) {
            Week +="星期二";
        }
        if ( mCalendar.get(Calendar.DAY_OF_WEEK)==4) {
            Week +="星期三";
        }
        if ( mCalendar.get(Calendar.DAY_OF_WEEK)==5) {
            Week +="星期四";
        }
        if ( mCalendar.get(Calendar.DAY_OF_WEEK)==6) {
            Week +="星期五";
        }
        if ( mCalendar.get(Calendar.DAY_OF_WEEK)==7) {
            Week +="星期六";
        }
        return Week;
    }
    /**
     * Normalises currentWeek after a ±1 step, rolling the month and year over. Past the last week,
     * it goes to week 1 of the next month, and December rolls to January of the next year. On the
     * last week, it also moves to week 1 of the next month unless getLastDayOfWeek returns 6.
     * Below week 1, it goes to the previous month with week set to currentNum - 1 (or currentNum
     * when the month left began on Sunday), and January rolls back to December of the previous
     * year.
     */
    public void getCurrent() {
        if(currentWeek >currentNum){
            if((currentMonth+1) <= 12){
                currentMonth = currentMonth + 1;
            }
            else{
                currentMonth = 1;
                currentYear = currentYear + 1;
            }
            currentWeek =1;
            currentNum = getWeeksOfMonth(currentYear,currentMonth);
        }
        else if(currentWeek ==currentNum){
            if(getLastDayOfWeek(currentYear,currentMonth) !=6){

                if((currentMonth+1) <= 12){
                    currentMonth = currentMonth + 1;
                }
                else{
                    currentMonth = 1;
                    currentYear = currentYear + 1;
                }
                currentWeek =1;
                currentNum = getWeeksOfMonth(currentYear,currentMonth);

            }
        }
        else if(currentWeek <1){
            // Taken before currentMonth changes, so it tests the first day of the month being
            // left, not the month being entered.
            boolean startsOnSunday = getWhichDayOfWeek(currentYear, currentMonth) == 7;
            if((currentMonth -1) >= 1){
                currentMonth = currentMonth - 1;
                currentNum = getWeeksOfMonth(currentYear,currentMonth);
            }
            else{
                currentMonth = 12;
                currentYear = currentYear -1;
                currentNum = getWeeksOfMonth(currentYear,currentMonth);
            }
            currentWeek = startsOnSunday ? currentNum : currentNum - 1;
        }
    }
    /**
     * The week shown in the strip. currentNum is the number of weeks in currentMonth, and
     * currentWeek is 1-based within it. getCurrent keeps them consistent after each step.
     */
    private int currentYear ;
    private int currentMonth;
    private int currentDay ;
    private int currentNum;
    private int currentWeek;
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
                           float velocityY) {
        // A horizontal move of more than 80 pixels counts. Right-to-left advances a week, and
        // left-to-right (the branch below) goes back one. Shorter flings return false. Neither
        // direction requests new data.
        if (e1.getX() - e2.getX() > 80) {
            //切换成周
            addGridView(); // 添加一个gridView
            currentWeek =  currentWeek + 1;
            getCurrent();
            dateAdapter = new DateAdapter(this, this.getResources(), currentYear,currentMonth,currentWeek,currentNum,selectPostion,(currentWeek==1)?true:false);

            dayNumbers = dateAdapter.getDayNumbers();
            gridView.setAdapter(dateAdapter);
            most_text.setText(dateAdapter.getCurrentMonth(selectPostion) + "月");
            // The new grid goes in at index 1 and is shown, then the old grid at index 0 is
            // removed. The flipper again holds exactly one grid.
            flipper1.addView(gridView,1);
            dateAdapter.setSeclection(selectPostion);
            flipper1.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_left_in));
            flipper1.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_left_out));
            this.flipper1.showNext();
            flipper1.removeViewAt(0);
            // Overwrites the month-only header set above with year and month.
            most_text.setText(dateAdapter.getCurrentYear(selectPostion)+"年"+dateAdapter.getCurrentMonth(selectPostion) + "月");
            return true;
        } else if (e1.getX() - e2.getX() < -80) {

            addGridView(); // 添加一个gridView
            currentWeek =  currentWeek - 1;
            getCurrent();
            dateAdapter = new DateAdapter(this, this.getResources(), currentYear,currentMonth,currentWeek,currentNum,selectPostion,(currentWeek==1)?true:false);

            dayNumbers = dateAdapter.getDayNumbers();
            gridView.setAdapter(dateAdapter);
            most_text.setText(dateAdapter.getCurrentMonth(selectPostion) + "月");
            flipper1.addView(gridView,1);
            dateAdapter.setSeclection(selectPostion);
            flipper1.setInAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_in));
            flipper1.setOutAnimation(AnimationUtils.loadAnimation(this,
                    R.anim.push_right_out));
            // With two children at index 0, showPrevious wraps to index 1, so the new grid is
            // shown here too before the old one is removed.
            this.flipper1.showPrevious();
            flipper1.removeViewAt(0);
            most_text.setText(dateAdapter.getCurrentYear(selectPostion)+"年"+dateAdapter.getCurrentMonth(selectPostion) + "月");
            return true;
        }
        return false;
    }


    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }




    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
                            float distanceY) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public void setPresenter(HealthManagerContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void Success(String model, int code) {
        // Nothing is shown unless errcode is 200. Codes other than 312 are ignored.
        ResultString resultString = JSON.parseObject(model, ResultString.class);
        if (resultString.getErrcode() == 200) {
            switch (code) {
                case 312:
                    healthHomeData = JSON.parseObject(resultString.getData(), HealthHomeData.class);
                    // Each section is checked separately. A missing step, heart, sleep or bp
                    // object leaves zeros or empty text instead of the previous day's values.
                    if (healthHomeData.getStep() != null) {
                        step_tv.setText(healthHomeData.getStep().getValue());
                    } else {
                        step_tv.setText("0");
                    }

                    if (healthHomeData.getHeart() != null) {
                        heart_tv.setText(healthHomeData.getHeart().getHeartrate());
                    } else {
                        heart_tv.setText("0");
                    }
                    if (healthHomeData.getHeart() != null) {
                        // Characters 10 to 16 of a "yyyy-MM-dd HH:mm:ss" value are the space and
                        // "HH:mm". A string shorter than 16 characters throws.
                        heart_time_tv.setText(healthHomeData.getHeart().getTime_begin().substring(10,16));
                    } else {
                        heart_time_tv.setText("");
                    }
                    if (healthHomeData.getSleep() != null) {
                        sleep_tv.setText(healthHomeData.getSleep().getDepth_hour());
                        shallow_hour_tv.setText("浅睡"+healthHomeData.getSleep().getShallow_hour()+"小时");
                        middle_hour_tv.setText("中睡"+healthHomeData.getSleep().getMiddle_hour()+"小时");
                    } else {
                        sleep_tv.setText("0");
                        shallow_hour_tv.setText("浅睡0小时");
                        middle_hour_tv.setText("中睡0小时");
                    }
                    if (healthHomeData.getBp() != null) {
                        blood_pressure_tv.setText(healthHomeData.getBp().getSbp() + "/" + healthHomeData.getBp().getDbp());
                        SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        Calendar mCalendar = Calendar.getInstance();
                        try {
                            // If the time does not parse, the calendar keeps the current time, and
                            // that is what gets displayed.
                            mCalendar.setTime(format.parse(healthHomeData.getBp().getTime_begin()));
                        }catch (ParseException e){
                            e.printStackTrace();
                        }
                        SimpleDateFormat format1=new SimpleDateFormat("yyyy年MM月dd日 HH:mm");
                        blood_pressure_times_tv.setText(format1.format(mCalendar.getTime()));
                    } else {
                        blood_pressure_tv.setText("0/0");
                        blood_pressure_times_tv.setText("");
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void Faild() {

    }

    @Override
    public void finishLoad() {

    }

    @Override
    public void onStart() {
// Each lifecycle override brackets the super call with the instrumentation agent's start or end
// hooks. No screen logic lives in these overrides.
NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
NBSAppInstrumentation.activityStartEndIns();
    }

    @Override
    public void onStop() {
NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();

    }

    @Override
    public void onRestart() {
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
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
NBSActionInstrumentation.onKeyDownAction(keyCode,this.getClass().getName());
        return super.onKeyDown(keyCode,event);
    }
}
