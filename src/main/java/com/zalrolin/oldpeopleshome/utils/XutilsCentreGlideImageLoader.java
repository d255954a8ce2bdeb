package com.zalrolin.oldpeopleshome.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Banner page loader for the detail screens: the picture is scaled to cover the page and cut to
 * its centre, keeping its proportions.
 */
public class XutilsCentreGlideImageLoader extends XutilsGlideImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(path).into(imageView);
    }
}
