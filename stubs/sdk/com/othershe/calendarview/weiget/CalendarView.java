// Stand-in for CalendarView (com.othershe.calendarview.weiget.CalendarView): a month grid (6 weeks of 7 day cells,
// Sunday first, with the spill-over days of the neighbouring months) between a start and an end month; the
// navigation methods change the month shown and tell the OnPagerChangeListener; tapping a cell selects it and
// tells the OnSingleChooseListener. Dates are "yyyy.M" / "yyyy.M.d" strings as the app passes them.
package com.othershe.calendarview.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.othershe.calendarview.bean.DateBean;
import com.othershe.calendarview.listener.OnPagerChangeListener;
import com.othershe.calendarview.listener.OnSingleChooseListener;

import java.util.Calendar;

/**
 * This stub is a LinearLayout that rebuilds one month's grid, and it changes month only through
 * these methods; the library's CalendarView is a ViewPager, where the user can also change the
 * month by swiping.
 */
public class CalendarView extends LinearLayout {

    private int[] startDate = {1900, 1};
    private int[] endDate = {2049, 12};
    private int[] initDate;
    private int[] singleDate;
    private int year, month;
    private OnPagerChangeListener pagerChangeListener;
    private OnSingleChooseListener singleChooseListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private static int[] parse(String date) {
        String[] parts = date.split("\\.");
        int[] result = new int[parts.length];
        for (int i = 0; i < parts.length; i++) {
            result[i] = Integer.parseInt(parts[i].trim());
        }
        return result;
    }

    public CalendarView setStartEndDate(String startDate, String endDate) {
        this.startDate = parse(startDate);
        this.endDate = parse(endDate);
        return this;
    }

    public CalendarView setInitDate(String initDate) {
        this.initDate = parse(initDate);
        return this;
    }

    public CalendarView setSingleDate(String singleDate) {
        this.singleDate = parse(singleDate);
        return this;
    }

    public void init() {
        int[] first = initDate != null ? initDate : singleDate != null ? singleDate : com.othershe.calendarview.utils.CalendarUtil.getCurrentDate();
        year = first[0];
        month = first[1];
        showMonth();
    }

    public void setOnPagerChangeListener(OnPagerChangeListener pagerChangeListener) {
        this.pagerChangeListener = pagerChangeListener;
    }

    public void setOnSingleChooseListener(OnSingleChooseListener singleChooseListener) {
        this.singleChooseListener = singleChooseListener;
    }

    public void lastMonth() {
        moveTo(year, month - 1);
    }

    public void nextMonth() {
        moveTo(year, month + 1);
    }

    public void lastYear() {
        moveTo(year - 1, month);
    }

    public void nextYear() {
        moveTo(year + 1, month);
    }

    public void toStart() {
        moveTo(startDate[0], startDate[1]);
    }

    public void toEnd() {
        moveTo(endDate[0], endDate[1]);
    }

    /** Shows the month of that day (month 1-12) and selects the day. */
    public void toSpecifyDate(int year, int month, int day) {
        singleDate = new int[]{year, month, day};
        if (!moveTo(year, month)) {
            showMonth();
        }
    }

    /** @return whether the month shown changed */
    private boolean moveTo(int y, int m) {
        int index = y * 12 + (m - 1);
        index = Math.max(index, startDate[0] * 12 + startDate[1] - 1);
        index = Math.min(index, endDate[0] * 12 + endDate[1] - 1);
        if (index == year * 12 + month - 1) {
            return false;
        }
        year = index / 12;
        month = index % 12 + 1;
        showMonth();
        if (pagerChangeListener != null) {
            pagerChangeListener.onPagerChanged(new int[]{year, month});
        }
        return true;
    }

    private void showMonth() {
        removeAllViews();
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, 1);
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY));
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            for (int d = 0; d < 7; d++) {
                int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH) + 1, day = c.get(Calendar.DAY_OF_MONTH);
                int type = y * 12 + m == year * 12 + month ? 1 : (y * 12 + m < year * 12 + month ? 0 : 2);
                row.addView(dayCell(new DateBean(new int[]{y, m, day}, type)), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
                c.add(Calendar.DAY_OF_MONTH, 1);
            }
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    private View dayCell(final DateBean bean) {
        final TextView cell = new TextView(getContext());
        cell.setText(String.valueOf(bean.getSolar()[2]));
        cell.setGravity(Gravity.CENTER);
        cell.setAlpha(bean.getType() == 1 ? 1f : 0.4f);
        int[] s = bean.getSolar();
        cell.setSelected(singleDate != null && singleDate.length == 3
                && s[0] == singleDate[0] && s[1] == singleDate[1] && s[2] == singleDate[2]);
        cell.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                singleDate = bean.getSolar().clone();
                for (int i = 0; i < getChildCount(); i++) {
                    LinearLayout row = (LinearLayout) getChildAt(i);
                    for (int j = 0; j < row.getChildCount(); j++) {
                        row.getChildAt(j).setSelected(row.getChildAt(j) == cell);
                    }
                }
                if (singleChooseListener != null) {
                    singleChooseListener.onSingleChoose(cell, bean);
                }
            }
        });
        return cell;
    }
}
