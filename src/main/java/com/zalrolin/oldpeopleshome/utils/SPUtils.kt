package com.zalrolin.oldpeopleshome.utils

import android.content.Context
import com.zalrolin.oldpeopleshome.mvvm.home.model.CityModel

/**
 * The login state and user fields ("access_token", "user_id", "hx_username", ...) live in the
 * private "share_data" file; calls that name a file use that file instead (e.g. "saveChoiseType").
 * The value type follows the default (get) or the value (put): String, Int, Boolean, Float or
 * Long; any other object is stored as its toString(). The search and city histories are kept by
 * SharedPreferencesUtil and never come back null. Kotlin may read with SPUtils[context, key, default].
 */
object SPUtils {

    const val FILE_NAME = "share_data"

    @JvmStatic
    fun put(context: Context?, key: String?, `object`: Any?) {
        put(context, FILE_NAME, key, `object`)
    }

    @JvmStatic
    fun put(context: Context?, fileName: String?, key: String?, `object`: Any?) {
        val editor = context!!.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit()
        when (`object`) {
            is String -> editor.putString(key, `object`)
            is Int -> editor.putInt(key, `object`)
            is Boolean -> editor.putBoolean(key, `object`)
            is Float -> editor.putFloat(key, `object`)
            is Long -> editor.putLong(key, `object`)
            else -> editor.putString(key, `object`.toString())
        }
        // commit() writes synchronously, so a value read right after a login is already there.
        editor.commit()
    }

    @JvmStatic
    operator fun get(context: Context?, key: String?, defaultObject: Any?): Any? {
        return get(context, FILE_NAME, key, defaultObject)
    }

    @JvmStatic
    operator fun get(context: Context?, fileName: String?, key: String?, defaultObject: Any?): Any? {
        val sp = context!!.getSharedPreferences(fileName, Context.MODE_PRIVATE)
        return when (defaultObject) {
            is String -> sp.getString(key, defaultObject)
            is Int -> sp.getInt(key, defaultObject)
            is Boolean -> sp.getBoolean(key, defaultObject)
            is Float -> sp.getFloat(key, defaultObject)
            is Long -> sp.getLong(key, defaultObject)
            else -> sp.getString(key, defaultObject?.toString())
        }
    }

    @JvmStatic
    fun remove(context: Context?, key: String?) {
        context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().remove(key).commit()
    }

    /**
     * 退出登录时清除用户数据. Only "share_data" is emptied; the chosen home type and the search
     * histories stay.
     */
    @JvmStatic
    fun clear(context: Context?) {
        context!!.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit().clear().commit()
    }

    // Callers cast the lists to ArrayList and add to them, so nothing saved yet gives an empty
    // ArrayList.

    @JvmStatic
    fun getHistoryList(context: Context?): MutableList<String> =
        SharedPreferencesUtil.getHistoryList(context) ?: ArrayList()

    @JvmStatic
    fun setHistoryList(context: Context?, historyList: List<String>?) {
        SharedPreferencesUtil.saveHistoryList(context, historyList)
    }

    @JvmStatic
    fun getHomeHistoryList(context: Context?): MutableList<String> =
        SharedPreferencesUtil.getHomeHistoryList(context) ?: ArrayList()

    @JvmStatic
    fun setHomeHistoryList(context: Context?, historyList: List<String>?) {
        SharedPreferencesUtil.saveHomeHistoryList(context, historyList)
    }

    @JvmStatic
    fun getHistoryCity(context: Context?): MutableList<CityModel> =
        SharedPreferencesUtil.getHistoryCity(context) ?: ArrayList()

    @JvmStatic
    fun setHistoryCity(context: Context?, historyCity: List<CityModel>?) {
        SharedPreferencesUtil.saveHistoryCity(context, historyCity)
    }
}
