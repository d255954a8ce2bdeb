/*
 * Shows a vertical list of 24 months, the current one plus the 23 after it, each drawn as a
 * seven-column grid of days, and lets the user pick a check-in and a leave date. initViews reads
 * any earlier selection from the intent, and initView builds mList, one DateInfo per month holding
 * its DayInfo cells. initView then restores that selection, or preselects today to tomorrow,
 * through setInit. Taps on day cells go through DateAdapter's click listener, a three-state
 * machine over the four group and child position fields, where -1 means unset. getoffsetDate turns
 * a range into labels and marks the days in it, and the confirm click returns the range with
 * result code 3.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSTraceUnit;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.BaseActivity;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.CalendarUtil;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.DateInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.DayInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.LogUtil;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.PowerGroupListener;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.SectionDecoration;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.TempAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 入住时间
 */
public class SelectCheckInTimeActivity extends BaseActivity {
    /**
     * These fields are package-visible so the view injector can assign them and reset can null
     * them.
     */
    TextView title_tv;
    RecyclerView          mRecyclerView;
    TextView              data_tv;
    TextView              tvTime;
    TextView              tv_ok;

    /**
     * Each mList entry is one month, so an index into mList is both the outer adapter position and
     * the group position stored in the selection fields.
     */
    private DateAdapter         mDateAdapter;
    private List<DateInfo>      mList;

    private Date startDateInfo;
    private Date endDateInfo;
    /**
     * Filled by getoffsetDate as month and day in the 月/日 form, taken from the unpadded date
     * parts: month 3, day 5 gives 3月5日.
     */
    private String startDateString;
    private String endDateString;
    /**
     * Today's date in yyyy-MM-dd form; initView parses it and compares it with each cell to find
     * today.
     */
    private String currentDate;
    private long startTimeLong;
    private long endTimeLong;
    private String startWeekDay;//开始日期 星期
    private String endWeekDay;//结束日期  星期
    /**
     * The result of CalendarUtil.getTwoDay(end, start), parsed as an int; a negative value makes
     * getoffsetDate return before touching any label.
     */
    private int daysOffset;//相差天数
    private String countDay;//计算多少天
    //开始位置的位置
    private int startGroupPosition = -1;
    //结束位置的位置
    private int endGroupPosition = -1;
    //开始日期所在子view的位置
    private int startchildPosition = -1;
    //结束日期所在子view的位置
    private int endchildPosition = -1;

    private List<String> mSelectList;
    /**
     * Today parsed from currentDate; it seeds the calendar that walks all 24 months.
     */
    private Date mSetDate;
    // 当前时间默认选中
    private int c_stratChildPosition = -1;
    private boolean isFinishSelectTime;


    /**
     * currentDate must be set before initView runs, because initView parses it and returns early
     * when it is null.
     */
    @Override
    protected void initViews() {
        setContentView(R.layout.activity_select_check_in_time);
        ButterKnife.inject(this);
        title_tv.setText("选择入住和离开日期");
        // A zero long extra is treated as absent, so the field keeps its default.
        if(getIntent().getLongExtra("startDateInfo",0)!=0){
            startTimeLong = getIntent().getLongExtra("startDateInfo",0);
        }
        if(getIntent().getLongExtra("endDateInfo",0)!=0){
            endTimeLong = getIntent().getLongExtra("endDateInfo",0);
        }
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        currentDate = simpleDateFormat.format(new Date());
        // These are the same keys onClick writes into its result, so a caller that passes the last
        // result back restores that range; a missing key gives -1.
        startGroupPosition = getIntent().getIntExtra("startGroupPosition", -1);
        startchildPosition = getIntent().getIntExtra("startchildPosition",-1);
        endGroupPosition = getIntent().getIntExtra("endGroupPosition", -1);
        endchildPosition = getIntent().getIntExtra("endchildPosition", -1);
        initView();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void onClick(int id) {

    }

    /**
     * With the title_close_tv id the screen finishes without a result; with tv_ok it returns the
     * chosen range.
     */
    @Override
    public void onClick(View v){
        NBSActionInstrumentation.onClickEventEnter(v, this);
        switch (v.getId()){
            case R.id.title_close_tv:
                finish();
                break;
            case R.id.tv_ok:
                // Nothing is returned while the day-count label is still empty.
                if(TextUtils.isEmpty(tvTime.getText().toString()))
                    break;
                Intent intent = new Intent();
                intent.putExtra("startDateString", startDateString);
                intent.putExtra("endDateString", endDateString);
                intent.putExtra("startWeekDay", startWeekDay);
                intent.putExtra("endWeekDay", endWeekDay);
                intent.putExtra("endDateInfo", endDateInfo.getTime());
                intent.putExtra("startDateInfo", startDateInfo.getTime());
                // countDay carries the label text as shown, for example 共3天, not a bare number.
                intent.putExtra("countDay", tvTime.getText().toString());
                intent.putExtra("daysOffset", daysOffset);
                intent.putExtra("startGroupPosition", startGroupPosition);
                intent.putExtra("startchildPosition", startchildPosition);
                intent.putExtra("endGroupPosition", endGroupPosition);
                intent.putExtra("endchildPosition", endchildPosition);
                // Result code 3 with the extras above; the positions let the next launch restore
                // the same cells.
                setResult(3, intent);
                finish();
                break;
        }
        NBSActionInstrumentation.onClickEventExit();
    }


    /**
     * Builds the first month from the Sunday that starts the current week, then adds 23 full
     * months with blank padding, attaches the adapter and section headers, and finally applies
     * either the passed-in range or the default one.
     */
    public void initView() {
        mList = new ArrayList<>();
        ((DefaultItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (currentDate != null) {
                mSetDate=simpleDateFormat.parse(currentDate);
            } else {
                new Throwable("please set one start time");
                return;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 通过Calendar获取日历信息
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mSetDate);
        // Calendar.MONTH is zero-based, so one is added to get the month as shown and stored.
        int firstM = calendar.get(Calendar.MONTH) + 1;
        int days = calendar.get(Calendar.DAY_OF_MONTH);
        // 当前时间的星期
        int weekDay=calendar.get(Calendar.DAY_OF_WEEK);
        int maxDays;

        maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        // 第一个循环 以当前月份作为First Date,按照设置的天数来循环添加数据
        int previousSunday = 1;
        // The first row starts on a Sunday so the seven-column grid lines up without blanks. For
        // example, if today is the 10th and a Wednesday, and the previous Sunday is the 7th, then
        // cells 7 to 9 are disabled and 10 becomes 今天.
        if(("1").equals(weekDay+"")) {
            previousSunday = days;// 今天是周日，从今天开始
        }else{
            previousSunday = Integer.parseInt(CalendarUtil.getPreviousWeekSundayByDate(simpleDateFormat.format(mSetDate)).split("-")[2]);//上周日期
            // 本周的第一天日期
        }
        DateInfo dateInfo = new DateInfo();
        List<DayInfo> list = new ArrayList<>();
        dateInfo.setDate(calendar.get(Calendar.YEAR) + "年" + firstM+ "月");
        // 如果当前日期没有往前数的话 比如今天周六 周末双休的话呢 ，星期天作为一个星期的第一天，没有本周日！！！
        if(days<previousSunday){// 上个月的最后一周日
            String previousMonthEndByDate = CalendarUtil.getPreviousMonthEndByDate(simpleDateFormat.format(mSetDate));
            int previousMonthLastDay = Integer.parseInt(previousMonthEndByDate.split("-")[2]);
            LogUtil.debugE("previousMonthLastDay",previousMonthLastDay+"");
            for (int j = previousSunday; j <= previousMonthLastDay; j++) {//月末
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName(j + "");
                dayInfo.setEnable(false);
                // These leading cells keep only a year-month date with no day part; they are
                // disabled, so the click handler never reads them.
                dayInfo.setDate(previousMonthEndByDate.split("-")[0]+"-"+previousMonthEndByDate.split("-")[1]);
                list.add(dayInfo);
            }
            // 本月从1号开始
            previousSunday=1;
        }
        for (int i = previousSunday; i <= maxDays; i++) {
            DayInfo dayInfo = new DayInfo();
            dayInfo.setName(i + "");
            // Dates are stored unpadded, as year-M-d; getoffsetDate builds its middle dates in the
            // same form so string equality matches.
            String dataStr = calendar.get(Calendar.YEAR) +"-"+(calendar.get(Calendar.MONTH)+1)+"-"+i;
            dayInfo.setDate(dataStr);
            int nowYear = Integer.parseInt(currentDate.split("-")[0]);
            int nowMonth= Integer.parseInt(currentDate.split("-")[1]);
            int nowDay= Integer.parseInt(currentDate.split("-")[2]);
            // list.size() before the add is this cell's index, which the default selection later
            // uses.
            if(nowYear==calendar.get(Calendar.YEAR)&&nowMonth==(calendar.get(Calendar.MONTH)+1)&&nowDay==i){
                dayInfo.setName("今天");
                c_stratChildPosition = list.size();
            }
            // Days before today are disabled; today and later can be picked.
            if(i<days){
                dayInfo.setEnable(false);
            }else{
                dayInfo.setEnable(true);
            }
            list.add(dayInfo);
        }
        dateInfo.setList(list);
        mList.add(dateInfo);

        // 第二个 可以获取到以当前月份作为首月 共24个月的数据
        for (int month = 1; month < 24; month++) {
            calendar.add(Calendar.MONTH, 1);
            DateInfo otherDateInfo = new DateInfo();
            List<DayInfo> otherList = new ArrayList<>();
            int  days1 = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            // 非首月 从该月第一天开始
            otherDateInfo.setDate(calendar.get(Calendar.YEAR) + "年" + (calendar.get(Calendar.MONTH) + 1) + "月");
            // The number of blank cells before the 1st is one less than
            // CalendarUtil.getWeekNoFormat's value for that day, so a value of 1 gives no blanks.
            int blanks = CalendarUtil.getWeekNoFormat(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + "01")-1;// 该月1号之前的空白天数
            LogUtil.debugE("---",blanks+"");
            for (int j = 0; j < blanks; j++) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName("");
                dayInfo.setEnable(false);
                // Blank cells have an empty name and date; the click handler and setDefaultSelect
                // both skip cells with an empty date.
                dayInfo.setDate("");
                otherList.add(dayInfo);
            }
            for (int j = 0; j < days1; j++) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName((j + 1) + "");
                dayInfo.setEnable(true);
                dayInfo.setDate(calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + (j + 1));
                otherList.add(dayInfo);
            }
            otherDateInfo.setList(otherList);
            mList.add(otherDateInfo);

            LogUtil.debugE("--", calendar.getActualMaximum(Calendar.DAY_OF_MONTH) + "-" + calendar.get(Calendar.YEAR) + "-" + calendar.get(Calendar.MONTH));
        }
        LogUtil.debugE("test","firstM="+firstM+"--days="+days+"--maxDays="+maxDays+"--WEEK="+weekDay+"---本周日日期："+CalendarUtil.getCurrentSunday());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        // mList is the adapter's data, so later changes to DayInfo objects show after a notify
        // call on the owning month.
        mDateAdapter = new DateAdapter(mList);
        mRecyclerView.setAdapter(mDateAdapter);
        initDecoration();

        // Only when all four positions came in is the earlier range restored; otherwise today to
        // tomorrow is preselected. Both paths leave the confirm button enabled.
        if (startGroupPosition!=-1&&startchildPosition!=-1&&endGroupPosition!=-1&&endchildPosition!=-1){
            setInit(startGroupPosition, startchildPosition, endGroupPosition, endchildPosition);
            tv_ok.setEnabled(true);
            tv_ok.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
        }else {
            setDefaultSelect();
            tv_ok.setEnabled(true);
            tv_ok.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
        }
    }
    //默认选中今天到明天
    public void setDefaultSelect(){
        if(c_stratChildPosition==-1)
            return;
        String date = mList.get(0).getList().get(c_stratChildPosition).getDate();
        LogUtil.debugE("zuixina---",date);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Date date1 = null;
        try {
            // FormatDate pads the stored date to yyyy-MM-dd before parsing.
            date1 = simpleDateFormat.parse(FormatDate(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if(date1==null)
            return;
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date1);
        calendar.add(Calendar.DAY_OF_MONTH, 1);  /// 当前时间加1天；
        int year = Integer.parseInt(date.split("-")[0]);
        int month = Integer.parseInt(date.split("-")[1]);
        // Tomorrow stays in group 0 only if it is in the same year and month and today is not the
        // last cell. Otherwise the end is the first dated cell of group 1, after its blanks. For
        // example, on the last day of a month the end is the 1st of the next month.
        if(year==calendar.get(Calendar.YEAR)&&month==(calendar.get(Calendar.MONTH)+1)&&c_stratChildPosition<mList.get(0).getList().size()-1){
            setInit(0,c_stratChildPosition,0,c_stratChildPosition+1);
        }else{
            for (int i = 0; i < mList.get(1).getList().size(); i++) {
                if(!TextUtils.isEmpty(mList.get(1).getList().get(i).getDate())){
                    setInit(0,c_stratChildPosition,1,i);
                    break;
                }
            }
        }
        LogUtil.debugE("zusixin---",calendar.get(Calendar.YEAR)+"-"+calendar.get(Calendar.MONTH)+"-"+calendar.get(Calendar.DATE));
    }
    //日期规范日期
    private String FormatDate(String date){
        if(TextUtils.isEmpty(date)){
            return "";
        }
        StringBuffer sb = new StringBuffer();
        sb.append(date.split("-")[0]);
        sb.append("-");
        if(date.split("-")[1].length()<2){
            sb.append("0"+date.split("-")[1]);
        }else{
            sb.append(date.split("-")[1]);
        }
        sb.append("-");
        if(date.split("-")[2].length()<2){
            sb.append("0"+date.split("-")[2]);
        }else{
            sb.append(date.split("-")[2]);
        }
        return sb.toString();
    }
    // 根据内部跳转传过来的值设置
    public void setInit(int groupfirstPosition, int childfirstPosition, int groupend, int childEnd) {
        startGroupPosition = groupfirstPosition;
        startchildPosition = childfirstPosition;
        mList.get(groupfirstPosition).getList().get(startchildPosition).setStatus(1);
        endGroupPosition = groupend;
        endchildPosition = childEnd;
        mList.get(endGroupPosition).getList().get(endchildPosition).setStatus(2);
        mDateAdapter.notifyDataSetChanged();
        getoffsetDate(mList.get(startGroupPosition).getList().get(startchildPosition).getDate(), mList.get(endGroupPosition).getList().get(endchildPosition).getDate(), true);
        // The group index doubles as the adapter position because there is one row per month.
        mRecyclerView.scrollToPosition(groupfirstPosition);
    }

    /**
     * Adds month headers over the list, using each DateInfo's year-month text as both the group
     * key and the header label, with a header height of 40dp.
     */
    private void initDecoration() {
        SectionDecoration decoration = SectionDecoration.Builder.init(this, new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                //获取组名，用于判断是否是同一组
                if (mList.size() > position) {
                    return mList.get(position).getDate();
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                //获取自定定义的组View
                if (mList.size() > position) {
                    // A fresh header view is inflated for each call and filled with that month's
                    // text; positions past the list end get null.
                    View view = getLayoutInflater().inflate(R.layout.item_select_date_group, null, false);
                    TextView textView = (TextView) view.findViewById(R.id.tv_date);
                    textView.setText(mList.get(position).getDate());
                    return view;
                } else {
                    return null;
                }
            }
        }).setGroupHeight(dip2px(this, 40)).build();

        mRecyclerView.addItemDecoration(decoration);
    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: 40dp at density 3 gives 40 × 3 + 0.5 =
     * 120.5, cast to 120.
     */
    public static int dip2px(Context context, float dipValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dipValue * scale + 0.5f);
    }

    /**
     * With isAdd true this marks the range and with false it unmarks it. It rewrites both labels
     * and needs the four position fields to point at the range's start and end cells.
     */
    private void getoffsetDate(String s_date, String e_date, boolean isAdd) {
        mSelectList = new ArrayList<>();
        daysOffset = Integer.parseInt(CalendarUtil.getTwoDay(e_date, s_date));
        if (daysOffset < 0) {
            return;
        }
        startDateString = s_date.split("-")[1] + "月" + s_date.split("-")[2] + "日";
        endDateString = e_date.split("-")[1] + "月" + e_date.split("-")[2] + "日";
        data_tv.setText(startDateString+"-"+endDateString);
        countDay = "共" + daysOffset + "天";
        tvTime.setText(countDay);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();

        DayInfo startDayInfo=mList.get(startGroupPosition).getList().get(startchildPosition);
        DayInfo endDayInfo=mList.get(endGroupPosition).getList().get(endchildPosition);
        // The start cell's end-time flag is set whether isAdd is true or false.
        mList.get(startGroupPosition).getList().get(startchildPosition).setEndTime(true);
        try {
            startDateInfo = simpleDateFormat.parse(startDayInfo.getDate());
            calendar.setTime(startDateInfo);
            startWeekDay = getWeekDay(calendar);
            endDateInfo = simpleDateFormat.parse(endDayInfo.getDate());
            calendarEnd.setTime(endDateInfo);
            endWeekDay = getWeekDay(calendarEnd);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Steps one day per pass, daysOffset times, so every day after the start up to the end is
        // set. For example, the 5th to the 8th gives an offset of 3 (if getTwoDay returns that
        // difference), marking the 6th, 7th and 8th.
        for (int i = 0; i < daysOffset; i++) {
            calendar.add(Calendar.DAY_OF_MONTH, 1);
            String middleDate = calendar.get(Calendar.YEAR) + "-" + (calendar.get(Calendar.MONTH) + 1) + "-" + calendar.get(Calendar.DAY_OF_MONTH);
            boolean isToUpdate = false;
            //计算的日期距离大于一个月时，需要判断是要更改的日期的年月，与计算的日期的年月是否相同，如果自己会正常完成
            for (int size = 0; size < mList.size(); size++) {
                DayInfo lastDayInfo = mList.get(size).getList().get(mList.get(size).getList().size() - 1);
                LogUtil.debugE("--", lastDayInfo.getDate()+"--"+lastDayInfo.getDate().split("-")[0] +"-"+calendar.get(Calendar.YEAR)+"--"+(lastDayInfo.getDate().split("-")[1])+"--"+(calendar.get(Calendar.MONTH)+1));
                // The year and month of the last cell's date must equal the stepped day's; the
                // empty check guards against a dateless last cell.
                if(!TextUtils.isEmpty(lastDayInfo.getDate())&&Integer.valueOf(lastDayInfo.getDate().split("-")[0])==calendar.get(Calendar.YEAR)&&Integer.valueOf(lastDayInfo.getDate().split("-")[1])==calendar.get(Calendar.MONTH)+1) {
                    for (int j = 0; j < mList.get(size).getList().size(); j++) {
                        if (mList.get(size).getList().get(j).getDate().equals(middleDate)) {
                            mList.get(size).getList().get(j).setSelect(isAdd);
                            isToUpdate = true;
                            break;
                        }
                    }
                }
                if (isToUpdate) {
                    mDateAdapter.notifyItemChanged(size);
                    break;
                }
            }
        }
    }

    /**
     * Maps Calendar's day-of-week constant to its 周 label; a null calendar or an unmatched value
     * gives 周一.
     */
    private String getWeekDay(Calendar calendar) {
        if(calendar==null){
            return "周一";
        }
        if(Calendar.MONDAY==calendar.get(Calendar.DAY_OF_WEEK)){
            return "周一";
        }else if(Calendar.TUESDAY==calendar.get(Calendar.DAY_OF_WEEK)){
            return "周二";
        }else if(Calendar.WEDNESDAY==calendar.get(Calendar.DAY_OF_WEEK)){
            return "周三";
        }else if(Calendar.THURSDAY==calendar.get(Calendar.DAY_OF_WEEK)){
            return "周四";
        }else if(Calendar.FRIDAY==calendar.get(Calendar.DAY_OF_WEEK)){
            return "周五";
        }else if(Calendar.SATURDAY==calendar.get(Calendar.DAY_OF_WEEK)){
            return "周六";
        }else if(Calendar.SUNDAY==calendar.get(Calendar.DAY_OF_WEEK)){
            return "周日";
        }
        return "周一";
    }

    public interface DateOnClickListener {
        void getDate(List<DateInfo> list, int groupfirstPosition, int childfirstPosition, int groupend, int childEnd);
    }


    /**
     * There is one row per month. Each bind gives the row a new seven-column grid and a
     * TempAdapter over that month's days, with a click listener that drives the selection.
     */
    private class DateAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> {

        public DateAdapter(List<DateInfo> data) {
            super(R.layout.adapter_hotel_select_date, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final DateInfo item) {
            RecyclerView rv_date = helper.getView(R.id.rv_date);
            rv_date.setLayoutManager(new GridLayoutManager(SelectCheckInTimeActivity.this, 7));
            final TempAdapter tempAdapter = new TempAdapter(SelectCheckInTimeActivity.this, item.getList());
            rv_date.setAdapter(tempAdapter);
            tempAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Disabled cells, blank cells and cells with no date are ignored, and so is
                    // any cell whose status is not 0, since every branch below needs status 0.
                    if(!item.getList().get(position).isEnable())return;
                    if(TextUtils.isEmpty(item.getList().get(position).getName())) return;
                    if(TextUtils.isEmpty(item.getList().get(position).getDate())) return;
                    int status = item.getList().get(position).getStatus();
                    // First state, with no start chosen: the tapped cell becomes the start with
                    // status 1, and the confirm button is disabled until an end is picked.
                    if (status == 0 && startGroupPosition == -1&&startchildPosition==-1&&item.getList().get(position).isEnable()) {
                        item.getList().get(position).setStatus(1);
                        item.getList().get(position).setEndTime(false);
                        //确定选择的是有日期的位置
                        tempAdapter.notifyItemChanged(position);
                        // getAdapterPosition gives this month's index in mList, which is stored as
                        // the group position.
                        startGroupPosition = helper.getAdapterPosition();
                        startchildPosition = position;
                        data_tv.setText("");
                        isFinishSelectTime=false;
                        tv_ok.setEnabled(false);
                        tv_ok.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
                        tvTime.setText("请选择离开时间");
                    } else if (status == 0 && endGroupPosition == -1&&endchildPosition == -1) {
                        LogUtil.debugE("--",startGroupPosition+"-"+startchildPosition);
                        // The argument order (tapped, start) matches getoffsetDate's (end, start),
                        // so a negative value means the tap lies before the start.
                        if(Integer.parseInt(CalendarUtil.getTwoDay(item.getList().get(position).getDate(), mList.get(startGroupPosition).getList().get(startchildPosition).getDate()))<0){
                            mList.get(startGroupPosition).getList().get(startchildPosition).setStatus(0);
                            mList.get(startGroupPosition).getList().get(startchildPosition).setEndTime(false);
                            // The old start's month is redrawn through the outer adapter because
                            // that cell may sit in a different grid.
                            mDateAdapter.notifyItemChanged(startGroupPosition);
                            item.getList().get(position).setStatus(1);
                            startGroupPosition =helper.getAdapterPosition();
                            startchildPosition = position;
                            //确定选择的是有日期的位置
                            tempAdapter.notifyItemChanged(position);
                            data_tv.setText("");
                            isFinishSelectTime=false;
                            tv_ok.setEnabled(false);
                            tv_ok.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
                            tvTime.setText("请选择离开时间");
                            return;
                        }
                        item.getList().get(position).setStatus(2);
                        mList.get(startGroupPosition).getList().get(startchildPosition).setEndTime(true);
                        //确定选择的是有日期的位置
                        tempAdapter.notifyItemChanged(position);
                        // The end positions must be set before getoffsetDate, which reads them to
                        // find the end cell.
                        endGroupPosition = helper.getAdapterPosition();
                        endchildPosition = position;
                        getoffsetDate(mList.get(startGroupPosition).getList().get(startchildPosition).getDate(), mList.get(endGroupPosition).getList().get(endchildPosition).getDate(), true);
                        isFinishSelectTime=true;
                        tv_ok.setEnabled(true);
                        tv_ok.setBackgroundResource(R.drawable.item_login_shadow_yellow_bg);
                    } else if (status == 0 && endGroupPosition != -1&&endchildPosition != -1&&startchildPosition != -1&&startGroupPosition != -1) {
                        mList.get(startGroupPosition).getList().get(startchildPosition).setStatus(0);
                        mList.get(endGroupPosition).getList().get(endchildPosition).setStatus(0);
                        mList.get(startGroupPosition).getList().get(startchildPosition).setEndTime(false);
                        mDateAdapter.notifyItemChanged(startGroupPosition);
                        mDateAdapter.notifyItemChanged(endGroupPosition);
                        // The old range is unmarked while the position fields still hold the old
                        // start and end, so this call must come before they are replaced. The
                        // labels it writes are then overwritten below.
                        getoffsetDate(mList.get(startGroupPosition).getList().get(startchildPosition).getDate(), mList.get(endGroupPosition).getList().get(endchildPosition).getDate(), false);
                        item.getList().get(position).setStatus(1);
                        tempAdapter.notifyItemChanged(position);
                        startGroupPosition = helper.getAdapterPosition();
                        startchildPosition = position;
                        endGroupPosition = -1;
                        endchildPosition = -1;
                        data_tv.setText("");
                        isFinishSelectTime=false;
                        tv_ok.setEnabled(false);
                        tv_ok.setBackgroundResource(R.drawable.item_login_shadow_yellow_no_bg);
                        tvTime.setText("请选择离开时间");
                    }

                }
            });
        }
    }
    /**
     * Sets the window alpha of the given activity, where 0 is fully transparent and 1 is opaque.
     */
    public void backgroundAlpha(Activity context,float bgAlpha)
    {
        WindowManager.LayoutParams lp = context.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        context.getWindow().setAttributes(lp);
    }

    /**
     * Records the key press with the instrumentation, then keeps the default handling.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        NBSActionInstrumentation.onKeyDownAction(keyCode,getClass().getName());
        return super.onKeyDown(keyCode, event);
    }
    public NBSTraceUnit _nbs_trace;
    /**
     * Tracing starts before super.onCreate and the end of creation is marked after it, so the
     * measured span covers the base class's creation work.
     */
    @Override protected void onCreate(Bundle savedInstanceState)
    {
        NBSTraceEngine.startTracing(getClass().getName());
        super.onCreate(savedInstanceState);
        NBSAppInstrumentation.activityCreateEndIns();
    }
    /**
     * Each lifecycle override wraps the super call in begin and end instrumentation calls, except
     * onStart and onStop, which notify the app state monitor first.
     */
    @Override public void onRestart()
    {
        NBSAppInstrumentation.activityRestartBeginIns(getClass().getName());
        super.onRestart();
        NBSAppInstrumentation.activityRestartEndIns();
    }
    @Override public void onResume()
    {
        NBSAppInstrumentation.activityResumeBeginIns(getClass().getName());
        super.onResume();
        NBSAppInstrumentation.activityResumeEndIns();
    }
    @Override public void onStart()
    {
        NBSApplicationStateMonitor.getInstance().activityStarted(getClass().getName());
        super.onStart();
        NBSAppInstrumentation.activityStartEndIns();
    }
    @Override public void onStop()
    {
        NBSApplicationStateMonitor.getInstance().activityStopped(getClass().getName());
        super.onStop();
    }
}
