package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * 兼容不同版本的方法
 */
public class MethodsCompat {

    /**
     * The app's cache folder on external storage, or the internal cache folder when no external
     * storage is mounted, so callers always get a folder.
     */
    public static File getExternalCacheDir(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        return dir != null ? dir : context.getCacheDir();
    }
}
