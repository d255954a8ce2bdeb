/*
 * Deletes and measures app storage. cleanInternalCache, cleanFiles and cleanCustomCache remove
 * only the plain files directly in a folder, deleteFolderFile removes a whole tree, and
 * clearAllCache empties the internal cache and, when mounted, the external one. getTotalCacheSize
 * adds the sizes of the same two cache folders through getFolderSize and turns the byte count into
 * text with getFormatSize. Every helper is static and keeps no state, and a file that can't be
 * deleted stays without any report.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.math.BigDecimal;

/**
 * 本应用数据清除管理器
 */
public class DataCleanManager {

    /**
     * 清除本应用内部缓存(/data/data/com.xxx.xxx/cache)
     */
    public static void cleanInternalCache(Context context) {
        deleteFilesByDirectory(context.getCacheDir());
    }

    /**
     * 清除/data/data/com.xxx.xxx/files下的内容
     */
    public static void cleanFiles(Context context) {
        deleteFilesByDirectory(context.getFilesDir());
    }

    /**
     * 清除自定义路径下的文件, files directly in the folder only.
     */
    public static void cleanCustomCache(String filePath) {
        deleteFilesByDirectory(new File(filePath));
    }

    /**
     * 删除指定目录下的文件及子目录; the folder itself too when deleteThisPath is true.
     */
    public static void deleteFolderFile(String filePath, boolean deleteThisPath) {
        // A null or empty path does nothing.
        if (TextUtils.isEmpty(filePath)) {
            return;
        }
        File file = new File(filePath);
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File child : files) {
                    // Passing true makes each child delete itself once its own contents are gone,
                    // so sub folders go as well.
                    deleteFolderFile(child.getAbsolutePath(), true);
                }
            }
        }
        // For a plain file, a true flag deletes it directly; a false flag on a plain file does
        // nothing.
        if (deleteThisPath && file.exists()) {
            file.delete();
        }
    }

    /**
     * 删除方法: deletes the files in the folder; sub folders are left.
     */
    private static void deleteFilesByDirectory(File directory) {
        if (directory != null && directory.exists() && directory.isDirectory()) {
            File[] files = directory.listFiles();
            if (files == null) {
                return;
            }
            for (File item : files) {
                // Sub folders and their contents are skipped.
                if (item.isFile()) {
                    item.delete();
                }
            }
        }
    }

    // 缓存大小统计与清除: the internal cache folder and, when mounted, the external one.
    /**
     * e.g. "0K", "12.50KB", "3.20MB".
     */
    public static String getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // getFolderSize returns 0 for a null folder, so an unavailable external cache adds
            // nothing.
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    public static void clearAllCache(Context context) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Empties the folder and its sub folders; the top folder itself stays.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return false;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    File f = new File(dir, child);
                    if (f.isDirectory()) {
                        deleteDir(f);
                    }
                    // A folder can only be deleted once empty, so its contents are removed first
                    // by the recursive call.
                    f.delete();
                }
            }
            return true;
        }
        // A plain file passed here is deleted and the result of that deletion is returned.
        return dir.delete();
    }

    public static long getFolderSize(File file) {
        long size = 0;
        if (file == null) {
            return 0;
        }
        // listFiles gives null for a plain file or an unreadable folder, so either counts as 0
        // here.
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return 0;
        }
        for (File f : fileList) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 格式化单位
     */
    public static String getFormatSize(double size) {
        double kiloByte = size / 1024;
        // Anything under 1024 bytes, e.g. 900, reads as "0K".
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString rounds the printed decimal, e.g. 12800 bytes gives
            // 12.5 and "12.50KB".
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
