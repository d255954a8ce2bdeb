package com.zalrolin.oldpeopleshome.utils;

import android.icu.util.ChineseCalendar;

import java.util.GregorianCalendar;

/**
 * 农历: the lunar month and day of a Gregorian date, computed by the platform's Chinese calendar.
 */
public class Lauar {

    private static final String[] MONTHS = {"正月", "二月", "三月", "四月", "五月", "六月",
            "七月", "八月", "九月", "十月", "冬月", "腊月"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String[] DAY_UNITS = {"一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * year, month (1-12) and day as the parts of "yyyy-MM-dd", e.g. ("2020", "10", "01") gives
     * "农历 八月十五"; a leap month is written "闰四月".
     */
    public static String getLunarMD(String year, String month, String day) {
        GregorianCalendar solar = new GregorianCalendar(Integer.parseInt(year.trim()),
                Integer.parseInt(month.trim()) - 1, Integer.parseInt(day.trim()));
        ChineseCalendar lunar = new ChineseCalendar(solar.getTime());
        int lunarMonth = lunar.get(ChineseCalendar.MONTH);
        boolean isLeap = lunar.get(ChineseCalendar.IS_LEAP_MONTH) == 1;
        int lunarDay = lunar.get(ChineseCalendar.DAY_OF_MONTH);
        return "农历 " + (isLeap ? "闰" : "") + MONTHS[lunarMonth] + getDayName(lunarDay);
    }

    /**
     * 初一 ... 初十, 十一 ... 二十, 廿一 ... 三十.
     */
    private static String getDayName(int day) {
        if (day == 10) {
            return "初十";
        } else if (day == 20) {
            return "二十";
        } else if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DAY_UNITS[day % 10 - 1];
    }
}
