/*
 * Shows a month calendar grid together with the traditional almanac for a chosen day: lunar date,
 * weekday, favourable and unfavourable activities, and lucky directions. initViews binds the
 * views, sets up the grid and click handlers, then fetches today's almanac. Afterwards, a tap on a
 * day of the shown month, or the confirm button of the Gregorian/lunar picker popup, sends a new
 * date string through getYellowCalender. That method posts the date to a remote endpoint and, on a
 * "200" errcode, fills the text views and both direction arrows from the response, choosing a time
 * slot by the current hour. Lifecycle overrides only report page and trace events to two analytics
 * agents.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;
import com.othershe.calendarview.utils.CalendarUtil;
import com.othershe.calendarview.weiget.CalendarView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.YellowEntity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.YellowResultEntity;
import com.zalrolin.oldpeopleshome.utils.Lauar;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 日历 
 */
public class CalenderActivity extends BaseActivity implements View.OnClickListener{

    public NBSTraceUnit _nbs_trace;

    private TextView time;//农历日期
    private TextView time_one;//公历日期与星期
    private TextView yistring;//宜
    private TextView jistring;//忌

    private TextView toGregorianMode_tv;//公历
    private TextView toLunarMode_tv;//农历
    
    private ImageView caishenimage;//财神方向
    private ImageView xishenimage;//喜神方向
    
    private TextView jishen_fx;
    private TextView caishen_fx;
    private TextView xishen_fx;


    private CalendarView calendarView;
    /**
     * Today's date, used as year, month and day when joined into the grid's "y.m" and "y.m.d"
     * strings and the header label.
     */
    private int[] cDate = CalendarUtil.getCurrentDate();
    private TextView chooseDate;

    /**
     * Label tables filled by genateYearMouthDay: 129 year labels from 1970, 12 month labels and 31
     * day labels.
     */
    public String[] mYear = new String[129];
    public String[] mMonth = new String[12];
    public String[] mDay = new String[31];
    int yearStr,month,day;
    /**
     * Receives the year, month and day of each picked date just before that date's almanac is
     * fetched.
     */
    private Calendar mcalendar;


    @Override
    protected void initViews() {
        // The layout must be set before initView, since every findViewById there looks up ids in
        // it.
        setContentView(R.layout.activity_calender);

        // Created before the listeners are registered, because the day-tap listener and the
        // picker's confirm button both call set on it.
        mcalendar = Calendar.getInstance();//日历
        
        initView();
        initOclick();

        genateYearMouthDay();

        /**
         * 获取系统时间
         * **/
        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd");
        String date =simpleDateFormat.format(new Date());
        String d;
        // The endpoint is sent the month without a leading zero while the day keeps its padding: a
        // month part "03" becomes "3", so "…-03-05" is sent as "…-3-05". A month of "11" is left
        // as is, because indexOf finds its zero at index 1, not 0.
        if(date.split("-")[1].indexOf("0") == 0){
           d = date.split("-")[0]+"-"+date.split("-")[1].replace("0","")+"-"+date.split("-")[2];


        }else {
            d = date;
        }

        // This first fetch shows today's almanac as soon as the screen opens.
        getYellowCalender(d);//获取老黄历
    }

    private void initView(){
        caishenimage = findViewById(R.id.caishenimage);//方向箭头
        xishenimage = findViewById(R.id.xishenimage);//方向箭头

        time = findViewById(R.id.time);

        time_one = findViewById(R.id.time_one);
        
        yistring = findViewById(R.id.yistring);

        jistring = findViewById(R.id.jistring);

        jishen_fx = findViewById(R.id.jishen_fx);

        caishen_fx = findViewById(R.id.caishen_fx);

        
        xishen_fx = findViewById(R.id.xishen_fx);

        //电子日历
        calendarView = (CalendarView) findViewById(R.id.calendar);
        chooseDate = findViewById(R.id.chooseDate);
        // The grid spans January 1970 to December 2099, opens on the current month and marks today
        // as the single selected day. The library takes these as dot-joined strings, and init()
        // runs after the setters so it builds from them.
        calendarView.setStartEndDate("1970.1", "2099.12")
                .setInitDate(cDate[0] + "." + cDate[1])
                .setSingleDate(cDate[0] + "." + cDate[1] + "." + cDate[2]).init();
        chooseDate.setText(cDate[0] + "年" + cDate[1] + "月");
        // Keeps the header label in step with the month the grid is showing, such as after a swipe
        // or one of the navigation methods below.
        calendarView.setOnPagerChangeListener(new OnPagerChangeListener() {
            @Override
            public void onPagerChanged(int[] date) {
                chooseDate.setText(date[0] + "年" + date[1] + "月" );
            }
        });

        calendarView.setOnSingleChooseListener(new OnSingleChooseListener() {
            @Override
            public void onSingleChoose(View view, DateBean date) {
                // The header follows the tapped day even when that day belongs to a neighbouring
                // month.
                chooseDate.setText(date.getSolar()[0] + "年" + date.getSolar()[1] + "月");
                // Only days of the month on display trigger a fetch; days from adjacent months
                // just update the label. The date is joined without zero padding, such as "…-3-5".
                if (date.getType() == 1) {//选择类型为当前月
                    mcalendar.set(date.getSolar()[0],date.getSolar()[1],date.getSolar()[2]);

                    getYellowCalender(date.getSolar()[0] + "-" + date.getSolar()[1] + "-" + date.getSolar()[2]);

                }
            }
        });
    }

    /**
     * These six handlers each forward one navigation step to the grid and take a View to match the
     * shape of a click handler. None of them fetches almanac data; only a day tap or the picker's
     * confirm does that.
     */
    public void lastMonth(View view) {
        calendarView.lastMonth();
    }

    public void nextMonth(View view) {
        calendarView.nextMonth();
    }

    public void start(View view) {
        calendarView.toStart();
    }

    public void end(View view) {
        calendarView.toEnd();
    }

    public void lastYear(View view) {
        calendarView.lastYear();
    }

    public void nextYear(View view) {
        calendarView.nextYear();
    }


    //设置点击事件
    private void initOclick() {

        findViewById(R.id.return_rea).setOnClickListener(this);//返回键
        findViewById(R.id.add_data).setOnClickListener(this);//添加打开日历
        findViewById(R.id.choiceday).setOnClickListener(this);//跳转到纪念日
    }
    @Override
    public void onClick(View view) {
        // The Enter and Exit calls bracket the handler so the performance agent can time the
        // click; any new case must stay between them.
        NBSActionInstrumentation.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.return_rea://返回键
                finish();
                break;
            case R.id.add_data://打开公历农历选择器
                showChoiceTimePopwindow();
                break;
                case R.id.choiceday://跳转到纪念日
                    Intent intent = new Intent(getApplicationContext(), ChoiceDayActivity.class);
                    startActivity(intent);
                    break;
       
        }
        NBSActionInstrumentation.onClickEventExit();
    }
    
    
    


    /**
     * Both fields are replaced each time the popup opens, so they point at the views of the latest
     * popup.
     */
    private LinearLayout date_gc_ll;//公历农历 开关按钮
    private GregorianLunarCalendarView mGLCView;
    /**
     * Builds a fresh full-screen picker popup on each call. Its buttons switch between Gregorian
     * and lunar input, reset to today, cancel, or confirm the picked date into the grid and a new
     * fetch.
     */
    private void showChoiceTimePopwindow() {
        View popView = getLayoutInflater().inflate(R.layout.choice_caleden_popview, null);
        date_gc_ll = popView.findViewById(R.id.date_gc_ll);
        toGregorianMode_tv = popView.findViewById(R.id.toGregorianMode_tv);//公历
        toLunarMode_tv = popView.findViewById(R.id.toLunarMode_tv);//农历
        mGLCView = popView.findViewById(R.id.calendar_view);
        final TextView quxiao = popView.findViewById(R.id.quxiao);
        final TextView queren = popView.findViewById(R.id.queren);
        final TextView gotoday = popView.findViewById(R.id.gotoday);
        gotoday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // init() returns the picker to today; the restyling that follows shows the
                // Gregorian side of the toggle as active.
                mGLCView.init();
                date_gc_ll.setBackgroundResource(R.mipmap.btn_date_gc);//回到今天，切换至公历
                toGregorianMode_tv.setTextColor(getResources().getColor(R.color.yellow));
                toLunarMode_tv.setTextColor(Color.parseColor("#AD780F"));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        
        toGregorianMode_tv.setOnClickListener(new View.OnClickListener() {//公
            
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                // Each mode switch swaps the toggle background and gives the active label the
                // yellow colour, while the other label takes the darker tone. The lunar handler
                // below mirrors this.
                mGLCView.toGregorianMode();
                date_gc_ll.setBackgroundResource(R.mipmap.btn_date_gc);//切换至公历
                toGregorianMode_tv.setTextColor(getResources().getColor(R.color.yellow));
                toLunarMode_tv.setTextColor(Color.parseColor("#AD780F"));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        
        toLunarMode_tv.setOnClickListener(new View.OnClickListener() {//农
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mGLCView.toLunarMode();
                date_gc_ll.setBackgroundResource(R.mipmap.btn_invert_selection);//切换至农历
                toLunarMode_tv.setTextColor(getResources().getColor(R.color.yellow));
                toGregorianMode_tv.setTextColor(Color.parseColor("#AD780F"));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        // Matching the parent in both directions makes the popup cover the screen. Being focusable
        // lets it take the back key and outside touches, so it can close without the cancel
        // button.
        final PopupWindow popupWindow = new PopupWindow(popView,
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);//点击窗口外可关闭
        popupWindow.setFocusable(true);//窗口获取焦点
        // The time view only serves as the anchor that supplies the window; the popup itself is
        // centred on screen.
        popupWindow.showAtLocation(time, Gravity.CENTER, 0, 0);
        // The picker is initialised after the window is shown; the "today" button repeats this
        // same call.
        mGLCView.init();

        quxiao.setOnClickListener(new View.OnClickListener() {//取消按钮
            @Override
            public void onClick(View view) {
                NBSActionInstrumentation.onClickEventEnter(view, this);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        
        queren.setOnClickListener(new View.OnClickListener() {//确定按钮
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);

                // The picker's Calendar holds a 0-based month, so one is added. A picked March
                // gives MONTH 2 and month 3, which is sent as "y-3-d" and passed to the grid as 3.
                Calendar data = mGLCView.getCalendarData().getCalendar();
                int yStr = data.get(Calendar.YEAR);
                int month = data.get(Calendar.MONTH)+1;
                int dStr = data.get(Calendar.DAY_OF_MONTH);
                // The grid jumps to and selects the date before the fetch, so the grid and the
                // almanac describe the same day.
                calendarView.toSpecifyDate(yStr,month,dStr);

                mcalendar.set(yStr,month,dStr);
                getYellowCalender(yStr+"-"+month+"-"+dStr);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }
    
    
    /**
     * 生成年、月、日文字
     */
    private void genateYearMouthDay(){
        // Fills the label arrays by offset: year index i holds 1970+i, so index 0 is "1970年" and
        // index 128 is "2098年". Month and day labels start at 1.
        int i,length;
        length = mYear.length;
        for (i=0;i<length;i++){
            mYear[i] = (1970+i)+"年";
        }

        length = mMonth.length;
        for (i=0;i<length;i++){
            mMonth[i] = (1+i)+"月";
        }
        length = mDay.length;
        for (i=0;i<length;i++){
            mDay[i] = (i+1)+"日";
        }
    }
   
    
    /*
    获取老黄历*/
    private void getYellowCalender(final String time_data){//传入日期
        // The loading indicator is hidden in onFinished, which xUtils calls once the request ends,
        // whether it succeeded, failed or was cancelled.
        showLoadding();
        RequestParams params = new RequestParams("https://api.oldcalendar.example/public/index.php/api/Calendar/getCalendar");
        params. addHeader("Content-Type", "application/json");
        // The date goes as a single body field in whatever format the caller built, such as
        // "y-3-05" from initViews or "y-3-5" from a tap.
        params.addBodyParameter("date", time_data);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // fastjson maps the response into YellowEntity. A null result leaves the screen
                // unchanged, and errcode is compared with the string "200".
                YellowEntity jsonObject = JSON.parseObject(result, YellowEntity.class);//一键解析返回数据

                if (jsonObject != null){
                    if("200".equals(jsonObject.getErrcode())){//请求成功
                        //阴历
                        time.setText(Lauar.getLunarMD(time_data.split("-")[0],time_data.split("-")[1],time_data.split("-")[2]));
                        //阳历
                        try {
                            // The weekday comes from dayForWeek, which parses the same string. A
                            // parse failure is only logged, and the label keeps its earlier text.
                            time_one.setText(time_data.split("-")[1]+"月"+time_data.split("-")[2]+"日"+"("+dayForWeek(time_data)+")");//阳历

                        } catch (Throwable throwable) {
                            throwable.printStackTrace();
                        }

                        //阴历
                        if (jsonObject.getData().getDay_calendar()!=null && jsonObject.getData().getDay_calendar().getYinli()!=null
                                && jsonObject.getData().getDay_calendar().getYinli().indexOf(" ")!=-1){
                            // The lunar text from the response is appended after the weekday, so
                            // the label reads like "3月5日(星期二)" followed by that text.
                            time_one.append("" + jsonObject.getData().getLunar());

                        }else {
                            time_one.append("" + jsonObject.getData().getLunar());
                        }
                        

                        //宜
                        if (!TextUtils.isEmpty(jsonObject.getData().getDay_calendar().getYi())){
                            // The favourable and unfavourable lists are written only when
                            // non-empty, so an empty field keeps the text from the last fetched
                            // day.
                            yistring.setText(""+jsonObject.getData().getDay_calendar().getYi());

                        }
                        
                        //忌
                        if (!TextUtils.isEmpty(jsonObject.getData().getDay_calendar().getJi())){
                            jistring.setText(""+jsonObject.getData().getDay_calendar().getJi());

                        }

                        /**
                         * 处理时间格式
                         * **/
                        SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy年MM月dd日");

                        /**
                         * 获取系统时间
                         * **/
                        String date =simpleDateFormat.format(new Date(System.currentTimeMillis()));

                        //获取当前小时
                        String t = date+" ";//初始化时间
                        Calendar c = Calendar.getInstance();
                        // HOUR runs from 0 to 11, so adding 12 in the afternoon gives a 0 to 23
                        // hour: 3 PM becomes 15, and 12:30 AM stays 0.
                        int hour_start = c.get(Calendar.HOUR);//12小时制，下午再加12
                        int minite_start = c.get(Calendar.MINUTE);
                        int second_start = c.get(Calendar.SECOND);
                        
                        int mAmPm = c.get(Calendar.AM_PM);
                        if (mAmPm == Calendar.PM) { // PM是下午，AM是上午
                            hour_start += 12;
                        }
                        
                        // Each part is zero-padded to two digits and appended after the date and a
                        // space, giving text like "…日 15:07:09". The hour is then read back from
                        // between the space and the first colon.
                        if ((hour_start+"").length()==1){
                            t = t +"0"+hour_start;
                        }else {
                            t = t +hour_start;
                        }

                        if ((minite_start+"").length()==1){
                            t = t +":0"+minite_start;
                        }else {
                            t = t +":"+minite_start;
                        }

                        if ((second_start+"").length()==1){
                            t = t +":0"+second_start;
                        }else {
                            t = t +":"+second_start;
                        }
                        String timestring_start = t;

                        // currentBuyHour ends up equal to hour_start, such as 9 read from "09".
                        int currentBuyHour =Integer.parseInt(timestring_start.split(" ")[1].split(":")[0]);
                        //方向箭头

                        if (jsonObject.getData() != null && jsonObject.getData().getResult() != null && jsonObject.getData().getResult().size()>0) {
                            List<YellowResultEntity> resultEntities = jsonObject.getData().getResult();//设置的时间段
                            for (int i = 0; i < resultEntities.size(); i++) {
                                // Each entry's hours field is split as "start-end" with "HH:mm"
                                // sides, and only the hour of each side is used. A value without a
                                // "-", or with non-numeric hours, throws here and stops the rest
                                // of the update.
                                String runningTime_start = resultEntities.get(i).getHours().split("-")[0];
                                String runningTime_end = resultEntities.get(i).getHours().split("-")[1];

                                int starttime = Integer.parseInt(runningTime_start.split(":")[0]);
                                int endtime =Integer.parseInt(runningTime_end.split(":")[0]);
                                
                                // Every entry whose start hour is at or before now, and whose
                                // start is below its end, overwrites the views, so the last such
                                // entry in list order wins. With slots 9-11, 11-13 and 13-15 at
                                // hour 15, all three match and 13-15 is shown. A slot that wraps
                                // midnight, such as 23-1, is never used.
                                if (currentBuyHour>=starttime){

                                    if (starttime < endtime){
                                        jishen_fx.setText("当前吉神方位："+resultEntities.get(i).getHours());
                                        caishen_fx.setText(""+resultEntities.get(i).getCaishen_direction());
                                        xishen_fx.setText(""+resultEntities.get(i).getXishen_direction());

                                        // Each of the eight direction names picks one pointer
                                        // image for the wealth-god arrow. A name outside these
                                        // eight keeps the image from the previous match.
                                        if (resultEntities.get(i).getCaishen_direction().equals("正东")){
                                            caishenimage.setImageResource(R.mipmap.ic_pointer_to_five);
                                        
                                        }else if (resultEntities.get(i).getCaishen_direction().equals("正南")){
                                            caishenimage.setImageResource(R.mipmap.ic_pointer_to_seven);
                                        
                                        }else if (resultEntities.get(i).getCaishen_direction().equals("正西")){
                                            caishenimage.setImageResource(R.mipmap.ic_pointer_to_one);
                                        
                                        }else if (resultEntities.get(i).getCaishen_direction().equals("正北")){
                                            caishenimage.setImageResource(R.mipmap.ic_pointer_to_three);
                                        
                                        }else if (resultEntities.get(i).getCaishen_direction().equals("东南")){
                                            caishenimage.setImageResource(R.mipmap.ic_pointer_to_six);
                                        
                                        }else if (resultEntities.get(i).getCaishen_direction().equals("东北")){
                                            caishenimage.setImageResource(R.mipmap.ic_pointer_to_four);
                                        
                                        }else if (resultEntities.get(i).getCaishen_direction().equals("西南")){
                                            caishenimage.setImageResource(R.mipmap.ic_pointer_to_eight);
                                        }else if (resultEntities.get(i).getCaishen_direction().equals("西北")){
                                            caishenimage.setImageResource(R.mipmap.ic_pointer_to_two);
                                        
                                        }
                                        
                                        
                                        // The joy-god arrow uses its own pointer images, and its
                                        // chain maps 正西 and 西北 to different numbered images than
                                        // the chain above, so keep the two chains separate when
                                        // editing.
                                        if (resultEntities.get(i).getXishen_direction().equals("正东")){
                                            xishenimage.setImageResource(R.mipmap.ic_pointer_five);
                                        
                                        }else if (resultEntities.get(i).getXishen_direction().equals("正南")){
                                            xishenimage.setImageResource(R.mipmap.ic_pointer_seven);
                                        }else if (resultEntities.get(i).getXishen_direction().equals("正西")){
                                            xishenimage.setImageResource(R.mipmap.ic_pointer_two);
                                        
                                        }else if (resultEntities.get(i).getXishen_direction().equals("正北")){
                                            xishenimage.setImageResource(R.mipmap.ic_pointer_three);
                                        }else if (resultEntities.get(i).getXishen_direction().equals("东南")){
                                            xishenimage.setImageResource(R.mipmap.ic_pointer_six);
                                        
                                        }else if (resultEntities.get(i).getXishen_direction().equals("东北")){
                                            xishenimage.setImageResource(R.mipmap.ic_pointer_four);
                                        
                                        }else if (resultEntities.get(i).getXishen_direction().equals("西南")){
                                            xishenimage.setImageResource(R.mipmap.ic_pointer_eight);
                                        }else if (resultEntities.get(i).getXishen_direction().equals("西北")){
                                            xishenimage.setImageResource(R.mipmap.ic_pointer_one);

                                        }


                                    }

                                }
                                


                            }

                        }
                    }
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

                // A failed request shows a retry message, and the views keep their previous
                // content.
                ToastUtils.showMsg("请求失败，请重试！");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                hiddenLoadding();

            }

        });
        
    }
    //根据日期时间得到星期几
    public static String dayForWeek(String pTime) throws Throwable {
        // Parses "yyyy-MM-dd" text, which also accepts unpadded parts such as "…-3-5". A string it
        // cannot parse throws ParseException to the caller.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date tmpDate = format.parse(pTime);
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting one indexes this
        // table: Sunday gives 0 and "7", Monday gives 1 and "1". The switch then turns the digit
        // into its Chinese weekday name.
        String[] weekDays = {"7", "1", "2", "3", "4", "5", "6"};
        try {
            cal.setTime(tmpDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        int w = cal.get(Calendar.DAY_OF_WEEK) - 1;
        if (w < 0)
            w = 0;
        String week_day = null;
        switch (weekDays[w]) {
            case "1":
                week_day = "星期一";
                break;
            case "2":
                week_day = "星期二";
                break;
            case "3":
                week_day = "星期三";
                break;
            case "4":
                week_day = "星期四";
                break;
            case "5":
                week_day = "星期五";
                break;
            case "6":
                week_day = "星期六";
                break;
            case "7":
                week_day = "星期日";
                break;
        }
        return week_day;
    }

    /**
     * Listeners are wired in initViews, so this method and the two hooks below are left empty to
     * satisfy the base class.
     */
    @Override
    protected void setListener() {

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }


    @Override
    public void onPause() {
        // Umeng page timing pairs onPageEnd here with onPageStart in onResume; the page name must
        // stay the same in both for them to match.
        super.onPause();
        MobclickAgent.onPageEnd("日历");
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        // The NBS begin and end calls wrap super.onResume so the agent measures the resume itself.
        // The lifecycle methods below follow the same bracketing.
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        MobclickAgent.onPageStart("日历"); // 手动统计页面
        MobclickAgent.onResume(this);
        NBSAppInstrumentation.activityResumeEndIns();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Tracing starts before super.onCreate so the agent's timing covers the base class setup.
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }


    @Override
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        // Key presses are reported to the agent and then handled normally.
        NBSActionInstrumentation.onKeyDownAction(paramInt, getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    @Override
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }


    @Override
    public void onStart() {
        // Start and stop are reported by class name to the agent's state monitor, before the
        // normal handling runs.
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
