/*
 * Shows a popup calendar covering the current month and the following 23 months, from which the
 * user picks one day: a start day or an end day, depending on isCheckIn. The constructor builds
 * mList, one DateInfo per month holding its DayInfo cells. It then wires an outer vertical list
 * whose rows are seven-column grids, adds month headers, and preselects today, reporting it
 * through onDayInit. A tap in a grid writes the shared start or end position fields, checks an end
 * day against the stored start and a 60-day limit, derives the day count and weekday labels, calls
 * onDayChoose and dismisses. setInit and the show methods set the mode and positions that the tap
 * handler later reads.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.dialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.CalendarUtil;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.DateInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.DateItemAdapter;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.DayInfo;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.LogUtil;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.PowerGroupListener;
import com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime.SectionDecoration;
import com.zalrolin.oldpeopleshome.utils.ToastUtils;

import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Group positions index mList and child positions index that month's DayInfo list; a value of -1
 * means nothing is chosen.
 */
public class DateSelectPopup extends PopupWindow {

    private WeakReference<Activity> activityWeakReference;
    private DateAdapter mDateAdapter;
    ColorDrawable backgroundDrawable = new ColorDrawable(0x80000000);

    private List<DateInfo> mList = new ArrayList<>();

    private RecyclerView mRecyclerView;
    private String currentDate;
    private Date mSetDate;

    private ConstraintLayout container;
    private OnDayChooseListener onDayChooseListener;
    /**
     * Start and end pick coordinates, shared by the tap handler, setInit and getoffsetDate; each
     * stays -1 until set.
     */
    private int startGroupPosition = -1;
    private int endGroupPosition = -1;
    private int startchildPosition = -1;
    private int endchildPosition = -1;
    /**
     * Index of today's cell in the first month group, found while that group is built; if no cell
     * matched it stays -1 and setDefaultSelect does nothing.
     */
    private int c_stratChildPosition = -1;

    /**
     * True makes a tap record the start day; false makes it record and validate the end day.
     */
    private boolean isCheckIn = true;
    private long startTimeLong;
    private long endTimeLong;
    private boolean isFinishSelectTime;
    private Date startDateInfo;
    private Date endDateInfo;

    private List<String> mSelectList;
    /**
     * Labels derived by getoffsetDate from the stored start and end: month-day strings, a
     * total-days string, the day count and the weekday names.
     */
    private String startDateString;
    private String endDateString;
    private String countDay;
    private int daysOffset;
    private String startWeekDay;
    private String endWeekDay;

    public DateSelectPopup(Activity context, long startDateInfo, long endDateInfo,
                           int startGroupPosition, int startchildPosition, int endGroupPosition
            , int endchildPosition, OnDayChooseListener onDayChooseListener) {
        // The listener is stored first because setDefaultSelect, at the end of this constructor,
        // already calls onDayInit.
        this.setOnDayChooseListener(onDayChooseListener);
        activityWeakReference = new WeakReference<>(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_date_choose, null);
        container = rootView.findViewById(R.id.container);
        mRecyclerView = rootView.findViewById(R.id.rv);

        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(backgroundDrawable);
        // Focusable lets the popup take touches and keys; with clipping disabled, the window may
        // extend past the screen edges.
        setFocusable(true);
        setOutsideTouchable(false);
        setClippingEnabled(false);
        container.setFocusable(true);
        container.setFocusableInTouchMode(true);
        // A tap on the container that no child consumes closes the popup without reporting a day.
        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        // Today's date as text in the default time zone; parsing it back below gives today at
        // midnight, so only the calendar day counts.
        currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());


        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            if (currentDate == null) {
                new Throwable("please set one start time");
                return;
            }
            mSetDate = (sdf.parse(currentDate));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //获取日历
        Calendar calendar = Calendar.getInstance();
        //首先设置新的日期
        calendar.setTime(mSetDate);
        // The month is 1-based here, DAY_OF_WEEK runs from 1 (Sunday) to 7, and maxDays is the
        // length of the current month.
        int firstM = calendar.get(Calendar.MONTH) + 1;
        int days = calendar.get(Calendar.DAY_OF_MONTH);
        int WEEK = calendar.get(Calendar.DAY_OF_WEEK);
        int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int s = 0;
        // s is the first day number shown in the first group, so the grid opens on the week that
        // holds today. On a Sunday that is today itself; otherwise it is the day part of the date
        // CalendarUtil.getPreviousWeekSundayByDate returns.
        if ("1".equals(WEEK + "")) {
            s = days;
        } else {
            String previousSundayByDate = CalendarUtil.getPreviousWeekSundayByDate(sdf.format(mSetDate));
            s = Integer.parseInt(previousSundayByDate.split("-")[2]);
        }

        DateInfo dateSortModel = new DateInfo();
        List<DayInfo> mList1 = new ArrayList<>();
        dateSortModel.setDate(calendar.get(calendar.YEAR) + "年" + firstM + "月");
        // A first day larger than today's day number is taken to lie in the previous month.
        // Example: today is day 2, s is 31 and that month ended on 31. One disabled cell "31" is
        // added, days 1 and 2 follow, and today's cell lands at index 2.
        if (days < s) {
            String previousMonthEndByDate = CalendarUtil.getPreviousMonthEndByDate(sdf.format(mSetDate));
            int previousMonthLastDay = Integer.parseInt(previousMonthEndByDate.split("-")[2]);
            LogUtil.debugE("previousMonthLastDay", previousMonthLastDay + "");
            for (int i = s; i <= previousMonthLastDay; i++) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName(i + "");
                dayInfo.setEnable(false);
                // These leading cells carry only year and month; they are disabled, so taps never
                // reach code that reads them as full dates.
                dayInfo.setDate(previousMonthEndByDate.split("-")[0] + "-" + previousMonthEndByDate.split("-")[1]);
                mList1.add(dayInfo);
            }
            s = 1;
        }
        for (int i = s; i <= maxDays; i++) {
            DayInfo dayInfo = new DayInfo();
            dayInfo.setName(i + "");
            // Dates are stored as year-month-day without zero padding, so month 3 day 5 ends in
            // "-3-5".
            dayInfo.setDate(calendar.get(calendar.YEAR) + "-" + (calendar.get(calendar.MONTH) + 1) + "-" + i);
            int c_year = Integer.parseInt(currentDate.split("-")[0]);
            int c_month = Integer.parseInt(currentDate.split("-")[1]);
            int c_day = Integer.parseInt(currentDate.split("-")[2]);
            if (c_year == (calendar.get(calendar.YEAR)) &&
                    c_month == (calendar.get(calendar.MONTH) + 1) &&
                    c_day == i) {
                dayInfo.setName("今天");
                // This is read before the add, so the size equals the index this cell receives.
                c_stratChildPosition = mList1.size();
            }
            // Days before today stay visible but cannot be tapped.
            if (i < days) {
                dayInfo.setEnable(false);
            } else {
                dayInfo.setEnable(true);
            }
            mList1.add(dayInfo);
        }
        dateSortModel.setList(mList1);
        mList.add(dateSortModel);

        // Adds 23 more months for 24 groups in all; mList index 0 is the current month.
        for (int i = 1; i < 24; i++) {
            // Adding a month may clamp the day of month, for example from 31 to 30. Only year and
            // month are read in this loop, so the clamp does not change the output.
            calendar.add(calendar.MONTH, 1);
            DateInfo dateSortModel1 = new DateInfo();
            List<DayInfo> mList2 = new ArrayList<>();
            int days1 = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            dateSortModel1.setDate(calendar.get(calendar.YEAR) + "年" + (calendar.get(calendar.MONTH) + 1) + "月");
            //--------------
            int j = CalendarUtil.getWeekNoFormat(calendar.get(calendar.YEAR)
                    + "-" + (calendar.get(calendar.MONTH) + 1) + "-" + "01");
            LogUtil.debugE("---", (j - 1) + "");
            // j - 1 empty, disabled cells come before day 1, where j is what
            // CalendarUtil.getWeekNoFormat returns for the first of the month. They push day 1
            // into a later column of the seven-column grid, and the tap handler skips them because
            // their name and date are empty.
            for (int k = 0; k < j - 1; k++) {
                DayInfo dayInfo1 = new DayInfo();
                dayInfo1.setName("");
                dayInfo1.setEnable(false);
                dayInfo1.setDate("");
                mList2.add(dayInfo1);
            }

            // Every day of the later months is enabled, since all of them come after today.
            for (int k = 0; k < days1; k++) {
                DayInfo dayInfo = new DayInfo();
                dayInfo.setName((k + 1) + "");
                dayInfo.setEnable(true);
                dayInfo.setDate(calendar.get(calendar.YEAR) + "-" + (calendar.get(calendar.MONTH) + 1)
                        + "-" + (k + 1));
                mList2.add(dayInfo);
            }

            dateSortModel1.setList(mList2);
            mList.add(dateSortModel1);
            LogUtil.debugE("--", calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
                    + "-" + calendar.get(calendar.YEAR)
                    + "-" + calendar.get(calendar.MONTH));

        }

        LogUtil.debugE("test", "firstM=" + firstM + "--days=" + days + "--maxDays=" + maxDays + "--WEEK=" + WEEK +
                "---本周日日期：" + CalendarUtil.getCurrentSunday());


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activityWeakReference.get());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);

        // The adapter holds mList itself, so later flag changes show after notifyDataSetChanged.
        mDateAdapter = new DateAdapter(mList);
        mRecyclerView.setAdapter(mDateAdapter);

        // The adapter must be set before setDefaultSelect, because setInit refreshes mDateAdapter
        // and scrolls the list.
        initDecoration();
        setDefaultSelect();

    }

    /**
     * The decoration asks for a month header by outer adapter position. Each row is one month, so
     * that position indexes mList directly; positions past the end get null.
     */
    private void initDecoration() {

        SectionDecoration decoration = SectionDecoration.Builder.init(activityWeakReference.get(), new PowerGroupListener() {
            @Override
            public String getGroupName(int position) {
                if (mList.size() > position) {
                    return mList.get(position).getDate();
                }
                return null;
            }

            @Override
            public View getGroupView(int position) {
                if (mList.size() > position) {
                    View view = activityWeakReference.get().getLayoutInflater().inflate(R.layout.item_select_date_group, null, false);
                    TextView tv = view.findViewById(R.id.tv_date);
                    tv.setText(mList.get(position).getDate());
                    return view;
                } else
                    return null;
            }
        }).setGroupHeight(DateSelectPopup.dip2px(activityWeakReference.get(), 40)).build();

        mRecyclerView.addItemDecoration(decoration);

    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px
     */
    public static int dip2px(Context context, float dpValue) {
        // Rounds to the nearest pixel: 10 dp at density 1.75 is 17.5, and adding 0.5 gives 18
        // after truncation.
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 设置选中的默认日期
     */
    public void setDefaultSelect() {

        // Marks today selected and passes it to setInit as the start pick.
        if (c_stratChildPosition == -1) return;

        // Today's cell date is unpadded; FormatDate pads it before parsing.
        String date = mList.get(0).getList().get(c_stratChildPosition).getDate();
        LogUtil.debugE("zuixina---", date);
        mList.get(0).getList().get(c_stratChildPosition).setSelect(true);


        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date parse = null;
        try {
            parse = format.parse(FormatDate(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        if (parse == null) return;

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(parse);
        // Tomorrow's date picks the branch: tomorrow in the same month, or in the next one.
        calendar.add(calendar.DATE, 1);

        int year = Integer.parseInt(date.split("-")[0]);
        int month = Integer.parseInt(date.split("-")[1]);

        // The other paths scan group 1 for a dated cell, and group 1 is a full month from the
        // constructor. So every path reaches the same setInit(0, today, -1, -1) call.
        if (year == calendar.get(calendar.YEAR) && month == (calendar.get(calendar.MONTH) + 1)) {
            if (c_stratChildPosition < mList.get(0).getList().size() - 1) {
                setInit(0, c_stratChildPosition, -1, -1);

            } else {
                for (int i = 0; i < mList.get(1).getList().size(); i++) {
                    if (!TextUtils.isEmpty(mList.get(1).getList().get(i).getDate())) {
                        setInit(0, c_stratChildPosition, -1, -1);
                        break;
                    }
                }
            }
        } else {
            for (int i = 0; i < mList.get(1).getList().size(); i++) {
                if (!TextUtils.isEmpty(mList.get(1).getList().get(i).getDate())) {
                    setInit(0, c_stratChildPosition, -1, -1);
                    break;
                }
            }
        }
        LogUtil.debugE("zusixin---", calendar.get(calendar.YEAR) + "-" + calendar.get(calendar.MONTH) + "-" + calendar.get(calendar.DAY_OF_MONTH));

    }

    /**
     * Pads month and day to two digits, so parts "3" and "5" become "03" and "05". An empty input
     * gives an empty string; any other input needs two dashes.
     */
    private String FormatDate(String date) {
        if (TextUtils.isEmpty(date)) return "";

        return new StringBuffer().append(date.split("-")[0])
                .append("-").append(date.split("-")[1].length() < 2 ? ("0" + date.split("-")[1]) : date.split("-")[1])
                .append("-").append(date.split("-")[2].length() < 2 ? ("0" + date.split("-")[2]) : date.split("-")[2]).toString();
    }

    /**
     * Sets the start pick, gives its cell status 0, stores the end pick, refreshes the list and
     * scrolls to the start month. onDayInit receives today's cell from group 0, not the cell at
     * the given start, so c_stratChildPosition must be valid whenever a listener is set.
     */
    public void setInit(int startGroupPosition, int startchildPosition, int endGroupPosition, int endchildPosition) {

        this.startGroupPosition = startGroupPosition;
        this.startchildPosition = startchildPosition;

        mList.get(startGroupPosition).getList().get(startchildPosition).setStatus(0);

        this.endGroupPosition = endGroupPosition;
        this.endchildPosition = endchildPosition;
        mDateAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(startGroupPosition);

        if (onDayChooseListener != null) {
            onDayChooseListener.onDayInit(mList.get(0).getList().get(c_stratChildPosition),
                    this.startGroupPosition, this.startchildPosition, this.endGroupPosition, this.endchildPosition);
        }
    }

    /**
     * Restores a pick for the given mode. It clears the select flag on every cell of every month,
     * then marks the start cell in check-in mode or the end cell otherwise. If the needed position
     * is -1, it returns right after clearing, before the adapter is notified; the scroll targets
     * the start month in both modes.
     */
    public void setInit(int startGroupPosition, int startchildPosition, int endGroupPosition, int endchildPosition, boolean isCheckIn) {

        this.startGroupPosition = startGroupPosition;
        this.startchildPosition = startchildPosition;
        this.endGroupPosition = endGroupPosition;
        this.endchildPosition = endchildPosition;

        this.isCheckIn = isCheckIn;
        for (int j = 0; j < mList.size(); j++) {
            for (int k = 0; k < mList.get(j).getList().size(); k++) {
                mList.get(j).getList().get(k).setSelect(false);
            }
        }
        if (isCheckIn) {
            if (startGroupPosition == -1 || startchildPosition == -1) return;

            mList.get(startGroupPosition).getList().get(startchildPosition).setStatus(0);
            mList.get(startGroupPosition).getList().get(startchildPosition).setSelect(true);
        } else {
            if (endGroupPosition == -1 || endchildPosition == -1) return;
            mList.get(endGroupPosition).getList().get(endchildPosition).setStatus(0);
            mList.get(endGroupPosition).getList().get(endchildPosition).setSelect(true);
        }
        mDateAdapter.notifyDataSetChanged();
        mRecyclerView.scrollToPosition(startGroupPosition);

    }

    /**
     * Outer adapter with one row per month. Each bind creates a fresh seven-column grid and
     * DateItemAdapter over that month's own DayInfo list, so the flags set here live in mList.
     */
    private class DateAdapter extends BaseQuickAdapter<DateInfo, BaseViewHolder> {

        public DateAdapter(List<DateInfo> data) {
            super(R.layout.adapter_hotel_select_date, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DateInfo item) {
            RecyclerView recyclerView = helper.getView(R.id.rv_date);
            recyclerView.setLayoutManager(new GridLayoutManager(activityWeakReference.get(), 7));
            DateItemAdapter mDateItemAdapter = new DateItemAdapter(activityWeakReference.get(), item.getList());
            recyclerView.setAdapter(mDateItemAdapter);

            mDateItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Disabled past days, blank padding cells and previous-month cells are all
                    // ignored.
                    if (!item.getList().get(position).isEnable()) return;
                    if (TextUtils.isEmpty(item.getList().get(position).getName())) return;
                    if (TextUtils.isEmpty(item.getList().get(position).getDate())) return;

                    item.getList().get(position).getStatus();

                    // Only this month's cells lose their select flag; flags in other months remain
                    // until setInit clears them.
                    for (int i = 0; i < item.getList().size(); i++) {
                        item.getList().get(i).setSelect(false);
                    }
                    item.getList().get(position).setSelect(true);

                    mDateItemAdapter.notifyDataSetChanged();

                    if (isCheckIn) {
                        // helper.getAdapterPosition() is the outer row, which equals the month's
                        // index in mList.
                        startGroupPosition = helper.getAdapterPosition();
                        startchildPosition = position;

                    } else {
                        // The end must come after the start in group-then-child order. That order
                        // matches calendar order because groups run in month order and cells
                        // ascend by day; tapping the start day itself is refused too.
                        if (helper.getAdapterPosition() < startGroupPosition) {
                            ToastUtils.showMsg("离开时间需大于入住时间");
                            return;
                        } else if (helper.getAdapterPosition() == startGroupPosition
                                && position <= startchildPosition) {
                            ToastUtils.showMsg("离开时间需大于入住时间");
                            return;
                        }

                        // The span comes from CalendarUtil.getTwoDay with the end date passed
                        // first. Spans over 60 are refused before any end position is stored.
                        int twoDay = Integer.parseInt(CalendarUtil.getTwoDay(mList.get(helper.getAdapterPosition())
                                .getList().get(position).getDate(), mList.get(startGroupPosition)
                                .getList().get(startchildPosition).getDate()));
                        if (twoDay > 60) {
                            ToastUtils.showMsg("最多选择60天");
                            return;
                        }
                        endGroupPosition = helper.getAdapterPosition();
                        endchildPosition = position;
                        // Derives the day count, labels and parsed dates for the confirmed range
                        // from the cells' stored date strings.
                        getoffsetDate(mList.get(startGroupPosition)
                                .getList().get(startchildPosition).getDate(), mList.get(endGroupPosition)
                                .getList().get(endchildPosition).getDate(), true);

                    }
                    // In check-in mode, the end positions passed here are whatever was stored
                    // before, possibly -1.
                    if (onDayChooseListener != null) {
                        onDayChooseListener.onDayChoose(item.getList().get(position), startGroupPosition, startchildPosition, endGroupPosition, endchildPosition);
                    }
                    dismiss();
                }
            });


        }
    }

    /**
     * 计算两个日期之间的天数，并记录起止日期及其星期
     *
     * @param startTime String 开始日期
     * @param endTime   String 结束日期
     */
    private void getoffsetDate(String startTime, String endTime, boolean isFinishSelectTime) {

        // Resets mSelectList and computes daysOffset with the same getTwoDay argument order as the
        // tap handler. A negative result leaves the labels and dates from the previous call in
        // place.
        mSelectList = new ArrayList<>();
        daysOffset = Integer.parseInt(CalendarUtil.getTwoDay(endTime, startTime));
        if (daysOffset < 0) return;
        // The labels use the unpadded parts, so month 3 day 5 gives "3月5日"; countDay reads "共7天"
        // for a span of seven.
        startDateString = startTime.split("-")[1] + "月" + startTime.split("-")[2] + "日";
        endDateString = endTime.split("-")[1] + "月" + endTime.split("-")[2] + "日";
        countDay = "共" + daysOffset + "天";

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        DayInfo startDay = mList.get(startGroupPosition).getList().get(startchildPosition);
        DayInfo endDay = mList.get(endGroupPosition).getList().get(endchildPosition);
        // Flags the start cell with setEndTime(true) each time a range is confirmed.
        mList.get(startGroupPosition).getList().get(startchildPosition).setEndTime(true);
        try {
            // The stored dates are unpadded, but SimpleDateFormat ignores the letter count when
            // parsing numbers separated by dashes, so "yyyy-MM-dd" still reads them. A parse
            // failure only prints the trace and leaves the earlier values.
            startDateInfo = sdf.parse(startDay.getDate());
            calendar.setTime(startDateInfo);
            startWeekDay = getWeekDay(calendar);
            endDateInfo = sdf.parse(endDay.getDate());
            endDate.setTime(endDateInfo);
            endWeekDay = getWeekDay(endDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Maps Calendar.DAY_OF_WEEK to a short Chinese weekday label; a null calendar gets the Monday
     * label.
     */
    private String getWeekDay(Calendar c) {

        if (c == null) {
            return "周一";
        }

        if (Calendar.MONDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周一";
        } else if (Calendar.TUESDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周二";
        } else if (Calendar.WEDNESDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周三";
        } else if (Calendar.THURSDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周四";
        } else if (Calendar.FRIDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周五";
        } else if (Calendar.SATURDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周六";
        } else if (Calendar.SUNDAY == c.get(Calendar.DAY_OF_WEEK)) {
            return "周日";
        }

        return "周一";
    }

    /**
     * The mode is set at once so that taps read it, while showing is posted to the parent's queue
     * and happens 100 ms later.
     */
    public void showAtLocationDelay(final View parent, final int gravity, final int x, final int y, boolean isCheckIn) {

        this.isCheckIn = isCheckIn;
        parent.postDelayed(new Runnable() {
            @Override
            public void run() {
                showAtLocation(parent, gravity, x, y);
            }
        }, 100);
    }

    /**
     * Sets the mode and shows the popup immediately through the superclass, with no delay.
     */
    public void showAsDropDownDelay(final View anchor, int xoff, int yoff, boolean isCheckIn) {
        this.isCheckIn = isCheckIn;
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        super.showAsDropDown(anchor, xoff, yoff);
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }

    //设置窗口透明度
    public void backgroundAlpha(float bgAlpha) {

        // Returns without effect once the activity is gone; otherwise writes the alpha into the
        // activity window's attributes, changing the opacity of the whole window behind the popup.
        if (activityWeakReference == null || activityWeakReference.get() == null) return;

        WindowManager.LayoutParams lp = activityWeakReference.get().getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activityWeakReference.get().getWindow().setAttributes(lp);

    }

    public void setOnDayChooseListener(OnDayChooseListener onDayChooseListener) {
        this.onDayChooseListener = onDayChooseListener;
    }

    /**
     * onDayInit fires from setInit during preselection with today's cell; onDayChoose fires after
     * a valid tap, just before the popup closes.
     */
    public interface OnDayChooseListener {
        void onDayChoose(DayInfo dayInfo, int startGroupPosition, int startchildPosition, int endGroupPosition, int endchildPosition);

        void onDayInit(DayInfo dayInfo, int startGroupPosition, int startchildPosition, int endGroupPosition, int endchildPosition);
    }

    /**
     * Number of days between the last confirmed start and end, and 0 until a range is confirmed.
     */
    public int getDaysOffset() {
        return daysOffset;
    }

    /**
     * Parsed start of the last confirmed range, and null until one is confirmed.
     */
    public Date getStartDateInfo() {
        return startDateInfo;
    }

    /**
     * Parsed end of the last confirmed range, and null until one is confirmed.
     */
    public Date getEndDateInfo() {
        return endDateInfo;
    }
}
