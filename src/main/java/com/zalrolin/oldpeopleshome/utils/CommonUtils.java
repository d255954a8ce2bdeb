package com.zalrolin.oldpeopleshome.utils;

import android.os.Environment;

/**
 * Checks made before a file is written to shared storage.
 */
public class CommonUtils {

    /**
     * 检测Sdcard是否存在
     */
    public static boolean isExitsSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
