/*
 * Makes rounded-corner pictures for Glide. transform crops the decoded bitmap to the target size,
 * paints it through a shader into a pooled bitmap of the same size clipped to a rounded rectangle,
 * and returns that bitmap. equals, hashCode and updateDiskCacheKey all depend on ID and radius, so
 * Glide's memory and disk caches reuse a result only for the same radius.
 */
package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops the picture to the view's size, then rounds all four corners
 * by the given number of dp.
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.zalrolin.oldpeopleshome.utils.GlideRoundTransform";
    private final float radius;

    public GlideRoundTransform(Context context, int dp) {
        // For example 10dp at density 3 gives a 30 px radius.
        this.radius = context.getResources().getDisplayMetrics().density * dp;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        // The result comes from Glide's pool. This code paints nothing outside the rounded
        // rectangle, and setHasAlpha lets those corners show as transparent.
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP would repeat edge pixels beyond the bitmap, but the rectangle drawn matches the
        // bitmap exactly, so only source pixels are used.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0f, 0f, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // E.g. a 30 px radius adds 3000; radii closer than 0.01 px can share a hash, which equals
        // still tells apart.
        return ID.hashCode() + (int) (radius * 100);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((ID + radius).getBytes(Charset.forName("UTF-8")));
    }
}
