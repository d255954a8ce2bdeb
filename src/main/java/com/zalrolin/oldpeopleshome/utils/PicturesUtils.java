/*
 * Two bitmap helpers: one decodes a file at a sample size chosen against a requested width and
 * height, and the other writes a bitmap to a file as JPEG at quality 80.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class PicturesUtils {
    /**
     * The sample size grows until the height or width drops below its target, but only when both
     * start at or above it. For example, 4000x3000 against 800x600 steps from 2 to 6 and stops at
     * 666x500, while 2000x100 keeps 1. BitmapFactory rounds 6 down to 4.
     */
    public static Bitmap compressBitmap(String imagePath, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        NBSBitmapFactoryInstrumentation.decodeFile(imagePath,options);
        options.inJustDecodeBounds = false;
        int originalHeight = options.outHeight;
        int originalWidth = options.outWidth ;
        int inSampleSize = 1;
        // 逐步增大采样率，直到宽或高小于目标尺寸
        if (originalHeight > reqHeight || originalWidth > reqWidth) {
            while (originalHeight >= reqHeight && originalWidth >= reqWidth) {
                originalHeight = options.outHeight / ++inSampleSize;
                originalWidth  = options.outWidth / inSampleSize;
            }
        }
        options.inSampleSize = inSampleSize;
        return NBSBitmapFactoryInstrumentation.decodeFile(imagePath,options);
    }

    /**
     * Opening the stream truncates an existing outfile, and FileNotFoundException comes when the
     * file can't be opened.
     */
    public static void compressBitmap(Bitmap bit ,File outfile) throws FileNotFoundException{
        int options = 80;
        bit.compress(Bitmap.CompressFormat.JPEG, options, new FileOutputStream(outfile));
    }
}
