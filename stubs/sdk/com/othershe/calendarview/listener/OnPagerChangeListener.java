// Stand-in for CalendarView (com.othershe.calendarview.listener.OnPagerChangeListener): the month shown changed
// to date = {year, month (1-12)}.
package com.othershe.calendarview.listener;

public interface OnPagerChangeListener {
    void onPagerChanged(int[] date);
}
