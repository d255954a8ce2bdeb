/*
 * Stores search-history lists as JSON strings in the private preferences file "share_info" and
 * reads them back. Each save method serializes a list with fastjson and commits it under its own
 * key. Each get method reads that key and parses it with Gson.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrolin.oldpeopleshome.mvvm.home.model.CityModel;

import java.util.List;

public class SharedPreferencesUtil {

    /**
     * 清除sp里面的数据
     * @param context
     */
    public static void clare(Context context){
        SharedPreferences sp = context.getSharedPreferences("share_info", Context.MODE_PRIVATE);
        // Removes every key in share_info, including all three history lists; commit writes
        // synchronously before returning.
        sp.edit().clear().commit();
    }

    /**
     * 保存搜索列表到本地sp
     * @param context
     * @param HistoryList
     */
    public static void saveHistoryList(Context context,List<String> HistoryList){
        SharedPreferences sp = context.getSharedPreferences("share_info", Context.MODE_PRIVATE);
        String list = JSON.toJSON(HistoryList).toString();
        // Replaces any earlier list under this key, since the whole list is rewritten on each save
        // rather than appended.
        sp.edit().putString("history_search", list).commit();
    }

    /**
     * 保存城市历史搜索到本地sp
     * @param context
     * @param historyCity
     */
    public static void saveHistoryCity(Context context,List<CityModel> historyCity){
        SharedPreferences sp = context.getSharedPreferences("share_info", Context.MODE_PRIVATE);
        String list = JSON.toJSON(historyCity).toString();
        // CityModel objects are written by fastjson but read back by Gson in getHistoryCity, so
        // their fields must serialize the same way in both.
        sp.edit().putString("history_city", list).commit();
    }

    /**
     * 保存搜索列表到本地sp
     * @param context
     * @param HistoryList
     */
    public static void saveHomeHistoryList(Context context,List<String> HistoryList){
        SharedPreferences sp = context.getSharedPreferences("share_info", Context.MODE_PRIVATE);
        String list = JSON.toJSON(HistoryList).toString();
        sp.edit().putString("home_history_search", list).commit();
    }

    public static List<String> getHistoryList(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_info", Context.MODE_PRIVATE);
        // Defaults to an empty string when nothing was saved; Gson then returns null, so callers
        // get null rather than an empty list.
        String list = sp.getString("history_search", "");
        Gson gson = new Gson();
        return gson.fromJson(list,new TypeToken<List<String>>(){}.getType());
    }

    public static List<String> getHomeHistoryList(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_info", Context.MODE_PRIVATE);
        String list = sp.getString("home_history_search", "");
        Gson gson = new Gson();
        return gson.fromJson(list,new TypeToken<List<String>>(){}.getType());
    }

    /**
     * 获取城市历史搜索
     * @param context
     * @return
     */
    public static List<CityModel> getHistoryCity(Context context) {
        SharedPreferences sp = context.getSharedPreferences("share_info", Context.MODE_PRIVATE);
        String list = sp.getString("history_city", "");
        Gson gson = new Gson();
        // Gives the same null result when history_city was never saved or was cleared.
        return gson.fromJson(list,new TypeToken<List<CityModel>>(){}.getType());
    }

}
