package com.zalrolin.oldpeopleshome.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView for a post's single picture: it keeps the width it is given and takes the height from
 * the picture's aspect ratio, at most as tall as it is wide.
 */
public class MyImagView extends ImageView {

    public MyImagView(Context context) {
        super(context);
    }

    public MyImagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyImagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Drawable drawable = getDrawable();
        int width = MeasureSpec.getSize(widthMeasureSpec);
        if (drawable == null || drawable.getIntrinsicWidth() <= 0 || drawable.getIntrinsicHeight() <= 0
                || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }
        // For example a 400 x 300 picture in a 600 px wide view gets 450 px of height.
        int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        setMeasuredDimension(width, Math.min(height, width));
    }
}
