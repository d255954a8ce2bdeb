/*
 * Builds the seven cells of one week of a month in the constructor, Sunday first, and stores each
 * cell's day number, year and month. Cells before the 1st take days from the previous month and
 * cells after the last day take days from the next, crossing the year at December or January.
 * getView highlights the selected cell in purple and gives today, when it is in this week, purple
 * text.
 */
package com.zalrolin.oldpeopleshome.mvp.ui.home.adapter.healthmanager;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalrolin.oldpeopleshome.R;
import com.zalrolin.oldpeopleshome.utils.SpecialCalendar;

import java.util.Calendar;

/**
 * 周日历适配器: the seven days (Sunday first) of one week of a month. Cells before the 1st belong to
 * the month before, cells after the last day to the month after; getCurrentYear/getCurrentMonth
 * tell which.
 */
public class DateAdapter extends BaseAdapter {
    private Context context;
    private Resources res;
    private SpecialCalendar sc = new SpecialCalendar();
    /**
     * The three arrays are filled in step: index i is the same cell in each.
     */
    private String[] dayNumbers = new String[7];
    private int[] years = new int[7];
    private int[] months = new int[7];
    /**
     * Index of the selected cell, highlighted in getView.
     */
    private int clickTemp;
    /**
     * Stays -1 when today is not in this week.
     */
    private int todayPosition = -1;

    public DateAdapter(Context context, Resources res, int year, int month, int week, int weeksOfMonth, int selectPosition, boolean isStart) {
        this.context = context;
        this.res = res;
        this.clickTemp = selectPosition;
        int first = sc.getWeekdayOfMonth(year, month);
        if (first == 7) {
            // A weekday value of 7 is treated as 0, so that weekday falls in the first column.
            first = 0;
        }
        Calendar today = Calendar.getInstance();
        for (int i = 0; i < 7; i++) {
            // day of the month for this cell, counted from the 1st; may run into the months around it
            int day = (week - 1) * 7 + i - first + 1;
            int y = year, m = month;
            if (day < 1) {
                m--;
                // January steps back to December of the year before.
                if (m < 1) {
                    m = 12;
                    y--;
                }
                // The previous month's length uses y after any year change, so a leap year is
                // judged on the right year; with a 30-day previous month, −2 becomes 28.
                day += sc.getDaysOfMonth(sc.isLeapYear(y), m);
            } else if (day > sc.getDaysOfMonth(sc.isLeapYear(year), month)) {
                day -= sc.getDaysOfMonth(sc.isLeapYear(year), month);
                m++;
                if (m > 12) {
                    m = 1;
                    y++;
                }
            }
            years[i] = y;
            months[i] = m;
            dayNumbers[i] = String.valueOf(day);
            // Calendar.MONTH counts from 0, so one is added to compare with m.
            if (y == today.get(Calendar.YEAR) && m == today.get(Calendar.MONTH) + 1 && day == today.get(Calendar.DAY_OF_MONTH)) {
                todayPosition = i;
            }
        }
    }

    public String[] getDayNumbers() {
        return dayNumbers;
    }

    /** Today's cell when this week holds today, else the selected one. */
    public int getTodayPosition() {
        return todayPosition >= 0 ? todayPosition : clickTemp;
    }

    /**
     * Only stores the index; the grid shows it the next time getView runs.
     */
    public void setSeclection(int position) {
        clickTemp = position;
    }

    public int getCurrentYear(int position) {
        return years[position];
    }

    public int getCurrentMonth(int position) {
        return months[position];
    }

    @Override
    public int getCount() {
        return dayNumbers.length;
    }

    @Override
    public Object getItem(int position) {
        return dayNumbers[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated without a parent, so the row layout's own layout parameters are not
            // applied.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_health_record_date, null);
        }
        TextView date_tv = convertView.findViewById(R.id.date_tv);
        date_tv.setText(dayNumbers[position]);
        // The selected cell wins over today: it is drawn purple on white text, and today is marked
        // only when it is not selected.
        if (position == clickTemp) {
            date_tv.setBackgroundColor(res.getColor(R.color.purple));
            date_tv.setTextColor(res.getColor(R.color.white));
        } else {
            date_tv.setBackgroundColor(res.getColor(R.color.white));
            date_tv.setTextColor(res.getColor(position == todayPosition ? R.color.purple : R.color.content_text));
        }
        return convertView;
    }
}
