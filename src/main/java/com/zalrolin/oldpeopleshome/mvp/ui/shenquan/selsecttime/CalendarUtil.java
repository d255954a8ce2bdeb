package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date sums for the check-in calendar. Dates are "yyyy-MM-dd" text; parsing also takes unpadded
 * months and days such as "2024-3-5". Weeks run Monday to Sunday.
 */
public class CalendarUtil {
    private static final String PATTERN = "yyyy-MM-dd";

    private static Calendar parse(String date) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat(PATTERN).parse(date));
        return calendar;
    }

    private static String format(Calendar calendar) {
        return new SimpleDateFormat(PATTERN).format(calendar.getTime());
    }

    /**
     * Days in the Monday-first week before the given one: Monday 1 ... Sunday 7.
     */
    private static int dayOfWeekMondayFirst(Calendar calendar) {
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);
        return dayOfWeek == Calendar.SUNDAY ? 7 : dayOfWeek - 1;
    }

    /**
     * The Sunday that ends the week before the date's week, e.g. Wednesday 2024-05-08 gives
     * 2024-05-05.
     */
    public static String getPreviousWeekSundayByDate(String date) {
        try {
            Calendar calendar = parse(date);
            calendar.add(Calendar.DAY_OF_MONTH, -dayOfWeekMondayFirst(calendar));
            return format(calendar);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * The last day of the month before the date's month, e.g. 2024-03-15 gives 2024-02-29.
     */
    public static String getPreviousMonthEndByDate(String date) {
        try {
            Calendar calendar = parse(date);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            calendar.add(Calendar.DAY_OF_MONTH, -1);
            return format(calendar);
        } catch (ParseException e) {
            return "";
        }
    }

    /**
     * The weekday of the date with Sunday as 1 and Saturday as 7, as Calendar.DAY_OF_WEEK counts.
     */
    public static int getWeekNoFormat(String date) {
        try {
            return parse(date).get(Calendar.DAY_OF_WEEK);
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * The Sunday that ends the current week.
     */
    public static String getCurrentSunday() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        calendar.add(Calendar.DAY_OF_MONTH, 7 - dayOfWeekMondayFirst(calendar));
        return format(calendar);
    }

    /**
     * Whole days from start to end as text, negative when end comes first; "" if either date does
     * not parse. For example end 2024-03-05 and start 2024-03-01 give "4".
     */
    public static String getTwoDay(String endDate, String startDate) {
        try {
            long end = parse(endDate).getTimeInMillis();
            long start = parse(startDate).getTimeInMillis();
            // Rounded, so a daylight-saving hour does not lose a day.
            return String.valueOf(Math.round((end - start) / (24 * 60 * 60 * 1000d)));
        } catch (ParseException e) {
            return "";
        }
    }
}
