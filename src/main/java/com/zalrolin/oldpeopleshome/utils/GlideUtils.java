package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loads used across the screens: network pictures with an optional placeholder that also
 * shows on failure, local resources, GIFs, and preloading into the cache.
 */
public class GlideUtils {

    public static void loadGlideImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    /**
     * errorRes shows while loading and when the load fails or url is null.
     */
    public static void loadGlideImage(Context context, String url, ImageView imageView, int errorRes) {
        RequestOptions options = new RequestOptions().placeholder(errorRes).error(errorRes);
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    public static void loadGlideImage(Context context, int resId, ImageView imageView) {
        Glide.with(context).load(resId).into(imageView);
    }

    public static void loadGlideImageGIF(Context context, String url, ImageView imageView, int errorRes) {
        RequestOptions options = new RequestOptions().placeholder(errorRes).error(errorRes);
        Glide.with(context).asGif().load(url).apply(options).into(imageView);
    }

    /**
     * Fetches the picture into Glide's caches without showing it, so a later load is immediate.
     */
    public static void loadPreloadingGlideImage(Context context, String url) {
        Glide.with(context).load(url).preload();
    }
}
