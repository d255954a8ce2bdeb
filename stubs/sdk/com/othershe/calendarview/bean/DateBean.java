// Stand-in for CalendarView (com.othershe.calendarview.bean.DateBean): one day cell: its solar date
// {year, month (1-12), day} and its type (0 last month, 1 the month shown, 2 next month).
package com.othershe.calendarview.bean;

public class DateBean {

    private final int[] solar;
    private final int type;

    public DateBean(int[] solar, int type) {
        this.solar = solar;
        this.type = type;
    }

    public int[] getSolar() {
        return solar;
    }

    public int getType() {
        return type;
    }
}
