package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.zalrolin.oldpeopleshome.mvvm.home.model.CityModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The login state and user fields ("access_token", "user_id", "hx_username", ...) live in the
 * private "share_data" file; calls that name a file use that file instead (e.g. "saveChoiseType").
 * The value type follows the default (get) or the value (put): String, Integer, Boolean, Float or
 * Long; any other object is stored as its toString(). The search and city histories are kept by
 * SharedPreferencesUtil and never come back null.
 */
public class SPUtils {

    public static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object object) {
        put(context, FILE_NAME, key, object);
    }

    public static void put(Context context, String fileName, String key, Object object) {
        SharedPreferences.Editor editor = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit();
        if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        // commit() writes synchronously, so a value read right after a login is already there.
        editor.commit();
    }

    public static Object get(Context context, String key, Object defaultObject) {
        return get(context, FILE_NAME, key, defaultObject);
    }

    public static Object get(Context context, String fileName, String key, Object defaultObject) {
        SharedPreferences sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        }
        return sp.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    public static void remove(Context context, String key) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    /**
     * 退出登录时清除用户数据。Only "share_data" is emptied; the chosen home type and the search
     * histories stay.
     */
    public static void clear(Context context) {
        context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit();
    }

    public static List<String> getHistoryList(Context context) {
        return notNull(SharedPreferencesUtil.getHistoryList(context));
    }

    public static void setHistoryList(Context context, List<String> historyList) {
        SharedPreferencesUtil.saveHistoryList(context, historyList);
    }

    public static List<String> getHomeHistoryList(Context context) {
        return notNull(SharedPreferencesUtil.getHomeHistoryList(context));
    }

    public static void setHomeHistoryList(Context context, List<String> historyList) {
        SharedPreferencesUtil.saveHomeHistoryList(context, historyList);
    }

    public static List<CityModel> getHistoryCity(Context context) {
        return notNull(SharedPreferencesUtil.getHistoryCity(context));
    }

    public static void setHistoryCity(Context context, List<CityModel> historyCity) {
        SharedPreferencesUtil.saveHistoryCity(context, historyCity);
    }

    /**
     * Callers cast the result to ArrayList and add to it, so nothing saved yet gives an empty
     * ArrayList.
     */
    private static <T> List<T> notNull(List<T> list) {
        return list == null ? new ArrayList<T>() : list;
    }
}
