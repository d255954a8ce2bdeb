package com.zalrolin.oldpeopleshome.utils;

import android.os.Environment;

import java.io.File;

/**
 * 常量
 */
public class Statics {

    // 压缩后的图片保存目录
    public static final String FILE_CACHE = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "oldpeopleshome" + File.separator + "cache" + File.separator;

    // PicUtils.displayImage 加载用户头像的标记
    public static final String IMAGELOADER_TAG_ICON_USERHEAD = "icon_userhead";
}
