package com.zalrolin.oldpeopleshome.mvp.ui.shenquan.selsecttime;

import android.util.Log;

import com.zalrolin.oldpeopleshome.BuildConfig;

/**
 * Debug log of the date picker, written only in builds with LOG_DEBUG on.
 */
public class LogUtil {

    public static void debugE(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, msg);
        }
    }
}
