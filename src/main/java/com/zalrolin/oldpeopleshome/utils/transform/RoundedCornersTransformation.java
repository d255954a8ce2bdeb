/*
 * Glide transformation that redraws the source through a clamped bitmap shader into a pooled ARGB
 * bitmap of the source's own size, with alpha enabled. equals, hashCode and updateDiskCacheKey all
 * cover radius, margin and corner type, so Glide keeps the results for different settings apart.
 */
package com.zalrolin.oldpeopleshome.utils.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation that rounds the chosen corners of the bitmap by radius pixels, inset by
 * margin pixels. Corners not chosen stay square.
 */
public class RoundedCornersTransformation extends BitmapTransformation {
    /**
     * Prefix of the cache key and the hash; changing it gives new keys, so results cached under
     * the old text are not reused.
     */
    private static final String ID = "com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation.1";

    public enum CornerType {
        ALL, TOP_LEFT, TOP
    }

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin) {
        this(radius, margin, CornerType.ALL);
    }

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The result keeps the input's size; outWidth and outHeight are not used.
        Bitmap bitmap = pool.get(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setHasAlpha(true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps source pixels one to one, so every shape drawn with this paint copies
        // the matching part of the image.
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        float right = width - margin;
        float bottom = height - margin;
        // The whole area is drawn rounded, then the corners that stay square are filled back in.
        canvas.drawRoundRect(new RectF(margin, margin, right, bottom), radius, radius, paint);
        // For example, with a 200x100 bitmap, margin 0 and radius 20, the next rect fills y 80 to
        // 100 across the full width.
        if (cornerType != CornerType.ALL) {
            // Bottom corners square for TOP and TOP_LEFT.
            canvas.drawRect(new RectF(margin, bottom - radius, right, bottom), paint);
            // Top-right corner square for TOP_LEFT.
            if (cornerType == CornerType.TOP_LEFT) {
                // With the same numbers this fills x 180 to 200 and y 0 to 20.
                canvas.drawRect(new RectF(right - radius, margin, right, margin + radius), paint);
            }
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCornersTransformation
                && ((RoundedCornersTransformation) o).radius == radius
                && ((RoundedCornersTransformation) o).margin == margin
                && ((RoundedCornersTransformation) o).cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Built from the same fields that equals compares, so equal transformations hash alike.
        return ID.hashCode() + radius * 10000 + margin * 1000 + cornerType.ordinal() * 10;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // For example, radius 20, margin 0 and TOP give the ID followed by "200TOP".
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
