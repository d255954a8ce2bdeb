/*
 * Turns a past time into a Chinese relative label by comparing it with the current clock and with
 * local midnight. The branches are checked in a fixed order, and the first match wins.
 */
package com.zalrolin.oldpeopleshome.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Message times relative to now.
 */
public class DateUtilsJava {

    private static final long ONE_MINUTE = 60 * 1000L;
    private static final long ONE_HOUR = 60 * ONE_MINUTE;

    /**
     * 刚刚 (under a minute), N分钟前, N小时前 (today), 昨天 HH:mm, MM-dd HH:mm (this year),
     * else yyyy-MM-dd.
     */
    public static String fromToday(Date date) {
        long time = date.getTime();
        long now = System.currentTimeMillis();
        // Negative for a future date. That skips the minute branches and, since time exceeds now,
        // the hours branch too, so it ends in the date formats.
        long ago = now - time;
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        long startOfToday = today.getTimeInMillis();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (ago >= 0 && ago < ONE_MINUTE) {
            return "刚刚";
        } else if (ago >= 0 && ago < ONE_HOUR) {
            // Integer division truncates, e.g. 119 s ago gives 1分钟前.
            return ago / ONE_MINUTE + "分钟前";
        } else if (time >= startOfToday && time <= now) {
            // Reached from one hour ago back to midnight, e.g. 09:10 read at 14:30 gives 5小时前.
            return ago / ONE_HOUR + "小时前";
        } else if (time >= startOfToday - 24 * ONE_HOUR && time < startOfToday) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date);
        } else if (then.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            return new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(date);
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }
}
