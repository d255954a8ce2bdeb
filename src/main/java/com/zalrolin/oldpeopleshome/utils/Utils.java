package com.zalrolin.oldpeopleshome.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Money rounding, distances, dp sizes, rich-text pictures and the picture permission check.
 */
public class Utils {

    /**
     * 四舍五入: round(2.675, 2) gives 2.68, round(1.5, 0) gives 2.0.
     */
    public static double round(double v, int scale) {
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        return new BigDecimal(Double.toString(v)).setScale(scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    /**
     * 距离, meters as sent by the server: below 1000 "850m", else km with one decimal "1.3km";
     * "" when the value is not a number.
     */
    public static String Conversion_distance(String meter) {
        return conversion(meter, 1);
    }

    /**
     * The same with two decimals for km: "850m", "1.35km".
     */
    public static String Conversion_distance_two(String meter) {
        return conversion(meter, 2);
    }

    private static String conversion(String meter, int scale) {
        double m;
        try {
            m = Double.parseDouble(meter);
        } catch (Exception e) {
            return "";
        }
        if (m < 1000) {
            return (int) m + "m";
        }
        return round(m / 1000, scale) + "km";
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 图片自适应宽度: every img gets width 100% and height auto; the whole document comes back.
     */
    public static String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext == null ? "" : htmltext);
        Elements elements = doc.getElementsByTag("img");
        for (Element element : elements) {
            element.attr("width", "100%").attr("height", "auto");
        }
        return doc.toString();
    }

    /**
     * 检测权限: true when all are granted; otherwise the missing ones are requested (request
     * code 1, answered in onRequestPermissionsResult) and false comes back.
     */
    public static boolean DetectingAddressPermissions(Activity context, String[] permission) {
        List<String> mPermissionList = new ArrayList<>();
        for (String p : permission) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                mPermissionList.add(p);
            }
        }
        if (mPermissionList.isEmpty()) {
            return true;
        }
        ActivityCompat.requestPermissions(context, mPermissionList.toArray(new String[mPermissionList.size()]), 1);
        return false;
    }
}
