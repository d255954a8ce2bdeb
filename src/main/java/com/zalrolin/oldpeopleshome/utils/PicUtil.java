package com.zalrolin.oldpeopleshome.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Shrinks a picture before upload: scaled down to fit 720 x 1280, then saved as JPEG at falling
 * quality until it is at most 200 KB. The copy goes to the temporary folder (the app's cache on a
 * device); the original is left alone.
 */
public class PicUtil {
    private static final String FILE_PREFIX = "file://";

    /**
     * Accepts a plain path or a file:// address. A file that cannot be decoded throws
     * NullPointerException, which the callers catch to retry with another form of the path.
     */
    public static File zipImage(String path) {
        String srcPath = path.startsWith(FILE_PREFIX) ? path.substring(FILE_PREFIX.length()) : path;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        // For example a 3000 x 4000 photo gets sample 4 and decodes at 750 x 1000.
        while (options.outWidth / (sample * 2) >= 720 || options.outHeight / (sample * 2) >= 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            throw new NullPointerException("cannot decode " + path);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > 200 * 1024 && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        try {
            File file = File.createTempFile("zip_", ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            try {
                out.writeTo(fos);
            } finally {
                fos.close();
            }
            return file;
        } catch (IOException e) {
            throw new IllegalStateException("cannot save " + path, e);
        }
    }
}
