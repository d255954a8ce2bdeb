/*
 * Stores boolean flags in the private SharedPreferences file named by NAME and reads them back.
 * Helpers cover the first-launch flag and the location-permission flag, and both default to true
 * when never written.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class ShareUtils {
    public static final String NAME = "config";

    //是否第一次进入APP
    public static final String SHARE_IS_FIRST = "isFirst";


    //获取位置权限
    public static final String SHARE_IS_GET_LOCATION_PERMISSION = "getLocationPermission";
    //获取打电话权限
    public static final String SHARE_IS_GET_PHONE_PERMISSION = "getPhonePermission";


    public static void putBoolean(Context mContext,
                                  String key, boolean value) {
        SharedPreferences sp = mContext.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        // commit() writes to storage synchronously, and its success result is discarded.
        sp.edit().putBoolean(key, value).commit();
    }

    public static boolean getBoolean(Context mContext,
                                     String key, boolean defValue) {
        SharedPreferences sp = mContext.getSharedPreferences(NAME,
                Context.MODE_PRIVATE);
        // defValue is returned when nothing has been stored under key.
        return sp.getBoolean(key, defValue);
    }


    /**
     * 是否第一次进入APP
     *
     * @param context
     * @return
     */
    public static boolean isFirst(Context context) {
        // Returns true until false has been stored under SHARE_IS_FIRST.
        if (getBoolean(context, SHARE_IS_FIRST, true)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 获取位置权限
     *
     * @param context
     * @return
     */
    public static boolean isShowLocationPermission(Context context) {
        // Returns true until false has been stored under the location-permission key.
        if (getBoolean(context, SHARE_IS_GET_LOCATION_PERMISSION, true)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 将位置权限标记重置为true
     *
     * @param context
     */
    public static void clear_Permission(Context context) {
        // Writing true makes isShowLocationPermission return true again.
        putBoolean(context, SHARE_IS_GET_LOCATION_PERMISSION, true);
    }


}
