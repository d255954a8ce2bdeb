package com.zalrolin.oldpeopleshome.utils;

import android.os.Environment;

import java.io.File;

/**
 * Public folders on shared storage.
 */
public class FileUtils {

    /**
     * 相机照片保存目录: the shared Pictures folder, created when missing.
     */
    public static String getPublicPicturePath() {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
