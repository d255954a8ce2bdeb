package com.zalrolin.oldpeopleshome.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats millisecond times (server times are seconds, so callers multiply by 1000L first).
 */
public class TimeUtil {

    /**
     * e.g. getDateTime(1600000000000L, "yyyy-MM-dd") gives "2020-09-13" in China.
     */
    public static String getDateTime(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }

    /**
     * "yyyy-MM-dd HH:mm:ss"
     */
    public static String getDateTimeFromMillisecond(Long millisecond) {
        return getDateTime(millisecond, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 时长，分:秒: 95000 gives "01:35", an hour and a half gives "90:00".
     */
    public static String getDateTimeFenMiao(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.getDefault(), "%02d:%02d", seconds / 60, seconds % 60);
    }
}
