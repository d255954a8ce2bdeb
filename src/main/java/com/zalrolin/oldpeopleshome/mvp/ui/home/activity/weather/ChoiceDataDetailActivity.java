/*
 * Shows the days that suit (typeInt 1) or do not suit a label chosen elsewhere, over a date range,
 * and lets the user change that range. initView reads the intent extras, sets a default range from
 * today to one month later and calls getData. Each server response is kept in data and filtered by
 * getChangeData into adapt_day, which the list adapter shows. The two calendar popups pick new
 * bounds, check them against each other and call getChioseData for the same request again. The
 * fields start/end (sent to the server) and startTime/endTime (compared on confirm) are shared by
 * the popups and both request callbacks.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.activity.weather;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.carbs.android.gregorianlunarcalendar.library.view.GregorianLunarCalendarView;

import com.alibaba.fastjson.JSON;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.othershe.calendarview.weiget.CalendarView;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.home.bean.weather.ChoiceDetailEntity;
import com.zalrolin.oldpeopleshome.utils.Lauar;
import com.zalrolin.oldpeopleshome.utils.ToastUtil;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 择日的详细
 */
public class ChoiceDataDetailActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Switch icon for the weekend-only filter; onClick swaps its image each time the flag flips.
     */
    private ImageView check_image;
    private boolean chekcWeak = false;  //是否只显示周六、日
    private CalendarView calendarView;
    private ListView listview;
     /**
      * Taken from the intent extra "label_id" and sent unchanged with every request.
      */
     private String label_id;
    private TextView chooseDate,name,name_detail,day_tile,days,starttime,endtime_tv;

    private LinearLayout no_seachData_ll;
    private ImageView no_data_iv;
    private TextView no_data_text_tv;

    /**
     * Read from the intent extra "typeInt"; any value other than 1 is handled as the unsuitable
     * (忌) case in text and empty-state art.
     */
    private int typeInt=1;  //判定是吉还是凶,1为吉(默认)

    private Dialog dialog_no_data;
    /**
     * Sent as the start and end request parameters. They are zero-padded yyyy-MM-dd from initView
     * or the server, but unpadded after a popup confirm (month 3, day 5 gives "-3-5").
     */
    private String start, end;  //选择的时间
    /**
     * Epoch millis used only by the popup confirms, which need start strictly before end; getData
     * overwrites them from the first and last returned day.
     */
    private long startTime, endTime;//用于比较

    /**
     * The same list object is handed to the adapter. Only getChangeData clears and refills it, as
     * a filtered copy of data.adapt_day.
     */
    private ArrayList<ChoiceDetailEntity.ChoiceDetailDataEntity.Adapt_dayEntity> adapt_day=new ArrayList<>();// 适宜的数据集合
    /**
     * Body of the last response whose errcode was "200"; null until then, which is why the switch
     * handler checks it before refiltering.
     */
    private ChoiceDetailEntity.ChoiceDetailDataEntity data;
    /**
     * The layout must be set before initView, since every findViewById there looks up views in it.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_choice_data_detail);
        initView();//初始化控件
        initOnclick();//设置点击事件
    }

    @Override
    protected void setListener() {

    }

    /**
     * Left empty; the views bound in initOnclick send their clicks to onClick(View) below.
     */
    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    /**
     * Reads the extras, binds views, fills both date labels with the default range, picks the
     * empty-state art and starts the first request, in that order.
     */
    private void initView() {
        label_id=getIntent().getStringExtra("label_id");
        typeInt=getIntent().getIntExtra("typeInt",1);

        check_image = (ImageView) findViewById(R.id.check_image);
        listview = (ListView) findViewById(R.id.listview);
        // The adapter field is built when the object is constructed, so it already exists here
        // although it is declared further down.
        listview.setAdapter(adapter);;
        chooseDate = (TextView) findViewById(R.id.chooseDate);
        name = (TextView) findViewById(R.id.name);
        name_detail = (TextView) findViewById(R.id.name_detail);
        day_tile = (TextView) findViewById(R.id.day_tile);
        days = (TextView) findViewById(R.id.days);
        starttime = (TextView) findViewById(R.id.starttime);
        endtime_tv = (TextView) findViewById(R.id.endtime);

        no_seachData_ll = (LinearLayout) findViewById(R.id.no_seachData_ll);
        no_data_iv = (ImageView) findViewById(R.id.no_data_iv);
        no_data_text_tv = (TextView) findViewById(R.id.no_data_text_tv);

        Calendar stbeginCal = Calendar.getInstance();
        // start gets zero-padded yyyy-MM-dd, which the split("-") below relies on to pass year,
        // month and day strings to Lauar.getLunarMD.
        start=new SimpleDateFormat("yyyy-MM-dd").format(stbeginCal.getTime());
        startTime = stbeginCal.getTime().getTime();
        // Label reads date, weekday from getString and the Lauar lunar text with its "农历 " prefix
        // removed.
        starttime.setText(new SimpleDateFormat("yyyy-MM-dd").format(startTime)+" "+getString(stbeginCal)+" "+Lauar.getLunarMD(start.split("-")[0],start.split("-")[1],start.split("-")[2]).replace("农历 ",""));

        Calendar stendCal = Calendar.getInstance();
        // Calendar.add clamps to the end of a shorter month, so day 31 followed by a 30-day month
        // becomes day 30.
        stendCal.add(Calendar.MONTH, 1);
        end=new SimpleDateFormat("yyyy-MM-dd").format(stendCal.getTime());
        endTime = stendCal.getTime().getTime();
        endtime_tv.setText(new SimpleDateFormat("yyyy-MM-dd").format(endTime)+" "+getString(stendCal)+" "+ Lauar.getLunarMD(end.split("-")[0],end.split("-")[1],end.split("-")[2]).replace("农历 ",""));

        // Empty-state text and image depend on the type, so the no-data panel matches the 吉 or 凶
        // query.
        if (typeInt==1){
            no_data_iv.setImageResource(R.drawable.img_no_date);
            no_data_text_tv.setText("所选日期内暂无吉日\n"+"建议更改日期进行查询");
        }else {
            no_data_iv.setImageResource(R.drawable.img_xiong);
            no_data_text_tv.setText("所选日期内暂无凶日\n"+"建议更改日期进行查询");
        }
        // start is never empty at this point, so the first request always carries the default
        // range.
        getData();
    }

    private void initOnclick() {
        check_image.setOnClickListener(this);
        findViewById(R.id.return_rea).setOnClickListener(this);
        starttime.setOnClickListener(this);
        endtime_tv.setOnClickListener(this);
    }

    /**
     * Each popup keeps its own views; the fields are reassigned every time that popup opens.
     */
    private GregorianLunarCalendarView mGLCView, mGLCView2;//公历默认的calendar
    private TextView toGregorianMode_tv, toLunarMode_tv, toGregorianMode_tv2, toLunarMode_tv2;
    private LinearLayout date_gc_ll, date_gc_ll2;
    private PopupWindow popupWindow, popupWindow2;
    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.return_rea:
                finish();
                break;
            case R.id.check_image://是否只显示周六、日
                // The flag flips first, and the icon is then chosen from its new value.
                chekcWeak=!chekcWeak;
                if (!chekcWeak){
                    check_image.setImageResource(R.mipmap.icon_switch_button_on);
                }else {
                    check_image.setImageResource(R.mipmap.icon_switch_button);
                }
                // Refilters only when the last response had days; otherwise the list and counters
                // keep what they showed.
                if (data!=null&&data.adapt_day!=null&&data.adapt_day.size()>0){
                    getChangeData();
                    adapter.setList(adapt_day);
                }
                break;
            case R.id.starttime://选择开始时间
                showChoiceTimePopwindow();
                break ;
            case R.id.endtime://选择结束时间
                showChoiceEndTimePopwindow();
                break ;
        }
        NBSActionInstrumentation.onClickEventExit();
    }

    //结束时间弹出框
    private void showChoiceEndTimePopwindow() {
        View view = getLayoutInflater().inflate(R.layout.choice_caleden_popview, null);
        date_gc_ll2 = (LinearLayout) view.findViewById(R.id.date_gc_ll);
        toGregorianMode_tv2 = (TextView) view.findViewById(R.id.toGregorianMode_tv);
        toLunarMode_tv2 = (TextView) view.findViewById(R.id.toLunarMode_tv);
        mGLCView2 = (GregorianLunarCalendarView) view.findViewById(R.id.calendar_view);

        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queren = (TextView) view.findViewById(R.id.queren);

        TextView gotoday = (TextView) view.findViewById(R.id.gotoday);
        //回到今天
        gotoday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mGLCView2.init();
                date_gc_ll2.setBackgroundResource(R.mipmap.btn_date_gc);
                toGregorianMode_tv2.setTextColor(getResources().getColor(R.color.yellow));
                toLunarMode_tv2.setTextColor(Color.parseColor("#AD780F"));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //公历
        toGregorianMode_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mGLCView2.toGregorianMode();
                date_gc_ll2.setBackgroundResource(R.mipmap.btn_date_gc);
                toGregorianMode_tv2.setTextColor(getResources().getColor(R.color.yellow));
                toLunarMode_tv2.setTextColor(Color.parseColor("#AD780F"));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //阴历
        toLunarMode_tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mGLCView2.toLunarMode();
                date_gc_ll2.setBackgroundResource(R.mipmap.btn_invert_selection);
                toLunarMode_tv2.setTextColor(getResources().getColor(R.color.yellow));
                toGregorianMode_tv2.setTextColor(Color.parseColor("#AD780F"));
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        // Full-screen and focusable, so the popup takes touch and key input while shown.
        popupWindow2 = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow2.setOutsideTouchable(true);
        popupWindow2.setFocusable(true);
        popupWindow2.showAtLocation(endtime_tv, Gravity.CENTER, 0, 0);

        // The picker is reset after showing, so each opening starts from the view's default
        // selection.
        mGLCView2.init();
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                popupWindow2.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //确认
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Calendar calendar = mGLCView2.getCalendarData().getCalendar();
                int nowYear = calendar.get(Calendar.YEAR);
                // Calendar.MONTH is zero-based, hence the +1 for display and for the request
                // string.
                int nowMonth = calendar.get(Calendar.MONTH) + 1;
                int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
                // Same weekday mapping as getString, written inline.
                String week = null;
                switch (calendar.get(Calendar.DAY_OF_WEEK)) {
                    case Calendar.MONDAY:
                        week = "周一";
                        break;
                    case Calendar.TUESDAY:
                        week = "周二";
                        break;
                    case Calendar.WEDNESDAY:
                        week = "周三";
                        break;
                    case Calendar.THURSDAY:
                        week = "周四";
                        break;
                    case Calendar.FRIDAY:
                        week = "周五";
                        break;
                    case Calendar.SATURDAY:
                        week = "周六";
                        break;
                    case Calendar.SUNDAY:
                        week = "周天";
                        break;
                }
                //点击的时候 ，先判断结束时间不能小于开始时间
                if (calendar.getTimeInMillis() > startTime) {
                    endTime = calendar.getTimeInMillis();
                    // Lunar part is whatever follows "年" in the picker's Chinese date string.
                    endtime_tv.setText(nowYear + "-" + nowMonth + "-" + nowDay + " " + week + " " + mGLCView2.getCalendarData().chineseCalendar.getChineseDateString().split("年")[1]);
                   end=nowYear + "-" + nowMonth + "-" + nowDay ;
                    // endTime and end are already updated before the request, so they stay changed
                    // even if the server returns nothing.
                    getChioseData();
                } else {
                    ToastUtils.showMsg("结束时间不能小于开始时间");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    //开始时间弹出框
    private void showChoiceTimePopwindow() {
        View view = getLayoutInflater().inflate(R.layout.choice_caleden_popview, null);
        date_gc_ll = (LinearLayout) view.findViewById(R.id.date_gc_ll);
        toGregorianMode_tv = (TextView) view.findViewById(R.id.toGregorianMode_tv);
        toLunarMode_tv = (TextView) view.findViewById(R.id.toLunarMode_tv);
        mGLCView = (GregorianLunarCalendarView) view.findViewById(R.id.calendar_view);

        TextView quxiao = (TextView) view.findViewById(R.id.quxiao);
        TextView queren = (TextView) view.findViewById(R.id.queren);

        TextView gotoday = (TextView) view.findViewById(R.id.gotoday);
        //回到今天
        gotoday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mGLCView.init();
                date_gc_ll.setBackgroundResource(R.mipmap.btn_date_gc);
                toGregorianMode_tv.setTextColor(getResources().getColor(R.color.yellow));
                toLunarMode_tv.setTextColor(Color.parseColor("#AD780F"));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //公历
        toGregorianMode_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mGLCView.toGregorianMode();
                date_gc_ll.setBackgroundResource(R.mipmap.btn_date_gc);
                toGregorianMode_tv.setTextColor(getResources().getColor(R.color.yellow));
                toLunarMode_tv.setTextColor(Color.parseColor("#AD780F"));
                NBSActionInstrumentation.onClickEventExit();
            }
        });
        //阴历
        toLunarMode_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                mGLCView.toLunarMode();
                date_gc_ll.setBackgroundResource(R.mipmap.btn_invert_selection);
                toLunarMode_tv.setTextColor(getResources().getColor(R.color.yellow));
                toGregorianMode_tv.setTextColor(Color.parseColor("#AD780F"));
                NBSActionInstrumentation.onClickEventExit();
            }
        });


        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.showAtLocation(starttime, Gravity.CENTER, 0, 0);

        mGLCView.init();

        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                popupWindow.dismiss();
                NBSActionInstrumentation.onClickEventExit();
            }
        });

        //确认
        queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSActionInstrumentation.onClickEventEnter(v, this);
                Calendar calendar = mGLCView.getCalendarData().getCalendar();
                int nowYear = calendar.get(Calendar.YEAR);
                int nowMonth = calendar.get(Calendar.MONTH) + 1;
                int nowDay = calendar.get(Calendar.DAY_OF_MONTH);
                String week = getString(calendar);
                // Strict comparison: a start equal to endTime is rejected.
                if (calendar.getTimeInMillis() < endTime ) {
                    startTime = calendar.getTimeInMillis();
                    starttime.setText(nowYear + "-" + nowMonth + "-" + nowDay + " " + week + " " + mGLCView.getCalendarData().chineseCalendar.getChineseDateString().split("年")[1]);
                    start=nowYear + "-" + nowMonth + "-" + nowDay;
                    // Called from the popup's confirm, so the no-data dialog can appear above this
                    // popup.
                    getChioseData();
                } else {
                    ToastUtils.showMsg("开始时间不能大于结束时间");
                }
                NBSActionInstrumentation.onClickEventExit();
            }
        });
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to a short label; all seven values are covered, with Sunday given
     * as "周天".
     */
    private String getString(Calendar calendar) {
        String week = null;
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                week = "周一";
                break;
            case Calendar.TUESDAY:
                week = "周二";
                break;
            case Calendar.WEDNESDAY:
                week = "周三";
                break;
            case Calendar.THURSDAY:
                week = "周四";
                break;
            case Calendar.FRIDAY:
                week = "周五";
                break;
            case Calendar.SATURDAY:
                week = "周六";
                break;
            case Calendar.SUNDAY:
                week = "周天";
                break;
        }
        return week;
    }

    //按开关筛选要显示的日子
    private void getChangeData() {
        // adapt_day is rebuilt from data.adapt_day, which is never modified. That lets the weekend
        // switch be toggled back and forth without another request. When the response has no days,
        // adapt_day is left empty.
        adapt_day.clear();
        if (data!=null&&data.adapt_day!=null&&data.adapt_day.size()>0){
            // Keeps each entry whose yinli text names none of 星期一 to 星期五, so "…星期六" or "…星期日"
            // pass, and so does an entry with no weekday text at all.
            if (chekcWeak){  //只保留周六、日
                for (int i = 0; i < data.adapt_day.size(); i++) {
                    if (!(data.adapt_day.get(i).yinli.contains("星期一")||data.adapt_day.get(i).yinli.contains("星期二")|| data.adapt_day.get(i).yinli.contains("星期三")|| data.adapt_day.get(i).yinli.contains("星期四")|| data.adapt_day.get(i).yinli.contains("星期五"))){
                        adapt_day.add(data.adapt_day.get(i));
                    }
                }
            }else{//全部显示
                // Filter off: adapt_day becomes a full copy in server order.
                for (int i = 0; i < data.adapt_day.size(); i++) {
                    adapt_day.add(data.adapt_day.get(i));
                }
            }
        }
    }


    //进入页面时加载
    private void getData() {
        RequestParams requestParams = new RequestParams("https://admin.app.example/public/index.php/api/Calendar/labelDetail");
        //标签id
        requestParams.addParameter("label_id", label_id);
        //开始时间
        if (!TextUtils.isEmpty(start)){
            requestParams.addParameter("start", start );
            requestParams.addParameter("end", end);
        }

        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                    ChoiceDetailEntity entity = JSON.parseObject(result, ChoiceDetailEntity.class);
                    // Responses with any other errcode, or that fail to parse into an entity,
                    // leave the screen unchanged; onError and onCancelled do nothing either.
                    if (entity != null && "200".equals(entity.errcode)){
                        data = entity.data;
                        // Filter before setList, since the adapter receives adapt_day as it stands
                        // at that call.
                        getChangeData();
                        adapter.setList(adapt_day);
                        if (typeInt==1){
                            chooseDate.setText("宜" + data.label_detail.label_name);
                            day_tile.setText("近期宜" + data.label_detail.label_name + "的日子共有");
                        }else {
                            chooseDate.setText("忌" + data.label_detail.label_name);
                            day_tile.setText("近期忌" + data.label_detail.label_name + "的日子共有");
                        }
                        name.setText(data.label_detail.label_name + "：");
                        name_detail.setText(data.label_detail.label_intro );
                        // Count is taken from the filtered list, so with the weekend switch on it
                        // counts only weekend days.
                        days.setText(adapt_day.size() + "");
                        if (adapt_day.size() > 0){
                            no_seachData_ll.setVisibility(View.GONE);
                            listview.setVisibility(View.VISIBLE);
                        }else{
                            no_seachData_ll.setVisibility(View.VISIBLE);
                            listview.setVisibility(View.GONE);
                        }
                        //默认展示返回数据的开始时间和结束时间
                        if (data.adapt_day!=null&&data.adapt_day.size()!=0){
                            try {
                                // yinli is split on a space: part 1 is the weekday with "星期"
                                // shortened to "周", part 0 is the lunar text without "农历", "(大)"
                                // or "(小)".
                                starttime.setText(data.adapt_day.get(0).yangli + " " + data.adapt_day.get(0).yinli.split(" ")[1].replace("星期","周")+" "+data.adapt_day.get(0).yinli.split(" ")[0].replace("农历","").replace("(大)","").replace("(小)",""));
                                endtime_tv.setText(data.adapt_day.get(data.adapt_day.size()-1).yangli + " " + data.adapt_day.get(data.adapt_day.size()-1).yinli.split(" ")[1].replace("星期","周")+" "+data.adapt_day.get(data.adapt_day.size()-1).yinli.split(" ")[0].replace("农历","").replace("(大)","").replace("(小)",""));
                                start=data.adapt_day.get(0).yangli;
                                // startTime and endTime now come from the server days at local
                                // midnight, and later popup confirms are compared against them.
                                startTime=StrToDate(start);
                                end=data.adapt_day.get(data.adapt_day.size()-1).yangli;
                                endTime=StrToDate(end);
                                Log.i("time",startTime+"----------"+endTime);
                            }catch (Exception e){
                                ToastUtil.TextToast(getApplicationContext(),"数据不规范！");
                            }
                        }

                    }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {}

            @Override
            public void onCancelled(CancelledException cex) {}

            @Override
            public void onFinished() {}
        });
    }

    /**
     * Parses a yyyy-MM-dd string in the default time zone and returns epoch millis at midnight of
     * that day.
     */
    public static long StrToDate(String str) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();

    }

    //点确定的时候
    private void getChioseData() {
        showLoadding();
        RequestParams requestParams = new RequestParams("https://admin.app.example/public/index.php/api/Calendar/labelDetail");
        //标签id
        requestParams.addParameter("label_id", label_id);
        //开始时间
        if (!TextUtils.isEmpty(start)){
            requestParams.addParameter("start", start );
            requestParams.addParameter("end", end);
        }

        // onFinished runs after success, error or cancel, so the loading indicator is always
        // hidden.
        x.http().post(requestParams, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                ChoiceDetailEntity entity = JSON.parseObject(result, ChoiceDetailEntity.class);
                if (entity != null && "200".equals(entity.errcode)){

                    // data is replaced before refiltering, so a later switch toggle filters this
                    // new response.
                    data = entity.data;
                    getChangeData();
                    adapter.setList(adapt_day);
                    if (typeInt==1){
                        chooseDate.setText("宜" + entity.data.label_detail.label_name);
                        day_tile.setText("近期宜" + entity.data.label_detail.label_name  + "的日子共有");
                    }else {
                        chooseDate.setText("忌" + entity.data.label_detail.label_name);
                        day_tile.setText("近期忌" + entity.data.label_detail.label_name  + "的日子共有");
                    }
                    name.setText(entity.data.label_detail.label_name  + "：");
                    name_detail.setText(entity.data.label_detail.label_intro );
                    days.setText(adapt_day.size()  + "");

                    if (adapt_day.size() > 0){
                        no_seachData_ll.setVisibility(View.GONE);
                        listview.setVisibility(View.VISIBLE);
                        // Popups close only when the filtered list has days; with none they stay
                        // open for another pick and the dialog explains why.
                        if (popupWindow != null && popupWindow.isShowing()){
                            popupWindow.dismiss();
                        }
                        if (popupWindow2 != null && popupWindow2.isShowing()){
                            popupWindow2.dismiss();
                        }
                    }else{
                        no_seachData_ll.setVisibility(View.VISIBLE);
                        listview.setVisibility(View.GONE);
                        // Chosen from the filtered count, so with the weekend switch on, a range
                        // that has only weekdays also opens this dialog.
                        dialog_no_data();
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {}

            @Override
            public void onCancelled(CancelledException cex) {}

            @Override
            public void onFinished() {
                hiddenLoadding();
            }
        });
    }

    //当选定的时间没有数据的时候
    private void dialog_no_data() {
        if (dialog_no_data != null && !dialog_no_data.isShowing()){
            dialog_no_data.show();
        }else{
            dialog_no_data = new Dialog(this, R.style.myDialogStyleNoAnimation);
            View noCacheView = getLayoutInflater().inflate(R.layout.dialog_clean_cache, null);
            TextView dialog_content_tv = (TextView) noCacheView.findViewById(R.id.dialog_content_tv);
            dialog_content_tv.setText("暂时无法查询到相关数据，\n请尝试更改日期");
            TextView dialog_cancle_tv = (TextView) noCacheView.findViewById(R.id.dialog_cancle_tv);
            dialog_cancle_tv.setBackgroundColor(getResources().getColor(R.color.yellow));
            dialog_cancle_tv.setText("好的");
            dialog_cancle_tv.setTextColor(0xffffffff);
            dialog_cancle_tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSActionInstrumentation.onClickEventEnter(v, this);
                    dialog_no_data.dismiss();
                    NBSActionInstrumentation.onClickEventExit();
                }
            });
            dialog_no_data.setContentView(noCacheView);
            dialog_no_data.show();
        }
    }

    /**
     * Row adapter for adapt_day, starting with no list; inflated rows are reused through
     * convertView.
     */
    private BaseListAdapter<ChoiceDetailEntity.ChoiceDetailDataEntity.Adapt_dayEntity> adapter = new BaseListAdapter<ChoiceDetailEntity.ChoiceDetailDataEntity.Adapt_dayEntity>(null) {
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.choicedetail_item, null);
            }

             TextView year_month= (TextView) ViewHolder.get(convertView,R.id.year_month);
             TextView day= (TextView) ViewHolder.get(convertView,R.id.day);
             TextView weak= (TextView) ViewHolder.get(convertView,R.id.weak);

             TextView nongli= (TextView) ViewHolder.get(convertView,R.id.nongli);
             TextView nontli_detail= (TextView) ViewHolder.get(convertView,R.id.nontli_detail);
             TextView chongshadata= (TextView) ViewHolder.get(convertView,R.id.chongshadata);


            ChoiceDetailEntity.ChoiceDetailDataEntity.Adapt_dayEntity bean = mAdapterDatas.get(position);

            try {
                // yangli is yyyy-MM-dd, so substring(0,7) gives year-month and split("-")[2] the
                // day.
                year_month.setText(bean.yangli.substring(0,7)+"");
                day.setText(bean.yangli.split("-")[2]+"");
                // Same yinli layout as the range labels: part 1 is the full weekday text, part 0
                // the lunar date.
                weak.setText(bean.yinli.split(" ")[1]+"");//星期几
                nongli.setText(bean.yinli.split(" ")[0]+"");
                nontli_detail.setText(bean.lunar+"");
                chongshadata.setText(bean.chongsha+"");

                //周六、周日用黄色显示
                if (weak.getText().toString().equals("星期六")||weak.getText().toString().equals("星期日")) {
                    weak.setTextColor(Color.parseColor("#FFF6AA16"));
                    day.setTextColor(Color.parseColor("#FFF6AA16"));
                    year_month.setTextColor(Color.parseColor("#FFF6AA16"));
                } else {
                    weak.setTextColor(Color.parseColor("#FF999999"));
                    day.setTextColor(Color.parseColor("#FF999999"));
                    year_month.setTextColor(Color.parseColor("#FF666666"));
                }
            }catch (Exception e){
                ToastUtil.TextToast(getApplicationContext(),"服务器参数不规范！");
            }


            return convertView;
        }
    };



    /**
     * Reports the page start and session time to the analytics agent; the instrumentation calls
     * bracket super.onResume().
     */
    @Override
    public void onResume() {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        MobclickAgent.onPageStart("ChoiceDataDetailActivity");
        MobclickAgent.onResume(this);          //统计时长
        NBSAppInstrumentation.activityResumeEndIns();
    }

    /**
     * Ends the analytics page and session timing started in onResume.
     */
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("ChoiceDataDetailActivity");
        MobclickAgent.onPause(this);
    }

/**
 * Trace-unit field declared for the instrumentation library; nothing in this class reads or writes
 * it.
 */
public NBSTraceUnit _nbs_trace;
    /**
     * Tracing starts before super.onCreate so the creation work falls inside the trace.
     */
    public void onCreate(Bundle savedInstanceState) {
        NBSTraceEngine.startTracing(this.getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }

    /**
     * Reports the key code to instrumentation, then leaves handling to the default implementation.
     */
    public boolean onKeyDown(int paramInt, KeyEvent paramKeyEvent) {
        NBSActionInstrumentation.onKeyDownAction(paramInt, this.getClass().getName());
        return super.onKeyDown(paramInt, paramKeyEvent);
    }

    /**
     * Brackets the restart with instrumentation begin and end calls.
     */
    public void onRestart() {
        NBSAppInstrumentation.activityRestartBeginIns(this.getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }

    /**
     * Tells the application state monitor this activity started, before the normal start runs.
     */
    public void onStart() {
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }

    /**
     * Tells the application state monitor this activity stopped, then stops normally.
     */
    public void onStop() {
        NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
        super.onStop();
    }

}
