/*
 * Sums the bytes below a folder by recursion and prints a byte count with two decimals in B, KB,
 * MB or G steps of 1024.
 */
package com.zalrolin.oldpeopleshome.utils;

import java.io.File;
import java.text.DecimalFormat;

/**
 * 文件大小工具
 */
public class FileUtil {

    /**
     * 获取目录文件大小: bytes of all files below dir, 0 for a missing folder or a plain file.
     */
    public static long getDirSize(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return 0;
        }
        long dirSize = 0;
        File[] files = dir.listFiles();
        // listFiles gives null for a folder that can't be read, which then counts as empty.
        if (files == null) {
            return 0;
        }
        for (File file : files) {
            if (file.isFile()) {
                dirSize += file.length();
            } else if (file.isDirectory()) {
                dirSize += getDirSize(file);
            }
        }
        return dirSize;
    }

    /**
     * 转换文件大小: 512 gives "512B", 1536 gives "1.50KB", 3145728 gives "3.00MB".
     */
    public static String formatFileSize(long fileS) {
        DecimalFormat df = new DecimalFormat("0.00");
        String fileSizeString;
        // Thresholds are 1024, 1024² and 1024³, e.g. 2147483648 gives "2.00G". Below 1024 the
        // count has no decimals, and DecimalFormat rounds half to even by default.
        if (fileS < 1024) {
            fileSizeString = fileS + "B";
        } else if (fileS < 1048576) {
            fileSizeString = df.format((double) fileS / 1024) + "KB";
        } else if (fileS < 1073741824) {
            fileSizeString = df.format((double) fileS / 1048576) + "MB";
        } else {
            fileSizeString = df.format((double) fileS / 1073741824) + "G";
        }
        return fileSizeString;
    }
}
