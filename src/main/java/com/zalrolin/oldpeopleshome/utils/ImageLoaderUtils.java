package com.zalrolin.oldpeopleshome.utils;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.zalrolin.oldpeopleshome.utils.transform.RoundedCornersTransformation;

import java.io.File;

/**
 * Image loads bound to the target view's own context, so adapters need no Context of their own.
 */
public class ImageLoaderUtils {

    public static void displayImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void displayImage(int resId, ImageView imageView) {
        Glide.with(imageView).load(resId).into(imageView);
    }

    /**
     * placeholder shows while loading and when the load fails.
     */
    public static void displayPlaceholdImage(String url, ImageView imageView, int placeholder) {
        RequestOptions options = new RequestOptions().placeholder(placeholder).error(placeholder);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    /**
     * A local file read fresh every time, e.g. a picture the user just took under a reused name.
     */
    public static void displayLocalFileWithoutCache(ImageView imageView, String path) {
        RequestOptions options = new RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(imageView).load(new File(path)).apply(options).into(imageView);
    }

    /**
     * Centre-crops the picture and rounds the chosen corners by radius dp.
     */
    public static void setCustomRoundImage(ImageView imageView, String url, int radius, RoundedCornersTransformation.CornerType cornerType) {
        Glide.with(imageView).load(url).apply(roundOptions(imageView, radius, cornerType)).into(imageView);
    }

    public static void setCustomRoundImage(ImageView imageView, String url, int errorRes, int radius, RoundedCornersTransformation.CornerType cornerType) {
        RequestOptions options = roundOptions(imageView, radius, cornerType).placeholder(errorRes).error(errorRes);
        Glide.with(imageView).load(url).apply(options).into(imageView);
    }

    private static RequestOptions roundOptions(ImageView imageView, int radius, RoundedCornersTransformation.CornerType cornerType) {
        int px = (int) (radius * imageView.getResources().getDisplayMetrics().density);
        return RequestOptions.bitmapTransform(new MultiTransformation<>(new CenterCrop(),
                new RoundedCornersTransformation(px, 0, cornerType)));
    }
}
