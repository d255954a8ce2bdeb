// Stand-in for GregorianLunarCalendar (cn.carbs.android.gregorianlunarcalendar.library.data.ChineseCalendar):
// a Gregorian date with its Chinese lunar date, worked out by the platform's android.icu.util.ChineseCalendar.
package cn.carbs.android.gregorianlunarcalendar.library.data;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class ChineseCalendar extends GregorianCalendar {

    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";
    private static final String[] MONTHS = {"正", "二", "三", "四", "五", "六", "七", "八", "九", "十", "冬", "腊"};
    private static final String[] DAY_TENS = {"初", "十", "廿", "三"};
    private static final String DIGITS = "一二三四五六七八九十";

    public ChineseCalendar(Calendar gregorian) {
        setTimeInMillis(gregorian.getTimeInMillis());
    }

    /** e.g. "甲辰年正月初一": the cyclic year, the lunar month (闰 for a leap month) and the lunar day. */
    public String getChineseDateString() {
        android.icu.util.ChineseCalendar lunar = new android.icu.util.ChineseCalendar();
        lunar.setTimeInMillis(getTimeInMillis());
        int cycleYear = lunar.get(android.icu.util.ChineseCalendar.YEAR) - 1;
        int month = lunar.get(android.icu.util.ChineseCalendar.MONTH);
        boolean leap = lunar.get(android.icu.util.ChineseCalendar.IS_LEAP_MONTH) == 1;
        int day = lunar.get(android.icu.util.ChineseCalendar.DAY_OF_MONTH);
        return "" + STEMS.charAt(cycleYear % 10) + BRANCHES.charAt(cycleYear % 12) + "年"
                + (leap ? "闰" : "") + MONTHS[month] + "月" + dayName(day);
    }

    private static String dayName(int day) {
        if (day == 10) {
            return "初十";
        }
        if (day == 20) {
            return "二十";
        }
        if (day == 30) {
            return "三十";
        }
        return DAY_TENS[day / 10] + DIGITS.charAt(day % 10 - 1);
    }
}
