package com.zalrolin.oldpeopleshome.utils;

import java.util.Calendar;

/**
 * 日历计算: leap years, month lengths and week days for a month grid. Week days run from 1
 * (Monday) to 7 (Sunday); the grid puts Sunday first, so callers turn 7 into 0.
 */
public class SpecialCalendar {

    private int daysOfMonth = 0;      //某月的天数
    private int dayOfWeek = 0;        //具体某一天是星期几

    /**
     * 判断是否为闰年
     */
    public boolean isLeapYear(int year) {
        return (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
    }

    /**
     * 得到某月有多少天数; month from 1 to 12.
     */
    public int getDaysOfMonth(boolean isLeapyear, int month) {
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                daysOfMonth = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                daysOfMonth = 30;
                break;
            case 2:
                daysOfMonth = isLeapyear ? 29 : 28;
                break;
        }
        return daysOfMonth;
    }

    /**
     * 指定某年中的某月的第一天是星期几
     */
    public int getWeekdayOfMonth(int year, int month) {
        dayOfWeek = getWeekday(year, month, 1);
        return dayOfWeek;
    }

    /**
     * 指定某年中的某月的最后一天是星期几; lastDay is the month's length.
     */
    public int getWeekDayOfLastMonth(int year, int month, int lastDay) {
        return getWeekday(year, month, lastDay);
    }

    private int getWeekday(int year, int month, int day) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, day);
        int week = cal.get(Calendar.DAY_OF_WEEK) - 1;
        return week == 0 ? 7 : week;
    }
}
